package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.MakeDebitMemoAgent;
import bb.common.TotalByDateResult;
import bb.gui.ClientContext;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.DisplayTextField;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/**
 * The AP home page's open, past-due and payable lists' totals bars show, in each currency, the
 * paid, due and totals of the APs that each list lists (the past-due list: those whose pay date
 * has passed), a DM counted against them; the DM search's bar those of the DMs alone.
 */
public class APListsTotalsBarTest {

	@Test(timeout = 60000)
	public void eachBarTotalsItsListedAPs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			ap(a, "V1", "200.00", "USD", -10);
			ap(a, "V1", "47.40", "USD", 10);
			ap(a, "V2", "356.00", "EUR", -3);
			ap(a, "V2", "100.00", "EUR", 20);
			MakeDebitMemoAgent debit = new MakeDebitMemoAgent();
			debit.setVendorId("V1");
			AccountsPayableVO dm = a.findDMByPk(a.addDMWithRTVShipperItems(debit));
			dm.setApNet(new BigDecimal("24.00"));
			dm.setApTotal(new BigDecimal("24.00"));
			dm.setDue(new BigDecimal("24.00"));
			a.updateDebitMemo(dm);
			assertEquals("0.00 USD 223.40 USD 223.40 USD", bar(a.getAPOpenByVendorIdTotal("V1")));
			assertEquals("0.00 EUR 356.00 EUR 356.00 EUR", bar(a.getAPDueTotal("V2")));
			// the past-due list's own info pane is that bar
			ListUIInfoPane due = new APDueListUI() {}.getInfoPane();
			due.setData(a.getAPDueTotal("V2"));
			assertEquals("0.00 EUR 356.00 EUR 356.00 EUR", shown((APDueListUIInfoPane) due));
			TotalByDateResult payable = a.getAPTotal("", "V1", "", "OPEN", "", "", null, null, new HashMap()).iterator().next();
			assertEquals("223.40 223.40", payable.getSubTotal() + " " + payable.getGrandTotal());
			// the DM search lists the DM alone, its bar the DM's figures
			assertEquals(1, a.findDM("", "V1", "", "OPEN", "", "", null, null, 0, -1).size());
			TotalByDateResult debits = a.getDMTotal("", "V1", "", "OPEN", "", "", null, null).iterator().next();
			assertEquals("24.00 24.00", debits.getSubTotal() + " " + debits.getGrandTotal());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static void ap(AccountingServerActionManager a, String vendor, String total, String currency, int days) throws Exception {
		AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
		payable.setVendorId(vendor);
		payable.setVendorAmount(new BigDecimal(total));
		AccountsPayableVO ap = a.findAPByPk(a.addPayableWithoutReceiver(payable));
		ap.setApNet(new BigDecimal(total));
		ap.setApTotal(new BigDecimal(total));
		ap.setDue(new BigDecimal(total));
		ap.setCurrency(currency);
		ap.setPayDate(new Date(System.currentTimeMillis() + days * 86400000L));
		a.updateAP(ap);
	}

	// the bar's paid, due and grand total, as APDueListUIInfoPane shows them
	private static String bar(Object data) {
		APDueListUIInfoPane bar = new APDueListUIInfoPane();
		bar.setData(data);
		return shown(bar);
	}

	private static String shown(APDueListUIInfoPane bar) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < bar.totalPane.getComponentCount(); i++) {
			shown.append(i > 0 ? " " : "").append(((DisplayTextField) bar.totalPane.getComponent(i)).getText());
		}
		return shown.toString();
	}
}
