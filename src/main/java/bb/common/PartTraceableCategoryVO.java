/*
 * Links a part to a traceable category: a PartTraceableCategoryPK key, the category id, and a
 * TraceableCategoriesVO held in the field named categoryDescription; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class PartTraceableCategoryVO extends VO implements Serializable {

	private TraceableCategoriesVO categoryDescription;
	private String categoryId;
	private PartTraceableCategoryPK pk;

	public TraceableCategoriesVO getCategoryDescription() {
		return categoryDescription;
	}

	public void setCategoryDescription(TraceableCategoriesVO categoryDescription) {
		this.categoryDescription = categoryDescription;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setPk(PartTraceableCategoryPK pk) {
		this.pk = pk;
	}
}
