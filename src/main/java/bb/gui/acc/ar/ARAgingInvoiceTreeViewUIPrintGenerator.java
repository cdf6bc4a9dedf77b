/*
 * Exports the aging tree to Excel. addXLSData adds a sheet named after the UI title at index 0 and
 * writes the UI's tree table into it through XlsPrintUtil, and shouldRotate returns true.
 */
package bb.gui.acc.ar;

import bb.common.CustomerFeedbackVO;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ARAgingInvoiceTreeViewUIPrintGenerator extends TemplateGenerator {

  private ARAgingInvoiceTreeViewUI ui = null;
  CustomerFeedbackVO vo = null;

  protected ARAgingInvoiceTreeViewUIPrintGenerator(ARAgingInvoiceTreeViewUI ui) {
    this.ui = ui;
  }

  @Override
  protected boolean shouldRotate() {
    return true;
  }

  @Override
  public void addXLSData(WritableWorkbook wwb) throws Exception {
    WritableSheet sheet = wwb.createSheet(ui.getTitle(), 0);
    
    ARAgingInvoiceTreeViewTable table = ui.getTable();
    XlsPrintUtil.addTreeTableToSheet(sheet, 0, table, false);
  }

}
