/*
 * Action handler behind the work center list. It builds the add dialog, the detail tab, a one-step
 * update wizard and the delete call, and offers static helpers that other screens use. The detail,
 * group detail and update views each reload the work center from the server by id before showing
 * it. On an exception they show the error and return null instead of a view. The existence checks
 * and showWorkCenter let other screens validate a typed number or open its tab.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTextField;

public class WorkCenterActionManager extends AbstractActionManager {
	public WorkCenterActionManager(WorkCenterListUI WorkCenterListUI) {
		super(WorkCenterListUI);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new WorkCenterAddPane(), ManufacturingUtil
				.getString("WorkCenterActionManager.AddNewWorkCenter"));
	}

	/**
	 * The passed VO supplies only the id; the full record is fetched again before the view is
	 * filled.
	 */
	protected ClientUI getDetailUI(Object o) {
		WorkCenterVO old = (WorkCenterVO) o;
		try {
			WorkCenterVO vo = ManServerActionManager.getInstance()
					.getWorkCenterById(old.getWorkCenterId());
			WorkCenterUI ui = new WorkCenterUI();
			ui.setVO(vo);
			return ui;
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	/**
	 * get Group Detail UI.
	 */
	protected ClientUI getGroupDetailUI(Object o) {
		// Like getDetailUI, but looks up the row's group id, so it opens the group that the
		// selected work center belongs to.
		WorkCenterVO old = (WorkCenterVO) o;
		try {
			WorkCenterVO vo = ManServerActionManager.getInstance()
					.getWorkCenterById(old.getWorkCenterGroupId());
			WorkCenterUI ui = new WorkCenterUI();
			ui.setVO(vo);
			return ui;
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	protected ClientUI getEditUI(Object vo) {
		return createUpdateUI(getListUI(), ((WorkCenterVO) vo)
				.getWorkCenterId());
	}

	/**
	 * Builds a one-step wizard around WorkCenterEditUI; the add and copy panes also open it for
	 * the work center they just created. On finish, the edited VO is sent to updateWorkCenter and
	 * then read back by its id, and a fresh WorkCenterUI is offered as the detail view. If the
	 * initial lookup or setup throws, the error is shown and null is returned.
	 */
	public static ClientUI createUpdateUI(Component parent, String wcNumber) {
		try {
			WorkCenterVO vo = ManServerActionManager.getInstance()
					.getWorkCenterById(wcNumber);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();

			WorkCenterEditUI pane1 = new WorkCenterEditUI();
			pane1.setVO(vo);

			steps.add(pane1);

			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				public Object submitToServer() throws ServerActionException {
					ManServerActionManager.getInstance().updateWorkCenter(
							(WorkCenterVO) this.vo);
					return ManServerActionManager.getInstance()
							.getWorkCenterById(
									((WorkCenterVO) this.vo).getWorkCenterId());
				}

				public ClientUI getDetailUI() {
					return new WorkCenterUI();
				}
			};
			return UpdateUIFactory.createUpdateUI(ManufacturingUtil
					.getString("WorkCenterActionManager.Updateworkcenter"),
					steps, finishAction);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	protected void deleteVO(Object o) throws ServerActionException {
		ManServerActionManager.getInstance().deleteWorkCenter(
				(WorkCenterVO) o);
	}

	protected boolean isDeletable() {
		return true;
	}

	/**
	 * check if work center exists.
	 */
	public static boolean isWorkCenterExist(Component parent,
			JTextField value, Boolean showMessage) {
		// The text is trimmed before the check. When the number is not found, the field is
		// scrolled into view and focused so the user can correct it.
		boolean existent = false;
		String workCenter = value.getText().trim();
		existent = isWorkCenterExist(parent, workCenter, showMessage);
		if (!existent) {
			WindowUtil.setComponentVisableInScrollPane(value);
			value.requestFocus();
		}

		return existent;
	}

	/**
	 * check if work center exists.
	 */
	public static boolean isWorkCenterExist(Component parent,
			String workCenter, Boolean showMessage) {
		// Returns false both when the server reports no such work center and when the check itself
		// fails. The not-found message appears only if showMessage is true, while a failure is
		// always shown.
		boolean existent = false;
		try {
			existent = ManServerActionManager.getInstance()
					.isWorkCenterExist(workCenter);
			if ((existent == false) && (showMessage == true)) {
				CommonUI
						.showMessage(
								parent,
								ManufacturingUtil
										.getString(
												"WorkCenterActionManager.workcenterdoesnotexist",
												workCenter));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
		return existent;
	}

	/**
	 * Show Work Center Information given the work center Id.
	 */
	public static void showWorkCenter(Component parent, String wcNumber) {
		try {
			WorkCenterVO vo = ManServerActionManager.getInstance()
					.getWorkCenterById(wcNumber);
			// A null lookup shows the no-data notice instead of opening an empty tab.
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				WorkCenterUI ui = new WorkCenterUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Get the ActionListener which is responsible for showing the detail
	 * information of the selected work center's group in a tab.
	 * 
	 * @param listUI -
	 *            The List UI
	 * @return The ActionListener wrapped the detail action
	 */
	public ActionListener getGroupDetailAction(final AbstractListUI listUI) {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Acts only when exactly one row is selected; zero or several selected rows do
				// nothing.
				if (listUI.getTable().getSelectedRowCount() == 1) {
					Object vo;
					// TWaver-backed tables give the VO as the user object of the last selected
					// element. Plain tables keep it in the last column of the selected row.
					if (listUI.getTable() instanceof HyperElementTable) {
						vo = ((HyperElementTable) listUI.getTable())
								.getDataBox().getSelectionModel()
								.lastElement().getUserObject();
					} else if (listUI.getTable() instanceof HyperTTreeTable) {
						vo = ((HyperTTreeTable) listUI.getTable()).getDataBox()
								.getSelectionModel().lastElement()
								.getUserObject();
					} else {
						Vector currentRow = (Vector) listUI.getTable()
								.getTableModel().getSelectedRows().get(0);
						vo = currentRow.get(currentRow.size() - 1);
					}
					// queryFromServer builds the group detail view. actionPerformed treats its
					// argument as that view, registers the list for refresh and shows the view as
					// a tab.
					new AbstractDetailThread(listUI) {
						public void actionPerformed(Object vo) throws Exception {
							ClientUI detailUI = (ClientUI) vo;
							ClientUtil.installRefreshFlag(detailUI, listUI);
							AbstractMainUI.getInstance().showTab(detailUI);
						}

						public Object queryFromServer()
								throws ServerActionException {
							return getGroupDetailUI(vo);
						}
					}.execute();
				}
			}
		};
	}
}
