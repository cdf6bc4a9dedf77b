/*
 * Connects the approval list screen to the warehouse server for records keyed by employee id. It
 * supplies the add dialog, a detail window, an update wizard and deletion. Both the detail path
 * and the update path fetch the record again by employee id before showing it, so the row handed
 * in only needs a usable employee id. createUpdateUI is static so the add pane and the detail
 * window can open the same one-step wizard. The wizard's finish action saves the edit and then
 * returns a freshly fetched copy.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingApprovalVO;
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

public class NonproPickingApprovalActionManager extends AbstractActionManager{

	public NonproPickingApprovalActionManager(NonproPickingApprovalListUI listUI) {
		super(listUI);
	}

	@Override
	protected ClientUI getAddUI() {
		ClientUI addUI = AddUI.createAddDialog(new NonproPickingApprovalAddPane(),
				NonproPickingApprovalAddPane.getTitle());
		return addUI;
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		NonproductivePickingApprovalVO approvalVO = (NonproductivePickingApprovalVO) vo;
		// The list row is replaced by a fresh server copy looked up by employee id. If that lookup
		// throws, ServerActionException propagates to the caller and no window is built.
		approvalVO = WarehouseServerActionManager.getInstance().getNonproductivePickingApprovalByPk(approvalVO.getEmployeeId());
		NonproPickingApprovalDetailUI detailUI = new NonproPickingApprovalDetailUI();
		detailUI.setVO(approvalVO);
		return detailUI;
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
	protected void deleteVO(Object vo) throws ServerActionException {
		NonproductivePickingApprovalVO approvalVO = (NonproductivePickingApprovalVO) vo;
		WarehouseServerActionManager.getInstance().deleteNonproductivePickingApproval(approvalVO);
	}

	/**
	 * Any exception here, including one from the first fetch, is shown to the user and turns into
	 * a null result, so whoever shows the returned UI must allow for null.
	 */
	public static ClientUI createUpdateUI(Component c, NonproductivePickingApprovalVO vo) {
		try {
			NonproductivePickingApprovalVO approvalVO = WarehouseServerActionManager.getInstance()
					.getNonproductivePickingApprovalByPk(vo.getEmployeeId());

			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWNonproPickingApprovalPane(approvalVO));

			// Inside the finish action, this.vo is the record passed to the AbstractFinishAction
			// constructor here, so the fresh copy fetched above is what gets submitted.
			UpdateFinishAction finishAction = new AbstractFinishAction(approvalVO, c) {
				@Override
				public ClientUI getDetailUI() throws Exception {
					return new NonproPickingApprovalDetailUI();
				}

				@Override
				public Object submitToServer() throws Exception {
					// The record is saved first and then read back by employee id, so the returned
					// object is what the server now holds rather than the client's copy.
					WarehouseServerActionManager.getInstance().updateNonproductivePickingAprroval(
							(NonproductivePickingApprovalVO) this.vo);
					return WarehouseServerActionManager.getInstance()
							.getNonproductivePickingApprovalByPk(
									((NonproductivePickingApprovalVO) this.vo).getEmployeeId());
				}
			};
			return UpdateUIFactory
					.createUpdateUI(WareHouseUtil
							.getString("NonproPickingApproval.2UpdateNonproPickingApproval"),
							steps, finishAction);
		} catch (Exception e) {
			ClientUtil.showException(e);
			return null;
		}
	}

	@Override
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		// The row is cast to the approval VO, and the list UI becomes the parent component of the
		// wizard.
		return createUpdateUI(getListUI(), (NonproductivePickingApprovalVO) vo);
	}
}
