package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.util.Date;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The look-up of a detail window (here a GL entry's) opens a stored number; for a number not
 * stored it shows the no-data message and the window keeps its record.
 */
public class GLDetailLookUpTest {

	@Test(timeout = 60000)
	public void anUnknownNumberSaysNoDataAndKeepsTheEntry() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			String[] numbers = new String[2];
			for (int i = 0; i < numbers.length; i++) {
				GeneralLedgerVO entry = new GeneralLedgerVO();
				entry.setTransactionDate(new Date());
				numbers[i] = accounting.addNewGeneralLedger(entry);
			}
			GLDetailUI window = new GLDetailUI();
			window.setVO(accounting.getGeneralLedgerByPk(numbers[0]));
			JTextField field = window.buttonPane.getLookUpPane().getTextField();
			// Enter in the look-up field, as the user types a number
			field.setText(numbers[1]);
			field.postActionEvent();
			assertEquals(numbers[1], window.vo.getTransactionNumber());
			field.setText("GL26077");
			boolean said;
			try {
				field.postActionEvent();
				said = false;
			} catch (HeadlessException e) {
				// the no-data message, which a headless test cannot show
				said = true;
			}
			assertTrue(said);
			assertEquals(numbers[1], window.vo.getTransactionNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
