package bb.gui.cs.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CustomerFeedbackVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceUIGeneralPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionListener;
import java.lang.reflect.Field;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Feedbacks are dated today, one by an SO takes its customer, one by an invoice its number, date,
 * customer and SO (the invoice its number), and one for a number that no SO or invoice has is refused.
 */
public class FeedbackDatesTest {

	@Test(timeout = 60000)
	public void feedbacksAreDatedAndAnUnknownSoRefused() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CSServerActionManager cs = CSServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C7");
			so = SalesServerActionManager.getInstance().addSalesOrder(so);
			CustomerFeedbackVO bySo = cs.addCustomerFeedbackBySoNumber(so.getSalesOrderNumber());
			assertEquals("C7", bySo.getCustomerId());
			assertNotNull(bySo.getContactDate());
			assertNotNull(cs.addCustomerFeedbackByCustomerId("C1").getContactDate());
			// one by an invoice takes its number, date, customer and SO
			AccountsReceivableVO ar = new AccountsReceivableVO();
			ar.setCustomerId("C8");
			ar.setSalesOrderNumber(so.getSalesOrderNumber());
			ar = AccountingServerActionManager.getInstance().findARByPk(AccountingServerActionManager.getInstance().addARWithoutShipper(ar));
			CustomerFeedbackVO byInvoice = cs.addCustomerFeedback(ar.getInvoiceNumber());
			assertEquals(ar.getInvoiceNumber() + " " + ar.getDateInvoiced() + " C8 " + so.getSalesOrderNumber(), byInvoice.getOriginalInvoiceNumber()
					+ " " + byInvoice.getInvoiceDate() + " " + byInvoice.getCustomerId() + " " + byInvoice.getOriginalSalesOrderNumber());
			// the invoice keeps its feedback's number, which its Feedback field browses (ARInvoiceUIGeneralPane)
			assertEquals(byInvoice.getFeedbackNumber(), AccountingServerActionManager.getInstance().findARByPk(ar.getInvoiceNumber()).getBb2FeedBackNumber());
			// and its screen, refreshed after the feedback was made, makes no second on a click
			ARInvoiceUIGeneralPane shown = new ARInvoiceUIGeneralPane(null);
			shown.setVO(ar);
			shown.setVO(AccountingServerActionManager.getInstance().findARByPk(ar.getInvoiceNumber()));
			Field feedback = ARInvoiceUIGeneralPane.class.getDeclaredField("feedbackPane");
			feedback.setAccessible(true);
			for (ActionListener listener : ((BrowserPane) feedback.get(shown)).getButton().getActionListeners()) {
				try {
					listener.actionPerformed(null);
				} catch (RuntimeException ex) {
					// the picker and the tab that it opens need the main window
				}
			}
			try {
				cs.addCustomerFeedback("I26099");
				fail("a feedback for an unknown invoice was made");
			} catch (ServerActionException ex) {
				// refused
			}
			try {
				cs.addCustomerFeedbackBySoNumber("S26999");
				fail("a feedback for an unknown SO was made");
			} catch (ServerActionException ex) {
				// refused
			}
			assertEquals(3, cs.getAllCustomerFeedbackCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
