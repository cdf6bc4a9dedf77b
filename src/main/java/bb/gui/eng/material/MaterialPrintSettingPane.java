/*
 * Print settings for one material: the user picks a part number, part type and language, and
 * checkInputAndGetData resolves the material to print into the inherited data field. The pane
 * starts from the MaterialUI that opened it. It reuses that view's loaded vo when the key is
 * unchanged and asks the server only otherwise.
 */
package bb.gui.eng.material;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaterialPrintSettingPane extends PrintSettingPane {
    MaterialUI parent;
    JLabel lbPartNO = new JLabel();
    JLabel lbType = new JLabel();
    JTextField txtPartNO = new JTextField();
    PartTypeComboBox cbType = new PartTypeComboBox();
    JLabel lbLanguage = new JLabel();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    /**
     * parent.vo and its key must be non-null, since the key fills the fields right after init.
     */
    public MaterialPrintSettingPane(MaterialUI parent) {
        this.parent = parent;
        init();
        txtPartNO.setText(parent.vo.getPk().getPartNumber());
        cbType.setSelectedItem(parent.vo.getPk().getPartType());
    }

    private void init() {
        this.setLayout(new TableLayout());
        lbPartNO.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Part")); //$NON-NLS-1$
        lbType.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Type")); //$NON-NLS-1$
        lbLanguage.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Language")); //$NON-NLS-1$
        add(lbPartNO, null);
        add(txtPartNO, null);
        add(lbType, null);
        add(cbType, null);
        add(lbLanguage, null);
        add(txtLanguage, null);
    }

    /**
     * The typed part number is the file name, even when it differs from the part in vo.
     */
    public String getPrintFileName() {
        return txtPartNO.getText();
    }

    /**
     * The comparison is case-insensitive and runs after trimming. If vo's key is part "A1", type
     * "X" and the user leaves "a1" and "X", vo is printed without a server call. Any other key is
     * fetched with getPartMaterialByPk, and a null result shows a message naming the typed part
     * and returns false.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if (parent.vo.getPk().getPartNumber().equalsIgnoreCase(txtPartNO.getText())
                && cbType.getSelectedItem().toString().equalsIgnoreCase(parent.vo.getPk().getPartType())) {
            this.data = parent.vo;
            return true;
        } else {
            this.data = EngServerActionManager.getInstance().getPartMaterialByPk(new PartPK(txtPartNO.getText(), cbType.getSelectedItem().toString()));
            if (data != null) {
                return true;
            } else {
                CommonUI.showMessage(this, EngineeringUtil.getString("MaterialPrintSettingPane.Part2") + txtPartNO.getText() //$NON-NLS-1$
                        + EngineeringUtil.getString("MaterialPrintSettingPane.hasnoMaterial")); //$NON-NLS-1$
                return false;
            }
        }
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return EngineeringUtil.getString("MaterialPrintSettingPane.MaterialPrint"); //$NON-NLS-1$
    }
}
