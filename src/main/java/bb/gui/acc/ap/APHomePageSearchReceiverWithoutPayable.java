/*
 * Searches, within a date range and by vendor, buyer and currency, for the receivers the server
 * reports as having no payable, and lets the user save that result set on the server.
 * getSearchResultUI builds one anonymous APReceiverList whose private accessors read the five
 * search inputs by position and pass them to every count, page, totals and save call on
 * AccountingServerActionManager. A currency-keyed map of display fields is built once per search
 * from all company currencies and shared with InfoPane, so refreshed totals land directly in the
 * fields the pane shows. The same totals map is kept as print data and rendered as a totals row in
 * the PDF page header and in the XLS export.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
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
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * 查询该时间段内尚未建立Payable的Receiver，供用户查询
 */
public class APHomePageSearchReceiverWithoutPayable extends HomePageMultiRowSearchPane {

    /**
     * Labels and components are paired by position, and that order (From, To, VendorID, Buyer,
     * Currency) is the index order the result list's getValue calls use, so inserting a field here
     * shifts every accessor below.
     */
    public APHomePageSearchReceiverWithoutPayable() {
        super(new String[]{AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.From"),
                        AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.To"),
                        AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.VendorID"),
                        AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Buyer"),
                        AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Currency")},
                new JComponent[]{new JDatePicker(ClientUtil.getSixBeforeMonthFirstDay()),
                        new JDatePicker(),
                        new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(),
                        new CurrencyComboBox()},
                AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.SearchReceiverWithoutPayable"));
    }


    /**
     * Trims the window's text fields before any criterion is read, then asks for all currencies
     * with first index 0 and length Integer.MAX_VALUE, creating one total field per currency
     * returned, whether or not the search result contains it.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        ClientUtil.trimWindowTextFields(this);
        // 事先将所有currencyVO抽出来，方便使用
        Collection<CurrencyVO> allCurrenciesCollection = CompanySettingServerActionManager.getInstance().findAllCurrency(0, Integer.MAX_VALUE);
        // 生成总计按照currency的hashmap
        final HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap = new HashMap<CurrencyVO, DisplayTextField>();
        for (CurrencyVO vo : allCurrenciesCollection) {
            textFieldsHashMap.put(vo, new DisplayTextField());
        }
        // The instance initializer removes the quick-search pane and adds a Save button that runs
        // save() with the current criteria.
        APReceiverList ui = new APReceiverList() {
            {
                getOperationPane().deleteQuickSearchPane();
                BB2UIButton btnSave = new BB2UIButton();
                btnSave.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        save();
                    }
                });
                btnSave.setIcon(IconStore.SAVE_ICON);
                btnSave.setText(GeneralUtil.getString("DownloadFileUI.Save"));
                getOperationPane().add(btnSave);
            }


            // Calling getTotalCount here also refreshes the totals; an empty result stops before
            // the confirm dialog, and only a YES answer sends the save request with the same five
            // criteria the list was built from. Server errors are shown in a dialog, not rethrown.
            final void save() {
                try {
                    if (getTotalCount() == 0) {
                        CommonUI.showMessage(this, AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Nothingtosave"));
                        return;
                    }
                    int option = CommonUI.showWarningConfirm(APHomePageSearchReceiverWithoutPayable.this, AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Suretosave"), JOptionPane.YES_NO_OPTION);
                    if (option == JOptionPane.YES_OPTION) {
                        AccountingServerActionManager.getInstance().saveReceiverWithOutAP(getVendorID(), getBuyer(), getCurrency(), getFromDate(), getToDate());
                        CommonUI.showSuccess(this);
                    }
                } catch (ServerActionException e) {
                    ClientUtil.showException(e);
                }
            }

            // Each accessor casts getValue at the index the constructor gave its component, so the
            // casts assume that component yields a Date or a String respectively.
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            private String getVendorID() {
                return (String) getValue(2);
            }

            private String getBuyer() {
                return (String) getValue(3);
            }

            private String getCurrency() {
                return (String) getValue(4);
            }

            // Every field is reset to 0.00 first, so a currency missing from the server map, or a
            // null map, never keeps a total from an earlier search. Server totals are looked up
            // with the local CurrencyVO keys, so only currencies in both maps get a value; the raw
            // map, possibly null, is then stored as print data for InfoPane, PDF and XLS output.
            private void installTotalNumbers() throws ServerActionException {
                for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                    textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(Double.valueOf(0.0)));
                }
                Map<CurrencyVO, BigDecimal> totalsMap = AccountingServerActionManager.getInstance().getReceiverWithOutApTotals(getVendorID(), getBuyer(), getCurrency(), getFromDate(), getToDate());
                if (totalsMap != null) {
                    for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                        BigDecimal total = totalsMap.get(vo);
                        if (total != null) {
                            textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total));
                        }
                    }
                }
                setPrintTotalData(totalsMap);
            }

            // Totals are refreshed before the count, so the info pane reflects the same criteria
            // as the count.
            public int getTotalCount() throws ServerActionException {
                installTotalNumbers();
                return AccountingServerActionManager.getInstance().getReceiverWithOutApCount(getVendorID(), getBuyer(), getCurrency(), getFromDate(), getToDate());
            }

            // Refreshes the totals and applies the sort order before asking for at most length
            // rows starting at firstIndex.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                installTotalNumbers();
                setOrderBY();
                return AccountingServerActionManager.getInstance().findReceiverWithOutAP(getVendorID(), getBuyer(), getCurrency(), getFromDate(), getToDate(), firstIndex, length);
            }

            // Appends each non-empty criterion as its label and value; for example, with only a
            // From date and a vendor set, the result is the search title, then " From <date>",
            // then " VendorID <id>".
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.SearchReceiverWithoutPayable");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.From") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.To") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getVendorID())) {
                    title += " " + AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.VendorID") + " " + getVendorID();
                }
                if (!ClientUtil.isNullObject(getBuyer())) {
                    title += " " + AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Buyer") + " " + getBuyer();
                }
                if (!ClientUtil.isNullObject(getCurrency())) {
                    title += " " + AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Currency") + " " + getCurrency();
                }
                return title;
            }

            // Widens the inherited top margin by 30 points; the PDF totals table is written above
            // document.top(), into this margin.
            public int getTopMargin() {
                return super.getTopMargin() + 30;
            }

            public PrintPageEvents getPageEvent() throws Exception {
                return new PrintPageEvents(getHeaderTitle(), true) {
                    // Set true after the first onEndPage, so the totals table is drawn only when
                    // the first page ends, and never again even if the print data was null then.
                    private boolean printed = false;

                    @Override
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        if (!printed) {
                            Map<CurrencyVO, BigDecimal> totalsMap = (Map<CurrencyVO, BigDecimal>) getPrintTotalData();
                            if (totalsMap != null) {
                                // One label column plus one per currency in the map; with totals
                                // for two currencies the table has three equal-width cells in a
                                // single row spanning the page's content width.
                                PdfPTable table = new PdfPTable(1 + totalsMap.size());
                                table.setTotalWidth(document.right() - document.left());
                                // The label cell is left-aligned; the per-currency value cells,
                                // set below, are right-aligned.
                                table.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
                                String totalString = AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency");
                                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(totalString), PrintConstant.TITLE_FONT_8));
                                table.getDefaultCell().setHorizontalAlignment(PdfPTable.ALIGN_RIGHT);
                                Iterator currencyIterator = totalsMap.keySet().iterator();
                                while (currencyIterator.hasNext()) {
                                    CurrencyVO vo = (CurrencyVO) currencyIterator.next();
                                    BigDecimal value = totalsMap.get(vo);
                                    String valueString = vo.getCurrency() + ": " + ClientUtil.getNumberStringWithTwoDigits(value);
                                    table.addCell(TemplateGenerator.getPhraseFromText(valueString, PrintConstant.VALUE_FONT_8));
                                }
                                // Rows 0 to -1 writes every row; the y position given is the
                                // table's top, placed at the page top plus the table height plus
                                // 10, so the table's bottom sits 10 points above the content area.
                                table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
                            }
                        }
                        printed = true;
                    }
                };
            }

            // Hands the pane the same field map, so it displays the very fields
            // installTotalNumbers writes into.
            public ListUIInfoPane getInfoPane() {
                return new InfoPane(textFieldsHashMap);
            }

            public Object getInfoPaneData() {
                return getPrintTotalData();
            }

            protected boolean hasInfoPane() {
                return true;
            }

            // Writes one row: the label in merged columns 1 and 2, then each currency from column
            // 3 on; with two currencies the values land in columns 3 and 4. The returned row is
            // always currentRow + 1, even with no totals, so the next writer starts below.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoPaneData, PrintJobSwingWorker worker) throws Exception {
                int i = 1;
                Map<CurrencyVO, BigDecimal> totalsMap = (Map<CurrencyVO, BigDecimal>) getPrintTotalData();
                if (totalsMap != null) {
                    sheet.mergeCells(i, currentRow, i + 1, currentRow);
                    worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency")), currentRow, i, sheet);
                    i++;
                    Iterator currencyIterator = totalsMap.keySet().iterator();
                    while (currencyIterator.hasNext()) {
                        CurrencyVO vo = (CurrencyVO) currencyIterator.next();
                        BigDecimal value = totalsMap.get(vo);
                        String valueString = vo.getCurrency() + ": " + ClientUtil.getNumberStringWithTwoDigits(value);
                        i++;
                        worker.addXLSCell(valueString, currentRow, i, sheet);
                    }
                }
                i++;
                currentRow++;
                return currentRow;
            }
        };
        return ui;
    }


    /**
     * Info pane placed at the bottom of the list that shows the per-currency label and field pairs
     * right-aligned in a flow panel on its east side.
     */
    public class InfoPane extends JPanel implements ListUIInfoPane {
        JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        /**
         * Replaced in the constructor by the map from getSearchResultUI, whose DisplayTextField
         * objects are the ones the list fills.
         */
        HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap = new HashMap<CurrencyVO, DisplayTextField>();

        public InfoPane(HashMap<CurrencyVO, DisplayTextField> textFieldsHashMap) {
            super();
            setLayout(new BorderLayout());
            add(totalPane, BorderLayout.EAST);
            this.textFieldsHashMap = textFieldsHashMap;
        }

        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }

        /**
         * The fields are rebuilt from the shared map, each showing its currency's total in the
         * passed data, the totals map that installTotalNumbers fetched for the rows listed, and
         * 0.00 where the map has none.
         */
        public void setData(Object data) throws Exception {
            // Cleared first so repeated setData calls rebuild the label and field pairs instead of
            // adding duplicates.
            totalPane.removeAll();
            for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                totalPane.add(new JLabel(AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency") + " " + vo.getCurrency() + ":"));
                totalPane.add(textFieldsHashMap.get(vo));
                BigDecimal total = data == null ? null : ((Map<CurrencyVO, BigDecimal>) data).get(vo);
                textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total != null ? (Number) total : Double.valueOf(0.0)));
                ClientUtil.setHighlightComponent(textFieldsHashMap.get(vo));
            }
        }
    }
}
