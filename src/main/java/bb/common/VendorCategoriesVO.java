/*
 * Vendor category code with its description.
 */
package bb.common;

import java.io.Serializable;

public class VendorCategoriesVO extends VO implements Serializable {

	private String vendorCategory;
	private String description;

	/**
	 * The only constructor takes both values, so there is no no-argument constructor. The category
	 * code has no setter and stays as passed.
	 */
	public VendorCategoriesVO(String vendorCategory, String description) {
		this.vendorCategory = vendorCategory;
		this.description = description;
	}

	public String getVendorCategory() {
		return vendorCategory;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
