/*
 * Lets the user pick a vendor, currency, buyer code and date range, finds receiver items that have
 * no AP yet, and builds the following list screen from them together with their purchase order
 * prepays. add() checks that a currency is chosen, copies each input into fields and runs the
 * search, returning false when the currency is missing or nothing is found. getFollowingUI() reads
 * only those fields, so it carries meaningful data only after add() has returned true; it then
 * fetches the prepays and hands everything to APAddWithReceiverItemsListUI.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class APAddWithReceiverItemsPane extends AddActionPane {

    private AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);

    private CurrencyComboBox txtCurrency = new CurrencyComboBox();

    private JTextField txtBuyerCode = new JTextField();

    private JDatePicker txtDateFrom = new JDatePicker(ClientUtil.getMonthFirstDay());

    private JDatePicker txtDateTo = new JDatePicker();

    private JPanel mainPane = new JPanel(new TableLayout());

    /**
     * Inputs copied by add() at search time; getFollowingUI() reads these rather than the widgets,
     * so edits made to the form after the search do not change what is passed on.
     */
    private String id = "";

    private String currency = "";

    private Date dateFrom = null;

    private Date dateTo = null;

    private String buyerCode = "";

    /**
     * Result of the last search run by add(); null before any search, and it may hold an empty
     * result when add() returned false.
     */
    private Collection<ReceiverVO> receivers = null;

    /**
     * Only passed on to APAddWithReceiverItemsListUI; this pane itself does not branch on it.
     */
    private boolean isEP = false;

    public APAddWithReceiverItemsPane() {
        this(false);

    }

    public APAddWithReceiverItemsPane(boolean isEP) {
        this.isEP = isEP;
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        mainPane.add(new JLabel(AccountingUtil.getString("APAddPane.VendorID")));
        mainPane.add(txtVendorId);

        // Only currency carries the required-field label, matching add(), which rejects a blank
        // currency and no other blank field.
        mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("APHomePageAuditSearchPane.Currency"))));
        mainPane.add(txtCurrency);

        mainPane.add(new JLabel(AccountingUtil.getString("UWAPGeneralPane.Buyer")));
        mainPane.add(txtBuyerCode);

        mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.From")));
        mainPane.add(txtDateFrom);

        mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.To")));
        mainPane.add(txtDateTo);
    }

    public boolean add() throws Exception {
        // A null selection and one whose text is empty both count as missing; focus goes back to
        // the combo so the user can pick one.
        if (txtCurrency.getSelectedItem() == null || "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString())) {
            CommonUI.showInputRequied(txtCurrency, AccountingUtil.getString("APHomePageAuditSearchPane.Currency"));
            txtCurrency.requestFocus();
            return false;
        }
        id = txtVendorId.getText();
        currency = (String) txtCurrency.getSelectedItem();
        dateFrom = txtDateFrom.getDate();
        dateTo = txtDateTo.getDate();
        buyerCode = txtBuyerCode.getText();
        // First index 0 and length Integer.MAX_VALUE fetch every matching item in one call, with
        // no paging.
        receivers = AccountingServerActionManager.getInstance().findReceiverItemsWithOutAP(id, currency, buyerCode, dateFrom, dateTo, "",
                0, Integer.MAX_VALUE);
        // Null and empty results are treated alike: a no-data notice is shown and the step fails.
        if (receivers == null || receivers.isEmpty()) {
            CommonUI.showNoData(this);
            return false;
        }

        return true;
    }

    /**
     * Collects the purchase order number of every receiver and fetches their prepays in one call.
     * One slot is made per receiver, so a PO shared by two receivers is sent twice. Null or empty
     * input gives an empty list instead of null; a failed server call is rethrown unchecked.
     */
    public Collection<Map> findPurchaseOrderApPrepays(Collection<ReceiverVO> receivers) {
        try {
            if (receivers != null && !receivers.isEmpty()) {
                String[] poNumbers = new String[receivers.size()];
                
                Iterator<ReceiverVO> it = receivers.iterator();
              
                int i = 0;
                while(it.hasNext()) {
                    ReceiverVO vo = it.next();
                    poNumbers[i] = vo.getPurchaseOrderNumber();
                    i++;
                }
                return PurchasingServerActionManager.getInstance().findPurchaseOrderApPrepays(poNumbers);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new ArrayList<Map>();
    }

    public ClientUI getFollowingUI() throws Exception {
        APAddWithReceiverItemsListUI ui = new APAddWithReceiverItemsListUI(isEP);
        APAddWithReceiverItemsListUI.APAddWithReceiverItemsListUIData data = new APAddWithReceiverItemsListUI.APAddWithReceiverItemsListUIData();
        data.setVendorId(id);
        data.setCurrency(currency);
        data.setBuyerCode(buyerCode);
        data.setDateFrom(dateFrom);
        data.setDateTo(dateTo);
        data.setReceivers(receivers);
        // Prepays are fetched here, not in add(), so a failed server call surfaces from this
        // method as a RuntimeException.
        data.setApPrepays(findPurchaseOrderApPrepays(receivers));
        ui.setVO(data);
        return ui;
    }

    public static String getAddTitle() {
        return AccountingUtil.getString("APAddWithReceiverItemsPane.AddAPWithReceiverItems");
    }
}
