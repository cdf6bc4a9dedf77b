/*
 * Collects a scrap quantity, a debit account, a credit account and, under one company setting, a
 * GL summary, then asks the server to post a scrap GL entry for one NCR and opens the resulting GL
 * on the parent window. Each constructor stores one source, either a need-to-scrap list row or a
 * full report, then calls init(). init() builds the modal form, pre-fills both accounts from the
 * accounting settings and the quantity from whichever source was given, and wires OK to scrap().
 * scrap() validates the fields, fills an NcrScrapAgent, and closes the dialog only when the server
 * returns a GL number.
 */
package bb.gui.quality.ncr;

import bb.common.AccountingSettingsVO;
import bb.common.NcrNeedToScrapListResult;
import bb.common.NcrScrapAgent;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NcrScrapDialog extends JDialog {

	private JLabel lbQtyScrap = new JLabel(QualityUtil.getString("NcrUI.InputScrapQuantity"));
	private JTextField txtQtyScrap = new JTextField();

	private JLabel lbappCredit = new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("AccountCredit.ACCT")));
	private CompanyUnitAccountPickPane accountDebit = new CompanyUnitAccountPickPane();
	private JLabel lbappDebit = new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("AccountDebit.ACCT")));
	private CompanyUnitAccountPickPane accountCredit = new CompanyUnitAccountPickPane();
	
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("okWithoutClose|cancel");
	private JPanel mainPane = new JPanel();
	/**
	 * Each constructor sets only one of result and vo and leaves the other null, and both init()
	 * and scrap() branch on which one is present.
	 */
	private NcrNeedToScrapListResult result = null;
	private NonConformanceReportVO vo = null;
	private Component parent = null;
	
	/**
	 * Its text is sent as the GL summary on every post, but the field is added to the form only
	 * when CompanySettingsUtil.setChinaAccountSummary() returns true. Otherwise it is never shown
	 * and its initial empty text is sent.
	 */
	private JTextField txtGLSummary = new JTextField();
	
	
	public NcrScrapDialog(Component parent, NcrNeedToScrapListResult result) {
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.result = result;
		init();
	}
	
	public NcrScrapDialog(Component parent, NonConformanceReportVO vo){
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.vo = vo;
		init();
	}
	
	public void init(){
		mainPane.setLayout(new TableLayout());
		this.setModal(true);
		this.setSize(400, 200);
		this.setTitle(QualityUtil.getString("NcrScrapDialog.NCRScrapDialog"));

		mainPane.add(lbQtyScrap, null);
		mainPane.add(txtQtyScrap, null);
		mainPane.add(lbappDebit, null);
		mainPane.add(accountDebit, null);
		mainPane.add(lbappCredit, null);
		mainPane.add(accountCredit, null);
		mainPane.setBorder(BorderFactory.createEmptyBorder(20, 5, 5, 5));
		
		if (CompanySettingsUtil.setChinaAccountSummary()) {
			mainPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
			mainPane.add(txtGLSummary);
		}
		
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		
		// Debit defaults to the settings' scrap account and credit to its PO debit account. A
		// failed lookup only prints the stack trace, so the dialog still opens and the
		// blank-account checks in scrap() still guard the post.
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			this.accountDebit.setText(vo.getGaScrap());
			this.accountCredit.setText(vo.getPoDebitAccount());
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		ClientUtil.setupWindow(this);
		this.txtQtyScrap.requestFocus();
		
		// A list row supplies its need-to-scrap quantity directly, while a report asks
		// NcrActionManager for the scrap quantity of its NCR number. With neither source set, the
		// field is not filled.
		if(this.result != null){
			this.txtQtyScrap.setText(ClientUtil.getNumberString(this.result.getQtyNeedtoScrap()));
		}else if (this.vo != null){
			BigDecimal qtyScrap = NcrActionManager.getQtyScrap(this.vo.getNcrNumber());
			this.txtQtyScrap.setText(ClientUtil.getNumberString(qtyScrap));
		}
		
		// OK only runs scrap(). The dialog is disposed only after a successful post, so a failed
		// check or a server error leaves the entered values in place for another try.
		this.buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				scrap();
			}
		});
	}
	
	/**
	 * Checks the debit account, then the credit account, then the quantity, before posting. A
	 * blank quantity is reported with a message, so nothing is posted and the dialog stays open
	 * for correction.
	 */
	private void scrap(){
		
		
		if(this.accountDebit.getText() == null || this.accountDebit.getText().trim().isEmpty()){
			CommonUI.showMessage(this, QualityUtil.getString("NcrUIDialog.DebitQuantityRequired"));
			return;
		} else if(this.accountCredit.getText() == null || this.accountCredit.getText().trim().isEmpty()){
			CommonUI.showMessage(this, QualityUtil.getString("NcrUIDialog.CreditQuantityRequired"));
			return;
		} else if(this.txtQtyScrap.getText() == null || this.txtQtyScrap.getText().trim().isEmpty()){
			CommonUI.showMessage(this, QualityUtil.getString("NcrUI.InvalidScrapQuantityInput"));
			return;
			
		} else {
			try {
				NcrScrapAgent agent = new NcrScrapAgent();
				// A quantity that cannot be parsed is caught below as NumberFormatException and
				// reported with the same message as a blank one. The NCR number comes from
				// whichever source the constructor stored.
				agent.setQty(ClientUtil.getStringBigDeciaml(this.txtQtyScrap.getText()));
				if(this.result != null){
					agent.setNcrNumber(this.result.getNcrNumber());
				} else if(this.vo != null){
					agent.setNcrNumber(this.vo.getNcrNumber());
				}
				agent.setGlSummary(txtGLSummary.getText());
				agent.setCredit(this.accountCredit.getCompanyUnitID());
				agent.setDebit(this.accountDebit.getCompanyUnitID());
				
				agent.setCreditText(this.accountCredit.getText());
				agent.setDebitText(this.accountDebit.getText());
				
				// The dialog is disposed before the refresh, so the GL detail opens on the parent
				// after the modal dialog is gone. glNumber is final so the anonymous RefreshAction
				// can read it.
				final String glNumber = QualityServerActionManager.getInstance().makeNcrScrapGl(agent);
				dispose();
				WindowUtil.refreshLater(parent, new RefreshAction() {
					public void actionPerformed() {
						GLActionManager.showGLDetailUI(NcrScrapDialog.this.parent, glNumber);
					}
				});
			} catch (NumberFormatException ex){
				CommonUI.showMessage(this, QualityUtil.getString("NcrUI.InvalidScrapQuantityInput"));
			} catch (ServerActionException ex){
				ClientUtil.showException(this, ex);
			}
		}
	}
}
