/*
 * Pairs a manufacturer and a part number and renders them as "mfg, mpn".
 */
package bb.gui.base;

/**
 * 
 * <p>Title: MfgAndMpn</p>
 *
 * <p>Description: a model with two field: mfg and mpn.</p>
 */
public class MfgAndMpn {
	private String mfg ="";
	private String mpn = "";
	private String text = "";
	public MfgAndMpn(String mfg,String mpn) {
		this.mfg = mfg;
		this.mpn = mpn;
		// The text is fixed here. It is empty when both parts are null or empty; otherwise both
		// are joined even if one is missing, e.g. ("A", "") gives "A, " and (null, "P1") gives
		// "null, P1". The setters leave it unchanged.
		if((mfg!=null&&!"".equals(mfg))||(mpn!=null&&!"".equals(mpn))){
			this.text = mfg+", "+mpn;
		}
	}
	
	public String getMfg() {
		return mfg;
	}

	public void setMfg(String mfg) {
		this.mfg = mfg;
	}

	public String getMpn() {
		return mpn;
	}

	public void setMpn(String mpn) {
		this.mpn = mpn;
	}
	
	@Override
	public String toString() {
		return text;
	}
	
}
