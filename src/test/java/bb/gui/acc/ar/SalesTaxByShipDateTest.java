package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingTotalMoneyResult;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.SalesTaxListResult;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * The sales tax report by SHIP DATE lists an AR made from shipper items by its shipper's ship day,
 * and a taxable-sales report only the ARs that carry tax.
 */
public class SalesTaxByShipDateTest {

	@Test(timeout = 60000)
	public void arsOfShippersListByTheirShipDays() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// an SO of 1 at 100.00 taxed 5% shipped 2026-09-10, one untaxed shipped 2026-10-20, each billed as AddARWithShipperItemsListUI sends it
			for (int i = 0; i < 2; i++) {
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				so = SalesServerActionManager.getInstance().addSalesOrder(so);
				SalesOrderItemVO ordered = SalesServerActionManager.getInstance().initSalesOrderItem(so, new PartPK("P1", "PA"), BigDecimal.ONE, false, false);
				ordered.setPricePerUnit(new BigDecimal("100"));
				ordered.setTaxRate(new BigDecimal(5 - 5 * i));
				so.getSalesOrderItems().add(ordered);
				SalesServerActionManager.getInstance().updateSalesOrder(so);
				ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
				detail.setLocate("A1");
				detail.setShippedQty(BigDecimal.ONE);
				ShipperItemAgent shipped = new ShipperItemAgent();
				shipped.setItemNumber("1");
				shipped.getShipperItemDetails().add(detail);
				shipped.refresh();
				ShipperAgent agent = new ShipperAgent();
				agent.setOrderNumber(so.getSalesOrderNumber());
				agent.getItems().add(shipped);
				ShipperVO shipper = WarehouseServerActionManager.getInstance().getShipperById(WarehouseServerActionManager.getInstance().makeSaleOrderShipper(agent));
				// a shipper shipped on another day (the ship screens send none, so it ships the day it is made)
				Field date = ShipperVO.class.getDeclaredField("dateShipped");
				date.setAccessible(true);
				date.set(shipper, day.parse(i == 0 ? "2026-09-10" : "2026-10-20"));
				WarehouseServerActionManager.getInstance().updateShipper(shipper);
				ArrayList taken = new ArrayList();
				for (Object item : shipper.getShipperItems()) {
					taken.add(((ShipperItemVO) item).getPk());
				}
				MakeInvoiceAgent invoice = new MakeInvoiceAgent();
				invoice.setCustomId("C" + i);
				invoice.setShipperItemPks(taken);
				a.addARWithShipperItems(invoice);
			}
			// as the sales tax pane's fields give them: SHIP DATE in September, all sales, no CMs
			AbstractListUI ui = (AbstractListUI) new ARHomePageSearchSalesTaxByShippedDate().getSearchResultUI();
			Object[] values = {"SHIP DATE", day.parse("2026-09-01"), day.parse("2026-09-30"), Constant.SalesTaxReportType.ALL_SALES, Boolean.FALSE};
			for (int v = 0; v < values.length; v++) {
				ui.setValue(v, values[v]);
			}
			assertEquals("C0", ((SalesTaxListResult) ui.queryFromServer(0, 30).iterator().next()).getCustomerId());
			assertEquals(1, ui.getTotalCount());
			ui.setValue(2, null);
			assertEquals(2, ui.getTotalCount());
			// a taxable-sales report: the taxed AR only
			ui.setValue(3, Constant.SalesTaxReportType.TAXABLE_SALES);
			assertEquals(1, ui.queryFromServer(0, 30).size());
			assertEquals("C0", ((SalesTaxListResult) ui.queryFromServer(0, 30).iterator().next()).getCustomerId());
			assertEquals(0, new BigDecimal("100").compareTo(((AccountingTotalMoneyResult) ((Collection) ui.getInfoPaneData()).iterator().next()).getUnitTotal()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
