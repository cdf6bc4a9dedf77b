/*
 * Read-only row naming an NCR and its part, by number and type, with the quantity that needs
 * scrapping; no code here sets any field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NcrNeedToScrapListResult implements Serializable {

	private String ncrNumber;
	private BigDecimal qtyNeedtoScrap;
	private String partNumber;
	private String partType;

	public String getNcrNumber() {
		return ncrNumber;
	}

	public BigDecimal getQtyNeedtoScrap() {
		return qtyNeedtoScrap;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
