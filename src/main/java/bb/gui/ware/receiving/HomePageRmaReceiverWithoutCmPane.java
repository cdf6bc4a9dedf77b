/*
 * Builds a home-page search that lists all RMA receivers without a credit memo, with totals per
 * currency shown under the list and printed on the PDF. getSearchResultUI first fetches the
 * currencies and creates one display field for each, in a map shared by the anonymous list UI and
 * its InfoPane. Each count or page query calls installTotalNumbers, which resets the fields, fills
 * in the server totals and stores the totals map as print-total data. The info pane and the page
 * event later read that same map. Column 0 renders as a link that opens the make-credit-memo
 * screen for its cell value.
 */
package bb.gui.ware.receiving;

import bb.common.CurrencyVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverListResultListUI;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import twaver.table.TTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class HomePageRmaReceiverWithoutCmPane extends HomePageBaseSearchPane
{



    public HomePageRmaReceiverWithoutCmPane() {

        super(WareHouseUtil.getString("ReceivingHomePage.2SearchRMAReceiversWithoutCM"));

    }

    public ClientUI getSearchResultUI() throws ServerActionException {


        // Trims the text fields of this pane before any server call.
        ClientUtil.trimWindowTextFields(this);
        // Asks for currencies from index 0 with Integer.MAX_VALUE as the length, so every currency
        // comes back in one call.
        Collection<CurrencyVO> allCurrenciesCollection = CompanySettingServerActionManager.getInstance().findAllCurrency(0, Integer.MAX_VALUE);
        // Final so the anonymous list UI and InfoPane share the very same field objects; text set
        // in installTotalNumbers shows directly in the info pane. HashMap iteration order is not
        // defined, so the order of currencies on screen is not fixed.
        final HashMap<CurrencyVO,DisplayTextField> textFieldsHashMap= new HashMap<CurrencyVO,DisplayTextField>();
        for (CurrencyVO vo : allCurrenciesCollection) {
            textFieldsHashMap.put(vo,new DisplayTextField());
        }

        RMAReceiverListResultListUI ui = new RMAReceiverListResultListUI() {




            {




                // The instance initializer runs during construction and removes the quick-search
                // pane. Both server queries below always pass an empty string.
                getOperationPane().deleteQuickSearchPane();

            }

            public int getTotalCount() throws ServerActionException {

                // Totals are refreshed before the count is returned, so the info fields and print
                // data match the list being loaded.
                installTotalNumbers();
                return WarehouseServerActionManager.getInstance().getRMAReceiverWithoutCMListResultsCount("");

            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Refreshing here too means every page load also makes a totals request to the
                // server.
                installTotalNumbers();
                return WarehouseServerActionManager.getInstance().findRMAReceiverWithoutCMListResults("",

                        firstIndex, maxLength);


            }

            protected TTable createTable() {
                final TTable table = super.createTable();
                // Column 0 gets its own header and MakeCMRenderer, so clicking a cell there starts
                // credit memo creation for that cell's value.
                table.getColumnByIndex(0).setDisplayName(WareHouseUtil.getString("ReceivingHomePage.2MakeCM"));
                table.getColumnByIndex(0).setCellRenderer( new MakeCMRenderer() );
                return table;
            }



            public String getHeaderTitle() {
                return WareHouseUtil.getString("ReceivingHomePage.AllRMAReceiversWithoutCM");

            }

            public String getTitle() {
                return WareHouseUtil.getString("ReceivingHomePage.AllRMAReceiversWithoutCM");
            }

            public ListUIInfoPane getInfoPane(){
                return new InfoPane(textFieldsHashMap);
            }

            protected boolean hasInfoPane(){
                return true;
            }

            public int getTopMargin( ) {
                // The extra 30 points of top margin leave room for the totals table that onEndPage
                // draws above the body area.
                return super.getTopMargin( ) + 30;
            }

            public PrintPageEvents getPageEvent() throws Exception {

                return new PrintPageEvents(getHeaderTitle(), true) {


                    // Limits the totals table to the first page. The flag is set after every page,
                    // even when totals were null, so later pages never draw it.
                    private boolean printed = false;
                    public void onEndPage(PdfWriter writer, Document document) {

                        super.onEndPage(writer, document);
                        if (printed == false) {

                            Map<CurrencyVO, BigDecimal> totalsMap = (Map<CurrencyVO, BigDecimal>) getPrintTotalData();
                            if (totalsMap != null) {
                                // One column for the label plus one per currency. For example,
                                // three currencies give a single row of four cells.
                                PdfPTable table = new PdfPTable(1 + totalsMap.size());

                                // Fixes the table width to the space between the page margins;
                                // writeSelectedRows needs an absolute width.
                                table.setTotalWidth(document.right() - document.left());
                                PdfPCell dc = table.getDefaultCell();
                                dc.setHorizontalAlignment(Element.ALIGN_LEFT);

                                String totalString = AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency");

                                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(totalString),

                                        PrintConstant.TITLE_FONT_8));
                                // Alignment is switched after the label cell is added, so the
                                // label is left-aligned and each amount is right-aligned.
                                dc.setHorizontalAlignment(Element.ALIGN_RIGHT);

                                for (CurrencyVO vo : totalsMap.keySet()) {
                                    BigDecimal value = totalsMap.get(vo);
                                    String valueString = vo.getCurrency() + ": " + ClientUtil.getNumberStringWithTwoDigits(value) ;
                                    table.addCell(TemplateGenerator.getPhraseFromText(valueString, PrintConstant.VALUE_FONT_8));


                                }





                                // Rows 0 to -1 select all rows. A top edge at document.top() plus
                                // the table height plus 10 puts the table's bottom 10 points above
                                // the body area, inside the reserved margin. The table is drawn on
                                // the direct content, outside the document flow.
                                table.writeSelectedRows(0, -1, document.left(),
                                        document.top() + table.getTotalHeight() + 10, writer.getDirectContent());

                            }
                        }
                        printed = true;
                    }
                };

            }

                // The info pane receives the same totals map that installTotalNumbers stored.
                public Object getInfoPaneData() {
                    return getPrintTotalData();
                }


            private void installTotalNumbers() throws ServerActionException {
                // Every field is first reset to 0.00, so a currency missing from the server totals
                // shows zero rather than the previous query's value.
                for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                      textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(new Double(0)));
                }

                // Only currencies already in the field map are filled in. A total for any other
                // currency does not reach the fields, but it is still printed, because the print
                // table iterates the totals map itself.
                Map<CurrencyVO,BigDecimal> totalsMap= WarehouseServerActionManager.getInstance().getRMAReceiverWithoutCMListResultsTotal("");
                if (totalsMap!=null) {
                   for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                       BigDecimal total = totalsMap.get(vo);
                       if (total != null) {
                           textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total));
                       }
                   }
                 }
                // Stored even when null; the page event and InfoPane.setData both treat null as
                // having no totals.
                setPrintTotalData(totalsMap);
            }

         };
         return ui;
    }

    /**
     * Renders column 0 as a centered link. When it is clicked, the cell value is turned into a
     * string with toString and passed to showMakeCreditMemoUI.
     */
    class MakeCMRenderer extends CenteredHyperRenderer implements ActionRenderer {


        public void actionPerformed(Component parent, Object value) {
            String number = value.toString();
            RMAReceiverActionManager.showMakeCreditMemoUI(parent, number);
        }


    }

    /**
     * Lays out one label and field pair per currency at the right edge. getLayoutLocation asks for
     * the pane to be placed south of the list.
     */
    public class InfoPane extends JPanel implements ListUIInfoPane  {
        JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        /**
         * The constructor replaces this initial map with the shared one, so the pane works on the
         * fields the list UI updates.
         */
        HashMap<CurrencyVO,DisplayTextField> textFieldsHashMap = new HashMap<CurrencyVO,DisplayTextField>();
        public InfoPane(HashMap<CurrencyVO,DisplayTextField> textFieldsHashMap) {
            setLayout(new BorderLayout());
            this.add(totalPane, BorderLayout.EAST);
            this.textFieldsHashMap = textFieldsHashMap;
        }

        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }

        /**
         * The labels are rebuilt from the shared map, each field showing its currency's total in the
         * passed data, the totals map that installTotalNumbers fetched for the rows listed, and
         * 0.00 where the map has none.
         */
        public void setData(Object data) throws Exception {

                // Clearing first keeps repeated setData calls from stacking duplicate pairs; the
                // same field components are added back each time.
                totalPane.removeAll();
                for (CurrencyVO vo : textFieldsHashMap.keySet()) {
                    totalPane.add(new JLabel(AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.TotalByCurrency") + " " + vo.getCurrency() +":"));
                    totalPane.add(textFieldsHashMap.get(vo));
                    BigDecimal total = data == null ? null : ((Map<CurrencyVO, BigDecimal>) data).get(vo);
                    textFieldsHashMap.get(vo).setText(ClientUtil.getNumberStringWithTwoDigits(total != null ? (Number) total : new Double(0)));
                    // Each total field is highlighted again every time the pane is rebuilt.
                    ClientUtil.setHighlightComponent(textFieldsHashMap.get(vo));


                }


        }
    }
}
