/*
 * Checks that the SO pick list window shows the comments tab first and the private notes tab
 * second, with the second order's note, when an order without comments or notes is followed by one
 * that has both. The orders are filled the way the server fills them, by writing their fields
 * through reflection.
 */
package bb.gui.ware.picklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import javax.swing.JTabbedPane;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The SO pick list window shows the comments and private notes of an order looked up in it after
 * an order without them.
 */
public class PickListForSOUITabsTest {

	// an order comes from the server, which fills its fields
	private static SalesOrderVO order(String number, String comments, String notes) throws Exception {
		// Each pair names a field declared on SalesOrderVO itself and the value written into it; a
		// name that matches no such field makes getDeclaredField throw NoSuchFieldException.
		SalesOrderVO vo = new SalesOrderVO();
		Object[][] values = { { "salesOrderNumber", number }, { "salesOrderComments", comments }, { "salesOrderPrivateNotes", notes },
				{ "subTotal", BigDecimal.ZERO }, { "totalTax", BigDecimal.ZERO }, { "totalFreight", BigDecimal.ZERO }, { "grantTotal", BigDecimal.ZERO } };
		for (int i = 0; i < values.length; i++) {
			Field field = SalesOrderVO.class.getDeclaredField((String) values[i][0]);
			// setAccessible lets the write go through whatever access the field declares.
			field.setAccessible(true);
			field.set(vo, values[i][1]);
		}
		return vo;
	}

	@Test
	public void anOrderWithNotesAfterOneWithoutShowsItsNotesTabs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PickListForSOUI ui = new PickListForSOUI();
			// The order with null comments and notes is set first, so the second setVO has to
			// bring up the tabs for the second order's text.
			ui.setVO(order("S26001", null, null));
			ui.setVO(order("S26002", "pack with care", "call before delivery"));
			JTabbedPane tab = ui.generalPane.commentPane.getTab();
			// indexOfComponent returns -1 for a pane that is not in the tab, so both panes must be
			// present in this order.
			assertEquals(0, tab.indexOfComponent(ui.generalPane.commentPane.getCommentsPane()));
			assertEquals(1, tab.indexOfComponent(ui.generalPane.commentPane.getPrivateNotePane()));
			assertEquals("call before delivery", ui.generalPane.commentPane.getPrivateNote());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
