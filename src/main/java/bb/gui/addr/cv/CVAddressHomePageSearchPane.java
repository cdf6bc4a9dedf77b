/*
 * Multi-field home-page search for customer/vendor addresses. Seven labels pair by position with
 * seven input components. The result list reads each criterion back by that same index through
 * getValue, so the two arrays and the getters must stay aligned. Pages and the total count are
 * fetched from the address server with the same seven criteria. The first column's renderer checks
 * this pane's quality-editable flag.
 */
package bb.gui.addr.cv;

import bb.common.VendorCriticalLevelVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.CVAddressCustomerTypeComboBox;
import bb.gui.base.CVAddressVendorTypeComboBox;
import bb.gui.base.ClientUI;
import bb.gui.base.VendorCategoryComboBox;
import bb.gui.base.VendorQualityStatusComboBox;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

/**
 * 客戶/供應商地址的主页面级
 * 
 */
public class CVAddressHomePageSearchPane extends
		HomePageMultiRowSearchPane implements QualityEditable {
	/**
	 * Given to the result list and exposed through isQualityEditable for the first-column
	 * renderer.
	 */
	private boolean qualityEditable = false;
	private String type;

	public CVAddressHomePageSearchPane() {
		this(false);
	}

	/**
	 * 构造CVAddressHomePageSearchPane。
	 */
	public CVAddressHomePageSearchPane(boolean qualityEditable) {
		// Index order is the contract with the getters below: 0 ID, 1 name, 2 customer type, 3
		// vendor type, 4 category, 5 critical level, 6 quality status.
		super(new String[] {
				AddressUtil
						.getString("CVAddressHomePageSearchPane.AddressID"),
				AddressUtil.getString("CVAddressHomePageSearchPane.Name"),
				AddressUtil
						.getString("CVAddressHomePageSearchPane.CustomerType"),
				AddressUtil
						.getString("CVAddressHomePageSearchPane.VendorType"),
				AddressUtil
						.getString("CVAddressHomePageSearchPane.VendorCategory"),
				AddressUtil
						.getString("CVAddressHomePageSearchPane.CriticalLevel"),
				AddressUtil
						.getString("CVAddressHomePageSearchPane.QualityStatus") },

				new JComponent[] { new AddressBrowserPickPane(),
						new JTextField(), new CVAddressCustomerTypeComboBox(),
						new CVAddressVendorTypeComboBox(),
						new VendorCategoryComboBox(),
						new VendorCriticalLevelComboBox(),
						new VendorQualityStatusComboBox() }, AddressUtil
						.getString("CVAddressHomePageSearchPane.SearchCustomerVendorAdress"));
		this.qualityEditable = qualityEditable;
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each getter calls getValue at query time rather than caching, so every page and count
		// request uses the current field values.
		CVAddressListUI ui = new CVAddressListUI(qualityEditable) {
			private String getAddressID() {
				return (String) getValue(0);
			}

			private String getCVName() {
				return (String) getValue(1);
			}

			private String getCustomerType() {
				return (String) getValue(2);
			}

			private String getVendorType() {
				return (String) getValue(3);
			}

			private String getVendorCategory() {
				return (String) getValue(4);
			}

			// Index 5 is handled separately because its combo box can yield a VO or a plain
			// string. The other getters cast straight to String, and a non-String value there
			// would throw ClassCastException.
			private String getCriticalLevel() {
				// 下拉框可能返回 VO 或字符串
				Object o = getValue(5);
				if(o instanceof VendorCriticalLevelVO){
					return ((VendorCriticalLevelVO)o).getCriticalLevel();
				}else if(o instanceof String){
					return (String) o;
				}
				// Any other value, including null, becomes an empty string.
				return "";
			}

			private String getQualityStatus() {
				return (String) getValue(6);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// firstIndex and length pass straight through so the server returns only the
				// requested page.
				return AddressServerActionManager.getInstance()
						.findCustomerVendors(getAddressID(), getCVName(),
								getCustomerType(), getVendorType(),
								getVendorCategory(), getCriticalLevel(),
								getQualityStatus(), firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Must use exactly the same seven criteria as queryFromServer, so the reported
				// total matches the rows that paging can reach.
				return AddressServerActionManager.getInstance()
						.getCustomerVendorsCount(getAddressID(), getCVName(),
								getCustomerType(), getVendorType(),
								getVendorCategory(), getCriticalLevel(),
								getQualityStatus());

			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return AddressUtil
						.getString("CVAddressHomePageSearchPane.SearchCustomerVendorAdress");
			}

			@Override
			public String getHeaderTitle() {
				return AddressUtil
						.getString("CVAddressHomePageSearchPane.SearchCustomerVendorAdress");
			}

			@Override
			protected TTable createTable() {
				TTable table= super.createTable();
				// The outer pane is passed as the QualityEditable source, so the renderer follows
				// the flag given at construction.
				table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(CVAddressHomePageSearchPane.this));
				return table;
			}

			
		};

		return ui;
	}

	@Override
	public boolean isQualityEditable() {
		return qualityEditable;
	}

}
