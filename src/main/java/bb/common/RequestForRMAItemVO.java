/*
 * Serializable item holding a description plus public and private comment text; this class reads
 * its three fields but never assigns them.
 */
package bb.common;

import java.io.Serializable;

public class RequestForRMAItemVO extends VO implements Serializable {

	private String description;
	private String rrmaItemComments;
	private String rrmaItemPrivateNotes;

	public String getDescription() {
		return description;
	}

	public String getRrmaItemComments() {
		return rrmaItemComments;
	}

	public String getRrmaItemPrivateNotes() {
		return rrmaItemPrivateNotes;
	}
}
