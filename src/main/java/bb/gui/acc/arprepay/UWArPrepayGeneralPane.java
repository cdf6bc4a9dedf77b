/*
 * A wizard step panel showing the header of an AR prepayment in two label/field columns. The
 * constructor lays out the fields and, when a record is given, fills them from it, formatting
 * amounts with ClientUtil's two-digit helper. Most fields only display values. On beforeLeave,
 * status, currency and requester are written back to the record, so leaving the step needs a
 * non-null record. The other step hooks do nothing or return true. isShowCompanyUnit is a hook
 * that decides whether the company unit row is shown.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.SOBrowserPane;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWArPrepayGeneralPane extends JPanel implements UpdateStep {
    /**
     * Record being shown; beforeLeave writes the editable values back into this same object.
     */
    private ArPrepayVO vo = null;

    private JLabel lbarpNumber = new JLabel(AccountingUtil.getString("ArPrepayUI.ARPrepaynumber"));
    private JLabel lbSO = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.SONumber"));
    private JLabel lbArPrepay = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.ARPrepay"));
    private JLabel lbCustomer = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.CustomerID"));
	private JLabel lbRequestor = new JLabel(AccountingUtil.getString("ApPrepayUI.Requestor"));
    private JLabel lbARPDate = new JLabel(AccountingUtil.getString("ApPrepayUI.ARPDate"));
    private JLabel lbSoTotal = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.SOTotal"));
    private JLabel lbCurrency = new JLabel(AccountingUtil.getString("ApPrepayUI.Currency"));
    private JLabel lbStatus = new JLabel(AccountingUtil.getString("ApPrepayUI.Status"));
    private JLabel lbPrepayPaidGl = new JLabel(AccountingUtil.getString("ArPrepayUI.PrepayPaidGL"));
    private JLabel lbArPrepayApply = new JLabel( SalesUtil.getString("SalesOrderUIGeneralPane.ARPrepayApply"));

    private DisplayTextField txtarpNumber = new DisplayTextField();
    private SOBrowserPane txtSO = new SOBrowserPane();
    private NumberDisplayTextField txtArPrepay = new NumberDisplayTextField();
    private DisplayTextField txtCustomer = new DisplayTextField();
	private JTextField txtRequestor = new JTextField();
	private CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();
    private DisplayTextField txtARPDate = new DisplayTextField();
    private NumberDisplayTextField txtSoTotal = new NumberDisplayTextField();
    private CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    /**
     * Status can only be chosen as OPEN or CLOSED.
     */
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
    private NumberDisplayTextField txtPrepayPaidGl = new NumberDisplayTextField();
    private NumberDisplayTextField txtArPrepayApply = new NumberDisplayTextField();
    private JLabel lbArPrepayDue = new JLabel(AccountingUtil.getString("ArPrepayUI.ARPrepayDue"));
    private NumberDisplayTextField txtArPrepayDue = new NumberDisplayTextField();
    
    private JLabel lbCustomerPO =new JLabel(AccountingUtil.getString("ArPrepayUI.CustomerPO"));
    private DisplayTextField txtCustomerPO =new DisplayTextField();

    
    private JPanel leftPane = new JPanel(new TableLayout(10, 0));
    private JPanel rightPane = new JPanel(new TableLayout(10, 0));
    /**
     * Rows stay at GridLayout's default of one, and a non-zero row count makes GridLayout derive
     * the columns from the component count, so the two panes split the width evenly.
     */
    private GridLayout layout = new GridLayout();
    	
    public UWArPrepayGeneralPane(ArPrepayVO vo){
    	this.vo = vo;
    	
    	init();

        // With a null record the fields stay blank, but beforeLeave would then dereference null.
        if(vo != null){
            txtarpNumber.setText(vo.getArPrepayNumber());
            txtSO.setText(vo.getSalesOrderNumber());
            txtCustomerPO.setText(vo.getCustomerPO());
            txtArPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(
                   vo.getArPrepay()));
            txtCustomer.setText(vo.getCustomerId());
            txtRequestor.setText(vo.getRequester());
            txtCompanyUnit.setText(vo.getCompanyUnitId());
            txtARPDate.setText(vo.getArpDate());
            txtSoTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSoTotal()));
            // Currency and status are chosen by value, so they must match entries in the combo
            // boxes.
            txtCurrency.setSelectedItem(vo.getCurrency());
            txtStatus.setSelectedItem(vo.getStatus());
            txtPrepayPaidGl.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayGl()));
            txtArPrepayApply.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayApply()));
            txtArPrepayDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayDue()));
        }
    	ClientUtil.setupWindow(this);
    }
    
    private void init(){
    	setLayout(layout);
    	layout.setColumns(3);
    	layout.setHgap(10);
    	add(leftPane);
    	add(rightPane);
        // Components go in label/field pairs, and the order of the adds sets the row order in each
        // pane.
        leftPane.add(lbarpNumber);
        leftPane.add(txtarpNumber);
        leftPane.add(lbStatus);
        leftPane.add(txtStatus);
        leftPane.add(lbARPDate);
        leftPane.add(txtARPDate);
        leftPane.add(lbSO);
        leftPane.add(txtSO);
        leftPane.add(lbCustomer);
        leftPane.add(txtCustomer);
        leftPane.add(lbCustomerPO);
        leftPane.add(txtCustomerPO);
        leftPane.add(lbRequestor);
        leftPane.add(txtRequestor);
        
        rightPane.add(lbSoTotal);
        rightPane.add(txtSoTotal);
        rightPane.add(lbArPrepay);
        rightPane.add(txtArPrepay);
        rightPane.add(lbPrepayPaidGl);
        rightPane.add(txtPrepayPaidGl);
        rightPane.add(lbArPrepayDue);
        rightPane.add(txtArPrepayDue);
        rightPane.add(lbArPrepayApply);
        rightPane.add(txtArPrepayApply);
        // isShowCompanyUnit is called from init during construction, so a subclass override runs
        // before the subclass's own fields are initialised.
        if (isShowCompanyUnit()) {
            rightPane.add(new JLabel(AccountingUtil.getString("ArPrepayUI.CompanyUnit")));
            rightPane.add(txtCompanyUnit);
        }
        rightPane.add(lbCurrency);
        rightPane.add(txtCurrency);
    }

    public void afterActive() {

    }

    public boolean beforeFinish() {

        return true;
    }

    /**
     * Only status, currency and requester are copied back; the values come from the combo box
     * selections and the requester text.
     */
    public boolean beforeLeave() {
        vo.setStatus(ClientUtil.getStringFromObject(txtStatus.getSelectedItem()));
        vo.setCurrency(ClientUtil.getStringFromObject(txtCurrency.getSelectedItem()));
        vo.setRequester(txtRequestor.getText());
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

    protected boolean isShowCompanyUnit() {
        return true;
    }

}
