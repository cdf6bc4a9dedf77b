/*
 * Read-only description of a document tied to an order: file name, type, extension, length, date,
 * description and comments, plus ii and the order number; no field is assigned within the class.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class OrderDocumentVO extends VO implements Serializable {

	private String comments;
	private String docDescription;
	private String docFileName;
	/**
	 * Primitive long, so an unset length reads 0 rather than null.
	 */
	private long docLength;
	private String docType;
	private Date documentDate;
	private String extension;
	private Long ii;
	private String orderNumber;

	public String getComments() {
		return comments;
	}

	public String getDocDescription() {
		return docDescription;
	}

	public String getDocFileName() {
		return docFileName;
	}

	public long getDocLength() {
		return docLength;
	}

	public String getDocType() {
		return docType;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public String getExtension() {
		return extension;
	}

	public Long getIi() {
		return ii;
	}

	public String getOrderNumber() {
		return orderNumber;
	}
}
