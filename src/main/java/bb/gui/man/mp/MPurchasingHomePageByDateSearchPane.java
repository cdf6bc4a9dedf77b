/*
 * Searches purchase order items by a date range and optional filters, and shows them in a paged
 * list. The constructor pairs fourteen labels with fourteen input components by position. The
 * anonymous list then reads each filter through getValue with the index of its component in that
 * array. queryFromServer and getTotalCount send the same fifteen filter values to the server, one
 * for a page of items and one for the total. getHeaderTitle builds a caption from whichever
 * filters are set.
 */
package bb.gui.man.mp;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderItemListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class MPurchasingHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	public MPurchasingHomePageByDateSearchPane() {
		// Labels and components are matched by position, and the getters below use the same
		// positions. Adding or moving a field means shifting every getValue index in the list. The
		// From picker starts at ClientUtil.getMonthFirstDay(), and the To picker is built with no
		// argument.
		super(new String[] { ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.DateType"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.From"),
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.To"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.PartNumber"),
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.PartType"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.TitleShipTo"),
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.VendorID"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Status"),
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Project"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Requester"),
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Buyer"), PurchasingUtil.getString("PurchaseOrderUIGeneralPane.RelateDoc") + ":",
				ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Currency"), ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.ACCT") }, 
				new JComponent[] {
				new DateTypeComboBox(new String[] { "PO DATE", "SHIP DATE", "ARRIVAL DATE" }), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(), new PartTypeComboBox(), new JTextField(),
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new GeneralStatusComboBox(new String[] { "OPEN", "NOT APPROVED", "CLOSED", "ALL" }), new JTextField(), new JTextField(), new JTextField(), new JTextField(), new CurrencyComboBox(), new CompanyUnitAccountPickPane() }, 
				ManufacturingUtil.getString("MPurchaseOrderHomePageByDateSearchPane.2SearchPObyDate"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The list is built here but reads its filters on demand: each page, count or title
		// request calls the getters below again.
		PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(true, false) {
			private String getDateType() {
				return ((String) this.getValue(0));
			}

			// Indexes 1 and 2 are the two date pickers and are cast to Date; getHeaderTitle skips
			// either one when ClientUtil.isNullObject reports it unset.
			private Date getFromDate() {
				return ((Date) this.getValue(1));
			}

			private Date getToDate() {
				return ((Date) this.getValue(2));
			}

			private String getPartNumber() {
				return ((String) this.getValue(3));
			}

			private String getPartType() {
				return ((String) this.getValue(4));
			}

			private String getShipTo() {
				return (String) this.getValue(5);
			}

			private String getVendorID() {
				return ((String) this.getValue(6));
			}

			// Index 7 is the status combo, and its value goes to the server as is; only the header
			// title turns it into display text through StatusTextField.getShowingText.
			private String getStatus() {
				return ((String) this.getValue(7));
			}

			private String getProject() {
				return ((String) this.getValue(8));
			}

			private String getRequester() {
				return ((String) this.getValue(9));
			}

			private String getBuyer() {
				return ((String) this.getValue(10));
			}

			private String getRelatedDoc() {
				return ((String) this.getValue(11));
			}

			private String getCurrency() {
				return ((String) this.getValue(12));
			}

			@Override
			protected String getConfFileName() {
				return "PurchaseOrderByDate.xml";
			}

			// firstIndex and maxLength come from the list's paging and follow the fifteen filters.
			// This call and getTotalCount pass the same filters in the same order, so pages and
			// total are computed from one set of criteria.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return ManServerActionManager.getInstance().findPurchaseOrderItemByDate(getDateType(), 
						getFromDate(), getToDate(), getStatus(), getPartNumber(), getPartType(), getShipTo(), getVendorID(), getProject(), getRequester(), getBuyer(),
						getCurrency(), getRelatedDoc(), getAccountNumber(), getCompanyUnit(), firstIndex, maxLength);
			}

			// Index 13 is the company-unit and account picker, whose value is cast to a String
			// array. Element 0 is the company unit and element 1 the account number; both getters
			// read the same array.
			private String getAccountNumber() {
				return ((String[]) this.getValue(13))[1];
			}

			private String getCompanyUnit() {
				return ((String[]) this.getValue(13))[0];
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getPurchaseOrderItemCountByDate(getDateType(), 
						getFromDate(), getToDate(), getStatus(), getPartNumber(), getPartType(), getShipTo(), getVendorID(), getProject(), getRequester(), getBuyer(),
						getCurrency(), getRelatedDoc(), getAccountNumber(), getCompanyUnit());
			}

			// Starts from the list caption and appends a localized label and value for each filter
			// that ClientUtil.isNullObject reports as set. For example, a From date and a vendor
			// ID give the caption, then From and the local date string, then VendorID and the ID.
			// Date type, related document and account never appear in the title.
			public String getHeaderTitle() {
				String title = ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.POList");
				if (!ClientUtil.isNullObject(getFromDate())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.From") + " " + ClientUtil.getDateLocalString(getFromDate());
				}
				if (!ClientUtil.isNullObject(getToDate())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(getToDate());
				}

				if (!ClientUtil.isNullObject(getPartNumber())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.PartNumber") + " " + getPartNumber();
				}

				if (!ClientUtil.isNullObject(getPartType())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.PartType") + " " + getPartType();
				}

				if (!ClientUtil.isNullObject(getShipTo())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.TitleShipTo") + " " + getShipTo();
				}

				if (!ClientUtil.isNullObject(getVendorID())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.VendorID") + " " + getVendorID();
				}

				if (!ClientUtil.isNullObject(getStatus())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Status") + " " + StatusTextField.getShowingText(getStatus());
				}

				if (!ClientUtil.isNullObject(getProject())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Project") + " " + getProject();
				}

				if (!ClientUtil.isNullObject(getRequester())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Requester") + " " + getRequester();
				}

				if (!ClientUtil.isNullObject(getBuyer())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Buyer") + " " + getBuyer();
				}

				if (!ClientUtil.isNullObject(getCurrency())) {
					title += " " + ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.Currency") + " " + getCurrency();
				}

				return title;
			}
		};
		return ui;
	}
}
