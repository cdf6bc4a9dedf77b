/*
 * Checks that the chart-of-accounts add screen stores an account of type AC and subtype BANK. The
 * test starts a local HTTP server, points the client context at it and logs in. It fills the
 * screen's fields by finding each one by its class, calls add, and reads the account back by its
 * number. Logout and the server stop sit in finally, so they run even when an assertion fails.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.ChartOfAccountSubTypeComboBox;
import bb.gui.swing.ChartOfAccountTypeComboBox;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The chart's add screen takes a BANK account with the type AC that it asks such accounts for.
 */
public class BankAccountOfTypeACTest {

	@Test(timeout = 60000)
	public void aBankAccountOfTypeACIsAdded() throws Exception {
		// Port 0 lets the system pick a free port; the next lines read that port back so the
		// client connects to this server.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			ClientContext.setCompany("DEMO");
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ChartOfAccountsItemAddUI ui = new ChartOfAccountsItemAddUI(true);
			// find returns the first JTextField in a depth-first walk, so this fills whichever
			// text field comes first in the screen's tree; its value 1030 is the number the
			// account is later read back by.
			find(ui, JTextField.class).setText("1030");
			find(ui, JTextArea.class).setText("Second Bank");
			find(ui, ChartOfAccountTypeComboBox.class).setSelectedItem("AC");
			find(ui, ChartOfAccountSubTypeComboBox.class).setSelectedItem("BANK");
			assertTrue(ui.add());
			AccountsChartVO account = AccountingServerActionManager.getInstance().getAccountsChartByPk("1030");
			assertEquals("AC", account.getAccountType());
			assertEquals("BANK", account.getAccountSubType());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Depth-first search of the component tree: each child is tested before its own children, and
	 * the first match in that order wins. Returns null when nothing matches, so a chained call on
	 * the result would then throw NullPointerException.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
