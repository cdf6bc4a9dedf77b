/*
 * Handles list actions for inspect standards and holds one cache, shared by the whole class, of
 * all standards keyed by ii in the order the server returns them. The cache loads on first read
 * and is dropped by clearCache. This class calls clearCache after a delete or an update, and the
 * add pane calls it after an add, so the next read fetches fresh data. The static factories build
 * the add dialog, the detail view and a one-step update wizard. The instance methods send the
 * list's add, detail, edit and delete actions to those factories.
 */
package bb.gui.man.oi.std;

import bb.common.OperatingInstructionsInspectStandardVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class OperatingInstructionsInspectStandardActionManager extends AbstractActionManager {

    /**
     * Null means not loaded. getStandardCache fills it and clearCache resets it.
     */
    private static Map<Integer, OperatingInstructionsInspectStandardVO> CACHE;
    static {
        // Registers clearCache by its method name, so this string must keep matching the method
        // below.
        CacheManager.registerCache(OperatingInstructionsInspectStandardActionManager.class, "clearCache");
        CACHE = null;
    }
    
    public static Map<Integer, OperatingInstructionsInspectStandardVO> getStandardCache() {
        if (CACHE == null) {
            CACHE = new LinkedHashMap<Integer, OperatingInstructionsInspectStandardVO>();
            try {
                // Asks for a count of Integer.MAX_VALUE from index 0 to get every standard in one
                // call.
                Collection result = ManServerActionManager.getInstance().findAllOperatingInstructionsInspectStandard(0, Integer.MAX_VALUE);
                if (result != null) {
                    for (Iterator itr = result.iterator(); itr.hasNext();) {
                        OperatingInstructionsInspectStandardVO item = (OperatingInstructionsInspectStandardVO) itr.next();
                        // A later item with the same ii replaces the earlier one but keeps the
                        // earlier one's position in the LinkedHashMap.
                        CACHE.put(item.getIi(), item);
                    }
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
                // Drops the half-filled map so the next call retries the load, and hands this
                // caller a new empty map instead.
                clearCache();
                return new LinkedHashMap<Integer, OperatingInstructionsInspectStandardVO>();
            }
        }
        return CACHE;
    }
    
    public static void clearCache() {
        CACHE = null;
    }
    
    public OperatingInstructionsInspectStandardActionManager(OperatingInstructionsInspectStandardListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        return createAddUI();
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // Reloads the record by ii from the server rather than showing the list row's VO.
        return createDetailUI(getListUI(), ((OperatingInstructionsInspectStandardVO) vo).getIi());
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(getListUI(), ((OperatingInstructionsInspectStandardVO) vo).getIi());
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        ManServerActionManager.getInstance().deleteOperatingInstructionsInspectStandard(
                ((OperatingInstructionsInspectStandardVO) vo).getIi());
        // Dropped after the delete so tables built from the cache no longer list the removed
        // standard.
        clearCache();
    }

    protected boolean isDeletable() {
        return true;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new OperatingInstructionsInspectStandardAddPane(), ManufacturingUtil.getString("OperatingInstructionsInspectStandardActionManager.AddOperatingInstructionsInspectStandard"));
    }

    public static ClientUI createDetailUI(Component parent, Integer ii) {
        try {
            OperatingInstructionsInspectStandardVO vo = ManServerActionManager.getInstance().getOperatingInstructionsInspectStandard(ii);
            OperatingInstructionsInspectStandardUI ui = new OperatingInstructionsInspectStandardUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
        // Reached only after the error has been shown, so callers get null when the record can't
        // be read.
        return null;
    }
    
    public static ClientUI createUpdateUI(Component parent, final Integer ii) {
        try {
            OperatingInstructionsInspectStandardVO vo = ManServerActionManager.getInstance().getOperatingInstructionsInspectStandard(ii);
            Vector<UpdateStep> vector = new Vector<UpdateStep>();
            // The step pane edits this VO in place when the user leaves it.
            vector.add(new UWOperatingInstructionsInspectStandardPane(vo));
    
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws Exception {
                    ManServerActionManager.getInstance().updateOperatingInstructionsInspectStandard((OperatingInstructionsInspectStandardVO) vo);
                    // Clears the cache after the update so the new description shows in tables
                    // built from the cache, then re-reads by ii so the detail view gets the
                    // server's copy.
                    clearCache();
                    return ManServerActionManager.getInstance().getOperatingInstructionsInspectStandard(ii);
                }

                public ClientUI getDetailUI() throws Exception {
                    return new OperatingInstructionsInspectStandardUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("OperatingInstructionsInspectStandardActionManager.Title",""+ii), vector, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
