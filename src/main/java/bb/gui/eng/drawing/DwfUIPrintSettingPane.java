/*
 * Print setup form for a drawing-file record, preset from the record shown by the parent
 * `DwfDrawingUI`. The user may change the part number, the part type or the language.
 * `checkInputAndGetData` then resolves which record to print into the inherited `data` field. It
 * reuses the parent's record when nothing changed and otherwise fetches one from the server. The
 * print file name and locale are read straight from the form.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwfPK;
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

public class DwfUIPrintSettingPane
    extends PrintSettingPane {
    /**
     * The parent supplies `vo`, which presets the form and is compared with the user's input
     * later.
     */
    DwfDrawingUI parent;
    JLabel lbPartNO = new JLabel();
    JLabel lbType = new JLabel();
    JTextField txtPartNO = new JTextField();
    PartTypeComboBox cbType = new PartTypeComboBox();
    JLabel lbLanguage = new JLabel();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    public DwfUIPrintSettingPane(DwfDrawingUI parent) {
        super();
        this.parent = parent;
        // `init` runs before the presets so the components are already laid out when their values
        // are set.
        init();
        txtPartNO.setText(parent.vo.getPartNumber());
        cbType.setSelectedItem(parent.vo.getPartType());
        // The language is selected by its stored code, not by its display text.
        txtLanguage.setSelectedCode(parent.vo.getLanguage());
    }

    private void init() {
        // The components are added in label, field order for part number, type and language.
        this.setLayout(new TableLayout());

        lbPartNO.setText(EngineeringUtil.getString(
            "DwfUIPrintSettingPane.Part"));
        lbType.setText(EngineeringUtil.getString("DwfUIPrintSettingPane.Type"));
        lbLanguage.setText(EngineeringUtil.getString(
            "DwfUIPrintSettingPane.Language"));

        this.add(lbPartNO, null);
        this.add(txtPartNO, null);
        this.add(lbType, null);
        this.add(cbType, null);
        this.add(lbLanguage, null);
        this.add(txtLanguage, null);
    }

    public String getPrintFileName() {
        // The file name is the part-number text as typed. It is only trimmed once
        // `checkInputAndGetData` has run.
        return txtPartNO.getText();
    }

    public boolean checkInputAndGetData() throws Exception {
        // Fields are trimmed first so that stray spaces do not defeat the comparison below. For
        // example, " AB-1 " is compared as "AB-1".
        ClientUtil.trimWindowTextFields(this);
        //check if it is same part as in entrance
        if (parent.vo.getPartNumber().equalsIgnoreCase(txtPartNO.getText()) &&
            cbType.getSelectedItem().toString().equalsIgnoreCase(parent.vo.
            getPartType()) &&
            parent.vo.getLanguage().equalsIgnoreCase(txtLanguage.
            getSelectedLanguageCode())
            ) {
            // All three values match case-insensitively, for example "ab-1" against "AB-1", so the
            // parent's record is reused without a server call.
            data = parent.vo;
            return true;
        } else {
            // The key mixes the edited values with the parent's part-from, because the form has no
            // part-from field.
            PartDwfPK pk = new PartDwfPK();
            pk.setLanguage(txtLanguage.getSelectedLanguageCode());
            pk.setPartFrom(parent.vo.getPartFrom());
            pk.setPartType(cbType.getSelectedItem().toString());
            pk.setPartNumber(txtPartNO.getText());
            // The server returns null when no drawing file exists for that key.
            data = EngServerActionManager.getInstance().
                getPartDwfWithPartInfoResult(pk);
            if (data != null) {
                return true;
            } else {
                // The message shows the typed part number and the selected language code, so the
                // user sees which combination has no drawing file.
                CommonUI.showMessage(this,
                                     EngineeringUtil.getString(
                                         "DwfUIPrintSettingPane.Part") +
                                     txtPartNO.getText() +
                                     EngineeringUtil.getString(
                                         "DwfUIPrintSettingPane.with") + " " +
                                     txtLanguage.getSelectedLanguageCode() +
                                     "  " +
                                     EngineeringUtil.getString(
                                         "DwfUIPrintSettingPane.hasnoDwf"));
                // On this path `data` is left holding null.
                return false;
            }
        }
    }

    public Locale getSelectedLocale() {
        // The print locale follows the language combo box, not the record's stored language.
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return EngineeringUtil.getString("DwfUIPrintSettingPane.DwfPrint");
    }
}
