/*
 * Groups where-used rows under one part: the part's key and description, plus a set of
 * PartMaterialWhereUsedItemResult rows.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class PartMaterialWhereUsedResult implements Serializable {

	private String description;
	/**
	 * Starts as an empty HashSet, so getItems returns a set rather than null unless replaced. It
	 * returns this same live set, and rows keep identity equality, so rows with equal values are
	 * all kept.
	 */
	private Set<PartMaterialWhereUsedItemResult> items = new HashSet<PartMaterialWhereUsedItemResult>();
	private PartPK partPk;

	public String getDescription() {
		return description;
	}

	public Set<PartMaterialWhereUsedItemResult> getItems() {
		return items;
	}

	public PartPK getPartPk() {
		return partPk;
	}
}
