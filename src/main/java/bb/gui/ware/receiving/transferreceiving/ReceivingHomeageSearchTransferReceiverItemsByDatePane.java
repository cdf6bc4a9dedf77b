/*
 * Searches transfer receiver items across ten filters and shows them in a paged list with a totals
 * pane, a PDF page footer and an Excel totals row. The constructor builds parallel label and
 * component arrays. The list reads each filter back by its array position and sends the same ten
 * filters to the server for the row count, for each page and for the totals. The totals come back
 * as one result wrapped in a one-element list. The PDF footer and the export each cast their
 * totals data back to such a list and use only its first result.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.Constant;
import bb.common.TransferReceiverItemListResult;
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
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * Search transfer receiver items by date.
 */
public class ReceivingHomeageSearchTransferReceiverItemsByDatePane extends HomePageMultiRowSearchPane {
    public ReceivingHomeageSearchTransferReceiverItemsByDatePane() {
        // Labels and components are paired by position, and the getters below depend on these
        // positions: 0 receiver number, 1 and 2 the from and to department addresses, 3 part
        // number, 4 part type, 5 part from, 6 status, 7 product code, 8 and 9 the date range. The
        // from date starts at the first day of the month given by the client utility, and the
        // status picker offers ALL, OPEN and CLOSED.
        super(new String[]{
                        WareHouseUtil.getString("TransferReceiverGeneralPane.TransferReceiverNumber"),
                        WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"), 
                        WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"),
                        WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber"),
                        WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
                        WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"),
                        GeneralUtil.getString("General.StatusColon"),
                        WareHouseUtil.getString("TransferReceiverGeneralPane.ProductCode"),
                        GeneralUtil.getString("General.FromDateSemicolon"),
                        GeneralUtil.getString("General.ToDateSemicolon"),
                },
                new JComponent[]{
                        new JTextField(),
                        new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                        new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                        new PartNumberBrowsePane(),
                        new PartTypeWithAllComboBox(),
                        new PartFromComboBox(),
                        new GeneralStatusComboBox(new String[]{"ALL", "OPEN", "CLOSED"}),
                        new JTextField(),
                        new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker()
                },
                WareHouseUtil.getString("ReceivingHomeageSearchTransferReceiverItemsByDatePane.2SearchTransferReceiverItemsbyDate")
        );
    }

    /**
     * Each call builds a new list whose filter getters read values through getValue when they are
     * called. The count, the pages and the totals therefore all use whatever the fields hold at
     * that moment.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        TransferReceiverItemListUI ui = new TransferReceiverItemListUI() {
            private String getTransferReceiverNumber() {
                return (String) getValue(0);
            }

            private String getFromAddressId() {
                return (String) getValue(1);
            }

            private String getToAddressId() {
                return (String) getValue(2);
            }

            private String getPartNumber() {
                return (String) getValue(3);
            }

            private String getPartType() {
                return (String) getValue(4);
            }

            // Product code is at index 7, after status, even though its getter appears earlier.
            // Reordering the constructor arrays means updating every index here.
            private String getProductCode() {
                return (String) getValue(7);
            }

            // Part from is index 5 and status index 6, matching the fifth and sixth constructor
            // entries.
            private String getPartFrom() {
                return (String) getValue(5);
            }

            private String getStatus() {
                return (String) getValue(6);
            }
            
            // The casts require the pickers at 8 and 9 to yield Date values and the other fields
            // to yield strings. Any other type throws ClassCastException when a query runs.
            private Date getFromDate() {
                return (Date) getValue(8);
            }

            private Date getToDate() {
                return (Date) getValue(9);
            }

            // Passes the filters in the same order as the page query but without paging, so the
            // count matches the rows that paging walks through.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferReceiverItemsByDate(
                        getTransferReceiverNumber(), getPartNumber(), getPartType(), getProductCode(), getPartFrom(), getStatus(),
                        getFromDate(), getToDate(), getFromAddressId(), getToAddressId());
            }

            // The server call takes the two address ids last, after the dates, not in the
            // on-screen order. startIndex and pageSize are appended at the very end.
            public Collection queryFromServer(int startIndex, int pageSize) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findTransferReceiverItemsByDate(
                        getTransferReceiverNumber(), getPartNumber(), getPartType(), getProductCode(),
                        getPartFrom(), getStatus(),     getFromDate(), getToDate(),                        
                        getFromAddressId(), getToAddressId(), startIndex, pageSize);
            }

            // Turns on the totals pane that getInfoPane builds and getInfoPaneData fills.
            protected boolean hasInfoPane() {
                return true;
              }

              // Labels and property keys are paired by position: the first label captions
              // transferQty and the last captions stdCost. Adding a total means adding one entry
              // to each array at the same position.
              public ListUIInfoPane getInfoPane() {
                  return new AbstractListUIInfoPane
                          (new String[]{
                                  WareHouseUtil.getString("TransferShipperItemListUI.InToTotal"),
                                  WareHouseUtil.getString("TransferShipperItemListUI.TotalShipped"),
                                  WareHouseUtil.getString("TransferShipperItemListUI.TotalReceived"),
                                  AccountingUtil.getString("WOItemInWipListReportUI.AvgTotal"),
                                  WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")},
                              new String[]{
                                  "transferQty",
                                  "shippedQty",
                                  "receivedQty", 
                                  "avgCost@p",
                                  "stdCost@P"
                              }, false
                          );
              }

            // Asks the server for totals over the same ten filters and wraps the single result in
            // a one-element list. A null result is still added, giving a list of size one that
            // holds null.
            public Object getInfoPaneData() throws ServerActionException {
                TransferReceiverItemListResult result = WarehouseServerActionManager.getInstance().findTransferReceiverItemsTotalByDate(
                                getTransferReceiverNumber(), getPartNumber(), getPartType(), getProductCode(),
                                getPartFrom(), getStatus(), getFromDate(), getToDate(),
                                getFromAddressId(), getToAddressId());
                ArrayList<TransferReceiverItemListResult> list = new ArrayList<TransferReceiverItemListResult>();
                list.add(result);
                return list;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("ReceivingHomeageSearchTransferReceiverItemsByDatePane.2SearchTransferReceiverItemsbyDate");
            }

            // print
            public PrintPageEvents getPageEvent() throws Exception {
                // Saved because inside the anonymous page event, this refers to the event itself
                // rather than to the list screen that supplies the totals.
                final TransferReceiverItemListUI outer = this;
                PrintPageEvents pageEvents = new PrintPageEvents(getHeaderTitle(), true) {
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        // Unchecked cast: the print totals data must be an ArrayList of totals
                        // results, like the one getInfoPaneData builds. Any other type throws
                        // ClassCastException at the end of each page.
                        ArrayList<TransferReceiverItemListResult> list =
                                (ArrayList<TransferReceiverItemListResult>) outer.getPrintTotalData();
                        Iterator iterator = list.iterator();
                        TransferReceiverItemListResult result;
                        // Only the first element is used. An empty list or a null first entry
                        // leaves the page without a footer.
                        if (iterator.hasNext()) {
                            result = (TransferReceiverItemListResult) iterator.next();
                        } else {
                            return;
                        }

                        if (result == null) {
                            return;
                        }

                        // Ten columns hold five label-and-value pairs in a single row: transfer,
                        // shipped, received, average cost and standard cost.
                        int column = 10;
                        PdfPTable footerTitleTable = new PdfPTable(column);
                        // The table spans the page body, from the left margin to the right margin.
                        float width = document.right() - document.left();
                        footerTitleTable.setTotalWidth(width);
                        footerTitleTable.getDefaultCell().setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);

                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.InToTotal")), PrintConstant.TITLE_FONT_8));                                                                                   
                        // The transfer quantity is printed with two decimals directly. The four
                        // values after it go through controlled-decimal formatting and
                        // PermissionPanel.getCost.
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTransferQty()), PrintConstant.VALUE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.TotalShipped")), PrintConstant.TITLE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getShippedQty())), PrintConstant.VALUE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.TotalReceived")), PrintConstant.TITLE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getReceivedQty())), PrintConstant.VALUE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("WOItemInWipListReportUI.AvgTotal")), PrintConstant.TITLE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getAvgCost())), PrintConstant.VALUE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), PrintConstant.TITLE_FONT_8));
                        footerTitleTable.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getStdCost())), PrintConstant.VALUE_FONT_8));                                                                                                                                                                
                        PdfContentByte cb = writer.getDirectContent();
                        // writeSelectedRows takes the y of the table's top edge. Adding the table
                        // height plus 10 to document.top() places the whole table above the body
                        // with a 10-point gap; for example, a table 20 points high has its top
                        // edge at body top plus 30.
                        footerTitleTable.writeSelectedRows(0, -1, document.left(), document.top() + footerTitleTable.getTotalHeight() + 10, cb);
                    }
                };
                return pageEvents;
            }

            // The 200-point top margin leaves room above the body for what the page event draws
            // there, including the totals table.
            public int getTopMargin() {
                return 200;
            }

            // export
            /**
             * Writes the totals row to the sheet.
             * @param index The very first available row number in the xls.
             * @param sheet The WritableSheet needs to be put on data
             * @return the next row number so that other data can
             *         be appended
             */
            public int printTotalXLS(int index, WritableSheet sheet, Object searchResult, PrintJobSwingWorker worker) throws Exception {
                // Writes only the first non-null result, as one row of ten cells in columns 0 to 9
                // that alternate label and value. Null entries are skipped.
                ArrayList<TransferReceiverItemListResult> list =
                        (ArrayList<TransferReceiverItemListResult>) searchResult;
                TransferReceiverItemListResult result = null;
                Iterator iterator;
                int currentRow = index;
                // A null list writes nothing and returns index unchanged. For example, index 5
                // returns 5 here, while a written row returns 6.
                if (list == null) {
                    return currentRow;
                }
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    result = (TransferReceiverItemListResult) iterator.next();
                    if (result == null) {
                        continue;
                    }
                    int column = 0;
                    // Labels use the same resource keys as the info pane, with the trailing colon
                    // removed.
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.InToTotal")), currentRow, column, sheet);
                    column++;
                    // Unlike the PDF footer, the transfer quantity here also goes through
                    // controlled-decimal formatting and PermissionPanel.getCost.
                    worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getTransferQty())), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.TotalShipped")), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getShippedQty())), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("TransferShipperItemListUI.TotalReceived")), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getReceivedQty())), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("WOItemInWipListReportUI.AvgTotal")), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getAvgCost())), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), currentRow, column, sheet);
                    column++;
                    worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(result.getStdCost())), currentRow, column, sheet);

                    currentRow++;
                    // Leaves the loop after the first written row, so the return value is never
                    // more than index plus one.
                    break;
                }
                return currentRow;
            }            
        };
        return ui;
    }
}
