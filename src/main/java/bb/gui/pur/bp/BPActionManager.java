/*
 * Supplies the boilerplate list with its add dialog, read-only detail tab and editable update tab,
 * and deletes records through the purchasing server. Static helpers open a boilerplate by id in a
 * tab or return its text. A static map of every boilerplate keyed by id is filled lazily by
 * getAllBP and dropped by clearCache, which runs after a delete here and after adds and updates in
 * the other panes. The static block registers that method by name with CacheManager so it can be
 * cleared from outside.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class BPActionManager extends AbstractActionManager {
	static {
	      // The method is passed as a string, so the name must match clearCache exactly.
	      CacheManager.registerCache(BPActionManager.class, "clearCache");
	}

	public BPActionManager(BPListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {		  
		  return AddUI.createAddDialog(new PBAddPane(), PurchasingUtil.getString("BPDetailUI.AddBoilerplate"));
	}

	protected ClientUI getDetailUI(Object vo) {
		// Built with false, so the fields cannot be edited.
		BPDetailUI ui = new BPDetailUI(false);
		ui.setVO((PurchaseOrderBoilerplateVO)vo);
		return ui;
	}

	protected ClientUI getEditUI(Object vo) {
		// Built with true, so the fields can be edited.
		BPUpdate ui = new BPUpdate(true);
		ui.setVO( (PurchaseOrderBoilerplateVO) vo);
		return ui;
	}

	/**
	 * Null means not loaded; one map is shared by every instance and by both server sources.
	 */
	protected static HashMap<String,PurchaseOrderBoilerplateVO> cache=null;

	public static void showBpUI(Component parent, String id) {
		PurchaseOrderBoilerplateVO vo = null;
		try {
			vo = PurchasingServerActionManager.getInstance().getPurchaseOrderBPByPk(id);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return;
			}

			BPDetailUI ui = new BPDetailUI(false);
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		}
		catch(ServerActionException ex) {
			ex.printStackTrace();
			CommonUI.showException(parent, ex);
		}
	}

	/**
	 * Once filled, the cached map is returned whatever isPO is. A null or empty result leaves
	 * cache null, so the next call queries the server again.
	 */
	public static HashMap getAllBP(boolean isPO){
		  try {
		        if (cache != null) {
		          return cache;
		        }
		        Collection result=null;
		        if(isPO)
		        	result = PurchasingServerActionManager.getInstance()
		                .findAllPurchaseOrderBP(0, Integer.MAX_VALUE);
		        else
		        	result = ManServerActionManager.getInstance()
		                .findAllPurchaseOrderBP(0, Integer.MAX_VALUE);

		        if (result == null || result.size() <= 0) {
		          return null;
		        }
		        cache = new HashMap();
		        for (Iterator it = result.iterator(); it.hasNext(); ) {
		        	PurchaseOrderBoilerplateVO vo = (PurchaseOrderBoilerplateVO) it.next();
		            cache.put(vo.getBoilerplateId(), vo);
		        }
		        return cache;
		      }
		      catch (ServerActionException e) {
		    	  ClientUtil.showException(e);
		        return null;
		      }
		  }



   public static void clearCache() {
	    cache = null;
	  }

   protected boolean isDeletable() {
	   return true;
   }

   protected void deleteVO(Object vo) throws ServerActionException {
		String bpID = ((PurchaseOrderBoilerplateVO) vo).getBoilerplateId();
		PurchasingServerActionManager.getInstance().deletePurchaseOrderBP(bpID);
		// Clearing only after the delete succeeds makes the next getAllBP reload without the
		// removed entry; if the delete throws, the cache stays as it was.
		clearCache();
	}

   public static String getBPFromID(String id){
		try{
		PurchaseOrderBoilerplateVO vo=PurchasingServerActionManager.getInstance().getPurchaseOrderBPByPk(id);
		// An empty string is returned both for a missing record and after a server error.
		if(vo==null)
			return "";
		else
			return vo.getPoBoilerplate();
			}
		catch(ServerActionException ex){
			ClientUtil.showException(ex); return "";
		}
	}

}
