/*
 * Shows the detail window for a single prepay: a general-info grid of read-only fields, the tabbed
 * table pane and a button bar. setVO copies one record into all of them. It also loads the current
 * user to decide whether the update button is truly enabled, hides the cancel and update buttons
 * for a cancelled prepay, and fills the lookup box. The cancel button voids the prepay on the
 * server and then clicks refresh. For printing, the window supplies a settings pane, a generator
 * built from that pane, and the current record as print data.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.common.BizboxUserVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DateTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateButton;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ApPrepayUI extends ClientUI implements UpdateableUI, PrintableDetailUI {
	
	//General
		private JLabel lbappNumber = new JLabel(AccountingUtil.getString("ApPrepayUI.APPrepaynumber"));
		private JLabel lbPO = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.PO")); 
		private JLabel lbApPrepay = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.Prepay"));
		private JLabel lbVendor = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.VendorID"));
		private JLabel lbRequestor = new JLabel(AccountingUtil.getString("ApPrepayUI.Requestor"));
		private JLabel lbAppDate = new JLabel(AccountingUtil.getString("ApPrepayUI.APPDate"));
		private JLabel lbPoTotal = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.POTotal"));
		private JLabel lbCurrency = new JLabel(AccountingUtil.getString("ApPrepayUI.Currency"));
		private JLabel lbStatus = new JLabel(AccountingUtil.getString("ApPrepayUI.Status"));
		private JLabel lbPrepayPaidGl = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PrepayPaidGL"));
		private JLabel lbApPrepayApply = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.APPrepayApply"));
		
		
		
		/**
		 * Package-private so the print settings pane can use its text as the file name; retrieveVO
		 * also falls back to it when given no key.
		 */
		DisplayTextField txtappNumber = new DisplayTextField();
		private POBrowserPane txtPO= new POBrowserPane();		
		private NumberDisplayTextField txtApPrepay =new NumberDisplayTextField();
		private AddressBrowserPane txtVendor = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
		private DisplayTextField txtRequestor = new DisplayTextField();
		private CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();
		private DateTextField txtAppDate = new DateTextField();
		private NumberDisplayTextField txtPoTotal= new NumberDisplayTextField();
		private DisplayTextField txtCurrency= new DisplayTextField();
		private DisplayTextField txtStatus = new StatusTextField();
		private NumberDisplayTextField txtPrepayPaidGl = new NumberDisplayTextField();
		private NumberDisplayTextField txtApPrepayApply = new NumberDisplayTextField();
		
		
		/**
		 * Stays null until getConcretSettingPane runs; getConcretGenerator passes whatever it
		 * holds at that moment.
		 */
		private ApPrepayUIPrintSettingPane settingPane = null;
		
		private JLabel lbApPrepayDue = new JLabel(AccountingUtil.getString("ApPrepayUI.APPrepayDue"));
		private NumberDisplayTextField txtApPrepayDue = new NumberDisplayTextField();
		
		private ApPrepayTablePane table = new ApPrepayTablePane(); 
		private JPanel tablePane = new JPanel();
		private JPanel infoPane = new JPanel();
		/**
		 * Six columns and seven rows with gaps of 5. The constraint strings below put each label
		 * in an even column and its field in the next column of the same row, three label/field
		 * pairs across.
		 */
		TableLayoutEx infoLayout = new TableLayoutEx(new double[] { -2, -1, -2, -1 , -2,-1 }, 
				new double[] { -2, -2, -2, -2 ,-2,-2,-2},5, 5);
		/**
		 * The factory builds the buttons named in the spec; setVO and cancelApPrepay reach the
		 * refresh, update and lookup parts through it.
		 */
		private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
		
		/**
		 * The current record. It is null until setVO runs, and setVO(null) stores null while
		 * leaving the fields as they were.
		 */
		ApPrepayVO vo = null;
		
		/**
		 * Replaced by the server's user in setVO; a failed lookup keeps the previous value, and a
		 * null reply stores null.
		 */
		BizboxUserVO user = new BizboxUserVO();
		
		private CancelButton btnCancel = new CancelButton();
	
		
		public ApPrepayUI(){
			init();
			this.setTitle(AccountingUtil.getString("ApPrepayUI.APPrepay"));
		  ClientUtil.setupWindow(this);
		}
		
		private void init(){
			setLayout(new BorderLayout());
			add(infoPane,BorderLayout.NORTH);
			add(buttonPane, BorderLayout.SOUTH);
			add(tablePane, BorderLayout.CENTER);
			this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			buttonPane.setBorder(BorderFactory.createEmptyBorder());
			buttonPane.getLeftButtonPane().add(btnCancel);
			tablePane.setLayout(new BorderLayout());
			tablePane.add(table, BorderLayout.CENTER);
			
			//add components into panel
			infoPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ApPrepayUI.GeneralInfo")));
			infoPane.setLayout(infoLayout);
			infoPane.add(lbappNumber, "0,0");
			infoPane.add(txtappNumber, "1,0");
			infoPane.add(lbAppDate, "0,1");
			infoPane.add(txtAppDate, "1,1");
			infoPane.add(lbApPrepay, "0,2");
			infoPane.add(txtApPrepay, "1,2");
			infoPane.add(lbPrepayPaidGl, "0,3");
			infoPane.add(txtPrepayPaidGl, "1,3");
			
			infoPane.add(lbApPrepayApply, "2,0");
			infoPane.add(txtApPrepayApply, "3,0");
			
			infoPane.add(lbPO, "2,1");
			infoPane.add(txtPO, "3,1");
			
			infoPane.add(lbPoTotal, "2,2");
			infoPane.add(txtPoTotal, "3,2");
			
			infoPane.add(lbApPrepayDue, "2,3");
			infoPane.add(txtApPrepayDue, "3,3");
		
			infoPane.add(lbVendor, "4,0");
			infoPane.add(txtVendor, "5,0");
			
			infoPane.add(lbStatus, "4,1");
			infoPane.add(txtStatus, "5,1");
			
			infoPane.add(lbCurrency, "4,2");
			infoPane.add(txtCurrency, "5,2");
			
		
			infoPane.add(lbRequestor, "4,3");
			infoPane.add(txtRequestor, "5,3");
			
			infoPane.add(new JLabel(AccountingUtil.getString("ApPrepayUI.CompanyUnit")), "4,4");
			infoPane.add(txtCompanyUnit, "5,4");
			

			this.btnCancel.setNeedDefaultAction(false);
			this.btnCancel.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                	cancelApPrepay();
                }
            });
				
			
		}
		
		private void cancelApPrepay() {
			try {
				// Nothing is sent unless the user answers yes.
				boolean answer = CommonUI.showYesNoConfirm(this, (BB2Translator.getString("CancelButton.Cancel")) + "?");
					if(answer) {
					// Requires vo to be set, since its number identifies the prepay to void.
					AccountingServerActionManager.getInstance().voidAPPrepay(vo.getApPrepayNumber());
					// Clicks refresh programmatically after a successful void; a server error
					// skips both the void and the refresh.
					buttonPane.getRefreshButton().doClick();
					}
				
				
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			
		}
		
		public void setVO(ApPrepayVO vo) {
			this.vo = vo;
			
			// A null record is stored, but every field keeps showing its previous values.
			if(vo == null )
				return;
			txtappNumber.setText(vo.getApPrepayNumber());
			txtVendor.setText(vo.getVendorId());
			txtPO.setText(vo.getPurchaseOrderNumber());
			txtRequestor.setText(vo.getRequester());
			txtCompanyUnit.setText(vo.getCompanyUnitId());
			txtApPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepay()));
			txtAppDate.setDate(vo.getAppDate());
			txtStatus.setText(vo.getStatus());
			txtPoTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPoTotal()));
			// Shows the currency, a slash and the formatted exchange rate; a null currency prints
			// as the text "null" through string concatenation.
			txtCurrency.setText(vo.getCurrency()+"/"+ClientUtil.getExchangeRateNumberString(vo.getExchange()));
			
			txtApPrepayDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayDue()));
			txtPrepayPaidGl.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayGl()));
			txtApPrepayApply.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayApply()));
			
			// Get user
			
			boolean userLoaded = false;
			try {
				// If the user lookup fails, the error is shown and a CLOSED prepay is treated as
				// not updatable.
				user = SecurityServerActionManager.getInstance().getUserBySelf();
				userLoaded = user != null;
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			
			UpdateButton button = (UpdateButton) buttonPane
			.getUpdateButton();
			// True enable is false only for a CLOSED prepay when the user could not be loaded or
			// has canUpdateAPP of 0. For example, CLOSED with canUpdateAPP 1 stays enabled, and
			// any other status is enabled whatever the user. The status must be non-null.
			button.setTrueEnable(!(vo.getStatus().equals("CLOSED")&&(!userLoaded||0==user.getCanUpdateAPP())));
			// Plain enabling is set separately from true enable; UpdateButton decides how the two
			// combine.
			button.setEnabled(true);
			
			// A cancelled prepay can no longer be cancelled or updated, so both buttons are
			// hidden. They are shown again when the same window later shows another status.
			boolean cancelled = "CANCELLED".equals(vo.getStatus());
			btnCancel.setVisible(!cancelled);
			buttonPane.getUpdateButton().setVisible(!cancelled);
			
			
			
			// The lookup text is the prepay number, which getLookUpPK hands unchanged to
			// retrieveVO as the key.
			buttonPane.getLookUpPane().setLookupText(this.vo.getApPrepayNumber());
			
			// The table pane is loaded last with the same record; its setVO needs a non-null
			// record, which the early return guarantees.
			table.setVO(vo);
			
			
		}
		@Override
		public ClientUI getUpdateUI() {
			
			// Opens the prepay update window for the current number, so vo must already be set.
			return PurchaseOrderActionManager.showPrepayUpdateUI(this,this.vo.getApPrepayNumber());
		}

		@Override
		public Object getLookUpPK(String param) {
			// The lookup text is used as the primary key without conversion.
			return param;
		}

		@Override
		public Object retrieveVO(Object key) throws ServerActionException {
			ApPrepayVO prepay = null;
			// A null key falls back to the number shown in the number field.
			if(key!=null){
				prepay = AccountingServerActionManager.getInstance().getApPrepayByPK(key.toString());
			}
			else{
				prepay = AccountingServerActionManager.getInstance().getApPrepayByPK(this.txtappNumber.getText());
			}
			
			return prepay;
		}
		@Override
		public TemplateGenerator getConcretGenerator() {
			
			return new ApPrepayUITemplateGenerator(settingPane);
		}
		@Override
		public PrintSettingPane getConcretSettingPane() {
			// Creates a new settings pane on each call and keeps it, so the next generator built
			// uses the latest pane.
			this.settingPane = new ApPrepayUIPrintSettingPane(this);
			return settingPane;
		}
		@Override
		public ClientUI getAddUI() {
			
			// This view offers no add window.
			return null;
		}
		@Override
		public Object[] getTemplatePrintData() {
			// Print data is the single current record, which is null before any setVO.
			return new Object[] { this.vo };
		}

}
