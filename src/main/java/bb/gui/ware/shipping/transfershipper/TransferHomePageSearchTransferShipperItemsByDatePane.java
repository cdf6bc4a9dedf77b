/*
 * Builds a home-page search pane for transfer shipper items and, from it, a paged list of the
 * matching items. The pane collects ten filters: shipper number, order number, from and to
 * department addresses, part number, part type, part source, status, and a date range. The
 * anonymous list UI reads the filters back by index and sends the same ten values to the server
 * three times: once for the row count, once for each page of rows, and once for a single totals
 * record. That totals record is shown in an info pane, drawn on each PDF page, and written as one
 * row in the spreadsheet export.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.Constant;
import bb.common.TransferShipperItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class TransferHomePageSearchTransferShipperItemsByDatePane extends HomePageMultiRowSearchPane {

    public TransferHomePageSearchTransferShipperItemsByDatePane() {
        // The label array and the component array are parallel: label i describes component i, and
        // the getters below read the filters by index in this same order. Inserting or reordering
        // a field therefore means renumbering every getValue call. The from-date picker starts at
        // ClientUtil.getMonthFirstDay(), and the status combo offers ALL, OPEN and CLOSED. The
        // last argument is the pane title, and it uses the same resource key as getHeaderTitle.
        super(new String[] {
                WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber"),
                WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber"),
                WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"),
                WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"),
                WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber"),
                WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
                WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"),
                GeneralUtil.getString("General.StatusColon"),
                GeneralUtil.getString("General.FromDateSemicolon"),
                GeneralUtil.getString("General.ToDateSemicolon")}, new JComponent[] {
                new JTextField(),
                new JTextField(),
                new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                new PartFromComboBox(),
                new GeneralStatusComboBox(new String[] {
                        "ALL", "OPEN", "CLOSED" }),
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker() },
                WareHouseUtil
                        .getString("TransferHomePageSearchTransferShipperByDatePane.2SearchTransferShipperItemsbyDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous subclass supplies the filters, the server calls, the totals pane and the
        // print layout for this particular search.
        TransferShipperItemListUI ui = new TransferShipperItemListUI() {

            // Each getter casts the raw value at its index, so a component that returns a
            // different type fails here with a ClassCastException.
            private String getTransferShipperNumber() {
                return (String) this.getValue(0);
            }

            private String getTransferOrderNumber() {
                return (String) this.getValue(1);
            }

            private String getFromAddressId() {
                return (String) this.getValue(2);
            }

            private String getToAddressId() {
                return (String) this.getValue(3);
            }

            private String getPartNumber() {
                return (String) this.getValue(4);
            }

            private String getPartType() {
                return (String) this.getValue(5);
            }

            private String getPartFrom() {
                return (String) this.getValue(6);
            }

            private String getStatus() {
                return (String) this.getValue(7);
            }

            // Indices 8 and 9 are the two date pickers, so they are cast to Date rather than
            // String.
            private Date getFromDate() {
                return (Date) this.getValue(8);
            }

            private Date getToDate() {
                return (Date) this.getValue(9);
            }

            // Counts every match for the filters so the list can size its paging. The argument
            // order must stay identical to queryFromServer's, or the count and the pages would
            // describe different result sets.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager
                        .getInstance()
                        .getTransferShipperItemsByDateCount(
                                this.getTransferShipperNumber(),
                                this.getTransferOrderNumber(),
                                this.getFromAddressId(),
                                this.getToAddressId(),
                                this.getPartNumber(),
                                this.getPartType(),
                                this.getPartFrom(),
                                this.getStatus(),
                                this.getFromDate(),
                                this.getToDate());
            }

            // Fetches one page: the list passes the window start and size, and the ten filters are
            // the same as for the count. For example, firstIndex 40 with maxLength 20 asks for at
            // most 20 rows, starting at position 40 of the matches.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager
                        .getInstance()
                        .findTransferShipperItemsByDate(
                                this.getTransferShipperNumber(),
                                this.getTransferOrderNumber(),
                                this.getFromAddressId(),
                                this.getToAddressId(),
                                this.getPartNumber(),
                                this.getPartType(),
                                this.getPartFrom(),
                                this.getStatus(),
                                this.getFromDate(),
                                this.getToDate(),
                                firstIndex,
                                maxLength);
            }

            public String getHeaderTitle() {
                return WareHouseUtil
                        .getString("TransferHomePageSearchTransferShipperByDatePane.2SearchTransferShipperItemsbyDate");
            }

            // Returning true turns on the totals pane that getInfoPane and getInfoPaneData supply.
            protected boolean hasInfoPane() {
                return true;
            }

            public ListUIInfoPane getInfoPane() {
                // Labels and keys are parallel, one key per label. The keys carry the same names
                // as the result getters used in printing (transferQty, shippedQty, receivedQty,
                // avgCost, stdCost). The suffixes on the two cost keys are kept exactly as they
                // stand.
                return new AbstractListUIInfoPane(
                        new String[] {
                                WareHouseUtil.getString("TransferShipperItemListUI.InToTotal"),
                                WareHouseUtil.getString("TransferShipperItemListUI.TotalShipped"),
                                WareHouseUtil.getString("TransferShipperItemListUI.TotalReceived"),
                                AccountingUtil.getString("WOItemInWipListReportUI.AvgTotal"),
                                WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost"),}, new String[] {
                                "transferQty",
                                "shippedQty",
                                "receivedQty",
                                "avgCost@p",
                                "stdCost@P",}, false);
            }

            public Object getInfoPaneData() throws ServerActionException {
                // Totals cover every match for the filters, not just the page on screen, because
                // no paging bounds are passed.
                TransferShipperItemListResult result = WarehouseServerActionManager
                        .getInstance()
                        .findTransferShipperItemsTotalByDate(
                                this.getTransferShipperNumber(),
                                this.getTransferOrderNumber(),
                                this.getFromAddressId(),
                                this.getToAddressId(),
                                this.getPartNumber(),
                                this.getPartType(),
                                this.getPartFrom(),
                                this.getStatus(),
                                this.getFromDate(),
                                this.getToDate());
                // The single record is wrapped in a list because onEndPage and printTotalXLS both
                // cast their data to ArrayList and read only its first element.
                ArrayList<TransferShipperItemListResult> array = new ArrayList<TransferShipperItemListResult>();
                array.add(result);
                return array;
            }

            public PrintPageEvents getPageEvent() throws Exception {
                // The page event repeats the same totals as a table on every PDF page, after the
                // superclass has drawn its own page decoration.
                return new PrintPageEvents(this.getHeaderTitle(), true) {

                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);

                        // totals come from the enclosing list UI
                        ArrayList<TransferShipperItemListResult> list = (ArrayList) getPrintTotalData();
                        // Only the first element is used: a null first entry stops drawing at
                        // once, and the break below ends the loop after one table.
                        for (TransferShipperItemListResult result : list) {
                            if (result == null) {
                                return;
                            }
                            // Ten columns hold five label and value pairs on one row.
                            PdfPTable table = new PdfPTable(10);
                            // The table is stretched to the full width between the page's left and
                            // right margins.
                            table.setTotalWidth(document.right() - document.left());
                            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                            table.addCell(TemplateGenerator
                                    .getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil
                                            .getString("TransferShipperItemListUI.InToTotal")),
                                            PrintConstant.TITLE_FONT_8));
                            // Transfer quantity is formatted with two digits directly. The other
                            // four values are formatted with controlled decimals and then passed
                            // through PermissionPanel.getCost.
                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil
                                    .getNumberStringWithTwoDigits(result.getTransferQty()), PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil
                                    .getString("TransferShipperItemListUI.TotalShipped")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getShippedQty())),
                                            PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator
                                    .getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil
                                            .getString("TransferShipperItemListUI.TotalReceived")),
                                            PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getReceivedQty())),
                                            PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator
                                    .getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
                                            .getString("WOItemInWipListReportUI.AvgTotal")),
                                            PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getAvgCost())),
                                            PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator
                                    .getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil
                                            .getString("PartsIssuedListUIInfoPane.TotalStdCost")),
                                            PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getStdCost())),
                                            PrintConstant.VALUE_FONT_8));
                            // writeSelectedRows(0, -1) writes every row, with the given y as the
                            // table's top edge. This places the table just above the content area.
                            // For example, with top 642 and a 30-point-high table, it spans from
                            // 682 down to 652, leaving a 10-point gap above the content.
                            table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10f,
                                    writer.getDirectContent());
                            break;
                        }
                    }
                };
            }

            // A top margin of 200 leaves space above the content area, where onEndPage places the
            // totals table.
            public int getTopMargin() {
                return 200;
            }

            // Writes the totals as one spreadsheet row of ten cells, alternating label and value
            // in columns 0 to 9, and returns the next free row. For example, currentRow 12 fills
            // row 12 and returns 13. A null list returns currentRow unchanged. Null entries are
            // skipped here, whereas the PDF path stops at a null, and only the first non-null
            // entry is written.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
                    throws Exception {
                ArrayList<TransferShipperItemListResult> list = (ArrayList) data;
                TransferShipperItemListResult result = null;
                if (list == null) {
                    return currentRow;
                }
                for (TransferShipperItemListResult var : list) {
                    result = var;
                    if (result == null) {
                        continue;
                    }
                    int i = 0;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil
                                    .getString("TransferShipperItemListUI.InToTotal")),
                                    currentRow, i, sheet);
                    i++;
                    // Unlike the PDF footer, the transfer quantity here goes through
                    // controlled-decimal formatting and PermissionPanel.getCost, like the other
                    // values.
                    worker.addXLSCell(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getTransferQty())),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil
                                    .getString("TransferShipperItemListUI.TotalShipped")),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getShippedQty())),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil
                                    .getString("TransferShipperItemListUI.TotalReceived")),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getReceivedQty())),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil
                                    .getString("WOItemInWipListReportUI.AvgTotal")),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getAvgCost())),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil
                                    .getString("PartsIssuedListUIInfoPane.TotalStdCost")),
                                    currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(PermissionPanel
                                    .getCost(ClientUtil.getNumberStringControlledDecimal(result.getStdCost())),
                                    currentRow, i, sheet);
                    // The row is advanced only after a record has been written, so an all-null
                    // list leaves the caller's row where it was.
                    currentRow++;
                    break;
                }
                return currentRow;
            }
        };
        return ui;
    }

}
