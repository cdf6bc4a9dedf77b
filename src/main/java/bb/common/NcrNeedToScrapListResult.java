package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NcrNeedToScrapListResult implements Serializable {

	private String ncrNumber;
	private BigDecimal qtyNeedtoScrap;

	public String getNcrNumber() {
		return ncrNumber;
	}

	public BigDecimal getQtyNeedtoScrap() {
		return qtyNeedtoScrap;
	}
}
