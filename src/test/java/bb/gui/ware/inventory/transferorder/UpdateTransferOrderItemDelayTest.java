package bb.gui.ware.inventory.transferorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.UpdateUI;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * A TO item's update screen refuses a delay that is no whole number before it changes the item,
 * and saves a cleared delay as 0.
 */
public class UpdateTransferOrderItemDelayTest {

	@Test
	public void aDelayIsCheckedBeforeTheItemChangesAndAClearedOneIsZero() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartTypeVO type = new PartTypeVO();
			type.setPartType("PA");
			CompanySettingServerActionManager.getInstance().addPartType(type);
			// the part types are read again as after signing in
			CacheManager.clear();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			TransferOrderVO order = new TransferOrderVO();
			order.setFromAddressId("DEPT-A");
			order.setToAddressId("DEPT-B");
			order = warehouse.addTransferOrder(order);
			PartVO part = new PartVO();
			part.setPk(new PartPK("HX1", "PA"));
			EngServerActionManager.getInstance().addPart(part);
			TransferOrderItemVO item = warehouse.initTransferOrderItem(order, part.getPk(), new BigDecimal("3"), false);
			item.getPk().setTransferOrderItemNumber("001");
			item.setDescription("first");
			item.setDelayDays(2);
			order.getTransferOrderItems().add(item);

			// the TO's item tab in its update wizard, its item opened for update
			UWTransferOrderItemPane items = new UWTransferOrderItemPane(order);
			new UpdateUI().add(items);
			BB2Node node = (BB2Node) items.table.getElementByRowIndex(0);
			UpdateTransferOrderItemUI ui = new UpdateTransferOrderItemUI(node, items, false);
			ui.generalInfoPane.txtDescription.setText("second");
			ui.generalInfoPane.txtDelayDays.setText("1.5");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the delay's message, which a headless test cannot show
			}
			assertEquals("first", item.getDescription());
			assertEquals(2, item.getDelayDays());

			ui.generalInfoPane.txtDelayDays.setText("");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the item tab's close, which a headless test cannot do
			}
			assertEquals("second", item.getDescription());
			assertEquals(0, item.getDelayDays());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
