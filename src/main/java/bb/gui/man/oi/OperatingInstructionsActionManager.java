/*
 * Opens operating instruction screens from an instruction number: the detail view, the add dialog,
 * and a one-step wizard for each workflow action, such as update, approve, the inspection steps
 * and close. Every number-based factory first reads the instruction through
 * ManServerActionManager. When the read throws or finds nothing, it tells the user and returns
 * null. The workflow factories differ only in the OperatingInstructionAction they pass to
 * createActionUI, which supplies the wizard title and changes the instruction on finish. The
 * list's detail and edit requests go through these same static factories.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * Action manager for the operating instruction list, and the wizards of each workflow step, all
 * looked up by instruction number.
 */
public class OperatingInstructionsActionManager extends AbstractActionManager {

	/**
	 * The list screen goes to the base class, and getListUI later returns it as the parent of the
	 * detail and edit screens.
	 */
	public OperatingInstructionsActionManager(OperatingInstructionsListUI listUI) {
		super(listUI);
	}

	protected ClientUI getAddUI() {
		return createAddUI();
	}

	/**
	 * The list row must be an OperatingInstructionsVO. Only its number is used, so the instruction
	 * is read again from the server rather than shown from the row.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		return createDetailUI(getListUI(), ((OperatingInstructionsVO) vo).getOperatingInstructionsNumber());
	}

	/**
	 * Editing is the Update workflow wizard, so it shares the reading and saving path of the other
	 * actions.
	 */
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((OperatingInstructionsVO) vo).getOperatingInstructionsNumber());
	}

	public static ClientUI createAddUI() {
		return AddUI.createAddDialog(new OperatingInstructionsAddPane(),
				ManufacturingUtil.getString("OperatingInstructionsActionManager.AddOperatingInstructions"));
	}

	/**
	 * Returns null and shows a message when no instruction has this number.
	 */
	public static ClientUI createDetailUI(Component parent, String oiNumber) {
		// A server error is shown to the user against parent and becomes a null result, so callers
		// need only test for null.
		try {
			OperatingInstructionsVO vo = ManServerActionManager.getInstance()
					.getOperatingInstructions(oiNumber);
			if (vo == null) {
				// The message is filled with the number that was asked for.
				CommonUI.showMessage(parent, ManufacturingUtil.getString(
						"InspectionReportAddPane.OperatingInstructionDoesNotExist", oiNumber));
				return null;
			}
			OperatingInstructionsUI ui = new OperatingInstructionsUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}

	public static ClientUI createUpdateUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.Update());
	}

	public static ClientUI createApproveUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.Approve());
	}

	public static ClientUI finishOperatingInspectionUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.FinishOperatingInspection());
	}

	public static ClientUI cancelFinishInspectionUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.CancelFinishInspection());
	}

	public static ClientUI createRequestInspectionUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.RequestInspection());
	}

	public static ClientUI finishRequestInspectionUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.FinishInspection());
	}

	public static ClientUI createCloseUI(Component parent, String oiNumber) {
		return createActionUI(parent, oiNumber, new OperatingInstructionAction.Close());
	}

	/**
	 * A one-step wizard over the instruction; finishing it moves the instruction to the action's
	 * status, saves it and re-reads it. Null when it cannot be read.
	 */
	private static ClientUI createActionUI(Component parent, final String oiNumber, final OperatingInstructionAction action) {
		try {
			OperatingInstructionsVO vo = ManServerActionManager.getInstance()
					.getOperatingInstructions(oiNumber);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			// The wizard has a single step: the pane that shows the instruction together with the
			// chosen action.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWOperatingInstructionsPane(vo, action));
			// Runs when the user finishes the wizard. oiNumber and action are declared final so
			// this anonymous class can use them.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws Exception {
					// The action changes the instruction before the update is sent. The re-read
					// copy, not the edited one, is returned, so the result reflects what the
					// server stored.
					OperatingInstructionsVO edited = (OperatingInstructionsVO) this.vo;
					action.apply(edited);
					ManServerActionManager.getInstance().updateOperatingInstructions(edited);
					return ManServerActionManager.getInstance().getOperatingInstructions(oiNumber);
				}

				public ClientUI getDetailUI() throws Exception {
					return new OperatingInstructionsUI();
				}
			};
			// The action supplies the title key, which is filled with the instruction number.
			return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString(action.getTitleKey(), oiNumber), steps,
					finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
