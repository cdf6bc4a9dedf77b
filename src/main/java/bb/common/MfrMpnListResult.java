/*
 * A manufacturer name paired with an mpn, both set only by the constructor and never changed
 * afterwards by the class.
 */
package bb.common;

import java.io.Serializable;

public class MfrMpnListResult implements Serializable {

	private String mfrName;
	private String mpn;

	public MfrMpnListResult(String mfrName, String mpn) {
		this.mfrName = mfrName;
		this.mpn = mpn;
	}

	public String getMfrName() {
		return mfrName;
	}

	public String getMpn() {
		return mpn;
	}
}
