/*
 * Swing pane that asks for an incident number and a print language, then loads that incident from
 * the server as the data to print. The constructor fills in the number from the calling incident
 * window, checkInputAndGetData looks it up, and the typed number also serves as dialog title and
 * file name.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentVO;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class IncidentPrintSettingPane extends PrintSettingPane {
    
    TableLayout mainLayout = new TableLayout(10,10);
    JLabel lb1 = new JLabel(CustomerServiceUtil.getString(
        "IncidentPrintSettingPane.CustomerServiceIncident"));
    JLabel lb2 = new JLabel(CustomerServiceUtil.getString(
        "IncidentPrintSettingPane.PrintLanguage"));
    JTextField txtIncident = new JTextField();
    LanguageComboBox lanCb = new LanguageComboBox();
    
    public IncidentPrintSettingPane(IncidentUI incidentUI) {
        try {
            init();
            this.txtIncident.setText(incidentUI.vo.getIncidentNumber());
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
    
    private void init() {
        this.setLayout(mainLayout);
        this.add(lb1); this.add(txtIncident);
        this.add(lb2); this.add(lanCb);
    }

    public boolean checkInputAndGetData() throws Exception {
        CustomerServiceIncidentVO vo = CSServerActionManager.getInstance().findIncidentByPk(txtIncident.getText());    
        // Kept in the inherited data field; a number that finds no incident leaves it null and
        // makes this return false.
        data = vo;
        
        if(data != null)
            return true;
        else
            return false;
    }

    public String getPrintDialogTitle() {
        return txtIncident.getText();
    }

    public String getPrintFileName() {
        return txtIncident.getText();
    }

    public Locale getSelectedLocale() {
        return lanCb.getSelectedLocale();
    }
}
