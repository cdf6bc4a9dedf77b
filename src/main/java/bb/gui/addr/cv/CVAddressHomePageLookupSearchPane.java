/*
 * Single-field home-page lookup that finds one address by ID for a given address type. The typed
 * text is upper-cased and rejected when empty. Otherwise a detail UI for the type is built at
 * once, and a DetailThread fetches the address in the background, wrapped with the
 * quality-editable flag. The button label depends on the company's separate-address setting and on
 * the type.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

/**
 * 客戶/供應商地址查找的主页面级
 * 
 */
public class CVAddressHomePageLookupSearchPane extends
		HomePageSingleRowSearchPane {
	/**
	 * Passed into each CVAddressUIVO built by getVO; stays false unless a boolean constructor sets
	 * it.
	 */
	private boolean qualityEditable = false;
	private String type = Constant.CVAddressType.CUSTOMER;

	public CVAddressHomePageLookupSearchPane() {
		this(false);
	}

	public CVAddressHomePageLookupSearchPane(boolean qualityEditable) {
		this(qualityEditable, Constant.CVAddressType.CUSTOMER);
	}

	/**
	 * This constructor leaves qualityEditable at its default of false.
	 */
	public CVAddressHomePageLookupSearchPane(String type) {
		super(new AddressBrowserPickPane(true, false, type), getButtonText(type));
		this.type = type;
	}

	public CVAddressHomePageLookupSearchPane(boolean qualityEditable, String type) {
		super(new AddressBrowserPickPane(true, false, type), getButtonText(type));
		this.qualityEditable = qualityEditable;
		this.type = type;
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Upper-casing means the ID reaches the server in upper case whatever the user typed.
		final String text = ((AddressBrowserPickPane) getComponent())
				.getText().toUpperCase();
		if (text.equalsIgnoreCase("")) {
			CommonUI.showMessage(this, AddressUtil
					.getString("CVAddressHomePageLookupSearchPane.IDRequired"));
			return null;
		}

		// The detail UI is created before the query runs and is handed to DetailThread, which
		// fills it with the fetched object.
		final ClientUI ui = getDetailUI(type);

		DetailThread detail = new DetailThread(this, ui) {
			@Override
			public Object queryFromServer() throws ServerActionException {
				return CVAddressHomePageLookupSearchPane.this.getVO(
						CVAddressHomePageLookupSearchPane.this.type, text);
			}
		};
		detail.execute();

		// Returns null on this path too, because the result is delivered through DetailThread
		// rather than to the caller.
		return null;
	}

	protected Object getVO(String type, String text)
			throws ServerActionException {
		CustomerVendorAddressVO vo = CVAddressActionManager.getAddressVO(this,
				type, text);
		// An unknown ID yields null instead of a wrapped VO.
		if (vo == null)
			return null;
		return new CVAddressUIVO(vo, qualityEditable);
	}

	protected ClientUI getDetailUI(String type) {
		CVAddressUI ui = (CVAddressUI) CVAddressActionManager.getAddressUI(
				this, type);
		return ui;
	}

	/**
	 * Static because it is called inside super(...), before instance fields exist. With separate
	 * addresses on, CUSTOMER gets the customer label, VENDOR the vendor label, and any other type
	 * the department label. With the setting off, every type gets the single combined label.
	 */
	static String getButtonText(String type) {
		boolean separateCVAddress = CompanySettingsUtil
				.isSeparateCVAddress(null);
		if (separateCVAddress) {
			if (type.equals(Constant.CVAddressType.CUSTOMER)) {
				return AddressUtil
						.getString("CVAddressHomePageLookupSearchPane.2LookupCustomer");
			} else if (type.equals(Constant.CVAddressType.VENDOR)) {
				return AddressUtil
						.getString("CVAddressHomePageLookupSearchPane.2LookupVendor");
			}
			return AddressUtil
					.getString("CVAddressHomePageLookupSearchPane.2LookupDepartment");
		} else {
			return AddressUtil
					.getString("CVAddressHomePageLookupSearchPane.2LookupCVAddress");
		}

	}

}
