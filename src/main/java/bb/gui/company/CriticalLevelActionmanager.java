/*
 * Keeps a lazily loaded, process-wide list of vendor critical levels and builds the detail, add
 * and update screens for one level on behalf of CriticalLevelListUI. The list is fetched once from
 * AddressServerActionManager and held until clearCache runs. That happens through CacheManager,
 * before a delete, or before an update is submitted, and the next read then reloads it. Detail
 * screens are built either from a value object already in hand or by looking one up by its level
 * string. The showDetailUI methods then open the screen as a tab in the main window.
 */
package bb.gui.company;

import bb.common.VendorCriticalLevelVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class CriticalLevelActionmanager extends AbstractActionManager
{
    static
    {
        // Registers the static clearCache method by name so CacheManager can drop this list along
        // with other caches; the string has to match the method's name.
        CacheManager.registerCache(CriticalLevelActionmanager.class,"clearCache");
    }

    private static ArrayList<VendorCriticalLevelVO> criticalLevelCache = null;

    public static ArrayList<VendorCriticalLevelVO> getVendorCriticalLevelCache()
    {
        // If the fetch throws, the error is shown and the field stays null, so this call returns
        // null and the next call tries the server again.
        if (criticalLevelCache == null)
        {
            try
            {
                // The range 0 to Integer.MAX_VALUE asks for the whole result in one call rather
                // than a page of it.
                Collection<VendorCriticalLevelVO> cols = AddressServerActionManager.getInstance().findVendorCriticalLevel("", 0, Integer.MAX_VALUE);
                // A null result is cached as an empty list, so callers can iterate without a null
                // check and the server is not asked again until the cache is cleared.
                if (cols == null)
                    criticalLevelCache = new ArrayList<VendorCriticalLevelVO>();
                else
                    criticalLevelCache = new ArrayList<VendorCriticalLevelVO>(cols);
            }
            catch (ServerActionException e)
            {
                ClientUtil.showException(e);
            }
        }
        return criticalLevelCache;
    }

    public static void clearCache()
    {
        criticalLevelCache = null;
    }

    public CriticalLevelActionmanager(CriticalLevelListUI listUI)
    {
        super(listUI);
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new AddCriticalLevelPane(), CompanySettingsUtil.getString("CompanySettingHomePage.2AddCriticalLevel"));
    }

    protected void deleteVO(Object vo) throws ServerActionException
    {
        clearCache();
        // The delete is keyed by the level string itself, so getCriticalLevel serves as the
        // record's id.
        AddressServerActionManager.getInstance().deleteVendorCriticalLevel(((VendorCriticalLevelVO) vo).getCriticalLevel());
    }

    protected ClientUI getDetailUI(Object vo)
    {
        return createDetailUI(getListUI(), (VendorCriticalLevelVO) vo);
    }

    @Override
    protected ClientUI getEditUI(Object vo)
    {
        return createUpdateUI(getListUI(), (VendorCriticalLevelVO) vo);
    }

    @Override
    protected boolean isDeletable()
    {
        return true;
    }

    public static void showDetailUI(Component comp, String criticalLevelId)
    {
        CriticalLevelUI detailUI = createDetailUI(comp, criticalLevelId);
        AbstractMainUI.getInstance().showTab(detailUI);
    }

    public static void showDetailUI(Component comp, VendorCriticalLevelVO vo)
    {
        CriticalLevelUI detailUI = createDetailUI(comp, vo);
        AbstractMainUI.getInstance().showTab(detailUI);
    }

    public static CriticalLevelUI createDetailUI(Component comp, String criticalLevel)
    {
        try
        {
            // On both paths that return null, the user has already been told: by the no-data
            // message when there is no record, or by the error dialog when the server call fails.
            VendorCriticalLevelVO vo = AddressServerActionManager.getInstance().getVendorCriticalLevelById(criticalLevel);

            if (vo == null)
            {
                CommonUI.showNoData(comp);
                return null;
            }
            CriticalLevelUI detailUI = new CriticalLevelUI();
            detailUI.setVO(vo);
            return detailUI;
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }
    /**
     * Wraps the given object without re-reading it, so the screen shows whatever that object
     * holds.
     */
    public static CriticalLevelUI createDetailUI(Component comp, VendorCriticalLevelVO vo)
    {
        CriticalLevelUI detailUI = new CriticalLevelUI();
        detailUI.setVO(vo);
        return detailUI;
    }


    public static ClientUI createUpdateUI(Component listUI,VendorCriticalLevelVO vo)
     {
         // The wizard has a single step, the critical level edit pane for this VO.
         Vector<UpdateStep> stepList = new Vector<UpdateStep>();
         stepList.addElement(new UWCriticalLevelUI(vo));
         UpdateFinishAction finishAction = new AbstractFinishAction(vo,listUI)
         {
             public Object submitToServer() throws ServerActionException
             {
                 // The list is cleared before the update is sent, so any list read after the
                 // update reloads from the server.
                 CriticalLevelActionmanager.clearCache();
                 return AddressServerActionManager.getInstance().updateVendorCriticalLevel((VendorCriticalLevelVO) this.vo);
             }
             public ClientUI getDetailUI()
             {
                 // Returns a fresh screen with no VO set here.
                 return new CriticalLevelUI();
             }
         };

         return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("CriticalLevelActionmanager.UpdateCriticalLevel"), stepList, finishAction);
     }
}
