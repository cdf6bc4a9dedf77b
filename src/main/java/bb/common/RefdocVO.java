/*
 * Holds two order-number and item-number pairs, one with an f prefix and one with a t prefix, plus
 * a quantity, as plain properties on top of VO. Nothing here checks the pairs or joins them into a
 * reference string.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefdocVO extends VO implements Serializable {

	private String fitemNumber;
	private String forderNumber;
	/**
	 * The quantity is stored as given, with no check on its sign or scale.
	 */
	private BigDecimal qty;
	private String titemNumber;
	private String torderNumber;

	public String getFitemNumber() {
		return fitemNumber;
	}

	public void setFitemNumber(String fitemNumber) {
		this.fitemNumber = fitemNumber;
	}

	public String getForderNumber() {
		return forderNumber;
	}

	public void setForderNumber(String forderNumber) {
		this.forderNumber = forderNumber;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getTitemNumber() {
		return titemNumber;
	}

	public void setTitemNumber(String titemNumber) {
		this.titemNumber = titemNumber;
	}

	public String getTorderNumber() {
		return torderNumber;
	}

	public void setTorderNumber(String torderNumber) {
		this.torderNumber = torderNumber;
	}
}
