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
	public void aSearchWithNoReceiverListsTheSentNotice() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			MessageAgent agent = new MessageAgent();
			agent.setSubject("Stock count");
			agent.setContext("<html><body>Count bay 4</body></html>");
			agent.setReceivers("<admin>;");
			CompanySettingServerActionManager.getInstance().addMessage(agent);

			SentNoticeListUI list = new SentNoticeListUI(new NoticeCenterUI());
			// as Search copies the empty fields: the receiver goes out as "%"
			for (int i = 0; i < 3; i++) {
				list.setValue(i, "");
			}
			assertEquals(1, list.getTotalCount());
			assertEquals(1, list.queryFromServer(0, 30).size());
			// stamped when it was sent
			assertNotNull(((MessageVO) list.queryFromServer(0, 30).iterator().next()).getSendDate());
		} finally {
			server.stop(0);
		}
	}
}
