package bb.gui.acc.dm;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * The RTV shipper's Make Debit Memo wizard (ShipperActionManager.createMakeDMUpdateUI) sends its
 * agent, which names the shipper and the debit account picked (UWMakeRTVDMGeneralPane), to
 * makeDebitMemoWithRtvShipper and opens the DM whose number it answers: a DM that holds that
 * account, which the DM search by that account lists.
 */
public class DMFromRtvShipperWizardTest {

	@Test(timeout = 60000)
	public void makeDebitMemoMakesADMOfTheAccountPicked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "P/A"), BigDecimal.ONE);
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			rtv.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(Collections.singletonList(item.getPk())));
			ShippingResult result = warehouse.getRtvShippingResult(purchasing.addReturnToVendor(rtv));
			ShipperItemDetailAgent from = new ShipperItemDetailAgent();
			from.setShippedQty(BigDecimal.ONE);
			from.setLocate("A1");
			ShipperItemAgent shipped = new ShipperItemAgent();
			shipped.setItemNumber(((ShippingItemResult) result.getShippingItems().iterator().next()).getItemNumber());
			shipped.getShipperItemDetails().add(from);
			ShipperAgent shipping = new ShipperAgent();
			shipping.setOrderNumber(result.getOrderNumber());
			shipping.getItems().add(shipped);
			shipping.refresh();
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setRtvShipperNumber(warehouse.makeRtvShipper(shipping));
			debit.setDebitAccount("6510");
			debit.setCurrency("USD");
			debit.setTerms("NET30");
			debit.setVendorInvoiceDate(new Date());
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsPayableVO dm = accounting.findDMByPk(accounting.makeDebitMemoWithRtvShipper(debit));
			assertEquals("the DM that Make Debit Memo made", "DM 6510 1", dm == null ? "none"
					: dm.getApNumber().substring(0, 2) + " " + dm.getDebitAccount() + " "
					+ accounting.findDM("", "", "", "ALL", "6510", "", null, null, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
