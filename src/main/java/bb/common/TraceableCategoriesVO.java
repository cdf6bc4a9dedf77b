/*
 * Mutable pair of a category id and a criticality category, both strings with getter and setter.
 * It keeps Object's identity equals, so two instances holding the same values are still different.
 */
package bb.common;

import java.io.Serializable;

public class TraceableCategoriesVO extends VO implements Serializable {

	private String categoryId;
	private String criticalityCategory;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCriticalityCategory() {
		return criticalityCategory;
	}

	public void setCriticalityCategory(String criticalityCategory) {
		this.criticalityCategory = criticalityCategory;
	}
}
