/*
 * Edits a zip code's id and name as a wizard step. Both fields are filled from the ZipCodeVO
 * passed in and written back to it in beforeLeave once neither is empty. Cancelling asks the user
 * to confirm, and finishing adds no further checks.
 */
package bb.gui.company;

import bb.common.ZipCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWZipCodeUI extends JPanel implements UpdateStep {
    JLabel lbZipId = new JLabel(CompanySettingsUtil.getString("AddZipCodePane.ZipID"));

    JLabel lbZipName = new JLabel(CompanySettingsUtil.getString("AddZipCodePane.ZipName"));

    JTextField txtZipId = new DisplayTextField();

    JTextField txtZipName = new JTextField();
    
    TableLayout mainLayout = new TableLayout(10, 0);

    /**
     * The caller supplies this object, and it is updated in place when the step is left.
     */
    ZipCodeVO vo;

    public UWZipCodeUI(ZipCodeVO vo) {
        super();
        this.vo = vo;
        setLayout(mainLayout);
        add(lbZipId);
        add(txtZipId);
        add(lbZipName);
        add(txtZipName);
        txtZipId.setText(vo.getZipId());
        txtZipName.setText(vo.getZipName());
        // Both labels are marked required, matching the two emptiness checks in beforeLeave.
        ClientUtil.setRequisiteLabel(lbZipId);
        ClientUtil.setRequisiteLabel(lbZipName);
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#beforeLeave()
     */
    @Override
    public boolean beforeLeave() {
        //check empty fields
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil
                .getString("AddZipCodePane.ZipID")), txtZipId, this)) {
            // The id is checked first, so when both fields are empty only the id check runs and
            // the name check is skipped.
            return false;
        }
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil
                .getString("AddZipCodePane.ZipName")), txtZipName, this)) {
            return false;
        }
        // Reached only when both checks pass; otherwise vo is left unchanged.
        vo.setZipId(txtZipId.getText());
        vo.setZipName(txtZipName.getText());
        return true;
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
        // Only a Yes answer lets the wizard cancel.
        return answer == JOptionPane.YES_OPTION;
    }
    @Override
    public boolean beforeFinish() {
        return true;
    }

}
