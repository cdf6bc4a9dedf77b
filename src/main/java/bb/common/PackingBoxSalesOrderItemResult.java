package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One sales order item that can go into a packing box, with the on-hand quantity at each location
 * it can ship from.
 */
public class PackingBoxSalesOrderItemResult implements Serializable {

	private String description;
	private Map<String,BigDecimal> locationQtys = new HashMap<String,BigDecimal>();
	private String partFrom;
	private String partNumber;
	private String partType;
	private BigDecimal ptOnhand;
	private BigDecimal ptSipQty;
	private BigDecimal qty;
	private String revision;
	private String salesOrderItemNumber;
	private String shippingStatus;
	private BigDecimal shipQty;
	private BigDecimal shortQty;
	private BigDecimal sipQty;
	private String status;

	public String getDescription() {
		return description;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getPtOnhand() {
		return ptOnhand;
	}

	public BigDecimal getPtSipQty() {
		return ptSipQty;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public String getRevision() {
		return revision;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	public String getShippingStatus() {
		return shippingStatus;
	}

	public BigDecimal getShipQty() {
		return shipQty;
	}

	public BigDecimal getShortQty() {
		return shortQty;
	}

	public BigDecimal getSipQty() {
		return sipQty;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * The locations the item can ship from.
	 */
	public Iterator getLocations() {
		return locationQtys.keySet().iterator();
	}

	/**
	 * The on-hand quantity at the location, or null for a location the item does not ship from.
	 */
	public BigDecimal getQty(String location) {
		return locationQtys.get(location);
	}
}
