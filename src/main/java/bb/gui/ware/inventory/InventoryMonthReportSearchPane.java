/*
 * Builds the monthly inventory report search: the user picks a month, a part number and a part
 * type, and getSearchResultUI returns a list UI that reads those three inputs again on every call.
 * The month becomes a start and end date, and the same four filters drive the paged row query, the
 * row count and the totals query, so the totals always describe the rows being listed. When
 * printing, the totals appear twice: a PDF table drawn above the top margin of each page, and
 * header and value rows appended to an XLS sheet.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Util;
import bb.common.InventoryMonthReport;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class InventoryMonthReportSearchPane extends HomePageMultiRowSearchPane{
	
	/**
	 * Labels and components are paired by position, and the list UI reads them back by index: 0 is
	 * the month spinner, 1 the part number and 2 the part type. Reordering either array breaks
	 * those getValue lookups and casts.
	 */
	public InventoryMonthReportSearchPane() {
		super(new String[]{WareHouseUtil.getString("InventoryMonthReport.Month"), WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
				WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartType")},
			new JComponent[]{new MonthSpinner(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox()},
			WareHouseUtil.getString("InventoryMonthReport.InventoryMonthReportButton"));
	}

	/**
	 * Nothing is cached when the UI is created. Each query method calls getValue, so changing the
	 * inputs and querying again uses the new month and filters.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		InventoryMonthReportListUI ui = new InventoryMonthReportListUI(){
			
			// Both date bounds are derived from the single month value at index 0, so every query
			// covers exactly one month, from its first date to its last date at maximum time.
			private Date getStartDate(){
				return BB2Util.getMonthFirstDate((Date) getValue(0));
			}
			
			private Date getEndDate(){
				return BB2Util.getMonthLastDateMaxTime((Date) getValue(0));
			}

			// The casts assume the part number browser yields a String and the part type combo
			// yields a String. Any other value type fails here with a ClassCastException.
			private String getPartNumber(){
				return (String) getValue(1);
			}
			
			private String getPartType(){
				return (String) getValue(2);
			}
			
			@Override
			public ListUIInfoPane getInfoPane() {
				// The eight labels pair by position with the eight property names read from each
				// total record. The same order is repeated in the PDF table and the XLS columns
				// below, so a new amount must be added in all three places.
				return new AbstractListUIInfoPane(new String[]{
						WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.StartQaAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.EndQaAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.StartWipAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.EndWipAmount")},
						new String[]{"startAmount", "inAmount", "outAmount", "endAmount", "startQaAmount", "endQaAmount", "startWipAmount", "endWipAmount"},
						null, 2);
			}
			
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				// Uses the same four filters as queryFromServer and getTotalCount, so the totals
				// match the listed rows.
				return WarehouseServerActionManager.getInstance().findInventoryMonthReportTotal(getStartDate(), getEndDate(), getPartNumber(), getPartType());
			}
			
			@Override
			protected boolean hasInfoPane() {
				return true;
			}
			
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findInventoryMonthReport(getStartDate(), getEndDate(), getPartNumber(), getPartType(), firstIndex, length);
			}
			
			public synchronized int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getInventoryMonthReportCount(getStartDate(), getEndDate(), getPartNumber(), getPartType());
			}
			
			public String getHeaderTitle() {
				// The localized title is followed by the year and month of the start date.
				// getPageEvent uses this title as the PDF page header.
				return WareHouseUtil.getString("InventoryMonthReport.InventoryMonthReportTitle") + BB2Util.getYearMonthLocalString(getStartDate());
			}
			
			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				return new PrintPageEvents(getHeaderTitle(), true){
					
					// Runs after the base page event has drawn its part. It builds an 8-column
					// table, so the eight centred labels fill one header row and each total record
					// fills exactly one right-aligned value row. Only the end amount carries the
					// company currency, prefixed with a space.
					public void onEndPage(PdfWriter writer, Document document){
						super.onEndPage(writer, document);
						PdfPTable table = new PdfPTable(8);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.StartQaAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.EndQaAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.StartWipAmount")), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								WareHouseUtil.getString("InventoryMonthReportSearchPane.EndWipAmount")), PrintConstant.TITLE_FONT_8));
						Collection<InventoryMonthReport> result = (Collection) getPrintTotalData();
						// A null or empty totals collection leaves the table with its header row
						// only.
						if(result != null && result.size() > 0){
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);								
							for(InventoryMonthReport total : result){
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getStartAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getInAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getOutAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(CompanySettingServerActionManager.getInstance().getCompanyCurrency() 
										+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getEndAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getStartQaAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getEndQaAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getStartWipAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getEndWipAmount()), PrintConstant.VALUE_FONT_8));
							}
						}
						// Rows 0 to -1 means every row. The y coordinate is the table's top edge,
						// so the table ends 4 points above document.top(), inside the space that
						// getTopMargin reserves.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
					}
				};
			}
			
			// Reserves 12 points for the header row plus 12 for each total record, plus the
			// 4-point gap. With one record, 12 * (1 + 1) = 24, so the margin is the base margin
			// plus 28. With no records, only 4 is added.
			public int getTopMargin(){
				int row = ((Collection) getPrintTotalData()).size();
				int move = 0;
				if(row != 0){
					move += 12 * (row + 1);
				}
				return super.getTopMargin() + move + 4;
			}
			
			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				Collection result = (Collection) data;
				if(result != null && result.size() > 0){
					int i = 3;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount")), currentRow, i++, sheet);
					i+=2;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount")), currentRow, i++, sheet);
					i+=2;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount")), currentRow, i++, sheet);
					i+=2;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount")), currentRow, i++, sheet);
					i+=2;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.StartQaAmount")), currentRow, i++, sheet);
					i+=1;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.EndQaAmount")), currentRow, i++, sheet);
					i+=1;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.StartWipAmount")), currentRow, i++, sheet);
					i+=1;
					worker.addXLSCell(StringUtil.removeLastColon(
							WareHouseUtil.getString("InventoryMonthReportSearchPane.EndWipAmount")), currentRow, i++, sheet);
					currentRow++;
					for(Iterator it = result.iterator();it.hasNext();){
						InventoryMonthReport total = (InventoryMonthReport) it.next();
						i = 3;
						worker.addXLSCell(total.getStartAmount(), currentRow, i++, sheet);
						i+=2;
						worker.addXLSCell(total.getInAmount(), currentRow, i++, sheet);
						i+=2;
						worker.addXLSCell(total.getOutAmount(), currentRow, i++, sheet);
						i+=2;
						// Unlike the other amounts, the end amount is written as text, with the
						// currency and a two-decimal number, just as in the PDF.
						worker.addXLSCell(CompanySettingServerActionManager.getInstance().getCompanyCurrency() 
								+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getEndAmount()), currentRow, i++, sheet);
						i+=2;
						worker.addXLSCell(total.getStartQaAmount(), currentRow, i++, sheet);
						i+=1;
						worker.addXLSCell(total.getEndQaAmount(), currentRow, i++, sheet);
						i+=1;
						worker.addXLSCell(total.getStartWipAmount(), currentRow, i++, sheet);
						i+=1;
						worker.addXLSCell(total.getEndWipAmount(), currentRow, i++, sheet);
						currentRow++;
					}
				}
				return currentRow;
			}
		};
		return ui;
	}
	
}
