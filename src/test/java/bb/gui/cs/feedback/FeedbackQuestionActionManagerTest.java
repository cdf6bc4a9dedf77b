/*
 * Against a stub server, stores one feedback question, creates a feedback for a customer and fills
 * a feedback table as the feedback screen does. The table must hold exactly one row, and that
 * row's question client property must carry the stored English text.
 */
package bb.gui.cs.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerFeedbackVO;
import bb.common.FeedbackQuestionVO;
import bb.gui.ClientContext;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import twaver.Element;

public class FeedbackQuestionActionManagerTest {

	@Test
	public void aNewFeedbackListsEachStoredQuestionOnceWithItsText() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			FeedbackQuestionVO question = new FeedbackQuestionVO();
			question.setQuestionId("Q1");
			question.setQuestionEn("How was the delivery?");
			CSServerActionManager.getInstance().addFeedbackQuestion(question);
			// Clearing the manager's cache after the question is stored lets the fill read it from
			// the server rather than from an earlier list.
			FeedbackQuestionActionManager.clearCache();
			CustomerFeedbackVO feedback = CSServerActionManager.getInstance().addCustomerFeedbackByCustomerId("C1");

			// as the feedback screen fills its question table
			FeedbackTable table = new FeedbackTable();
			FeedbackQuestionActionManager.initFeedbackQuestionTable(feedback, table);
			assertEquals(1, table.getDataBox().getAllElements().size());
			assertEquals("How was the delivery?", ((Element) table.getDataBox().getAllElements().get(0)).getClientProperty("question"));
		} finally {
			// Cleared again so that a later test in the same JVM does not start with this server's
			// question.
			FeedbackQuestionActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
