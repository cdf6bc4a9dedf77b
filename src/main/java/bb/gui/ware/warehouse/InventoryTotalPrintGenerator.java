/*
 * Builds the PDF body of the inventory totals report from the totals held by an InventoryTotalUI.
 * The constructor reads the standard-cost choice once from the setting pane, and that choice fixes
 * the table at two or three columns. addItemTable then reads ten totals from the UI's result, in
 * order. It formats each total to two digits, passes it through PermissionPanel.getCost, and adds
 * a left-aligned label cell followed by one or two right-aligned amount cells. The remaining
 * overrides keep the template's custom info, pick page events from the template's rotation and fix
 * the top margin.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class InventoryTotalPrintGenerator extends TemplateGenerator{
	/**
	 * Source of every printed amount: addItemTable reads ui.result. If setVO has never received a
	 * non-null result, the first getter call throws NullPointerException.
	 */
	private InventoryTotalUI ui = null;
	/**
	 * Copy of the pane's yes/no value taken when the generator is built. Changing the combo
	 * afterwards does not affect a generator that already exists.
	 */
	boolean printStdCost;
	/**
	 * Header cells use columnFont; every row label and every amount uses valueFont.
	 */
	Font columnFont = PrintConstant.TITLE_FONT_8;
	Font valueFont = PrintConstant.VALUE_FONT_8;
	InventoryTotalPrintSettingPane settingPane = null;
	public InventoryTotalPrintGenerator(InventoryTotalUI ui,InventoryTotalPrintSettingPane settingPane) {
		this.ui = ui;
		this.settingPane = settingPane;
		// settingPane must be non-null here. InventoryTotalUI creates it in getConcretSettingPane,
		// so that call has to come before getConcretGenerator.
		printStdCost = settingPane.cbPrintStdCost.getValue();
	}
	@Override
	protected void addItemTable(Document document) throws Exception {
		// The column count must equal the cells added per row: 2 when only average cost is
		// printed, 3 with standard cost. PdfPTable wraps after that many cells, so one missing or
		// extra cell would shift every later amount into the wrong column.
		PdfPTable table = null;
		if(printStdCost){
			table = new PdfPTable(3);
		}else{
			table = new PdfPTable(2);
		}
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		
		// One header cell object is reused for all headers. PdfPTable.addCell copies the cell it
		// is given, so changing the phrase afterwards leaves the header cells already added
		// unchanged.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		//head
		cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.InventoryTotal's"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.AvgCost"), columnFont));
		table.addCell(cell);
		if(printStdCost){
			cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.StdCost"), columnFont));
			table.addCell(cell);
		}
		// tableCell is reused for every body cell, and its alignment carries over between
		// additions. That is why each row sets it to left for the label and back to right for the
		// amounts.
		PdfPCell tableCell = new PdfPCell();
		// Each body cell covers exactly one column, so every label and its amounts stay under the
		// matching headers.
		tableCell.setColspan(1);
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		//I.Total in warehouse on hand by total average cost
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.InventoryTotalinWarehouseOnHandbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		// Each amount follows the same path: the BigDecimal from result is formatted with two
		// digits, then given to PermissionPanel.getCost, and the string it returns is what is
		// printed.
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInWareHouseByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInWareHouseByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//II.Total in WIP by total average cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.TotalinWIPbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInWipByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInWipByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//III.Total in QA by total average cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.TotalinQAbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInQaByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInQaByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//IV.Total on loan by total average cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.TotalOnLoanbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalOnloanByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalOnloanByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//V.Total on consignment by total average cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		// The consignment row appears only in the printout. setVO builds no such row on screen, so
		// the PDF has ten body rows where the screen table has nine.
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.TotalOnConsignmentbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalOnconsignmentByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalOnconsignmentByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//VI.Total in.shipping but not in AR.by Avg cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		// From this row on, the print order matches the screen rows 4 to 8 built in setVO.
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.TotalinShippingbyAvgCostnotinAR"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInShippingNotArByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getTotalInShippingNotArByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//VII.On order by cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.OnOrderbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getOnorderByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getOnorderByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//VIII.On DEMAND by cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.OnDemandbyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getOndemandByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getOndemandByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//IX.MIN QTY by cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		// The min and max quantity rows keep the same shape: in the three-column layout each row
		// still gets both an average and a standard amount.
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.MinQtybyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getMinQtyByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getMinQtyByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		//X.MAX QTY by cost
		tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InventoryTotalUI.MaxQtybyCost"), valueFont));
		table.addCell(tableCell);
		tableCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getMaxQtyByAvgCost())), valueFont));
		table.addCell(tableCell);
		if(printStdCost){
			tableCell.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(ui.result.getMaxQtyByStdCost())), valueFont));
			table.addCell(tableCell);
		}
		// The finished table is added in one call, after every header and body cell has been
		// placed.
		document.add(table);
	}
	@Override
	protected void addCustomInfo(PdfWriter writer,Document document) throws Exception {
		// Delegates unchanged, so the report gets only the template's own custom info.
		super.addCustomInfo(writer, document);
	}
	@Override
	protected PdfPageEventHelper getPageEvent() {
		// Page events follow the template's shouldRotate result, with false passed as the second
		// flag.
		return new PrintPageEvents(shouldRotate(), false);
	}
	@Override
	public int getMarinTop() {
		// Returns a fixed top margin of 100, whatever the settings or rotation.
		return 100;
	}
	
}
