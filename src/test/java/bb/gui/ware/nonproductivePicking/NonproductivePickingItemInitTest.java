package bb.gui.ware.nonproductivePicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.UpdateUI;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The item that the NP item pane's add makes carries what the NP item table reads from its part:
 * its on hand, on order and on demand, and its standard cost; its editor saves the days typed and
 * refuses a cost typed wrong.
 */
public class NonproductivePickingItemInitTest {

	@Test(timeout = 60000)
	public void initItemCarriesThePartsFiguresAndItsEditorSavesTheDays() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("NP1", "PA"));
			PartInventoryVO inventory = new PartInventoryVO();
			inventory.setStandardCost(new BigDecimal("2.50"));
			part.setPartInventory(inventory);
			eng.addPart(part);
			PartWithOnhandsVO onhands = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO stock = new PartOnhandVO();
			stock.setPk(new PartOnhandPK("NP1", "PA", "BIN1"));
			stock.setOnHandQuantity(BigDecimal.TEN);
			onhands.getOnHandLocations().add(stock);
			eng.updatePartWithOnhands(onhands);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			NonproductivePickingVO picking = warehouse.addNonproductivePicking(new NonproductivePickingVO());
			NonproductivePickingItemVO item = warehouse.InitNonproductivePickingItem(picking, new BB2Part(part.getPk(), "INVENTORY"), new BigDecimal("5"));
			assertEquals("10 0 0 2.50", item.getOnHand().intValue() + " " + item.getOnOrder().intValue() + " " + item.getOnDemand().intValue() + " " + item.getStdCost());

			// the item's editor, as the NP's item tab's add opens it: days typed with a thousands comma
			PartTypeVO type = new PartTypeVO();
			type.setPartType("PA");
			CompanySettingServerActionManager.getInstance().addPartType(type);
			CacheManager.clear();
			UWNonproductivePickingItemPane items = new UWNonproductivePickingItemPane(picking);
			new UpdateUI().add(items);
			BB2Node node = new BB2Node();
			node.setUserObject(item);
			UpdateNonproductivePickingItemUI ui = new UpdateNonproductivePickingItemUI(node, items, true);
			Field days = UpdateNonproductivePickingItemUI.class.getDeclaredField("txtDays");
			days.setAccessible(true);
			((JTextField) days.get(ui)).setText("1,000");
			// a cost typed wrong is refused before the item changes
			Field cost = UpdateNonproductivePickingItemUI.class.getDeclaredField("txtAvgCost");
			cost.setAccessible(true);
			try {
				((JTextField) cost.get(ui)).setText("2x");
			} catch (HeadlessException e) {
				// the cost's message while typing, which a headless test cannot show
			}
			try {
				WindowUtil.findButtonPane(ui).getOkButton().doClick();
			} catch (HeadlessException e) {
				// the cost's message
			}
			assertEquals(0, item.getDelayDays());
			((JTextField) cost.get(ui)).setText("2");
			try {
				WindowUtil.findButtonPane(ui).getOkButton().doClick();
			} catch (HeadlessException e) {
				// the item tab's close, which a headless test cannot do
			}
			assertEquals(1000, item.getDelayDays());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
