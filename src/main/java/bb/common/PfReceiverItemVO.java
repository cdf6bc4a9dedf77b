package bb.common;

import java.io.Serializable;

public class PfReceiverItemVO extends VO implements Serializable {

	private String description;
	private String itemComments;
	private String itemPrivateNotes;
	private PfReceiverItemPK pk;
	private String receiver;
	private String status;

	public String getDescription() {
		return description;
	}

	public String getItemComments() {
		return itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public PfReceiverItemPK getPk() {
		return pk;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getStatus() {
		return status;
	}
}
