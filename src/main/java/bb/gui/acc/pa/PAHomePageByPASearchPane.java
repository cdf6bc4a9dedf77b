/*
 * Builds a home-page search pane for payment records whose numbers begin with "PA", and the list
 * screen that shows the results. The constructor pairs seven labels with seven input components,
 * and the anonymous APListUI reads those inputs back by the same index. That list uses the inputs
 * to count, page, and total matching records through AccountingServerActionManager. It lays out
 * the result table and header title, and prints per-currency totals into PDF page headers and
 * spreadsheet exports.
 */
package bb.gui.acc.pa;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PAHomePageByPASearchPane extends HomePageMultiRowSearchPane {
	public PAHomePageByPASearchPane() {
		// Labels and components are matched by position. The anonymous list below reads them with
		// getValue(0) through getValue(6): number, vendor, buyer, status, from date, to date, and
		// account pick. Reordering either array changes what each getter returns.
		super(new String[] { AccountingUtil.getString("APDetailUIGeneralPane.epNumber"),
				AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
				AccountingUtil.getString("APHomePageByDateSearchPane.From"),
				AccountingUtil.getString("APHomePageByDateSearchPane.To"),
				AccountingUtil.getString("APHomePageByDateSearchPane.ACCT")

		}, new JComponent[] { new JTextField(), new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new JTextField(),

				new GeneralStatusComboBox(
						new String[] { "OPEN", "NOTWRITEOFFED", "CLOSED", "ALL" }),
				new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new CompanyUnitAccountPickPane() },
				AccountingUtil.getString("PAHomePageByEPSearchPane.SearchPA"));
		((JTextField) getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("PA"));
	}

	/**
	 * Each getter on the returned list reads the pane's current input values, so the criteria
	 * reflect whatever is entered at the time the list queries.
	 */
	@Override
	public ClientUI getSearchResultUI() {
		return new APListUI(false) {
			public String getAPNumber() {
				return (String) getValue(0);
			}

			public String getVendorId() {
				return (String) getValue(1);
			}

			public String getBuyer() {
				return (String) getValue(2);
			}

			public String getStatus() {
				return (String) getValue(3);
			}

			public Date getDateFrom() {
				return (Date) getValue(4);
			}

			public Date getDateTo() {
				return (Date) getValue(5);
			}

			// Input 6 is expected to be a String array holding the company unit at index 0 and the
			// account number at index 1. If the value is null, the cast and index throw a
			// NullPointerException.
			private String getAccountNumber() {
				return ((String[]) getValue(6))[1];
			}

			private String getCompanyUnit() {
				return ((String[]) getValue(6))[0];
			}

			// A number that is non-empty and does not start with "PA" cannot match, so 0 is
			// returned without a server call. An empty number becomes "PA", and a null number is
			// passed through unchanged. For example, "AP-7" gives 0, "" is sent as "PA", and
			// "PA-7" is sent as is.
			@Override
			public int getTotalCount() throws ServerActionException {
				String apNumber = getAPNumber();
				if (apNumber != null && !apNumber.isEmpty() && !apNumber.startsWith("PA"))
					return 0;
				if (apNumber != null && apNumber.isEmpty())
					apNumber = "PA";
				return AccountingServerActionManager.getInstance().getEPCount(apNumber, getVendorId(), getBuyer(),
						getStatus(), getAccountNumber(), getCompanyUnit(), getDateFrom(), getDateTo());
			}

			// Uses the same number screening as getTotalCount, but returns null instead of 0 for a
			// non-"PA" number. firstIndex and length are passed straight to the server for paging.
			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				String apNumber = getAPNumber();
				if (apNumber != null && !apNumber.isEmpty() && !apNumber.startsWith("PA"))
					return null;
				if (apNumber != null && apNumber.isEmpty())
					apNumber = "PA";
				return AccountingServerActionManager.getInstance().findEP(apNumber, getVendorId(), getBuyer(),
						getStatus(), getAccountNumber(), getCompanyUnit(), getDateFrom(), getDateTo(), firstIndex,
						 length);
			}

			// Fetches the totals shown in the info pane and used for printing, with the same
			// screening: a non-"PA" number yields null, and an empty number is widened to "PA".
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				String apNumber = getAPNumber();
				if (apNumber != null && !apNumber.isEmpty() && !apNumber.startsWith("PA"))
					return null;
				if (apNumber != null && apNumber.isEmpty())
					apNumber = "PA";
				return AccountingServerActionManager.getInstance().getEPTotal(apNumber, getVendorId(), getBuyer(),
						getStatus(),  getAccountNumber(), getCompanyUnit(), getDateFrom(),
						getDateTo());
			}

			// Each attribute binds a property path, prefixed with "bb2.", to a localized column
			// heading and a renderer. The whole list is registered for BB2Node rows before
			// initExtendColumn is called on the table.
			@Override
			protected TTable createTable() {
				HyperElementTable table = new HyperElementTable();
				String prefix = "bb2.";
				ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
				att.add(HyperElementTable.createClientProperty(prefix + "vendorId",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorId"), false, new VendorRenderer(), 6));
				att.add(HyperElementTable.createClientProperty(prefix + "customerAddressInfo.name",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorName"), false, true, 30));

				att.add(HyperElementTable.createClientProperty(prefix + "apNumber",
						AccountingUtil.getString("APListUI.PA"), false, new APaymentRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "vendorInvoice",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorInvoice"), false, new CenteredRenderer(),
						9));

				att.add(HyperElementTable.createClientProperty(prefix + "vendorPackage",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorShipperNumber"), false,
						new CenteredRenderer(), 9));
				att.add(HyperElementTable.createClientProperty(prefix + "vendorTotal",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorTotal"), false,
						new NumberwithTwoRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "apNet",
						AccountingUtil.getString("APListUI.PANet"), false, new NumberwithTwoRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "due",
						AccountingUtil.getString("AccountsPayableInfoVO.Due"), false, new NumberwithTwoRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "payDate",
						AccountingUtil.getString("AccountsPayableInfoVO.PayDate"), false, new DateRenderer(), 9));
				att.add(HyperElementTable.createClientProperty(prefix + "poNumber",
						AccountingUtil.getString("AccountsPayableInfoVO.OurPO"), false, new PoRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "receiverNumber",
						AccountingUtil.getString("AccountsPayableInfoVO.OurRec"), false, new ReceiverRenderer(), 9));

				att.add(HyperElementTable.createClientProperty(prefix + "buyer",
						PurchasingUtil.getString("PurchaseOrderItemListResult.Buyer"), false, new LeftRenderer(), 9));
				
				att.add(HyperElementTable.createClientProperty(prefix + "debitAccount",
						AccountingUtil.getString("APItemListResult.ACCT"), false, new ChartOfAccountRenderer(), 8));
				att.add(HyperElementTable.createClientProperty(prefix + "companyUnitId",
						AccountingUtil.getString("InvoiceItemListResult.CompanyUnit"), false, new CompanyUnitRenderer(), 8));
				
				att.add(HyperElementTable.createClientProperty(prefix + "status",
						AccountingUtil.getString("AccountsReceivableInfoVO.Status"), false, new StatusRenderer(), 9));
				table.registerElementClassAttributes(BB2Node.class, att);
				table.initExtendColumn();
				return table;
			}

			// Starts with "AP" and appends a label and value for each criterion that
			// ClientUtil.isNullObject does not reject. The account and company unit inputs are not
			// included. For example, vendor V1 with only a from date set gives "AP <VendorID
			// label> V1 <From label> <date>".
			public String getHeaderTitle() {
				String title = "AP";
				if (!ClientUtil.isNullObject(getAPNumber()))
					title = title + " " + AccountingUtil.getString("APDetailUIGeneralPane.epNumber") + " "
							+ getAPNumber();
				if (!ClientUtil.isNullObject(getVendorId()))
					title = title + " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID") + " "
							+ getVendorId();
				if (!ClientUtil.isNullObject(getBuyer()))
					title = title + " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer") + " "
							+ getBuyer();
		
				if (!ClientUtil.isNullObject(getStatus()))
					title = title + " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " "
							+ getStatus();
				if (!ClientUtil.isNullObject(getDateFrom()))
					title = title + " " + AccountingUtil.getString("APHomePageByDateSearchPane.From") + " "
							+ ClientUtil.getDateLocalString(getDateFrom());
				if (!ClientUtil.isNullObject(getDateTo()))
					title = title + " " + AccountingUtil.getString("APHomePageByDateSearchPane.To") + " "
							+ ClientUtil.getDateLocalString(getDateTo());
				return title;
			}

			// The second array holds the property keys whose values fill the four labelled fields,
			// in the same order as the labels. "currency" is passed as a separate argument.
			public ListUIInfoPane getInfoPane() {
				return new AbstractListUIInfoPane(
						new String[] { PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"),
								SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount"),
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal") },
						new String[] { "SubTotal", "totalDiscount", "totalTax", "grandTotal" }, "currency");
			}

			protected boolean hasInfoPane() {
				return true;
			}

			// The returned page event draws the totals table on every page, above the area set
			// aside by getTopMargin.
			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				// Holds the list instance so the inner page event can call getPrintTotalData on it
				// rather than on itself.
				final APListUI self = this;
				return new PrintPageEvents(getHeaderTitle(), true) {
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);

						// Builds a table four columns wide with one centered heading row. It then
						// adds one right-aligned row per TotalByDateResult, so each result adds
						// one row; the grand total cell is prefixed with its currency.
						Collection<TotalByDateResult> result = (Collection<TotalByDateResult>) self.getPrintTotalData();
						PdfPTable table = new PdfPTable(4);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
								PrintConstant.TITLE_FONT_8));
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
						for (TotalByDateResult total : result) {
							table.addCell(TemplateGenerator.getPhraseFromText(
									ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount()),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									total.getCurrency() + " "
											+ ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),
									PrintConstant.VALUE_FONT_8));
						}

						// Writes all rows with the table's bottom edge 4 points above
						// document.top(). This places the table in the top margin, which
						// getTopMargin enlarges to make room for it.
						table.writeSelectedRows(0, -1, document.left(),
								document.top() + table.getTotalHeight() + 4.0F, writer.getDirectContent());
					}
				};
			}

			// Reserves 12 points per total row plus 12 for the heading row, but only when at least
			// one total exists, then adds 4 points of padding. For example, two currency totals
			// give 12 * 3 = 36, so the margin is the parent margin plus 40. With no totals it is
			// the parent margin plus 4.
			@Override
			public int getTopMargin() {
				int row = ((Collection) getPrintTotalData()).size();
				int move = 0;
				if (row != 0) {
					move += 12 * (row + 1);
				}
				return super.getTopMargin() + move + 4;
			}

			// Writes the same four headings into columns 2 to 5 of currentRow, then one row per
			// TotalByDateResult below them. It returns the next free row: starting at row 10 with
			// two totals, the headings go on row 10, the totals on rows 11 and 12, and 13 is
			// returned.
			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
					throws Exception {
				Collection result = (Collection) data;
				int i = 2;
				worker.addXLSCell(
						StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")),
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(
						StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")),
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(
						StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")),
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(
						StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
						currentRow, i, sheet);
				currentRow++;
				Iterator it = result.iterator();
				while (it.hasNext()) {
					TotalByDateResult total = (TotalByDateResult) it.next();
					i = 2;
					// The first three totals are passed as their raw values, while the grand total
					// is written as text made of the currency, a space, and the amount formatted
					// to two digits.
					worker.addXLSCell(total.getSubTotal(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getTotalDiscount(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(
							total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),
							currentRow, i, sheet);
					i++;
					currentRow++;
				}
				return currentRow;
			}

		};
	}
}
