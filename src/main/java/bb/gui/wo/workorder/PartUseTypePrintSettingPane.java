/*
 * Holds the print options for a part use type detail window, of which language is the only choice
 * offered. When printing, it takes its data, file name and title from the owning PartUseTypeUI, so
 * it has to be constructed with that window.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.util.Locale;

import javax.swing.JLabel;

public class PartUseTypePrintSettingPane extends PrintSettingPane {

    PartUseTypeUI parent = null;
    TableLayout layout = new TableLayout();
    JLabel lbLanguage = new JLabel();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    public PartUseTypePrintSettingPane() {
        this(null);
    }
    
    public PartUseTypePrintSettingPane(PartUseTypeUI parent) {
        super(true);
        this.parent = parent;
        init();
    }

    private void init()
    {
        lbLanguage.setText(PurchasingUtil.getString("AuditOnDemandPrintSettingPane.Language"));
        this.setLayout(layout);
        this.add(lbLanguage);
        this.add(txtLanguage);
    }
    
    /**
     * Trims the text fields first, then hands the parent's current VO over as the print data. It
     * always reports the input as valid.
     */
    public boolean checkInputAndGetData() throws Exception
    {
        ClientUtil.trimWindowTextFields(this);
        data = parent.vo;   
        return true;     
    }
    
    public String getPrintDialogTitle() {
        return WorkOrderUtil.getString("PartUseTypeListUI.UseType");
    }
    
    public String getPrintFileName() {
        // Uses the use type shown in the parent window as the output file name.
        return parent.txtUseType.getText();
    }

    public Locale getSelectedLocale() {
        // The print locale is the one reported by the language combo box.
        return txtLanguage.getLocale();
    }
}
