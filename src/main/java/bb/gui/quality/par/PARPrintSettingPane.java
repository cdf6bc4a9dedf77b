/*
 * A print settings pane for a PAR statement that asks for a PAR number and a language.
 * checkInputAndGetData fills the inherited data field: it reuses the parent screen's loaded PAR
 * when the typed number matches, and otherwise fetches the PAR from the server. The typed number
 * also serves as the print file name.
 */
package bb.gui.quality.par;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PARPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    JLabel lbPARNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JTextField txtPARNO = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    ParUI parent = null;

    /**
     * Defaults to the parent's PAR number and the client's locale; setup errors are shown to the
     * user, not thrown.
     */
    public PARPrintSettingPane(ParUI parent) {
        this.parent = parent;
        try {
            jinit();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        txtPARNO.setText(parent.vo.getParNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());

    }

    void jinit() {
        this.setLayout(layout);
        lbLanguage.setText(QualityUtil.getString("PARPrintSettingPane.Language"));
        lbPARNumber.setText(QualityUtil.getString("PARPrintSettingPane.PARStatement"));
        this.add(lbPARNumber);
        this.add(txtPARNO);
        this.add(lbLanguage);
        this.add(txtLanguage);
    }

    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // The match ignores case: with parent PAR "P100", typing "p100" reuses parent.vo without a
        // server call.
        if (parent.vo.getParNumber().equalsIgnoreCase(txtPARNO.getText())) {
            data = parent.vo;
            return true;
        }
        data = QualityServerActionManager.getInstance().findPARByPk(txtPARNO.getText());
        // An unknown number shows a message and returns false, which stops the print.
        if (data != null)
            return true;
        else {
            CommonUI.showMessage(this, QualityUtil.getString("PARPrintSettingPane.PARStatementdoesnotexist", txtPARNO.getText()));
            return false;
        }
    }

    public String getPrintFileName() {
        return txtPARNO.getText();
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return QualityUtil.getString("PARPrintSettingPane.PARPrint");
    }
}
