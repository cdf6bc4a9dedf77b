/*
 * Pairs an InspectionItemPK with the request text and description text of one inspection item, and
 * derives nothing.
 */
package bb.common;

import java.io.Serializable;

public class InspectionItemVO extends VO implements Serializable {

	private String inspectionDescription;
	private String inspectionRequest;
	/**
	 * Identity comes only from this key, so the item number and type id are read through it.
	 */
	private InspectionItemPK pk;

	public String getInspectionDescription() {
		return inspectionDescription;
	}

	public void setInspectionDescription(String inspectionDescription) {
		this.inspectionDescription = inspectionDescription;
	}

	public String getInspectionRequest() {
		return inspectionRequest;
	}

	public void setInspectionRequest(String inspectionRequest) {
		this.inspectionRequest = inspectionRequest;
	}

	public InspectionItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionItemPK pk) {
		this.pk = pk;
	}
}
