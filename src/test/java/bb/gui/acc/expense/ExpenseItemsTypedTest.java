package bb.gui.acc.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ExpenseAccountVO;
import bb.common.ExpenseItemVO;
import bb.common.ExpenseVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

import twaver.Element;

/**
 * An expense statement's item typed in the update wizard takes its type's account and
 * description, and the statement keeps it, its total in its list the items' amounts.
 */
public class ExpenseItemsTypedTest {

	@Test(timeout = 60000)
	public void itemsAreTypedAndKept() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			ExpenseAccountVO travel = new ExpenseAccountVO();
			travel.setType("TRAVEL");
			travel.setAccountNumber("6100");
			travel.setDescription("Travel expense");
			acc.addExpenseAccount(travel);
			assertEquals(0, acc.findExpensesByExpenseNumber("", 0, 30).size());
			ExpenseVO expense = acc.getExpenseByPk(acc.addExpense().getExpenseStatement());
			assertEquals("admin", acc.findExpensesByExpenseNumber("", 0, 30).iterator().next().getUserName());
			UWExpenseItemPane pane = new UWExpenseItemPane(expense);
			pane.btnAdd_actionPerformed(null);
			Element row = (Element) pane.table.getDataBox().getAllElements().get(0);
			// the cells of the type and amount columns
			pane.table.setValueAt("TRAVEL", 0, 1);
			pane.table.setValueAt(new BigDecimal("120.50"), 0, 8);
			assertEquals("6100", row.getClientProperty("bb2.ga"));
			pane.beforeLeave();
			acc.updateExpense(expense);
			ExpenseItemVO item = (ExpenseItemVO) acc.getExpenseByPk(expense.getExpenseStatement()).getExpensesItems().iterator().next();
			assertEquals("6100", item.getGa());
			assertEquals("Travel expense", item.getDescription());
			assertEquals(0, new BigDecimal("120.50").compareTo(item.getAmount()));
			// the item's view shows its account
			UpdateExpenseItemGeneralPane view = new UpdateExpenseItemGeneralPane(item);
			view.setVO(item);
			assertEquals("6100", view.txtAccount.getText());
			// the statement's total in its list, its items' amounts
			assertEquals(0, new BigDecimal("120.50").compareTo(acc.findExpensesByExpenseNumber("", 0, 30).iterator().next().getTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
