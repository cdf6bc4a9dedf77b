/*
 * Add-address launcher for one address type. It opens a CVAddressAddPane for that type and reuses
 * that pane's title as the button label, wrapped in blue HTML.
 */
package bb.gui.addr.cv;

import bb.common.Constant.CVAddressType;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddAddressPane extends HomePageAddPane {

	private String type = CVAddressType.CUSTOMER;

	public CVAddressHomePageAddAddressPane() {
		this(CVAddressType.CUSTOMER);
	}

	/**
	 * type is assigned before the button text is set because getButtonText reads it. The
	 * no-argument constructor passes CUSTOMER.
	 */
	public CVAddressHomePageAddAddressPane(String type) {
		this.type = type;
		getSearchButton().setText(getButtonText());
	}

	public AddActionPane getAddActionPane() {
		return new CVAddressAddPane(type);
	}

	public String getAddUiTitle() {
		return CVAddressAddPane.getTitle(this, type);
	}

	public String getButtonText() {
		return "<html><font color=blue>" + CVAddressAddPane.getTitle(this, type) + "</font></html>";
	}
}
