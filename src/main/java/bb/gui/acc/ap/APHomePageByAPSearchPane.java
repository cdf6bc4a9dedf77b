/*
 * Builds an eight-field payable search and returns a paged AP list whose queries, header title,
 * totals pane and print/export totals all come from those fields. The anonymous APListUI reads
 * each filter back through getValue by input position. Each server call (count, page, totals) gets
 * the same nine filter arguments in the same order. For PDF printing, getTopMargin reserves room
 * for a per-currency totals table and the page event draws it in that space. printTotalXLS writes
 * the same totals into a spreadsheet.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class APHomePageByAPSearchPane extends HomePageMultiRowSearchPane {

    public APHomePageByAPSearchPane() {
        // The status combo offers OPEN, CLOSED, CANCELLED and ALL, and the from date starts at
        // ClientUtil.getMonthFirstDay(). After super returns, the AP number field is pre-filled
        // with the year-based "AP" search prefix.
        super(new String[]{
            AccountingUtil.getString("APDetailUIGeneralPane.apNumber"),
            AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
            AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
            GeneralUtil.getString("General.FromDateSemicolon"),
            GeneralUtil.getString("General.ToDateSemicolon"),
            AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Currency"),
            AccountingUtil.getString("APHomePageByDateSearchPane.ACCT")
        },
        new JComponent[]{
            new JTextField(),
            new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
            new JTextField(),
            new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "CANCELLED", "ALL"}),
            new JDatePicker(ClientUtil.getMonthFirstDay()),
            new JDatePicker(),
            new CurrencyComboBox(),
            new CompanyUnitAccountPickPane()},
        AccountingUtil.getString("APHomePageByAPSearchPane.SearchPayable"));
        ((JTextField) this.getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("AP"));
    }

    public ClientUI getSearchResultUI() {

        // Each getter below reads an input by the position it has in the constructor arrays, so
        // reordering the inputs there means renumbering these indexes.
        APListUI ui = new APListUI(false) {

            public String getAPNumber() {
                return (String) getValue(0);
            }

            public String getVendorId() {
                return (String) getValue(1);
            }

            public String getBuyer() {
                return (String) getValue(2);
            }

            public String getStatus() {
                return (String) getValue(3);
            }

            public Date getDateFrom() {
                return (Date) getValue(4);
            }

            public Date getDateTo() {
                return (Date) getValue(5);
            }

            private String getCurrency() {
                return (String) getValue(6);
            }

            private String getAccountNumber() {
                // The account picker yields a String array in which index 0 is the company unit
                // and index 1 is the account number; the two getters split it.
                return ((String[]) getValue(7))[1];
            }

            private String getCompanyUnit() {
                return ((String[]) getValue(7))[0];
            }

            private Map getClientMap() {
                // Currency goes to the server inside a map under the key "currency" rather than as
                // its own parameter, and a new map is built on every call.
                Map<String, String> clientMap = new HashMap<String, String>();
                clientMap.put("currency", getCurrency());
                return clientMap;
            }

            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getAPCount(this.getAPNumber(),
                        this.getVendorId(),
                        this.getBuyer(),
                        this.getStatus(),
                        this.getAccountNumber(),
                        this.getCompanyUnit(),
                        this.getDateFrom(),
                        this.getDateTo(),
                        this.getClientMap());
            }

            // firstIndex and length are passed through unchanged, so paging is driven entirely by
            // the list UI that calls this method.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findAP(this.getAPNumber(),
                        this.getVendorId(),
                        this.getBuyer(),
                        this.getStatus(),
                        this.getAccountNumber(),
                        this.getCompanyUnit(),
                        this.getDateFrom(),
                        this.getDateTo(),
                        this.getClientMap(),
                        firstIndex,
                        length);

            }

            // The info pane totals come from a separate server call with the same filters as the
            // count and row queries.
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getAPTotal(this.getAPNumber(),
                        this.getVendorId(),
                        this.getBuyer(),
                        this.getStatus(),
                        this.getAccountNumber(),
                        this.getCompanyUnit(),
                        this.getDateFrom(),
                        this.getDateTo(),
                        this.getClientMap());
            }

            // Starts from "AP" and appends a label and a value for each filter that is not null.
            // For example, a vendor ID V001 with everything else null gives "AP <vendor label>
            // V001". Currency, account and company unit are never added, and dates are shown in
            // the local date format.
            public String getHeaderTitle() {
                String title = "AP";
                if (!ClientUtil.isNullObject(this.getAPNumber())) {
                    title += " " + AccountingUtil.getString("APDetailUIGeneralPane.apNumber") + " " + this.getAPNumber();
                }
                if (!ClientUtil.isNullObject(this.getVendorId())) {
                    title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID") + " " + this.getVendorId();
                }
                if (!ClientUtil.isNullObject(this.getBuyer())) {
                    title += " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer") + " " + this.getBuyer();
                }
                if (!ClientUtil.isNullObject(this.getStatus())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " " + this.getStatus();
                }
                if (!ClientUtil.isNullObject(this.getDateFrom())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getDateFrom());
                }
                if (!ClientUtil.isNullObject(this.getDateTo())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getDateTo());
                }
                return title;
            }

            public ListUIInfoPane getInfoPane() {
                // The five labels pair with the five data keys by position, and "currency" is
                // passed as the currency key.
                return new AbstractListUIInfoPane(new String[]{
                            PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"),
                            SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount"),
                            PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
                            PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax"),
                            PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")
                        },
                        new String[]{
                            "SubTotal",
                            "totalDiscount",
                            "totalTax",
                            "totalFreight",
                            "grandTotal"
                        },
                        "currency");
            }

            protected boolean hasInfoPane() {
                return true;
            }

            public PrintPageEvents getPageEvent() throws Exception {
                // The list UI is kept in a final local because, inside the PrintPageEvents
                // subclass, this refers to the event object.
                final APListUI listUI = this;
                return new PrintPageEvents(this.getHeaderTitle(), true) {

                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        // The print totals are fetched again each time a page ends, so every page
                        // gets the same totals table.
                        Collection result = (Collection) listUI.getPrintTotalData();

                        // The table has five columns. A centred header row of labels, with
                        // trailing colons removed, comes first, followed by one right-aligned row
                        // per TotalByDateResult. The column order is subtotal, discount, freight,
                        // tax, grand total, and headers and values must be kept in the same order.
                        PdfPTable table = new PdfPTable(5);
                        table.setTotalWidth(document.right() - document.left());

                        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                        table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

                        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                        Iterator i = result.iterator();
                        while (i.hasNext()) {
                            TotalByDateResult total = (TotalByDateResult) i.next();


                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()), PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount()), PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalFreight()), PrintConstant.VALUE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()), PrintConstant.VALUE_FONT_8));
                            // The grand total cell is prefixed with that row's currency, followed
                            // by a space and the amount with two decimals.
                            table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
                        }

                        // The y coordinate passed is the top of the table: document.top() plus the
                        // table height plus 4. That puts the table's bottom 4 units above the
                        // body, inside the space reserved by getTopMargin.
                        table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());

                    }
                };
            }

            public int getTopMargin() {
                // Reserve room for the totals table: a header row plus one row per currency
                int row = ((Collection) this.getPrintTotalData()).size();
                // Each table row takes 12 units. With two currencies the move is 12 * 3 = 36, and
                // the margin grows by 40 including the 4-unit gap; with no totals, only the gap is
                // added.
                int move = 0;
                if (row != 0) {
                    move += 12 * (row + 1);
                }
                return super.getTopMargin() + move + 4;
            }

            // Writes a header row starting at column 2, then one row per total, and returns the
            // next free row. For example, currentRow 10 with two totals writes rows 10 to 12 and
            // returns 13. Tax comes before freight here, and only the grand total is written as
            // text with its currency; the other values are passed as they come from the result.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
                Collection result = (Collection) data;
                int i = 2;
                worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax")), currentRow, i, sheet);
                i++;
                worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i, sheet);
                currentRow++;
                Iterator j = result.iterator();
                while (j.hasNext()) {
                    TotalByDateResult total = (TotalByDateResult) j.next();
                    i = 2;
                    worker.addXLSCell(total.getSubTotal(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalDiscount(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getTotalFreight(), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), currentRow, i, sheet);
                    i++;
                    currentRow++;
                }
                return currentRow;
            }
        };
        return ui;
    }
}
