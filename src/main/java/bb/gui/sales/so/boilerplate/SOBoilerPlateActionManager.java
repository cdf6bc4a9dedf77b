/*
 * Connects the boilerplate list screen to the add, detail and edit screens, and offers static
 * entry points that load a sales order boilerplate by key from the sales server and open it as a
 * tab. The instance methods are hooks the AbstractActionManager base calls with the selected row,
 * while the static methods can be called from any screen. A static map keyed by boilerplate id
 * caches the full list. clearCache empties that map and is called after deletes, adds and updates
 * in this package, so the next getAllBP reloads from the server. Server errors are printed and, in
 * most of the loaders, also shown in a dialog.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class SOBoilerPlateActionManager extends AbstractActionManager {
    static{
        // Registers this class with CacheManager under the method name clearCache; a static block
        // runs once, when the class is first loaded.
        CacheManager.registerCache(SOBoilerPlateActionManager.class, "clearCache");
    }

    public SOBoilerPlateActionManager(SOBoilerPlateListUI ui){
        super(ui);
    }

    /**
     * Builds a fresh add dialog around a new SOBoilerPlateAddPane on each call, so no values
     * entered in an earlier add carry over.
     */
    protected ClientUI getAddUI(){
        return AddUI.createAddDialog(new SOBoilerPlateAddPane(),
                                     SalesUtil.getString("SOBoilerPlateActionManager.AddSOBoilerplate"));
    }

    protected ClientUI getDetailUI(Object vo){
        // Returns null for a missing or non-boilerplate selection instead of opening an empty
        // detail view.
        if (vo == null || !(vo instanceof SalesOrderBoilerplateVO))
            return null;
        SOBoilerPlateUI ui = new SOBoilerPlateUI();
        ui.setVO( (SalesOrderBoilerplateVO) vo);
        return ui;
    }

    protected ClientUI getEditUI(Object vo){
        // The true flag makes the panel's fields editable; the id field is still set read-only
        // afterwards in SOBoilerplateUpdateUI.init.
        SOBoilerplateUpdateUI ui = new SOBoilerplateUpdateUI(true);
        ui.setVO( (SalesOrderBoilerplateVO) vo);
        return ui;
    }

    public static void showSOBoilerPlate(SalesOrderBoilerplateVO vo){
        // A null record opens nothing.
        if (vo == null || !(vo instanceof SalesOrderBoilerplateVO))
            return;
        SOBoilerPlateUI ui = new SOBoilerPlateUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);

    }

    /**
     * Fetches the record by primary key before opening the edit tab, so the form shows the
     * server's current values rather than a row held in a list;
     * SOBoilerPlateAddPane.getFollowingUI uses this after a successful add.
     */
    public static void showUpdateUI(Component parent, String BoilerplateID) {
        try {
            SalesOrderBoilerplateVO  vo = SalesServerActionManager.getInstance().getSalesOrderBPByPk(BoilerplateID);
            SOBoilerplateUpdateUI ui = new SOBoilerplateUpdateUI(true);
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
        }
    }

    /**
     * Server failures are printed and shown to the user, like the other loaders.
     */
    public static void showSOBoilerPlate(String sOBoilerPlateID){
        // Delegates to the record overload, so when the server returns null nothing opens; there
        // is no parent component here, so the error dialog gets a null parent.
        try {
            SalesOrderBoilerplateVO vo = SalesServerActionManager.getInstance().
                getSalesOrderBPByPk(sOBoilerPlateID);
            showSOBoilerPlate(vo);
        }
        catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException((Component) null, ex);
        }
    }

    public static void ShowBPUI(Component parent,String id){
        // Same as showSOBoilerPlate(String), except that the error dialog is anchored to the given
        // parent component.
        try{
            SalesOrderBoilerplateVO vo = SalesServerActionManager.getInstance()
                                          .getSalesOrderBPByPk(id);
            SOBoilerPlateUI ui=new SOBoilerPlateUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);

        }catch(ServerActionException ex){
            ex.printStackTrace();
            CommonUI.showException(parent,ex);
        }
    }

    /**
     * Cache of every boilerplate keyed by getBoilerplateId; null means not loaded yet. A later
     * record with the same id replaces the earlier one in the map.
     */
    protected static HashMap<String, SalesOrderBoilerplateVO> BPCach = null;
    public static HashMap getAllBP(){
        try {
            // A loaded map is returned as is, so every caller shares the same instance until
            // clearCache sets it back to null.
            if (BPCach != null)
                return BPCach;
            Collection result = SalesServerActionManager.getInstance().
                findAllSalesOrderBP(0, Integer.MAX_VALUE);
            // A null or empty result leaves the cache null, so the next call asks the server
            // again; for example, with no boilerplates defined, each call goes to the server and
            // returns a new empty map.
            if (result != null && result.size() > 0) {
                BPCach = new HashMap<String, SalesOrderBoilerplateVO> ();
                Iterator it = result.iterator();
                while (it.hasNext()) {
                    SalesOrderBoilerplateVO vo = (SalesOrderBoilerplateVO) it.next();
                    BPCach.put(vo.getBoilerplateId(), vo);
                }
                return BPCach;
            }
        }
        catch (ServerActionException e) {
            // On a server error the failure is only printed, and the caller gets an empty map, the
            // same as when there is no data.
            e.printStackTrace();
        }
        return new HashMap<String, SalesOrderBoilerplateVO> ();
    }

    public static void clearCache(){
        BPCach = null;
    }

    /**
     * Returns the boilerplate text for an id, or an empty string when the server returns null or
     * throws; it always queries the server and never reads the cache.
     */
    public static String getBPFromID(String id){
        try {
            SalesOrderBoilerplateVO vo = SalesServerActionManager.getInstance().getSalesOrderBPByPk(id);
            if(vo == null)
                return"";
            return vo.getSoBoilerplate();
        }catch(ServerActionException ex){
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Lets the base list offer delete for every row.
     */
    protected boolean isDeletable(){
        return true;
    }

    protected void deleteVO(Object vo) throws ServerActionException {
    	SalesOrderBoilerplateVO p = (SalesOrderBoilerplateVO)vo;
    	String id = p.getBoilerplateId();
    	SalesServerActionManager.getInstance().deleteSalesOrderBP(
            id);
    	// The cache is cleared only after the server delete returns; if deleteSalesOrderBP throws,
    	// the exception propagates and the cache is left as it was.
    	clearCache();
    }
}
