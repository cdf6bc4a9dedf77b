/*
 * Prints the cash-flow budget of a CashFlowBudgetUI, either as a rotated PDF page or as an Excel
 * sheet. Both outputs first rebuild a separate tree table from the screen's data object, keeping
 * the screen table's sort order. Rows are linked expense first, then revenue, and the whole tree
 * is expanded. The PDF path adds a centred title and converts the table through ItextTableBuilder
 * with a small font. The XLS path sets fixed column widths and writes the tree table into the
 * first sheet.
 */
package bb.gui.acc.budget;

import bb.common.BudgetListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Collection;
import java.util.Iterator;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class CashFlowPrintGenerator extends TemplateGenerator {

    private CashflowDataVO vo;
    private CashFlowBudgetUI ui;
    CashFlowBudgetTreeTable table;
    Font columnFont;
    Font valueFont;

    public CashFlowPrintGenerator(CashFlowBudgetUI detailUI) {
        columnFont = PrintConstant.VALUE_FONT_6;
        valueFont = PrintConstant.VALUE_FONT_6;
        ui = detailUI;
        // The data object reference is taken from the UI once, when the generator is created.
        vo = ui.vo;
    }

    @Override
    protected boolean shouldRotate() {
        return true;
    }

    /**
     * Each call creates a new table, so the PDF and XLS exports each start from fresh nodes built
     * from vo.
     */
    private void initTable() {
        table = new CashFlowBudgetTreeTable(false, false);
        table.initTable(vo.getMonths());
        // Copying the sort order makes the printed rows follow the order the user sees on screen.
        table.copyOrderBy(ui.table);
        Collection result=vo.getResult().getBudgetForExpenseListResult();
        if (result != null && result.size() > 0) {
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);

                table.getDataBox().addElement(node);
            }


            // Parents are linked in a second pass, so a child listed before its parent still finds
            // it. Level-1 rows and rows whose parent is absent stay at the top.
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if (parentNode != null) {
                        BudgetListResultNode node2 = (BudgetListResultNode) table.getDataBox().getElementByID(item.getAccountNumber());
                        node2.setParent(parentNode);
                    }
                }

            }
        }

         // Revenue rows are added after the expense rows into the same data box and linked the
         // same way.
         result = vo.getResult().getBudgetForRevenueListResult();
         if (result != null && result.size() > 0) {
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);

                table.getDataBox().addElement(node);
            }


            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if (parentNode != null) {
                        BudgetListResultNode node2 = (BudgetListResultNode) table.getDataBox().getElementByID(item.getAccountNumber());
                        node2.setParent(parentNode);
                    }
                }

            }
         }
        
        // The tree is fully opened before either builder reads it.
        table.getTree().expandAll();
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        initTable();

        
        Paragraph itemsTotal = new Paragraph();
        itemsTotal.add(getPhraseFromText(AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudget"), columnFont));
        itemsTotal.setAlignment(Element.ALIGN_CENTER);
        document.add(itemsTotal);

        ItextTableBuilder builder = new ItextTableBuilder(document, table) {

            @Override
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_6;
            }

            @Override
            public Font getColumnFont() {
                return PrintConstant.VALUE_FONT_6;
            }

        };
        PdfPTable itemsTable = builder.getItextTable();
        // The widths are relative. The first three columns get 8, 3 and 20, and the rest share
        // what is left of 100 by integer division. With 15 columns, for example, each of the other
        // 12 gets 69 / 12 = 5, so the total is 91. The division needs at least four columns.
        int[] widths = new int[table.getColumnCount()];
        widths[0] = 8;
        widths[1] = 3;
        widths[2] = 20;
        int withLeft = 100 - widths[0] - widths[1] - widths[2];
        int otherWidth = withLeft / (table.getColumnCount() - 3);
        for (int i = 3; i < table.getColumnCount(); i++) {
            widths[i] = otherWidth;
        }

        itemsTable.setWidths(widths);
        document.add(itemsTable);
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        initTable();
        WritableSheet sheet = workbook.createSheet(AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudget"), 0);
        // The sheet layout is sized for 14 columns: 18 for the first, 48 for the second and 16 for
        // each of the remaining twelve.
        int[] width = new int[14];
        width[0] = 18;
        width[1] = 48;
        for (int i = 2; i < 14; i++) {
            width[i] = 16;
        }

        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        XlsPrintUtil.addTreeTableToSheet(sheet, 0, table, 0, true, false, true);
    }

   
}
