/*
 * Defines the historical inventory list screen: the table columns bound to HistoricalInventoryVO
 * properties, plus print output that adds a grid of cost totals to PDF pages and XLS exports. Both
 * print paths call parseInfoPaneDataToTotal. For each of nine quantity kinds, keyed 0 to 8, it
 * sums quantity times list price, average cost and standard cost over all records. The PDF footer
 * and the XLS rows then walk the same 0 to 8 keys, and the label for each key must name the same
 * quantity that parseInfoPaneDataToTotal reads for that key.
 */
package bb.gui.ware.inventory;

import bb.common.HistoricalInventoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class HistoricalInventoryListUI extends AbstractListUI {

    @Override
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    @Override
    protected Class getVOClass() {
        return HistoricalInventoryVO.class;
    }

    @Override
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }

    /**
     * Registers the column definitions for BB2Node elements before calling initExtendColumn, so
     * the extension works on the full set of columns.
     */
    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        table.registerElementClassAttributes(BB2Node.class, initHistoricalInventoryListUIAttribute());
        //extend table to shown all columns in screen
        table.initExtendColumn();
        return table;
    }
    
    /**
     * Builds 17 column definitions in a fixed order. Each property name gets the "bb2." prefix and
     * each header text comes from WareHouseUtil. The method is public and static, so it builds the
     * columns without an instance of this screen.
     */
    public static ArrayList<ElementAttribute> initHistoricalInventoryListUIAttribute(){
        String prefix = "bb2.";

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // The part column uses a composite property path naming bb.common.PartPK with partNumber
        // and partType, and PartRenderer draws it.
        att.add(HyperElementTable.createClientProperty(prefix
                + "Object:bb.common.PartPK:partNumber+partType",
                WareHouseUtil.getString("HistoricalInventoryListUI.Part"), false, new PartRenderer())
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "description",
                WareHouseUtil.getString("HistoricalInventoryListUI.description"), false, true)
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "date",
                WareHouseUtil.getString("HistoricalInventoryListUI.Date"), false, new TimeWithoutTimeZoneRenderer())
                );               
        att.add(HyperElementTable.createClientProperty(
                prefix + "lastInDate",
                WareHouseUtil.getString("HistoricalInventoryListUI.LastIn"), false, new DateRenderer())
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "lastOutDate",
                WareHouseUtil.getString("HistoricalInventoryListUI.LastOut"), false, new DateRenderer())
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "onhand",
                WareHouseUtil.getString("HistoricalInventoryListUI.OnHand"), false, new OnHandRenderer())
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "onDemandQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.OnDemand"), false, new OnDemandRenderer())
                );               
        att.add(HyperElementTable.createClientProperty(
                prefix + "onOrderQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.OnOrder"), false, new OnOrderRenderer())
                );       
        // The WIP, SIP, SIT, InTO, on-loan, quality-checking and list-price columns pass no
        // renderer argument, unlike the on-hand, on-demand and on-order columns above.
        att.add(HyperElementTable.createClientProperty(
                prefix + "workInProcessQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.WIP"), false)
                );       
        att.add(HyperElementTable.createClientProperty(
                prefix + "shipInProcessQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.SIP"), false)
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "shipInTransactionQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.SIT"), false)
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "inTOQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.InTO"), false)
                );       
        att.add(HyperElementTable.createClientProperty(
                prefix + "onloanQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.OnLoanQty"), false)
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "inQualityCheckingQty",
                WareHouseUtil.getString("HistoricalInventoryListUI.InQualityCheckingQty"), false)
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "listPrice",
                WareHouseUtil.getString("HistoricalInventoryListUI.ListPrice"), false)
                );       
        // Average cost and standard cost both use ControlledDecimalRenderer, while list price,
        // just above, has no renderer.
        att.add(HyperElementTable.createClientProperty(
                prefix + "averageCost",
                WareHouseUtil.getString("HistoricalInventoryListUI.AverageCost"), false,new ControlledDecimalRenderer())
                );
        att.add(HyperElementTable.createClientProperty(
                prefix + "standardCost",
                WareHouseUtil.getString("HistoricalInventoryListUI.StandardCost"), false,new ControlledDecimalRenderer())
                );       

        return att;
    }
    
    /**
     * Custom pdf print for total area of historical inventory list
     */
    @Override
    public PrintPageEvents getPageEvent() throws Exception {
        // The anonymous subclass keeps the base header behaviour and draws the totals table after
        // it on each page end, so every printed page repeats the same totals.
        PrintPageEvents event = new PrintPageEvents(getHeaderTitle(), true) {
            @Override
            public void onEndPage(PdfWriter writer, Document document) {
                super.onEndPage(writer, document);
                // The totals are recomputed from getPrintTotalData on every page end rather than
                // cached; the cast assumes that data holds HistoricalInventoryVO items.
                Collection<HistoricalInventoryVO> datas = (Collection<HistoricalInventoryVO>) HistoricalInventoryListUI.this.getPrintTotalData();
                Map<Integer, HistoricalTotalElement> totals = parseInfoPaneDataToTotal(datas);
                // Null print data gives a null map, so the page ends with only what the base event
                // wrote.
                if(null == totals){return;}
                // Four columns hold a row label followed by total list price, total average cost
                // and total standard cost. The first header cell is left blank above the label
                // column.
                PdfPTable table = new PdfPTable(4);
                // Spans the table across the page's content width, from document.left() to
                // document.right().
                table.setTotalWidth(document.right() - document.left());
                table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

                // header cell for line 1
                table.addCell(TemplateGenerator
                        .getPhraseFromText("", PrintConstant.TITLE_FONT_8));
                table.addCell(TemplateGenerator.getPhraseFromText(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalListPrice")),
                        PrintConstant.TITLE_FONT_8));
                table.addCell(TemplateGenerator.getPhraseFromText(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalCost")),
                        PrintConstant.TITLE_FONT_8));
                table.addCell(TemplateGenerator.getPhraseFromText(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalStandardCost")),
                        PrintConstant.TITLE_FONT_8));
                
                // right alignment for cell data
                table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                // Builds one row per key 0 to 8. Each row pairs a label with the three sums that
                // parseInfoPaneDataToTotal stored under that key, so both methods must keep the
                // same index-to-quantity order. For example, key 3 is the WIP total in both
                // methods.
                String text = "";
                for (int i = 0; i <= 8; i++) {
                    if(i == 0){
                        text = WareHouseUtil.getString("InventoryTotalTablePane.OnHandTotal");
                    }
                    if(i == 1){
                        text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnDemand");
                    }
                    if(i == 2){
                        text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnOrder");
                    }
                    if(i == 3){
                        text = WareHouseUtil.getString("InventoryTotalTablePane.InWIPTotal");
                    }
                    if(i == 4){
                        text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIP");
                    }
                    if(i == 5){
                        text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIT");
                    }
                    if(i == 6){
                        text = WareHouseUtil.getString("InventoryTotalTablePane.InSTOTotal");
                    }
                    if(i == 7){
                        text = WareHouseUtil.getString("InventoryTotalTablePane.OnLoanTotal");
                    }
                    if(i == 8){
                        text = WareHouseUtil.getString("InventoryTotalTablePane.InQATotal");
                    }
                    table.addCell(TemplateGenerator.getPhraseFromText(
                            StringUtil.removeLastColon(text),
                            PrintConstant.TITLE_FONT_8));          
                    // totals.get(i) is never null here, because the map gets an entry for every
                    // key from 0 to 8 whenever the data is non-null.
                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totals.get(i).getTotalListPrice()), PrintConstant.VALUE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totals.get(i).getTotalAvgCost()), PrintConstant.VALUE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(totals.get(i).getTotalStdCost()), PrintConstant.VALUE_FONT_8));
                }
                // Writes every row: end index -1 means through the last row. The table's bottom
                // edge sits 10 units above document.top(), so the whole table is drawn in the top
                // margin area, above the page content.
                table.writeSelectedRows(0, -1, document.left(), document.top()
                        + table.getTotalHeight() + 10, writer
                        .getDirectContent());
            }
        };
        return event;
    }

    /**
     * This fixed top margin is the space above document.top() in which onEndPage draws the ten-row
     * totals table.
     */
    @Override
    public int getTopMargin() {
        return 230;
    }

    /**
     * Writes the totals to the sheet. The header row goes at currentRow in columns 14 to 16. Each
     * of the nine total rows below it has its label merged across columns 12 and 13 and its three
     * sums in columns 14 to 16. With currentRow 5, the header lands on row 5, the totals on rows 6
     * to 14, and 15 is returned.
     */
    @Override
    public int printTotalXLS(int currentRow,
            WritableSheet sheet, Object data, PrintJobSwingWorker worker)
            throws Exception {
        // The same nine-key totals as the PDF path; the label order in the loop below must match
        // the keys.
        Collection<HistoricalInventoryVO> datas = (Collection<HistoricalInventoryVO>) data;
        Map<Integer, HistoricalTotalElement> totals = parseInfoPaneDataToTotal(datas);
        // Column 14 is the first sum column; the two ++i steps put the other header cells in
        // columns 15 and 16.
        int i = 14;
        worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryTotalTablePane.TotalListPrice")),
                currentRow, i, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryTotalTablePane.TotalCost")),
               currentRow, ++i, sheet);
        worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryTotalTablePane.TotalStandardCost")),
               currentRow, ++i, sheet);
        String text="";
        for (int j = 0; j <= 8; j++) {
            if(j == 0){
                text = WareHouseUtil.getString("InventoryTotalTablePane.OnHandTotal");
            }
            if(j == 1){
                text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnDemand");
            }
            if(j == 2){
                text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnOrder");
            }
            if(j == 3){
                text = WareHouseUtil.getString("InventoryTotalTablePane.InWIPTotal");
            }
            if(j == 4){
                text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIP");
            }
            if(j == 5){
                text = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIT");
            }
            if(j == 6){
                text = WareHouseUtil.getString("InventoryTotalTablePane.InSTOTotal");
            }
            if(j == 7){
                text = WareHouseUtil.getString("InventoryTotalTablePane.OnLoanTotal");
            }
            if(j == 8){
                text = WareHouseUtil.getString("InventoryTotalTablePane.InQATotal");
            }
            // i is reset on every row because the row's steps below move it: i-=2 puts the label
            // in column 12, and i+=2 returns to 14 for the first sum.
            i=14;
            worker.addXLSCell(
                    text,
                    ++currentRow, i-=2, sheet);
            // Merges columns 12 and 13 of the label row so the label can run wider than one cell.
            sheet.mergeCells(i, currentRow, i+1, currentRow);         
            worker.addXLSCell(totals.get(j).getTotalListPrice(), currentRow, i+=2, sheet); 
            worker.addXLSCell(totals.get(j).getTotalAvgCost(), currentRow, ++i, sheet); 
            worker.addXLSCell(totals.get(j).getTotalStdCost(), currentRow, ++i, sheet); 
        }
        // After the loop, currentRow points at the last total row written, so this increment
        // returns the next free row to the caller.
        currentRow++;
        return currentRow;
    }
  
    /**
     * Returns null for null input; otherwise returns a map with keys 0 to 8, one per quantity
     * kind. Each pass goes over every record and adds qty × listPrice, qty × averageCost and qty ×
     * standardCost. For example, on-hand quantities 3 and 2 with list prices 10 and 5 give key 0 a
     * list total of 3×10 + 2×5 = 40. An empty collection gives nine entries that are all zero.
     */
    private Map<Integer, HistoricalTotalElement> parseInfoPaneDataToTotal(Collection<HistoricalInventoryVO> datas){
        if(null == datas){
            return null;
        }
        Map<Integer, HistoricalTotalElement> totalMap = new HashMap<Integer, HistoricalTotalElement>();
        BigDecimal totalListPrice = null;
        BigDecimal totalAvgCost = null;
        BigDecimal totalStdCost = null;
        for (int i = 0; i <= 8; i++) {
            // The sums restart at zero for each quantity kind, so one kind's sums never carry into
            // the next kind.
            totalListPrice = new BigDecimal(0.0);
            totalAvgCost = new BigDecimal(0.0);
            totalStdCost = new BigDecimal(0.0);
            for (HistoricalInventoryVO voitem : datas) {
                // The zero default is always replaced, because i is always between 0 and 8 and
                // each value selects one getter below.
                BigDecimal qty = new BigDecimal(0.0);
                if(i == 0){
                    qty = voitem.getOnhand();
                }
                if(i == 1){
                    qty = voitem.getOnDemandQty();
                }
                if(i == 2){
                    qty = voitem.getOnOrderQty();
                }
                if(i == 3){
                    qty = voitem.getWorkInProcessQty();
                }
                if(i == 4){
                    qty = voitem.getShipInProcessQty();
                }
                if(i == 5){
                    qty = voitem.getShipInTransactionQty();
                }
                if(i == 6){
                    qty = voitem.getInTOQty();
                }
                if(i == 7){
                    qty = voitem.getOnloanQty();
                }
                if(i == 8){
                    qty = voitem.getInQualityCheckingQty();
                }
                totalListPrice = totalListPrice       
                        .add(qty.multiply(voitem.getListPrice()));
                totalAvgCost = totalAvgCost
                        .add(qty.multiply(voitem.getAverageCost() 
                                ));
                totalStdCost = totalStdCost
                        .add(qty.multiply(voitem.getStandardCost()
                                ));
            }
            // Stores the three sums under key i; both print paths look rows up by these integer
            // keys.
            totalMap.put(i, new HistoricalTotalElement(totalListPrice, totalAvgCost, totalStdCost));
        }        
        return totalMap;
    }
    /**
     * Holds the three summed amounts for one quantity kind. The constructor turns null arguments
     * into zero, so the getters never return null, and the field defaults are always overwritten.
     */
    private class HistoricalTotalElement{
        private BigDecimal totalListPrice = BigDecimal.ZERO;
        private BigDecimal totalAvgCost = BigDecimal.ZERO;
        private BigDecimal totalStdCost = BigDecimal.ZERO;
        public HistoricalTotalElement(BigDecimal totalListPrice,
                BigDecimal totalAvgCost, BigDecimal totalStdCost) {
            this.totalListPrice = null == totalListPrice ? BigDecimal.ZERO: totalListPrice;
            this.totalAvgCost = null == totalAvgCost ? BigDecimal.ZERO
                    : totalAvgCost;
            this.totalStdCost = null == totalStdCost ? BigDecimal.ZERO
                    : totalStdCost;
        }
        public BigDecimal getTotalListPrice() {
            return totalListPrice;
        }

        public BigDecimal getTotalAvgCost() {
            return totalAvgCost;
        }

        public BigDecimal getTotalStdCost() {
            return totalStdCost;
        }
    }
}
