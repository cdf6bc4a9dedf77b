/*
 * Edits a general-ledger category as one wizard step. The constructor lays out labelled fields for
 * the id, the name, the GL type and the credit and debit account pickers, then fills them from the
 * value object it was given. That object is the shared state: it is read once at construction and
 * written back only in beforeLeave, after the id and name checks pass. Cancelling goes through a
 * yes/no warning, while finishing adds no checks of its own.
 */
package bb.gui.company;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.GLTypeComboBox;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWGLCategoryUI extends JPanel implements UpdateStep {
    JLabel lbCategoryId = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.CategoryId"));

    JTextField txtCategoryId = new DisplayTextField();

    JLabel lbName = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Name"));

    JTextField txtName = new JTextField();
    
    JLabel lbCatType = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Type"));
    
    JComboBox  cbGLType= new GLTypeComboBox();
    
    JLabel lbCredit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.creditAccount"));

    AccountPickPane txtCredit = new AccountPickPane(true, true);
    
    JLabel lbDebit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.debitAccount"));

    AccountPickPane txtDebit = new AccountPickPane(true, true);
    
    TableLayout mainLayout = new TableLayout(10, 0);

    /**
     * The caller supplies this object and it is updated in place, so the caller's own reference
     * sees the edits once the step is left.
     */
    GeneralLedgerCategoryVO vo;

    public UWGLCategoryUI(GeneralLedgerCategoryVO vo) {
        this.vo = vo;
        setLayout(mainLayout);
        add(lbCategoryId);
        add(txtCategoryId);
        add(lbName);
        add(txtName);
        add(lbCatType);
        add(cbGLType);
        add(lbCredit);
        add(txtCredit);
        add(lbDebit);
        add(txtDebit);
        // Id and name are marked as required because they are the two fields that beforeLeave
        // rejects when isNullString reports them empty.
        ClientUtil.setRequisiteLabel(lbCategoryId);
        ClientUtil.setRequisiteLabel(lbName);
        // Runs after every component has been added, so the loaded values land in fields that are
        // already on the panel.
        initData(vo);
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#beforeLeave()
     */
    @Override
    public boolean beforeLeave() {
        //check empty fields
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil
                .getString("AddGLCategoryPane.CategoryId")), txtCategoryId, this)) {
            // Returning false keeps the wizard on this step, and vo is untouched because no setter
            // has run yet.
            return false;
        }
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil
                .getString("AddGLCategoryPane.Name")), txtName, this)) {
            return false;
        }
        // Reached only when both checks pass, so vo never holds a half-validated set of values.
        vo.setId(txtCategoryId.getText());
        vo.setName(txtName.getText());
        // The selection is cast straight to String, so the combo's items must be strings; when
        // nothing is selected, null is stored.
        vo.setGlType((String)cbGLType.getSelectedItem());
        vo.setDebitAccounts(txtDebit.getText());
        vo.setCreditAccounts(txtCredit.getText());
        return true;
    }

    private void initData(GeneralLedgerCategoryVO vo) {
        txtCategoryId.setText(vo.getId());
        txtName.setText(vo.getName());
        cbGLType.setSelectedItem(vo.getGlType());
        txtCredit.setText(vo.getCreditAccounts());
        txtDebit.setText(vo.getDebitAccounts());
    }

    @Override
    public void doHelp() {
        
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isCancelable()
     */
    @Override
    public boolean isCancelable() {
        return true;
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isFinishable()
     */
    @Override
    public boolean isFinishable() {
        return true;
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#afterActive()
     */
    @Override
    public void afterActive() {
        
    }

    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        // Only an explicit Yes allows the cancel; No, or closing the dialog, keeps the step open.
        return answer == JOptionPane.YES_OPTION;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

}
