/*
 * Lets the user choose which RMA request to print, whether private notes are included, and the
 * print language. The constructor fills the number field from the open detail UI's request and the
 * language from the client locale. checkInputAndGetData turns the typed number into the inherited
 * data field, which RrmaPrintGenerator later reads. It must therefore return true before a
 * generator is built.
 */
package bb.gui.sales.rrma;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class RrmaPrintSettingPane extends PrintSettingPane
{
    private RRMADetailUI crtvDetailUI = null;

    private JTextField txtCrtvNO = new JTextField();

    private YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    
    private LanguageComboBox txtLanguage = new LanguageComboBox();

    public RrmaPrintSettingPane(RRMADetailUI crtvDetailUi)
    {
        this.crtvDetailUI = crtvDetailUi;
        init();
        txtCrtvNO.setText(crtvDetailUI.getVo().getRrmaNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init()
    {
        TableLayout layout = new TableLayout(30, 20);
        setLayout(layout);

        add(new JLabel(SalesUtil.getString("CRTVGeneralPane.CRTV")));
        add(txtCrtvNO);
 
        add(new JLabel(SalesUtil.getString("RmaPrintSettingPane.PrintPrivateNotes")));
        add(txtPrintPrivateNotes);
        
        add(new JLabel(SalesUtil.getString("RmaPrintSettingPane.Language")));
        add(txtLanguage);
    }

    public boolean checkInputAndGetData() throws Exception
    {
        // Text fields are trimmed first, so stray spaces do not break the comparison or the server
        // lookup.
        ClientUtil.trimWindowTextFields(this);
        // If the typed number matches the open request, ignoring case, that request is reused
        // without a server call.
        if (crtvDetailUI.getVo().getRrmaNumber().equalsIgnoreCase(
            txtCrtvNO.getText()))
        {
            data = crtvDetailUI.getVo();
            return true;
        } else
        {
            // Otherwise the request is fetched from the server. A null result shows a "does not
            // exist" message, leaves data null and returns false.
            data = SalesServerActionManager.getInstance()
                .getRRMAById(txtCrtvNO.getText());
            if (data != null)
            {
                return true;
            } else
            {
                CommonUI.showMessage(this, SalesUtil.getString(
                    "CrtvPrintSettingPane.CRTVdoesnotexist", txtCrtvNO
                        .getText()));
                return false;
            }
        }

    }

    public String getPrintDialogTitle()
    {
        return SalesUtil.getString("CrtvPrintSettingPane.Title");
    }

    public String getPrintFileName()
    {
        // The file name always comes from the open detail UI's request, even when a different
        // number was typed.
        return crtvDetailUI.getVo().getRrmaNumber();
    }
    
    public Locale getSelectedLocale()
    {
    	return txtLanguage.getSelectedLocale();
    }

    public RRMADetailUI getCrtvDetailUI()
    {
        return crtvDetailUI;
    }

    public JTextField getTxtCrtvNO()
    {
        return txtCrtvNO;
    }

    public YesNoComboBox getTxtPrintPrivateNotes()
    {
        return txtPrintPrivateNotes;
    }
}
