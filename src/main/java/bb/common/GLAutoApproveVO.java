/*
 * A mutable VO subclass with approvedBy, description, glCat and glType behind getters and setters,
 * plus a Long ii that has a getter only.
 */
package bb.common;

import java.io.Serializable;

public class GLAutoApproveVO extends VO implements Serializable {

	private String approvedBy;
	private String description;
	private String glCat;
	private String glType;
	/**
	 * ii is a Long object, so it can be null, and unboxing a null into a long throws
	 * NullPointerException.
	 */
	private Long ii;

	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGlCat() {
		return glCat;
	}

	public void setGlCat(String glCat) {
		this.glCat = glCat;
	}

	public String getGlType() {
		return glType;
	}

	public void setGlType(String glType) {
		this.glType = glType;
	}

	public Long getIi() {
		return ii;
	}
}
