/*
 * Tab where the user sets up a wire payment or wire prepayment for an AR payment run. setVO fills
 * a tree table with the run's items and sets up the exchange-rate field, and the accept button
 * runs doAccept. doAccept checks the button pane, then the exchange rate when the run currency
 * differs from the company currency, then both GL accounts and each leaf row's customer wire
 * number. It stamps the chosen rate on every collected item and checks the transaction date.
 * Finally it saves the run on the server and opens a commit tab with the reloaded run. setVO must
 * be called before accepting, because doAccept reads paymentRun and currentCurrency.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.BB2Util;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.TDataBox;

public class MakeARWirePaymentUI extends ClientUI
{
    private ARSetupWireAndPaymentRunTree table;

    private ARPaymentRunVO paymentRun;

    private SetupWireARButtonPane windowButtonPane = new SetupWireARButtonPane(false);

    TabPaneHeader headPane = new TabPaneHeader();

    private boolean isAR;
    
    /**
     * Today's rate from setVO; it is written back into the field when a typed rate is rejected.
     */
    private BigDecimal currentExchange;
    
    /**
     * Currency of the run's first item; empty until setVO.
     */
    private String currentCurrency="";
    
    /**
     * Company currency, loaded once in the constructor.
     */
    private String localCurrency="";

    public MakeARWirePaymentUI(boolean isAR)
    {
        this.isAR = isAR;
        JPanel tablePane = new JPanel();
        tablePane.setLayout(new BorderLayout());
        this.add(tablePane);
        tablePane.add(headPane, BorderLayout.NORTH);
        tablePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        JScrollPane scrollPane = new JScrollPane();
        tablePane.add(scrollPane);
        TDataBox box;
        if (isAR)
        {
            box = new TDataBox(AccountingUtil.getString("MakeARWirePaymentUI.PaymentRun"));
            windowButtonPane.btn2accept.setText(AccountingUtil.getString("SetupWireARButtonPane.2MakeARWirePayment"));
        }
        else
        {
            box = new TDataBox(AccountingUtil.getString("ARAddPaymentRunTreeUI.PrepaymentRun"));
            windowButtonPane.btn2accept.setText(AccountingUtil.getString("SetupWireARButtonPane.MakeARWirePrepayment"));
        }
        // The same tree class serves both modes; isAR is passed through to it.
        table = new ARSetupWireAndPaymentRunTree(box, isAR);
        scrollPane.setViewportView(table);
        table.setEditable(true);
        windowButtonPane.btn2accept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                doAccept();
            }
        });
        // Compared case-insensitively with the run currency to decide whether an exchange rate is
        // needed.
        localCurrency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        this.add(windowButtonPane, BorderLayout.SOUTH);
        ClientUtil.setupWindow(this);
    }

    public void setVO(ARPaymentRunVO paymentRun)
    {
        //get currency and exchange
        ARPaymentRunItemVO item = paymentRun.getPaymentRunItems().iterator().next();
        currentCurrency = item.getCurrency();
        // A foreign currency marks the exchange field as required; the company currency hides the
        // label and field.
        if(!localCurrency.equalsIgnoreCase(currentCurrency))
        {
            ClientUtil.setRequisiteLabel(windowButtonPane.getExchangeLabel());
        }
        else
        {
            windowButtonPane.getExchangeLabel().setVisible(false);
            windowButtonPane.getExchangeTextField().setVisible(false);
        }
        try
        {
            // The rate is fetched even for the company currency; doAccept then ignores the field
            // and uses 1.
            currentExchange = CompanySettingServerActionManager.getInstance().getCurrencyExchangeRate(new Date(), currentCurrency);
            windowButtonPane.getExchangeTextField().setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(e1);
        }
        
        
        this.paymentRun = paymentRun;
        windowButtonPane.setVO(paymentRun);
        if (isAR)
        {
            setTitle(AccountingUtil.getString("ARWiretransferListUI.SetUpforARPayment"));
            headPane.setTitle(AccountingUtil.getString("MakeARWirePaymentUI.ARWIREXFERSetUpforPayment", paymentRun.getPaymentRunNumber()));
            }
        else
        {
            setTitle(AccountingUtil.getString("ARWiretransferListUI.SetUpforARPrepayment"));
            headPane.setTitle(AccountingUtil.getString("MakeARWirePaymentUI.ARWIREXFERSetUpforPrepayment", paymentRun.getPaymentRunNumber()));
        }
        // The payment-number column is relabeled as the customer wire number.
        table.getColumnByName("bb2.paymentNumber").setDisplayName(AccountingUtil.getString("MakeARWirePaymentUI.CustomerWire"));
        table.setVO(paymentRun.getPaymentRunItems());
    }

    private void doAccept()
    {
        
        // Fields are trimmed before any validation reads them.
        ClientUtil.trimWindowTextFields(this);
        // The button pane validates its own fields and returns false to stop the accept here.
        if (!windowButtonPane.getVO())
        {
            return;
        }
        Set<ARPaymentRunItemVO> set = new HashSet<ARPaymentRunItemVO> ();
        // A rate of 1 is the default for runs in the company currency.
        BigDecimal exchange=BigDecimal.ONE;
        //exchange process
        if(!localCurrency.equalsIgnoreCase(currentCurrency))
        {
            // If the typed rate is not a valid number, the field is reset to today's rate and
            // nothing is saved.
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate")), windowButtonPane.getExchangeTextField(), this, false, false))
            {
                windowButtonPane.getExchangeTextField().setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
                return;
            }
            exchange = ClientUtil.getExchangeRateNumberBigDecimal(windowButtonPane.getExchangeTextField().getText());
            
        }
        
        
        // verify the account
        if (!GLActionManager.isAccountsExist(paymentRun.getGaChecking()))
        {
            CommonUI.showMessage(this, AccountingUtil.getString("ARAddPaymentRunTreeUI.Accountdosenotexist"));
            return;
        }
        if (!GLActionManager.isAccountsExist(paymentRun.getWireFeeAccount()))
        {
            CommonUI.showMessage(this, AccountingUtil.getString("ARAddPaymentRunTreeUI.Accountdosenotexist"));
            return;
        }
        // This rate is stamped on every collected item and also passed to the commit tab.
        BigDecimal finalExhange=exchange;
        // Only leaf rows with an AR number are collected; rows with children are skipped. Any
        // collected row without a customer wire number aborts the whole accept.
        for (int i = 0; i < table.getTableModel().getRowCount(); i++)
        {
            ARPaymentRunItemVOAddNode node = (ARPaymentRunItemVOAddNode) table.getElementByRowIndex(i);
            if ((node != null )&& (!ClientUtil.stringIsEmpty(node.getArNumber()))&&(node.getChildren().size() ==0))
            {
                if (ClientUtil.stringIsEmpty(node.getCheckNum()))
                {
                    CommonUI.showMessage(this,AccountingUtil.getString("MakeARWirePaymentUI.CustomerWireismissing"));
                    return;
                }
                ARPaymentRunItemVO item = (ARPaymentRunItemVO) node.getUserObject();
                if (item != null)
                {
                    item.setExchange(finalExhange);
                    // Payment numbers are trimmed before the items go to the server.
                    item.setPaymentNumber(item.getPaymentNumber().trim());
                    set.add(item);
                }
            }
        }
        // check the paid date is not after the end of the current month
        if (BB2Util.compareDateWithoutTime(windowButtonPane.getTransactionDateTextField().getSelectedDate(), BB2Util.getMonthLastDate(new Date())) > 0)
        {
            CommonUI.showMessage(this, ServerUtil.getString("INVALID_PAY_DATE"));
            return;
        }
        // The run's items are replaced by the collected set, so rows that were skipped are not
        // sent.
        paymentRun.setPaymentRunItems(set);
        try
        {
            AccountingServerActionManager.getInstance().updatePaymentRun(paymentRun);
            // refresh paymentRun
            ARPaymentRunVO newPaymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRun.getPaymentRunNumber());
            MakeARWirePaymentCommitUI ui = new MakeARWirePaymentCommitUI(isAR);
            ui.setVO(newPaymentRun, finalExhange);
            AbstractMainUI.getInstance().showTab(ui);
            // The tab closes only after the commit tab is shown; on a server error it stays open
            // with the error displayed.
            this.dispose();
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(this, e);
        }
    }

    public String getHelpKey()
    {
        // AR mode uses this class's simple name as the help key; prepayment mode uses a fixed key.
        if(isAR)
        {
            return ClientUtil.getClassNameWithoutPackage(this);
        }
        else
        {
            return "MakeARWirePrepaymentUI";
        }

    }
    
}
