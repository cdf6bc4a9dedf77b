/*
 * Offers a home-page search with no input field that lists every customer returned by the server's
 * locked-customer query, with false as its flag. The list is an anonymous CVAddressListUI that has
 * no quick search and no add button, and it builds its table according to the company's
 * separate-address setting. This pane is also passed to the table's first-column renderer as its
 * QualityEditable, so the renderer asks isQualityEditable here; that field is never reassigned in
 * this class, so it stays false.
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

public class ARHomePageSearchLockedCustomer extends HomePageBaseSearchPane implements QualityEditable {

	private boolean qualityEditable = false;
	private String type = Constant.CVAddressType.CUSTOMER;

	public ARHomePageSearchLockedCustomer() {
		super(AccountingUtil.getString("ARHomePage.SearchAllLockedCustomer")); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The instance initializer runs after the CVAddressListUI constructor, so the operation
		// pane already exists when its quick search is removed and its add button is hidden.
		CVAddressListUI ui = (CVAddressListUI) new CVAddressListUI(qualityEditable, type) {
			{
				getOperationPane().deleteQuickSearchPane();
				getOperationPane().getAddButton().setVisible(false);
			}

			public int getTotalCount() throws ServerActionException {
				// The false flag is also passed to findAllLockedCustomer below, so the count and
				// the pages describe the same set of rows.
				return AddressServerActionManager.getInstance().getAllLockedCustomerCount(false);
			}

			protected Class getVOClass() {
				return CustomerVendorAddressInfoVO.class;
			}

			@SuppressWarnings("unchecked")
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return AddressServerActionManager.getInstance().findAllLockedCustomer(false, firstIndex, maxLength);
			}

			@Override
			protected TTable createTable() {
				TTable table = null;
				// When separate customer/vendor addresses are enabled, the table's columns are
				// registered from the customer attributes; otherwise the list's default table is
				// used.
				if (CompanySettingsUtil.isSeparateCVAddress(this)) {
					table = new HyperElementTable();
					((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(ARHomePageSearchLockedCustomer.this.type));
					((HyperElementTable) table).initExtendColumn();
				} else {
					table = super.createTable();
				}
				// Column 0 is rendered in either case with this outer pane as the QualityEditable
				// source, together with its customer type.
				table.getColumnByIndex(0).setCellRenderer(
						new CVAddressQualityEditableRenderer(ARHomePageSearchLockedCustomer.this, ARHomePageSearchLockedCustomer.this.type));
				return table;
			}

			@Override
			public String getHeaderTitle() {
				return AccountingUtil.getString("ARHomePage.SearchAllLockedCustomer"); //$NON-NLS-1$
			}
		};
		return ui;
	}

	@Override
	public boolean isQualityEditable() {
		return qualityEditable;
	}
}
