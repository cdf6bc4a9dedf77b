package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WCLoadDetailResult implements Serializable {

	private BigDecimal hours;

	public BigDecimal getHours() {
		return hours;
	}
}
