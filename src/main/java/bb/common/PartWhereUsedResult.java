/*
 * Pairs one part's PartBasicInfo with a collection of PartWhereUsedItemResult rows; only the
 * collection can be replaced after creation.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class PartWhereUsedResult implements Serializable {

	private PartBasicInfo partBasicInfo;
	private Collection<PartWhereUsedItemResult> partWhereUsedItemResult;

	public PartBasicInfo getPartBasicInfo() {
		return partBasicInfo;
	}

	public Collection<PartWhereUsedItemResult> getPartWhereUsedItemResult() {
		return partWhereUsedItemResult;
	}

	/**
	 * Keeps the caller's collection itself, not a copy, so later changes to it show through
	 * getPartWhereUsedItemResult.
	 */
	public void setPartWhereUsedItemResult(Collection<PartWhereUsedItemResult> partWhereUsedItemResult) {
		this.partWhereUsedItemResult = partWhereUsedItemResult;
	}
}
