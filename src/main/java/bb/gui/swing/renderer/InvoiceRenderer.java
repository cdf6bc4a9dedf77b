/*
 * Opens the document behind an invoice-like id. AR prepayments are loaded from the accounting
 * server and shown in a tab. Credit memos and AR invoices are shown through action managers found
 * by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.ArPrepayVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.arprepay.ArPrepayUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class InvoiceRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {

        // Upper-casing first makes the prefix checks below case-insensitive, and every later step
        // uses the upper-cased id.
        String id = value.toString().toUpperCase();
        if (id.startsWith("ARP")) {
            ArPrepayVO vo = null;
            try {
                // Cuts everything from the first dot, so "arp123.2" becomes "ARP123". A dot at
                // position 0 is left in place.
                if (id.indexOf(".") > 0) {
                    id = id.substring(0, id.indexOf("."));
                }
                vo = AccountingServerActionManager.getInstance().getArPrepayByPK(id);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
            // Reached both when the lookup fails and when it finds nothing; after a failure the
            // user sees the error and then the no-data notice.
            if (vo == null) {
                CommonUI.showNoData(this);
                return;
            }
            ArPrepayUI ui = new ArPrepayUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } else showARInvoice(parent, id);
    }

    /**
     * Show the AR invoice or credit memo UI for ID.
     *
     * @param parent Component
     * @param id     String
     */
    private static void showARInvoice(Component parent, String id) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage();
        String methodName = "";
        // Example: "CM88" goes to CMActionManager.showCMDetail, and any other id goes to
        // ARInvoiceActionManager.showARInvoice.
        if (id.startsWith("CM")) {
            className += ".acc.cm.CMActionManager";
            methodName = "showCMDetail";
        } else {
            className += ".acc.ar.ARInvoiceActionManager";
            methodName = "showARInvoice";
        }
        try {
            Class clazz = Class.forName(className);
            // getDeclaredMethod finds the method whatever its access, as long as the class
            // declares it itself.
            Method m = clazz.getDeclaredMethod(methodName, Component.class, String.class);
            // The null receiver requires the target method to be static.
            m.invoke(null, parent, id);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

}
