package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PackingBoxItemVO extends VO implements Serializable {

	private String customerId;
	private String description;
	private Map<String,BigDecimal> locations = new HashMap<String,BigDecimal>();
	private String partNumber;
	private PackingBoxItemPK pk;
	private String purchaseOrderNumber;
	private BigDecimal quantity;
	private float weight;

	public String getCustomerId() {
		return customerId;
	}

	public String getDescription() {
		return description;
	}

	public Map<String,BigDecimal> getLocations() {
		return locations;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public PackingBoxItemPK getPk() {
		return pk;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public float getWeight() {
		return weight;
	}
}
