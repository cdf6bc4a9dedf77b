package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The customer catalog panes' catalog box offers each catalog with its description; an unknown
 * customer RFQ is none, though an SO holds its number; an RMA reviewer and an RTV approver show their employee's own user; a
 * feedback added by SO keeps the SO's number beside its customer.
 */
public class SalesLookupsTest {

	@Test(timeout = 60000)
	public void lookupsAnswerWhatTheyName() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int i = 0; i < 2; i++) {
				CatalogVO catalog = new CatalogVO();
				catalog.setCatalogID("CAT" + i);
				catalog.setDescription("Catalog " + i);
				sales.addCatalog(catalog);
			}
			assertEquals("CAT1:Catalog 1", new CatalogIDIncludeAllComboBox(true).getItemAt(2));
			assertNull(sales.getSGCustRequestForQuoteResult("CRFQ26999"));
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("jdoe");
			user.setRefId("E7");
			SecurityServerActionManager.getInstance().addUser(user);
			sales.addRMAReview("E7");
			assertEquals("jdoe", sales.getRMAReview("E7").getUserName());
			PurchasingServerActionManager.getInstance().addRTVApproval("E7");
			assertEquals("jdoe", PurchasingServerActionManager.getInstance().getRTVApproval("E7").getUserName());
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			assertNull(sales.getSGCustRequestForQuoteResult(so.getSalesOrderNumber()));
			assertEquals(so.getSalesOrderNumber(), CSServerActionManager.getInstance().addCustomerFeedbackBySoNumber(so.getSalesOrderNumber()).getOriginalSalesOrderNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
