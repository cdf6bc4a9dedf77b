/*
 * Checks two things against one stub server. First, a PO with one item for vendor V1 is listed by
 * the open-PO finder, and the row's dates are compared to the PO's own. Second, an SO item of part
 * P1 is shipped in part and billed from its shipper items after the company's SO credit account is
 * set. The AR item's quantities and account are then checked, and so are the sales info figures
 * built from the part's standard cost.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.common.SalesInfoCenterResult;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Rows and items show their records' own values: open POs by vendor the PO's date and the item's
 * date required, not the time of the search; an AR item made from a shipper item its quantities and
 * its part's cost, which the sales box's margins read, and its AR's credit account (ACCT).
 */
public class ARFromShipperQuantitiesAndOpenPODatesTest {

	@Test
	public void openPoRowsShowThePosDatesAndArItemsTheShippersQuantities() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), new BigDecimal("5"));
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			// The first open row of V1 is the PO item just added.
			PurchaseOrderOpenDueListResult row = purchasing.findOpenPurchaseOrderItemByShipVia("V1", "", 0, 30).iterator().next();
			// The PO date comes back as a yyyy-MM-dd string. Parsing it yields midnight of that
			// day, so the row's date must carry no time of the search.
			assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(po.getPoDate()), row.getPoDate());
			assertEquals(item.getDateRequired(), row.getDeleveryDate());

			// an SO item of 5 at 10.00 of a part that costs 2.50, 3 shipped, billed as AddARWithShipperItemsListUI sends it
			PartVO part = new PartVO();
			// Part P1 is added with a standard cost of 2.50 so the billed item can carry a cost.
			part.setPk(new PartPK("P1", "PA"));
			part.setPartInventory(new PartInventoryVO());
			part.getPartInventory().setStandardCost(new BigDecimal("2.50"));
			EngServerActionManager.getInstance().addPart(part);
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			SalesOrderItemVO ordered = sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("5"), false, false);
			ordered.setPricePerUnit(BigDecimal.TEN);
			so.getSalesOrderItems().add(ordered);
			sales.updateSalesOrder(so);
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("A1");
			detail.setShippedQty(new BigDecimal("3"));
			ShipperItemAgent shipped = new ShipperItemAgent();
			// Item number "1" assumes the SO numbered its only item "1".
			shipped.setItemNumber("1");
			shipped.getShipperItemDetails().add(detail);
			shipped.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(so.getSalesOrderNumber());
			agent.getItems().add(shipped);
			WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent);
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountingSettingsVO settings = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			// The credit account is set before billing, so the AR made next takes 4000 when its
			// agent names none.
			settings.setSoCreditAccount("4000");
			CompanySettingServerActionManager.getInstance().updateAccoutingSettings(settings);
			ArrayList<ShipperItemPK> taken = new ArrayList<ShipperItemPK>();
			for (ShipperVO shipper : accounting.findShipperWithItemsWithOutInvoice("C1", "", "", "", null, null, "", 0, 30)) {
				for (Object o : shipper.getShipperItems()) {
					taken.add(((ShipperItemVO) o).getPk());
				}
			}
			MakeInvoiceAgent invoice = new MakeInvoiceAgent();
			invoice.setCustomId("C1");
			invoice.setTerms("NET30");
			invoice.setShipperItemPks(taken);
			// The AR is billed with only terms and shipper item keys set, with no account given.
			String ar = accounting.addARWithShipperItems(invoice);
			AccountsReceivableItemVO billed = (AccountsReceivableItemVO) accounting.findARByPk(ar).getAccountsReceivableItems().iterator().next();
			// Ordered stays 5 even though only 3 shipped, so the item keeps both quantities.
			assertEquals(0, new BigDecimal("5").compareTo(billed.getQtyOrdered()));
			assertEquals(0, new BigDecimal("3").compareTo(billed.getQtyShipped()));
			assertEquals("4000", billed.getAccountNumber());
			// its part's cost, from which the sales box works out its margins: 30.00 less 7.50
			SalesInfoCenterResult info = ManageServerActionManager.getInstance().getSalesInfoCenterResult();
			// The invoice is 3 x 10.00 = 30.00 against a cost of 3 x 2.50 = 7.50, a margin of
			// 22.50. The figure 75.00 matches 22.50 / 30.00 as a percentage.
			assertEquals("75.00 22.50", info.getCurrentMonthInvoiceGrossMargin() + " " + info.getLastTwevMonthsTotalSalesGrossMargin());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
