/*
 * Supplies the list screen's add, detail, edit and delete actions for operating instructions
 * types, and keeps a lazily loaded, client-wide map of all types keyed by id. Each action goes to
 * ManServerActionManager. Add, update and delete all call clearCache afterwards, so the next
 * getTypeCache call reloads the map from the server. The static factories are shared with the add
 * pane, detail view and renderer. Each factory that reads from the server shows any
 * ServerActionException itself and returns null instead of throwing.
 */
package bb.gui.man.oi.type;

import bb.common.OperatingInstructionsTypeVO;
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

public class OperatingInstructionsTypeActionManager extends AbstractActionManager {

    static {
        // The method name given here has to match the static clearCache method below.
        CacheManager.registerCache(OperatingInstructionsTypeActionManager.class, "clearCache");
    }

    /**
     * Null means not loaded yet; getTypeCache fills it and clearCache resets it to null.
     */
    private static Map<Integer, OperatingInstructionsTypeVO> OPERATING_INSTRUCTIONS_TYPE_CACHE = null;

    public static Map<Integer, OperatingInstructionsTypeVO> getTypeCache() {
        if (OPERATING_INSTRUCTIONS_TYPE_CACHE == null) {
            // LinkedHashMap keeps the server's order, which the combo box then uses as its item
            // order.
            OPERATING_INSTRUCTIONS_TYPE_CACHE = new LinkedHashMap<Integer, OperatingInstructionsTypeVO>();
            try {
                // Asks for every record in one page, starting at index 0 with Integer.MAX_VALUE as
                // the length.
                Collection<OperatingInstructionsTypeVO> result = ManServerActionManager.getInstance().findAllOperatingInstructionsType(0, Integer.MAX_VALUE);
                if (result != null) {
                    Iterator itr = result.iterator();
                    while (itr.hasNext()) {
                        OperatingInstructionsTypeVO item = (OperatingInstructionsTypeVO) itr.next();
                        // A repeated id overwrites the earlier value but keeps the earlier
                        // position in the map.
                        OPERATING_INSTRUCTIONS_TYPE_CACHE.put(item.getIi(), item);
                    }
                }
            } catch (ServerActionException e) {
                // The map was assigned before the server call, so after a failure an empty map
                // stays cached until clearCache runs.
                ClientUtil.showException(e);
            }
        }
        return OPERATING_INSTRUCTIONS_TYPE_CACHE;
    }

    public static void clearCache() {
        // Forces the next getTypeCache call to reload from the server; combo boxes notice the new
        // map through their hierarchy listener.
        OPERATING_INSTRUCTIONS_TYPE_CACHE = null;
    }

    public OperatingInstructionsTypeActionManager(OperatingInstructionsTypeListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        return OperatingInstructionsTypeActionManager.createAddUI();
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        return OperatingInstructionsTypeActionManager.createDetailUI(getListUI(), ((OperatingInstructionsTypeVO) vo).getIi());
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return OperatingInstructionsTypeActionManager.createUpdateUI(getListUI(), ((OperatingInstructionsTypeVO) vo).getIi());
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
        // The cache is cleared only after the server delete returns, so a delete that throws
        // leaves the cached map untouched.
        ManServerActionManager.getInstance().deleteOperatingInstructionsType(((OperatingInstructionsTypeVO) vo).getIi());
        OperatingInstructionsTypeActionManager.clearCache();
    }

    @Override
    protected boolean isDeletable() {
        return true;
    }

    public static ClientUI createAddUI() {
        // Each call builds a new add pane, so typed text does not carry over between dialogs.
        return AddUI.createAddDialog(new OperatingInstructionsTypeAddPane(), ManufacturingUtil.getString("OperatingInstructionsTypeActionManager.AddOperatingInstructionsType"));
    }

    /**
     * Returns null after showing the error when the record cannot be loaded, so callers may
     * receive null.
     */
    public static ClientUI createDetailUI(Component parent, Integer ii) {
        try {
            OperatingInstructionsTypeVO vo = ManServerActionManager.getInstance().getOperatingInstructionsType(ii);
            OperatingInstructionsTypeUI ui = new OperatingInstructionsTypeUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    public static ClientUI createUpdateUI(Component parent, final Integer ii) {
        try {
            OperatingInstructionsTypeVO vo = ManServerActionManager.getInstance().getOperatingInstructionsType(ii);
            // The wizard has a single step, which edits the loaded VO in place.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWOperatingInstructionsTypePane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                @Override
                public Object submitToServer() throws Exception {
                    ManServerActionManager.getInstance().updateOperatingInstructionsType((OperatingInstructionsTypeVO) this.vo);
                    OperatingInstructionsTypeActionManager.clearCache();
                    // Re-reads the saved record by id after clearing the cache, so the result
                    // reflects what the server stored.
                    return ManServerActionManager.getInstance().getOperatingInstructionsType(ii);
                }

                @Override
                public ClientUI getDetailUI() throws Exception {
                    // Returns an empty detail view; no VO is given to it here.
                    return new OperatingInstructionsTypeUI();
                }
            };
            // The id is turned into text for the title, e.g. id 7 becomes "7".
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("OperatingInstructionsTypeActionManager.Title", "" + ii), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
