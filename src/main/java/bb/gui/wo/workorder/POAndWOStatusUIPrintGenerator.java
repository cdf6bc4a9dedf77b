/*
 * Builds PDF and Excel output for the PO and WO status window. The constructor creates its own PO
 * table and WO cost tree table (the latter with a true flag), copies the sort order of the
 * parent's on-screen tables and loads the same lists, so output follows screen order without
 * changing the visible tables. addCustomInfo writes the title, then the PO table, then the WO
 * table, and adds a section heading only when that list has rows. addXLSData puts both tables on
 * one sheet. Both expand every root node of the tree before rendering.
 */
package bb.gui.wo.workorder;

import bb.common.PurchaseOrderItemListResult;
import bb.common.WorkOrderItemListResult;
import bb.gui.base.BB2Node;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.wo.PurchaseOrderStatusTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class POAndWOStatusUIPrintGenerator
    extends TemplateGenerator {

  POAndWOStatusUI parent;
  Collection<PurchaseOrderItemListResult> poList;
  Collection<WorkOrderItemListResult> woList;
  PurchaseOrderStatusTable poTable;
  WorkOrderCostTreeTable  woTable;

  public POAndWOStatusUIPrintGenerator(POAndWOStatusUI parent,
                                       Collection<PurchaseOrderItemListResult> poList,
                                       Collection<WorkOrderItemListResult> woList) {
    this.parent = parent;
    this.poList = poList;
    this.woList = woList;
    poTable = new PurchaseOrderStatusTable();
    // Sort order is copied from the screen table before data is loaded.
    poTable.copyOrderBy(parent.poTable);
    poTable.installTableData(poList);
    woTable = new WorkOrderCostTreeTable(true);
    woTable.copyOrderBy(parent.woTable);
    // Same loading as the screen: each work order result goes to setRoot in order.
    if (woList == null || woList.isEmpty()) {
    }
    else {
      for (WorkOrderItemListResult result : woList) {
        woTable.setRoot(result);
      }
    }
  }

  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception{
    // Title uses the parent's stored project, so parent.result must be set.
    document.add(this.getTitle(PurchasingUtil.getString("POAndWOStatusUI.Title",
        parent.result.getProject()), PrintConstant.TITLE_FONT));
    // The PO heading is skipped for a null or empty list, but the PO table is still added below.
    if (poList == null || poList.isEmpty()) {}
    else {
      document.add(this.getTitle(PurchasingUtil.getString(
          "POAndWOStatusUI.PO"), PrintConstant.TITLE_FONT));
    }
    ItextTableBuilder builder = new ItextTableBuilder(document, poTable) {
      public Font getValueFont() {
        return PrintConstant.VALUE_FONT;
      }
    };
    builder.setPrintBorder(true);
    PdfPTable poItemsTable = builder.getItextTable();
    // Ten relative widths for the PO table's columns. iText scales them to the page; for example,
    // the fourth column gets 30/115, about 26%. The array length must match the column count, or
    // setWidths throws.
    float[] widthsofPo = new float[] {10, 5, 20, 30, 5, 7, 12, 12,
        7, 7};
    poItemsTable.setWidths(widthsofPo);
    poItemsTable.setSpacingBefore(0);
    document.add(poItemsTable);
    if (woList == null || woList.isEmpty()) {}
    else {
      document.add(this.getTitle(PurchasingUtil.getString(
          "POAndWOStatusUI.WO"), PrintConstant.TITLE_FONT));
    }
    // Each root is expanded so its child rows appear in the printed table.
    for (Object o : woTable.getDataBox().getRootElements()) {
      BB2Node node = (BB2Node) o;
      ExpandTreeTableUtil.expandChild(woTable, node);
    }
    builder = new ItextTableBuilder(document, woTable) {
      public Font getValueFont() {
        return PrintConstant.VALUE_FONT;
      }
    };
    PdfPTable woItemsTable = builder.getItextTable();
    // Twelve relative widths summing to 146; the first column gets 18/146, about 12%.
    float[] widthsofWo = new float[] {18, 20, 25, 12, 12, 7, 7,
        7, 12, 12, 7, 7};
    woItemsTable.setWidths(widthsofWo);
    woItemsTable.setSpacingBefore(0);
    document.add(woItemsTable);
  }

  public void addXLSData(WritableWorkbook workbook) throws Exception {
    // Expands all roots again because XLS export is a separate path from the PDF one.
    for (Object o : woTable.getDataBox().getRootElements()) {
      BB2Node node = (BB2Node) o;
      ExpandTreeTableUtil.expandChild(woTable, node);
    }
    // One sheet named WorkOrderCost at index 0 holds both tables.
    WritableSheet sheet = workbook.createSheet("WorkOrderCost",0);
    XlsPrintUtil.addTableToSheet(sheet, 0, poTable, this);
    // The WO tree starts two rows past the PO row count; with 8 PO rows it starts at row 10.
    XlsPrintUtil.addTreeTableToSheetWithRender(sheet, poTable.getRowCount() + 2, woTable);
  }
}
