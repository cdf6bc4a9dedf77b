/*
 * Builds a stock-transaction report for one part in two forms: an Excel sheet in addXLSData and a
 * PDF body in addCustomInfo. The constructor reads the StockTransactionVO held by the setting
 * pane. It then fetches five result collections (PO receivers, WO receivers, SO shippers, WO
 * shippers and adjustments) from WarehouseServerActionManager once, so both outputs draw on the
 * same rows. Each output writes the part header, then the inventory figures, then one titled table
 * per non-empty collection. Each table's columns come from an XML definition loaded into a
 * HyperElementTable. If a fetch throws, that collection and the ones after it stay null, and their
 * sections are skipped.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Helpers called here but not defined here, such as addXLSCell, addHeadCell, addValueCell,
 * getFont8 and getPhraseFromText, come from TemplateGenerator or its ancestors.
 */
public class StockTransactionUIPrintGenerator extends TemplateGenerator{
	/**
	 * Kept so the constructor can read the report parameters from the pane's data.
	 */
	StockTransactionUIPrintSettingPane settingPane;
	StockTransactionVO vo;
	/**
	 * Filled only by the constructor. If a server call throws, the collection for that call and
	 * every collection fetched after it stay null.
	 */
	Collection pOReceiverResults;
	Collection  wOReceiverResults;
	Collection  sOShipperResults;
	Collection  wOShipperResults;
	Collection  adjustmentResults;
	/**
	 * The pane's data must already be a StockTransactionVO with a non-null part key, as
	 * checkInputAndGetData in the setting pane assigns; otherwise the cast or
	 * getPartPk().getPartNumber() throws here.
	 */
	public StockTransactionUIPrintGenerator(StockTransactionUIPrintSettingPane settingPane) {
		this.settingPane=settingPane;
		vo=(StockTransactionVO)settingPane.getData();
    	try {
			// All five queries take the same date range and part key, and pass 0 and
			// Integer.MAX_VALUE as their last two arguments, the widest int range available.
			pOReceiverResults=WarehouseServerActionManager.getInstance().findStockTransactionPOReceiverResults(vo.getFrom(), vo.getTo(),vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),0,Integer.MAX_VALUE);
			wOReceiverResults=WarehouseServerActionManager.getInstance().findStockTransactionWOReceiverResults(vo.getFrom(), vo.getTo(),vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),0,Integer.MAX_VALUE);
			sOShipperResults=WarehouseServerActionManager.getInstance().findStockTransactionSOShipperResults(vo.getFrom(), vo.getTo(),vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),0,Integer.MAX_VALUE);
			wOShipperResults=WarehouseServerActionManager.getInstance().findStockTransactionWOShipperResults(vo.getFrom(), vo.getTo(),vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),0,Integer.MAX_VALUE);
			adjustmentResults=WarehouseServerActionManager.getInstance().findStockTransactionAdjustmentResults(vo.getFrom(), vo.getTo(),vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),0,Integer.MAX_VALUE);
		} catch (ServerActionException e) {
			// The failure is only printed, so construction still succeeds. The null checks in both
			// output methods are what keep the unfetched sections out of the report.
			e.printStackTrace();
		}
	}
	/**
	 * Creates a sheet named after the part number at index 0, so it becomes the first sheet of the
	 * workbook. Cursor i is the current row, and every block is placed relative to it.
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet excelSheet = workbook.createSheet(
				vo.getPartPk().getPartNumber(), 0);
		// Rows 0 to 2 stay empty. Part labels go in row 3 and their values in row 4; inventory
		// labels go in row 5 and their values in row 6.
		int i = 3;
		// table head
		addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartUIGeneralPane.PartNumber"), getFont8());
		addXLSCell(excelSheet, 1, i, EngineeringUtil.getString("PartUIGeneralPane.PartType"), getFont8());
		addXLSCell(excelSheet, 2, i, EngineeringUtil.getString("PartUIGeneralPane.Has_BOM"), getFont8());
		addXLSCell(excelSheet, 3, i, EngineeringUtil.getString("PartUIGeneralPane.Revision"), getFont8());
		addXLSCell(excelSheet, 4, i, EngineeringUtil.getString("PartUIGeneralPane.Hold"), getFont8());
		addXLSCell(excelSheet, 5, i, EngineeringUtil.getString("PartUIGeneralPane.Has_Drawing"), getFont8());
		addXLSCell(excelSheet, 6, i, EngineeringUtil.getString("PartUIGeneralPane.Part_Description"), getFont8());

		// table main
		++i;
		addXLSCell(excelSheet, 0, i, vo.getPartPk().getPartNumber(), getFont8());
		addXLSCell(excelSheet, 1, i, vo.getPartPk().getPartType(), getFont8());
		addXLSCell(excelSheet, 2, i, vo.getPartInfo().getBill(), getFont8());
		addXLSCell(excelSheet, 3, i, vo.getPartInfo().getRev(), getFont8());
		addXLSCell(excelSheet, 4, i, vo.getPartInfo().getHold(), getFont8());
		addXLSCell(excelSheet, 5, i, vo.getPartInfo().getDwg(), getFont8());
		addXLSCell(excelSheet, 6, i, vo.getPartInfo().getDescription(), getFont8());

		i++;
		addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.OnHand"), getFont8());
		addXLSCell(excelSheet, 1, i, EngineeringUtil.getString("PartInventoryPane.InWIp"), getFont8());
		addXLSCell(excelSheet, 2, i, EngineeringUtil.getString("PartInventoryPane.OnDemand"), getFont8());
		addXLSCell(excelSheet, 3, i, EngineeringUtil.getString("PartInventoryPane.OnOrder"), getFont8());
		addXLSCell(excelSheet, 4, i,  EngineeringUtil.getString("PartInventoryPane.Min_Qty"), getFont8());
		addXLSCell(excelSheet, 5, i,  EngineeringUtil.getString("PartInventoryPane.Max_Qty"), getFont8());
		addXLSCell(excelSheet, 6, i,  EngineeringUtil.getString("PartInventoryPane.Lead_Time"), getFont8());
		addXLSCell(excelSheet, 7, i,  EngineeringUtil.getString("PartInventoryPane.Qtr_Usage"), getFont8());
		addXLSCell(excelSheet, 8, i,  EngineeringUtil.getString("PartInventoryPane.Yr_Usage"), getFont8());
		
		
		i++;
		// Inventory figures are passed to addXLSCell as the part info returns them, without the
		// two-digit formatting that the PDF output applies.
		addXLSCell(excelSheet, 0, i, vo.getPartInfo().getOnhand(), getFont8());
		addXLSCell(excelSheet, 1, i, vo.getPartInfo().getInWip(), getFont8());
		addXLSCell(excelSheet, 2, i, vo.getPartInfo().getOndemand(), getFont8());
		addXLSCell(excelSheet, 3, i, vo.getPartInfo().getOnorder(), getFont8());
		addXLSCell(excelSheet, 4, i, vo.getPartInfo().getMinQty(), getFont8());
		addXLSCell(excelSheet, 5, i, vo.getPartInfo().getMaxQty(), getFont8());
		addXLSCell(excelSheet, 6, i, vo.getPartInfo().getLendTime(), getFont8());
		addXLSCell(excelSheet, 7, i, vo.getPartInfo().getQtrUsage(), getFont8());
		addXLSCell(excelSheet, 8, i, vo.getPartInfo().getYUsage(), getFont8());
		
		// Each section is preceded by two rows of spacing, even when it is skipped. For example,
		// with 3 PO rows the PO title goes in row 8, the table starts in row 9, i becomes 12, and
		// the WO title lands in row 14. With no PO rows, the WO title lands in row 10.
		i+=2;
		// A section is written only when its collection is non-null and non-empty. Otherwise only
		// the spacing above moves the cursor.
		if(pOReceiverResults!=null&&pOReceiverResults.size()>0){
			addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.ReceiverRecordsFromPORMA"), getFontBold8());
			// The XML resource defines the columns the table shows. installTableData loads the
			// rows before XlsPrintUtil copies the table into the sheet, starting at column 1, one
			// column right of the title.
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionPOReceiverResult.xml");
			resash20DetailResultTable.installTableData(pOReceiverResults);
			++i;
			// The cursor is then moved to the last row this table writes, so the next section
			// starts below the table and does not overlap it.
			XlsPrintUtil.addTableToSheet(excelSheet, 1, i, resash20DetailResultTable, true, this);
			i += pOReceiverResults.size();
		}
		
		i+=2;
		// Same layout as the PO section, using the WO receiver column definition.
		if(wOReceiverResults!=null&&wOReceiverResults.size()>0){
			addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.ReceiverRecordsFromWO"), getFontBold8());
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionWOReceiverResult.xml");
			resash20DetailResultTable.installTableData(wOReceiverResults);
			++i;
			XlsPrintUtil.addTableToSheet(excelSheet, 1, i, resash20DetailResultTable, true, this);
			i += wOReceiverResults.size();
		}
		
		i+=2;
		// Same layout, using the SO shipper column definition.
		if(sOShipperResults!=null&&sOShipperResults.size()>0){
			addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.ShipperRecordsToSO"), getFontBold8());
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionSOShipperResult.xml");
			resash20DetailResultTable.installTableData(sOShipperResults);
			++i;
			XlsPrintUtil.addTableToSheet(excelSheet, 1, i, resash20DetailResultTable, true, this);
			i += sOShipperResults.size();
		}
		
		i+=2;
		// Same layout, using the WO shipper column definition.
		if(wOShipperResults!=null&&wOShipperResults.size()>0){
			addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.ShipperRecordsToWO"), getFontBold8());
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionWOShipperResult.xml");
			resash20DetailResultTable.installTableData(wOShipperResults);
			++i; 
			XlsPrintUtil.addTableToSheet(excelSheet, 1, i, resash20DetailResultTable, true, this);
			i += wOShipperResults.size();
		}
		
		i+=2;
		// Last section. Its cursor update keeps the pattern uniform, though nothing is written
		// after it.
		if(adjustmentResults!=null&&adjustmentResults.size()>0){
			addXLSCell(excelSheet, 0, i, EngineeringUtil.getString("PartInventoryPane.InventoryAdjustmentRecords"), getFontBold8());
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionAdjustmentResult.xml");
			resash20DetailResultTable.installTableData(adjustmentResults);
			++i; 
			XlsPrintUtil.addTableToSheet(excelSheet, 1, i, resash20DetailResultTable, true, this);
			i += adjustmentResults.size();
		}
	}
	
	/**
	 * PDF counterpart of addXLSData, writing the same blocks in the same order. No row cursor is
	 * needed because each element added to the iText Document flows after the previous one.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		
		// The seven headers fill the first row and the seven values the second, because PdfPTable
		// wraps cells row by row. The cell count must stay a multiple of 7 to keep whole rows.
		PdfPTable tableHead = new PdfPTable(7);
		tableHead.setWidthPercentage(100);
		tableHead.setSpacingAfter(10);
		// The relative widths sum to 91 and are scaled to the full width, so the description
		// column gets 50/91, about 55 percent of the line.
		tableHead.setWidths(new int[]{10,5,5,8,5,8,50});
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.PartNumber"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.PartType"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.Has_BOM"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.Revision"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.Hold"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.Has_Drawing"));
		addHeadCell(tableHead,EngineeringUtil.getString("PartUIGeneralPane.Part_Description"));
		
		
		addValueCell(tableHead, vo.getPartPk().getPartNumber(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartPk().getPartType(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartInfo().getBill(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartInfo().getRev(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartInfo().getHold(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartInfo().getDwg(), PdfPCell.ALIGN_CENTER);
		addValueCell(tableHead, vo.getPartInfo().getDescription(), PdfPCell.ALIGN_LEFT);
		document.add(tableHead);
		
		// Nine headers followed by nine values make two rows of inventory figures.
		PdfPTable tableMain = new PdfPTable(9);
		tableMain.setWidthPercentage(100);
		tableMain.setSpacingAfter(10);
		// Nine equal weights give each column one ninth of the width.
		tableMain.setWidths(new int[] { 10, 10, 10, 10, 10, 10, 10, 10,10 });
		
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.OnHand"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.InWIp"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.OnDemand"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.OnOrder"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.Min_Qty"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.Max_Qty"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.Lead_Time"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.Qtr_Usage"));
		addHeadCell(tableMain,EngineeringUtil.getString("PartInventoryPane.Yr_Usage"));
		
		
		// Quantities are formatted by ClientUtil.getNumberStringWithTwoDigits and right-aligned so
		// the figures line up.
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getOnhand()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getInWip()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getOndemand()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getOnorder()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getMinQty()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getMaxQty()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getLendTime()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getQtrUsage()),PdfPCell.ALIGN_RIGHT);
		addValueCell(tableMain, ClientUtil.getNumberStringWithTwoDigits(vo.getPartInfo().getYUsage()),PdfPCell.ALIGN_RIGHT);
		
		document.add(tableMain);
		
		
		// A section is added only for a non-null, non-empty collection, matching the sheet output.
		if(pOReceiverResults!=null&&pOReceiverResults.size()>0){
			// A one-column, full-width table acts as a centered title bar above the data table.
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setWidthPercentage(100);
			PdfPCell titleCell = new PdfPCell(getPhraseFromText(EngineeringUtil.getString("PartInventoryPane.ReceiverRecordsFromPORMA"), PrintConstant.COLUMN_FONT));
			titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			titleCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			titleTable.addCell(titleCell);
			document.add(titleTable);
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionPOReceiverResult.xml");
			resash20DetailResultTable.installTableData(pOReceiverResults);
			// ItextTableBuilder turns the HyperElementTable, whose columns come from the XML
			// resource, into a PdfPTable. setPrintBorder(true) is called before getItextTable so
			// that the built table has cell borders.
			ItextTableBuilder resash20DetailTableBuilder = new ItextTableBuilder(
					document, resash20DetailResultTable);
			resash20DetailTableBuilder.setPrintBorder(true);
			PdfPTable resultTablePdf1 = resash20DetailTableBuilder
					.getItextTable();
			document.add(resultTablePdf1);
		}
		
		// Same pattern for WO receivers.
		if(wOReceiverResults!=null&&wOReceiverResults.size()>0){
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setWidthPercentage(100);
			PdfPCell titleCell = new PdfPCell(getPhraseFromText(EngineeringUtil.getString("PartInventoryPane.ReceiverRecordsFromWO"), PrintConstant.COLUMN_FONT));
			titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			titleCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			titleTable.addCell(titleCell);
			document.add(titleTable);
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionWOReceiverResult.xml");
			resash20DetailResultTable.installTableData(wOReceiverResults);
			ItextTableBuilder resash20DetailTableBuilder = new ItextTableBuilder(
					document, resash20DetailResultTable);
			resash20DetailTableBuilder.setPrintBorder(true);
			PdfPTable resultTablePdf1 = resash20DetailTableBuilder
					.getItextTable();
			document.add(resultTablePdf1);
		}
		
		// Same pattern for SO shippers.
		if(sOShipperResults!=null&&sOShipperResults.size()>0){
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setWidthPercentage(100);
			PdfPCell titleCell = new PdfPCell(getPhraseFromText(EngineeringUtil.getString("PartInventoryPane.ShipperRecordsToSO"), PrintConstant.COLUMN_FONT));
			titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			titleCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			titleTable.addCell(titleCell);
			document.add(titleTable);
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionSOShipperResult.xml");
			resash20DetailResultTable.installTableData(sOShipperResults);
			ItextTableBuilder resash20DetailTableBuilder = new ItextTableBuilder(
					document, resash20DetailResultTable);
			resash20DetailTableBuilder.setPrintBorder(true);
			PdfPTable resultTablePdf1 = resash20DetailTableBuilder
					.getItextTable();
			document.add(resultTablePdf1);
		}
		
		// Same pattern for WO shippers.
		if(wOShipperResults!=null&&wOShipperResults.size()>0){
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setWidthPercentage(100);
			PdfPCell titleCell = new PdfPCell(getPhraseFromText(EngineeringUtil.getString("PartInventoryPane.ShipperRecordsToWO"), PrintConstant.COLUMN_FONT));
			titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			titleCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			titleTable.addCell(titleCell);
			document.add(titleTable);
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionWOShipperResult.xml");
			resash20DetailResultTable.installTableData(wOShipperResults);
			ItextTableBuilder resash20DetailTableBuilder = new ItextTableBuilder(
					document, resash20DetailResultTable);
			resash20DetailTableBuilder.setPrintBorder(true);
			PdfPTable resultTablePdf1 = resash20DetailTableBuilder
					.getItextTable();
			document.add(resultTablePdf1);
		}
		
		// Same pattern for inventory adjustments, the final section.
		if(adjustmentResults!=null&&adjustmentResults.size()>0){
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setWidthPercentage(100);
			PdfPCell titleCell = new PdfPCell(getPhraseFromText(EngineeringUtil.getString("PartInventoryPane.InventoryAdjustmentRecords"), PrintConstant.COLUMN_FONT));
			titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			titleCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			titleTable.addCell(titleCell);
			document.add(titleTable);
			HyperElementTable resash20DetailResultTable = new HyperElementTable(
					"/bb/gui/conf/resource/StockTransactionAdjustmentResult.xml");
			resash20DetailResultTable.installTableData(adjustmentResults);
			ItextTableBuilder resash20DetailTableBuilder = new ItextTableBuilder(
					document, resash20DetailResultTable);
			resash20DetailTableBuilder.setPrintBorder(true);
			PdfPTable resultTablePdf1 = resash20DetailTableBuilder
					.getItextTable();
			document.add(resultTablePdf1);
		}
	}
}
