/*
 * An action manager for output-file-type records. It opens the add, detail and edit screens and
 * deletes records through ManServerActionManager. It also keeps a static, lazily loaded map of
 * every type, keyed by ii. Each write path here (delete and update submit), and the add pane,
 * clears that map, so the next getOutputFileTypeCache call reloads from the server. The static
 * factories are also called directly by the detail screen, the renderer and the add pane.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileTypeVO;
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

public class OperatingOutputFileTypeActionManager extends AbstractActionManager {
    static {
        // The string names the static clearCache method below, so the two names must be kept in
        // step.
        CacheManager.registerCache(OperatingOutputFileTypeActionManager.class, "clearCache");//$NON-NLS-1$
    }

    /**
     * Null means the cache is not loaded. A LinkedHashMap keeps the server's order, so values()
     * yields rows in that order for OperatingOutputFileTypeTable.
     */
    private static Map<Integer, OperatingOutputFileTypeVO> OPERATING_OUTPUT_FILE_TYPE_CACHE = null;

    /**
     * Loads every type in one call (0 to Integer.MAX_VALUE) on first use. If the server call fails
     * the error is shown, an empty map is returned and the next call tries again.
     */
    public static Map<Integer, OperatingOutputFileTypeVO> getOutputFileTypeCache() {
        if (OPERATING_OUTPUT_FILE_TYPE_CACHE == null) {
            // The map is assigned before the server call. If the call throws, the catch below
            // discards any partly filled map.
            OPERATING_OUTPUT_FILE_TYPE_CACHE = new LinkedHashMap<Integer, OperatingOutputFileTypeVO>();
            try {
                Collection<OperatingOutputFileTypeVO> result = ManServerActionManager.getInstance()
                                                                                     .findAllOperatingOutputFileType(0,
                                                                                                                     Integer.MAX_VALUE);

                if (result != null) {
                    for (OperatingOutputFileTypeVO item : result) {
                        // A later item with the same ii replaces the earlier one.
                        OPERATING_OUTPUT_FILE_TYPE_CACHE.put(item.getIi(), item);
                    }
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
                // Resetting to null makes the next call retry. The empty map returned here is a
                // separate object, not the cache.
                clearCache();
                return new LinkedHashMap<Integer, OperatingOutputFileTypeVO>();
            }
        }

        return OPERATING_OUTPUT_FILE_TYPE_CACHE;
    }

    public static void clearCache() {
        OPERATING_OUTPUT_FILE_TYPE_CACHE = null;
    }

    public OperatingOutputFileTypeActionManager(OperatingOutputFileTypeListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        return createAddUI();
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // The detail and edit screens refetch the record by ii instead of reusing the row's VO.
        return createDetailUI(this.getListUI(), ((OperatingOutputFileTypeVO) vo).getIi());
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(this.getListUI(), ((OperatingOutputFileTypeVO) vo).getIi());
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
        ManServerActionManager.getInstance().deleteOperatingOutputFileType(((OperatingOutputFileTypeVO) vo).getIi());
        // The cache is cleared only after the server delete returns. If the delete throws, the
        // cache is left as it was.
        clearCache();
    }

    @Override
    protected boolean isDeletable() {
        return true;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new OperatingOutputFileTypeAddPane(),
                                     ManufacturingUtil.getString("OperatingOutputFileTypeActionManager.AddOperatingOutputFileType")); //$NON-NLS-1$
    }

    /**
     * When the fetch fails, the error is shown and null is returned, so callers receive a null UI.
     */
    public static ClientUI createDetailUI(Component parent, Integer ii) {
        try {
            OperatingOutputFileTypeVO vo = ManServerActionManager.getInstance().getOperatingOutputFileType(ii);
            OperatingOutputFileTypeUI ui = new OperatingOutputFileTypeUI();
            ui.setVO(vo);

            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }

        return null;
    }

    /**
     * Builds a one-step update wizard around the fetched VO. The step pane edits this VO in place,
     * and the finish action is given the same VO to submit.
     */
    public static ClientUI createUpdateUI(Component parent, final Integer ii) {
        try {
            OperatingOutputFileTypeVO vo = ManServerActionManager.getInstance().getOperatingOutputFileType(ii);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWOperatingOutputFileTypePane(vo));


            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                        @Override
                        public Object submitToServer() throws Exception {
                            // The order is update, clear the cache, then reread by ii. The
                            // returned VO and the next cache load therefore both reflect the
                            // change.
                            ManServerActionManager.getInstance().updateOperatingOutputFileType((OperatingOutputFileTypeVO) this.vo);
                            OperatingOutputFileTypeActionManager.clearCache();
                            return ManServerActionManager.getInstance().getOperatingOutputFileType(ii);
                        }

                        @Override
                        public ClientUI getDetailUI() throws Exception {
                            // Returns a new, empty detail screen; setVO is not called on it here.
                            return new OperatingOutputFileTypeUI();
                        }
                    };

            // The ii is concatenated with "" to form the title argument; for example, ii 7 becomes
            // "7".
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("OperatingOutputFileTypeActionManager.Title",
                                                            ii + ""), steps, finishAction); //$NON-NLS-1$
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }

        return null;
    }
}
