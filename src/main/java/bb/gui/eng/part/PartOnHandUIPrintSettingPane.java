/*
 * Print dialog pane for the on-hand report. It shows a language chooser, takes the output file
 * name and dialog title from engineering resources, and hands the parent screen's value object to
 * the print framework as the data to print.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class PartOnHandUIPrintSettingPane extends PrintSettingPane {

    TableLayout layout = new TableLayout();

    JLabel lbLanguage = new JLabel();

    LanguageComboBox txtLanguage = new LanguageComboBox();
    
    PartOnHandUI parent;

    public PartOnHandUIPrintSettingPane(PartOnHandUI parent) {
        super(true);
        this.parent = parent;
        init();
    }

    private void init() {
        // The label text reuses a purchasing resource key.
        lbLanguage.setText(PurchasingUtil.getString("AuditOnDemandPrintSettingPane.Language"));

        this.setLayout(layout);
        this.add(lbLanguage);
        this.add(txtLanguage);
    }

    /**
     * Trims the pane's text fields, then sets the inherited data field to the parent's value
     * object. No input is checked, so it always returns true.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        data = parent.vo;

        return true;
    }
    
    public String getPrintFileName() {
        return EngineeringUtil.getString("PartOnHandUI.OnHand");
    }

    /**
     * Locale currently chosen in the language combo box.
     */
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return EngineeringUtil.getString("PartOnHandUI.PartOnHandPrintSetting");
    }
}
