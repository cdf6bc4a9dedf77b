package bb.common;

import java.io.Serializable;

/**
 * The sequence column of a general ledger list: category and sequence number, shown together,
 * with the number of the general ledger entry they link to. Tables build it from three properties of
 * the row, in this order, with the three-argument constructor.
 */
public class GLCatAndSequence implements Serializable {

	private Object categorySequence;
	private String glCategory;
	private String glNumber;

	public String getGlNumber() {
		return glNumber;
	}

	public GLCatAndSequence(String glCategory, Object categorySequence, String glNumber) {
		this.glCategory = glCategory;
		this.categorySequence = categorySequence;
		this.glNumber = glNumber;
	}

	/**
	 * Category and sequence, as "AP-12"; empty when the row has no category.
	 */
	public String toString() {
		if (glCategory == null || glCategory.trim().length() == 0) {
			return "";
		}
		return glCategory + (categorySequence == null ? "" : "-" + categorySequence);
	}
}
