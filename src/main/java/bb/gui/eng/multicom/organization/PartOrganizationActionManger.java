/*
 * Supplies the add, detail, edit and delete actions for engineering groups shown in a list, and
 * keeps a static client-side map of all groups keyed by id. Detail and edit views fetch the group
 * from the server by id, and add opens a dialog around an add pane. A delete, or a finished edit,
 * clears the map when the server call returns without error. The next getEngGroups call then
 * reloads every group. The combo box and browser pane in this package read the same map.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PartOrganizationActionManger extends AbstractActionManager
{

    /**
     * Null means not loaded: getEngGroups fills it lazily and clearCache sets it back to null. It
     * is a plain static field without synchronization.
     */
    private static Map<String, EngGroupVO> PART_ENGGROUP_CACHE = null;

    static
    {
        // The method is registered by its name as a string, so that string must keep matching
        // clearCache below.
        CacheManager.registerCache(PartOrganizationActionManger.class,
                "clearCache");
    }

    public PartOrganizationActionManger(AbstractListUI ui)
    {
        super(ui);
    }

    protected ClientUI getAddUI()
    {
        return creatAddUI();
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        // Only the id of the row's group is used, and the group is fetched again from the server.
        // If that lookup fails, the error is shown and the result is null.
        return creatDetailUI(getListUI(), ((EngGroupVO) vo).getId());
    }

    protected void deleteVO(Object vo) throws ServerActionException
    {
        String id = ((EngGroupVO) vo).getId();
        // The cache is cleared only after the server delete returns. If the delete throws, the map
        // is left as it was.
        EngServerActionManager.getInstance().deleteEngGroup(id);
        clearCache();
    }

    protected boolean isDeletable()
    {
        return true;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        return creatEditUI(getListUI(), ((EngGroupVO) vo).getId());
    }

    /**
     * When the lookup fails, the error is shown over parent and null is returned, so callers
     * receive either a filled view or null.
     */
    public static ClientUI creatDetailUI(final Component parent, final String id)
    {
        try
        {
            final PartOrganizationUI ui = new PartOrganizationUI();
            EngGroupVO vo = EngServerActionManager.getInstance().getEngGroupByPK(id);
            ui.setVO(vo);
            return ui;
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    public static ClientUI creatAddUI()
    {
        return AddUI.createAddDialog(new AddPartOrganizationPane(), EngineeringUtil.getString("AddPartOrganizationPane.AddTitle"));
    }

    /**
     * Builds a one-step update wizard around the group as loaded at this moment. On finish, the
     * edited VO is sent to the server, the shared map is cleared and the group is read back by the
     * id passed in here. If loading fails, the error is shown and null is returned.
     */
    public static ClientUI creatEditUI(final Component parent, final String id)
    {
        try
        {
            EngGroupVO vo = EngServerActionManager.getInstance().getEngGroupByPK(id);
            UpdateStep ui = new UWPartOrganizationPane(vo);
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                public Object submitToServer() throws ServerActionException
                {
                    EngServerActionManager.getInstance().updateEngGroup((EngGroupVO) this.vo);
                    // The map is cleared before the read-back, so lists and combo boxes that read
                    // it next see the updated group.
                    PartOrganizationActionManger.clearCache();
                    return EngServerActionManager.getInstance().getEngGroupByPK(id);
                }

                public ClientUI getDetailUI()
                {
                    // A fresh detail view, which is empty until a VO is set on it.
                    return new PartOrganizationUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("AddPartOrganizationPane.AddTitle"), new UpdateStep[] { ui }, finishAction);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * Loads every group in one call, from first index 0 to Integer.MAX_VALUE, keeping server order
     * by id. On a server error an empty map is returned and nothing stays cached, so the next call
     * tries again.
     */
    public static Map<String, EngGroupVO> getEngGroups()
    {
        if (PART_ENGGROUP_CACHE == null)
        {
            // The new map is assigned to the field before the server call, so the field is no
            // longer null while it is being filled.
            PART_ENGGROUP_CACHE = new LinkedHashMap<String, EngGroupVO>();
            try
            {
                Collection<EngGroupVO> result = EngServerActionManager.getInstance().findAllEngGroup(0, Integer.MAX_VALUE);
                // A null result leaves an empty map cached. That map is not reloaded until
                // clearCache runs.
                if (result != null)
                {
                    // A duplicate id keeps its first insertion position in the LinkedHashMap, but
                    // the later object replaces the value.
                    for (EngGroupVO item : result)
                        PART_ENGGROUP_CACHE.put(item.getId(), item);
                }
            }
            catch (ServerActionException e)
            {
                ClientUtil.showException(e);
                clearCache();
                // A new empty map is returned because the field was just reset to null.
                return new LinkedHashMap<String, EngGroupVO>();
            }
        }

        return PART_ENGGROUP_CACHE;
    }

    public static void clearCache()
    {
        PART_ENGGROUP_CACHE = null;
    }
}
