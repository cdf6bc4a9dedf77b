package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A notice sent to one or more users. Each user who has read it is kept in readUsers.
 */
public class MessageVO extends VO implements Serializable {

	private String allReceiver;
	private String context;
	private String id;
	private Set<String> readUsers = new HashSet<String>();
	private String receiver;
	private Date sendDate;
	private String sendFrom;
	private String sendUsername;
	private String subject;

	public String getAllReceiver() {
		return allReceiver;
	}

	public String getContext() {
		return context;
	}

	public String getId() {
		return id;
	}

	public String getReceiver() {
		return receiver;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public String getSendFrom() {
		return sendFrom;
	}

	public String getSendUsername() {
		return sendUsername;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * True when the given user has read this notice.
	 */
	public boolean isRead(String userName) {
		return userName != null && readUsers.contains(userName.toUpperCase());
	}

	/**
	 * Marks the notice read by the given user.
	 */
	public void read(String userName) {
		if (userName != null) {
			readUsers.add(userName.toUpperCase());
		}
	}
}
