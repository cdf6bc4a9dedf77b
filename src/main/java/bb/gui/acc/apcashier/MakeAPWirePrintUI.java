/*
 * Small dialog shown after a wire transfer finishes, offering help, print and close buttons under
 * a message. The isAP flag selects the message, title and help key for a regular or a prepayment
 * wire transfer. When printed, it supplies a MakeAPWirePrintGenarator for the check run number set
 * beforehand.
 */
package bb.gui.acc.apcashier;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.help.HelpTarget;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class MakeAPWirePrintUI extends JDialog implements PrintableDetailUI,
		HelpTarget {

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print|close");

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	BorderLayout mainPaneLayout = new BorderLayout();

	JButton btnPrint = new JButton(AccountingUtil.getString("MakeAPWirePrintUI.Print"));

	DisplayTextField jLabel5 = new DisplayTextField();
	
	/**
	 * True for a regular AP wire transfer, false for an AP prepayment one.
	 */
	boolean isAP;
	
	private String checkRunNumber;
	
	public MakeAPWirePrintUI(Window parent,boolean isAP) {
		super(parent);
		this.isAP=isAP;
		init();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		ClientUtil.setupWindow(this);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setSize(400, 150);
		if(isAP){
			jLabel5.setText(AccountingUtil.getString("MakeAPWirePrintUI.WireTransferFinishedClickHeretoPrintWireransfer"));
			this.setTitle(AccountingUtil.getString("MakeAPWirePrintUI.WireTransferFinished"));
		}else{
			jLabel5.setText(AccountingUtil.getString("MakeAPWirePrintUI.APPrepayWireTransferFinishedPrint"));
			this.setTitle(AccountingUtil.getString("MakeAPWirePrintUI.APPrepayWireTransferFinished"));
		}
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		this.add(mainPane,BorderLayout.CENTER);
		mainPane.add(jLabel5,BorderLayout.CENTER);
		mainPane.add(windowButtonPane,BorderLayout.SOUTH);
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	/**
	 * setCheckRunNumber must be called with a non-null value first, since the generator's
	 * constructor calls toUpperCase on it.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new MakeAPWirePrintGenarator(checkRunNumber);
	}

	public String getCheckRunNumber() {
		return checkRunNumber;
	}

	public void setCheckRunNumber(String checkRunNumber) {
		this.checkRunNumber = checkRunNumber;
	}

	@Override
	public String getHelpKey() {
		// A regular transfer uses this dialog's class name as its help key; a prepayment transfer
		// uses a fixed key.
		if(isAP){
			return ClientUtil.getClassNameWithoutPackage(this);
		}else{
			return "MakeAPPrepayWirePrintUI";
		}
	}

	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}
	
}
