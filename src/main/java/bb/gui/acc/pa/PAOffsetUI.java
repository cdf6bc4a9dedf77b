/*
 * Shows a modal dialog that writes off an estimated payable against a real vendor invoice. The
 * user enters the invoice number, date and total and picks payment terms. On OK, okAction
 * validates these fields and checks that the vendor invoice is not a duplicate. It then packs the
 * values into a MakeAccountPayableAgent and sends it to the server with the payable's AP number.
 * Only after the server call succeeds does it refresh the parent detail view and close the dialog.
 */
package bb.gui.acc.pa;

import bb.common.AccountsPayableVO;
import bb.common.MakeAccountPayableAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APActionManager;
import bb.gui.acc.ap.APDetailUI;
import bb.gui.base.TermComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PAOffsetUI extends JDialog{
	
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");
	private JTextField txtVendorInvoice = new JTextField();
	private JDatePicker txtVendorInvoiceDate = new JDatePicker();
	private TermComboBox txtTerms = new TermComboBox();
	private JTextField txtVendorInvoiceTotal = new JTextField();
	/**
	 * Starts as the payable's AP number and is replaced by whatever writeOffEstimatedPayable
	 * returns after a successful call.
	 */
	private String epNumber;
	private MakeAccountPayableAgent agent;
	private APDetailUI parent;
	private JPanel centerPane=new JPanel();
	private AccountsPayableVO vo=null;
	
	/**
	 * vo must not be null: its AP number is read here, its total in init, and its vendor ID in
	 * okAction. The owner window is taken from the parent component, so the modal dialog blocks
	 * that window.
	 */
	public PAOffsetUI(APDetailUI parent, AccountsPayableVO vo){
		super(ClientUtil.getWindowForComponent(parent));
		this.vo=vo;
		this.setModal(true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setSize(450, 250);
		this.epNumber=vo.getApNumber();
		this.parent=parent;
		init();		
	}

	private void init(){		
		centerPane.setLayout(new TableLayout(5,5));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		centerPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoice"))));
		centerPane.add(txtVendorInvoice);
		centerPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceDate"))));
		centerPane.add(txtVendorInvoiceDate);
		centerPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal"))));
		centerPane.add(txtVendorInvoiceTotal);
		centerPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWReceiverGeneralPane.Terms"))));
		centerPane.add(txtTerms);
		this.setLayout(new BorderLayout());		
		this.setTitle(AccountingUtil.getString("APDetailUI.Offset"));
		this.add(centerPane,BorderLayout.CENTER);
		this.add(buttonPane,BorderLayout.SOUTH);
		// Only the OK button gets a listener in this class; it runs okAction instead of closing
		// directly.
		buttonPane.getOkButton().addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				okAction();				
			}});	
		// The total is pre-filled from the payable's AP total, so the user normally edits it only
		// when the invoice amount differs.
		txtVendorInvoiceTotal.setText(ClientUtil.getNumberString(vo.getApTotal(), 2));
		ClientUtil.setupWindow(this);	
	}	
	
	/**
	 * The fields are checked in a fixed order: terms, invoice number, total, date. The first
	 * missing one is flagged and the method returns with the dialog still open.
	 */
	private void okAction(){
		String terms= (String)this.txtTerms.getSelectedItem();
		if (terms==null||terms.isEmpty()){
			CommonUI.showInputRequied(txtTerms,WareHouseUtil.getString("UWReceiverGeneralPane.Terms"));
			return;
		}
		if (txtVendorInvoice.getText().isEmpty()){
			CommonUI.showInputRequied(txtVendorInvoice, WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoice"));
			return;												 
		}
		if (txtVendorInvoiceTotal.getText().isEmpty()){
			CommonUI.showInputRequied(txtVendorInvoiceTotal, WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal"));
			return;												 
		}
		if (txtVendorInvoiceDate.getDate()==null){
			CommonUI.showInputRequied(txtVendorInvoiceDate, WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceDate"));
			return;	
		}
		// A false result from the duplicate check for this vendor aborts the write-off and leaves
		// the user's input in place.
		if (!APActionManager.checkDuplicateVendorInvoice(this, vo.getVendorId(), txtVendorInvoice.getText())){
			return;
		}
		agent = new MakeAccountPayableAgent();
		
		agent.setVendorInvoiceDate(txtVendorInvoiceDate.getDate());
		agent.setVendorInvoiceNumber(txtVendorInvoice.getText());
		// The total is only required to be non-empty above; converting it to a BigDecimal is left
		// to ClientUtil.
		agent.setVendorInvoiceTotal(ClientUtil.getStringBigDeciaml(txtVendorInvoiceTotal.getText()));
		agent.setTerms(terms);
		
		// Any exception from the server is shown and the method returns, so the refresh and
		// dispose below run only after a successful write-off.
		try{
			epNumber=AccountingServerActionManager.getInstance().writeOffEstimatedPayable(epNumber,agent);
		}catch(Exception e){
			ClientUtil.showException(e);
			return;
		}
		// Clicking the parent's refresh button reloads the detail view so that it shows the
		// written-off payable.
		parent.getWindowButtonPane().getRefreshButton().doClick();
		this.dispose();		
	}
}
