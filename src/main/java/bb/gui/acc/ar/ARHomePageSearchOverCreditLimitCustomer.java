/*
 * Offers a home-page search with no input field that lists customers from the server's
 * locked-customer query called with true as its flag; that flag is the only difference from the
 * locked-customer pane's server calls. An anonymous CVAddressListUI that has no quick search and
 * no add button pages through the results, and it picks its table type from the company's
 * separate-address setting. This pane also serves as the QualityEditable for the table's
 * first-column renderer, with its flag held at false because nothing in this class changes it.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressListUI;
import bb.gui.addr.cv.QualityEditable;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import twaver.table.TTable;

public class ARHomePageSearchOverCreditLimitCustomer extends HomePageBaseSearchPane implements QualityEditable {

	private boolean qualityEditable = false;
	private String type = Constant.CVAddressType.CUSTOMER;

	public ARHomePageSearchOverCreditLimitCustomer() {
		super(AccountingUtil.getString("ARHomePage.SearchAllOverCreditLimitCustomer")); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CVAddressListUI ui = (CVAddressListUI) new CVAddressListUI(qualityEditable, type) {
			{
				// These run in an instance initializer, after the superclass constructor has built
				// the operation pane, so they remove quick search and hide the add button.
				getOperationPane().deleteQuickSearchPane();
				getOperationPane().getAddButton().setVisible(false);
			}

			public int getTotalCount() throws ServerActionException {
				// The count and queryFromServer both pass true, which keeps the total in step with
				// the pages that are fetched.
				return AddressServerActionManager.getInstance().getAllLockedCustomerCount(true);
			}

			protected Class getVOClass() {
				return CustomerVendorAddressInfoVO.class;
			}

			@SuppressWarnings("unchecked")
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return AddressServerActionManager.getInstance().findAllLockedCustomer(true, firstIndex, maxLength);
			}

			@Override
			protected TTable createTable() {
				TTable table = null;
				// When separate customer/vendor addresses are enabled, a HyperElementTable is set
				// up with customer attributes and its extended columns; otherwise the default
				// table is used.
				if (CompanySettingsUtil.isSeparateCVAddress(this)) {
					table = new HyperElementTable();
					((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(ARHomePageSearchOverCreditLimitCustomer.this.type));
					((HyperElementTable) table).initExtendColumn();
				} else {
					table = super.createTable();
				}
				// The first column gets the quality renderer in both branches, and it reads
				// isQualityEditable from this outer pane.
				table.getColumnByIndex(0).setCellRenderer(
						new CVAddressQualityEditableRenderer(ARHomePageSearchOverCreditLimitCustomer.this, ARHomePageSearchOverCreditLimitCustomer.this.type));
				return table;
			}

			@Override
			public String getHeaderTitle() {
				return AccountingUtil.getString("ARHomePage.SearchAllOverCreditLimitCustomer"); //$NON-NLS-1$
			}
		};
		return ui;
	}

	@Override
	public boolean isQualityEditable() {
		return qualityEditable;
	}
}
