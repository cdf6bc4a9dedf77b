package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TimeZoneList;

import free.FreeMetalComboBoxUI;

import java.awt.BorderLayout;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is used to create Display the list of TimeZone information class 
 */


public class InitTimeZonePane extends AbstractWizardPage {
    
    //Define form layout
    private JPanel mainPane = new JPanel(new TableLayout());
    
    //Definition TimeZone List group pieces
    private TimeZoneList listTimeZone = new TimeZoneList();

    private JCheckBox cbShowTimeZone = new JCheckBox(CompanySettingsUtil.
            getString("InitTimeZonePane.CheckMessage"), false);

    // Definition of the Language ComboBox
    private LanguageComboBox cbLanguage = new LanguageComboBox();

    // Definite company configuration objects
    private CompanyVO vo;

    private static final String PROP_KEY_LANG = "language";

    public InitTimeZonePane(){
        //Layout UI
        centerPane.setLayout(new BorderLayout());
        centerPane.add(mainPane);

        cbLanguage.setUI(new FreeMetalComboBoxUI());

        mainPane.add(new JLabel(CompanySettingsUtil
                .getString("InitTimeZonePane.Language")));
        mainPane.add(cbLanguage);

        mainPane.add(new JLabel(CompanySettingsUtil.
                getString("InitTimeZonePane.ShowTimeZoneLabel")));
        mainPane.add(cbShowTimeZone);
        mainPane.add(new JLabel(CompanySettingsUtil.
                getString("InitTimeZonePane.TimeZoneLabel")));
        
        mainPane.add(new JScrollPane(listTimeZone));
    }

    public Vector<String> checkError() {
        return null;
    }

    public Vector<String> checkWaring() {
        return null;
    }

    public String getInitStep() {
        return "SetupTimeZone";
    }

    public void initUIData() throws Exception {
        vo = CompanySettingServerActionManager.getInstance()
                .getCompanySettings();
        if(vo != null){
            
            //If you establish an Account in China when the current language configuration Should prevail GMT+0800 (CST)	Chinese standard time
           
            if(vo.getTimeZone() != null && vo.getTimeZone().length() > 0){
                listTimeZone.setSelectItem(TimeZone.getTimeZone(vo.getTimeZone()));
            }else if(ClientContext.getLanguageCode().equalsIgnoreCase("zh_CN")){
                // Without a saved time zone, the time zone is chosen from the login language.
                listTimeZone.setSelectItem(TimeZone.getTimeZone("PRC"));
            }else{
                listTimeZone.setSelectItem(TimeZone.getTimeZone("US/Central"));
            }

            // The check box and language come from the saved settings, as does a saved time zone above.
            cbShowTimeZone.setSelected(vo.isShowTimeZone());

            //Select based on the corresponding configuration of the system language or according to the language set
            cbLanguage.setSelectedItem(vo.getSystemLanguage());
        }
        
    }

    public boolean saveUIData() {
        
        try {
            
            // Settings are reloaded so fields changed by other pages are not overwritten with
            // stale values.
            this.vo = CompanySettingServerActionManager.getInstance()
                .getCompanySettings();
            
            // The saved time zone is kept if no time zone is selected.
            Object selectedZone = listTimeZone.getSelectedValue();
            if (selectedZone != null) {
                this.vo
                .setTimeZone(((TimeZone) selectedZone)
                        .getID());
            }
            this.vo.setShowTimeZone(cbShowTimeZone.isSelected());
            this.vo
            .setSystemLanguage(cbLanguage.getSelectedItem().toString());
            
            CompanySettingServerActionManager
            .getInstance().updateCompanySettings(this.vo);
            // Cleared after the update so later reads fetch the new settings.
            CompanySettingServerActionManager.clearCache();



        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }

        return true;
    }

    public boolean showErrorMessage() {
        return true;
    }

    public boolean showWaringMessage() {
        return true;
    }

    public String getDecription() {
        return CompanySettingsUtil.getString("InitTimeZonePane.Decription");
    }

    public String getRemark() {
        return null;
    }

}
