/*
 * Collects the criteria for setting up AR prepayment wire transfers: a transaction date, customer
 * ids to include and exclude, a due-date range and, where shown, a company unit. add() checks the
 * three dates and copies the values into one agent kept by the pane. getFollowingUI() then queries
 * the server with that agent and passes the results, the agent and the unit id to a new wire
 * transfer list UI. add() must therefore succeed before getFollowingUI() is called. Accounting
 * settings read once at construction supply the wire fee account.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPrepaymentWireTransferAgent;
import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A pane collecting the criteria for setting up AR prepayment wire transfers.
 */
public class ARPrepaymentAddWireTransferPane extends AddActionPane {

    private JDatePicker txtTransactionDate = new JDatePicker();
    private JDatePicker txtFromDate = new JDatePicker();
    private JDatePicker txtToDate = new JDatePicker();
    /**
     * Both picker panes yield text lists that add() stores as the agent's include and exclude ids.
     */
    private AddressBrowserPickPane includePane = new AddressBrowserPickPane(true);
    private AddressBrowserPickPane excludePane = new AddressBrowserPickPane(true);
    private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();

    /**
     * Read once in init() and may be null; add() checks before using it.
     */
    private AccountingSettingsVO vo;

    /**
     * The same agent is filled by add() and read again by getFollowingUI(), so its values carry
     * from one step to the next.
     */
    private ARPrepaymentWireTransferAgent agent = new ARPrepaymentWireTransferAgent();

    public ARPrepaymentAddWireTransferPane() {
        init();
    }

    private void init() {
        vo = CompanySettingConst.getAccountingSettings();
        JPanel mainPane = new JPanel(new TableLayout());

        this.setLayout(new BorderLayout());
        this.add(mainPane);

        // Only the due-from date gets a starting value here, taken from
        // ClientUtil.getSixBeforeMonthFirstDay().
        txtFromDate.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());

        mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
                .getString("ARAddWireTransferPane.TransactionDate"))));
        mainPane.add(txtTransactionDate);

        mainPane.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.IncludeCustomerIDs")));
        mainPane.add(includePane);

        mainPane.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.ExcludeCustomerIDs")));
        mainPane.add(excludePane);

        mainPane.add(new JLabel(
                ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddWireTransferPane.Duefrom"))));
        mainPane.add(txtFromDate);

        mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddWireTransferPane.thru"))));
        mainPane.add(txtToDate);

        // Subclasses can override isShowCompanyUtil() to hide this row. getFollowingUI() still
        // reads the combo box's selection when it is hidden.
        if (isShowCompanyUtil()) {
            mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.CompanyUnit")));
            mainPane.add(cbCompanyUnit);
        }

        // The note goes in the SOUTH region of the BorderLayout, below the criteria grid.
        this.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.Note")), "South");

    }

    public boolean add() throws Exception {
        // The checks run in this order: due-from, thru, then transaction date. The first date that
        // ClientUtil.isNullDate flags ends add() with false, and nothing is copied into the agent.
        if (ClientUtil.isNullDate(AccountingUtil.getString("ARAddWireTransferPane.Duefrom"), txtFromDate, ARPrepaymentAddWireTransferPane.this))
            return false;

        if (ClientUtil.isNullDate(AccountingUtil.getString("ARAddWireTransferPane.thru"), txtToDate, ARPrepaymentAddWireTransferPane.this))
            return false;
        if (ClientUtil.isNullDate(AccountingUtil.getString("ARAddWireTransferPane.TransactionDate"), txtTransactionDate,
                ARPrepaymentAddWireTransferPane.this))
            return false;

        agent.setIncludeVendorId(includePane.getTexts());
        agent.setExcludeVendorId(excludePane.getTexts());
        agent.setFromDate(txtFromDate.getSelectedDate());
        agent.setToDate(txtToDate.getSelectedDate());
        agent.setTransactionDate(txtTransactionDate.getSelectedDate());

        // Without accounting settings the fee account is not set, so the agent keeps its earlier
        // value.
        if (vo != null) {
            agent.setBankTransferFeeAccount(vo.getArWireFeeAccount());
        }

        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Every filter except the company unit comes from the agent, so this relies on add()
        // having filled it first.
        Collection result = AccountingServerActionManager.getInstance().findARPrepayToBatchReceivebyAddressIdSet(
                agent.getIncludeVendorId(), agent.getExcludeVendorId(),
                cbCompanyUnit.getSelectedCompanyUnitVO().getId(), agent.getFromDate(),
                agent.getToDate());
        ARPrepaymentWiretransferListUI ui = getARPrepaymentWiretransferListUI();
        // Positional array: index 0 holds the query results, 1 the agent, 2 the company unit id.
        Object[] obj = new Object[3];
        obj[0] = result;
        obj[1] = agent;
        obj[2] = cbCompanyUnit.getSelectedCompanyUnitVO().getId();
        ui.setVO(obj);
        return ui;
    }

    protected boolean isShowCompanyUtil() {
        return true;
    }

    /**
     * Overridable factory, so subclasses can supply another list UI for the next step.
     */
    public ARPrepaymentWiretransferListUI getARPrepaymentWiretransferListUI() {

        return new ARPrepaymentWiretransferListUI();
    }

}
