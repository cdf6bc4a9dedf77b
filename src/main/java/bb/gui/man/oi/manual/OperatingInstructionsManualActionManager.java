/*
 * Drives the list screen for operating instructions manuals and builds the add, detail and update
 * windows for a single manual. It also keeps a static, lazily filled map of all manuals, keyed by
 * getIi(), which the combo box and the table read. Each write path (delete and update submit here,
 * add in the add pane) calls clearCache, so the next getManualCache call reloads from the server.
 * The detail and update builders fetch a fresh VO by its key. On a ServerActionException they show
 * the error against the parent component and return null, so callers get no UI.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualVO;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class OperatingInstructionsManualActionManager extends AbstractActionManager {

    /**
     * Null means not loaded yet. A LinkedHashMap keeps the order the server returned, and callers
     * of values() iterate in that order.
     */
    private static Map<Integer, OperatingInstructionsManualVO> OPERATING_INSTRUCTIONS_MANUAL_CACHE;

    static {
        // The method is named by a string here, so it must stay in step with the clearCache method
        // name below.
        CacheManager.registerCache(OperatingInstructionsManualActionManager.class, "clearCache");
        OPERATING_INSTRUCTIONS_MANUAL_CACHE = null;
    }

    /**
     * Lazily loads every manual in one call. On a server failure an empty map is returned and
     * nothing stays cached, so the next call tries again.
     */
    public static Map<Integer, OperatingInstructionsManualVO> getManualCache() {
        if (OPERATING_INSTRUCTIONS_MANUAL_CACHE == null) {
            // The field is assigned before the server call, and the catch below sets it back to
            // null, so a failed load is not kept.
            OPERATING_INSTRUCTIONS_MANUAL_CACHE = new LinkedHashMap<Integer, OperatingInstructionsManualVO>();
            try {
                // The range 0 to Integer.MAX_VALUE fetches every manual in one call, unlike the
                // paged list UI. A null result leaves an empty map cached until clearCache runs.
                Collection<OperatingInstructionsManualVO> result = ManServerActionManager.getInstance().findAllOperatingInstructionsManual(0, Integer.MAX_VALUE);
                if (result != null) {
                    for (OperatingInstructionsManualVO item : result) {
                        OPERATING_INSTRUCTIONS_MANUAL_CACHE.put(item.getIi(), item);
                    }
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
                clearCache();
                return new LinkedHashMap<Integer, OperatingInstructionsManualVO>();
            }
        }
        return OPERATING_INSTRUCTIONS_MANUAL_CACHE;
    }

    public static void clearCache() {
        OPERATING_INSTRUCTIONS_MANUAL_CACHE = null;
    }

    public OperatingInstructionsManualActionManager(OperatingInstructionsManualListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        return createAddUI();
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // The row's VO supplies only its key. createDetailUI loads the full manual from the server
        // again.
        return createDetailUI(getListUI(), ((OperatingInstructionsManualVO) vo).getIi());
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(getListUI(), ((OperatingInstructionsManualVO) vo).getIi());
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        ManServerActionManager.getInstance().deleteOperatingInstructionsManual(((OperatingInstructionsManualVO) vo).getIi());
        // This runs only after the server delete returns. If the delete throws, the cache is left
        // as it was.
        clearCache();
    }

    protected boolean isDeletable() {
        return true;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new OperatingInstructionsManualAddPane(), ManufacturingUtil.getString("OperatingInstructionsManualActionManager.AddOperatingInstructionsManual"));
    }

    public static ClientUI createDetailUI(Component parent, Integer ii) {
        try {
            OperatingInstructionsManualVO vo = ManServerActionManager.getInstance().getOperatingInstructionsManual(ii);
            OperatingInstructionsManualUI ui = new OperatingInstructionsManualUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * Both parameters are final because the anonymous finish action below captures parent and ii.
     */
    public static ClientUI createUpdateUI(final Component parent, final Integer ii) {
        try {
            OperatingInstructionsManualVO vo = ManServerActionManager.getInstance().getOperatingInstructionsManual(ii);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWOperatingInstructionsManualPane(vo));
            // The step pane writes the edited description into vo, the same object passed to this
            // finish action. submitToServer then sends this.vo.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                // update to server
                public Object submitToServer() throws Exception {
                    ManServerActionManager.getInstance().updateOperatingInstructionsManual((OperatingInstructionsManualVO) this.vo);
                    OperatingInstructionsManualActionManager.clearCache();
                    // The manual is read back after the update so the result shows what the server
                    // stored. Clearing the cache first makes later cache readers reload.
                    return ManServerActionManager.getInstance().getOperatingInstructionsManual(ii);
                }
                // return created detail UI
                public ClientUI getDetailUI() throws Exception {
                    // This returns a new detail UI with no VO set on it.
                    return new OperatingInstructionsManualUI();
                }
            };
            // The key is passed as a string argument to the title resource.
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("OperatingInstructionsManualActionManager.Title", "" + ii), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
