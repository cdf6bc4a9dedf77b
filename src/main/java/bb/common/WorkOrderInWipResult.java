package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderInWipResult implements Serializable {

	private BigDecimal quantityInWip;

	public BigDecimal getQuantityInWip() {
		return quantityInWip;
	}
}
