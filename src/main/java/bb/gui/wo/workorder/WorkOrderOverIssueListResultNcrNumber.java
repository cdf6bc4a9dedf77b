/*
 * Wraps a set of maps and exposes only their keys. toString stacks one key per map inside an HTML
 * block for display, and getRefdocs returns the same keys as an array for the RefdocCollection
 * contract. Both methods skip empty maps and treat a null or empty set as holding nothing. A map
 * with several entries contributes only the first key its iterator yields.
 */
package bb.gui.wo.workorder;

import bb.gui.base.RefdocCollection;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class WorkOrderOverIssueListResultNcrNumber implements RefdocCollection{
    private Set<Map<String,BigDecimal>> ncr =null;

    public WorkOrderOverIssueListResultNcrNumber(Set<Map<String, BigDecimal>> ncr) {
        this.ncr = ncr;
    }

    public Set<Map<String, BigDecimal>> getNcr() {
        return ncr;
    }

    public void setNcr(Set<Map<String, BigDecimal>> ncr) {
        this.ncr = ncr;
    }

    public String toString(){
        if(null ==ncr || ncr.isEmpty()){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<html>");
        Iterator<Map<String,BigDecimal>> ncrNumbers =ncr.iterator();
        while(ncrNumbers.hasNext()){
            Map<String,BigDecimal> value =ncrNumbers.next();
            if(value.isEmpty()){
                continue;
            }
            // The separator is added only while more maps follow; for example, two maps keyed "A"
            // and "B" give "<html>A<br>B</html>", in the set's iteration order.
            builder.append(value.keySet().iterator().next() +(ncrNumbers.hasNext()?"<br>":""));
        }
        builder.append("</html>");
        return builder.toString();
    }

    public String[] getRefdocs() {
        if(null ==ncr || ncr.isEmpty()){
            return new String[0];
        }
        Vector<String> result =new Vector<String>();
        for(Map<String,BigDecimal> item:ncr){
            if(item.isEmpty()){
                continue;
            }
            result.add(item.keySet().iterator().next());
        }
        // A null or empty set returns a zero-length array rather than null.
        return result.toArray(new String[result.size()]);
    }
}
