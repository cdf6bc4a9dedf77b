/*
 * Adds three equipment items of two types through the server manager, then runs the Equipment
 * page's search by ID with a type value. Both the fetched page and the total count must equal the
 * two matching items.
 */
package bb.gui.man.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EquipmentVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class EquipmentSearchByIDTest {

	@Test
	public void theSearchByIDCountsTheEquipmentThatItLists() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Two of the three items share the type Lathe, so a filter on it must yield exactly
			// two.
			String[][] equipment = {{"EQ1", "Lathe"}, {"EQ2", "Lathe"}, {"EQ3", "Mill"}};
			for (int i = 0; i < equipment.length; i++) {
				EquipmentVO vo = new EquipmentVO();
				vo.setEquipmentId(equipment[i][0]);
				vo.setType(equipment[i][1]);
				ManServerActionManager.getInstance().addEquipment(vo);
			}

			// the Equipment page's search by ID, for the type typed
			EquipmentListUI list = (EquipmentListUI) new EquipmentHomePageByIDSearchPane().getSearchResultUI();
			list.setValue(1, "Lathe");
			// A page of up to 20 exceeds the three items, so both the page size and the separate
			// total count must be 2. A count that ignored the type would give 3.
			assertEquals(2, list.queryFromServer(0, 20).size());
			assertEquals(2, list.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
