/*
 * Provides a home-page search pane with a single vendor picker that opens a list of open accounts
 * payable for the chosen vendor. getSearchResultUI builds an APListUI whose count query, page
 * query and info-pane totals all read the same input value through getInputValue. For printing, a
 * page event draws a totals table at the top of each PDF page, and printTotalXLS writes the same
 * totals to a spreadsheet as one header row plus one row per currency.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.common.DuePATotalByVendorResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class APHomePageOpenSearchByVendorIdPane extends HomePageMultiRowSearchPane
{

	public APHomePageOpenSearchByVendorIdPane()
	{
		// The label array and the component array are parallel, so label 0 pairs with the vendor
		// picker; the third argument is the pane's caption.
		super(
		new String[] { AccountingUtil.getString("APAuditListResult.Vendor")},
		new JComponent[] { new AddressBrowserPickPane(Constant.CVAddressType.VENDOR)}, AccountingUtil.getString("APHomePageOpenSearchPane.APOpen"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		APListUI ui = new APListUI()
		{
			public String getInputValue()
			{
				// The value is read again on every call rather than cached, so the count, page and
				// totals queries each see whatever the input holds at that moment; a non-String
				// value here would throw ClassCastException.
				return (String) getValue(0);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				// The row total used for paging; it filters by the same vendor value as
				// queryFromServer so that the page offsets line up with the count.
				return AccountingServerActionManager.getInstance().getOpenAPsByVendorIdCount(getInputValue());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				// Fetches one page of results: for example (40, 20) asks the server for 20 rows
				// starting at offset 40.
				return AccountingServerActionManager.getInstance().findOpenAPsByVendorId(firstIndex, length, getInputValue());
			}

			@Override
			public ListUIInfoPane getInfoPane()
			{
				return new APDueListUIInfoPane();
			}

			@Override
			public Object getInfoPaneData() throws ServerActionException
			{
				// Supplies the per-vendor totals for APDueListUIInfoPane; hasInfoPane returning
				// true is what makes the list show that pane.
				return AccountingServerActionManager.getInstance().getAPOpenByVendorIdTotal(getInputValue());
			}

			protected boolean hasInfoPane()
			{
				return true;
			}

			@Override
			public String getHeaderTitle()
			{
				return AccountingUtil.getString("APHomePageOpenSearchPane.Title");
			}

			@Override
			public PrintPageEvents getPageEvent() throws Exception
			{
				PrintPageEvents event = new PrintPageEvents(null, true)
				{

					@Override
					public void onEndPage(PdfWriter writer, Document document)
					{
						// The base page decoration is drawn first, and the totals table is added
						// on top of it.
						super.onEndPage(writer, document);
						try
						{
							// Three columns hold total paid, total due and grand total; the label
							// row is centred, and every value row after it is right-aligned.
							PdfPTable table = new PdfPTable(3);
							table.setTotalWidth(document.right() - document.left());
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
							.removeLastColon(AccountingUtil.getString("APPastDueListUIInfoPane.TotalPaid")),
							PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
							.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
							.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")),
							PrintConstant.TITLE_FONT_8));

							// A null or empty result leaves only the label row. Each element adds
							// one row, with its currency code prefixed to each of the three
							// amounts.
							Collection<DuePATotalByVendorResult> result = (Collection<DuePATotalByVendorResult>) getPrintTotalData();
							if (result != null && result.size() > 0)
							{
								table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
								for (DuePATotalByVendorResult total : result)
								{

									table.addCell(TemplateGenerator.getPhraseFromText(
									total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid()),
									PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(
									total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue()),
									PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(
									total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),
									PrintConstant.VALUE_FONT_8));
								}
							}
							// Rows 0 to -1 means all rows. The y value is the table's top edge, so
							// the bottom edge lands 10 points above document.top(), inside the top
							// margin rather than over the page body.
							table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
						}
						catch (Exception e)
						{
							// Errors are shown to the user instead of being thrown, so a failed
							// totals table does not stop the page from being written.
							ClientUtil.showException(e);
						}
					}
				};
				return event;
			}

			@Override
			public int getTopMargin()
			{
				// The top margin sets document.top(), and the totals table in onEndPage is placed
				// above that line.
				return 150;
			}

			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
			throws Exception
			{
				// data is treated as a Collection of DuePATotalByVendorResult and must be
				// non-null, because it is iterated below.
				Collection result = (Collection) data;

				// Columns start at index 2. With currentRow 10, the labels go to row 11, two
				// totals go to rows 12 and 13, and the method returns 14.
				int i = 2;
				currentRow++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APPastDueListUIInfoPane.TotalPaid")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")), currentRow, i, sheet);

				currentRow++;
				for (Iterator it = result.iterator(); it.hasNext();)
				{
					DuePATotalByVendorResult total = (DuePATotalByVendorResult) it.next();

					i = 2;
					// removeLastColon is also applied to the values; it only matters when a value
					// ends in a colon.
					worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid())), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue())), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);
					i++;
					currentRow++;
				}
				// Returns the first free row after the block, so the caller can keep writing below
				// it.
				return currentRow;
			}

		};
		ui.setTitle(AccountingUtil.getString("APHomePageOpenSearchPane.Title"));
		// The header title gets a trailing period added here.
		ui.setHeaderTitle(AccountingUtil.getString("APHomePageOpenSearchPane.HeaderTitle") + ".");
		return ui;

	}
}
