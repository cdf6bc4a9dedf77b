/*
 * Links a part to a traceable specification through a PartTraceableSpecPK, a TraceableSpecsVO and
 * a Short specification id. The id and the object are separate fields, so setting one does not
 * update the other.
 */
package bb.common;

import java.io.Serializable;

public class PartTraceableSpecVO extends VO implements Serializable {

	private PartTraceableSpecPK pk;
	private TraceableSpecsVO specification;
	private Short specificationId;

	public void setPk(PartTraceableSpecPK pk) {
		this.pk = pk;
	}

	public TraceableSpecsVO getSpecification() {
		return specification;
	}

	public void setSpecification(TraceableSpecsVO specification) {
		this.specification = specification;
	}

	public Short getSpecificationId() {
		return specificationId;
	}

	public void setSpecificationId(Short specificationId) {
		this.specificationId = specificationId;
	}
}
