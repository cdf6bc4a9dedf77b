/*
 * Print-settings form for a general ledger entry, opened from a detail screen or for a list of
 * entries. Every constructor ends in the four-argument one, which pre-fills from a single entry
 * and builds fields according to chinaAccount. With chinaAccount set it looks up the entry's
 * category on the accounting server, shows manager, title, currency, address-name and X/Y offset
 * fields, and registers the offsets and address option as print options; otherwise it shows an
 * editable transaction number. checkInputAndGetData validates input and decides which ledger data
 * to print. The dialog title and file name come from category plus sequence or from the
 * transaction number.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GLPrintSettingPane extends PrintSettingPane{

	private LanguageComboBox txtLang;
	private JTextField txtTransNum = new JTextField();
	/**
	 * Set only by the detail-screen constructor and null otherwise; checkInputAndGetData reads it
	 * when reusing the open entry.
	 */
	private GLDetailUI parent;
	boolean chinaAccount = false;
	JTextField txtGLCategory = new JTextField();
	NumberTextField txtSequence = new NumberTextField();
	YesNoComboBox cbPreformattedPrint = new YesNoComboBox();
	NumberTextField txtLineOfPage = new NumberTextField(5);
	NumberTextField txtLeftMargin = new NumberTextField();
	NumberTextField txtRightMargin = new NumberTextField();
	JTextField txtAccountManager = new JTextField();
	JTextField txtPrintTitle = new JTextField();
	JCheckBox cbLocalCurreny = new JCheckBox();
	JCheckBox cbPrintForeignCurrency = new JCheckBox();
	GeneralLedgerCategoryVO glCategoryVO = null;
	NumberTextField txtXOffset = new NumberTextField(10);
	NumberTextField txtYOffset = new NumberTextField(10);
	JCheckBox cbPrintAddressName = new JCheckBox();
	/**
	 * Set only by the Vector constructor; when present, checkInputAndGetData accepts the input
	 * without a lookup.
	 */
	Vector<GeneralLedgerVO> results = null;
	public GLPrintSettingPane(GLDetailUI detailUI) {
		this(detailUI,false);
	}
	public GLPrintSettingPane(GLDetailUI detailUI, boolean chinaAccount) {
		// The detail screen's entry is used with needPrintXls true; parent is assigned only after
		// the full constructor chain has run.
		this(detailUI.vo,chinaAccount,true);
		parent = detailUI;
	}
	public GLPrintSettingPane(Vector<GeneralLedgerVO> results, boolean chinaAccount) {
		// The first entry fills the form; an empty vector makes get(0) throw
		// ArrayIndexOutOfBoundsException.
		this(results.get(0),chinaAccount,false);
		this.results = results;
	}
	public GLPrintSettingPane(GeneralLedgerVO vo,boolean chinaAccount,boolean needPrintXls) {
		super(needPrintXls);
		this.chinaAccount = chinaAccount;
		// The address-name option starts checked.
		cbPrintAddressName.setSelected(true);
	    setLayout(new BorderLayout());
		JPanel panel = new JPanel();
	    panel.setLayout(new TableLayout(5,10));
	    add(panel, BorderLayout.CENTER);
	    
	    // The transaction number is filled even in chinaAccount mode, where its field is not
	    // shown, because checkInputAndGetData compares it and looks entries up by it.
	    txtTransNum.setText(vo.getTransactionNumber());
		
		if(chinaAccount){
			try {
				// If the lookup fails the error is shown and glCategoryVO stays null, so the print
				// title field is left empty.
				glCategoryVO = AccountingServerActionManager.getInstance().getGLCategoryById(vo.getGlCategory());
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			panel.add(new JLabel(AccountingUtil.getString("GLPrintSettingPane.AccountManager")));
			panel.add(txtAccountManager);
			panel.add(new JLabel(AccountingUtil.getString("GLPrintSettingPane.GLPrintTitle")));
			panel.add(txtPrintTitle);
			panel.add(new JLabel(AccountingUtil.getString("GLPrintSettingPane.PrintForeignCurrency")));
			panel.add(cbPrintForeignCurrency);
			panel.add(new JLabel(AccountingUtil.getString("GLPrintSettingPane.PrintAddressName")));
			panel.add(cbPrintAddressName);
			if(glCategoryVO != null){
				txtPrintTitle.setText(glCategoryVO.getName());
			}
			// Category and sequence go into fields that are never added to the panel; they are
			// read only by getPrintDialogTitle and getPrintFileName.
			txtGLCategory.setText(vo.getGlCategory());
			txtSequence.setText(ClientUtil.getNumberString(vo.getCategorySequence()));
			panel.add(new JLabel(AccountingUtil.getString("GLNotePrintSettingPane.XOffset")));
			panel.add(txtXOffset);
			panel.add(new JLabel(AccountingUtil.getString("GLNotePrintSettingPane.YOffset")));
			panel.add(txtYOffset);
			

			// Both offsets default to 0 before being registered as print options.
			txtXOffset.setText("0");
			txtYOffset.setText("0");
			addPrintOption("XOFFSET",txtXOffset);
			addPrintOption("YOFFSET",txtYOffset);
			addPrintOption("PRINT_ADDRESS_NAME",cbPrintAddressName);
			
		}else{
			JLabel transactionNumberLabel = new JLabel();
			transactionNumberLabel.setText(AccountingUtil.getString("GLPrintSettingPane.TransactionNumber"));
		    panel.add(transactionNumberLabel);
		    
			txtTransNum.setColumns(15);
		    panel.add(txtTransNum);
		}

		JLabel languageLabel = new JLabel();
		languageLabel.setText(AccountingUtil.getString("GLPrintSettingPane.Language"));
	    panel.add(languageLabel);
	    
		txtLang = new LanguageComboBox();
	    panel.add(txtLang);
 	}
	/**
	 * 检查输入,若没有错误取出后将必须的数据置到了data中
	 * 
	 * @return true 本次输入无误, false 本次输入不正确
	 * @exception Exception
	 *                出错抛出
	 */
	public boolean checkInputAndGetData() throws Exception {
		// Text fields are trimmed first, so the number checks and the transaction-number
		// comparison see trimmed text.
		ClientUtil.trimWindowTextFields(this);

		if(chinaAccount){
			// In chinaAccount mode each offset must pass ClientUtil.isDoubleDigit under its
			// localized label, or the method returns false.
			if(!ClientUtil.isDoubleDigit(AccountingUtil
					.getString("GLNotePrintSettingPane.XOffset"), txtXOffset,
					parent, true))
				return false;
			if(!ClientUtil.isDoubleDigit(AccountingUtil
					.getString("GLNotePrintSettingPane.YOffset"), txtYOffset,
					parent, true))
				return false;		
		}
	    // When the typed number matches the open entry, ignoring case (for example "gl001" against
	    // "GL001"), that entry is reused without a server call.
	    if(parent!=null && parent.vo!=null && parent.vo.getTransactionNumber().equalsIgnoreCase(txtTransNum.getText())){
	    	data = parent.vo;
	    	return true;
	    }else if(results != null){//if print GeneralLedgerVO
	    	// In list mode the input is accepted without setting data here.
	    	return true;
	    }
	    // Otherwise the entry is fetched by the typed number; a null result shows a not-found
	    // message and returns false.
	    data = AccountingServerActionManager.getInstance().getGeneralLedgerByPk(txtTransNum.getText());
	    if(data != null)
	    	return true;
	    CommonUI.showMessage(this,AccountingUtil.getString("APPrintSettingPane.GLdoesnotexist",txtTransNum.getText()));
		return false;
	}

	/**
	 * 取得打印HEADER
	 * 
	 * @return
	 */
	public String getPrintDialogTitle() {
		// In chinaAccount mode the title is category text followed directly by sequence text, for
		// example "JV" and "12" giving "JV12".
		if(chinaAccount){
			return txtGLCategory.getText() + txtSequence.getText();
		}
		return this.txtTransNum.getText();
	}

	public String getPrintFileName() {
		if(chinaAccount){
			return txtGLCategory.getText() + txtSequence.getText();
		}
		return txtTransNum.getText();
	}
	
	/**
	 * Return the locale for printing according to the language combo box selection
	 * @return locale for printing
	 */
	public Locale getSelectedLocale()
	{
		return txtLang.getSelectedLocale();
	}
}
