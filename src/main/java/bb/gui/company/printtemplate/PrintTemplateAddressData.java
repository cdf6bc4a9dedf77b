/*
 * Holds four customer/vendor address records for print templates: the company's, the customer or
 * vendor's, ship-to and bill-to. Every field starts null and is set through either the
 * four-argument constructor or its setter. Nothing is validated or copied, so callers share the
 * objects they pass in.
 */
package bb.gui.company.printtemplate;

import bb.common.CustomerVendorAddressInfoVO;

public class PrintTemplateAddressData {
	
	private CustomerVendorAddressInfoVO companyAddress = null;
	
	private CustomerVendorAddressInfoVO customVendorAddress = null;
	
	private CustomerVendorAddressInfoVO shipToAddress = null;
	
	private CustomerVendorAddressInfoVO billToAddress = null;
	

	/**
	 * Leaves all four addresses null so they can be filled by the setters.
	 */
	public PrintTemplateAddressData() {		
	}
	
	/**
	 * The argument order differs from the field order. The customer/vendor address comes first and
	 * the company address second, so swapping the first two silently mixes them up.
	 */
	public PrintTemplateAddressData(CustomerVendorAddressInfoVO customVendorAddress ,CustomerVendorAddressInfoVO companyAddress, CustomerVendorAddressInfoVO shipToAddress, CustomerVendorAddressInfoVO billToAddress){
		this.customVendorAddress = customVendorAddress;
		this.companyAddress = companyAddress;
		this.shipToAddress = shipToAddress;
		this.billToAddress = billToAddress;
	}

	public CustomerVendorAddressInfoVO getCustomVendorAddress() {
		return customVendorAddress;
	}

	public void setCustomVendorAddress(CustomerVendorAddressInfoVO customVendorAddress) {
		this.customVendorAddress = customVendorAddress;
	}

	public CustomerVendorAddressInfoVO getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(CustomerVendorAddressInfoVO companyAddress) {
		this.companyAddress = companyAddress;
	}

	public CustomerVendorAddressInfoVO getShipToAddress() {
		return shipToAddress;
	}

	public void setShipToAddress(CustomerVendorAddressInfoVO shipToAddress) {
		this.shipToAddress = shipToAddress;
	}

	public CustomerVendorAddressInfoVO getBillToAddress() {
		return billToAddress;
	}

	public void setBillToAddress(CustomerVendorAddressInfoVO billToAddress) {
		this.billToAddress = billToAddress;
	}
	
}
