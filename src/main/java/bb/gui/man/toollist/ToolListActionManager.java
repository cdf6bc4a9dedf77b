/*
 * Handles the actions on the tool list screens: adding, deleting, detail and edit for rows holding
 * ToolListWithToolInfoResult, plus static helpers that open a tool list view or a two-step update
 * wizard. Server access goes through the ManServerActionManager singleton. Most methods here catch
 * ServerActionException, show it, and return null or false. deleteVO instead lets the exception
 * propagate.
 */
package bb.gui.man.toollist;

import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolListVO;
import bb.common.ToolListWithToolInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTable;

public class ToolListActionManager extends AbstractActionManager {
	private ActionListener partAction = null;
	/**
	 * Revision and drawing actions are delegated to a ToolActionManager built on the same list UI.
	 */
	private ToolActionManager toolAction = null;

	public ToolListActionManager(ToolListListUI ui) {
		super(ui);
		toolAction = new ToolActionManager(ui);
		partAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JTable table = getListUI().getTable();
				// Acts only when exactly one row is selected; with no rows or several it does
				// nothing. The last cell of the selected row vector holds the row's result object.
				// Its bill number and type are reused as the part key for the tool view.
				if (table.getSelectedRowCount() == 1) {
					Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows()
							.get(0));
					Object o = currentRow.get(currentRow.size() - 1);
					ToolListWithToolInfoResult info = (ToolListWithToolInfoResult) o;
					PartPK partPK = new PartPK();
					partPK.setPartNumber(info.getBillPk().getBillNumber());
					partPK.setPartType(info.getBillPk().getBillType());
					ToolActionManager.showTool(getListUI(), partPK);
				}

			}
		};
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new ToolListAddPane(), ManufacturingUtil
				.getString("ToolListHomePage.2AddToolList"));
	}

	protected void deleteVO(Object o) throws ServerActionException {
		ManServerActionManager.getInstance().deleteToolList((ToolListVO) o);
	}

	/**
	 * Converts the row's bill key into a part key to load tool basic info. If the server call
	 * fails, it shows the error and returns null.
	 */
	protected ClientUI getDetailUI(Object o) {
		ToolListWithToolInfoResult info = (ToolListWithToolInfoResult) o;
		try {
			ToolBasicInfo vo = ManServerActionManager.getInstance().getToolBasicInfo(
					new PartPK(info.getBillPk().getBillNumber(), info.getBillPk().getBillType()));
			ToolListUI ui = new ToolListUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	protected ClientUI getEditUI(Object vo) {
		ToolListWithToolInfoResult info = (ToolListWithToolInfoResult) vo;
		// The edit wizard is keyed by the row's part number and type, wrapped as a bill key.
		return createUpdateUI(getListUI(), new BillPK(info.getPartPk().getPartNumber(), info.getPartPk().getPartType()));
	}

	public ActionListener getRevisionAction() {
		return toolAction.getRevisionAction();
	}

	public ActionListener getDrawingAction() {
		return toolAction.getDrawingAction();
	}

	public ActionListener getPartAction() {
		return partAction;
	}

	/**
	 * Returns false both when no list exists and when the server call fails.
	 */
	public static boolean isToolListExistent(BillPK pk) {
		try {
			return ManServerActionManager.getInstance().isToolListExistent(pk);
		} catch (ServerActionException se) {
			ClientUtil.showException(se);
			return false;
		}
	}

	public static ClientUI createToolList(Component parent, BillPK pk) {
		try {
			ToolBasicInfo info = ManServerActionManager.getInstance().getToolBasicInfo(
					new PartPK(pk.getBillNumber(), pk.getBillType()));
			ToolListUI ui = new ToolListUI();
			ui.setVO(info);
			return ui;
		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
			return null;
		}
	}

	public static ClientUI createUpdateUI(Component parent, BillPK pk) {
		// The wizard shows its steps in the order they are added: first the general pane with the
		// tool info, then the item table for the tool list loaded with the same key.
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		try {

			ToolBasicInfo vo = ManServerActionManager.getInstance().getToolBasicInfo(
					new PartPK(pk.getBillNumber(), pk.getBillType()));

			steps.add(new UWToolListGeneralPane(vo));
			ToolListVO tlVo = ManServerActionManager.getInstance().getToolList(pk);
			steps.add(new UWToolListItemTablePane(tlVo));

			UpdateFinishAction finishAction = new AbstractFinishAction(
					tlVo, parent) {
				// Saves the list first. When it has no items, it opens the plain tool view and
				// returns null. Otherwise it reloads the tool info and returns it, unless that
				// info is missing or its bill is blank.
				public Object submitToServer() throws ServerActionException {
					ManServerActionManager.getInstance().updateToolList((ToolListVO) this.vo);
					if (((ToolListVO) this.vo).getItems() == null || ((ToolListVO) this.vo).getItems().size() == 0) {
						ToolActionManager.showTool(parent, new PartPK(((ToolListVO) this.vo).getPk().getBillNumber(),
								((ToolListVO) this.vo).getPk().getBillType()));
						return null;
					}
					ToolBasicInfo result = ManServerActionManager.getInstance().getToolBasicInfo(
							new PartPK(((ToolListVO) this.vo).getPk().getBillNumber(),
									((ToolListVO) this.vo).getPk().getBillType()));
					if (result == null || result.getBill().equalsIgnoreCase("")) {
						return null;
					}
					return result;
				}

				public ClientUI getDetailUI() {
					// Returns null for an empty item list, matching the null path in
					// submitToServer. Otherwise it returns a fresh ToolListUI.
					if (((ToolListVO) this.vo).getItems() == null || ((ToolListVO) this.vo).getItems().size() == 0) {
						return null;
					}
					return new ToolListUI();
				}
			};
			// The wizard title is a formatted message that includes the bill number.
			return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("ToolListActionManager.Wizard", pk
					.getBillNumber()), steps, finishAction);
		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
			return null;
		}
	}
}
