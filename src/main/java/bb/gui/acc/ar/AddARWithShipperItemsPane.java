/*
 * Collects customer, currency, shipped-by, salesman and date-range filters, fetches matching
 * shippers with items from the server, and hands them to a follow-up list screen. add() rejects a
 * missing currency and copies every input into the package-visible filter fields. It then calls
 * findShippers(), which a subclass may override, and returns false after a no-data notice when
 * nothing comes back. getFollowingUI() reads those same fields, so it depends on an earlier
 * successful add(). Unless the pane was built in unbilled mode, it also looks up sales-order
 * prepayments for the shippers found.
 */
package bb.gui.acc.ar;

import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddARWithShipperItemsPane
        extends
            AddActionPane {

    private AddressBrowserPickPane txtCustomerId = new AddressBrowserPickPane();

    private CurrencyComboBox txtCurrency = new CurrencyComboBox();

    private JTextField txtShippedBy = new JTextField();

    private JTextField txtSalesman = new JTextField();

    /**
     * The start date begins at ClientUtil.getMonthFirstDay(), while the end-date picker gets no
     * initial date.
     */
    private JDatePicker txtDateFrom = new JDatePicker(ClientUtil.getMonthFirstDay());

    private JDatePicker txtDateTo = new JDatePicker();

    JPanel mainPane = new JPanel(new TableLayout());

    /**
     * These filter fields are package-visible so a subclass's findShippers() can read them; add()
     * fills them before each query.
     */
    String id = "";

    String currency = "";

    Date dateFrom = null;

    Date dateTo = null;

    String shippedBy = "";

    String salesMan = "";

    Collection<ShipperVO> shippers = null;

    /**
     * Fixed at construction; passed to the list UI and, when true, skips the prepayment lookup in
     * getFollowingUI().
     */
    private boolean unbilled = false;

    /**
     * constructor
     */
    public AddARWithShipperItemsPane() {
        // The no-argument form builds the non-unbilled pane, which also loads prepayments.
        this(false);
    }

    /**
     * constructor
     * @param isUnbilled
     */
    public AddARWithShipperItemsPane(boolean isUnbilled) {
        unbilled = isUnbilled;
        setLayout(new BorderLayout());
        add(mainPane);
        mainPane.add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.CustomerID")));
        mainPane.add(txtCustomerId);
        mainPane.add(
                new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("APHomePageAuditSearchPane.Currency"))));
        mainPane.add(txtCurrency);

        mainPane.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy")));
        mainPane.add(txtShippedBy);
        mainPane.add(new JLabel(WareHouseUtil.getString("ShipperInfoPane.Saleman")));
        mainPane.add(txtSalesman);
        mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.From")));
        mainPane.add(txtDateFrom);
        mainPane.add(new JLabel(AccountingUtil.getString("ARHomePageSalesCodeCommissionSearchPane.To")));
        mainPane.add(txtDateTo);

    }

    /**
     * add
     * @return true or false
     * @throws Exception
     */
    @Override
    public boolean add() throws Exception {
        // Currency is the only required filter: a null or empty selection focuses the user on it
        // and stops the add. Every other filter may be blank.
        if (txtCurrency.getSelectedItem() == null || "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString())) {
            CommonUI.showInputRequied(txtCurrency, AccountingUtil.getString("APHomePageAuditSearchPane.Currency"));
            return false;
        }
        id = txtCustomerId.getText();
        currency = (String) txtCurrency.getSelectedItem();
        dateFrom = txtDateFrom.getDate();
        dateTo = txtDateTo.getDate();
        shippedBy = txtShippedBy.getText();
        salesMan = txtSalesman.getText();
        // Runs after every field is assigned, because findShippers() reads the fields instead of
        // taking arguments.
        shippers = findShippers();
        if (shippers == null || shippers.isEmpty()) {
            CommonUI.showNoData(this);
            return false;
        }
        return true;
    }

    /**
     * <Method>  findShippers
     * @return Collection
     * @throws Exception
     */
    protected Collection<ShipperVO> findShippers() throws Exception {
        // Only the filters captured by add() vary; the empty string, 0 and Integer.MAX_VALUE are
        // passed unchanged on every call.
        return AccountingServerActionManager.getInstance().findShipperWithItemsWithOutInvoice(id, shippedBy, salesMan, currency,
                dateFrom, dateTo, "", 0, Integer.MAX_VALUE);

    }


    /**
     * @param shippers
     */
    public Collection<Map> findSalesOrderPrepay(Collection<ShipperVO> shippers) {
        try {
            if ((shippers == null) || (shippers.isEmpty())) {
                return new ArrayList<Map>();
            }
            Iterator<ShipperVO> it = shippers.iterator();
            // One slot per shipper, filled in iteration order. Shippers on the same sales order
            // give repeated numbers, and none are removed.
            String[] soNumbers = new String[shippers.size()];
            int i = 0;
            while (it.hasNext()) {
                ShipperVO vo = it.next();
                soNumbers[i] = vo.getSalesOrderNumber();
                i++;
            }
            return SalesServerActionManager.getInstance().findSalesOrderArPrepays(soNumbers);
        }
        catch (ServerActionException e) {
            // A server failure is shown to the user and an empty list comes back, so
            // getFollowingUI() still opens the list without prepayments.
            ClientUtil.showException(e);
            return new ArrayList<Map>();
        }

    }


    /**
     * getFollowingUI
     * @return ClientUI
     */
    @Override
    public ClientUI getFollowingUI() throws Exception {
        AddARWithShipperItemsListUI.AddARWithShipperItemsListUIData data = new AddARWithShipperItemsListUI.AddARWithShipperItemsListUIData();
        // The list UI gets this pane as well as the unbilled flag.
        AddARWithShipperItemsListUI ui = new AddARWithShipperItemsListUI(unbilled, this);
        data.setCurrency(currency);
        data.setDateFrom(dateFrom);
        data.setDateTo(dateTo);
        data.setShippers(shippers);
        // Unbilled mode never sets prepayments on the data object.
        if (!unbilled) {
            data.setArPrepays(findSalesOrderPrepay(shippers));
        }
        data.setId(id);
        ui.setVO(data);
        return ui;
    }

    /**
     * getAddTitle
     * @return String
     */
    public static String getAddTitle() {
        return AccountingUtil.getString("AddARWithShipperItemsPane.AddARWithShipperItems");
    }

}
