/*
 * Defines an abstract list UI for inventory results of type InventoryNotUsedInMonthsResult. It
 * sets the table columns, attaches a totals pane, and prints the average-cost and standard-cost
 * totals both as a one-row PDF table above each page's top margin and as one row in the XLS
 * export.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryNotUsedInMonthsResult;
import bb.common.InventoryNotUsedTotal;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class InventoryNotUsedListUI extends AbstractListUI {
	
	public InventoryNotUsedListUI(){
		super(false);
	}
	
	protected Class getVOClass() {
		return InventoryNotUsedInMonthsResult.class;
	}
	
	public ListUIInfoPane getInfoPane(){
		return new InventortyNotUsedTotalTablePane(this);
	}
	
	protected boolean hasInfoPane() {
		return true;
	}
    
	/**
	 * Each entry maps a property key of the row node to a localized header and a renderer. The
	 * list order is the column order. The cost columns use the cost renderers, and the date
	 * columns use DateRenderer.
	 */
	public static ArrayList<ElementAttribute> initAPAgingTableAttributes(){
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.part", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.Part"), false, new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.rev", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.Rev"), false, new RevRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.dwg", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.DWG"), false, new DwgRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.bill", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.BOM"), false, new BOMRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.EngineeringDescription"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.OnHand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.locate", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.Location"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", 
				WareHouseUtil.getString("InventoryNotUsedInMonthsResult.AvgCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.stdCost", 
				WareHouseUtil.getString("InventoryNotUsedInMonthsResult.StdCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extAvgCost", 
				WareHouseUtil.getString("InventoryNotUsedInMonthsResult.ExtdAvgCost"), false, new CostNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extStdCost", 
				WareHouseUtil.getString("InventoryNotUsedInMonthsResult.ExtdStdCost"), false, new CostNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastInDate", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.LastIn"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastOutDate", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.LastOut"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastUsedDate", 
				PurchasingUtil.getString("InventoryNotUsedInMonthsResul.LastUsed"), false, new DateRenderer()));
		return attributes;
	}
	
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // The attributes are registered for BB2Node elements before initExtendColumn runs on the
        // finished table.
        table.registerElementClassAttributes(BB2Node.class, initAPAgingTableAttributes());
        table.initExtendColumn();
        return table;    
    }
    
	public PrintPageEvents getPageEvent() throws Exception {
		return new PrintPageEvents(getHeaderTitle(), true){
			
			// Draws one right-aligned row of three cells: the label with its trailing colon
			// removed, then the average and standard cost totals. Each total is formatted with
			// controlled decimals and passed through PermissionPanel.getCost before it is drawn.
			// As in other reports, the table ends 4 points above document.top().
			public void onEndPage(PdfWriter writer, Document document){
				super.onEndPage(writer, document);
				PdfPTable table = new PdfPTable(3);
				table.setTotalWidth(document.right() - document.left());
				table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
						WareHouseUtil.getString("InventortyNotUsedTotalTablePane.Total")), PrintConstant.TITLE_FONT_8));
				// The print total data is expected to be a single InventoryNotUsedTotal, not a
				// collection.
				InventoryNotUsedTotal result = (InventoryNotUsedTotal) getPrintTotalData();
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getTotalAvgCost())), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getTotalStdCost())), PrintConstant.VALUE_FONT_8));
				table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
			}
		};
	}
	
	public int getTopMargin(){
		// The row count is fixed at 1, so move is always 12 * (1 + 1) = 24, and the margin is the
		// base margin plus 28.
		int row = 1;
		int move = 0;
		if(row != 0){
			move += 12 * (row + 1);
		}
		return super.getTopMargin() + move + 4;
	}
	
	@Override
	public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
		// Writes a single row: the label in column 6, the average cost total in column 9 and the
		// standard cost total in column 10. It returns currentRow + 1 as the next free row.
		InventoryNotUsedTotal result = (InventoryNotUsedTotal) data;
		int i = 6;
		worker.addXLSCell(StringUtil.removeLastColon(
				WareHouseUtil.getString("InventortyNotUsedTotalTablePane.Total")), currentRow, i, sheet);
		i+=3;
		worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getTotalAvgCost())), currentRow, i, sheet);
		i++;
		// The standard cost, like the average cost and the PDF, uses
		// getNumberStringControlledDecimal.
		worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getTotalStdCost())), currentRow, i, sheet);
		currentRow++;
		return currentRow;
	}
	
}
