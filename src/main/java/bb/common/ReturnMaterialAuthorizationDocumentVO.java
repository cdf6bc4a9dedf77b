/*
 * Serializable record of document metadata kept with an rmaNumber: name, extension, length, date,
 * description and comments. This class reads its fields but never assigns them.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ReturnMaterialAuthorizationDocumentVO extends VO implements Serializable {

	private String comments;
	/**
	 * Boxed Long, so an unknown length reads as null rather than 0. Unboxing that null into a long
	 * throws NullPointerException.
	 */
	private Long docLength;
	private String docName;
	private Date documentDate;
	private String documentDescription;
	private String extension;
	private Long ii;
	private String rmaNumber;

	public String getComments() {
		return comments;
	}

	public Long getDocLength() {
		return docLength;
	}

	public String getDocName() {
		return docName;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public String getDocumentDescription() {
		return documentDescription;
	}

	public String getExtension() {
		return extension;
	}

	public Long getIi() {
		return ii;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}
}
