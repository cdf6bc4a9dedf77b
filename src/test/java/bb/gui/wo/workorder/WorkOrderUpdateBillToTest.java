package bb.gui.wo.workorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.UpdatePane;
import bb.gui.swing.UpdateStep;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * A bill-to or ship-to id that names no address, typed in the overview step of a WO's update
 * wizard, is refused each time the step is left, and never kept on the WO.
 */
public class WorkOrderUpdateBillToTest {

	@Test(timeout = 60000)
	public void anUnknownBillToOrShipToIdIsRefusedEachTime() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String woNumber = WorkOrderServerActionManager.getInstance().addWorkOrder("C1");
			UpdatePane wizard = (UpdatePane) WorkOrderItemActionManager.createUpdateUI(null, woNumber);
			Field steps = UpdatePane.class.getDeclaredField("steps");
			steps.setAccessible(true);
			UWWorkOrderOverviewPane pane = (UWWorkOrderOverviewPane) ((UpdateStep[]) steps.get(wizard))[0];
			String[] fields = { "billTo", "shipTo" };
			for (int i = 0; i < fields.length; i++) {
				String before = pane.vo.getBillToId() + " " + pane.vo.getShipToId();
				if (i == 0) {
					pane.txtBillToID.setText("NOSUCH");
				} else {
					pane.txtShipToID.setText("NOSUCH");
				}
				// left twice: each time its not-found message (which a headless test cannot show)
				for (int n = 0; n < 2; n++) {
					boolean left;
					try {
						left = pane.beforeLeave();
					} catch (HeadlessException e) {
						left = false;
					}
					assertFalse(fields[i] + " left " + n, left);
					assertTrue(fields[i] + " kept", before.equals(pane.vo.getBillToId() + " " + pane.vo.getShipToId()));
				}
				pane.txtBillToID.setText(pane.vo.getBillToId());
				pane.txtShipToID.setText(pane.vo.getShipToId());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
