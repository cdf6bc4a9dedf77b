/*
 * Lists open sales order items with their costs, shows an info pane of cost totals fetched
 * separately from the server, and adds a link to a second list of open items by ship via. The same
 * SalesOrderItemCostResult totals appear three ways: in the info pane, as a seven-column table
 * drawn on every printed PDF page, and as two spreadsheet rows in an XLS export. The PDF and XLS
 * code each repeat the seven labels in the same order, so a change to one must be mirrored in the
 * other. The ship-via list is built anew on each link click and opened in its own tab.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemCostResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;

public class SalesOrderHomepageByCost extends HomePageBaseSearchPane {
	public SalesOrderHomepageByCost() {
		super(SalesUtil.getString("SalesOrderHomepageByCost.SOOpenByCost"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		SalesOrderOpenDueListUI ui = new SalesOrderOpenDueListUI() {
			{
				// Instance initializer. It runs after the SalesOrderOpenDueListUI constructor and
				// removes the quick search box from this list's operation pane.
				getOperationPane().deleteQuickSearchPane();
			}

			public ListUIInfoPane getInfoPane() {
				return new SalesOrderByCostInfoPane();
			}

			// Returns the totals for OPEN items as one SalesOrderItemCostResult. The PDF and XLS
			// totals code both cast their data to this type.
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrderItemCostResult("OPEN");
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			@Override
			public int getTopMargin() {
				// A fixed top margin of 130. onEndPage draws the totals table above
				// document.top(), so a taller table would need this value raised.
				return 130;
			}

			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				PrintPageEvents events = new PrintPageEvents(getHeaderTitle(), true) {
					// Called at the end of each page. It first draws the base page decoration,
					// then the totals table. When there are no totals, only the base decoration is
					// drawn.
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						SalesOrderItemCostResult result = (SalesOrderItemCostResult) getPrintTotalData();
						if (result == null) {
							return;
						}
						// Builds a header row of seven labels, centred, and then a row of seven
						// values, right-aligned. Each cell takes the default cell's alignment at
						// the moment it is added, which is why the alignment is switched between
						// the two rows.
						PdfPTable table = new PdfPTable(7);
						// Spans the width between the left and right margins. The total width must
						// be set before the table can be written at an absolute position.
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderOpenDueListUI.TotalItemsListPrice"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderByCostInfoPane.StdCost"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderByCostInfoPane.AvgCost"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderOpenDueListUI.VendorPricingMissingItems"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderByCostInfoPane.LowestCost"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderByCostInfoPane.AverageCost"),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(SalesUtil.getString("SalesOrderByCostInfoPane.HighestCost"),
								PrintConstant.TITLE_FONT_8));

						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
						// Prices and costs are formatted to two digits and then passed through
						// PermissionPanel.getPrice or getCost. The missing-items count only goes
						// through the formatter.
						table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(result
								.getListPrice())), PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getStdCost())), PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getAvgCost())), PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getNumOfMissingItems()),
								PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result
								.getLowestCost())), PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result
								.getAverageCost())), PrintConstant.VALUE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result
								.getHighestCost())), PrintConstant.VALUE_FONT_8));
						// Rows 0 to -1 means all rows. The y value places the table's top edge, so
						// its bottom sits 4 points above the content area. For example, a
						// 30-point-high table spans from top()+34 down to top()+4.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());

					}
				};
				return events;
			}
			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				// Writes the same seven labels and values as the PDF table: labels on currentRow,
				// values on the next row. It returns the row after them; for example, a call with
				// currentRow 10 fills rows 10 and 11 and returns 12. A null result writes nothing
				// and returns currentRow unchanged.
				SalesOrderItemCostResult result = (SalesOrderItemCostResult) data;
				if (result == null) {
					return currentRow;
				}
				// i is the column index. It is reset to 0 before the value row so that each value
				// lands under its label.
				int i = 0;
				worker.addXLSCell(SalesUtil.getString("SalesOrderOpenDueListUI.TotalItemsListPrice"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderByCostInfoPane.StdCost"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderByCostInfoPane.AvgCost"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderOpenDueListUI.VendorPricingMissingItems"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderByCostInfoPane.LowestCost"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderByCostInfoPane.AverageCost"), currentRow, i, sheet);
				i++;
				worker.addXLSCell(SalesUtil.getString("SalesOrderByCostInfoPane.HighestCost"), currentRow, i, sheet);
				currentRow += 1;
				i = 0;
				worker.addXLSCell(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(result.getListPrice())), currentRow, i, sheet);
				i++;
				worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getStdCost())), currentRow, i, sheet);
				i++;
				worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getAvgCost())), currentRow, i, sheet);
				i++;
				// The only value that skips the PermissionPanel wrapping, matching the PDF table.
				worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getNumOfMissingItems()), currentRow, i, sheet);
				i++;
				worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getLowestCost())), currentRow, i, sheet);
				i++;
				worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getAverageCost())), currentRow, i, sheet);
				i++;
				worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(result.getHighestCost())), currentRow, i, sheet);
				currentRow += 1;
				return currentRow;
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// Status is fixed to OPEN here, as in the count and totals queries, so the rows,
				// total and summary describe the same items.
				return SalesServerActionManager.getInstance().findSalesOrderItemsCost("OPEN", firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The total comes from getSalesOrderItemsCost with the same OPEN status used for
				// the pages.
				return SalesServerActionManager.getInstance().getSalesOrderItemsCost("OPEN");
			}

			@Override
			public String getHeaderTitle() {
				return SalesUtil.getString("SalesOrderHomepageByCost.SalesOrdersOpen");
			}

		};
		// On each click, builds a list of open sales order items by ship via, configured from
		// SalesOrderOpenByIDAndShipVia.xml, and shows it in a tab through AbstractMainUI.
		ui.addLinkButton(SalesUtil.getString("SalesOrderHomepageByCost.OpenbyShipVia"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SalesOrderItemListUI ui = new SalesOrderItemListUI() {

					// Quick search passes the typed text as the fifth argument, where the
					// unfiltered count and page queries pass an empty string. The four leading
					// empty strings are the same in all four calls.
					public int getCountOnQuickSearch(String searchText) throws ServerActionException {
						return SalesServerActionManager.getInstance().getOpenShipViaSalesOrderItemsCount("", "", "", "", searchText);
					}
					public java.util.Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
						return SalesServerActionManager.getInstance().findOpenShipViaSalesOrderItems("", "", "", "", searchText, firstIndex, maxLength);
					}
					public String getQuickSearchTitle(String searchText){
						// The title is the localized prefix, then the search text, then a closing
						// double quote. For example, the text ABC gives the prefix followed by ABC
						// and a quote.
						return SalesUtil.getString("SalesOrderHomepageByCost.AllOpenSOsbyShipVia")+searchText+"\"";
					}
					@Override
					protected String getConfFileName() {
						return "SalesOrderOpenByIDAndShipVia.xml";
					}

					@Override
					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance().getOpenShipViaSalesOrderItemsCount("", "", "", "","");
					}

					@Override
					public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
						return SalesServerActionManager.getInstance().findOpenShipViaSalesOrderItems("", "", "", "", "", firstIndex, maxLength);
					}
				};
				// With no search text, the title and header are the prefix followed directly by
				// the closing quote.
				ui.setTitle(SalesUtil.getString("SalesOrderHomepageByCost.AllOpenSOsbyShipVia")+"\"");
				ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomepageByCost.AllOpenSOsbyShipVia")+"\"");
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		return ui;
	}

}
