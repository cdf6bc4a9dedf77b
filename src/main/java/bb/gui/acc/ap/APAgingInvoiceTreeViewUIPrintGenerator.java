/*
 * Writes the aging tree table to a spreadsheet for printing. addXLSData creates the first sheet,
 * named by the UI's title, and copies the UI's table into it starting at row 0. shouldRotate
 * always returns true.
 */
package bb.gui.acc.ap;

import bb.common.CustomerFeedbackVO;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class APAgingInvoiceTreeViewUIPrintGenerator extends TemplateGenerator {

    private APAgingInvoiceTreeViewUI ui = null;

    CustomerFeedbackVO vo = null;


    protected APAgingInvoiceTreeViewUIPrintGenerator(APAgingInvoiceTreeViewUI ui) {
        super();
        this.ui = ui;
    }

    protected boolean shouldRotate() {
        return true;
    }


    public void addXLSData(WritableWorkbook workbook) throws Exception {
        WritableSheet sheet = workbook.createSheet(ui.getTitle(), 0);
        APAgingInvoiceTreeViewTable table = ui.getTable();

        XlsPrintUtil.addTreeTableToSheet(sheet, 0, table, false);
    }
}
