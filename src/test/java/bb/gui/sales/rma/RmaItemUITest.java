/*
 * Logs into a stub server, builds an RMA item with a key, part details and unit EA, gives it to
 * the RMA item property view and checks that the view's unit field shows EA.
 */
package bb.gui.sales.rma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ReturnMaterialAuthorizationItemPK;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * An RMA item's property view shows the item's unit.
 */
public class RmaItemUITest {

	@Test
	public void showsTheItemsUnit() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ReturnMaterialAuthorizationItemVO item = new ReturnMaterialAuthorizationItemVO();
			// the key that the server's items come with
			Field pk = ReturnMaterialAuthorizationItemVO.class.getDeclaredField("pk");
			pk.setAccessible(true);
			pk.set(item, new ReturnMaterialAuthorizationItemPK());
			item.setPartNumber("P1");
			item.setPartType("PA");
			item.setPartFrom("INVENTORY");
			item.setUnit("EA");
			RmaItemUI ui = new RmaItemUI();
			// setVO fills the view's fields from the item, so the unit field is read only after
			// this call.
			ui.setVO(item);
			assertEquals("EA", ui.txtUnit.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
