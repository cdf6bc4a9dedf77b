/*
 * Action manager for the quote boilerplate list. It gives the base class the add, detail and edit
 * dialogs and deletes records through the sales server. Static helpers fetch one boilerplate by id
 * and open it in a main-window tab. It also keeps a static map from id to boilerplate, loaded once
 * from the server; clearCache drops the map, and it is called after deletes here and after adds in
 * the add pane.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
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

public class QuoteBoilerPlateActionManager extends AbstractActionManager {

    /**
     * 把此 Manager 注册到 CacheManager 中，以便在执行缓存清理时，该 Manager 提供的缓存也被一并清理。
     */
    static {
        CacheManager.registerCache(QuoteBoilerPlateActionManager.class,
                                   "clearCache");
    }

    public QuoteBoilerPlateActionManager(QuoteBoilerPlateListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new QuoteBoilerPlateAddPane(), SalesUtil.getString("QuoteBoilerPlateActionManager.AddQuoteBoilerplate"));
    }

    @SuppressWarnings("unchecked")
    protected ClientUI getDetailUI(Object vo) {
        // Null or any other type yields no detail dialog.
        if (vo != null && (vo instanceof QuoteBoilerplateVO)) {
            QuoteBoilerPlateUI ui = null;
            ui = new QuoteBoilerPlateUI();
            ui.setVO((QuoteBoilerplateVO)vo);
            return ui;
        }
        return null;
    }

    protected ClientUI getEditUI(Object object) {
        QuoteBoilerplateUpdateUI ui = new QuoteBoilerplateUpdateUI(true);
        ui.setVO((QuoteBoilerplateVO) object);
        return ui;
    }

    public static void showQuoteBoilerPlate(QuoteBoilerplateVO vo) {
        if (vo != null && (vo instanceof QuoteBoilerplateVO)) {
            QuoteBoilerPlateUI ui = new QuoteBoilerPlateUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * Reloads the boilerplate from the server by id before opening the edit tab. A server error is
     * printed and shown over parent, and no tab opens.
     */
    public static void showUpdateUI(Component parent, String BoilerplateID) {
        try {
            QuoteBoilerplateVO vo = SalesServerActionManager.getInstance().
                                getQuoteBPByPk(BoilerplateID);
            QuoteBoilerplateUpdateUI ui = new QuoteBoilerplateUpdateUI(true);
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException se) {
             se.printStackTrace();
             CommonUI.showException(parent, se);
        }
    }

    /**
     * Same lookup as showUpdateUI, but it opens the detail view instead of the edit view.
     */
    public static void ShowBPUI(Component parent,String id) {
        try {
            QuoteBoilerplateVO vo = SalesServerActionManager.getInstance().
                                getQuoteBPByPk(id);
            QuoteBoilerPlateUI ui = new QuoteBoilerPlateUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException ex) {
             ex.printStackTrace();
             CommonUI.showException(parent, ex);
        }
    }

    /**
     * Null means not loaded yet; it is shared by every caller of the static methods.
     */
    private static HashMap<String,QuoteBoilerplateVO> BPCach = null;
    /**
     * Returns the cached map if one exists. Otherwise it fetches every boilerplate (first index 0,
     * length Integer.MAX_VALUE) and keys them by id, so a repeated id keeps the last one. An empty
     * result or a server error returns null and leaves the cache unset, so the next call asks the
     * server again.
     */
    public static HashMap getAllBP() {
        try {
            if(BPCach!=null)
                return BPCach;

            Collection result = SalesServerActionManager.getInstance().
                                        findAllQuoteBP(0,Integer.MAX_VALUE);
            if (result != null && result.size() > 0) {
                BPCach = new HashMap<String,QuoteBoilerplateVO>();
                Iterator it = result.iterator();
                while(it.hasNext()){
                    QuoteBoilerplateVO vo = (QuoteBoilerplateVO)it.next();
                    BPCach.put(vo.getBoilerplateId(), vo);
                }
            return BPCach;
            }

        }
        catch (ServerActionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void clearCache() {
        BPCach = null;
    }

    /**
     * Always asks the server rather than the map. A missing record or a server error gives "".
     */
    public static String getBPFromID(String id) {
        try {
            QuoteBoilerplateVO vo = SalesServerActionManager.getInstance().
                                        getQuoteBPByPk(id);
            if (vo == null)
                return "";
            return vo.getQtBoilerplate();
        }
        catch (ServerActionException ex) {
            ex.printStackTrace();
         return "";
        }
    }

    protected boolean isDeletable() {
        return true;
    }

    /**
     * Clearing after the delete means the next getAllBP reloads without the removed entry.
     */
    protected void deleteVO(Object vo) throws ServerActionException {
        SalesServerActionManager.getInstance().
                                        deleteQuoteBP(((QuoteBoilerplateVO)vo).getBoilerplateId());
        clearCache();
    }
}
