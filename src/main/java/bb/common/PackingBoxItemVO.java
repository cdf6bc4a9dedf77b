/*
 * Holds one packed item's details together with its PackingBoxItemPK key, the quantities it was
 * packed from per location, and its weight.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PackingBoxItemVO extends VO implements Serializable {

	private String customerId;
	private String description;
	/**
	 * Starts as an empty map keyed by location; getLocations hands back this same map, so callers
	 * add entries to it in place.
	 */
	private Map<String,BigDecimal> locations = new HashMap<String,BigDecimal>();
	private String partNumber;
	private PackingBoxItemPK pk;
	private String purchaseOrderNumber;
	private BigDecimal quantity;
	/**
	 * A primitive float, so it reads 0 until set and cannot be null, unlike the BigDecimal
	 * quantity.
	 */
	private float weight;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String,BigDecimal> getLocations() {
		return locations;
	}

	/**
	 * Replaces the map outright; passing null makes getLocations return null.
	 */
	public void setLocations(Map<String,BigDecimal> locations) {
		this.locations = locations;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public PackingBoxItemPK getPk() {
		return pk;
	}

	public void setPk(PackingBoxItemPK pk) {
		this.pk = pk;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
