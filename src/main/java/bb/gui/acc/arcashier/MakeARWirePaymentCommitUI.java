/*
 * Swing screen for committing a wire payment run. setVO loads the run's items into a tree table
 * and sets the titles for the payment or prepayment variant. Accept posts the run on the server,
 * reloads it, disables both buttons and opens the print window. Back reloads the run, reopens the
 * setup screen with it and disposes this window. Both buttons read paymentRun, so setVO must run
 * before either is used.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.TDataBox;

public class MakeARWirePaymentCommitUI extends ClientUI {
	
	private ARSetupWireAndPaymentRunTree table;
	private ARPaymentRunVO paymentRun;
	private SetupWireARButtonPane windowButtonPane;
	
	TabPaneHeader  headPane = new TabPaneHeader();
	private boolean isAR;
	
	 public MakeARWirePaymentCommitUI(boolean isAR)
	 {
		 this.isAR = isAR;
		 windowButtonPane = new SetupWireARButtonPane(true);
		 JPanel tablePane = new JPanel();
		 tablePane.setLayout(new BorderLayout());
		 this.add(tablePane);
		 tablePane.add(headPane, BorderLayout.NORTH);
		 tablePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		 JScrollPane scrollPane = new JScrollPane();
		 tablePane.add(scrollPane);
		 TDataBox box;
		 if(isAR)
			 box = new TDataBox(AccountingUtil.getString("MakeARWirePaymentUI.PaymentRun"));
		 else
			 box = new TDataBox(AccountingUtil.getString("ARAddPaymentRunTreeUI.PrepaymentRun"));
		 table = new ARSetupWireAndPaymentRunTree(box, isAR);
		 
		 scrollPane.setViewportView(table);
		 // The tree is made editable during setup and set back to read-only once the window is set
		 // up.
		 table.setEditable(true);
		 
		 windowButtonPane.btn2accept.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				doAccept();
			}
		 });
		 this.add(windowButtonPane, BorderLayout.SOUTH);
		 ClientUtil.setupWindow(this); 
		 table.setEditable(false);
		 windowButtonPane.btn2accept.setText(AccountingUtil.getString("MakeARWirePaymentUI.2Commit"));
		 windowButtonPane.btnBack.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				back();
			}
		 });
	 }
	 
	 
	 public void setVO(ARPaymentRunVO paymentRun, BigDecimal exchange)
	 {
		 // Clearing the box first stops a reload after commit from appending rows to the old ones.
		 table.getDataBox().clear();
		 this.paymentRun = paymentRun;
		 windowButtonPane.setVO(paymentRun);
		 if(isAR)
		 {
			 setTitle(AccountingUtil.getString("ARWiretransferListUI.CommitforARPayment"));
			 headPane.setTitle(AccountingUtil.getString("MakeARWirePaymentUI.ARWIREXFERSetUpforPayment",paymentRun.getPaymentRunNumber()));
		 }else{
			 setTitle(AccountingUtil.getString("ARWiretransferListUI.CommitforARPrepayment"));
			 headPane.setTitle(AccountingUtil.getString("MakeARWirePaymentUI.ARWIREXFERSetUpforPrepayment",paymentRun.getPaymentRunNumber()));
		 }
		 table.getColumnByName("bb2.paymentNumber").setDisplayName(AccountingUtil.getString("MakeARWirePaymentUI.CustomerWire"));
		 table.setVO(paymentRun.getPaymentRunItems());
		 // A given exchange rate is shown and locked; doAccept passes null, which leaves the field
		 // as it was.
		 if(exchange != null)
		 {
			 windowButtonPane.getExchangeTextField().setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(exchange)));
			 windowButtonPane.getExchangeTextField().setEditable(false);
		 }
	 }
	 
	 private void doAccept()
	 {
		 try
		 {
			 // The commit runs before the reload, so the screen then shows the run as the server
			 // holds it after posting.
			 AccountingServerActionManager.getInstance().receivePaymentFromPaymentRunExecuter(paymentRun.getPaymentRunNumber());
			 ARPaymentRunVO paymentRun2 = AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRun.getPaymentRunNumber());
			 this.setVO(paymentRun2, null);	
			 // Both buttons are disabled once the commit succeeds, so the same run cannot be
			 // committed again or taken back to setup from this screen.
			 windowButtonPane.btn2accept.setEnabled(false);
			 windowButtonPane.btnBack.setEnabled(false);
			 MakeARWirePaymentPrintUI printUI = new MakeARWirePaymentPrintUI(null, isAR);
			 printUI.setParam(paymentRun.getPaymentRunNumber());
			 printUI.setVisible(true);
		 } catch (ServerActionException e) {
				// On failure the error is shown, the buttons stay enabled and no print window
				// opens.
				ClientUtil.showException(e);
			}
	 }
	 
	 private void back()
	 {
		 try
		 {
			 MakeARWirePaymentUI ui = new MakeARWirePaymentUI(isAR);
			 // The run is fetched fresh from the server instead of reusing the held VO, so the
			 // setup screen sees current data.
			 ARPaymentRunVO newVo =AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRun.getPaymentRunNumber());
			 ui.setVO(newVo);
			 AbstractMainUI.getInstance().showTab(ui);
			 this.dispose();
		 }catch(ServerActionException e)
		 {
			 ClientUtil.showException(this, e);
		 }
	 }

	/**
	 * The AR variant uses the class name as its help key; the prepayment variant uses a fixed key.
	 */
	@Override
	public String getHelpKey() {
		if (isAR)
			return ClientUtil.getClassNameWithoutPackage(this);
		else
			return "MakeARWirePrepaymentCommitUI";
	}
}
