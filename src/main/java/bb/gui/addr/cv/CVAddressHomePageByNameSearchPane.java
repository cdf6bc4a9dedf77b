/*
 * Supplies the home-page pane that searches customer/vendor addresses by name in a chosen
 * language. It lays out two labelled rows: a LanguageComboBox at index 0 and a name JTextField at
 * index 1. getSearchResultUI builds a paged CVAddressListUI that reads those two values back by
 * index for each server finder and count. When addresses are kept separate, the finders split by
 * type into customer, vendor and department. The static helpers pick labels and titles the same
 * way.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class CVAddressHomePageByNameSearchPane extends HomePageMultiRowSearchPane implements QualityEditable {
	private boolean qualityEditable = false;
	/**
	 * Compared with equalsIgnoreCase here, unlike the ID and all-address panes; a null type still
	 * throws on the first comparison.
	 */
	private String type = Constant.CVAddressType.CUSTOMER;

	/**
	 * Leaves type at its customer default, so in separate mode this constructor's label and
	 * searches are the customer ones.
	 */
	public CVAddressHomePageByNameSearchPane(boolean isQualityEditable) {
		// The label and component arrays are paired by index; getLanguageCode and getCVName depend
		// on the combo box staying first and the text field second.
		super(new String[] {AddressUtil.getString("MfrAddressPrintSettingPane.Language"), AddressUtil.getString("CVAddressHomePageSearchPane.Name")}, new JComponent[] {new LanguageComboBox(),
				new JTextField()}, getButtonText(Constant.CVAddressType.CUSTOMER));
		this.qualityEditable = isQualityEditable;
	}

	public CVAddressHomePageByNameSearchPane(boolean isQualityEditable, String type) {
		super(new String[] {AddressUtil.getString("MfrAddressPrintSettingPane.Language"), AddressUtil.getString("CVAddressHomePageSearchPane.Name")}, new JComponent[] {new LanguageComboBox(),
				new JTextField()}, getButtonText(type));
		this.qualityEditable = isQualityEditable;
		this.type = type;
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CVAddressListUI ui = new CVAddressListUI(qualityEditable, type) {
			// Rejects nothing: it only widens the cached name field to 15 columns and always
			// returns true.
			public boolean checkInput() throws ServerActionException {
				JComponent c = getCacheComponent(1);
				if (c instanceof JTextField) {
					((JTextField) c).setColumns(15);
				}
				return true;
			}

			// Both getters cast the value at the index used in the constructor arrays: 0 for
			// language, 1 for name.
			public String getLanguageCode() {
				return (String) getValue(0);
			}

			public String getCVName() {
				return (String) getValue(1);
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// The setting is re-read on every call with the outer pane as component, not
				// captured once as in the ID pane.
				if (!CompanySettingsUtil.isSeparateCVAddress(CVAddressHomePageByNameSearchPane.this)) {
					return AddressServerActionManager.getInstance().findCustomerVendorAddressesByName(getCVName(), getLanguageCode(), firstIndex, maxLength);
				} else {
					// Because of equalsIgnoreCase, a type that differs from the customer or vendor
					// constant only in letter case still selects that finder.
					if (CVAddressHomePageByNameSearchPane.this.type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER))
						return AddressServerActionManager.getInstance().findCustomerAddressesByName(getCVName(),
								getLanguageCode(), firstIndex, maxLength);
					else if (CVAddressHomePageByNameSearchPane.this.type.equalsIgnoreCase(Constant.CVAddressType.VENDOR))
						return AddressServerActionManager.getInstance().findVendorAddressesByName(getCVName(), getLanguageCode(),
								firstIndex, maxLength);
					else
						return AddressServerActionManager.getInstance().findDepartmentsByName(getCVName(), getLanguageCode(),
								firstIndex, maxLength);
				}
			}

			// Branches like queryFromServer, so the count and the rows cover the same name,
			// language and type.
			public int getTotalCount() throws ServerActionException {
				if (!CompanySettingsUtil.isSeparateCVAddress(CVAddressHomePageByNameSearchPane.this)) {
					return AddressServerActionManager.getInstance().getCustomerVendorsCountByName(getCVName(), getLanguageCode(),
							null);
				} else {
					if (CVAddressHomePageByNameSearchPane.this.type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER))
						return AddressServerActionManager.getInstance().getCustomerAddressesByNameCount(getCVName(),
								getLanguageCode());
					else if (CVAddressHomePageByNameSearchPane.this.type.equalsIgnoreCase(Constant.CVAddressType.VENDOR))
						return AddressServerActionManager.getInstance().getVendorAddressesByNameCount(getCVName(), getLanguageCode());
					else
						return AddressServerActionManager.getInstance().getDepartmentsCountByName(getCVName(), getLanguageCode());
				}
			}

			// Builds the title from the text typed into the result's quick search, not from the
			// pane's name field.
			public String getQuickSearchTitle(String searchText) {
				return CVAddressHomePageByNameSearchPane.getTitleText(CVAddressHomePageByNameSearchPane.this.type, searchText);
			}

			protected TTable createTable() {
				TTable table = null;
				if (CompanySettingsUtil.isSeparateCVAddress(this)) {
					table = new HyperElementTable();
					((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(CVAddressHomePageByNameSearchPane.this.type));
					((HyperElementTable) table).initExtendColumn();
				} else {
					table = super.createTable();
				}
				// Applied to both table kinds with the outer pane and its type.
				table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(CVAddressHomePageByNameSearchPane.this, CVAddressHomePageByNameSearchPane.this.type));
				return table;
			}

			public String getHeaderTitle() {
				// Title built from the current name value, with the same type dispatch as the
				// button label.
				return CVAddressHomePageByNameSearchPane.getTitleText(CVAddressHomePageByNameSearchPane.this.type, getCVName());
			}
		};
		return ui;
	}

	/**
	 * Reads the setting with a null component so it can be called statically; input becomes the
	 * argument of the localized message.
	 */
	public static String getTitleText(String type, String input) {
		boolean separate = CompanySettingsUtil.isSeparateCVAddress(null);
		if (separate) {
			if (type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER)) {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.CustomerHeaderTitle", input);
			} else if (type.equalsIgnoreCase(Constant.CVAddressType.VENDOR)) {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.VendorHeaderTitle", input);
			} else {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.DepartmentHeaderTitle", input);
			}
		} else {
			return AddressUtil.getString("CVAddressHomePageByNameSearchPane.HeaderTitle", input);
		}
	}

	/**
	 * Called inside the constructors' super calls, before the instance exists, which is why it is
	 * static.
	 */
	public static String getButtonText(String type) {
		boolean separate = CompanySettingsUtil.isSeparateCVAddress(null);
		if (separate) {
			if (type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER)) {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.2SearchCustomerByName");
			} else if (type.equalsIgnoreCase(Constant.CVAddressType.VENDOR)) {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.2SearchVendorByName");
			} else {
				return AddressUtil.getString("CVAddressHomePageByNameSearchPane.2SearchDepartmentByName");
			}
		} else {
			return AddressUtil.getString("CVAddressHomePageByNameSearchPane.Super");
		}
	}

	public boolean isQualityEditable() {
		return qualityEditable;
	}
}
