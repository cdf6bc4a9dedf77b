/*
 * Carries a message's text, receivers and subject; the class only lets callers set these, and
 * offers no way to read them back.
 */
package bb.common;

import java.io.Serializable;

public class MessageAgent implements Serializable {

	private String context;
	private String receivers;
	private String subject;

	public void setContext(String context) {
		this.context = context;
	}

	public void setReceivers(String receivers) {
		this.receivers = receivers;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
