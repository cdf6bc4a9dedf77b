/*
 * Groups a part's key, description, revision, makeBuy value and unit with a collection of items.
 * All are set and read through plain accessors.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class PartMaterialBomListResult implements Serializable {

	/**
	 * Has no initializer, so getItems returns null until setItems is called. The raw Collection
	 * declares no element type.
	 */
	private Collection items;
	private PartPK partPk;
	private String description;
	private String revision;
	private String makeBuy;
	private String unit;

	public Collection getItems() {
		return items;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public void setItems(Collection items) {
		this.items = items;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
