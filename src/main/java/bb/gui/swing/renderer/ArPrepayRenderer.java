/*
 * Turns a clicked cell value into an AR prepay key (trimmed, upper-cased, cut at the first dot),
 * fetches the record through AccountingServerActionManager, and opens it in a new main-window tab.
 * The UI class is found by name under the main GUI package, built with its no-argument
 * constructor, and given the record through setVO by reflection. A missing record shows a no-data
 * notice, and a server error is shown with no tab opened.
 */
package bb.gui.swing.renderer;

import bb.common.ArPrepayVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class ArPrepayRenderer extends CenteredHyperRenderer implements
        ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (!ClientUtil.isNullObject(value)) {
            ArPrepayVO vo = null;
            try {
                String result = value.toString().trim().toUpperCase();
                if(result.indexOf(".")>0){
                    result = result.substring(0,result.indexOf("."));
                }
                vo = AccountingServerActionManager.getInstance()
                        .getArPrepayByPK(result);
                // Returning here keeps the tab code below from running for a record that does not
                // exist.
                if(vo ==null){
                    CommonUI.showNoData(this);
                    return;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
            if (vo != null) {
                ClientUI ui = null;
                // The class name is built at runtime from getGUIMainPackage, so
                // acc.arprepay.ArPrepayUI must exist below that package and be a ClientUI.
                String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.arprepay.ArPrepayUI";
                try {
                    @SuppressWarnings("unchecked")
                    Class clazz = Class.forName(className);
                    ui = (ClientUI) clazz.newInstance();
                    // getMethod finds only public methods, so setVO must be public and take
                    // exactly one ArPrepayVO.
                    Method m = clazz.getMethod("setVO", new Class[] { ArPrepayVO.class });
                    m.invoke(ui, vo);
                } catch (Exception e) {
                    ClientUtil.showException(e);
                }
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
    }
}
