/*
 * Shows a read-only HTML help page for on-time purchasing, picking the file that matches the
 * client's language and country. If loading fails, the error is reported to the user instead of
 * being thrown.
 */
package bb.gui.pur.po;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;

import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;

public class PurchaseOnTimeHelpUI extends ClientUI{
    public PurchaseOnTimeHelpUI() {
        setTitle(PurchasingUtil.getString("PurchaseOnTimeHelpUI.HelpforPurchaseOrderOnTime"));
        setBorder(BorderFactory.createEmptyBorder());
        
        JEditorPane paneType = new JEditorPane();
        paneType.setContentType("text/html");
        paneType.setEditable(false);
        setPage(paneType, getLocaleSuffix("purchase_onTime_help", "html"));
        paneType.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
        add(paneType, BorderLayout.CENTER);
    }
    
    /**
     * Builds the classpath path from the locale; zh_CN gives
     * "/bb/gui/i18n/help/purchase_onTime_help_zh_CN.html".
     */
    private String getLocaleSuffix(String resourceName, String extension) {
        return "/bb/gui/i18n/" + "help/" + resourceName + "_" +
                ClientContext.getLocale().getLanguage() + "_" + ClientContext.getLocale().getCountry()  + "." +
                extension;
    }
    
    /**
     * An IOException while loading is shown through ClientUtil.showException, so the panel is
     * still built and added.
     */
    private void setPage(JEditorPane pane, String url) {
        try {
            pane.setPage(getClass().getResource(url));
        } catch (IOException ex) {
            ClientUtil.showException(this, ex);
        }
    }
}
