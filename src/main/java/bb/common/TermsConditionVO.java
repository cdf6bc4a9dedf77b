/*
 * Holds a stored document as raw bytes together with its extension, summary, order type, a length
 * and a String ii.
 */
package bb.common;

import java.io.Serializable;

public class TermsConditionVO extends VO implements Serializable {

	/**
	 * The array is kept by reference both ways, so a caller's later edits to it show up here;
	 * length is a separate field that nothing ties to document.length.
	 */
	private byte[] document;
	private String extension;
	private String ii;
	private Integer length;
	private String orderType;
	private String summary;

	public byte[] getDocument() {
		return document;
	}

	public void setDocument(byte[] document) {
		this.document = document;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getIi() {
		return ii;
	}

	public void setIi(String ii) {
		this.ii = ii;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
