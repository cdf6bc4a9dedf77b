/*
 * Builds a form for writing a single AP check against one accounts payable record and submits it
 * to the accounting server. Settings loaded in the constructor prefill the credit (checking)
 * account, check number and debit (AP) account. A focus listener on the pay-to field looks up the
 * AP record when the user leaves it and fills in its amount due. add() validates the form,
 * requires a digits-only check number, re-fetches the AP record and requires status OPEN. It asks
 * for confirmation when the amount is out of line with what is due, then sends a MakeCheckAgent
 * and keeps the returned check. getFollowingUI() loads that check by number for its detail view.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.common.AccountingSettingsVO;
import bb.common.AccountsPayableVO;
import bb.common.MakeCheckAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class APCashierAddSingleCheckPane extends AddActionPane {
    
    JLabel lbCheckNumber = new JLabel();
    JTextField txtCheckNumber = new JTextField();
    JLabel lbGlAccount = new JLabel();
    JLabel jLabel2 = new JLabel();
    
    JDatePicker txtDate = new JDatePicker();
    /**
     * Debit side of the entry, prefilled from the settings' GaAp value; creditAccountPane is the
     * paying account.
     */
    CompanyUnitAccountPickPane txtDebitAccountPane=new CompanyUnitAccountPickPane();
    JLabel lbDebitAccount =new JLabel();
    
    JLabel lbPayTo = new JLabel();
    
    JPanel payToPane = new JPanel();
    
    JLabel lbTotalPay = new JLabel();
    JTextField txtTotalToPay = new JTextField();
    JLabel lbMemo = new JLabel();
    JTextField txtMemo = new JTextField();
    /**
     * Layout for payToPane, so the pay-to text field fills the panel's center.
     */
    BorderLayout borderLayout3 = new BorderLayout();
    
    /**
     * Holds the AP number the check pays; both the focus listener and add() read it.
     */
    JTextField txtPaymentOnOrFor = new JTextField();
    
    AccountingSettingsVO vo = null;
    /**
     * Kept for the life of the pane; add() sets each field it sends before calling the server.
     */
    MakeCheckAgent checkVO = new MakeCheckAgent();
    CompanyUnitAccountPickPane creditAccountPane=new CompanyUnitAccountPickPane();
    
    AccountPayableCheckVO success;
    /**
     * Shown only when CompanySettingsUtil.setChinaAccountSummary() returns true, but add() always
     * sends its text as the GL summary, which stays empty when the field is hidden.
     */
    private JTextField txtSummary =new JTextField();
    
    /**
     * Set by the focus listener and again by the lookup in add(); it stays null until an AP
     * number has been looked up, and add() compares against it.
     */
    BigDecimal totalDue =null;

    public APCashierAddSingleCheckPane() {
        // Must run first, since the defaults below dereference vo.
        setData();
        
        lbGlAccount.setText(AccountingUtil
                            .getString("APCashierAddSingleCheckPane.GLAccount"));
        lbCheckNumber.setText(AccountingUtil
                              .getString("APCashierAddSingleCheckPane.Check"));
        this.setLayout(new TableLayout());
        
        txtCheckNumber.setColumns(40);
        
        creditAccountPane.setText(vo.getGaChecking());
        txtCheckNumber.setText(vo.getGaCheckNo());
        txtDebitAccountPane.setText(vo.getGaAp());
        jLabel2.setText(AccountingUtil
                        .getString("APCashierAddSingleCheckPane.Date"));
        
        lbPayTo.setText(AccountingUtil
                        .getString("APCashierAddSingleCheckPane.PayTo"));
        
        lbTotalPay.setText(AccountingUtil
                           .getString("APCashierAddSingleCheckPane.Totaltopay"));
        lbMemo.setText(AccountingUtil
                       .getString("APCashierAddSingleCheckPane.Memo"));
        payToPane.setLayout(borderLayout3);
        lbDebitAccount.setText(AccountingUtil.getString("APCashierAddSingleCheckPane.DEBIT"));
        this.add(lbGlAccount, null);
        this.add(creditAccountPane, null);
        
        this.add(lbCheckNumber, null);
        this.add(txtCheckNumber, null);
        
        this.add(jLabel2, null);
        this.add(txtDate, null);
        
        this.add(lbDebitAccount, null);
        this.add(txtDebitAccountPane, null);
        
        // The payable label is created with its text already marked as required instead of going
        // through setRequisiteLabel later.
        this.add(new JLabel(ClientUtil
                            .getRequisiteLabelString(AccountingUtil
                                                     .getString("APCashierAddSingleCheckPane.PAYABLE"))),
                 null);
        this.add(payToPane, null);
        
        this.add(lbTotalPay, null);
        this.add(txtTotalToPay, null);
        this.add(lbMemo, null);
        this.add(txtMemo, null);
       if(CompanySettingsUtil.setChinaAccountSummary())
       {
      	 this.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
      	 this.add(txtSummary);
       }
        		
        
        
        payToPane.add(txtPaymentOnOrFor, BorderLayout.CENTER);
        
        ClientUtil.setRequisiteLabel(lbGlAccount);
        ClientUtil.setRequisiteLabel(lbCheckNumber);
        ClientUtil.setRequisiteLabel(lbDebitAccount);
        ClientUtil.setRequisiteLabel(lbTotalPay);
        ClientUtil.setRequisiteLabel(lbPayTo);
        
        // Fill in the amount due once an AP number has been entered
        txtPaymentOnOrFor.addFocusListener(new FocusListener(){
			private void fillTotal(){
				// Applies the same VOID removal and trim as add(), so both look up the same key.
				String apNumber = txtPaymentOnOrFor.getText();
				apNumber = StringUtil.removeVOID(apNumber).trim();
				
				try {
					AccountsPayableVO vo = AccountingServerActionManager.getInstance().findAPByPk(apNumber);
					// Fills the amount for any found record whose status is not NOTWRITEOFFED
					// (case ignored), formatted to two decimals, and records it in totalDue;
					// otherwise the field keeps its text.
					if(vo!=null&&!(vo.getStatus()).equalsIgnoreCase("NOTWRITEOFFED")){
						txtTotalToPay.setText(ClientUtil.getNumberString(
								vo.getDue(), 2));
						totalDue=vo.getDue();
						
					}
				} catch (ServerActionException re) {
					// The error is shown and not rethrown; the total field and totalDue stay
					// unchanged.
					ClientUtil.showException(re);
					
				}
				
			}

			public void focusGained(FocusEvent e) {			
			}

			public void focusLost(FocusEvent e) {
				// Runs on every focus loss, even when the text is unchanged, so each exit from the
				// field triggers a server lookup.
				fillTotal();
				
			}
        	
        });
        
    }
    
    // AccountingSettings
    private void setData() {
        vo = CompanySettingConst.getAccountingSettings();
    }
    
    public boolean add() throws Exception {
        
        // Credit account, check number, debit account and a numeric total are required; && stops
        // at the first failure.
        if (!ClientUtil.isNullString(AccountingUtil
                                     .getString("APCashierAddSingleCheckPane.GLAccount"),
                                     creditAccountPane.getTextField(),this)
            && !ClientUtil.isNullString(AccountingUtil
                                        .getString("APCashierAddSingleCheckPane.Check"),
                                        txtCheckNumber,this)
                && !ClientUtil.isNullString(AccountingUtil
                                            .getString("APCashierAddSingleCheckPane.DEBIT"),
                                            txtDebitAccountPane.getTextField(),this)
            && ClientUtil.isDoubleDigit(AccountingUtil
                                        .getString("APCashierAddSingleCheckPane.TotaltoPay"),
                                        txtTotalToPay, this,true)) {
            // The check number must be one or more ASCII digits: "1024" passes, while "A-12" and
            // "12 " fail.
            if (!txtCheckNumber.getText().matches("^[0-9]{1,}$")) {
                String msg = AccountingUtil
                        .getString("APCashierAddSingleCheckPane.NoMatches");
                CommonUI.showMessage(this, msg);
                return false;
            }            
            String apNumber = txtPaymentOnOrFor.getText();            
            apNumber = StringUtil.removeVOID(apNumber).trim();
            
			try {
				// The record is fetched again instead of relying on the focus listener. Only OPEN
				// status (case ignored) is accepted; a missing record or any other status shows
				// the not-found message and aborts.
				AccountsPayableVO vo = AccountingServerActionManager.getInstance().findAPByPk(apNumber);
				if(vo==null||!(vo.getStatus()).equalsIgnoreCase("OPEN")){
					CommonUI.showMessage(this, AccountingUtil
							.getString("APActionManager.OPENAPNotfound",
									apNumber));
					return false;
				}
				// totalDue is reassigned here, so the comparisons below use the value from this
				// lookup.
				totalDue=vo.getDue();
			} catch (ServerActionException re) {
				ClientUtil.showException(re);
				return false;
			}
            
            BigDecimal pay = new BigDecimal(ClientUtil.getStringNumber(txtTotalToPay.getText()));
            // For numbers starting with AP in any case, a payment above the amount due asks for
            // confirmation, e.g. 120 against 100. For other numbers, a payment below it asks, e.g.
            // 80 against 100. Equal amounts never ask, and answering no aborts.
            if(apNumber.toUpperCase().startsWith("AP"))
            {
            	//totalDue =ap payment
            	if (pay.compareTo(totalDue)>0 ) {
            		boolean yes =CommonUI.showYesNoConfirm(this,AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal"));
            		if (!yes)
            			return false;
            	}
            	
            }else{
            	if (pay.compareTo(totalDue)<0 ) {
            		boolean yes =CommonUI.showYesNoConfirm(this,AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal"));
            		if (!yes)
            			return false;
            	}
            	
            }
            
            

            // Sends the field's raw text rather than the cleaned apNumber used for the lookup;
            // vendor ID and name are sent blank.
            checkVO.setApNumber(txtPaymentOnOrFor.getText());
            checkVO.setVendorId("");
            checkVO.setName("");
            checkVO.setCheckNumber(txtCheckNumber.getText());
            
            checkVO.setCompanyUnitOfAcc(creditAccountPane.getCompanyUnitID());
            checkVO.setAccountNumber(creditAccountPane.getText());
            checkVO.setMakeDate(txtDate.getSelectedDate());
            
            checkVO.setDebitAccount(txtDebitAccountPane.getText());
            checkVO.setCompanyUnitOfDebitAcc(txtDebitAccountPane.getCompanyUnitID());
            
            
            checkVO.setMemo(txtMemo.getText());
            checkVO
                    .setTotalToPaid(pay);
            checkVO.setGlSummary(txtSummary.getText());

            // A null result from the server counts as failure and falls through to return false.
            success = AccountingServerActionManager
                    .getInstance().addSingleCheck(checkVO);

            if (success != null)
                return true;
        }
        return false;
    }
    
    public ClientUI getFollowingUI() throws Exception {
        
        // Requires that add() stored a non-null success; the check is re-read by number, and a
        // missing record yields a no-data message and a null UI.
        String checkNum = success.getCheckNumber();
        
        AccountPayableCheckVO vo = null;
        vo = AccountingServerActionManager
                .getInstance().getAccountPayableCheckByCheckNo(checkNum);
        if (vo == null) {
            String msg = AccountingUtil
                    .getString("APCashierHomePageCheckLookupPane.NoData");
            CommonUI.showMessage(this, msg);
            return null;
        }
        APaccountCheckDetailUI ui = new APaccountCheckDetailUI();
        ui.setVO(vo);
        ui.setTitle(AccountingUtil
                .getString("APCashierAddSingleCheckPane.APCheckwhichnumberis")
                + "  " + checkNum);
        return ui;
    }
    
}
