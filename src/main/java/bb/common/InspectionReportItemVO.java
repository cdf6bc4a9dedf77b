/*
 * One item line of an inspection report, keyed by report number and item number. It holds its
 * quantity rows in a set that starts empty, and getItems returns that set itself.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class InspectionReportItemVO extends VO implements Serializable {

	private Set<InspectionReportItemQtyVO> items = new HashSet<InspectionReportItemQtyVO>();
	private InspectionReportItemPK pk;

	public Set<InspectionReportItemQtyVO> getItems() {
		return items;
	}

	public void setItems(Set<InspectionReportItemQtyVO> items) {
		this.items = items;
	}

	public InspectionReportItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionReportItemPK pk) {
		this.pk = pk;
	}
}
