/*
 * Value object holding a work order's manufacturing status, its current instruction sequence, that
 * sequence's work center and a wowi value. Its toString gives the display text: an HTML
 * "sequence/work center" label, a translated finished label, or nothing, depending on the status
 * and which values are set.
 */
package bb.gui.base;

import bb.common.BB2Util;
import bb.gui.wo.WorkOrderUtil;

public class WiSeqAndWC {

	private String wowiCurrentInstrucationSeq = "";

	private String wowiCurrentInstrucationSeqWC = "";

	private String mfgStatus = "";

	/**
	 * Has no getter or setter; toString only checks whether it is non-empty.
	 */
	private String wowi = "";

	public WiSeqAndWC(String mfgStatus, String wowiCurrentInstrucationSeq,
			String wowiCurrentInstrucationSeqWC, String wowi) {
		this.mfgStatus = mfgStatus;
		this.wowiCurrentInstrucationSeq = wowiCurrentInstrucationSeq;
		this.wowiCurrentInstrucationSeqWC = wowiCurrentInstrucationSeqWC;
		this.wowi = wowi;
	}

	public String getMfgStatus() {
		return mfgStatus;
	}

	public void setMfgStatus(String mfgStatus) {
		this.mfgStatus = mfgStatus;
	}

	public String getWowiCurrentInstrucationSeq() {
		return wowiCurrentInstrucationSeq;
	}

	public void setWowiCurrentInstrucationSeq(
			String wowiCurrentInstrucationSeq) {
		this.wowiCurrentInstrucationSeq = wowiCurrentInstrucationSeq;
	}

	public String getWowiCurrentInstrucationSeqWC() {
		return wowiCurrentInstrucationSeqWC;
	}

	public void setWowiCurrentInstrucationSeqWC(
			String wowiCurrentInstrucationSeqWC) {
		this.wowiCurrentInstrucationSeqWC = wowiCurrentInstrucationSeqWC;
	}

	/**
	 * Only the status RUN (in any case) gives text. With a sequence set, sequence 3 and work
	 * center WC1 give a centered 3/WC1. With no sequence but wowi set, the WiSeqAndWC.finish text
	 * is returned. Any other combination returns an empty string.
	 */
	public String toString() {
		if (mfgStatus.equalsIgnoreCase("RUN")) {
			if (BB2Util.isNotEmptyString(wowiCurrentInstrucationSeq)) {
				return "<html><center>" + wowiCurrentInstrucationSeq + "/"
						+ wowiCurrentInstrucationSeqWC + "</center></html>";
			} else if (BB2Util.isNotEmptyString(wowi)) {
				return WorkOrderUtil.getString("WiSeqAndWC.finish");
			}
		}
		return "";
	}
}
