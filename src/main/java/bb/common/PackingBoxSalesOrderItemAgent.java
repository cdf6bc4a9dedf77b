package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries the quantities of one sales order item packed into a box, by location ("" for NA
 * parts), and the tracking quantities when the part is tracked.
 */
public class PackingBoxSalesOrderItemAgent implements Serializable {

	private Map<String,BigDecimal> locations = new HashMap<String,BigDecimal>();
	private PackingBoxPK packingBoxPk;
	private SalesOrderItemPK soItemPk;
	private Map<String,BigDecimal> trackings = new HashMap<String,BigDecimal>();

	public void setPackingBoxPk(PackingBoxPK packingBoxPk) {
		this.packingBoxPk = packingBoxPk;
	}

	public void setSoItemPk(SalesOrderItemPK soItemPk) {
		this.soItemPk = soItemPk;
	}

	public Map<String,BigDecimal> getTrackings() {
		return trackings;
	}

	public void setTrackings(Map<String,BigDecimal> trackings) {
		this.trackings = trackings;
	}

	/**
	 * Sets the quantity packed from one location, replacing any quantity put there before.
	 */
	public void put(String location, BigDecimal qty) {
		locations.put(location, qty);
	}
}
