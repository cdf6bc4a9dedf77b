/*
 * Search form for address quality documents that filters by document type, date kind, date range
 * and vendor address, plus the paged list that shows the matches. The five constructor components
 * line up with getValue indices 0 to 4. The anonymous CVAddressExpireDateDocListUI reads those
 * values on every count and page request and forwards them to AddressServerActionManager. Normal
 * paging passes an empty search text, while quick search passes the user's text with the same five
 * filters, so each count call matches its page call.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.BB2Util;
import bb.common.Constant.CVAddressType;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import twaver.table.TTable;

public class CVAddressHomePageAllSearchExpireDateDoc extends HomePageMultiRowSearchPane {
	public CVAddressHomePageAllSearchExpireDateDoc() {
		// Component order must match the labels and the getValue indices below. The From picker
		// starts at BB2Util.getMonthFirstDate of the current date, and the address picker is built
		// for VENDOR.
		super(new String[] { AddressUtil.getString("AddressQualityAddDialog.Type"), PurchasingUtil.getString("RfqHomePageByPNSearchPane.DateType"), GeneralUtil.getString("General.FromSemicolon"), GeneralUtil.getString("General.ToSemicolon"), AddressUtil.getString("CVAddressHomePageSearchPane.AddressID") }, new JComponent[] { new JTextField(),
				new DateTypeComboBox(new String[]{"UploadDate", "ExpireDate"}), new JDatePicker(BB2Util.getMonthFirstDate(new Date())), new JDatePicker(), new AddressBrowserPickPane(CVAddressType.VENDOR) }, AddressUtil.getString("CVAddressHomePage.2SearchAllExpireDocButton"));
	}
	
	/**
	 * Combo box holding raw date-kind keys. The renderer only changes the shown text, so the
	 * selected value stays the raw key that is sent to the server. For example, ExpireDate is
	 * shown through the key AddressQualityDocumentTable.ExpireDate.
	 */
	public static class DateTypeComboBox extends JComboBox {
		public DateTypeComboBox(Object[] items) {
			super(items);
			setRenderer(new DefaultListCellRenderer() {

				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					// A null value, as for an empty selection, keeps the default renderer text.
					if (value != null) {
						setText(AddressUtil.getString("AddressQualityDocumentTable." + value.toString()));
					}
					return this;
				}

			});
		}
		/**
		 * Same renderer, but the combo box starts with no items.
		 */
		public DateTypeComboBox() {
			setRenderer(new DefaultListCellRenderer() {

				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if (value != null) {
						setText(AddressUtil.getString("AddressQualityDocumentTable." + value.toString()));
					}
					return this;
				}

			});
		}
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CVAddressExpireDateDocListUI ui = new CVAddressExpireDateDocListUI() {
			private String getType() {
				// Indices 0 to 4 follow the component order in the constructor. The casts expect a
				// String for the type and address fields and a Date for the two pickers.
				return (String) getValue(0);
			}

			private String getDateType() {
				return (String) getValue(1);
			}

			private Date getDateFrom() {
				return (Date) getValue(2);
			}

			private Date getDateTo() {
				return (Date) getValue(3);
			}

			private String getAddressId() {
				return (String) getValue(4);
			}

			public int getTotalCount() throws ServerActionException {
				// An empty search text is passed for normal paging. queryFromServer uses the same
				// arguments, so totals and pages agree.
				return AddressServerActionManager.getInstance().getAllExpireDateDocCount("", getType(), getDateType(), getDateFrom(), getDateTo(), getAddressId());
			}
			protected Class getVOClass() {
				return AddressQualityDocumentsVO.class;
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return AddressServerActionManager.getInstance().findAllExpireDateDoc("", getType(), getDateType(), getDateFrom(), getDateTo(), getAddressId(), firstIndex, maxLength);
			}

			// Quick search reuses the same two server calls, putting the user's text in place of
			// the empty string and keeping the form filters.
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return AddressServerActionManager.getInstance().getAllExpireDateDocCount(searchText, getType(), getDateType(), getDateFrom(), getDateTo(), getAddressId());
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
				return AddressServerActionManager.getInstance().findAllExpireDateDoc(searchText, getType(), getDateType(), getDateFrom(), getDateTo(), getAddressId(), firstIndex, maxLength);
			}

			public String getQuickSearchTitle(String searchText) {
				return AddressUtil.getString("CVAddressHomePageAllSearchExpireDateDoc.AllExpireDateDoc");
			}

			protected TTable createTable() {
				// Columns come from the customer/vendor attribute set, which is registered before
				// initExtendColumn runs.
				HyperElementTable table = new HyperElementTable();
				table.registerElementClassAttributes(createCustomerVendorAttribute());	
				table.initExtendColumn();
				return table;
			}

			public String getHeaderTitle() {
				return AddressUtil.getString("CVAddressHomePageAllSearchExpireDateDoc.AllExpireDateDoc");
			}
		};
		return ui;
	}
}
