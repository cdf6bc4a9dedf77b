/*
 * Builds a home-page search pane that lists shipments with no invoice, filtered by date range,
 * customer, shipped-by, salesman and currency, and shows per-currency totals with the result.
 * getSearchResultUI creates one DisplayTextField per company currency and shares that map with an
 * anonymous ShipperWithoutInvoiceListUI and the InfoPane it builds. Each count or page query first
 * calls installTotalNumbers, which refetches the server totals for the same filters, writes them
 * into the shared fields and stores them as print data. The PDF page event and the XLS export read
 * that stored map, so totals in printouts follow the last query run.
 */
package bb.gui.acc.ar;

import bb.common.CurrencyVO;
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
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class ARHomePageShipperSearchPane extends HomePageMultiRowSearchPane {
    /**
     * Labels and input components are paired by position, and this order fixes the getValue
     * indices 0 to 5 read in getSearchResultUI, so reordering either array must be matched there.
     * The from date starts at ClientUtil.getSixBeforeMonthFirstDay() and the to date picker at its
     * own default.
     */
    public ARHomePageShipperSearchPane() {
        super ( new String[]{
                        GeneralUtil.getString("General.FromDateSemicolon"),
                        GeneralUtil.getString("General.ToDateSemicolon"),
                        AccountingUtil.getString("ARHomepageShipperSearchPane.CustomerId"),
                        AccountingUtil.getString("ARHomepageShipperSearchPane.ShippedBy"),
                        AccountingUtil.getString("ARHomepageShipperSearchPane.SalesMan"),
                        AccountingUtil.getString("ARHomepageShipperSearchPane.Currency")
                }, new JComponent[]{
                new JDatePicker(ClientUtil.getSixBeforeMonthFirstDay()),
                new JDatePicker(),
                new AddressBrowserPickPane(),
                new JTextField(),
                new JTextField(),
                new CurrencyComboBox(true)
        },
                AccountingUtil.getString("ARHomepageShipperSearchPane.InvoiceNotReviewedchange"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Fetches currencies from index 0 up to Integer.MAX_VALUE so that each one gets a total
        // field, including currencies with no matching rows, whose fields then keep showing 0.00.
        Collection<CurrencyVO> allCurrenciesCollection = CompanySettingServerActionManager.getInstance().findAllCurrency(0, Integer.MAX_VALUE);
        // Final so that the anonymous UI and each InfoPane it creates share this map and the same
        // field instances; the values written by installTotalNumbers are what the info pane
        // displays.
        final HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap = new HashMap<CurrencyVO, DisplayTextField>();
        for (CurrencyVO vo : allCurrenciesCollection) {
            textFieldsHashMap.put(vo, new DisplayTextField());
        }

        ShipperWithoutInvoiceListUI ui = new ShipperWithoutInvoiceListUI() {

            // Each getter casts the search component value at the index set by the constructor's
            // component order, so a mismatch between that order and these indices could make the
            // cast throw a ClassCastException.
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            private String getCustomerID() {
                return (String) getValue(2);
            }

            private String getShippedBy() {
                return (String) getValue(3);
            }

            private String getSalesMan() {
                return (String) getValue(4);
            }

            private String getCurrency() {
                return (String) getValue(5);
            }

            //override
            public int getTotalCount() throws ServerActionException {
                // Refreshing totals here keeps the info pane in step with the filters used for the
                // count, at the cost of an extra server call per count.
                installTotalNumbers();
                int size = AccountingServerActionManager.getInstance().getShipperWithOutInvoiceCount(getCustomerID(), getShippedBy(), getSalesMan(), getCurrency(), getFromDate(), getToDate());
                return size;
            }

            //override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Totals are refetched before each page as well, so the fields always match the
                // current filters; firstIndex and maxLength bound only the row list, while the
                // totals cover every matching row.
                installTotalNumbers();
                return AccountingServerActionManager.getInstance().findShipperWithOutInvoice(getCustomerID(), getShippedBy(), getSalesMan(), getCurrency(), getFromDate(), getToDate(), firstIndex, maxLength);
            }

            //override
            public String getHeaderTitle() {
                // Each filter that is set appends its label and value to the base text; e.g. with
                // only a customer of C01 entered, the title is the base text, a space, the
                // customer label, a space and C01.
                String title = AccountingUtil.getString("ARHomepageShipperSearchPane.ShippernotmakeAR");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title = title + " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title = title + " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getCustomerID())) {
                    title = title + " " + AccountingUtil.getString("ARHomepageShipperSearchPane.CustomerId") + " " + getCustomerID();
                }
                if (!ClientUtil.isNullObject(getShippedBy())) {
                    title = title + " " + AccountingUtil.getString("ARHomepageShipperSearchPane.ShippedBy") + " " + getShippedBy();
                }
                if (!ClientUtil.isNullObject(getSalesMan())) {
                    title = title + " " + AccountingUtil.getString("ARHomepageShipperSearchPane.SalesMan") + " " + getSalesMan();
                }
                if (!ClientUtil.isNullObject(getCurrency())) {
                    title = title + " " + AccountingUtil.getString("ARHomepageShipperSearchPane.Currency") + " " + getCurrency();
                }

                return title;
            }

            public int getTopMargin() {
                // Adds 30 to the inherited top margin; the page event draws the totals table above
                // document.top(), inside this margin.
                return super.getTopMargin() + 30;
            }

            //override
            public ListUIInfoPane getInfoPane() {
                // A new InfoPane is built on each call, but it reuses the shared field map, so its
                // fields are the ones that installTotalNumbers updates.
                return new InfoPane(textFieldsHashMap);
            }

            //override
            public Object getInfoPaneData() {
                return getPrintTotalData();
            }

            //override
            protected boolean hasInfoPane() {
                return true;
            }

            //总数
            private void installTotalNumbers() throws ServerActionException {
                // Every field is reset to 0.00 first, so a currency absent from the new totals
                // does not keep a stale value from an earlier query.
                for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                    textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(new Double(0)));
                }
                // Currencies that appear in the result map but not among the company currencies
                // get no field here; they still appear in the printed totals, which iterate the
                // map itself.
                Map<CurrencyVO, BigDecimal> totalsMap = AccountingServerActionManager.getInstance().getShipperWithOutArTotals(getCustomerID(), getShippedBy(), getSalesMan(), getCurrency(), getFromDate(), getToDate());
                if (totalsMap != null) {
                    for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                        BigDecimal total = totalsMap.get(vo);
                        if (total != null) {
                            textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total));
                        }
                    }
                }
                // Stored even when null, in which case both the PDF and XLS paths skip drawing the
                // totals.
                setPrintTotalData(totalsMap);
            }

            // Prints the per-currency totals once, at the end of the first page
            public PrintPageEvents getPageEvent() throws Exception {
                return new PrintPageEvents(getHeaderTitle(), true) {
                    private boolean printed = false;

                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        // The flag is set after the first page whether or not totals exist, so
                        // later pages never draw the table.
                        if (!printed) {
                            Map<CurrencyVO, BigDecimal> totalsMap = (Map<CurrencyVO, BigDecimal>) getPrintTotalData();
                            if (totalsMap != null) {
                                // One label cell plus one cell per currency, all on a single row
                                // spanning the width between the page margins; e.g. two currencies
                                // give three columns.
                                PdfPTable table = new PdfPTable(1 + totalsMap.size());
                                table.setTotalWidth(document.right() - document.left());
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
                                String totalString = AccountingUtil.getString("ARHomePageShipperSearchPane.TotalByCurrency");
                                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(totalString), PrintConstant.TITLE_FONT_8));
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                for (CurrencyVO vo : totalsMap.keySet()) {
                                    BigDecimal value = totalsMap.get(vo);
                                    String valueString = vo.getCurrency() + ": " + ClientUtil.getNumberStringWithTwoDigits(value);
                                    table.addCell(TemplateGenerator.getPhraseFromText(valueString, PrintConstant.VALUE_FONT_8));
                                }
                                // writeSelectedRows takes the table's top y, so adding the table
                                // height plus 10 puts the table's bottom 10 points above
                                // document.top(), in the enlarged top margin.
                                table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
                            }
                        }
                        printed = true;
                    }
                };
            }


            public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoPaneData, PrintJobSwingWorker worker) throws Exception {
                // The label goes in column 1, merged across columns 1 and 2; i is bumped once
                // after the label and again before each value, so values land in columns 3, 4 and
                // onward, e.g. two currencies fill columns 3 and 4.
                int i = 1;
                Map<CurrencyVO, BigDecimal> totalsMap = (Map<CurrencyVO, BigDecimal>) getPrintTotalData();
                if (totalsMap != null) {
                    sheet.mergeCells(i, currentRow, i + 1, currentRow);
                    worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageShipperSearchPane.TotalByCurrency")), currentRow, i, sheet);
                    i++;
                    for (CurrencyVO vo : totalsMap.keySet()) {
                        BigDecimal value = totalsMap.get(vo);
                        String valueString = vo.getCurrency() + ": " + ClientUtil.getNumberStringWithTwoDigits(value);
                        i++;
                        worker.addXLSCell(valueString, currentRow, i, sheet);

                    }
                }
                i += 1;
                currentRow += 1;

                // Exactly one row is consumed even when no totals exist, so the caller continues
                // writing on the next row.
                return currentRow;
            }

        };
        return ui;
    }


    /**
     * Panel placed on the south side of the list that shows a label and a read-only field for each
     * currency, right-aligned in totalPane.
     */
    public class InfoPane extends JPanel implements ListUIInfoPane {
        JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap = new HashMap<CurrencyVO, DisplayTextField>();

        public InfoPane(HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap) {
            setLayout(new BorderLayout());
            add(totalPane, BorderLayout.EAST);
            this.textFieldsHashMap = textFieldsHashMap;
        }

        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }

        public void setData(Object data) throws Exception {
            // Cleared first so that repeated setData calls do not add the same fields twice; each
            // field shows its currency's total in the data, the totals map that installTotalNumbers
            // fetched for the rows listed, and 0.00 where the map has none.
            totalPane.removeAll();
            for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                totalPane.add(new JLabel(AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency") + " " + vo.getCurrency() + ":"));
                totalPane.add(textFieldsHashMap.get(vo));
                BigDecimal total = data == null ? null : ((Map<CurrencyVO, BigDecimal>) data).get(vo);
                textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total != null ? (Number) total : new Double(0)));
                ClientUtil.setHighlightComponent(textFieldsHashMap.get(vo));
            }
        }

    }

}
