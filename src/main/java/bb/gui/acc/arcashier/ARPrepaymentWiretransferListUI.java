/*
 * Shows a checkable table of AR prepayment items and turns the checked ones into a wire-transfer
 * payment run. setVO loads the rows, the agent and the company unit id. retrieveVO re-queries the
 * server with that same agent and id and returns them in the same three-slot array, so setVO must
 * run before retrieveVO. A property listener on the table keeps a running total of checked rows
 * beside the grand total. The add button puts the checked rows' keys into the agent, asks the
 * server to create the run, then closes this window and opens the run in a wire payment tab.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.common.ARPrepayInfoResult;
import bb.common.ARPrepaymentWireTransferAgent;
import bb.common.ArPrepayItemPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ARPrepaymentWiretransferListUI extends ClientUI implements DetailUI
{
	ButtonPane windowButtonPane =  ButtonPaneFactory.createButtonPane("help,refresh|add,addCancel");
	private HyperElementTable table;
	NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
	NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();
	TabPaneHeader headPane = new TabPaneHeader();
	
	/**
	 * Holds the search criteria and receives the selected keys; it stays null until setVO runs,
	 * and both retrieveVO and addAction dereference it.
	 */
	ARPrepaymentWireTransferAgent agent = null;

	/**
	 * Changed one row at a time by the table listener rather than recomputed from all rows.
	 */
	BigDecimal userTotalDue = BigDecimal.ZERO;
	BigDecimal totalDue = BigDecimal.ZERO;
	JPanel totalPane = new JPanel();
	JPanel bottomPane = new JPanel();

	String companyUnitId = "";
	
	public ARPrepaymentWiretransferListUI()
	{
	     
	    JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		panel.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));

	    JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane); 
       
		panel.add(headPane, BorderLayout.NORTH);
		setTitle(AccountingUtil.getString("ARPrepaymentAddWireTransferPane.SetUpPrepaymentonARPrepay"));
	
		headPane.setTitle(AccountingUtil.getString("ARPrepaymentWiretransferListUI.SetUpARPrepaymentWireTransfer"));
			
		bottomPane.setLayout(new BorderLayout());
		bottomPane.add(totalPane, BorderLayout.SOUTH);

		// set up the total pane
		totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JLabel lb1 = new JLabel(AccountingUtil.getString("ARPaymentRunAddListUI.TotalDue"));
		totalPane.add(lb1);
		txtTotalDue.setColumns(20);
		totalPane.add(txtTotalDue);

		JLabel lb2 = new JLabel("  "+AccountingUtil.getString("ARPaymentRunAddListUI.PrepaymentListTotalDue"));
		totalPane.add(lb2);
		txtUserToatl.setColumns(20);
		totalPane.add(txtUserToatl);

		panel.add(bottomPane, BorderLayout.SOUTH);
		
		table = getARPrepaymentRunAddListUITable();
        table.setEditable(true);
		scrollPane.setViewportView(table);

		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARPrepaymentWiretransferListUI.SetUpARPrepaymentWireTransfer"));
		windowButtonPane.getAddButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addAction();
			}
		});
		
		BB2UIButton btnSelectAll = new BB2UIButton();
		BB2UIButton btnSelectNull = new BB2UIButton();

		btnSelectAll.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
		btnSelectNull.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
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
		
		ClientUtil.setupWindow(this);
 
		// Each change to a row's isSelect property adds or subtracts that row's due, e.g. checking
		// a 100.00 row moves the total from 0 to 100.00 and unchecking it moves it back to 0.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() 
		{
			public void propertyChange(PropertyChangeEvent evt) 
			{
				if (!evt.getPropertyName().equalsIgnoreCase("CP:isSelect"))
				{
					return;
				}
				// A row going from unset to false was never counted, so subtracting its due here
				// would drive the total below what was added.
				if (evt.getOldValue() == null && !(Boolean) evt.getNewValue())
				{
					return;
				}

				BB2Node bb2Node = (BB2Node) evt.getSource();
				Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");
				
				// The amount comes from the row's client property, not from its
				// ARPrepayInfoResult, so this key must match the one the table populates.
				BigDecimal due = (BigDecimal)bb2Node.getClientProperty("bb2.arpiPrepayDue");
				if (isSelect)
				{
					userTotalDue = userTotalDue.add(due);
				}
				else
				{
					userTotalDue = userTotalDue.subtract(due);
				}
				txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));
			}
		});
	}
	 
	/**
	 * The display is set to zero directly; userTotalDue itself changes only through whatever row
	 * events the listener receives.
	 */
	protected void selectNoneAction() 
	{
		for (int i = 0; i < table.getRowCount(); i++)
		{
			table.getElementByRowIndex(i).putClientProperty("isSelect", false);
		}
		txtUserToatl.setText(BigDecimal.ZERO);
	}

	/**
	 * No total is set here; each row flipped to true reaches the listener, which adds its due.
	 */
	protected void selectAllAction() 
	{
		for (int i = 0; i < table.getRowCount(); i++)
		{
			table.getElementByRowIndex(i).putClientProperty("isSelect", true);
		}
	}

	/**
	 * Expects obj as {list of ARPrepayInfoResult, agent, company unit id}, the same layout
	 * retrieveVO returns. totalDue and userTotalDue are reset, so a second call starts a fresh
	 * total.
	 */
	public void setVO(Object[] obj)
	{
		// The ARPrepayInfoResult list fills the table and is also summed below; an empty list
		// gives totals of 0.
		ArrayList data = (ArrayList)obj[0];
		table.installTableData(data);
		userTotalDue = BigDecimal.ZERO;
		totalDue = BigDecimal.ZERO;
		Iterator it = data.iterator();
		while(it.hasNext())
		{
			ARPrepayInfoResult result = (ARPrepayInfoResult)it.next();
			// Sums every row regardless of selection, e.g. rows of 100.00 and 250.50 give 350.50.
			totalDue=totalDue.add(result.getArpiPrepayDue());
		}
		txtTotalDue.setText(ClientUtil.getNumberStringWithTwoDigits(totalDue));
		txtUserToatl.setText(ClientUtil.getNumberStringWithTwoDigits(userTotalDue));
		agent =(ARPrepaymentWireTransferAgent)obj[1];
		companyUnitId = (String) obj[2];
		
	}
	
	protected void addAction()
	{
		
		Vector selectedRow = new Vector();

		for(int i=0;i<table.getRowCount();i++)
		{
			// Rows never touched have no isSelect property and count as unchecked.
			Boolean isSelect = (Boolean)table.getElementByRowIndex(i).getClientProperty("isSelect");
			if(isSelect!=null&&isSelect)
			selectedRow.add(table.getElementByRowIndex(i).getUserObject());
		}
		if(selectedRow!=null&&selectedRow.size()!=0)
		{
			// Keys are copied in table order, one per checked row.
			ArPrepayItemPK[] arpiPk = new ArPrepayItemPK[selectedRow.size()];
			  
		    ARPrepayInfoResult result;
		    Iterator it = selectedRow.iterator();
		    for (int i = 0; i < selectedRow.size(); i++)
            {
		    	result = (ARPrepayInfoResult) it.next();
                arpiPk[i] = result.getPk();
            }
			agent.setArpiPk(arpiPk);
			
			try 
			{
				// The server creates the run from the agent and returns its number, which is then
				// used to load the full run.
				String arPaymentRunNumber = AccountingServerActionManager.getInstance().SetUpARPrepaymentWireTransferExecuter(agent);
				ARPaymentRunVO paymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(arPaymentRunNumber);
				// Reached only when both server calls succeed; on a ServerActionException the
				// window stays open with its selection intact.
				this.dispose();
				MakeARWirePaymentUI ui = new MakeARWirePaymentUI(false);
				ui.setVO(paymentRun);
				AbstractMainUI.getInstance().showTab(ui);
			}
			catch (ServerActionException e)
			{
				ClientUtil.showException(e);
				return;
			}
		}
		else
		{
			CommonUI.showWarning(this, AccountingUtil.getString("ARWiretransferListUI.NoSelectedItem"));
		}
	}
	
	/**
	 * No lookup is supported; always returns null.
	 */
	public Object getLookUpPK(String pk)
	{
		return null;
	}

	public Object retrieveVO(Object pk) throws ServerActionException
	{
		// Filters by the agent's included and excluded ids, the company unit and the agent's date
		// range, and returns them in the layout setVO reads.
		ArrayList al = (ArrayList)AccountingServerActionManager.getInstance().findARPrepayToBatchReceivebyAddressIdSet(agent.getIncludeVendorId(), agent.getExcludeVendorId(), companyUnitId, agent.getFromDate(), agent.getToDate());
		Object[] obj = new Object[]
		{ al, agent ,companyUnitId};
		return obj;

	}
	
	/**
	 * Called once from the constructor to build the table; its DataBox is where the selection
	 * listener is attached.
	 */
	public HyperElementTable getARPrepaymentRunAddListUITable()
	{
		return new ARPrepaymentRunAddListUITable();
	}
}
