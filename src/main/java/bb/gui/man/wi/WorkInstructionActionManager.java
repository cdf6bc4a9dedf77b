/*
 * Handles list actions for work instructions coming from either a plain work instruction list or a
 * work order item list. Detail and edit each turn the selected row into a WorkInstructionPK, load
 * the instruction from the server and open a view or an update form, showing a message when none
 * is found. Only the plain list allows deletion. The static helpers let other screens open a
 * summary, a default instruction or a given instruction as a new tab.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.WoItemWorkInstructionListResult;
import bb.common.WorkInstructionListResult;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSummaryResult;
import bb.common.WorkInstructionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class WorkInstructionActionManager extends AbstractActionManager {

	public WorkInstructionActionManager(WorkInstructionListUI listUI) {
		super(listUI);
	}

	public WorkInstructionActionManager(WorkInstructionWoItemListUI listUI) {
		super(listUI);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new WorkInstructionAddPane(),
				ManufacturingUtil
						.getString("WorkInstructionActionManager.AddNewWorkInstruction"));
	}

	/**
	 * Rows from the plain list carry their own set id; work order item rows always map to set id
	 * "01".
	 */
	protected ClientUI getDetailUI(Object listItem) {
		WorkInstructionPK pk = new WorkInstructionPK();
		if (getListUI() instanceof WorkInstructionListUI) {
			WorkInstructionListResult info = (WorkInstructionListResult) listItem;
			pk.setPartFrom(info.getPartFrom());
			pk.setPartNumber(info.getPartNumber());
			pk.setPartType(info.getPartType());
			pk.setSetId(info.getSetId());
		} else if (getListUI() instanceof WorkInstructionWoItemListUI) {
			WoItemWorkInstructionListResult info = (WoItemWorkInstructionListResult) listItem;
			pk.setPartFrom(info.getPart().getPartFrom());
			pk.setPartNumber(info.getPart().getPartPk().getPartNumber());
			pk.setPartType(info.getPart().getPartPk().getPartType());
			pk.setSetId("01");
		}

		try {
			if (pk == null)
				return null;
			WorkInstructionVO vo = ManServerActionManager.getInstance()
					.getWorkInstructionByPk(pk);
			// A missing instruction shows a message naming the part number and yields no view.
			if (vo == null) {
				CommonUI
						.showMessage(
								getListUI(),
								ManufacturingUtil
										.getString(
												"WorkInstructionActionManager.thisparthasnowi",
												pk.getPartNumber()));
				return null;
			}
			WorkInstructionUI ui = new WorkInstructionUI();
			ui.setVO(vo);
			return ui;
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}

	}

	/**
	 * Builds the key the same way as getDetailUI but opens an update form; here only
	 * ServerActionException is caught.
	 */
	protected ClientUI getEditUI(Object vo) {
		WorkInstructionPK pk = new WorkInstructionPK();
		if (getListUI() instanceof WorkInstructionListUI) {
			WorkInstructionListResult info = (WorkInstructionListResult) vo;
			pk.setPartFrom(info.getPartFrom());
			pk.setPartNumber(info.getPartNumber());
			pk.setPartType(info.getPartType());
			pk.setSetId(info.getSetId());
		} else if (getListUI() instanceof WorkInstructionWoItemListUI) {
			WoItemWorkInstructionListResult info = (WoItemWorkInstructionListResult) vo;
			pk.setPartFrom(info.getPart().getPartFrom());
			pk.setPartNumber(info.getPart().getPartPk().getPartNumber());
			pk.setPartType(info.getPart().getPartPk().getPartType());
			pk.setSetId("01");
		}
		try {
			if (pk == null)
				return null;
			WorkInstructionVO ins = ManServerActionManager.getInstance()
					.getWorkInstructionByPk(pk);
			if (ins == null) {
				CommonUI
						.showMessage(
								getListUI(),
								ManufacturingUtil
										.getString(
												"WorkInstructionActionManager.thisparthasnowi",
												pk.getPartNumber()));
				return null;
			}
			UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI();
			ui.setUIData(ins);
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	/**
	 * Only rows of the plain list are deleted; other row types are ignored without error, which
	 * matches isDeletable.
	 */
	protected void deleteVO(Object listItem) throws ServerActionException {
		WorkInstructionPK pk = new WorkInstructionPK();
		if (listItem instanceof WorkInstructionListResult) {
			WorkInstructionListResult info = (WorkInstructionListResult) listItem;
			pk.setPartFrom(info.getPartFrom());
			pk.setPartNumber(info.getPartNumber());
			pk.setPartType(info.getPartType());
			pk.setSetId(info.getSetId());
			ManServerActionManager.getInstance().deleteWorkInstruction(pk);
		}
	}

	protected boolean isDeletable() {
		return (getListUI() instanceof WorkInstructionListUI);
	}

	/**
	 * 显示作业指导书的摘要
	 * 
	 * @param parent
	 * @param part
	 * @param setId
	 */
	public static void showWiSummaryUI(Component parent, BB2Part part,
			String setId) {
		// A null summary shows the no-data notice instead of an empty tab; server errors are both
		// printed and shown next to parent.
		try {
			WorkInstructionSummaryResult vo = ManServerActionManager
					.getInstance().getWorkInstructionSummaryResult(part, setId);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				WiSummaryUI ui = new WiSummaryUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
		}

	}

	/**
	 * 默认的作业指导书
	 * 
	 * @param parent
	 * @param partPk
	 * @param isTooling
	 */
	public static void showDefaultWorkInstruction(Component parent,
			PartPK partPk, boolean isTooling) {

		try {
			// isTooling chooses the part source: true looks the part up as "TOOL ROOM", false as
			// "INVENTORY".
			BB2Part part = new BB2Part(partPk, isTooling ? "TOOL ROOM"
					: "INVENTORY");

			WorkInstructionVO vo = ManServerActionManager.getInstance()
					.getDefaultWorkInstructionByPartPk(part);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				final WorkInstructionUI ui = new WorkInstructionUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
				// Registered after the tab is shown; whenever a componentShown event reaches the
				// view, its scroll viewport jumps back to the top-left corner.
				ui.addComponentListener(new ComponentAdapter() {
					public void componentShown(ComponentEvent e) {
						ui.scroll.getViewport().setViewPosition(
								new Point(0, 0));
					}
				});
			}
		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
		}
	}

	/**
	 * Loads by the full key and opens the instruction as a tab; any exception is shown without a
	 * parent component.
	 */
	public static void showWorkInstruction(Component parentComp,
			WorkInstructionPK pk) {
		try {
			WorkInstructionVO vo = ManServerActionManager.getInstance()
					.getWorkInstructionByPk(pk);
			if (vo == null) {
				CommonUI.showNoData(parentComp);
			} else {
				WorkInstructionUI ui = new WorkInstructionUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
}
