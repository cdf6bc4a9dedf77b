/*
 * Makes a sales order with two priced items, adds a 30-day term, and turns both items into a
 * bill-and-hold AR through makeBillAndHoldInvoiceWithSOItems. It then reopens that AR by its
 * number and checks its items, total, due date, header fields and hold flag. The expected total
 * and due date follow from the quantities, freight and term days set here.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.TermAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

/**
 * Add AR with SO items (AddARWithSOItemsListUI.addAR) makes an AR of the checked SO items, which
 * findARByPk opens with its items, totals and the SO's customer, addresses, customer PO and ship via,
 * due the date invoiced plus the days of its terms, and bill and hold.
 */
public class BillAndHoldInvoiceTest {

	@Test(timeout = 60000)
	public void arOfSOItemsOpens() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			// The saved order is kept because it carries the sales order number used further down.
			so = sales.addSalesOrder(so);
			so.setCustomerPo("PO-77");
			so.setShipVia("UPS");
			so.setShipToId("S7");
			for (int i = 1; i <= 2; i++) {
				// The quantities are 2 and 3 at a price of 10, giving 20 + 30 = 50 before freight.
				SalesOrderItemVO item = sales.initSalesOrderItem(so, new PartPK("P" + i, "PA"), new BigDecimal(i + 1), false, false);
				item.setPricePerUnit(BigDecimal.TEN);
				so.getSalesOrderItems().add(item);
			}
			sales.updateSalesOrder(so);
			ArrayList<SalesOrderItemPK> checked = new ArrayList<SalesOrderItemPK>();
			// The item keys come from the order as read back from the server.
			for (Object item : sales.getSalesOrderById(so.getSalesOrderNumber()).getSalesOrderItems()) {
				checked.add(((SalesOrderItemVO) item).getPk());
			}
			MakeInvoiceAgent agent = new MakeInvoiceAgent();
			agent.setCustomId("C7");
			TermAgent term = new TermAgent();
			term.setTermValue("NET30");
			term.setDays(30);
			CompanySettingServerActionManager.getInstance().addTerm(term);
			agent.setTerms("NET30");
			// 86400000 ms is one day, so this is day 20250 after the epoch; the long literal keeps
			// the product from overflowing int.
			agent.setDateInvoiced(new Date(86400000L * 20250));
			agent.setFreight(new BigDecimal("5"));
			agent.setSalesItemPks(checked);
			AccountsReceivableVO ar = AccountingServerActionManager.getInstance().findARByPk(
					AccountingServerActionManager.getInstance().makeBillAndHoldInvoiceWithSOItems(agent));
			assertEquals(2, ar.getAccountsReceivableItems().size());
			// 50 for the items plus freight 5 gives 55. compareTo ignores scale, unlike equals.
			assertEquals(0, new BigDecimal("55").compareTo(ar.getGrandTotal()));
			// Day 20250 plus the 30 days of NET30 is day 20280.
			assertEquals(new Date(86400000L * 20280), ar.getPaydate());
			assertEquals("C7 S7 PO-77 UPS", ar.getCustomerId() + " " + ar.getShipTo() + " " + ar.getCustomerPoNumber() + " " + ar.getShipVia());
			assertEquals("bill and hold", "Y", ar.getBillAndHold());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
