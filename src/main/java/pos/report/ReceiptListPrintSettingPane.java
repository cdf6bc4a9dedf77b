/*
 * Holds the print settings for a receipt list: a language choice and a page range. When confirmed,
 * it re-queries the parent list for the chosen pages and builds the rows to print. Rows are
 * grouped by payable method, compared with spaces removed and in upper case. Each group is
 * followed by a subtotal row, and one grand-total row closes the list. The finished list goes into
 * the inherited data field, and getSelectedLocale hands the chosen language to the printing code.
 */
package pos.report;

import bb.common.RunningAccountOrderVO;
import bb.gui.ClientContext;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintListSettingUI;
import bb.gui.print.PrintPage;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.JLabel;

public class ReceiptListPrintSettingPane extends PrintSettingPane {

    PrintListSettingUI.PrintRangePane rangePane;

    private LanguageComboBox txtLanguage = new LanguageComboBox();
    private ReceiptListUI parent;

    public ReceiptListPrintSettingPane(ReceiptListUI parent) {
        super(true);
        this.parent = parent;
        // The range pane is seeded with the parent's current page and page count as they are when
        // this pane is built.
        rangePane = new PrintListSettingUI.PrintRangePane(parent.getPagingPane().getCurrentPage(), parent
            .getPagingPane().getPageCount(), true);

        init();
    }

    private void init() {
        setLayout(new TableLayout());
        // Defaults to the client's locale.
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        add(new JLabel(AccountingUtil.getString("CMPrintSettingPane.Language")));
        add(txtLanguage);

        add(new JLabel(BB2Translator.getString("PrintSettingUI.PrintRange")));
        add(rangePane);
    }

    public boolean checkInputAndGetData() throws Exception {
        ArrayList<RunningAccountOrderVO> dataList = new ArrayList<RunningAccountOrderVO>();
        Collection<RunningAccountOrderVO> result = parent.getData();
        // Only pages[0] is read, so a selection of several ranges prints just the first.
        PrintPage[] pages = rangePane.getPrintParas().getPages();
        int pageLength = parent.getPagingPane().getPageLength();
        // The second argument is used as a length: with a page length of 50 and a range of 2 to 4,
        // the request is for 150 rows starting at row 100. An end of 0 asks for one page.
        result = parent.queryFromServer(pages[0].getStart() * pageLength,
            pages[0].getEnd() == 0 ? pageLength : (pages[0].getEnd() - pages[0].getStart() + 1) * pageLength); 
        // Both maps share one key per payable method: map holds that method's rows, and totalMap
        // holds its running subtotal row.
        HashMap<String, ArrayList<RunningAccountOrderVO>> map = new HashMap<String, ArrayList<RunningAccountOrderVO>>();
        HashMap<String, RunningAccountOrderVO> totalMap = new HashMap<String, RunningAccountOrderVO>();
        Iterator iter = result.iterator();
        int i = 1;
        while (iter.hasNext()) {
            RunningAccountOrderVO vo = (RunningAccountOrderVO)iter.next();
            // Normalizing the key makes "Credit Card" and "creditcard" one group, CREDITCARD; a
            // null payable method would throw here.
            ArrayList<RunningAccountOrderVO> list = map.get(vo.getPayableMethod()
                .replace(" ", "").toUpperCase());
            if (list != null) {
                list.add(vo);
            } else {
                list = new ArrayList<RunningAccountOrderVO>();
                list.add(vo);
            }
            // Re-putting an existing list changes nothing; the put matters only for a newly
            // created list.
            map.put(vo.getPayableMethod().replace(" ", "").toUpperCase(), list);
            // add total
            RunningAccountOrderVO totalVO = totalMap.get(vo.getPayableMethod().replace(" ", "").toUpperCase());
            if (totalVO == null) {
                // The add calls below rely on a new RunningAccountOrderVO starting with non-null
                // amounts.
                totalVO = new RunningAccountOrderVO();
            }
            // Five amounts are summed; two rows in one group with subtotals 10 and 15 give that
            // group's subtotal row 25. Other fields keep the new object's values.
            totalVO.setSubTotal(totalVO.getSubTotal().add(vo.getSubTotal()));
            totalVO.setTax(totalVO.getTax().add(vo.getTax()));
            totalVO.setDiscTotal(totalVO.getDiscTotal().add(vo.getDiscTotal()));
            totalVO.setFreight(totalVO.getFreight().add(vo.getFreight()));            
            totalVO.setAccountsReceivable(totalVO.getAccountsReceivable().add(vo.getAccountsReceivable()));

            // The subtotal row carries no sales date.
            totalVO.setSalesDate(null);
            totalMap.put(vo.getPayableMethod().replace(" ", "").toUpperCase(), totalVO);
        }

        // HashMap order is unspecified, so groups print in no fixed order, not in query order.
        Set keys = map.keySet();
        Iterator keyIter = keys.iterator();
        RunningAccountOrderVO totalResult = new RunningAccountOrderVO();
        while (keyIter.hasNext()) {
            String key = (String)keyIter.next();
            ArrayList<RunningAccountOrderVO> list = map.get(key);

            RunningAccountOrderVO vo = totalMap.get(key);
            // The translated total text goes in the order-number column, and the subtotal row is
            // appended after its group's rows.
            vo.setRunningAccountOrderNumber(CompanySettingsUtil.getString("ProductionValueChart.Total"));
            list.add(vo);
            dataList.addAll(list);
            // The grand total adds up the group subtotals, so it equals the sum over all rows for
            // the same five amounts.
            totalResult.setSubTotal(totalResult.getSubTotal().add(vo.getSubTotal()));
            totalResult.setTax(totalResult.getTax().add(vo.getTax()));
            totalResult.setDiscTotal(totalResult.getDiscTotal().add(vo.getDiscTotal()));
            totalResult.setFreight(totalResult.getFreight().add(vo.getFreight()));
            totalResult.setAccountsReceivable(totalResult.getAccountsReceivable().add(vo.getAccountsReceivable()));
        }
        totalResult.setRunningAccountOrderNumber(CompanySettingsUtil.getString("ProductionValueChart.Total"));
        totalResult.setSalesDate(null);
        // Added even when the query returns nothing, in which case the list holds only this total
        // row.
        dataList.add(totalResult);
        data = dataList;
        return true;
    }

    public String getPrintDialogTitle() {
        return GeneralUtil.getString("DetailPrintSettingUI.ReportSetting");
    }

    public String getPrintFileName() {
        // Fixed base name for the saved print file.
        return "receipt_list";
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

}
