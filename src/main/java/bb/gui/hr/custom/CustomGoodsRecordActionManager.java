/*
 * Opens add, detail and update windows for goods records, both for a bound list screen through the
 * AbstractActionManager hooks and from anywhere through static helpers. Each detail or update path
 * first reloads the record from the HR server by its numeric ii key. The update window is a
 * one-step wizard whose finish action saves the record and then reads it back, so the result is
 * the server's copy rather than the local object.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CustomGoodsRecordActionManager extends AbstractActionManager {
	public CustomGoodsRecordActionManager(AbstractListUI listUI) {
		super(listUI);
	}
	
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new CustomGoodsRecordAddPane(),
				CustomGoodsRecordAddPane.getTitle());
	}

	protected ClientUI getDetailUI(Object pk) throws ServerActionException {
		// The list passes the selected row object as the key, so it is cast back to read its ii.
		CustomGoodsRecordVO vo = (CustomGoodsRecordVO) pk;
		CustomGoodsRecordVO detail = HRServerActionManager.getInstance()
				.getCustomGoodsRecordByPk(vo.getIi());
		CustomGoodsRecordDetailUI ui = new CustomGoodsRecordDetailUI();
		ui.setVO(detail);
		return ui;
	}
	
	
	/**
	 * Static so other windows can open a record without a list; a server failure is shown against
	 * the given component instead of being thrown.
	 */
	public static void showDetailUI(Component component, long ii) {
		try {
			CustomGoodsRecordVO detail = HRServerActionManager.getInstance()
					.getCustomGoodsRecordByPk(ii);
			CustomGoodsRecordDetailUI ui = new CustomGoodsRecordDetailUI();
			ui.setVO(detail);
			ui.setVisible();
		} catch (ServerActionException e) {
			ClientUtil.showException(component, e);
		}
	}

	protected ClientUI getEditUI(Object pk) throws ServerActionException {
		// Delegates to the static builder with the list as parent; a null return means loading
		// failed and the error was already shown.
		return createUpdateUI(getListUI(), ((CustomGoodsRecordVO)pk).getIi());
	}

	public static ClientUI createUpdateUI(Component parent, long ii) {
		try {
			CustomGoodsRecordVO vo = HRServerActionManager.getInstance()
					.getCustomGoodsRecordByPk(ii);
			
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The step and the finish action both receive the same loaded vo.
			steps.addElement(new UWCustomGoodsRecordPane(vo));
			
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public ClientUI getDetailUI() throws Exception {
					return new CustomGoodsRecordDetailUI();
				}

				// Saves first, then re-fetches by ii, so the caller gets the stored state.
				public Object submitToServer() throws Exception {
					HRServerActionManager.getInstance().updateCustomGoodsRecord(
							(CustomGoodsRecordVO) vo);
					return HRServerActionManager.getInstance()
							.getCustomGoodsRecordByPk(((CustomGoodsRecordVO) vo).getIi());
				}
			};

			return UpdateUIFactory.createUpdateUI(HumanResourceUtil.getString("CustomGoodsRecord.2UpdateCustomGoodsRecord"), steps,
					finishAction);
		} catch (Exception e) {
			// Any failure, including the initial load, is reported here, and the method then
			// returns null.
			ClientUtil.showException(e);
		}
		return null;
	}
}
