package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.RefdocVO;
import bb.common.TotalAmountInPOByRefDoc;
import bb.common.TotalByDateResult;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import org.junit.Test;

/**
 * The PO lists' totals bars (by date, open by vendor, past due by vendor and ship via) sum the
 * items listed in each of their currencies, and the PO total by related doc is a row for each
 * currency.
 */
public class PurchaseOrderTotalsByCurrencyTest {

	private static final long DAY = 86400000L;

	@Test(timeout = 60000)
	public void totalsAreThoseOfTheItemsListedByCurrency() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager m = PurchasingServerActionManager.getInstance();
			// V1: 10 at 3.50 past due and 4 at 20.00 in USD, 1 at 40.00 past due in EUR; V2: 2 at 100.00 in GBP; tax 10%
			po(m, "V1", "USD", new String[][] {{"10", "3.5", "-5"}, {"4", "20", "5"}});
			po(m, "V1", "EUR", new String[][] {{"1", "40", "-2"}});
			po(m, "V2", "GBP", new String[][] {{"2", "100", "5"}});
			Collection<TotalByDateResult> byDate = m.findPoTotalByDateResults("PO DATE", new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + DAY),
					"ALL", "", "", "", "V1", null, "", "", "", "", null, "0", false, "");
			assertEquals("[USD 115.00 11.50 126.50, EUR 40.00 4.00 44.00]", totals(byDate));
			assertEquals("[GBP 200.00 20.00 220.00]", totals(((AbstractListUI) new PurchaseOrderHomePageOpeneByID().getSearchResultUI("V2")).getInfoPaneData()));
			assertEquals("[USD 35.00 3.50 38.50, EUR 40.00 4.00 44.00]", totals(((AbstractListUI) new PurchaseOrderHomePagePastDueByIDAndShipVia().getSearchResultUI("V1")).getInfoPaneData()));
			StringBuilder rows = new StringBuilder();
			for (TotalAmountInPOByRefDoc row : m.findTotalPOByRelatedDoc("P", "S26001", null, null, "PO DATE", "ALL", 0, 30)) {
				rows.append(row.getRelatedDoc()).append(" ").append(row.getGrandTotal()).append(" ");
			}
			assertEquals("S26001 126.50 S26001 44.00 S26001 220.00 ", rows.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aRefreshedTotalsPaneShowsOnlyTheNewRows() throws Exception {
		TotalAmountInPOByRefDocInfoPane pane = new TotalAmountInPOByRefDocInfoPane();
		pane.setData(Arrays.asList(new TotalByDateResult(), new TotalByDateResult()));
		pane.setData(Arrays.asList(new TotalByDateResult()));
		// six label and value pairs a row
		assertEquals(12, pane.getComponentCount());
	}

	// a PO of the vendor in the currency, its items (quantity, cost, days till required) for S26001
	private static void po(PurchasingServerActionManager m, String vendor, String currency, String[][] items) throws Exception {
		PurchaseOrderVO po = m.addPurchaseOrder(vendor);
		po.setCurrency(currency);
		for (int i = 0; i < items.length; i++) {
			PurchaseOrderItemVO item = m.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + (i + 1), new PartPK("P" + i, "PA"), new BigDecimal(items[i][0]));
			item.setCostPerUnit(new BigDecimal(items[i][1]));
			item.setTaxRate(BigDecimal.TEN);
			item.setDateRequired(new Date(System.currentTimeMillis() + Long.parseLong(items[i][2]) * DAY));
			RefdocVO doc = new RefdocVO();
			doc.setForderNumber("S26001");
			doc.setTorderNumber(po.getPurchaseOrderNumber());
			item.getRefDocOnes().add(doc);
			po.getPurchaseOrderItem().add(item);
		}
		m.updatePurchaseOrder(po);
	}

	// each currency's subtotal, tax and grand total
	private static String totals(Object data) {
		StringBuilder shown = new StringBuilder();
		for (Object row : (Collection) data) {
			TotalByDateResult total = (TotalByDateResult) row;
			shown.append(shown.length() > 0 ? ", " : "").append(total.getCurrency()).append(" ").append(total.getSubTotal()).append(" ")
					.append(total.getTotalTax()).append(" ").append(total.getGrandTotal());
		}
		return "[" + shown + "]";
	}
}
