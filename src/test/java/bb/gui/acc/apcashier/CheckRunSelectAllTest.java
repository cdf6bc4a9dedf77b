/*
 * Starts the stub server, logs in and adds one payable for V1. It then wraps the first row of the
 * check run's batch-payment search in a BB2Node and compares the node's two prepay client
 * properties as numbers.
 */
package bb.gui.acc.apcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The AP check run's rows give their prepay amounts as the numbers that its select listener reads.
 */
public class CheckRunSelectAllTest {

	@Test(timeout = 60000)
	public void rowsGivePrepayAmountsAsNumbers() throws Exception {
		// Port 0 lets the system pick a free port; the port actually bound is read back for
		// ClientContext.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorAmount(new BigDecimal("100.00"));
			payable.setInvoiceDate(new Date());
			accounting.addPayableWithoutReceiver(payable);
			BB2Node node = new BB2Node();
			// The payable just added must come back in this search; next() throws
			// NoSuchElementException on an empty result.
			node.setUserObject(accounting.findAPToBatchPaymentbyAddressIdSet(new String[0], new String[0], "0", "", null, null).iterator().next());
			// The casts fail with ClassCastException unless both properties hold BigDecimal
			// values, and a null property would fail at compareTo below.
			BigDecimal gl = (BigDecimal) node.getClientProperty("bb2.apPrepayGl");
			BigDecimal apply = (BigDecimal) node.getClientProperty("bb2.apPrepayApply");
			// compareTo, not equals, so the two amounts count as equal even when their scales
			// differ.
			assertEquals(0, gl.compareTo(apply));
		} finally {
			server.stop(0);
		}
	}
}
