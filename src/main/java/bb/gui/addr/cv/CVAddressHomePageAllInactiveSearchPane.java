/*
 * Search pane that lists the inactive addresses of one CVAddressType whose ID matches the typed
 * text, and lets the user reactivate them. Each search builds an anonymous CVAddressListUI that
 * pages through deleted records from AddressServerActionManager. It picks per-type or combined
 * server calls according to the separate-address company setting. The pane owns one Active button
 * shared by every list it builds; its action flips the deleted flag of the single selected row and
 * then refreshes. The button text and the list header share one localized key, which gains a type
 * suffix in separate mode.
 */
package bb.gui.addr.cv;

import bb.common.Constant.CVAddressType;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.CVAddressListUITableAdapter;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;

import twaver.table.TTable;

public class CVAddressHomePageAllInactiveSearchPane extends HomePageSingleTextFieldSearchPane {

	private String type = CVAddressType.CUSTOMER;
	
	Icon ActiveIcon = IconStore.RESET_ICON;
	
	/**
	 * The button belongs to this pane and is reused by each result list it builds; each new list
	 * replaces the action listener of the previous one.
	 */
	protected JButton active = new ListUIOperationButton(ActiveIcon, AddressUtil.getString("CustomerVendorAddressInfoVO.Active"));

	/**
	 * Holds the listener that the latest list attached to the shared button. The next list removes
	 * it before adding its own; without that, one click would run activeAction on every list built
	 * so far.
	 */
	private ActionListener activeListener;
	
	public CVAddressHomePageAllInactiveSearchPane() {
		this(CVAddressType.CUSTOMER);
	}

	public CVAddressHomePageAllInactiveSearchPane(String type) {
		// The label is computed from the parameter because super must run before this.type can be
		// assigned.
		super(getButtonText(type), true);
		this.type = type;
	}

	protected ClientUI getSearchResultUI(String arg) throws ServerActionException {
		// The setting is captured once here for the paging queries. activeAction and createTable
		// read it again on each call.
		final boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
		CVAddressListUI ui = new CVAddressListUI(false, type) {

			{
				// Runs for each new result list. It removes the quick search and shows the shared
				// Active button in place of the inherited inActive one. The button starts
				// disabled, and the table adapter is given both this list and the button.
				this.getOperationPane().deleteQuickSearchPane();
				this.getOperationPane().add(CVAddressHomePageAllInactiveSearchPane.this.active);
				inActive.setVisible(false);
				CVAddressHomePageAllInactiveSearchPane.this.active.setToolTipText(AddressUtil.getString("CVAddressUI.ActivethisID"));
				CVAddressHomePageAllInactiveSearchPane.this.active.setEnabled(false);
				getTable().addTableListener(new CVAddressListUITableAdapter(this, CVAddressHomePageAllInactiveSearchPane.this.active));
				if (CVAddressHomePageAllInactiveSearchPane.this.activeListener != null) {
					CVAddressHomePageAllInactiveSearchPane.this.active.removeActionListener(CVAddressHomePageAllInactiveSearchPane.this.activeListener);
				}
				CVAddressHomePageAllInactiveSearchPane.this.activeListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						activeAction();
					}
				};
				CVAddressHomePageAllInactiveSearchPane.this.active.addActionListener(CVAddressHomePageAllInactiveSearchPane.this.activeListener);
			}

			public void activeAction() {
				Object vo = null;
				// A record is read only when exactly one row is selected. With zero rows or
				// several rows, vo stays null and nothing is sent.
				if (getTable().getSelectedRowCount() == 1) {
					if (getTable() instanceof HyperElementTable) {
						vo = ((HyperElementTable)getTable()).getDataBox().getSelectionModel().lastElement().getUserObject();
					} else if (getTable() instanceof HyperTTreeTable) {
						vo = ((HyperTTreeTable) getTable()).getDataBox().getSelectionModel().lastElement().getUserObject();
					} else {
						// For plain tables the selected row is a Vector, and its last element is
						// taken as the value object. The instanceof check below skips it if it is
						// not an address VO.
						Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
						vo = currentRow.get(currentRow.size() - 1);
					}
				}
				if (vo instanceof CustomerVendorAddressInfoVO) {
					CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) vo;
					try {
						// Per-type calls need separate mode and a type other than ALL; otherwise
						// the combined customer/vendor call is used. Any type other than CUSTOMER
						// or VENDOR goes to the department call.
						if (CompanySettingsUtil.isSeparateCVAddress(this) && !type.equals(CVAddressType.ALL)) {
							if (type.equals(CVAddressType.CUSTOMER)) {
								// The new flag is the inverse of the current one, so a deleted row
								// (true) is sent false, which reactivates it.
								AddressServerActionManager.getInstance().updateCustomerDeletedFlag(info.getId(), !info.isDeleted());
							} else if (type.equals(CVAddressType.VENDOR)) {
								AddressServerActionManager.getInstance().updateVendorDeletedFlag(info.getId(), !info.isDeleted());
							} else {
								AddressServerActionManager.getInstance().updateDepartmentDeletedFlag(info.getId(), !info.isDeleted());
							}
						} else {
							AddressServerActionManager.getInstance().updateCustomerVendorDeletedFlag(info.getId(), !info.isDeleted());
						}
						// refresh runs only after the update succeeds. On a ServerActionException
						// the exception is shown and no refresh happens.
						refresh();
					} catch (ServerActionException e) {
						ClientUtil.showException(this, e);
					}
				}
			}

			protected AbstractActionManager createActionManager() {
				return new CVAddressActionManager(this) {
					// Adding is switched off for this list of inactive records.
					protected boolean isAddable() {
						return false;
					}
				};
			}
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// arg, the typed ID text, filters every query. This branch must mirror
				// getTotalCount so that the count and the pages come from the same record set.
				if (separate) {
					if (type.equals(CVAddressType.CUSTOMER)) {
						return AddressServerActionManager.getInstance().findDeletedCustomersById(arg, firstIndex, length);	
					} else if (type.equals(CVAddressType.VENDOR)) {
						return AddressServerActionManager.getInstance().findDeletedVendorsById(arg, firstIndex, length);
					} else {
						return AddressServerActionManager.getInstance().findDeletedDepartmentsById(arg, firstIndex, length);
					}
				} else {
					return AddressServerActionManager.getInstance().findDeletedCustomerVendorAddressesById(arg, firstIndex, length);
				}	
			}

			public int getTotalCount() throws ServerActionException {
				if (separate) {
					if (type.equals(CVAddressType.CUSTOMER)) {
						return AddressServerActionManager.getInstance().getDeletedCustomersCountById(arg);	
					} else if (type.equals(CVAddressType.VENDOR)) {
						return AddressServerActionManager.getInstance().getDeletedVendorsCountById(arg);
					} else {
						return AddressServerActionManager.getInstance().getDeletedDepartmentsCountById(arg);
					}
				} else {
					return AddressServerActionManager.getInstance().getDeletedCustomerVendorAddressesByIdCount(arg);
				}
			}

			protected TTable createTable() {
				TTable table = null;
				// In separate mode the table is a HyperElementTable whose columns come from the
				// attributes for this type. Otherwise the inherited table is kept.
				if (CompanySettingsUtil.isSeparateCVAddress(this))  {
					table = new HyperElementTable();
					((HyperElementTable)table).registerElementClassAttributes(createCustomerVendorAttribute(type));
					((HyperElementTable)table).initExtendColumn();
					return table;
				} else {
					table = super.createTable();
				}
				return table;
			}
			
			public String getHeaderTitle() {
				return CVAddressHomePageAllInactiveSearchPane.getButtonText(type);
			}
		};
		return ui;
	}

	private final static String getButtonText(String type) {
		return getButtonText(type, "CVAddressHomePageAllInactiveSearchPane.Inactive");
	}
	
	/**
	 * Builds a resource key by appending a type suffix, but only in separate mode. For example,
	 * the base key plus Vendor gives ...InactiveVendor, and any type other than CUSTOMER or VENDOR
	 * gets Department. In combined mode type is ignored; in separate mode it must not be null.
	 */
	public final static String getButtonText(String type, String s) {
		if (CompanySettingsUtil.isSeparateCVAddress(null)) {
			if (type.equals(CVAddressType.CUSTOMER)) {
				s += "Customer";
			} else if (type.equals(CVAddressType.VENDOR)) {
				s += "Vendor";
			} else {
				s += "Department";
			}
			return AddressUtil.getString(s);	
		} else {
			return AddressUtil.getString(s);
		}
	}
}
