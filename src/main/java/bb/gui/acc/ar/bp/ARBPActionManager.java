/*
 * Manages the actions of the boilerplate list: opening the add dialog, the detail view and the
 * edit window for a selected row. Before a detail or edit window is built, the record is read
 * again from the accounting server by its id, and a missing record ends in a message with no
 * window. The static showArBpUI opens a detail tab for a given id and is shared with the add and
 * update screens. The static BPCache map is reset through ClearBPCache after a new boilerplate is
 * added.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.util.HashMap;

public class ARBPActionManager extends AbstractActionManager {
	@Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
		ARBPUpdateUI ui = null;
		if (vo instanceof ARBoilerplateVO) {
			// The row from the list may be stale, so the record is fetched again by its id before
			// editing. If the server returns null, a message is shown and no window is opened.
			ARBoilerplateVO vonew = AccountingServerActionManager.getInstance().getArBPByPk(((ARBoilerplateVO)vo).getBoilerplateId());
			if(vonew == null) {
				CommonUI.showMessage(this.getListUI(), AccountingUtil.getString("ARBPActionManager.ThisARBPisNoExist"));
				return null;
			}
			ui = new ARBPUpdateUI();
			ui.setVO(vonew);
		}
		return ui;
	}
	
	/**
	 * Static, so one map is shared by all instances; ClearBPCache sets it back to null.
	 */
	protected static HashMap BPCache = null;	
	
	public ARBPActionManager(ARBPListUI listUI) {
		super(listUI);
	}
	
	
	/**
	 * Called by AddARBPPane after a successful add.
	 */
	public static void ClearBPCache() {
		BPCache = null;
	}
	
	/**
	 * Reads the record by id and opens it as a tab in the main window. A null result shows a
	 * no-data message. Server errors are printed and shown against parent instead of being thrown,
	 * so callers such as the update window can go on to close themselves.
	 */
	public static void showArBpUI(Component parent, String boilerplateId) 
	{
		try {
			
			ARBoilerplateVO vo = AccountingServerActionManager.getInstance().getArBPByPk(boilerplateId);
			
			if(vo == null) {
				CommonUI.showNoData(parent);
			}
			else {
				ARBPDetailUI ui = new ARBPDetailUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} 
		catch (ServerActionException ex) {
			ex.printStackTrace();
			CommonUI.showException(parent, ex);
		}
	}

	/**
	 * Every call builds a new AddARBPPane, so the dialog always opens with empty fields.
	 */
	protected ClientUI getAddUI() {		
		return AddUI.createAddDialog(new AddARBPPane(), 
									 AccountingUtil.getString("ARBPDetailUI.2AddARBP"));
	}
	
	/**
	 * Works like getEditUI but opens a read-only ARBPDetailUI. A value that is not an
	 * ARBoilerplateVO gives null without any server call.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		ARBPDetailUI ui = null;
		if (vo instanceof ARBoilerplateVO) {
			
			ARBoilerplateVO vonew = AccountingServerActionManager.getInstance().getArBPByPk(((ARBoilerplateVO)vo).getBoilerplateId());
			if(vonew == null) {
				CommonUI.showMessage(this.getListUI(), AccountingUtil.getString("ARBPActionManager.ThisARBPisNoExist"));
				return null;
			}
			ui = new ARBPDetailUI();
			ui.setVO(vonew);
		}
		return ui;
	}

}
