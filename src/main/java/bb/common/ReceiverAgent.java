/*
 * Holds header values for a receipt (order number, warehouse, dates, freight, vendor references)
 * and a set of ReceiverItemAgent items. setItems stores the set and at once refreshes each
 * non-null item, and refresh can be called again after items change. getIllegalSettingReason
 * normalises each item's receiver number, refreshes the item, and checks that items sharing a
 * receiver number report the same getNaRecTo value. It returns null when they agree and a Reason
 * built from a BIZReason message when they don't.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ReceiverAgent implements Serializable {
	  
	private String orderNumber = "";
	private String wareHouse = "INVENTORY";
    private Date receivedDate = BB2TimeFactory.getBB2Time();
    /**
     * A raw HashSet assigned to a typed Set. It starts empty, and setItems replaces it with the
     * caller's own set object.
     */
    private Set<ReceiverItemAgent> items = new HashSet();
	private String vendorInvoice;
	private String vendorShipperNumber;
	private Date vendorInvoiceDate;
    private BigDecimal freight = BigDecimal.ZERO;
    private Date vendorShipDate;
    private String glSummary = "";
    private String trackingNumber = "";
    private Date receiverDate;
    
    public String getOrderNumber() {
		return orderNumber;
	}
	public String getWareHouse() {
		return wareHouse;
	}
	public Date getReceivedDate() {
		return receivedDate;
	}
	public Set<ReceiverItemAgent> getItems() {
		return items;
	}
	public String getVendorInvoice() {
		return vendorInvoice;
	}
	public Date getVendorInvoiceDate() {
		return vendorInvoiceDate;
	}
	public BigDecimal getFreight() {
		return freight;
	}
	public Date getVendorShipDate() {
		return vendorShipDate;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setWareHouse(String wareHouse) {
		this.wareHouse = wareHouse;
	}
	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}
	/**
	 * The argument must not be null, because refresh iterates it straight away, and each item in
	 * it is refreshed in place.
	 */
	public void setItems(Set<ReceiverItemAgent> items) {
		this.items = items;
		refresh();
	}
	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}
	public void setVendorInvoiceDate(Date vendorInvoiceDate) {
		this.vendorInvoiceDate = vendorInvoiceDate;
	}
	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}
	public void setVendorShipDate(Date vendorShipDate) {
		this.vendorShipDate = vendorShipDate;
	}
	
	/**
	 * Skips null entries, which a HashSet can hold, and calls refresh on every other item.
	 */
	public void refresh(){
		for( Iterator it = getItems().iterator(); it.hasNext();  ){
			ReceiverItemAgent rcvItemAgent = (ReceiverItemAgent)it.next();
			if ( rcvItemAgent == null ){
				continue;
			}
			rcvItemAgent.refresh();		
		}
		
	}
	
	/**
	 * This check changes the items: each receiver number is trimmed and upper-cased, or set to
	 * empty when null, before grouping. For example, items numbered " r1" and "R1 " with
	 * destinations A and B both become R1. The first item stores A, the second differs, so one
	 * illegal item is counted and a Reason is returned.
	 */
	public Reason getIllegalSettingReason(){
    	String reason = BIZReason.CAN_NOT_RECEIVE_NA_AND_OTHER_PART_AT_SAME_TIME.getReason();
    	HashMap<String, String> rnAsNaTo = new HashMap<String,String>();
    	HashMap<String, String> rnAsitemNum = new HashMap<String,String>();
    	// Only whether this count is zero matters, and the count itself is never returned.
    	int numberOfIllegal = 0;
    	for( Iterator<ReceiverItemAgent> it = this.getItems().iterator(); it.hasNext();){
    		ReceiverItemAgent rcvItemAgent = it.next();
			if ( rcvItemAgent == null ){
				continue;
			}
			if ( rcvItemAgent.getReceiverNumber() == null ){
				rcvItemAgent.setReceiverNumber("");
			}else{
				rcvItemAgent.setReceiverNumber(rcvItemAgent.getReceiverNumber().trim().toUpperCase());
			}
			rcvItemAgent.refresh();
			// The first item seen for a receiver number sets the expected destination. HashSet
			// order is unspecified, so which item that is can vary. The count is still non-zero
			// exactly when some group holds differing destinations, so the result does not depend
			// on order.
			if ( rnAsNaTo.containsKey(rcvItemAgent.getReceiverNumber())){
				// Compares with the stored value. A first item whose getNaRecTo returned null
				// matches only later items with the same number whose destination is also null.
				if ( !(rnAsNaTo.get(rcvItemAgent.getReceiverNumber()) == null ? rcvItemAgent.getNaRecTo() == null : rnAsNaTo.get(rcvItemAgent.getReceiverNumber()).equals(rcvItemAgent.getNaRecTo())) ){
					numberOfIllegal++;
				}
			}else{
				rnAsNaTo.put(rcvItemAgent.getReceiverNumber(), rcvItemAgent.getNaRecTo());
				rnAsitemNum.put(rcvItemAgent.getReceiverNumber(), rcvItemAgent.getOrderItemNumber());
			}
			
    	}
    	// Returns null, not a Reason, when every group agrees or there are no items, so callers
    	// must test the result for null.
    	if  ( numberOfIllegal == 0 ){
   			return null;
    	}
		return Reason.getInstance(reason);

	}
	public String getVendorShipperNumber() {
		return vendorShipperNumber;
	}
	public void setVendorShipperNumber(String vendorShipperNumber) {
		this.vendorShipperNumber = vendorShipperNumber;
	}
	public String getGlSummary() {
		return glSummary;
	}
	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public Date getReceiverDate() {
		return receiverDate;
	}

	public void setReceiverDate(Date receiverDate) {
		this.receiverDate = receiverDate;
	}

	
}
