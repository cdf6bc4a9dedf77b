/*
 * Drives list actions for incoterms and keeps one shared, lazily loaded copy of all incoterms.
 * getAllIncoterm fetches the whole set once, asking for indices 0 to Integer.MAX_VALUE, and reuses
 * it until clearCache drops it. Deletes here, and adds and updates in the sibling panes, clear the
 * cache so the next read refetches. The protected hooks build detail, add and edit windows on the
 * list's operation pane.
 */
package bb.gui.sales.incoterm;

import bb.common.IncotermVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;
import java.util.Collection;

public class IncotermActionManager extends AbstractActionManager{
	// lets the cache manager reset the cached incoterm list through clearCache()
	static {
		CacheManager.registerCache(IncotermActionManager.class, "clearCache");
	}
	/**
	 * Shared by all instances; null means not loaded or invalidated, and it stays null when a
	 * fetch throws.
	 */
	private static Collection incoterms = null;
	public IncotermActionManager(IncotermListUI ui) {
		super(ui);
	}
	
	public static void clearCache(){
		incoterms = null;
	}
	
	/**
	 * On a ServerActionException the trace is printed and the current value, null if nothing was
	 * cached, is returned.
	 */
	public static Collection getAllIncoterm(){
		if(incoterms == null) {
			try {
				incoterms = SalesServerActionManager.getInstance()
						.findAllIncoterms(0, Integer.MAX_VALUE);
			} catch (ServerActionException e) {
				e.printStackTrace();
			}
		}
		return incoterms;
	}

	protected boolean isDeletable() {
		return true;
	}

	protected ClientUI getDetailUI(Object vo) {
		IncotermVO v = (IncotermVO) vo;
		IncotermUI c = new IncotermUI(this.getListUI().getOperationPane());
		c.setVO(v);
		return c;
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new IncotermAddPane(this.getListUI().getOperationPane()), SalesUtil.getString("IncotermActionManager.AddNewIncoterm"));
	}

	protected ClientUI getEditUI(Object vo) {
		return new IncotermEditUI(this.getListUI().getOperationPane(),(IncotermVO) vo);
	}

	/**
	 * The cache is cleared only after the server delete returns; a thrown exception skips it.
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		 SalesServerActionManager.getInstance().deleteIncoterm((IncotermVO)o);
		 clearCache();
	}
	
	/**
	 * A null or empty ID returns silently, an unknown ID shows a no-data notice, and server errors
	 * are reported against parent.
	 */
	public static void showIncoterm(Component parent, String id){
		if (id == null || id.equals(""))
			return;
		try {
			IncotermVO vo = SalesServerActionManager.getInstance().getIncotermById(id);
			if (vo == null){
				CommonUI.showNoData(parent);
			}else {	    	   
				IncotermUI ui = new IncotermUI(null);
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}     
	}
}
