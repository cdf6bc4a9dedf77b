package bb.gui.pur.mrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartInMrpListResult;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderOnDemandResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderOnDemandResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MRPUIPartListTableTest {

	// a demand comes from the server, which fills its fields
	private static <T> T with(T result, String name, Object value) throws Exception {
		Field field = result.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(result, value);
		return result;
	}

	@Test
	public void thePartsOfAnMrpListAreNumberedFromOneAndShowTheirOrders() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// the stand-in computes no MRP, so the table gets a list that the test makes
			MRPUIPartListTable table = new MRPUIPartListTable(Arrays.asList(new PartInMrpListResult(),
					new PartInMrpListResult(), new PartInMrpListResult()));
			assertEquals(3, table.getRowCount());
			for (int row = 0; row < 3; row++) {
				assertEquals(Integer.valueOf(row + 1), table.getValueAt(row, 0));
			}
			// the order details of a part: its sales order items, then its work order items
			MultiOnDemandOrder orders = new MultiOnDemandOrder(
					new ArrayList(Arrays.asList(with(new SalesOrderOnDemandResult(), "salesOrderItemPk", new SalesOrderItemPK("S100", "1")))),
					new ArrayList(Arrays.asList(with(new WorkOrderOnDemandResult(), "workOrderItemPk", new WorkOrderItemPK("W200", "2")))));
			assertEquals("<html>S100.1<br>W200.2<br></html>", orders.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
