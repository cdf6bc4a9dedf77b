/*
 * Handles the actions on expense statements: viewing, adding and editing them. List rows arrive as
 * ExpenseListResult objects, and their statement number is used to fetch a full ExpenseVO from the
 * accounting server. Adding first asks the server to create a statement, then opens the same
 * update wizard that editing uses, so both paths end in createUpdateUI. Errors are printed. In the
 * static helpers, server errors are also shown to the user. Each method that returns a UI gives
 * null when it fails.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseListResult;
import bb.common.ExpenseVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class ExpenseActionManager extends AbstractActionManager {
	@Override
	protected ClientUI getEditUI(Object vo) {
		// The row is cast to ExpenseListResult. A row of another type throws ClassCastException,
		// which the broad catch turns into a null result like any other failure.
		ExpenseListResult result;
		try {
			result = (ExpenseListResult) vo;

			return createUpdateUI(getListUI(), result.getExpenseStatement());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public ExpenseActionManager(ExpenseListUI listUI) {
		super(listUI);
	}

	@Override
	protected ClientUI getDetailUI(Object vo) {
		try {
			// Fetches a fresh copy by statement number instead of using the list row, so the
			// detail view shows the server's data. Only ServerActionException is caught here.
			ExpenseVO expenseVo = AccountingServerActionManager.getInstance().getExpenseByPk(((ExpenseListResult) vo).getExpenseStatement());
			ExpenseUI ui = new ExpenseUI();
			ui.setVO(expenseVo);
			return ui;
		}

		catch (ServerActionException e) {

			e.printStackTrace();
			return null;
		}

	}

	@Override
	protected ClientUI getAddUI() {
		return createAddUI(getListUI());
	}

	/**
	 * The Add of the expense list and of an expense statement's window.
	 */
	public static ClientUI createAddUI(Component parent) {
		// show add dialog
		try {

			// Only employees may add. Anyone else gets a message, no UI is returned and the server
			// is not called.
			if (!ClientUtil.isEmployee()) {
				CommonUI.showMessage(parent, AccountingUtil.getString("ExpenseActionManager.OnlyEmployeecanaddWorkSheet"));
				return null;
			}
			// The server creates the new statement first, and the number it returns is used to
			// open the edit wizard.
			ExpenseVO expenseVo = AccountingServerActionManager.getInstance().addExpense();
			return createUpdateUI(parent, expenseVo.getExpenseStatement());

		} catch (Exception se) {
			se.printStackTrace();
			// Every exception is printed, but only a ServerActionException is also shown to the
			// user.
			if (se instanceof ServerActionException) {
				CommonUI.showException(parent, (ServerActionException) se);
			}
			return null;

		}
	}

	/**
	 * 
	 * @param parent
	 *            Component
	 */
	public static void showExpenseUI(Component parent, String ExpenseStatementNumber) {
		try {
			ExpenseVO vo = AccountingServerActionManager.getInstance().getExpenseByPk(ExpenseStatementNumber);
			ExpenseUI ui = new ExpenseUI();
			ui.setVO(vo);

			// Opens the statement in a main-window tab. A server error is shown relative to parent
			// instead.
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {

			e.printStackTrace();
			CommonUI.showException(parent, e);
		}

	}

	/**
	 * 
	 * @param parent
	 *            Component
	 */
	public static ClientUI createUpdateUI(Component parent, String ExpenseStatementNumber) {
		try {

			ExpenseVO vo = AccountingServerActionManager.getInstance().getExpenseByPk(ExpenseStatementNumber);

			// The status check ignores case. A closed statement cannot be edited: the user gets a
			// message naming the statement number, and no wizard is built.
			if (vo.getStatus().equalsIgnoreCase("Closed")) {
				CommonUI.showMessage(parent, AccountingUtil.getString("ExpenseActionManager.ExpenseUpdateMessage", ExpenseStatementNumber));
				return null;
			}

			// Wizard steps in display order: general fields first, then items. Both panes get the
			// same ExpenseVO instance.
			Vector<Object> steps = new Vector<Object>();

			steps.add(new UWExpenseGeneralPane(vo));
			steps.add(new UWExpenseItemPane(vo));

			// On finish, the expense is sent to the server with updateExpense. The detail view
			// opens the expense in a new tab and also returns it.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws Exception {
					return AccountingServerActionManager.getInstance().updateExpense((ExpenseVO) vo);
				}

				@Override
				public ClientUI getDetailUI() throws Exception {
					ExpenseUI ui = new ExpenseUI();
					ui.setVO((ExpenseVO) vo);
					AbstractMainUI.getInstance().showTab(ui);
					return ui;
				}

			};

			return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("ExpenseActionManager.Wizard", ExpenseStatementNumber), steps, finishAction);

		} catch (ServerActionException se) {
			se.printStackTrace();
			CommonUI.showException(parent, se);
			return null;

		}
	}

}
