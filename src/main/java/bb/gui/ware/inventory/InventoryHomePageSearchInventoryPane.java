/*
 * Builds an inventory search window with nine labelled inputs, and on search returns a paged
 * result list that reads those inputs back by position and sends them to the warehouse server
 * action manager. The same filters drive three server calls: one for a page of rows, one for the
 * row count and one for cost totals. The result list shows the totals in an info pane, draws them
 * as a table above the body of each printed PDF page, and writes them below the data in XLS
 * export. Four show flags, all false here, go first into every server call. Some columns are shown
 * only when the chosen part source is "INVENTORY".
 */
package bb.gui.ware.inventory;

import bb.common.InventoryTotalCostResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.InventoryListListUI;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.table.TTable;
import twaver.table.TTableColumn;

/**
 * 查询条件为多个的搜索窗口
 */
public class InventoryHomePageSearchInventoryPane extends HomePageMultiRowSearchPane {
    
    /**
     * Returns false here; the value goes as the first argument of all three server calls, so an
     * override changes the rows, the count and the totals together.
     */
    public boolean getShowOnhand() {
        return false;
    }

    /**
     * Returns false here; note that the server calls pass this flag fourth, after the WIP and SIP
     * flags, not in the order these getters are declared.
     */
    public boolean getShowInQA() {
        return false;
    }

    /**
     * Returns false here and is passed second to each server call, right after the on-hand flag.
     */
    public boolean getShowInWIP() {
        return false;
    }
    
    /**
     * Returns false here and is passed third to each server call, between the WIP and QA flags.
     */
    public boolean getShowInSIP() {
        return false;
    }

    /**
     * Labels and components are paired by array position, so the two arrays must keep the same
     * length and order; the result list later reads values by index 0 to 8 in this same order. The
     * last argument is the localized title for the search action.
     */
    public InventoryHomePageSearchInventoryPane() {
        super(new String[] { WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartFrom"),//part from
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartTo"), //parte to
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.IncludePart"), //包含零件
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),//part type 
                WareHouseUtil.getString("InvoiceItemUI.PartFrom"),//part come from
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.Description"),//描述 
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.CommodityCode"),//商品编码 
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.ModelNumber"), //型号 
                WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.ProductCode") //产品编码
        }, new JComponent[] { new PartNumberBrowsePane(), //part from 
                new PartNumberBrowsePane(), //part to
                new PartNumberBrowsePane(true), //是否包含零件
                new PartTypeWithAllComboBox(), //part type, 默认ALL
                new PartFromComboBox(), //part come from
                new JTextField(), //描述
                new JTextField(), //商品编码
                new JTextField(), //型号
                new JTextField() //产品编码
        }, WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.2SearchInventory"));//查询库存
    }

    /**
     * Trims the window's text fields before anything reads them, so stray leading or trailing
     * spaces never reach the server filters. Each call builds a new result list, so nothing is
     * shared between searches.
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        ClientUtil.trimWindowTextFields(this);
        InventoryListListUI ui = new InventoryListListUI() {

            // 结果界面不需要快速查询栏
            {
                // An instance initializer runs as each result list is built, after its superclass
                // constructor, so the quick search pane is already removed when the list is
                // returned.
                getOperationPane().deleteQuickSearchPane();
            }

            @Override
            public boolean checkInput() throws ServerActionException {
                // Putting the literal first means a null part source gives false instead of
                // throwing. Columns 21, 20, 19 and 6 are picked by position in the full column
                // list, so any change in column order or count changes which columns this shows or
                // hides.
                boolean part = "INVENTORY".equals(getPartComeFrom()); //$NON-NLS-1$
                ((TTableColumn) getAllTableColumns().get(21)).setVisible(part);
                ((TTableColumn) getAllTableColumns().get(20)).setVisible(part);
                ((TTableColumn) getAllTableColumns().get(19)).setVisible(part);

                ((TTableColumn) getAllTableColumns().get(6)).setVisible(part);
                // The link button may not exist, so it is toggled only when present, in step with
                // the four columns above.
                if(btnLink!=null) {
                    btnLink.setVisible(part);
                }
                // Always returns true, so this check only adjusts visibility and never stops the
                // query.
                return true;
            }

            // This accessor and the ones below each cast getValue at a fixed index, 0 to 8,
            // matching the constructor's label order; a value that is not a String would throw
            // ClassCastException here.
            private String getPartFrom() {
                return (String) getValue(0);
            }

            private String getPartTo() {
                return (String) getValue(1);
            }

            private String getIncludePart() {
                return (String) getValue(2);
            }

            private String getPartType() {
                return (String) getValue(3);
            }

            // Public and overridden, unlike the other accessors, because checkInput and all three
            // server calls use it; a value of "INVENTORY" also turns on the extra columns.
            @Override
            public String getPartComeFrom() {
                return (String) getValue(4);
            }

            private String getDescription() {
                return (String) getValue(5);
            }

            private String getCommodityCode() {
                return (String) getValue(6);
            }

            private String getModelNumber() {
                return (String) getValue(7);
            }

            private String getProductCode() {
                return (String) getValue(8);
            }

            @Override
            public Collection queryFromServer(int firstIndex,
                    int length) throws ServerActionException {
                // Fetches one page of rows; firstIndex and length carry the paging, and the
                // language code from ClientContext is passed as well. The argument order mixes
                // flags and filters, so keep it in step with getTotalCount and getInfoPaneData
                // when adding a filter.
                return WarehouseServerActionManager
                        .getInstance()
                        .findInventoryListResults(
                                InventoryHomePageSearchInventoryPane.this.getShowOnhand(),            InventoryHomePageSearchInventoryPane.this.getShowInWIP(), 
                                InventoryHomePageSearchInventoryPane.this.getShowInSIP(),                InventoryHomePageSearchInventoryPane.this.getShowInQA(),
                                getDescription(),            getPartFrom(), 
                                getPartTo(), 
                                getIncludePart(), getPartType(),
                                getPartComeFrom(),            getCommodityCode(),
                                ClientContext.getLanguageCode(),                getModelNumber(),
                                getProductCode(), 
                                firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Takes the same flags and filters as queryFromServer, minus the paging, so the
                // total matches the rows that the pages return; if one call gains a filter the
                // other must gain it too, or the paging count will drift.
                return WarehouseServerActionManager
                        .getInstance()
                        .getInventoryListResultsCount(
                                InventoryHomePageSearchInventoryPane.this.getShowOnhand(),
                                InventoryHomePageSearchInventoryPane.this.getShowInWIP(), InventoryHomePageSearchInventoryPane.this.getShowInSIP(),
                                InventoryHomePageSearchInventoryPane.this.getShowInQA(), getDescription(),
                                getPartFrom(), 
                                getPartTo(), 
                                getIncludePart(), getPartType(),
                                getPartComeFrom(),
                                getCommodityCode(),
                                ClientContext.getLanguageCode(),
                                getModelNumber(), getProductCode());
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                // Creates a new totals pane bound to this list each time it is asked for.
                return new InventoryTotalTablePane(this);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Requests the cost totals under the same flags and filters, but without the
                // language code or paging. The PDF page event and the XLS export both cast their
                // total data to InventoryTotalCostResult.
                return WarehouseServerActionManager
                        .getInstance()
                        .getInventoryListResultsCost(
                                InventoryHomePageSearchInventoryPane.this.getShowOnhand(),
                                InventoryHomePageSearchInventoryPane.this.getShowInWIP(), InventoryHomePageSearchInventoryPane.this.getShowInSIP(),
                                InventoryHomePageSearchInventoryPane.this.getShowInQA(), getDescription(),
                                getPartFrom(), 
                                getPartTo(), 
                                getIncludePart(), getPartType(),
                                getPartComeFrom(),
                                getCommodityCode(),
                                getModelNumber(), getProductCode());
            }

            @Override
            protected boolean hasInfoPane() {
                // Returning true is what makes the list use getInfoPane and getInfoPaneData at
                // all.
                return true;
            }

            @Override
            protected TTable createTable() {
                // Registers the attributes for BB2Node elements first and then calls
                // initExtendColumn on the same table; false is the flag passed to the shared
                // attribute builder.
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(BB2Node.class,
                        initInventoryListListUITableAttribute(false));
                table.initExtendColumn();
                return table;
            }
            @Override
            public boolean isColumnCanBeCustomized() {
            	// Column customization is turned off for this result table, while checkInput
            	// toggles columns by fixed index in the column list createTable sets up.
            	return false;
            }

            @Override
            public int getTopMargin() {
                // The page event draws the totals table in the top margin, just above the body, so
                // this margin has to be tall enough to hold eight rows plus the page header.
                return 200;
            }
            
            /**
             * 每页页眉上方打印库存合计表
             * @see bb.gui.base.TableUI#getPageEvent()
             * @return
             * @throws Exception       */
            @Override
            public PrintPageEvents getPageEvent() throws Exception {
                // The header title, built from the current filters, is passed in when the event is
                // created, so a printout reflects the filters in force when printing starts.
                PrintPageEvents printPageEvent = new PrintPageEvents(getHeaderTitle(), true) {

                    @Override
                    public void onEndPage(PdfWriter writer, Document document) {
                        // The standard end-of-page output is drawn first; the totals table is then
                        // added on the same page.
                        super.onEndPage(writer, document);
                        // With no total data, the page keeps only the standard output and no
                        // totals table is drawn.
                        InventoryTotalCostResult result = (InventoryTotalCostResult)getPrintTotalData();
                        if(result == null) {
                            return;
                        }
                        // Four columns: a row label, then average cost, standard cost and list
                        // price; rows are filled left to right, four cells each.
                        PdfPTable table = new PdfPTable(4);
                        // Sets an absolute width equal to the printable width between the margins;
                        // iText needs this before writeSelectedRows can lay the table out and
                        // measure its height.
                        table.setTotalWidth(document.right() - document.left());
                        table.getDefaultCell().setHorizontalAlignment(
                                Element.ALIGN_CENTER);
                        // Empty corner cell above the row labels, so the three headings line up
                        // over their value columns.
                        table.addCell(TemplateGenerator.getPhraseFromText("",
                                PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                StringUtil.removeLastColon(WareHouseUtil
                                        .getString("InventoryTotalTablePane.TotalCost")),
                                PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                StringUtil.removeLastColon(WareHouseUtil
                                        .getString("InventoryTotalTablePane.TotalStandardCost")),
                                PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                StringUtil.removeLastColon(WareHouseUtil
                                        .getString("InventoryTotalTablePane.TotalListPrice")),
                                PrintConstant.TITLE_FONT_8));

                        // The default cell alignment only affects cells added after it, so the
                        // heading row stays centred and every later row is right-aligned.
                        table.getDefaultCell().setHorizontalAlignment(
                                Element.ALIGN_RIGHT);
                        // Each of the seven rows below has a label cell followed by three values
                        // formatted to two digits. The two costs go through
                        // PermissionPanel.getCost and the list price through getPrice. Rows run on
                        // hand, QA, WIP, SIP, on loan, STO, then the overall total, giving eight
                        // rows with the heading.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.OnHandTotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnhandAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnhandStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnhandListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // QA row; same cell pattern as the on-hand row.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.InQATotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInQaAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInQaStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInQaListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // WIP row; same cell pattern.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.InWIPTotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInWipAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInWipStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInWipListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // SIP row; same cell pattern.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.InSIPTotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSipAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSipStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSipListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // On-loan row; same cell pattern.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.OnLoanTotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnLoanAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnLoanStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalOnLoanListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // STO row; same cell pattern.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.InSTOTotalAmount")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSTOAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSTOStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInSTOListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // Overall inventory total row, the last of the table.
                        table.addCell(TemplateGenerator
                                .getPhraseFromText(StringUtil
                                        .removeLastColon(WareHouseUtil
                                                .getString("InventoryTotalTablePane.InventoryTotal")),
                                        PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInventoryAvgCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getCost(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInventoryStdCost())),
                                PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(
                                PermissionPanel.getPrice(ClientUtil
                                        .getNumberStringWithTwoDigits(result.getTotalInventoryListPrice())),
                                PrintConstant.VALUE_FONT_8));

                        // Rows 0 to -1 mean all rows. The y value is the table's top edge, so its
                        // bottom sits 10 units above document.top(): with a body top of 642 and a
                        // table height of 100, the table spans 752 down to 652, inside the top
                        // margin.
                        table.writeSelectedRows(
                                0,
                                -1,
                                document.left(),
                                document.top() + table.getTotalHeight() + 10,
                                writer.getDirectContent());
                        
                    }
                    
                };
                return printPageEvent;
            }

            // Writes a heading row and seven total rows starting at currentRow and returns the
            // first row after them. Example: starting at row 5, headings go on row 5, totals on
            // rows 6 to 12, and 13 is returned. data must be an InventoryTotalCostResult.
            @Override
            public int printTotalXLS(int currentRow, WritableSheet sheet,
                    Object data, PrintJobSwingWorker worker) throws Exception {
                InventoryTotalCostResult result = (InventoryTotalCostResult)data;
                BigDecimal   temp = BigDecimal.ZERO;
                // Headings go in columns 10, 11 and 12, above the three value columns of the rows
                // that follow; the colon is stripped from the headings only.
                int i = 10;

                worker.addXLSCell(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalCost")),
                        currentRow, i++, sheet);
                worker.addXLSCell(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalStandardCost")),
                        currentRow, i++, sheet);
                worker.addXLSCell(
                        StringUtil.removeLastColon(WareHouseUtil
                                .getString("InventoryTotalTablePane.TotalListPrice")),
                        currentRow, i++, sheet);
                currentRow++;
                // Each total row restarts at column 8. In mergeCells(i++, currentRow, i,
                // currentRow) the arguments are read left to right, so i++ gives 8 and then i is
                // 9, merging columns 8 and 9 for the label; the three ++i calls then place the
                // values in columns 10, 11 and 12.
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.OnHandTotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                // These values use toString on each total, so the totals here must be non-null; a
                // null total would throw NullPointerException.
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalOnhandAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalOnhandStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalOnhandListPrice().toString()),
                        currentRow, ++i, sheet);

                // QA row, laid out as the on-hand row: label merged over columns 8 and 9, values
                // in 10 to 12.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.InQATotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);

                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInQaAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInQaStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalInQaListPrice().toString()), currentRow,
                        ++i, sheet);

                // WIP row, same layout as above.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.InWIPTotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInWipAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInWipStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalInWipListPrice().toString()), currentRow,
                        ++i, sheet);

                // SIP row, same layout as above.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.InSIPTotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInSipAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInSipStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalInSipListPrice().toString()), currentRow,
                        ++i, sheet);

                // On-loan row, same layout as above.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.OnLoanTotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalOnLoanAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalOnLoanStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalOnLoanListPrice().toString()), currentRow,
                        ++i, sheet);

                // STO row; same layout, but its values are formatted with
                // getNumberStringWithTwoDigits instead of toString.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.InSTOTotalAmount"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                worker.addXLSCell(PermissionPanel.getCost(
                        ClientUtil
                        .getNumberStringWithTwoDigits(result.getTotalInSTOAvgCost())), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        ClientUtil
                        .getNumberStringWithTwoDigits(result.getTotalInSTOStdCost())), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        ClientUtil
                        .getNumberStringWithTwoDigits(result.getTotalInSTOListPrice())), currentRow,
                        ++i, sheet);

                // Overall inventory total row, the last one written.
                currentRow++;
                i = 8;
                worker.addXLSCell(WareHouseUtil
                        .getString("InventoryTotalTablePane.InventoryTotal"),currentRow, i, sheet);
                sheet.mergeCells(i++,currentRow,i,currentRow);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInventoryAvgCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getCost(
                        result.getTotalInventoryStdCost().toString()), currentRow,
                        ++i, sheet);
                worker.addXLSCell(PermissionPanel.getPrice(
                        result.getTotalInventoryListPrice().toString()), currentRow,
                        ++i, sheet);

                // Increments past the last written row, so the caller can keep writing without
                // overlap.
                return ++currentRow;
            }

            // Starts from the localized on-hand list title and appends a label and value for part
            // from, part to, part type and commodity code, each only when ClientUtil.isNullObject
            // says it is set. For example, with only part from "A100" the result is the title, a
            // space, the part-from label, a space and "A100". The other filters never appear in
            // the title.
            @Override
            public String getHeaderTitle() {
                String title = WareHouseUtil
                        .getString("InventoryHomePageSearchInventoryPane.OnHandInventoryList");
                if (!ClientUtil.isNullObject(getPartFrom())) {
                    title += " "
                            + WareHouseUtil
                                    .getString("InventoryHomePageSearchInventoryPane.PartFrom")
                            + " " + getPartFrom();
                }
                if (!ClientUtil.isNullObject(getPartTo())) {
                    title += " "
                            + WareHouseUtil
                                    .getString("InventoryHomePageSearchInventoryPane.PartTo")
                            + " " + getPartTo();
                }
                if (!ClientUtil.isNullObject(getPartType())) {
                    title += " "
                            + WareHouseUtil
                                    .getString("InventoryHomePageSearchInventoryPane.PartType")
                            + " " + getPartType();
                }
                if (!ClientUtil.isNullObject(getCommodityCode())) {
                    title += " "
                            + WareHouseUtil
                                    .getString("InventoryHomePageSearchInventoryPane.CommodityCode")
                            + " " + getCommodityCode();
                }
                return title;
            }
        };
        // Returns the configured list; its queries run later, when the list asks for data, and
        // read the field values then.
        return ui;
    }
}
