/*
 * Collects the criteria for a wire-transfer batch payment of payables: transaction date, vendor
 * IDs to include and exclude, a due-date range, company unit and currency. The constructor loads
 * the accounting settings and then builds the form. add() only checks that both due dates are
 * filled and does no server work. getFollowingUI() then copies the form values into the shared
 * WireTransferAgent and asks the accounting server for matching payables. It hands the result, the
 * agent and the company unit id to a new APWiretransferListUI.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountingSettingsVO;
import bb.common.Constant;
import bb.common.WireTransferAgent;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class APCashierAddWireTransferPane extends AddActionPane {

    TableLayout tableLayout = new TableLayout();
    JLabel jLabel2 = new JLabel();
    JDatePicker txtTransactionDate = new JDatePicker();
    CompanyUnitAccountPickPane txtDebit = new CompanyUnitAccountPickPane(false);
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JDatePicker txtFromDate = new JDatePicker();
    JLabel jLabel8 = new JLabel();
    JDatePicker txtToDate = new JDatePicker();
    AddressBrowserPickPane includePane = new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR);
    AddressBrowserPickPane excludePane = new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR);
    AccountingSettingsVO vo;
    Collection result;
    /**
     * One agent per pane. Each call to getFollowingUI() overwrites its criteria and passes this
     * same instance on to the list UI.
     */
    WireTransferAgent agent = new WireTransferAgent();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();
    CurrencyComboBox cbCurrency = new CurrencyComboBox(false);

    public APCashierAddWireTransferPane() {
        setData();
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel();
        mainPane.setLayout(tableLayout);

        // Due-from defaults to the value of ClientUtil.getSixBeforeMonthFirstDay(). Due-thru and
        // the transaction date keep the pickers' own defaults.
        txtFromDate.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());

        jLabel2.setText(AccountingUtil.getString("APCashierAddWireTransferPane.TransactionDate"));
        jLabel5.setText(AccountingUtil.getString("APCashierAddWireTransferPane.IncludeVendorIDs"));
        jLabel6.setText(AccountingUtil.getString("APCashierAddWireTransferPane.ExcludeVendorIDs"));
        jLabel7.setText(AccountingUtil.getString("APCashierAddWireTransferPane.Duefrom"));
        jLabel8.setText(AccountingUtil.getString("APCashierAddWireTransferPane.thru"));
        // The company unit and currency labels reuse the check-run pane's resource keys.
        jLabel9.setText(AccountingUtil.getString("APCashierAddCheckRunPane.CompanyUnit"));
        jLabel10.setText(AccountingUtil.getString("APCashierAddCheckRunPane.Currency"));
        // Each criterion is added as a label followed by its field, all with null constraints.
        mainPane.add(jLabel2, null);
        mainPane.add(txtTransactionDate, null);
        mainPane.add(jLabel5, null);
        mainPane.add(includePane, null);
        mainPane.add(jLabel6, null);
        mainPane.add(excludePane, null);
        mainPane.add(jLabel7, null);
        mainPane.add(txtFromDate, null);
        mainPane.add(jLabel8, null);
        mainPane.add(txtToDate, null);
        mainPane.add(jLabel9, null);
        mainPane.add(cbCompanyUnit, null);
        mainPane.add(jLabel10, null);
        mainPane.add(cbCurrency, null);
        // Only the due-date range is marked as required, which matches the two checks in add().
        ClientUtil.setRequisiteLabel(jLabel7);
        ClientUtil.setRequisiteLabel(jLabel8);

        add(mainPane);
        add(new JLabel(AccountingUtil.getString("APCashierAddWireTransferPane.Note")), BorderLayout.SOUTH);
    }

    private void setData() {
        vo = CompanySettingConst.getAccountingSettings();
    }

    public boolean add() throws Exception {
        // Returns false when either due date is empty. Each check gets the on-screen label text
        // and this pane. Because of the short-circuit, the thru date is checked only once the from
        // date is filled.
        if (ClientUtil.isNullDate(AccountingUtil.getString("APCashierAddWireTransferPane.Duefrom"), txtFromDate, this) || 
        		ClientUtil.isNullDate(AccountingUtil.getString("APCashierAddWireTransferPane.thru"), txtToDate, this)) {
            return false;
        }
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        String[] inIds = includePane.getTexts();
        String[] exIds = excludePane.getTexts();
        Date toDate = txtToDate.getSelectedDate();
        Date fromDate = txtFromDate.getSelectedDate();
        Date transDate = txtTransactionDate.getSelectedDate();

        agent.setIncludeVendorId(inIds);
        agent.setExcludeVendorId(exIds);
        agent.setFromDate(fromDate);
        agent.setToDate(toDate);
        // Currency is taken from the combo's selected item via toString(). The server call below
        // reads it back from the agent.
        agent.setCurrency(cbCurrency.getSelectedItem().toString());
        agent.setTransactionDate(transDate);

        // Only the vendor lists, the company unit, the currency and the due range go to the query.
        // The transaction date is only stored on the agent. The query reads getCompanyUnitVO(),
        // while the list UI below gets getSelectedCompanyUnitVO().
        result = AccountingServerActionManager.getInstance().findAPToBatchPaymentbyAddressIdSet(inIds, exIds, cbCompanyUnit.getCompanyUnitVO().getId(), agent.getCurrency(), fromDate, toDate);
        APWiretransferListUI ui = new APWiretransferListUI(true);
        ui.setVO(result, agent, cbCompanyUnit.getSelectedCompanyUnitVO().getId());
        return ui;
    }

}
