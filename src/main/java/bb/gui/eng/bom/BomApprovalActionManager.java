package bb.gui.eng.bom;

import bb.common.BomApprovalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

/**
 * List actions for BOM approval records, each keyed by employee ID.
 */
public class BomApprovalActionManager extends AbstractActionManager {

	public BomApprovalActionManager(BomApprovalListUI ui) {
		super(ui);
	}

	/**
	 * The list row may be partial, so the full record is fetched again by employee ID.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		BomApprovalVO approval = EngServerActionManager.getInstance().getBomApprovalByEmployeeId(
				((BomApprovalVO) vo).getEmployeeId());
		BomApprovalUI ui = new BomApprovalUI();
		ui.setVO(approval);
		return ui;
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new BomApprovalAddPane(), EngineeringUtil.getString("BomApprovalActionManager.AddNewBomApproval"));
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		BomApprovalVO approval = EngServerActionManager.getInstance().getBomApprovalByEmployeeId(
				((BomApprovalVO) vo).getEmployeeId());
		return new BomApprovalEditUI((BomApprovalListUI) getListUI(), approval);
	}
}
