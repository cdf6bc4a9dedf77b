/*
 * Builds a five-field search form (related document, vendor name, requester, contact, project)
 * whose result is a PO statistics list. getSearchResultUI returns an anonymous POStatisticsListUI
 * whose getters read the form values by position. The count, the page query and the totals all
 * send those same five criteria to PurchasingServerActionManager. The totals appear in an info
 * pane. When printing, they are drawn as a three-column table above each PDF page and written as
 * rows into an XLS sheet, and getTopMargin reserves the page height that table needs.
 */
package bb.gui.pur.po;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class POStatisticsHomePageSearchByConditionsPane extends HomePageMultiRowSearchPane {

	public POStatisticsHomePageSearchByConditionsPane() {
		// The label array and the component array are parallel: label i describes component i. The
		// getters in the result UI read these components by the same index, so reordering either
		// array changes which criterion each getter returns.
		super(new String[] {
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.RelatedDoc"),
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.VendorName"),
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.Requester"),
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.Contact"),
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.Project") },
				new JComponent[] { new JTextField(), new JTextField(),new JTextField(),
					new JTextField(),new JTextField() },
				PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.2SearchPOStatisticsByConditions"));
	}

	@Override
    public ClientUI getSearchResultUI() throws ServerActionException {
		// Each getter below casts getValue(index) to String, because every component given to the
		// constructor is a JTextField.
		POStatisticsListUI ui = new POStatisticsListUI() {
			public String getRelatedDoc() {
				return (String) getValue(0);
			}

			public String getVendorName() {
				return (String) getValue(1);
			}
			
			public String getRequester(){
				return (String)getValue(2);
			}
			
			public String getContact(){
				return (String)getValue(3);
			}
			
			public String getProject(){
				return (String)getValue(4);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The server methods take project first and the other four criteria after it,
				// which is not the form order. The count and the page query pass identical
				// criteria, so the row count agrees with the pages fetched.
				return PurchasingServerActionManager.getInstance()
						.getAllPurchaseOrderStatisticsCount(getProject(),getRelatedDoc(),getVendorName(),getRequester(),getContact());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// firstIndex and maxLength select the page; the criteria are the same as in
				// getTotalCount.
				return PurchasingServerActionManager.getInstance()
						.findAllPurchaseOrderStatistics(getProject(),getRelatedDoc(),
								getVendorName(),getRequester(),getContact(), firstIndex, maxLength);
			}
			
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				// This call takes no paging arguments, so the totals cover the whole filtered
				// result, not only the visible page.
				return PurchasingServerActionManager.getInstance()
						.getAllPurchaseOrderStatisticsTotal(getProject(),getRelatedDoc(),getVendorName(),
								getRequester(),getContact());
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("POStatisticsHomePageSearchByConditionsPane.POStatistics");
			}
			
			@Override
			protected boolean hasInfoPane() {
				// Returning true makes the list use the info pane built by getInfoPane below.
				return true;
			}
			
	        public boolean printTotalXLSTwoTimes() {
	        	return false;
	        }
	        
	        @Override
			public ListUIInfoPane getInfoPane() {
				// Labels and keys are parallel. Grand total and tax carry the @c suffix and
				// freight does not, which matches the print and XLS code, where only those two
				// values go through PermissionPanel.getCost.
				return new AbstractListUIInfoPane(
						new String[] {
								PurchasingUtil
										.getString("PurchaseOrderByDateInfoPane.GrandTotal"),
								PurchasingUtil
										.getString("PurchaseOrderByDateInfoPane.TotalTax"),
								PurchasingUtil
										.getString("PurchaseOrderPrintGenerator.Freight") },
						new String[] { "grandTotal@c", "totalTax@c",
								"totalFreight" }, "currency");
			}
	        
	        @Override
			public PrintPageEvents getPageEvent() throws Exception {
				// The page event keeps the list's header title and adds a totals table in
				// onEndPage.
				return new PrintPageEvents(getHeaderTitle(),true) {

					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						// The base page decoration is drawn first, and then the totals table is
						// placed in the reserved space above it.
						super.onEndPage(writer, document);
						// The three columns are grand total, tax and freight: one header row, then
						// one row per total entry.
						PdfPTable table = new PdfPTable(3);
						// writeSelectedRows needs a total width; the table spans the content width
						// between the left and right margins.
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil
										.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
								PrintConstant.TITLE_FONT_8));
						table
								.addCell(TemplateGenerator.getPhraseFromText(
										StringUtil.removeLastColon(PurchasingUtil
												.getString("PurchaseOrderByDateInfoPane.TotalTax")),
										PrintConstant.TITLE_FONT_8));	
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil
										.getString("PurchaseOrderPrintGenerator.Freight")),
								PrintConstant.TITLE_FONT_8));
						Collection<TotalByDateResult> result=(Collection)getPrintTotalData();
						// With no totals, only the header row is drawn, which is why getTopMargin
						// always reserves one line.
						if (result != null && result.size()>0) {
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
							Iterator it = result.iterator();
							while (it.hasNext()) {
								TotalByDateResult total = (TotalByDateResult) it.next();
								// Each cell is the entry's currency, a space, and the amount
								// formatted to two digits. Grand total and tax pass through
								// PermissionPanel.getCost; freight does not.
								table.addCell(TemplateGenerator
										.getPhraseFromText(total.getCurrency()
												+ " "
												+ PermissionPanel.getCost(ClientUtil
														.getNumberStringWithTwoDigits(total
																.getGrandTotal())),
												PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator
										.getPhraseFromText(total.getCurrency()
												+ " "
												+ PermissionPanel.getCost(ClientUtil
														.getNumberStringWithTwoDigits(total
																.getTotalTax())),
												PrintConstant.VALUE_FONT_8));
								table
										.addCell(TemplateGenerator
												.getPhraseFromText(
														total
																.getCurrency()
																+ " "
																+ ClientUtil
																		.getNumberStringWithTwoDigits(total
																				.getTotalFreight()),
														PrintConstant.VALUE_FONT_8));
							}
						}
						// Rows 0 to -1 selects all rows. The y argument is the table's top edge,
						// so the bottom edge sits 4 units above document.top(), inside the margin
						// that getTopMargin adds.
						table.writeSelectedRows(0, -1, document.left(), document
								.top()
								+ table.getTotalHeight() + 4, writer
								.getDirectContent());
					}
				};
			}

			@Override
			public int getTopMargin() {
				// Worked example: 2 total rows gives move = 12 + 12*2 = 36, and the margin
				// returned is the base margin plus 40.
				int row = ((Collection)getPrintTotalData()).size();
				// the header line is always drawn, so it is always reserved
				int move = 12;
				if (0 != row) {
					// one 12pt line per total row
					move += 12 * row;
				}
				// The extra 4 matches the 4-unit gap used when the table is written in onEndPage.
				return super.getTopMargin() + move + 4;
			}

			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				// Writes a header row at columns 1 to 3, then one row per total, and returns the
				// next free row. With null or empty data it writes nothing and returns currentRow
				// unchanged.
				Collection result = (Collection)data;
				if (result != null && result.size() > 0) {
					int i = 1;
					sheet.mergeCells(i, currentRow, i, currentRow);
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(PurchasingUtil
													.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
									currentRow, i, sheet);
					i++;
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(PurchasingUtil
													.getString("PurchaseOrderByDateInfoPane.TotalTax")),
									currentRow, i, sheet);
					i++;
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(PurchasingUtil
													.getString("PurchaseOrderPrintGenerator.Freight")),
									currentRow, i, sheet);
					// Moves past the header so the first total lands on the following row.
					currentRow++;
					Iterator it = result.iterator();
					while (it.hasNext()) {
						TotalByDateResult total = (TotalByDateResult) it
								.next();
						// The column restarts at 1 for each total row.
						i = 1;
						sheet.mergeCells(i, currentRow, i, currentRow);
						worker
								.addXLSCell(
										total
												.getCurrency()
												+ " "
												+ PermissionPanel.getCost(ClientUtil
														.getNumberStringWithTwoDigits(total
																.getGrandTotal())),
										currentRow, i, sheet);
						i++;
						worker
								.addXLSCell(
										total
												.getCurrency()
												+ " "
												+ PermissionPanel.getCost(ClientUtil
														.getNumberStringWithTwoDigits(total
																.getTotalTax())),
										currentRow, i, sheet);
						i++;
						worker
								.addXLSCell(
										total
												.getCurrency()
												+ " "
												+ ClientUtil
														.getNumberStringWithTwoDigits(total
																.getTotalFreight()),
										currentRow, i, sheet);
						i++;
						currentRow++;
					}
				}
				// Example: called with currentRow 10 and two totals, it writes the header on row
				// 10, the totals on rows 11 and 12, and returns 13.
				return currentRow;
			}

		};
		return ui;
	}
}
