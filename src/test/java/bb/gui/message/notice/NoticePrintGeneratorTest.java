/*
 * Checks three things about a notice sent to the signed-in user: it shows among received messages,
 * it counts as unread until read, and it prints its subject and plain text. Against a stub server
 * it adds the message, lists received messages with empty filters and marks the notice read. Then
 * NoticePrintGenerator writes the notice into an in-memory PDF, and the text of its first page is
 * searched.
 */
package bb.gui.message.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MessageAgent;
import bb.common.MessageVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

import org.junit.Test;

public class NoticePrintGeneratorTest {

	@Test
	public void aSentNoticeReachesItsReceiverAndPrints() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();

			// sent to oneself, as the send window joins the picked receivers
			MessageAgent agent = new MessageAgent();
			agent.setSubject("Stock count");
			agent.setContext("<html><body>Count <b>bay 4</b> today</body></html>");
			// Each receiver name sits in angle brackets and ends with a semicolon; here the only
			// receiver is admin, the user signed in.
			agent.setReceivers("<admin>;");
			manager.addMessage(agent);

			// With empty filters, no dates and rows 0 to 50, the count of 1 holds only if this
			// notice is the only message received.
			Collection<MessageVO> received = manager.findAllReceivedMessages("", "", "", "", null, null, 0, 50);
			assertEquals(1, received.size());
			MessageVO notice = received.iterator().next();
			assertEquals("Stock count", notice.getSubject());
			assertEquals(1, manager.getUnreadReceivedMessagesCount());
			// Reading the notice by its ID drops the unread count from 1 to 0.
			manager.readMessage(notice.getId());
			assertEquals(0, manager.getUnreadReceivedMessagesCount());

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			// The generator is given the notice's HTML context, and the search below for "Count
			// bay 4 today" passes only if the bold tags are left out of the printed text.
			new NoticePrintGenerator(notice, notice.getContext()).addCustomInfo(writer, document);
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			assertTrue(text, text.contains("Stock count"));
			// the text of the notice without its markup
			assertTrue(text.contains("Count bay 4 today"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
