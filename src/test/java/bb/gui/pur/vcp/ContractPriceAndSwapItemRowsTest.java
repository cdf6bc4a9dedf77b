/*
 * Runs two end-to-end checks against a stub server. First, a contract price item added for a
 * described part comes back from the contract's item listing with that part's description, and the
 * contract listing reports the logged-in user as the last changer. Second, a swap order saved with
 * a single item numbered 001 is found by the date search with that item number. The steps depend
 * on order: the part must exist before the contract item refers to it, and the swap order must be
 * saved before it is searched.
 */
package bb.gui.pur.vcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SwapOrderItemListResult;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.common.VendorContractPriceItemPK;
import bb.common.VendorContractPriceItemVO;
import bb.common.VendorContractPriceVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

/**
 * A vendor contract price's item shows its part's description and the contract its last change
 * user; a swap order item's row shows its item number.
 */
public class ContractPriceAndSwapItemRowsTest {

	@Test(timeout = 60000)
	public void contractAndSwapRowsShowTheirValues() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartVO part = new PartVO();
			part.setPk(new PartPK("GX1", "PA"));
			part.setDescription("Steel bracket");
			EngServerActionManager.getInstance().addPart(part);
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			VendorContractPriceVO contract = new VendorContractPriceVO();
			contract.setContractName("Steel deal");
			String number = p.addVendorContractPrice(contract);
			VendorContractPriceItemVO item = new VendorContractPriceItemVO();
			VendorContractPriceItemPK pk = new VendorContractPriceItemPK();
			pk.setContractNumber(number);
			pk.setPartNumber("GX1");
			pk.setPartType("PA");
			item.setPk(pk);
			item.setListPrice(new BigDecimal("4.50"));
			p.addVendorContractPriceItem(item);
			// With one item on the contract, the first row of the listing is that item; its
			// description comes from the part added above.
			assertEquals("Steel bracket", p.findVendorContractItemsByContractNumber(number, 0, 30).iterator().next().getDescription());
			// "admin" is the user logged in at the start.
			assertEquals("admin", p.findAllVendorContracts(0, 30).iterator().next().getLastChangeUser());

			SwapOrderVO swap = p.getSwapOrderVOBySwapNumber(p.addSwapOrder("V1"));
			SwapOrderItemVO swapItem = p.initSwapOrderItem(swap, new PartPK("GX1", "PA"), BigDecimal.ONE, false);
			swapItem.getPk().setSwapOrderItem("001");
			// A fresh set replaces the order's items, so the saved order holds only this one item.
			swap.setSwapOrderItems(new HashSet());
			swap.getSwapOrderItems().add(swapItem);
			p.updateSwapOrder(swap);
			Date day = new Date();
			// The window runs from one day (86400000 ms) before now to one day after, so a swap
			// dated today falls inside it whatever the time of day.
			SwapOrderItemListResult row = p.findSwapOrderByDate("", new PartPK("", "ALL"), "SWAPDATE", new Date(day.getTime() - 86400000L),
				new Date(day.getTime() + 86400000L), "", "", "", "", "ALL", "INVENTORY", 0, 30).iterator().next();
			assertEquals("001", row.getSwoItemNumber());
		} finally {
			server.stop(0);
		}
	}
}
