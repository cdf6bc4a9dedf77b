/*
 * A traceable row for one part: its PartPK, traceable level, category id, criticality category,
 * quality specification and Short specification id, each read through a getter.
 */
package bb.common;

import java.io.Serializable;

public class PartTraceableResult implements Serializable {

	private String categoryId;
	private String criticalityCategory;
	private PartPK partPk;
	private String qualitySpecification;
	private Short specificationId;
	private Byte traceableLevel;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCriticalityCategory() {
		return criticalityCategory;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getQualitySpecification() {
		return qualitySpecification;
	}

	public Short getSpecificationId() {
		return specificationId;
	}

	public Byte getTraceableLevel() {
		return traceableLevel;
	}
}
