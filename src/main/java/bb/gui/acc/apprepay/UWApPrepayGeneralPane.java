/*
 * Shows one AP prepay record as a form and writes its few editable fields back to it. The
 * constructor builds the layout through init, then, when a record is given, copies its number,
 * purchase order, vendor, requester, company unit, date, currency, status and amounts into the
 * widgets. Each amount goes through ClientUtil's two-digit number formatter. Only requester,
 * status and currency are copied back, in beforeLeave, when the step is left; the other step
 * callbacks accept every finish, cancel and leave.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWApPrepayGeneralPane extends JPanel implements UpdateStep{
	/**
	 * Same object the constructor receives, so the values beforeLeave sets end up in the caller's
	 * record.
	 */
	private ApPrepayVO vo = null;

	private JLabel lbappNumber = new JLabel(AccountingUtil.getString("ApPrepayUI.APPrepaynumber"));
	private JLabel lbPO = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.PO"));
	private JLabel lbApPrepay = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.Prepay"));
	private JLabel lbVendor = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.VendorID"));
	private JLabel lbRequestor = new JLabel(AccountingUtil.getString("ApPrepayUI.Requestor"));
	private JLabel lbAppDate = new JLabel(AccountingUtil.getString("ApPrepayUI.APPDate"));
	private JLabel lbPoTotal = new JLabel(AccountingUtil.getString("PurchaseOrderPrepayUI.POTotal"));
	private JLabel lbCurrency = new JLabel(AccountingUtil.getString("ApPrepayUI.Currency"));
	private JLabel lbStatus  = new JLabel(AccountingUtil.getString("ApPrepayUI.Status"));
	private JLabel lbPrepayPaidGl = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PrepayPaidGL"));
	private JLabel lbApPrepayApply = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.APPrepayApply"));
	
	
	DisplayTextField txtappNumber = new DisplayTextField();
	private DisplayTextField txtPO = new DisplayTextField();
	private NumberDisplayTextField txtApPrepay = new NumberDisplayTextField();
	private DisplayTextField txtVendor = new DisplayTextField();
	/**
	 * Requestor is the only plain JTextField among the inputs, and it is the one free-text value
	 * beforeLeave reads back.
	 */
	private JTextField txtRequestor = new JTextField();
	private DisplayTextField txtAppDate = new DisplayTextField();
	private NumberDisplayTextField txtPoTotal = new NumberDisplayTextField();
	private CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
	private CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();
	/**
	 * Offers only OPEN and CLOSED as status choices; the selection is written back as the record
	 * status in beforeLeave.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
	private NumberDisplayTextField txtPrepayPaidGl = new NumberDisplayTextField();
	private NumberDisplayTextField txtApPrepayApply = new NumberDisplayTextField();
	private JLabel lbApPrepayDue= new JLabel(AccountingUtil.getString("ApPrepayUI.APPrepayDue"));
	private NumberDisplayTextField txtApPrepayDue = new NumberDisplayTextField();
	

	/**
	 * Two column panes filled by init: the left one holds the record and order details, the right
	 * one the prepay amounts, company unit and currency.
	 */
	private JPanel leftPane = new JPanel(new TableLayout(10, 0));
	private JPanel rightPane = new JPanel(new TableLayout(10, 0));
	
	private GridLayout layout = new GridLayout();
	
	public UWApPrepayGeneralPane(ApPrepayVO vo){
		this.vo = vo;
		init();
		// With a null record every field stays empty, but the layout is still built and shown.
		if(vo!=null){
			txtappNumber.setText(vo.getApPrepayNumber());
			txtPO.setText(vo.getPurchaseOrderNumber());
			// All five money fields use the same two-digit formatter, so they share one display
			// format.
			txtApPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepay()));
			txtVendor.setText(vo.getVendorId());
			txtRequestor.setText(vo.getRequester());
			txtCompanyUnit.setText(vo.getCompanyUnitId());
			txtAppDate.setText(vo.getAppDate());
			txtPoTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPoTotal()));
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtStatus.setSelectedItem(vo.getStatus());
			txtPrepayPaidGl.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayGl()));
			txtApPrepayApply.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayApply()));
			txtApPrepayDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepayDue()));
		}
		
		ClientUtil.setupWindow(this);
	}
	
	private void init(){
		setLayout(layout);
		// GridLayout() starts with one row, and with a nonzero row count the column setting is not
		// used. The columns follow the component count instead, so the two panes sit side by side
		// at equal width, 10 pixels apart.
		layout.setColumns(3);
		layout.setHgap(10);
		add(leftPane);
		add(rightPane);

		// Labels and fields are added in pairs, and the add order alone fixes the on-screen order.
		// A new field needs its label added just before it.
		leftPane.add(lbappNumber,null);
		leftPane.add(txtappNumber,null);
		leftPane.add(lbStatus,null);
		leftPane.add(txtStatus,null);
		leftPane.add(lbAppDate,null);
		leftPane.add(txtAppDate,null);	
		leftPane.add(lbPO,null);
		leftPane.add(txtPO,null);
		leftPane.add(lbVendor,null);
		leftPane.add(txtVendor,null);	
		leftPane.add(lbPoTotal,null);
		leftPane.add(txtPoTotal,null);
		leftPane.add(lbRequestor,null);
		leftPane.add(txtRequestor,null);	
		
		
		rightPane.add(lbApPrepay,null);
		rightPane.add(txtApPrepay,null);
		rightPane.add(lbPrepayPaidGl,null);
		rightPane.add(txtPrepayPaidGl,null);
		rightPane.add(lbApPrepayDue,null);
		rightPane.add(txtApPrepayDue,null);
		rightPane.add(lbApPrepayApply,null);
		rightPane.add(txtApPrepayApply,null);
		// The company unit label is created inline because no field refers to it.
		rightPane.add(new JLabel(AccountingUtil.getString("ApPrepayUI.CompanyUnit")),null);
		rightPane.add(txtCompanyUnit);
		rightPane.add(lbCurrency,null);
		rightPane.add(txtCurrency,null);

	}
	

	public void afterActive() {
		
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Status and currency pass through getStringFromObject, so whatever the combo boxes hold
		// is turned into a string before it reaches the record.
		vo.setStatus(ClientUtil.getStringFromObject(txtStatus.getSelectedItem()));
		vo.setCurrency(ClientUtil.getStringFromObject(txtCurrency.getSelectedItem()));
		vo.setRequester(txtRequestor.getText());
		// Always returns true, so this step never blocks moving on.
		return true;
	}

	public void doHelp() {
		
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
 
}
