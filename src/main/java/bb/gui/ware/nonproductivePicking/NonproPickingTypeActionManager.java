/*
 * Connects the type list screen to the warehouse server for type records keyed by getIi. It
 * supplies the add dialog, a detail window, a one-step update wizard and deletion. Both the detail
 * path and the update path fetch the record again by key before use. The finish action returns
 * whatever the update call itself returns. For the detail view it fetches the saved type once more
 * and shows it as a tab in the main window.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

import pos.setting.UWNonproPickingTypePane;

public class NonproPickingTypeActionManager extends AbstractActionManager{

	public NonproPickingTypeActionManager(NonproPickingTypeListUI listUI) {
		super(listUI);
	}

	@Override
	protected ClientUI getAddUI() {
		ClientUI addUI = AddUI.createAddDialog(new NonproPickingTypeAddPane(),
				WareHouseUtil.getString("NonproPickingTypeActionManager.2AddNonproPickingType"));
		return addUI;
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		NonproductivePickingTypeVO typeVO = (NonproductivePickingTypeVO) vo;
		// The row is swapped for a fresh copy fetched from the server by its key. A server failure
		// propagates as ServerActionException.
		typeVO = WarehouseServerActionManager.getInstance().findNonproductivePickingTypeByKey(typeVO.getIi());
		NonproPickingTypeUI detailUI = new NonproPickingTypeUI();
		detailUI.setVO(typeVO);
		return detailUI;
	}
	
	/**
	 * This method is static so the add pane and the detail window can open the wizard too. It
	 * returns null, after showing the error, if the fetch or any setup step throws.
	 */
	public static ClientUI createUpdateUI(Component c, NonproductivePickingTypeVO vo) {
		try {
			NonproductivePickingTypeVO typeVO = WarehouseServerActionManager.getInstance()
					.findNonproductivePickingTypeByKey(vo.getIi());

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The single step is given the fresh copy fetched above, not the object the caller
			// passed in.
			steps.add(new UWNonproPickingTypePane(typeVO));

			UpdateFinishAction finishAction = new AbstractFinishAction(typeVO, c) {
				@Override
				protected ClientUI getDetailUI() throws Exception {
					// The type is read again by the key of this.vo, so the detail tab shows the
					// state on the server after the update. The tab is opened here in the main
					// window as well as returned.
					NonproPickingTypeUI detailUI = new NonproPickingTypeUI();
					NonproductivePickingTypeVO typeVO = WarehouseServerActionManager.getInstance()
							.findNonproductivePickingTypeByKey(((NonproductivePickingTypeVO) this.vo).getIi());
					detailUI.setVO(typeVO);
					AbstractMainUI.getInstance().showTab(detailUI);
					return detailUI;
				}

				@Override
				protected Object submitToServer() throws Exception {
					// The result of the update call is handed back unchanged as the submit result.
					return WarehouseServerActionManager.getInstance()
							.updateNonproductivePickingType((NonproductivePickingTypeVO) this.vo);
				}

			};

			ClientUI ui = UpdateUIFactory.createUpdateUI(
					WareHouseUtil.getString("NonproPickingTypeActionManager.UpdateNonproPickingType"), steps, finishAction);
			return ui;
		} catch (Exception e) {
			ClientUtil.showException(e);
			return null;
		}
	}

	@Override
	protected boolean isAddable() {
		return true;
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	@Override
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		// The list UI is the parent component of the wizard.
		return createUpdateUI(getListUI(), (NonproductivePickingTypeVO) vo);
	}

	@Override
	protected void deleteVO(Object vo) throws ServerActionException {
		WarehouseServerActionManager.getInstance().deleteNonproductivePickingType((NonproductivePickingTypeVO) vo);
	}

}
