/*
 * Builds, through the client managers against a stub server, a part, a sales order with one item,
 * a quote with one item, an AR invoice and a credit memo from that invoice, all for customer ACME.
 * It then checks the fields of the rows each list search returns. The order of steps matters: the
 * part exists before the items name it, and the CM is made from the AR's number.
 */
package bb.gui.acc.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.QuoteItemListResult;
import bb.common.QuoteVO;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Test;

/**
 * The SO item, quote item, AR and CM lists' rows, as the server answers them to the screens.
 */
public class ListRowValuesTest {

	@Test
	public void rowsHoldTheirRecordsValuesAndCMListsOnlyCMs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			part.setDescription("SPUR GEAR");
			EngServerActionManager.getInstance().addPart(part);
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("ACME");
			// The order returned by the server replaces the local one, so the item is started from
			// the saved order.
			so = sales.addSalesOrder(so);
			// The item for 3 of the part is added to the local order's item list and goes to the
			// server with updateSalesOrder.
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, part.getPk(), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			QuoteVO quote = new QuoteVO();
			quote.setCustomerId("ACME");
			quote = sales.addQuote(quote);
			quote.getQuoteItems().add(sales.initQuoteItem(quote, part.getPk(), new BigDecimal("7"), false));
			sales.updateQuote(quote);
			String ar = accounting.addARWithoutShipper(newInvoice("ACME"));
			// The CM is made against the AR's invoice number, so ACME has both an AR and a CM.
			String cm = accounting.addCreditMemo(ar, "RETURNED").getInvoiceNumber();

			// the open SO items by customer (the Sales home's search): the item's description, status and delivery date
			SalesOrderItemListResult item = sales.findAllOpenSoItemsByAddressId("ACME", 0, 30).iterator().next();
			assertEquals("SPUR GEAR", item.getItemDescription());
			assertEquals("NOT REVIEWED", item.getStatus());
			assertNotNull(item.getDeliveryDate());
			// a quote item's quantity
			Collection quoted = sales.findQuoteItemByPartPk(part.getPk(), 0, 30);
			// The raw collection is cast per row; 7 is the quantity given to initQuoteItem.
			assertEquals(new BigDecimal("7"), ((QuoteItemListResult) quoted.iterator().next()).getOrderedQty());
			// the AR invoice's date; the CM search by customer lists the CM only, with its date
			assertNotNull(accounting.findARsByInvoiceNumber(ar, "", 0, 30).iterator().next().getDateInvoiced());
			// and who made it, its Invoiced By
			assertEquals("admin", accounting.findARByPk(ar).getInvoicedBy());
			AbstractListUI ui = (AbstractListUI) new CMHomePageByIDSearchPane().getSearchResultUI("ACME");
			Collection memos = ui.queryFromServer(0, 30);
			// ACME has both the AR and the CM, so a single row shows that the search leaves the AR
			// out.
			assertEquals(1, memos.size());
			AccountsReceivableInfoVO memo = (AccountsReceivableInfoVO) memos.iterator().next();
			assertEquals(cm, memo.getInvoiceNumber());
			assertNotNull(memo.getDateInvoiced());
			// The UI's total count must agree with the one row queried.
			assertEquals(1, ui.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Only the customer and a credit account of 1200 are set on the invoice.
	 */
	private static AccountsReceivableVO newInvoice(String customer) {
		AccountsReceivableVO vo = new AccountsReceivableVO();
		vo.setCustomerId(customer);
		vo.setCreditAccount("1200");
		return vo;
	}
}
