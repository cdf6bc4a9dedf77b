/*
 * Collects a part's traceable information: its PartBasicInfo, a traceable level, and Vectors of
 * category and specification entries. Each setter stores the Vector it is given, not a copy, so
 * later changes the caller makes to that Vector show up here.
 */
package bb.common;

import java.io.Serializable;
import java.util.Vector;

public class PartTraceableInfoResult implements Serializable {

	private Vector<PartTraceableCategoryVO> category;
	private PartBasicInfo partBasicInfo;
	private Vector<PartTraceableSpecVO> spec;
	/**
	 * Byte wrapper, null until set, with values from -128 to 127.
	 */
	private Byte traceableLevel;

	public Vector<PartTraceableCategoryVO> getCategory() {
		return category;
	}

	public void setCategory(Vector<PartTraceableCategoryVO> category) {
		this.category = category;
	}

	public PartBasicInfo getPartBasicInfo() {
		return partBasicInfo;
	}

	public void setPartBasicInfo(PartBasicInfo partBasicInfo) {
		this.partBasicInfo = partBasicInfo;
	}

	public Vector<PartTraceableSpecVO> getSpec() {
		return spec;
	}

	public void setSpec(Vector<PartTraceableSpecVO> spec) {
		this.spec = spec;
	}

	public Byte getTraceableLevel() {
		return traceableLevel;
	}

	public void setTraceableLevel(Byte traceableLevel) {
		this.traceableLevel = traceableLevel;
	}
}
