package bb.gui.man.timecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkOrderTimeCardVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The open time card lists show each card's step in its Setup and Run boxes as the time card
 * screen ticks them (UpdateTimeCardUI): Setup on a SETUP card, Run on a RUN card.
 */
public class TimeCardListStepsTest {

	@Test
	public void theListsTickEachCardsStep() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[] steps = {"SETUP", "RUN"};
			for (int i = 0; i < steps.length; i++) {
				// the time card screen's Add, with Setup or Run chosen
				WorkOrderTimeCardVO card = new WorkOrderTimeCardVO();
				card.setWorkOrderNumber("W26001");
				card.setWorkOrderItemNumber("00" + (i + 1));
				card.setEmployeeId("E31" + i);
				card.setStatus(steps[i]);
				ManServerActionManager.getInstance().addTimeCard(card, false);
			}
			// Time Card > by WO
			TimeCardListUI list = new TimeCardListUI() {
			};
			list.installData(list.getTable(), ManServerActionManager.getInstance().findTimeCardsByWO("W26001", 0, 30));
			assertEquals("SETUP true false", ticked(list.getTable(), 0));
			assertEquals("RUN false true", ticked(list.getTable(), 1));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// the row's status and its Setup and Run boxes
	private static String ticked(JTable table, int row) {
		StringBuilder shown = new StringBuilder();
		for (int column = 0; column < table.getColumnCount(); column++) {
			String name = table.getColumnName(column);
			if (name.endsWith(".Status")) {
				shown.insert(0, table.getValueAt(row, column));
			} else if (name.endsWith(".Setup") || name.endsWith(".Run")) {
				AbstractButton box = (AbstractButton) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
				shown.append(" ").append(box.isSelected());
			}
		}
		return shown.toString();
	}
}
