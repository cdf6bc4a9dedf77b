/*
 * A document record holding its PartDocumentPK key, file extension and a public flag that is false
 * unless filled, all read through getters.
 */
package bb.common;

import java.io.Serializable;

public class PartDocumentVO extends VO implements Serializable {

	private String extension;
	private PartDocumentPK pk;
	private boolean publicDoc;

	public String getExtension() {
		return extension;
	}

	public PartDocumentPK getPk() {
		return pk;
	}

	public boolean isPublicDoc() {
		return publicDoc;
	}
}
