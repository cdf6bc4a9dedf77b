/*
 * Runs against a stub HTTP server on the port it reports, logged in as admin. It first adds a
 * vendor with no currency, a PO for one part and a receiver of that item, and checks that the PO
 * and receiver are in USD. It then ships one item from each of two SOs of C13, collects the two
 * shipper item keys in reverse order, and invoices them together. Invoice item numbers are mapped
 * to shipper numbers and, from the AR by date list, to SO numbers in sorted maps, so the expected
 * strings do not depend on row order.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.junit.Test;

/**
 * A PO of a vendor without currency takes the company's, its receiver the PO's; an AR of two SOs'
 * shippers numbers its items in the shippers' order and AR by date shows each row its item's SO.
 */
public class InvoiceItemOrderAndReceiverCurrencyTest {

	@Test(timeout = 60000)
	public void receiverCurrencyAndInvoiceItemOrder() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			CustomerVendorAddressVO v = new CustomerVendorAddressVO();
			v.setId("V13");
			// No currency is set on this vendor, so the USD the PO shows can only come from the
			// company side.
			v.setType("VENDOR");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(v);
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = pur.addPurchaseOrder("V13");
			assertEquals("USD", po.getCurrency());
			// One unit of part P1 as PO item "001"; its key supplies the item number that the
			// receiver item points to.
			PurchaseOrderItemVO pi = pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.ONE);
			po.getPurchaseOrderItem().add(pi);
			pur.updatePurchaseOrder(po);
			ReceiverAgent r = new ReceiverAgent();
			r.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent ri = new ReceiverItemAgent();
			ri.setOrderItemNumber(pi.getPk().getPurchaseOrderItemNumber());
			ReceiverItemDetailAgent d = new ReceiverItemDetailAgent();
			d.setLocation("A1");
			d.setReceivedQty(BigDecimal.ONE);
			ri.getReceivedToDetails().add(d);
			r.getItems().add(ri);
			r.refresh();
			WarehouseServerActionManager wh = WarehouseServerActionManager.getInstance();
			// makeReceiver returns the receiver's key, which is looked up again so the stored
			// currency is the one checked.
			assertEquals("USD", wh.getReceiverById(wh.makeReceiver(r)).getCurrency());
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			// s runs 1 then 2, so the SOs order parts P1 and P2, each shipped as its item "1".
			for (int s = 1; s <= 2; s++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C13");
				so = sales.addSalesOrder(so);
				so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P" + s, "PA"), BigDecimal.ONE, false, false));
				sales.updateSalesOrder(so);
				ShipperItemDetailAgent sd = new ShipperItemDetailAgent();
				sd.setLocate("A1");
				sd.setShippedQty(BigDecimal.ONE);
				ShipperItemAgent si = new ShipperItemAgent();
				si.setItemNumber("1");
				si.getShipperItemDetails().add(sd);
				si.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(si);
				// the second shipper's item first
				taken.add(0, new ShipperItemPK(wh.makeSaleOrderShipper(agent), "1"));
			}
			MakeInvoiceAgent inv = new MakeInvoiceAgent();
			inv.setCustomId("C13");
			inv.setTerms("NET30");
			inv.setShipperItemPks(taken);
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			// taken lists the second shipper's item first, yet the next check expects invoice item
			// 1 to come from SH26001, so numbering must follow the shippers and not the list.
			String ar = acc.addARWithShipperItems(inv);
			// A TreeMap sorts by item number, so toString gives "{1=…, 2=…}" whatever order the
			// rows arrive in.
			TreeMap<String, String> rows = new TreeMap<String, String>();
			for (Object o : acc.findARByPk(ar).getAccountsReceivableItems()) {
				rows.put(((AccountsReceivableItemVO) o).getPk().getInvoiceItemNumber(), ((AccountsReceivableItemVO) o).getShipperNumber());
			}
			// The expected numbers assume these are the first two shippers the freshly started
			// stub server has made.
			assertEquals("{1=SH26001, 2=SH26002}", rows.toString());
			// The same map is reused for the AR by date rows, keyed again by invoice item number.
			rows.clear();
			// All filters are left blank, sorted by INVOICEDATE, first page of 30, so both items
			// of the one AR come back.
			for (Object o : acc.findInvoiceByDate("", false, "", "", "", "", false, "", "", "INVOICEDATE", "", "0", true, null, null,
					null, null, false, new HashMap(), 0, 30)) {
				rows.put(((InvoiceItemListResult) o).getInvoiceItemNumber(), ((InvoiceItemListResult) o).getSalesOrderNumber());
			}
			// Each row carries its own item's SO, so item 1 maps to the first SO and item 2 to the
			// second.
			assertEquals("{1=S26001, 2=S26002}", rows.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
