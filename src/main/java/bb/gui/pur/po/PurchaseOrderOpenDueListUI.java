/*
 * Lists open purchase-order items that are due, as an abstract list window with a five-figure
 * totals pane (subtotal, discount, tax, received, grand total). The two flags mpo and
 * isInfoPaneData are fixed at construction. Only when both are false does the class add a
 * per-currency totals table to printed output: getTopMargin reserves page space for it, the page
 * event draws it into that space on each page, and printTotalXLS writes it into spreadsheet
 * exports. In every other case each of these three methods defers to the superclass.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import jxl.write.WritableSheet;

abstract public class PurchaseOrderOpenDueListUI extends AbstractListUI {
    /**
     * Set only by the constructors and never changed afterward. Both must be false for the totals
     * table to appear in PDF or XLS output.
     */
    private boolean mpo = false;
    private boolean isInfoPaneData = false;
    
    /**
     * Defaults isInfoPaneData to false, so the totals table depends only on mpo here.
     */
    public PurchaseOrderOpenDueListUI(boolean mpo) {
        this(mpo, false);
    }
    
    public PurchaseOrderOpenDueListUI(boolean mpo, boolean isInfoPaneData) {
        super(false);
        this.isInfoPaneData = isInfoPaneData;
        this.mpo = mpo;
    }
    
    protected AbstractActionManager createActionManager() {
        // Item actions are bound to this window instance.
        return new PurchaseOrderItemActionManager(this);
    }

    protected Class getVOClass() {
        // Rows of this list are PurchaseOrderOpenDueListResult objects.
        return PurchaseOrderOpenDueListResult.class;
    }

    protected boolean hasInfoPane() {
        return true;
    }

    public ListUIInfoPane getInfoPane() {
        // A new pane is built on every call. Labels and keys pair by index, five of each, and
        // "currency" is passed as the pane's last argument.
        return new AbstractListUIInfoPane(new String[]{
                PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"), 
                PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalDiscount"),
                PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
                PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalReceive"),
                PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")}, 
                new String[]{"subTotal@c", "totalDiscount@c", "totalTax@c", "totalRecOrShip@c", "grandTotal@c"}, 
                "currency");
    }

    public boolean isMpo() {
        return mpo;
    }
    public boolean isInfoPaneData() {
        return isInfoPaneData;
    }
    
    public int getTopMargin() {
        // With print totals present, the margin grows by 12 for the header row plus 12 per
        // currency row, plus 4 more. For example, 3 currencies give move 12 + 36 = 48, so the
        // margin becomes super + 52. An empty collection still reserves 16, because onEndPage
        // still draws the header row.
        if (!mpo && !isInfoPaneData) {
            if (getPrintTotalData() == null) {
                return super.getTopMargin();
            }
            int row = ((Collection) getPrintTotalData()).size();
            // the header row is always drawn, so it is always reserved
            int move = 12;
            if (row != 0) {
                // room for the totals table: one row per currency
                move += 12 * row;
            }
            return super.getTopMargin() + move + 4;
        }
        return super.getTopMargin();
    }
    

    public PrintPageEvents getPageEvent() throws Exception {
        if (!mpo && !isInfoPaneData) {
            // Draws the totals in the top margin at the end of every page, after the standard
            // header from the superclass.
            return new PrintPageEvents(this.getHeaderTitle(), true) {
                public void onEndPage(PdfWriter writer, Document document) {
                    super.onEndPage(writer, document);
                    // Print total data is read again on each page. If it is null, only the
                    // superclass header is drawn, which matches getTopMargin reserving nothing
                    // extra.
                    Collection<TotalByDateResult> result = (Collection) PurchaseOrderOpenDueListUI.this.getPrintTotalData();
                    if (result == null) {
                        return;
                    }
                    // Five columns match the five header cells, so cells wrap row by row and each
                    // total adds exactly one row.
                    PdfPTable table = new PdfPTable(5);
                    table.setTotalWidth(document.right() - document.left());
                    table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalReceive")), PrintConstant.TITLE_FONT_8));
                    table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalGrand")), PrintConstant.TITLE_FONT_8));
                    // The default alignment changes after the headers, so header cells are
                    // centered and value cells are right-aligned.
                    table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                    
                    for (TotalByDateResult total : result) {
                        table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount())), PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getTotalRecOrShip())), PrintConstant.VALUE_FONT_8));
                        // The grand total cell is prefixed with the row's currency code and a
                        // space, which tells the currency rows apart.
                        table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), PrintConstant.VALUE_FONT_8));
                    }
                    PdfContentByte canvas = writer.getDirectContent();
                    // writeSelectedRows(0, -1, ...) writes all rows. A y of top plus the table
                    // height puts the table's bottom edge on document.top(), so the table sits in
                    // the margin reserved by getTopMargin.
                    table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight(), canvas);
                }
            };
        }
        return super.getPageEvent();
    }
    
    public boolean printTotalXLSTwoTimes() {
        return false;
    }

    /**
     * When both flags are false and data is non-null, this writes a header row and one row per
     * currency starting at currentRow. In all other cases the superclass handles it.
     */
    public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
        if (!mpo && !isInfoPaneData) {
            Collection result = (Collection) data;
            if (result == null) {
                return super.printTotalXLS(currentRow, sheet, data, worker);
            }
            // Column map: subtotal in column 1, discount merged over 2–3, tax merged over 4–5,
            // received in 6, grand total in 7. Each value row below repeats the same columns and
            // merges.
            int i = 1;
            worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.SubTotal")), currentRow, i, sheet);
            i++;
            sheet.mergeCells(i, currentRow, i + 1, currentRow);
            worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalDiscount")), currentRow, i, sheet);
            i += 2;
            sheet.mergeCells(i, currentRow, i + 1, currentRow);
            worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalTax")), currentRow, i, sheet);
            i += 2;
            worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalReceive")), currentRow, i, sheet);
            i++;
            worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.TotalGrand")), currentRow, i, sheet);
            currentRow++;
            Iterator it = result.iterator();
            while (it.hasNext()) {
                TotalByDateResult total = (TotalByDateResult) it.next();
                i = 1;
                // The first four values are written from toString(), while the grand total goes
                // through the two-digit formatter with the currency prefixed.
                worker.addXLSCell(PermissionPanel.getCost(total.getSubTotal().toString()), currentRow, i, sheet);
                i++;
                sheet.mergeCells(i, currentRow, i + 1, currentRow);
                worker.addXLSCell(PermissionPanel.getCost(total.getTotalDiscount().toString()), currentRow, i, sheet);
                i += 2;
                sheet.mergeCells(i, currentRow, i + 1, currentRow);
                worker.addXLSCell(PermissionPanel.getCost(total.getTotalTax().toString()), currentRow, i, sheet);
                i += 2;
                worker.addXLSCell(PermissionPanel.getCost(total.getTotalRecOrShip().toString()), currentRow, i, sheet);
                i++;
                worker.addXLSCell(total.getCurrency() + " " + PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);
                i++;
                currentRow++;
            }
            // Returns the next free row. For example, with currentRow 10 and two currencies, the
            // header is on row 10, totals on rows 11 and 12, and 13 is returned.
            return currentRow;
        }
        return super.printTotalXLS(currentRow, sheet, data, worker);
    }
}
