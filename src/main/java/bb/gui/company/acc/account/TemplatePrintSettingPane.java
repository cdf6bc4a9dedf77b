/*
 * Provides the print-settings panel for the chart-of-accounts template, with a language choice as
 * its only input. It always passes validation and reports a fixed print file name and dialog
 * title. The chosen locale is read back through getSelectedLocale.
 */
package bb.gui.company.acc.account;

import bb.gui.ClientContext;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class TemplatePrintSettingPane extends PrintSettingPane
{
    private JLabel lbLanguage = new JLabel();
    private LanguageComboBox txtLanguage = new LanguageComboBox();
    private SetupAccountUI parent = null;
    public TemplatePrintSettingPane(SetupAccountUI parent)
    {
        super(false);
        this.parent = parent;
        init();
        // Preselects the client's current locale so the template prints in the user's language
        // unless another is picked.
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }
    
    void init()
    {
        setLayout(new TableLayout());
        lbLanguage.setText(EngineeringUtil.getString("EcnPrintSettingPane.Language"));
        add(lbLanguage);
        add(txtLanguage);
    }
    
    /**
     * Nothing is validated here; it returns true unconditionally, so printing is never blocked by
     * this panel.
     */
    public boolean checkInputAndGetData() throws Exception
    {
        return true;
    }
    
    public String getPrintFileName()
    {
        return "account_template";
    }
    
    public Locale getSelectedLocale()
    {
        return txtLanguage.getSelectedLocale();
    }
    
    public String getPrintDialogTitle()
    {
        return "Print Chart of Accounts Template";
    }
    
    public SetupAccountUI getSetupAccountUI()
    {
        return parent;
    }
}
