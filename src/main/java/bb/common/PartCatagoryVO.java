/*
 * Pairs a PartCatagoryPK key with a display name.
 */
package bb.common;

import java.io.Serializable;

public class PartCatagoryVO extends VO implements Serializable {

	private String name;
	private PartCatagoryPK pk;

	public PartCatagoryVO() {
	}

	/**
	 * Stores the given key object itself, so later changes made through its setters show up here
	 * too.
	 */
	public PartCatagoryVO(PartCatagoryPK pk, String name) {
		this.pk = pk;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PartCatagoryPK getPk() {
		return pk;
	}

	public void setPk(PartCatagoryPK pk) {
		this.pk = pk;
	}
}
