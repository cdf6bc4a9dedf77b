/*
 * Builds a form for writing one check against an AP prepayment and submits it to the accounting
 * server. The constructor loads the company accounting settings first. It then uses them to
 * prefill the checking account and check number before laying out the labels and fields. add()
 * validates the inputs, confirms the prepayment exists, copies the form into the checkVO agent and
 * sends it, keeping the returned check in success. getFollowingUI() then reloads that check by
 * number and opens its detail view, so it depends on add() having stored a non-null result.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.common.AccountingSettingsVO;
import bb.common.ApPrepayVO;
import bb.common.MakePrepaymentCheckAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class APCashierAddPrepaymentSingleCheckPane extends AddActionPane {
	
	
	JLabel lbCheckNumber = new JLabel();
	JTextField txtCheckNumber = new JTextField();
	JLabel lbGlAccount = new JLabel();
	JLabel jLabel2 = new JLabel();
	
	JDatePicker txtDate = new JDatePicker();
	JLabel lbPayTo = new JLabel();
	JLabel lbApp = new JLabel(
			AccountingUtil
					.getString("APCashierAddPrepaymentSingleCheckPane.APP"));
	JLabel lbItem = new JLabel(AccountingUtil
			.getString("APCashierAddPrepaymentSingleCheckPane.Item"));
	JTextField txtApp = new JTextField();
	JTextField txtItem = new JTextField();
	
	JPanel payPane = new JPanel();
	JLabel lbTotalPay = new JLabel();
	JTextField txtTotalToPay = new JTextField();
	JLabel lbMemo = new JLabel();
	JTextField txtMemo = new JTextField();
	
	JTextField txtPaymentOnOrFor = new JTextField();
	
	/**
	 * Company accounting settings; setData() must load them before the constructor reads the
	 * default checking account and check number.
	 */
	AccountingSettingsVO vo = null;
	/**
	 * One agent instance kept for the life of the pane; add() sets its fields from the form before
	 * each submission.
	 */
	MakePrepaymentCheckAgent checkVO = new MakePrepaymentCheckAgent();
	CompanyUnitAccountPickPane creditAccountPane = new CompanyUnitAccountPickPane();
	
	/**
	 * Check returned by the server from the last add(); getFollowingUI() reads its check number.
	 */
	AccountPayableCheckVO success;
	
	public APCashierAddPrepaymentSingleCheckPane() {
		// Must run before the defaults below, which dereference vo.
		setData();
		
		lbGlAccount.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.GLAccount"));
		lbCheckNumber.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.Check"));
		
		this.setLayout(new TableLayout());
		payPane.setLayout(new TableLayout());
		txtCheckNumber.setColumns(40);
		
		creditAccountPane.setText(vo.getGaChecking());
		txtCheckNumber.setText(vo.getGaCheckNo());
		
		jLabel2.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.Date"));
		lbPayTo.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.PayTo"));
		lbTotalPay.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.Totaltopay"));
		lbMemo.setText(AccountingUtil
				.getString("APCashierAddSingleCheckPane.Memo"));
		
		this.add(lbGlAccount, null);
		this.add(creditAccountPane, null);
		
		this.add(lbCheckNumber, null);
		this.add(txtCheckNumber, null);
		
		this.add(jLabel2, null);
		this.add(txtDate, null);
		this.add(lbPayTo, null);
		this.add(payPane, null);
		payPane.add(lbApp, null);
		payPane.add(txtApp, null);
		payPane.add(lbItem, null);
		payPane.add(txtItem, null);
		this.add(lbTotalPay, null);
		this.add(txtTotalToPay, null);
		this.add(lbMemo, null);
		this.add(txtMemo, null);
		
		// Marks the GL account, check number, total, prepayment number and item labels as
		// required; the date, pay-to and memo labels are not marked.
		ClientUtil.setRequisiteLabel(new JLabel[] { lbGlAccount, lbCheckNumber,
				lbTotalPay, lbApp, lbItem
		});
		
	}
	
	// AccountingSettings
	private void setData() {
		vo = CompanySettingConst.getAccountingSettings();
	}
	
	public boolean add() throws Exception {
		
		// The five checks are joined with &&, so evaluation stops at the first failing field and
		// later fields are not inspected; the total must also pass isDoubleDigit.
		if (!ClientUtil.isNullString(AccountingUtil
				.getString("APCashierAddSingleCheckPane.GLAccount"),
				creditAccountPane.getTextField(), this)
				&& !ClientUtil.isNullString(AccountingUtil
						.getString("APCashierAddSingleCheckPane.Check"),
						txtCheckNumber, this)
				&& ClientUtil.isDoubleDigit(AccountingUtil
						.getString("APCashierAddSingleCheckPane.TotaltoPay"),
						txtTotalToPay, this)
				&& !ClientUtil.isNullString(AccountingUtil
						.getString("APCashierAddPrepaymentSingleCheckPane.APP"),
						txtApp, this)
				&& !ClientUtil.isNullString(AccountingUtil
						.getString("APCashierAddPrepaymentSingleCheckPane.Item"),
						txtItem, this)) {
			String appNumber = txtApp.getText();
			// The prepayment number is looked up by primary key; a missing record shows a message
			// naming the number and aborts before anything is sent.
			ApPrepayVO appVO = AccountingServerActionManager
					.getInstance().getApPrepayByPK(appNumber);
			if (appVO == null) {
				CommonUI
						.showMessage(
								this,
								AccountingUtil
										.getString(
												"APCashierAddSingleCheckPane.APPrepayDoesNotExist",
												appNumber));
				return false;
			}
			checkVO.setAppNumber(appNumber);
			checkVO.setItemNumber(txtItem.getText());
			checkVO.setCheckNumber(txtCheckNumber.getText());
			
			checkVO.setCompanyUnitOfAcc(creditAccountPane.getCompanyUnitID());
			checkVO.setAccountNumber(creditAccountPane.getText());
			checkVO.setMakeDate(txtDate.getSelectedDate());
			checkVO.setMemo(txtMemo.getText());
			
			// The amount is copied only when the total field passes the same non-empty check,
			// after its text goes through ClientUtil.getStringNumber into a BigDecimal.
			if (!ClientUtil.isNullString(AccountingUtil
					.getString("APCashierAddSingleCheckPane.Totaltopay"),
					txtTotalToPay, this)) {
				checkVO.setTotalToPaid(new BigDecimal(ClientUtil
						.getStringNumber(txtTotalToPay.getText())));
			}
			success = AccountingServerActionManager
					.getInstance().addSinglePrepaymentCheck(checkVO);
			
			// A null result from the server counts as failure and falls through to return false.
			if (success != null)
				return true;
		}
		return false;
	}
	
	public ClientUI getFollowingUI() throws Exception {
		// Precondition: add() must have stored a non-null success; the detail view is built from
		// the record fetched by this number, not from success itself.
		String checkNum = success.getCheckNumber();
		
		AccountPayableCheckVO vo = null;
		vo = AccountingServerActionManager
				.getInstance().getAccountPayableCheckByCheckNo(checkNum);
		// When the lookup finds nothing, a no-data message is shown and null is returned instead
		// of a UI.
		if (vo == null) {
			String msg = AccountingUtil
					.getString("APCashierHomePageCheckLookupPane.NoData");
			CommonUI.showMessage(this, msg);
			return null;
		}
		APaccountCheckDetailUI ui = new APaccountCheckDetailUI();
		ui.setVO(vo);
		ui.setTitle(AccountingUtil
				.getString("APCashierAddPrepaymentSingleCheckPane.APPrepaymentCheck")
				+ "  " + checkNum);
		return ui;
	}
	
}
