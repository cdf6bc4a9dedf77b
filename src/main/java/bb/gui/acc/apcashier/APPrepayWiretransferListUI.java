/*
 * Window for choosing accounts payable prepayments to pay by wire transfer. setVO loads a result
 * list into a checkbox table, copies the search criteria held in a PrepaymentWireTransferAgent
 * into the search pane, and shows the total due of all rows. A listener keeps a second total for
 * the checked rows. The search button queries the server again with the pane's vendor ids and
 * dates and reloads the window through setVO. The add button sends the checked items' keys to the
 * server to set up the wire transfer, then opens the resulting check run in a new tab; both
 * actions use the stored agent, so setVO must run first.
 */
package bb.gui.acc.apcashier;

import bb.common.APPrepayInfoResult;
import bb.common.AccountPayableCheckRunVO;
import bb.common.ApPrepayItemPK;
import bb.common.PrepaymentWireTransferAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.NumberDisplayTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class APPrepayWiretransferListUI extends ClientUI
{

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    private AddPrepaymentCheckRunListUITable table;
    /**
     * Shows the due amount summed over all listed rows.
     */
    NumberDisplayTextField txtTotalDue=new NumberDisplayTextField();
    /**
     * Shows the due amount summed over the checked rows only.
     */
    NumberDisplayTextField txtUserToatl=new NumberDisplayTextField();
    BB2UIButton btn = new BB2UIButton();
    AddWireListUIUpPane searchPane;
    PrepaymentWireTransferAgent agent = null;
    /**
     * Running totals behind the two fields above. doSearch zeroes both before new data is loaded.
     */
    BigDecimal totalDue = BigDecimal.ZERO;
    BigDecimal userTotalDue = BigDecimal.ZERO;
    JPanel bottomPane = new JPanel();
    JPanel totalPane= new JPanel();
    private String companyUnitId=null;

    public APPrepayWiretransferListUI()
    {
        JPanel panel = new JPanel();

        panel.setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane();
        panel.add(scrollPane);
        JPanel upPane = new JPanel();
        upPane.setLayout(new BorderLayout());
        upPane.setBorder(new EmptyBorder(0, 0, 10, 0));
        searchPane = new AddWireListUIUpPane();
        upPane.add(searchPane);
        searchPane.setSearchButton(btn);
        btn.setText(AccountingUtil.getString("AddCheckRunListUI.Search"));
        btn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doSearch();
            }
        });

        panel.add(upPane, BorderLayout.NORTH);

        bottomPane.setLayout(new BorderLayout());
        bottomPane.add(totalPane,BorderLayout.SOUTH);
        totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
        JLabel lb1=new JLabel(AccountingUtil.getString("APWiretransferListUI.TotalDue"));
        totalPane.add(lb1);
        txtTotalDue.setColumns(20);
        totalPane.add(txtTotalDue);
        JLabel lb2=new JLabel("    "+AccountingUtil.getString("AddPrepaymentCheckRunListUI.PrepaymentListTotalDue"));
        totalPane.add(lb2);
        txtUserToatl.setColumns(20);
        totalPane.add(txtUserToatl);
        panel.add(bottomPane, BorderLayout.SOUTH);
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        table = new AddPrepaymentCheckRunListUITable();
        // The table is made editable so rows can be ticked.
        table.setEditable(true);
        scrollPane.setViewportView(table);

        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getAddButton().setText(AccountingUtil.getString("APPrepayWiretransferListUI.SetUpPrepaymentWireTransfer"));
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addAction();
            }
        });
        BB2UIButton btnSelectAll=new BB2UIButton();
        BB2UIButton btnSelectNull=new BB2UIButton();
        btnSelectAll.setText(AccountingUtil.getString("AddCheckRunListUI.SelectAll"));
        btnSelectNull.setText(AccountingUtil.getString("AddCheckRunListUI.SelectNone"));
        windowButtonPane.getLeftButtonPane().add(btnSelectAll);
        windowButtonPane.getLeftButtonPane().add(btnSelectNull);
        btnSelectAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectAllAction();                
            }
        });
        btnSelectNull.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                selectNoneAction();               
            }
        });
        // Keeps userTotalDue equal to the sum of the checked rows by adding or subtracting a row's
        // prepay due each time its isSelect flag changes.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            
            public void propertyChange(PropertyChangeEvent evt)
            {
                //when check is selected or canceled
                if(!evt.getPropertyName().equalsIgnoreCase("CP:isSelect"))
                {
                    return;
                }
                
              //ignore an unchecked value set on a row that had none
              if(evt.getOldValue()==null&&!(Boolean)evt.getNewValue())
              {
                    return;
              }
              BB2Node bb2Node=(BB2Node) evt.getSource();
              Boolean isSelect=(Boolean) bb2Node.getClientProperty("isSelect");
              BigDecimal due=(BigDecimal)bb2Node.getClientProperty("bb2.appiPrepayDue");
              // For example, checking rows due 200 and 50 gives 250, and unchecking the 50 row
              // brings it back to 200.
              if(isSelect)
              {                  
                  userTotalDue=userTotalDue.add(due);
              }
              else
              {
                  userTotalDue=userTotalDue.subtract(due);
              }
              txtUserToatl.setText(userTotalDue);                
            }
        });
        ClientUtil.setupWindow(this);
    }

    /**
     * Builds a new agent from the search pane's include and exclude vendor ids and date range. The
     * debit account, credit account and transaction date are taken from the current agent, so
     * setVO must have set one.
     */
    protected void doSearch()
    {
        String[] exIds = searchPane.getTxtExclude().getIDs();
        String[] inIds = searchPane.getTxtInclude().getIDs();
        Date fromDate = searchPane.getTxtFromDate().getSelectedDate();
        Date toDate = searchPane.getTxtToDate().getSelectedDate();
        PrepaymentWireTransferAgent agent2 = new PrepaymentWireTransferAgent();
        agent2.setIncludeVendorId(inIds);
        agent2.setExcludeVendorId(exIds);
        agent2.setFromDate(fromDate);
        agent2.setToDate(toDate);
        agent2.setDebitAccount(agent.getDebitAccount());
        agent2.setCreditAccount(agent.getCreditAccount());
        agent2.setTransactionDate(agent.getTransactionDate());
        try
        {
            // The company unit stored by setVO limits the server search.
            Collection result = AccountingServerActionManager.getInstance().findAPPrepayToBatchPaymentbyAddressIdSet(inIds, exIds,companyUnitId, fromDate, toDate);
            // Both totals and their display fields are reset only after the server call
            // succeeds. If the call fails, the old totals stay shown.
            totalDue = BigDecimal.ZERO;
            userTotalDue = BigDecimal.ZERO;
            txtTotalDue.setText(BigDecimal.ZERO);
            txtUserToatl.setText(BigDecimal.ZERO);
            // Passing agent2 replaces the stored agent, so later searches and the add action use
            // the new criteria.
            setVO(result, agent2,companyUnitId);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(this, e);
        }

    }

    /**
     * Unchecks every row, with each change passing through the selection listener, then sets the
     * checked total display to zero.
     */
    protected void selectNoneAction()
    {
       for(int i=0;i<table.getRowCount();i++)
       {
           table.getElementByRowIndex(i).putClientProperty("isSelect", false);
       }
        txtUserToatl.setText(BigDecimal.ZERO);
        
    }

    /**
     * Checks every row. The selection listener adds the due of each newly checked row to the
     * checked total.
     */
    protected void selectAllAction()
    {
        for(int i=0;i<table.getRowCount();i++)
        {
            table.getElementByRowIndex(i).putClientProperty("isSelect", true);
        } 
       
    }

    /**
     * Stores the agent and company unit used by later searches and by addAction, then fills the
     * table and the search pane from them.
     */
    @SuppressWarnings("unchecked")
	public void setVO(Collection data, PrepaymentWireTransferAgent agent,String companyUnitId)
    {
        this.agent = agent;
        this.companyUnitId=companyUnitId;
        table.installTableData(data);
        txtUserToatl.setText(BigDecimal.ZERO);
        searchPane.getTxtExclude().setText(agent.getExcludeVendorId());
        searchPane.getTxtInclude().setText(agent.getIncludeVendorId());
        searchPane.getTxtFromDate().setSelectedDate(agent.getFromDate());
        searchPane.getTxtToDate().setSelectedDate(agent.getToDate());
        
        // totalDue is added to here, not reset. doSearch zeroes it first, and on the first load it
        // starts from its initial zero.
        Iterator it=data.iterator();
        while(it.hasNext())
        {
            APPrepayInfoResult result=(APPrepayInfoResult)it.next();
            totalDue=totalDue.add(result.getAppiPrepayDue());
        }
        txtTotalDue.setText(totalDue);
        setTitle(AccountingUtil.getString("APPrepayWiretransferListUI.SetUpPrepaymentsforAPPrepay"));
    }

    /**
     * Collects the user objects of checked rows. A row with no isSelect value counts as unchecked.
     */
    protected void addAction()
    {
        Vector selectedRow = new Vector();
        Boolean isSelect;
        for (int i = 0; i < table.getRowCount(); i++)
        {
            isSelect = (Boolean) table.getElementByRowIndex(i).getClientProperty("isSelect");
            if (isSelect != null && isSelect)
            {
                selectedRow.add(table.getElementByRowIndex(i).getUserObject());
            }
        }
        // With nothing checked, the user is warned and no server call is made.
        if (selectedRow == null || selectedRow.size() == 0)
        {
            CommonUI.showWarning(this, AccountingUtil.getString("APWiretransferListUI.NoSelectedItem"));
            return;
        }
        ApPrepayItemPK appiPk[] = new ApPrepayItemPK[selectedRow.size()];
        APPrepayInfoResult result;
        Iterator it = selectedRow.iterator();
        it=selectedRow.iterator();
        // Keys go to the agent in table row order.
        for(int i=0;i<selectedRow.size();i++)
        {
            result=(APPrepayInfoResult)it.next();
            appiPk[i]=result.getPk();
        }
        agent.setAppiPk(appiPk);
        String s = null;
        try
        {
            // The server returns the key of the created check run, which is then used to load it.
            // If either call fails, the error is shown and no tab opens.
            s = AccountingServerActionManager.getInstance().setupAPPrepayWireTransfer(agent);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return;
        }
        AccountPayableCheckRunVO paymentRun = null;
        try
        {
            paymentRun = AccountingServerActionManager.getInstance().getAccountPayableCheckRunByPk(s);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return;
        }
        APSetupWirePaymentTreeUI ui=new APSetupWirePaymentTreeUI(false);
        ui.setVO(paymentRun);
        AbstractMainUI.getInstance().showTab(ui);
       
    }
}
