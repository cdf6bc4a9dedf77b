/*
 * Six approver names, one per kind of GL entry, are edited here and kept in a shared
 * AccountingConfigurationVO. The constructor lays out the label and picker rows and hooks a
 * document listener to each picker's text field, then loads the configuration from the server and
 * fills the fields. Every later text change copies all six trimmed names into that object, saves
 * it to the server and re-runs checkError. checkError reports missing approvers as alarms on the
 * parent page.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLApprovalAddPane;
import bb.gui.base.AddUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.TableLayoutEx;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.AlarmSeverity;

public class ApproveGLPane extends JPanel {
	JLabel lbArCm = new JLabel(AccountingUtil.getString("ApproveGLPane.arOrcmApprove"));
	JButton btnAdd = new BrowserButton();
	ApprovalPickPane arCmPickPane = new ApprovalPickPane();
	
	JLabel lbApDm = new JLabel(AccountingUtil.getString("ApproveGLPane.apOrdmApprove"));
	ApprovalPickPane apDmPickPane = new ApprovalPickPane();
	
	JLabel lbWoRec = new JLabel(AccountingUtil.getString("ApproveGLPane.woRecpprove"));
	ApprovalPickPane woRecPickPane = new ApprovalPickPane();
	
	JLabel lbStdCost = new JLabel(AccountingUtil.getString("ApproveGLPane.stdCostApprove"));
	ApprovalPickPane stdCostPickPane = new ApprovalPickPane();
	
	JLabel lbAsset = new JLabel(AccountingUtil.getString("ApproveGLPane.assetApprove"));
	ApprovalPickPane assetPickPane = new ApprovalPickPane();

	
	JLabel lbNcr = new JLabel(AccountingUtil.getString("ApproveGLPane.ncrApprove"));
	ApprovalPickPane ncrPickPane = new ApprovalPickPane();

	
	/**
	 * Loaded in initData, changed and sent in updateVerifier, and read by checkError; it stays
	 * null if the first fetch fails.
	 */
	private AccountingConfigurationVO configurationVO = null;
	/**
	 * True only while initData fills the fields. Each setText raises document events, and without
	 * the flag the first one would save the other five fields before they were filled.
	 */
	boolean isUpdating = false;
	PageAccountingConfigurePane parent = null;
	
	/**
	 * The "column,row" strings passed to add in init index into these arrays: one label column and
	 * one picker column, with one row for each of the six approval kinds.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0, -1 },new double[] { -2.0,-2.0,-2.0,-2.0,-2.0,-2.0 },5,5);
	
	public ApproveGLPane(PageAccountingConfigurePane parent){
		this.parent = parent;
		// The listeners are attached in init before initData writes the fields, which is why
		// initData must raise isUpdating around its setText calls.
		init();
		initData();
	}
	
	public void init(){
		setBackground(ColorStore.BACKGROUND_ADD_PANE);
		setBorder(ClientUtil.createTitleBorder("",new Insets(5,5,5,5)));
		setLayout(layout);
		
		add(lbArCm,"0,0");
		add(arCmPickPane,"1,0");
		
		add(lbApDm,"0,1");
		add(apDmPickPane,"1,1");
		
		add(lbWoRec,"0,2");
		add(woRecPickPane,"1,2");
		
		add(lbStdCost,"0,3");
		add(stdCostPickPane,"1,3");
		
		add(lbAsset,"0,4");
		add(assetPickPane,"1,4");
		
		add(lbNcr,"0,5");
		add(ncrPickPane,"1,5");
		
		// All three callbacks do the same thing, so every keystroke in any picker triggers a full
		// save of all six names and a fresh error check.
		arCmPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
		
		apDmPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
		
		woRecPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
		
		stdCostPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
		
		assetPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
		
		ncrPickPane.getApprovedPick().getTextField().getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void insertUpdate(DocumentEvent e) {
				updateVerifier();
			}

			public void removeUpdate(DocumentEvent e) {
				updateVerifier();
			}
			
		});
	}
	
	/**
	 * Returns false only when suppressed by isUpdating. Otherwise it returns true, even when the
	 * server call fails and the exception is only shown to the user.
	 */
	private boolean updateVerifier(){
		if(isUpdating)
			return false;
		try {
			// All six fields are written on each call, not just the one that changed, so the saved
			// object always matches what the panel shows.
			configurationVO.setApOrdmApprovedBy(apDmPickPane.getApprovedPick().getText().trim());
			configurationVO.setArOrcmApprovedBy(arCmPickPane.getApprovedPick().getText().trim());
			configurationVO.setAssetApprovedBy(assetPickPane.getApprovedPick().getText().trim());
			configurationVO.setNcrScrapApprovedBy(ncrPickPane.getApprovedPick().getText().trim());
			configurationVO.setRecWoApprovedBy(woRecPickPane.getApprovedPick().getText().trim());
			configurationVO.setStdCostApprovedBy(stdCostPickPane.getApprovedPick().getText().trim());
			
			// The same clear runs before the fetch in initData.
			CompanySettingServerActionManager.clearAcctConfigCash();
			CompanySettingServerActionManager.getInstance().updateAccountingConfiguration(configurationVO);
			// Runs only after a successful save, so a failed update leaves the earlier alarms in
			// place.
			checkError();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return true;
	}
	
	/**
	 * If the fetch fails, the exception is shown and configurationVO keeps its previous value,
	 * which is null on the first call. The fields are then left untouched.
	 */
	public void initData(){
		try {
			CompanySettingServerActionManager.clearAcctConfigCash();
			configurationVO = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if(configurationVO != null){
			isUpdating = true;
			apDmPickPane.getApprovedPick().setText(configurationVO.getApOrdmApprovedBy());
			arCmPickPane.getApprovedPick().setText(configurationVO.getArOrcmApprovedBy());
			assetPickPane.getApprovedPick().setText(configurationVO.getAssetApprovedBy());
			ncrPickPane.getApprovedPick().setText(configurationVO.getNcrScrapApprovedBy());
			woRecPickPane.getApprovedPick().setText(configurationVO.getRecWoApprovedBy());
			stdCostPickPane.getApprovedPick().setText(configurationVO.getStdCostApprovedBy());
			// Reset before the check below runs, so any later user edits are saved again.
			isUpdating = false;
		}
		// checkError() dereferences configurationVO, so it is skipped while none has been loaded.
		if(configurationVO != null)
			checkError();
	}
	
	/**
	 * Starts from a cleared alarm list and, only when isUseApprovalGl is on, adds one critical
	 * alarm for each empty picker. For example, with the flag on and only the NCR field empty, it
	 * adds exactly one critical alarm and no OK line. With the flag off, no field alarms are
	 * added, and the OK message is added whenever the parent reports no alarm.
	 */
	public void checkError(){
		parent.clearAlarm();
		if(configurationVO.isUseApprovalGl()){
			if(ClientUtil.isNullObject(arCmPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.ArCmVerifier"),AlarmSeverity.CRITICAL);
			}
			if(ClientUtil.isNullObject(apDmPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.ApDmVerifier"),AlarmSeverity.CRITICAL);
			}
			if(ClientUtil.isNullObject(assetPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.AssetVerifier"),AlarmSeverity.CRITICAL);
			}
			if(ClientUtil.isNullObject(ncrPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.NcrVerifier"),AlarmSeverity.CRITICAL);
			}
			if(ClientUtil.isNullObject(stdCostPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.StdCostVerifier"),AlarmSeverity.CRITICAL);
			}
			if(ClientUtil.isNullObject(woRecPickPane.getApprovedPick().getText())){
				parent.addAlarm(AccountingUtil.getString("PageAccountingConfigurePane.WoRecVerifier"),AlarmSeverity.CRITICAL);
			}
		}
		if (!parent.hasAlarm()) {
			// A null severity marks this as an informational line rather than an error.
			parent.addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
		}
	}
	
	/**
	 * Asks the server whether the typed name exists as a GL approver. If it does not and the name
	 * is not empty, a yes/no warning offers to open the add-approval dialog as a tab, and the
	 * field is cleared either way.
	 */
	private void checkApprovedByExist(final EmployeePickerPane pickPane){
		try {
			String ncrUserName = pickPane.getText();
			boolean idExist = AccountingServerActionManager.getInstance().isGLApprovedExsitByUserName(ncrUserName);
			if(!idExist && !ClientUtil.isNullObject(ncrUserName)){
				int answer = CommonUI.showWarningConfirm(this,AccountingUtil.getString("ApproveGLPane.NameNotExistMessage",ncrUserName),JOptionPane.YES_NO_OPTION);
				if(answer == JOptionPane.YES_OPTION){
					AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new GLApprovalAddPane(),AccountingUtil.getString("GLApprovalActionManager.addGLApproval"), true));
				}
				// The clear is posted with invokeLater, so it runs later on the event thread
				// rather than inside the current event handling.
				Thread t = new Thread(){
					public void run(){
						SwingUtilities.invokeLater(new Runnable(){
							public void run(){
								pickPane.setText("");
							}
						});
					}
				};
				t.start();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
