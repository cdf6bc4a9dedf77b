/*
 * Produces the PDF for the category report window. addCustomInfo writes a centred title from the
 * window title, runs the step chosen by the report type, then adds the report table. The table is
 * copied through an ItextTableBuilder that indents tree names by level and takes the amount
 * columns from the on-screen renderer's text, so the PDF shows the same rolled-up and combined
 * totals as the screen.
 */
package bb.gui.manage;

import bb.gui.ClientUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.Element;

public class BalanceSheetCategoryReportPrintGenerator extends TemplateGenerator {

    private Font columnFont = PrintConstant.COLUMN_FONT;

    private BalanceSheetCategoryReportUI parent = null;

    /**
     * Report type passed down from the UI ("BS", "PL" or "TAX"); it must not be null, since
     * addCustomInfo calls equals on it.
     */
    String type = null;

    protected BalanceSheetCategoryReportPrintGenerator(BalanceSheetCategoryReportUI reportUI,
            String type) {
        this.parent = reportUI;
        this.type = type;
    }

    protected String getFileName() {
        // Needs a loaded VO on the parent; with none this throws NullPointerException.
        return "balance_sheet_" + parent.vo.getMonthYear();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        Paragraph title = new Paragraph();
        title.add(getPhraseFromText(parent.getTitle() + " ", columnFont));
        title.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        title.setSpacingBefore(10);
        title.setSpacingAfter(10);
        document.add(title);

        // A type outside the three known values skips this step, and the title and table are still
        // written.
        if (type.equals("BS")) {
            printBalanceSheet(writer, document);
        } else if (type.equals("PL")) {
            printIncomeStatment(writer, document);
        } else if (type.equals("TAX")) {
            printTaxPayable(writer, document);
        }

        addItemTable(document);
    }

    private void printBalanceSheet(PdfWriter writer, Document document) {
    }

    private void printIncomeStatment(PdfWriter writer, Document document) {
    }

    private void printTaxPayable(PdfWriter writer, Document document) {
    }

    protected void addItemTable(Document document) throws Exception {
        ItextTableBuilder tableBuilder = new ItextTableBuilder(document, parent.getTable()) {

            @Override
            protected String getTreeCellString(Element node) {
                if (node != null) {
                    // Indents the node name according to its depth, using ExpandTreeTableUtil's
                    // level, and strips HTML markup from it.
                    String prefix = getPrefix(ExpandTreeTableUtil.getLevel(node), "", "    ");
                    return prefix + ClientUtil.getStringFromHtml(node.getName());
                } else {
                    // A null node stands for the root row and prints the data box's name.
                    return ClientUtil.getStringFromHtml(dataBox.getName());
                }
            }

            @Override
            protected Object getValueAt(JTable table, int row, int column) {
                // amount columns print the renderer's formatted text
                if (column == 1 || column == 2) {
                    // Calls the renderer with the row's cell value so it computes the same text it
                    // shows on screen; the result is cast to JLabel and the bold HTML wrapper is
                    // removed.
                    TableCellRenderer render = table.getCellRenderer(row, column);
                    Component component = render.getTableCellRendererComponent(table, super
                            .getValueAt(table, row, column), false, false, row, column);
                    return ClientUtil.getStringFromHtml(((JLabel) component).getText());
                }
                return super.getValueAt(table, row, column);
            }

        };
        PdfPTable itextTable = tableBuilder.getItextTable();
        document.add(itextTable);
    }

}
