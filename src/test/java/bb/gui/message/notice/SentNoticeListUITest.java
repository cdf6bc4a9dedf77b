/*
 * Runs the sent and received notice lists against a local HTTP server started by stubserver.Main.
 * The client context is pointed at that server's port and the admin logs in before any server
 * call. Two messages are then added through CompanySettingServerActionManager. Each list's search
 * fields are set with setValue, and getTotalCount and queryFromServer are checked against each
 * other. The server is stopped in finally, so a failed assertion does not leave it running.
 */
package bb.gui.message.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MessageAgent;
import bb.common.MessageVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class SentNoticeListUITest {

	@Test
	public void aSearchListsTheNoticesOfItsReceiverContentAndSender() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port comes from the address the server actually bound, not from the value passed
			// to start.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			MessageAgent agent = new MessageAgent();
			agent.setSubject("Stock count");
			agent.setContext("<html><body>Count bay 4</body></html>");
			// The second message below uses the same form with two entries, so this one goes to
			// admin alone.
			agent.setReceivers("<admin>;");
			CompanySettingServerActionManager.getInstance().addMessage(agent);

			SentNoticeListUI list = new SentNoticeListUI(new NoticeCenterUI());
			// as Search copies the empty fields: the receiver goes out as "%"
			for (int i = 0; i < 3; i++) {
				list.setValue(i, "");
			}
			// With all three fields empty, the only message sent so far is the one counted.
			assertEquals(1, list.getTotalCount());
			assertEquals(1, list.queryFromServer(0, 30).size());
			// stamped when it was sent
			assertNotNull(((MessageVO) list.queryFromServer(0, 30).iterator().next()).getSendDate());

			// The same agent is reused, and the second addMessage call adds a second message, so
			// later searches choose between two.
			agent.setSubject("Stock report");
			agent.setContext("<html><body>Report due</body></html>");
			agent.setReceivers("Bob<bob>;Admin<admin>;");
			CompanySettingServerActionManager.getInstance().addMessage(agent);
			// by receiver, one of those sent to, and by the text that the content's HTML shows
			list.setValue(0, "bo");
			assertEquals(1, list.getTotalCount());
			assertEquals("Stock report", ((MessageVO) list.queryFromServer(0, 30).iterator().next()).getSubject());
			// The receiver field is cleared first, or the bo filter would still apply and shut out
			// the first message.
			list.setValue(0, "");
			list.setValue(2, "Count");
			assertEquals(1, list.getTotalCount());
			assertEquals("Stock count", ((MessageVO) list.queryFromServer(0, 30).iterator().next()).getSubject());
			// received by admin, narrowed by the sender's user
			ReceivedNoticeListUI received = new ReceivedNoticeListUI(new NoticeCenterUI());
			// The received list is cleared over four fields, one more than the sent list.
			for (int i = 0; i < 4; i++) {
				received.setValue(i, "");
			}
			received.setValue(1, "ad");
			// Both messages went to admin, so ad counts 2, while bo matches no sender and gives 0.
			assertEquals(2, received.getTotalCount());
			assertEquals(2, received.queryFromServer(0, 30).size());
			received.setValue(1, "bo");
			assertEquals(0, received.getTotalCount());
			assertEquals(0, received.queryFromServer(0, 30).size());
		} finally {
			server.stop(0);
		}
	}
}
