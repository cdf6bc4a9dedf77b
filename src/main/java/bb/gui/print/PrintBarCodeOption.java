/*
 * Holds whether to print a bar code and the value to encode; the one-argument constructor takes
 * the on/off choice from company settings.
 */
package bb.gui.print;

import bb.gui.AbstractMainUI;
import bb.gui.company.CompanySettingsUtil;

public class PrintBarCodeOption {

	/**
	 * The no-argument constructor leaves the flag off and the value empty.
	 */
	private boolean printBarCode = false;
	private String barCodeValue = "";
	
	public PrintBarCodeOption() {
	}
	
	public PrintBarCodeOption(String value) {
		// The flag comes from the company setting looked up for the main UI instance, not from the
		// caller.
		this.printBarCode = CompanySettingsUtil.isPrintBarCodeForOrder(AbstractMainUI.getInstance());
		this.barCodeValue = value;
	}

	public PrintBarCodeOption(boolean printBarCode, String barCodeValue) {
		this.printBarCode = printBarCode;
		this.barCodeValue = barCodeValue;
	}
	
	public String getBarCodeValue() {
		return barCodeValue;
	}

	public void setBarCodeValue(String barCodeValue) {
		this.barCodeValue = barCodeValue;
	}

	public boolean isPrintBarCode() {
		return printBarCode;
	}

	public void setPrintBarCode(boolean printBarCode) {
		this.printBarCode = printBarCode;
	}
	
}
