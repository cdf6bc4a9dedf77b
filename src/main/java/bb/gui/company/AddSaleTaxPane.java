/*
 * Form for adding one tax account: a sales or purchase tax rate, depending on the type given at
 * construction, paired with a ledger account. add sends the new TaxAccountVO to
 * CompanySettingServerActionManager and appends the returned record to the table passed in. That
 * way the table shows the new rate without a reload.
 */
package bb.gui.company;

import bb.common.TaxAccountVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;

import java.math.BigDecimal;

import javax.swing.JLabel;

public class AddSaleTaxPane extends AddActionPane {
    private AccountPickPane txtAccount;
    private NumberTextField txtRate;
    // 0 = sales tax, otherwise purchase tax
    private int Type = 1;
    private HyperElementTable table;

    /**
     * Type 0 labels the rate as sales tax; any other value labels it as purchase tax and sets the
     * purchase rate on save.
     */
    public AddSaleTaxPane(HyperElementTable table,int type) {
        this.Type = type;
        this.table = table;
        TableLayout tablelayout = new TableLayout();
        this.setLayout(tablelayout);

        JLabel saleTaxRateLabel = new JLabel();
        if (type == 0)
            saleTaxRateLabel.setText(CompanySettingsUtil.getString("AddSaleTaxPane.SaleTaxRate"));
        else
            saleTaxRateLabel.setText(CompanySettingsUtil.getString("AddSaleTaxPane.PurchaseTaxRate"));
        this.add(saleTaxRateLabel);

        txtRate = new NumberTextField();
        this.add(txtRate);

        JLabel accountLabel = new JLabel();
        accountLabel.setText(CompanySettingsUtil.getString("AddSaleTaxPane.Account"));
        this.add(accountLabel);

        txtAccount =new  AccountPickPane();
        this.add(txtAccount);
        ClientUtil.setRequisiteLabel(saleTaxRateLabel);
        ClientUtil.setRequisiteLabel(accountLabel);
    }


    public boolean add() throws Exception {
        // Accepts any non-null account text with a rate that is non-zero or null. Only a rate
        // equal to zero is refused; compareTo is used, so 0.00 counts as zero too.
        if (txtAccount.getText() != null && (txtRate.getTextNumberZero() == null
                || txtRate.getTextNumberZero().compareTo(BigDecimal.ZERO) != 0)) {
        	TaxAccountVO tax = new TaxAccountVO();
        	tax.setAccountNumber(txtAccount.getText());
            // The two branches differ only in which rate field is filled. The VO returned by the
            // server replaces the local one, so the row added to the table shows the stored
            // record.
            if (Type == 0) {
            	tax.setSalesTaxRate(txtRate.getTextNumberZero());
                tax = CompanySettingServerActionManager.getInstance().addTaxAccount(tax);
            } else {
            	tax.setAccountNumber(txtAccount.getText());
            	tax.setPurchaseTaxRate(txtRate.getTextNumberZero());
                tax = CompanySettingServerActionManager.getInstance().addTaxAccount(tax);
            }
            table.addElement(tax);
            return true;
        } else {
            CommonUI.showMessage(this, CompanySettingsUtil.getString("AddSaleTaxPane.Requiredfieldsincomplete"));
            return false;
        }
    }


    /**
     * No follow-up screen opens after adding; the new row appears in the table instead.
     */
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }
}
