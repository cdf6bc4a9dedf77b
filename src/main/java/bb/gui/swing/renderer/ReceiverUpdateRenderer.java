/*
 * Opens payable creation for the receiver number in a clicked cell, choosing the path from company
 * settings. With valuation storage on, it shows a CreateAPOrPA dialog: the lite2 ReceiverDetailUI
 * variant when ClientUtil.isA2() is true, and ReceiverUI's otherwise. With it off, it reflectively
 * calls showMakePayableUI on the ReceiverActionManager under the GUI main package.
 */
package bb.gui.swing.renderer;

import bb.app.lite2.ware.receiving.ReceiverDetailUI;
import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.receiving.ReceiverUI;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * The renderer opens the payable creation for a receiver.
 * 
 */
public class ReceiverUpdateRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        // Only the segment before the first dot is passed on, so "RC100.2" yields "RC100".
        String[] number = value.toString().split("\\.");
        try {
            // Settings are fetched from the server on every click, and a server failure lands in
            // the same catch as the reflection errors.
            CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
            if (co.isValuationStorage()) {
                if (ClientUtil.isA2()) {
                    ReceiverDetailUI.CreateAPOrPA crateAP = new ReceiverDetailUI.CreateAPOrPA(parent, number[0]);
                    crateAP.setVisible(true);
                } else {
                    ReceiverUI.CreateAPOrPA crateAP = new ReceiverUI.CreateAPOrPA(parent, number[0]);
                    crateAP.setVisible(true);
                }
            } else {
                String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".ware.receiving.ReceiverActionManager";
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showMakePayableUI", Component.class, String.class);
                m.invoke(clazz, parent, number[0]);
            }
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }


}
