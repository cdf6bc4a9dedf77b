/*
 * Holds two flags, receiveAllSo and receiveAllWo; each is false until its setter is called,
 * because boolean fields default to false.
 */
package bb.common;

import java.io.Serializable;

public class FinishProformaReceiverAgent implements Serializable {

	private boolean receiveAllSo;
	private boolean receiveAllWo;

	public void setReceiveAllSo(boolean receiveAllSo) {
		this.receiveAllSo = receiveAllSo;
	}

	public void setReceiveAllWo(boolean receiveAllWo) {
		this.receiveAllWo = receiveAllWo;
	}
}
