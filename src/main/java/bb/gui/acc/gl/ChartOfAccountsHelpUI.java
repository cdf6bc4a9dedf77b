package bb.gui.acc.gl;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Shows the help pages for the chart of accounts.
 */
public class ChartOfAccountsHelpUI extends ClientUI {

    public ChartOfAccountsHelpUI() {
        setTitle(AccountingUtil
                .getString("ChartOfAccountsHelpUI.Title"));
        
        JTabbedPane tab = new JTabbedPane();
        
        //Type
        JEditorPane paneType = new JEditorPane();
        paneType.setContentType("text/html");
        paneType.setEditable(false);
        setPage(paneType, getLocaleSuffix("chart_of_account_help", "html"));
        tab.addTab(AccountingUtil.getString("ChartOfAccountsHelpUI.Type"),
                new JScrollPane(paneType));
        
        //Initialization
        JEditorPane paneInit = new JEditorPane();
        paneInit.setContentType("text/html");
        paneInit.setEditable(false);
        setPage(paneInit, getLocaleSuffix("chart_of_account_initialize", "html"));
        tab.addTab(AccountingUtil.getString("ChartOfAccountsHelpUI.Init"),
                new JScrollPane(paneInit));        
        
        add(tab, BorderLayout.CENTER);
    }
    
    /**
     * Return URI Help name into Locale.(format: name_en_US.html )
     * @param resourceName file name without type and locale
     * @param extension file type
     * @return String URI full Help name
     */
    private String getLocaleSuffix(String resourceName, String extension){
        // Builds a path like /bb/gui/i18n/help/chart_of_account_help_en_US.html from the client
        // locale; the country part is used even when empty.
        return "/bb/gui/i18n/help/" + resourceName +"_"
        +bb.gui.ClientContext.getLocale().getLanguage() + "_"
        +ClientContext.getLocale().getCountry()+ "." + extension;
    }
    
    /**
     * Loads the given resource into the editor pane.
     * @param pane the editor pane to show the page in
     * @param url the resource path of the page
     */
    private void setPage(JEditorPane pane, String url){
        try {
            // If the resource is missing, getResource returns null and setPage fails at runtime.
            pane.setPage(getClass().getResource(url));
        } catch (IOException ex) {
            ClientUtil.showException(this, ex);
        }
    }

}
