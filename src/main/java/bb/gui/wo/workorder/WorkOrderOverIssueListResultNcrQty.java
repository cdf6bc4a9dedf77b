/*
 * Renders the values, not the keys, of the same kind of map set as the number wrapper. The first
 * value of each non-empty map is formatted with ClientUtil.getNumberString, and the results are
 * stacked right-aligned with <br> in an HTML block. A null or empty set yields an empty string.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WorkOrderOverIssueListResultNcrQty {
    private Set<Map<String,BigDecimal>> ncr =null;

    public WorkOrderOverIssueListResultNcrQty(Set<Map<String, BigDecimal>> ncr) {
        this.ncr = ncr;
    }

    public Set<Map<String, BigDecimal>> getNcr() {
        return ncr;
    }

    public void setNcr(Set<Map<String, BigDecimal>> ncr) {
        this.ncr = ncr;
    }

    @Override
    public String toString() {
        if (null == ncr || ncr.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<html><div align=right>");
        Iterator<Map<String, BigDecimal>> ncrNumbers = ncr.iterator();
        while (ncrNumbers.hasNext()) {
            Map<String, BigDecimal> value = ncrNumbers.next();
            if (value.isEmpty()) {
                continue;
            }
            // Only the first value of each map is shown; "<br>" is appended while more maps
            // remain, mirroring the key layout of the number wrapper.
            builder.append(ClientUtil.getNumberString(value.values().iterator().next()) + (ncrNumbers.hasNext() ? "<br>" : ""));
        }
        builder.append("</div></html>");
        return builder.toString();
    }
}
