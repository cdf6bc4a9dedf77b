/*
 * Builds a printable copy of the fiscal year budget report as a tree table, for both PDF and Excel
 * output. Revenue and expense results are loaded into the table in that order. Within each list,
 * accounts are grouped by account type in the order the types first appear, and each group is
 * followed by a total row. A second pass attaches child accounts under their parents and adds
 * top-level and orphan amounts into that group's total. After loading, the tree is expanded
 * according to the leaf setting, and each month's columns are placed under a header group. Both
 * `addItemTable` and `addXLSData` rebuild the whole table through `initTable` before writing it
 * out.
 */
package bb.gui.acc.budget;

import bb.common.BudgetListResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.FiscalYearReportTreeTable;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.ExpandFilter;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableColumnModel;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.Element;
import twaver.table.TTableColumn;

/**
 * Prints the fiscal year budget report tree table
 */
public class FiscalYearReportPrintGenerator extends TemplateGenerator {

    /**
     * tree table
     */
    private FiscalYearReportTreeTable table;
    /**
     * report data
     */
    private CashflowDataVO vo;
    /**
     * parent ui
     */
    private FiscalYearBudgetReportUI ui;
    /**
     * column font
     */
    private Font columnFont = PrintConstant.COLUMN_FONT;

    /**
     * value font
     */
    private Font valueFont = PrintConstant.VALUE_FONT;
    
    private BudgetListResult totalItem = new BudgetListResult();
    
    /**
     * When true, every tree node is expanded; when false, only `ExpandTreeTableUtil.expandChild`
     * runs, starting from the first root element.
     */
    private boolean showLeaf = true;

    /**
     * Constructor, takes in FiscalYearBudgetReportUI
     */
    public FiscalYearReportPrintGenerator(FiscalYearBudgetReportUI detailUI, boolean showLeaf) {
        ui = detailUI;
        this.showLeaf = showLeaf;
        // The report data is read from the UI once, here, and every later build of the table uses
        // this reference.
        this.vo = ui.getCashflowDataVO();
    }

    /**
     * Always returns true, so the base template generator's rotation applies to every page of this
     * report.
     */
    protected boolean shouldRotate() {
        return true;
    }

    /**
     * Fills the table in two passes. The first pass adds one node per kept item and one total row
     * per account type. The second pass links each child node to its parent, or adds the item's
     * amounts into its group total. A null or empty list adds nothing.
     */
    private void installTableData(List<BudgetListResult> list) {
        if(list!=null && list.size()>0) {
            Iterator it = list.iterator();
            BudgetListResult oldItem = null; 
            //group accounts by type, skipping inactive ones unless they are included
            LinkedHashMap<String, ArrayList<BudgetListResult>> mapResult = new LinkedHashMap<String, ArrayList<BudgetListResult>>();           
            while(it.hasNext()){
                BudgetListResult item = (BudgetListResult)it.next();
                String accountType = item.getAccountType();
                // Inactive accounts are dropped unless the report data asks to include them, so
                // they get no node and are skipped again in the second pass.
                if (!item.isActive() && !vo.isIncludeInactive()) continue;
                // The LinkedHashMap keeps account types in the order they first appear, so that
                // order becomes the order of the groups in the table.
                ArrayList<BudgetListResult> rs = mapResult.get(accountType);
                if(rs==null){
                    rs = new ArrayList<BudgetListResult>();
                    mapResult.put(accountType, rs);
                }
                rs.add(item);
            }
            Iterator<String> typeIt = mapResult.keySet().iterator();
            //put Budget into table
            while(typeIt.hasNext()){
                String type = typeIt.next();
                ArrayList<BudgetListResult> rs = mapResult.get(type);
                Iterator<BudgetListResult> rsIt = rs.iterator();
                // One total object is shared by every node of this type, through the client
                // property set below, so the second pass can reach the group total from any member
                // node.
                BudgetListResult totalItem = new BudgetListResult();
                while(rsIt.hasNext()  ){
                    BudgetListResult item = rsIt.next();                    
                    BudgetListResultNode node = new BudgetListResultNode(item);
                    node.putClientProperty("TotalItem", totalItem);
                    table.getDataBox().addElement(node);
                    oldItem = item;
                }
                // Each group list holds at least one item, because a list is only created just
                // before an item is added, so `oldItem` is the group's last item here. Its level
                // and other fields seed the total row before `insertTotalRow` relabels it.
                totalItem.setAccountType(oldItem.getAccountType());
                totalItem.setDescription(oldItem.getDescription());
                totalItem.setAccountNumber(oldItem.getAccountNumber());
                totalItem.setLevel(oldItem.getLevel());
                insertTotalRow(null, totalItem);
            }
            // The original list is walked again so that parents can be found by ID; all of this
            // type's nodes already exist in the data box by now.
            it = list.iterator();
            while(it.hasNext()){
                BudgetListResult item = (BudgetListResult)it.next();
                BudgetListResultNode node = (BudgetListResultNode)table.getDataBox().getElementByID(item.getAccountNumber());
                // A null node means the item was filtered out as inactive in the first pass.
                if (node==null) continue;
                // Only a level "1" account, or a deeper account whose parent is not in the table,
                // is added into the group total. An account that gets attached under a parent is
                // not added.
                if(!item.getLevel().equalsIgnoreCase("1")){
                    BudgetListResultNode parentNode = (BudgetListResultNode)table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if(parentNode!=null){
                      node.setParent(parentNode);
                    }else{
                        // The parent account is missing from the table, so this account's amounts
                        // go straight into its group total.
                        BudgetListResult totalItem = (BudgetListResult)node.getClientProperty("TotalItem");
                        if(totalItem!=null){
                           // Budget and actual are merged into the running total, and then the
                           // variance and its percentage are recomputed from the new sums. For
                           // example, budget 100 and 50 give 150, actual 90 and 70 give 160, and
                           // the variance is taken from 160 against 150. The same steps are then
                           // repeated for the year-to-date figures.
                           totalItem.setBudget((Map) FiscalYearBudgetReportUI.combine(totalItem
                                .getBudget(), item.getBudget(), false, item.getAccountNumber()));
                            totalItem.setActual((Map) FiscalYearBudgetReportUI.combine(totalItem
                                .getActual(), item.getActual(), false, item.getAccountNumber()));
                            totalItem.setVarianceAMT(FiscalYearBudgetReportUI.getVarianceAMT(totalItem
                                .getActual(), totalItem.getBudget())); 
                            totalItem.setVariancePercentage(FiscalYearBudgetReportUI.getVariancePercentage(totalItem
                                .getVarianceAMT(), totalItem.getBudget()));
                            
                            totalItem.setBudgetYTD((Map) FiscalYearBudgetReportUI.combine(totalItem
                                .getBudgetYTD(), item.getBudgetYTD(), false, item.getAccountNumber()));
                            totalItem.setActualYTD((Map) FiscalYearBudgetReportUI.combine(totalItem
                                .getActualYTD(), item.getActualYTD(), false, item.getAccountNumber()));
                            totalItem.setVarianceAMTYTD(FiscalYearBudgetReportUI.getVarianceAMT(totalItem
                                .getActualYTD(), totalItem.getBudgetYTD()));
                            totalItem.setVariancePercentageYTD(FiscalYearBudgetReportUI.getVariancePercentage(totalItem
                                .getVarianceAMTYTD(), totalItem.getBudgetYTD()));
                            // The total node is found by the total's account number, which
                            // `insertTotalRow` replaced with the type's total label. Calling
                            // `updateUI` redraws the row with the new sums.
                            table.getDataBox().getElementByID(totalItem.getAccountNumber()).updateUI();
                        }                      
                    }
                }else{                   
                    // A level "1" account is always added to its group total, because it has no
                    // parent to hang under.
                    BudgetListResult totalItem = (BudgetListResult)node.getClientProperty("TotalItem");
                    if(totalItem!=null){
                        totalItem.setBudget((Map) FiscalYearBudgetReportUI.combine(totalItem
                            .getBudget(), item.getBudget(), false, item.getAccountNumber()));
                        totalItem.setActual((Map) FiscalYearBudgetReportUI.combine(totalItem
                            .getActual(), item.getActual(), false, item.getAccountNumber()));
                        totalItem.setVarianceAMT(FiscalYearBudgetReportUI.getVarianceAMT(totalItem
                            .getActual(), totalItem.getBudget())); 
                        totalItem.setVariancePercentage(FiscalYearBudgetReportUI.getVariancePercentage(totalItem
                            .getVarianceAMT(), totalItem.getBudget()));
                        
                        totalItem.setBudgetYTD((Map) FiscalYearBudgetReportUI.combine(totalItem
                            .getBudgetYTD(), item.getBudgetYTD(), false, item.getAccountNumber()));
                        totalItem.setActualYTD((Map) FiscalYearBudgetReportUI.combine(totalItem
                            .getActualYTD(), item.getActualYTD(), false, item.getAccountNumber()));
                        totalItem.setVarianceAMTYTD(FiscalYearBudgetReportUI.getVarianceAMT(totalItem
                            .getActualYTD(), totalItem.getBudgetYTD()));
                        totalItem.setVariancePercentageYTD(FiscalYearBudgetReportUI.getVariancePercentage(totalItem
                            .getVarianceAMTYTD(), totalItem.getBudgetYTD()));
                        table.getDataBox().getElementByID(totalItem.getAccountNumber()).updateUI();
                    }
                }
            }
        }
    }
    
    /**
     * Initialize the report table.
     */
    private void initTable() {
        // A new table is created on every call, so a repeated print starts from empty data rather
        // than adding rows twice. It copies the sort order of the on-screen table.
        table = new FiscalYearReportTreeTable();
        table.initTable(vo.getMonths(),true);
        table.copyOrderBy(ui.getTable());

        installTableData(vo.getResult().getBudgetForRevenueListResult());
        installTableData(vo.getResult().getBudgetForExpenseListResult());

        // This filter refuses expansion for every element; it is passed to `expandChild` when leaf
        // rows are hidden.
        ExpandFilter fiscalFilter = new ExpandFilter() {
            public boolean isExpandable(Element element) {
                return false;
            }
        };
        if(showLeaf){
            table.getTree().expandAll();
        }else{
            // Expansion starts from the first root element only. That element is the first node
            // added, which comes from the revenue list when that list is non-empty.
            ExpandTreeTableUtil.expandChild(table,(BudgetListResultNode) table.getDataBox().getRootElements().iterator().next(), 0, fiscalFilter);
        }

        // Month header groups are built last, after the columns that `initTable` created are
        // present.
        createTableGroup(vo.getMonths().iterator());

    }
    
    /**
     * Copies every column into a groupable column model and installs a grouping header UI. Then,
     * starting at column 2, it groups each run of eight columns under the localized name of the
     * next month. Columns 0 and 1 stay ungrouped.
     */
    private void createTableGroup(Iterator months) {
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();

        TableColumnModel oldModel = table.getColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }

        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());

        int month = 1;
        int column = 8;
        int index = 2;
        // The number of passes is the column count divided by eight, and a pass adds a group only
        // while months remain. For example, 98 columns with 12 months give 12 groups, covering
        // columns 2–9, 10–17, and so on up to 90–97.
        for (int i = 0; i < (oldModel.getColumnCount() / column); i++) {
            if (months.hasNext()) {
                String name = getI18N((String) months.next());
                addTableColumnGroup(index, name, column, newModel);
                month++;
                index += column;
            }
        }
    }
    
    /**
     * Adds `column` consecutive columns, starting at `index`, to one named group, and registers
     * that group with the model. The range must lie within the model's column count.
     */
    private void addTableColumnGroup(int index, String name, int column, GroupableTableColumnModel newModel) {
        ColumnGroup group = new ColumnGroup(name);
        for (int i = 0; i < column; i++) {
            group.add(newModel.getColumn(index));
            index++;
        }
        newModel.addColumnGroup(group);
    }
    
    /**
     * Splits the month key into a three-character prefix and a numeric remainder. The prefix
     * selects the "Accounting." resource key, and the remainder, prefixed with "20" when it is
     * non-negative, is passed as the argument. For example, "Jan24" becomes key "Accounting.Jan"
     * with argument "2024".
     */
    private String getI18N(String monthKey) {
        String year = "";
        String yearStr = monthKey.substring(3);
        // A remainder that is not an integer throws NumberFormatException, and a key shorter than
        // three characters throws StringIndexOutOfBoundsException.
        int yearInt = Integer.parseInt(yearStr);
        if (yearInt >= 0) {
            year = "20";
        } else if (yearInt < 0) {
            year = "19";
        }
        return AccountingUtil.getString("Accounting." + monthKey.substring(0, 3), year + monthKey.substring(3));
    }
    

    /**
     * Builds the table, then writes a centered report title and the table as a single PdfPTable
     * into the document.
     */
    protected void addItemTable(Document document) throws Exception {
        initTable();
        Paragraph itemsTotal = new Paragraph();
        itemsTotal.add(getPhraseFromText(AccountingUtil.getString("FiscalYearBudgetReportUI.Name"), this.columnFont));
        itemsTotal.setAlignment(Paragraph.ALIGN_CENTER);
        itemsTotal.setSpacingAfter(5f);
        document.add(itemsTotal);
        
        Map<String,Integer> map = new HashMap<String,Integer>();
        map.put("bb2.description",10);
        // The description column and the tree column are both given a print width of 10 before the
        // builder reads the table.
        ItextTableBuilder.setPrintWidth(table, map);
        table.putClientProperty("TreeColumnPrintWidth",10);        
        
        ItextTableBuilder builder = new ItextTableBuilder(document,table){
            public Font getValueFont(){
                return PrintConstant.VALUE_FONT_8;
            }
            public Font getColumnFont(){
                return PrintConstant.TITLE_FONT_8;
            }
            // Widths are fixed whatever the base values are: 150 for the tree column, 270 for the
            // second column, and 100 for each remaining column.
            public float[] getWidths(float widths[]){              
                widths[0] = 150;
                widths[1]=270;
                for(int i=2;i<widths.length;i++)
                    widths[i]=100;                
                return widths;
            }
            public int getFirstColunmWidth(TTableColumn treeColumn){
                return 150;
            }
        };
        PdfPTable itemsTable = builder.getItextTable();       
        document.add(itemsTable);
    }
    
    /**
     * Rebuilds the table and writes it into a new sheet at position 0, named after the report.
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        initTable(); 
        WritableSheet sheet = workbook.createSheet(AccountingUtil.getString("FiscalYearBudgetReportUI.Name"), 0);
        int count = table.getColumnCount();
        // Every column gets the same width of 10 in the sheet.
        for (int i=0; i<count; i++) {
            sheet.setColumnView(i,10);
        }
        XlsPrintUtil.addTreeTableToSheet(sheet, 0, table, 0,true,false,true);
        
    }

    /**
     * Turns a group's total object into a visible total row. The account number is overwritten
     * with the localized account type followed by the "Total" label, the description is cleared,
     * and the row is marked active so the table's visible filter keeps it. The display name
     * "total" marks the node as a total row. The `element` argument is not used.
     */
    public void insertTotalRow(Element element, BudgetListResult budgetListResult) {
        budgetListResult.setAccountNumber(ClientUtil.htmlToText("            "+GeneralUtil.getString("AccountType."+
                                          budgetListResult.getAccountType()) + " " + AccountingUtil.getString(
                                          "FiscalYearBudgetReportUI.Total")));
        budgetListResult.setDescription("");
        budgetListResult.setActive(true);
        BudgetListResultNode totalNode = new BudgetListResultNode(budgetListResult);
        totalNode.setDisplayName("total");
        // If the data box rejects the node with IllegalArgumentException, the total row is simply
        // left out of the table and no error is raised.
        try{
            table.getDataBox().addElement(totalNode);
        }catch(IllegalArgumentException e){

        }
    }

}
