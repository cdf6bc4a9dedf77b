/*
 * Builds the bill-of-materials cost report in two forms, a PDF through addCustomInfo and a
 * spreadsheet through addXLSData, from the BillDetailCostResult that the setting pane holds. The
 * constructor reads the data, tree depth, leaf flag and currency prefix once, so both outputs use
 * the pane's state from when the generator was created. Each output has the same order: a header
 * row for the top bill, the item tree expanded to the chosen level, an optional flat leaf-usage
 * list fetched from the server, then totals by item and by vendor pricing. Every price and cost
 * string goes through PermissionPanel.getPrice or getCost before it is written.
 */
package bb.gui.eng.bom;

import bb.common.BB2TimeFactory;
import bb.common.BillDetailCostResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BomFilter;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BomCostUIPrintGenerator extends TemplateGenerator{

	/**
	 * Cost result being printed, taken from the pane's data, which
	 * BomCostUIPrintSettingPane.checkInputAndGetData fills before printing.
	 */
	private BillDetailCostResult vo;
	private int level = 1;
	/**
	 * Evaluated once per instance at construction, from the upper-cased company name plus the
	 * localized report label.
	 */
	private String title = ClientContext.getCompany().toUpperCase()+"  "+EngineeringUtil.getString("BomGeneralTabPane.BillOfMaterialByCost");
	/**
	 * Holds the company currency plus a trailing space, so that currency + number keeps a gap
	 * between them; only the totals sections use it, and the header-row prices carry no currency.
	 */
	private String currency="";
	/**
	 * Built only when printLeaf is set, and rebuilt on every call of either output method.
	 */
	private BomLeafTable listTable = null;
	boolean printLeaf = false;
	private BomCostUIPrintSettingPane settingPane = null;
	
	public BomCostUIPrintGenerator(BomCostUIPrintSettingPane settingPane ){
		currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		currency += " ";
		// The cast relies on checkInputAndGetData having stored a BillDetailCostResult as the
		// pane's data.
		vo = (BillDetailCostResult)settingPane.getData();
		level = settingPane.getBomCostLevel();
		// The leaf flag is read once here, while cbPrintLeadTime is read later inside
		// addCustomInfo and is not consulted by addXLSData.
		printLeaf = settingPane.cbPrintLeaf.isSelected();
		this.settingPane = settingPane;
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		p.add(getPhraseFromText(title, PrintConstant.TITLE_FONT));
		document.add(p);
		
		
		// Ten relative column weights (sum 102), with the description taking 35; the header row
		// fills all ten cells.
		PdfPTable table = new PdfPTable(10);
		table.setSpacingAfter(10);
		table.setSpacingBefore(10);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{10,7,4,7,5,4,35,10,10,10});
		
		addParagraphCell(table, new String[]{
				StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.PartNumber")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Revision")),
				StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Hold")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Drawing")),
				StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.PartType")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Unit")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Description")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.ListPrice")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdPrice")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgPrice"))
		}, PrintConstant.COLUMN_FONT,Element.ALIGN_CENTER);
		
		// The value row is split across three addParagraphCell calls only to change alignment: six
		// centred cells, then the left-aligned description, then three right-aligned prices, ten
		// cells in all.
		addParagraphCell(table, new String[]{
				vo.getBillInfo().getPartPk().getPartNumber(),
				vo.getBillInfo().getRevision(),
				vo.getBillInfo().getHold(),
				vo.getBillInfo().getDrawing(),
				vo.getBillInfo().getBillPk().getBillType(),
				vo.getBillInfo().getPartUnit()
		}, PrintConstant.VALUE_FONT,Element.ALIGN_CENTER);
		
		addParagraphCell(table, new String[]{
				vo.getBillInfo().getDescription()
		}, PrintConstant.VALUE_FONT,Element.ALIGN_LEFT);
		String listPrice = PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getBillInfo().getListPrice()));
		String standardCost = PermissionPanel.getCost(ClientUtil.getNumberString(vo.getBillInfo().getStandardCost()));
		String averageCost = PermissionPanel.getCost(ClientUtil.getNumberString(vo.getBillInfo().getAverageCost()));
		addParagraphCell(table, new String[]{
				listPrice, standardCost, averageCost
		}, PrintConstant.VALUE_FONT,Element.ALIGN_RIGHT);
		
		document.add(table);

		
		BomCostTTreeTable ttable = new BomCostTTreeTable();
		// The detection-standard column is always hidden in the PDF tree, and lead time is hidden
		// unless the pane's yes/no box is yes; both lookups are null-checked in case the column is
		// absent.
		if(null!=ttable.getColumnByName("bb2.detectionStandard") ){
			ttable.getColumnByName("bb2.detectionStandard").setVisible(false);
		}
		if( !settingPane.cbPrintLeadTime.getValue() ){
			if (ttable.getColumnByName("bb2.leadTime")!=null)
				ttable.getColumnByName("bb2.leadTime").setVisible(false);
		}
		ttable.setRoot(vo, true);
		// Expands from the first root element down to level using BomFilter; with no root
		// elements, next() throws NoSuchElementException.
		ExpandTreeTableUtil.expandChild(ttable, (BB2Node)ttable.getDataBox().getRootElements().iterator().next(), level, new BomFilter());
		
		// Sixteen print weights, one per printed tree column, with the description-like 30 as the
		// widest.
		float[] widths = { 13, 4, 4, 4, 4, 4, 4, 3, 3, 30, 6, 6, 6, 6,
				6, 6 };
		ItextTableBuilder.setPrintWidth(ttable, widths);
		// Anonymous builder that only swaps in the PrintConstant _8 fonts so the many tree columns
		// fit.
		ItextTableBuilder builder = new ItextTableBuilder(document, ttable) {
			
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}
			
			@Override
			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}
		};
		
		PdfPTable pdfTable = builder.getItextTable();
		document.add(pdfTable);
		
		
		if (printLeaf){
			// Leaf list: detection standard hidden without a null check, sort order copied from
			// the UI's own list table, and rows fetched from the server for this bill's key.
			listTable = new BomLeafTable(
					BomLeafTable.getColumnDefination(true));
			listTable.getColumnByName("bb2.detectionStandard").setVisible(false);
			listTable.copyOrderBy(settingPane.ui.listTable);
			float[] leafWidths = null;
			// Eighteen weights, applied to the built PdfPTable after getItextTable and so
			// replacing whatever widths the builder set.
			leafWidths = new float[]{ 8, 5, 6.5f, 4.5f, 4, 6, 5, 6, 3, 3, 3, 3, 6,18,4,5,5,5};
			listTable.installTableData(EngServerActionManager.getInstance()
					.getBillItemUsageResultsWitCost(
							vo.getBillInfo().getBillPk()));
			
			ItextTableBuilder listBbuilder = new ItextTableBuilder(document,listTable){
				
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT_8;
				}
				
				@Override
				public Font getColumnFont() {
					return PrintConstant.TITLE_FONT_8;
				}
			};
			listBbuilder.setPrintBorder(true);
			PdfPTable listPdfTable = listBbuilder.getItextTable();
			listPdfTable.setWidths(leafWidths);
			listPdfTable.setSpacingBefore(10);
			document.add(listPdfTable);	
		}
		
		// One-cell centred heading row that introduces the totals-by-items block.
		table = new PdfPTable(1);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		table.setWidthPercentage(100);
		table.addCell(getPhraseFromText(StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyTotalItems")), PrintConstant.COLUMN_FONT));
		document.add(table);
		
		table = new PdfPTable(3);
		table.setWidthPercentage(100);
		addParagraphCell(table, new String[]{
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.TotalListPrice")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdCost")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgCost")),
		}, PrintConstant.COLUMN_FONT,Element.ALIGN_CENTER);
		
		// The totals reuse the header variables, now with the currency prefix, e.g. "USD " +
		// "12.50" gives "USD 12.50" before the permission filter.
		listPrice = PermissionPanel.getPrice(currency  + ClientUtil.getNumberString(vo.getListCost()));
		standardCost  = PermissionPanel.getCost(currency  + ClientUtil.getNumberString(vo.getStandardCost()));
		averageCost  = PermissionPanel.getCost(currency  + ClientUtil.getNumberString(vo.getAverageCost()));
		addParagraphCell(table, new String[]{
				listPrice, standardCost, averageCost
		}, PrintConstant.VALUE_FONT,Element.ALIGN_RIGHT);
		
		table.setSpacingAfter(10);
		document.add(table);
		
		
		table = new PdfPTable(1);
		table.setWidthPercentage(100);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(getPhraseFromText(StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing")), PrintConstant.COLUMN_FONT));
		document.add(table);
		
		// Four columns: the missing-item count is formatted without currency, and the three vendor
		// costs carry it.
		table = new PdfPTable(4);
		table.setWidthPercentage(100);
		addParagraphCell(table, new String[]{
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.MissingItems")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.LowestCost")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AverageCost")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.HighestCost"))
		}, PrintConstant.COLUMN_FONT,Element.ALIGN_CENTER);
		
		String lowestCost = PermissionPanel.getCost(currency  + ClientUtil.getNumberString(vo.getVendorLowestCost()));
		String vendorAverageCost = PermissionPanel.getCost(currency  + ClientUtil.getNumberString(vo.getVendorAverageCost()));
		String vendorHighestCost = PermissionPanel.getCost(currency  + ClientUtil.getNumberString(vo.getVendorHighestCost()));
		addParagraphCell(table, new String[]{
				ClientUtil.getNumberString(vo.getMissingItems()), lowestCost, vendorAverageCost, vendorHighestCost,
		}, PrintConstant.VALUE_FONT,Element.ALIGN_RIGHT);
		document.add(table);
		
	}
	
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the bill's part number and placed first in the workbook.
		WritableSheet sheet = workbook.createSheet(vo.getBillInfo().getPartPk().getPartNumber(), 0);
		// Fourteen widths for columns 0 to 13.
		int [] width = {15,15,15,15,7,8,30,7,8,15,30,8,8,8};
		for(int i = 0; i < width.length; i++){
			sheet.setColumnView(i, width[i]);
		}
		
		// Layout: print date at column 6 of row 0, title at column 3 of row 1, row 2 left blank,
		// headings on row 3 and values on row 4.
		Label label = new Label(6, 0,EngineeringUtil.getString("BomGeneralTabPane.PrintDate") + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()),getFont8());
		sheet.addCell(label);
		label = new Label(3, 1,title,getFont8());
		sheet.addCell(label);
		int row = 3;
		addXLSCell(sheet, 0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.PartNumber")),getFont8());
		addXLSCell(sheet, 1, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Revision")),getFont8());
		addXLSCell(sheet, 2, row, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Hold")),getFont8());
		addXLSCell(sheet, 3, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Drawing")),getFont8());
		addXLSCell(sheet, 4, row, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.PartType")),getFont8());
		addXLSCell(sheet, 5, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Unit")),getFont8());
		addXLSCell(sheet, 6, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.Description")),getFont8());
		addXLSCell(sheet, 7, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.ListPrice")),getFont8());
		addXLSCell(sheet, 8, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdPrice")),getFont8());
		addXLSCell(sheet, 9, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgPrice")),getFont8());
		
		row++;
		addXLSCell(sheet, 0, row, vo.getBillInfo().getPartPk().getPartNumber(),getFont8());
		addXLSCell(sheet, 1, row, vo.getBillInfo().getRevision(),getFont8());
		addXLSCell(sheet, 2, row, vo.getBillInfo().getHold(),getFont8());
		addXLSCell(sheet, 3, row, vo.getBillInfo().getDrawing(),getFont8());
		addXLSCell(sheet, 4, row, vo.getBillInfo().getBillPk().getBillType(),getFont8());
		addXLSCell(sheet, 5, row, vo.getBillInfo().getPartUnit(),getFont8());
		addXLSCell(sheet, 6, row, vo.getBillInfo().getDescription(),getFont8());
		String listPrice = PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getBillInfo().getListPrice()));
		String standardCost = PermissionPanel.getCost(ClientUtil.getNumberString(vo.getBillInfo().getStandardCost()));
		String averageCost = PermissionPanel.getCost(ClientUtil.getNumberString(vo.getBillInfo().getAverageCost()));
		// Only the three prices use the number cell format; every other header value uses the
		// 8-point font.
		addXLSCell(sheet, 7, row, listPrice,getNumberCellFormat());
		addXLSCell(sheet, 8, row, standardCost,getNumberCellFormat());
		addXLSCell(sheet, 9, row, averageCost,getNumberCellFormat());
		// Leaves row 5 blank, so row becomes 6.
		row += 2;

		
		// Unlike the PDF, no tree columns are hidden here, so lead time and detection standard
		// appear whatever the pane says.
		BomCostTTreeTable table = new BomCostTTreeTable();
		table.setRoot(vo, true);
		ExpandTreeTableUtil.expandChild(table, (BB2Node)table.getDataBox().getRootElements().iterator().next(), level, new BomFilter());
		
		label = new Label(3, row,StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.PartItemsOfBom")));		
		sheet.addCell(label);
		// The label goes on row 6 and the tree starts at the fixed row 7, which holds only because
		// row is always 6 at this point; the return value is the next free row.
		row = XlsPrintUtil.addTreeTableToSheet(sheet, 7, table, level);
		row += 2;
		
		
		
		
		if (printLeaf){
			// Leaf list without the column hiding or sort copy that the PDF applies;
			// addTableToSheet returns the row after the table.
			listTable = new BomLeafTable(
					BomLeafTable.getColumnDefination(true));
			
			listTable.installTableData(EngServerActionManager.getInstance()
					.getBillItemUsageResultsWitCost(
							vo.getBillInfo().getBillPk()));
			row = XlsPrintUtil.addTableToSheet(sheet, row, listTable, this);
			row += 2;
		}
		
		label = new Label(1, row,StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyTotalItems")));
		sheet.addCell(label);
		row++;
		addXLSCell(sheet, 0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.ListPrice")),getFont8());
		addXLSCell(sheet, 1, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdCost")),getFont8());
		addXLSCell(sheet, 2, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgCost")),getFont8());
		row++;
		listPrice = PermissionPanel.getPrice(currency + ClientUtil.getNumberString(vo.getListCost()));
		standardCost = PermissionPanel.getCost(currency + ClientUtil.getNumberString(vo.getStandardCost()));
		averageCost = PermissionPanel.getCost(currency + ClientUtil.getNumberString(vo.getAverageCost()));
		addXLSCell(sheet, 0, row, listPrice,getFont8());
		addXLSCell(sheet, 1, row, standardCost,getFont8());
		addXLSCell(sheet, 2, row, averageCost,getFont8());
		row += 2;
		
		label = new Label(1, row,StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing")));
		sheet.addCell(label);
		row++;
		addXLSCell(sheet, 0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.MissingItems")),getFont8());
		addXLSCell(sheet, 1, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.LowestCost")),getFont8());
		addXLSCell(sheet, 2, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AverageCost")),getFont8());
		addXLSCell(sheet, 3, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.HighestCost")),getFont8());
		row++;
		// The missing-item count is written as a raw value with the number format, while the costs
		// below are written as currency strings.
		addXLSCell(sheet, 0, row,vo.getMissingItems(),getNumberCellFormat());
		String lowestCost = PermissionPanel.getCost(currency + ClientUtil.getNumberString(vo.getVendorLowestCost()));
		// Despite its name, this holds the vendor average cost and lands under the AverageCost
		// heading.
		String vendorStandardCost = PermissionPanel.getCost(currency + ClientUtil.getNumberString(vo.getVendorAverageCost()));
		String vendorHighestCost = PermissionPanel.getCost(currency + ClientUtil.getNumberString(vo.getVendorHighestCost()));
		addXLSCell(sheet, 1, row, lowestCost,getFont8());
		addXLSCell(sheet, 2, row, vendorStandardCost,getFont8());
		addXLSCell(sheet, 3, row, vendorHighestCost,getFont8());
	}

}
