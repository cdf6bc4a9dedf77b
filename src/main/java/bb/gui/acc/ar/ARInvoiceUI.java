/*
 * Detail window for one accounts-receivable record, either an invoice or a credit memo. It
 * arranges general, address, comment and table panes around a standard button pane, and it adds
 * buttons to toggle accounting info, ship a bill-and-hold order, void the record, show its
 * signature and add it to the print list. setVO fills every pane from a record, and retrieveVO
 * loads a record from the server into vo, the field that the actions and the print pane read. For
 * printing, getConcretSettingPane stores the pane it creates in settingPane and
 * getConcretGenerator passes that pane on, so the setting pane has to be requested first. Actions
 * that change server state reload the window by clicking its refresh button.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.MyPrintListVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.SOBPRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import twaver.ElementAttribute;

public class ARInvoiceUI extends ClientUI implements UpdateableUI,
		PrintableDetailUI {
	BorderLayout layout = new BorderLayout(0, 0);

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPane(this);

	JPanel mainPane = new JPanel();

	JPanel bottomPane = new JPanel();

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel topPane = new JPanel();

	BorderLayout bottomPaneLayout = new BorderLayout();

	ARInvoiceUITablePane tablePane = new ARInvoiceUITablePane();

	BorderLayout topPaneLayout = new BorderLayout();

	ARInvoiceUIGeneralPane generalPane = new ARInvoiceUIGeneralPane(this);

	/**
	 * This field initializer calls getBPTableAttribute before the constructor body runs, defining
	 * an editable BP id column and a bplate column.
	 */
	CommentNotePane commentsPane = new CommentNotePane(getBPTableAttribute(),
			true);

	ARInvoiceUIAddressPane addressPane = new ARInvoiceUIAddressPane();

	/**
	 * Null until setVO or retrieveVO sets it; printing, update, void, ship, signature and
	 * print-list actions all dereference it.
	 */
	AccountsReceivableVO vo = null;

	/**
	 * Written only by getConcretSettingPane and passed to the generator in getConcretGenerator.
	 */
	ARInvoicePrintSettingPane settingPane = null;
	
	JButton btnAccountingInfo = new BB2UIButton();

	JButton btnAddtoPrintList = new BB2UIButton();
	
	private JButton btnShip = new BB2UIButton();
	
	/**
	 * Changed only through setSignature and passed to the print generator as it stands.
	 */
	private ImageIcon signature = null;

	public ARInvoiceUI() {
		init();
		ClientUtil.setHighlightComponent(this.getGeneralPane().txtInvoiceNumber);
		ClientUtil.setupWindow(this);
	}

	/**
	 * The null check covers only the first block. A null argument returns before the CLOSED check
	 * and the print-list lookup below.
	 */
	public void setVO(AccountsReceivableVO vo) {
		if (vo != null) {
			windowButtonPane.getLookUpPane().setLookupText(
					vo.getInvoiceNumber());
			// The update button is disabled for CLOSED status, ignoring case.
			windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
			// The Ship button appears only when bill-and-hold is "Y"; in every other case it is
			// hidden and accounting info is shown.
			if("Y".equals(vo.getBillAndHold())){
				btnShip.setVisible(true);
			}else{
				btnShip.setVisible(false);
				btnAccountingInfo.setVisible(true);
			}
			// This runs after the bill-and-hold branch, so a cancelled record hides accounting
			// info whichever branch ran.
			if(vo.getStatus().equalsIgnoreCase("CANCELLED")){
				btnAccountingInfo.setVisible(false);
			}
			// vo is stored before the child panes are filled, so anything they call back into
			// already sees the new record.
			this.vo = vo;
			setTitle(AccountingUtil.getString("ARInvoiceUI.Title", vo
					.getInvoiceNumber()));
			getGeneralPane().setVO(vo);
			commentsPane.setComments(vo.getInvoiceComments());
			commentsPane.setPrivateNote(vo.getInvoiceNotes());
			commentsPane.setBP(vo.getBoilerplates());
			tablePane.setVO(vo);
			addressPane.setVO(vo);
			btnVoid.setVisible(!vo.getStatus().equalsIgnoreCase("CANCELLED"));
			btnShowSign.setVisible(vo.getSignature()!=null);
		}
		if (vo == null) {
			return;
		}
		
		if(vo.getStatus().equals("CLOSED")){
			windowButtonPane.getUpdateButton().setEnabled(false);
		}
		// If the lookup throws, the error is shown and the flag stays false, so the button is
		// kept.
		boolean isArInMyPrintList = false;
		try {
			isArInMyPrintList = AccountingServerActionManager.getInstance()
					.isARInMyPrintList(vo.getInvoiceNumber());
		} catch (ServerActionException e) {
			CommonUI.showException(this, e);
			e.printStackTrace();
		}
		if (isArInMyPrintList) {
			// The button is removed from the pane rather than hidden.
			windowButtonPane.getLeftButtonPane().remove(btnAddtoPrintList);
		}
	}

	/**
	 * This listener and payableAction are swapped on btnAccountingInfo by the two handlers, so
	 * exactly one is attached and the button toggles between table views.
	 */
	ActionListener accountingInfoAction = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnAccountingInfo_actionPerformed(e);
		}
	};

	ActionListener payableAction = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnPayable_actionPerformed(e);
		}
	};
	
	ActionListener shipAction = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			btnShip_actionPerformed(e);
		}
	};

	/**
	 * Field initializers run in textual order but all before the constructor body, so init already
	 * sees these buttons.
	 */
	private DeleteButton btnVoid = new DeleteButton();
	
	private BB2UIButton btnShowSign = new BB2UIButton(AccountingUtil.getString("ARInvoiceUI.ShowSign"));

	private void init() {
		this.setLayout(layout);
		btnAccountingInfo.addActionListener(accountingInfoAction);
		btnShip.addActionListener(shipAction);
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		bottomPane.setLayout(bottomPaneLayout);
		topPane.setLayout(topPaneLayout);
		mainPane.add(bottomPane, BorderLayout.CENTER);
		bottomPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(topPane, BorderLayout.NORTH);
		topPane.add(getGeneralPane(), BorderLayout.NORTH);
		topPane.add(commentsPane, BorderLayout.SOUTH);
		topPane.add(addressPane, BorderLayout.CENTER);
		setTitle(AccountingUtil.getString("ARInvoiceUI.ARInvoiceTitle"));
		btnAccountingInfo.setText(AccountingUtil
				.getString("ARInvoiceUITablePane.AccountingInfo"));
		btnShip.setText(AccountingUtil.getString("ARInvoiceUITablePane.Ship"));
		btnAddtoPrintList.setIcon(IconStore.PRINT_ICON);
		btnAddtoPrintList.setText(AccountingUtil
				.getString("ARInvoiceUITablePane.AddtoMyPrintList"));
		windowButtonPane.getLeftButtonPane().add(btnAccountingInfo);
		windowButtonPane.getLeftButtonPane().add(btnShip);
		windowButtonPane.getLeftButtonPane().add(btnVoid);
		windowButtonPane.getLeftButtonPane().add(btnShowSign);
		btnVoid.setText(AccountingUtil.getString("ARInvoiceUI.VoidAR"));
		btnVoid.setIcon(IconStore.CANCEL_ICON);
		windowButtonPane.getLeftButtonPane().add(btnAddtoPrintList);
		
		btnShip.setVisible(false);
		btnAddtoPrintList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addToMyPrintList();
			}
		});
		btnVoid.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				voidAR();			
			}
			
		});
		btnShowSign.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				showSignature();
			}
			
		});
	}
	
	private void showSignature(){
		ShowSignatureDialog dialog = new ShowSignatureDialog(this, vo.getSignature());
		dialog.setVisible(true);
		
	}

	public PrintSettingPane getConcretSettingPane() {
		// A new pane bound to this window is created on each call; its constructor reads vo, so vo
		// must be set.
		settingPane = new ARInvoicePrintSettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new ARInvoicePrintGenerator(signature,settingPane);
	}

	/**
	 * Shows the accounting info view, relabels the button as the way back, and swaps its listener;
	 * invalidate marks the layout for revalidation.
	 */
	void btnAccountingInfo_actionPerformed(ActionEvent e) {
		tablePane.showAccountingInfoPane();
		btnAccountingInfo.setText(AccountingUtil
				.getString("ARInvoiceUI.Invoice"));
		btnAccountingInfo.removeActionListener(accountingInfoAction);
		btnAccountingInfo.addActionListener(payableAction);
		this.invalidate();
	}

	void btnPayable_actionPerformed(ActionEvent e) {
		tablePane.showPayablePane();
		btnAccountingInfo.setText(AccountingUtil
				.getString("ARInvoiceUITablePane.AccountingInfo"));
		btnAccountingInfo.removeActionListener(payableAction);
		btnAccountingInfo.addActionListener(accountingInfoAction);
		this.invalidate();
	}
	
	private void btnShip_actionPerformed(ActionEvent e){
		try {
			// On success the window reloads through the refresh button; on failure the exception
			// is shown and nothing is refreshed.
			AccountingServerActionManager.getInstance().shipSOOfBillAndHoldInvoice(vo.getInvoiceNumber());
			windowButtonPane.getRefreshButton().doClick();
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
	}
	
	private void voidAR(){
		// Choosing No does nothing; choosing Yes voids the record on the server, then refreshes
		// the window.
		boolean option = CommonUI.showYesNoConfirm(this, AccountingUtil.getString("ARInvoiceUI.CancelAR"));
		if(option){
			try {
				AccountingServerActionManager server = AccountingServerActionManager.getInstance();
				server.voidAR(vo.getInvoiceNumber());
				windowButtonPane.getRefreshButton().doClick();
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
	}

	public ARInvoiceUIGeneralPane getGeneralPane() {
		return generalPane;
	}

	public void setGeneralPane(ARInvoiceUIGeneralPane generalPane) {
		this.generalPane = generalPane;
	}

	public ButtonPane getWindowButtonPane() {
		return windowButtonPane;
	}

	void addToMyPrintList() {
		try {
			MyPrintListVO myvo = AccountingServerActionManager.getInstance()
					.addMyPrintList(vo.getInvoiceNumber());
			// A non-null result means the record was added, so the button is hidden; null means
			// the add failed and a message is shown.
			if (myvo != null) {
				btnAddtoPrintList.setVisible(false);
			} else {
				CommonUI
						.showMessage(
								this,
								AccountingUtil
										.getString("ARInvoiceUITablePane.AddARtoMyPrintListFailed"));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	private ArrayList<ElementAttribute> getBPTableAttribute() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute att = HyperElementTable
				.createClientProperty("bb2.bpId",
						AccountingUtil.getString("UWARDescriptionPane.BPId"),
						true, String.class, new SOBPRenderer(),
						"bb.gui.swing.editor.ARBPEditor");
		// Keeps the BP id column at least 150 wide when columns are packed.
		att.setMinPackWidth(150);
		attributes.add(att);
		attributes.add(HyperElementTable
				.createClientProperty("bb2.bplate", AccountingUtil
						.getString("UWARDescriptionPane.bplate"), false, true));
		return attributes;
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		String invoiceNumber = "";
		// A null key reloads the current record by its own number, which needs vo to be set.
		if(key==null){
			invoiceNumber = vo.getInvoiceNumber();
		}	
		else
		invoiceNumber = key.toString();
		
		// numbers starting with "I" are invoices, all others credit memos
		AccountsReceivableVO temp;
		// The number is upper-cased before the test, so "i123" goes to findARByPk and "C45" goes
		// to getCMByPk.
		if (invoiceNumber.toUpperCase().startsWith("I")) {
			if(key == null){
				temp = AccountingServerActionManager.getInstance().findARByPk(
						invoiceNumber);
			 	}else{
				temp = AccountingServerActionManager.getInstance().findARByPk(
						invoiceNumber);
			}
		} else {
			if(key==null){
				temp = AccountingServerActionManager.getInstance().getCMByPk(
						invoiceNumber);
			}else
				temp = AccountingServerActionManager.getInstance().getCMByPk(
						invoiceNumber);
		}
		// A null result leaves the previous record in vo and returns null.
		if (temp != null) {
			vo = temp;
			return vo;
		} else
			return null;
	}

	public Object getLookUpPK(String text) {
		// The lookup text is used unchanged as the key for retrieveVO.
		return text;
	}

	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new ARAddPane(), AccountingUtil
				.getString("ARInvoiceUI.AddARwithoutSOShipper"));
	}

	public ClientUI getUpdateUI() {
		// The update window is built for the number of the record currently loaded.
		return ARInvoiceActionManager.createUpdateUI(this, vo
				.getInvoiceNumber());
	}

	public ImageIcon getSignature() {
		return signature;
	}

	public void setSignature(ImageIcon signature) {
		this.signature = signature;
	}

	public Object[] getTemplatePrintData() {	
		// The print data is a one-element array holding the current record.
		return new Object[]{vo};
	}

}
