/*
 * Walks a document through upload, search, download and log against the stub server. A temporary
 * text file is uploaded for part P100 as a SPEC document, and its finish callback releases a
 * latch; the document search is then polled until the document appears. The listed record supplies
 * the parameters of the download address, whose bytes must equal what was uploaded, and the part
 * document log must then hold two entries. The finally block deletes the temporary file and closes
 * the session.
 */
package bb.gui.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AllPartDocumentsVO;
import bb.common.BB2Document;
import bb.common.BB2Login;
import bb.common.LogPartDocumentVO;
import bb.gui.ClientContext;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JProgressBar;

import org.junit.Test;

public class DocumentUtilTest {

	@Test
	public void anUploadedDocumentIsListedAndDownloadsAsItWasUploaded() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		File upload = File.createTempFile("spec", ".txt");
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// as the sign-in window keeps them for the upload and download addresses
			ClientContext.setUserName("admin");
			ClientContext.setPassword("admin");
			ClientContext.setCompany("DEMO");

			FileOutputStream out = new FileOutputStream(upload);
			out.write("Torque 12 Nm".getBytes("UTF-8"));
			out.close();
			// The finish callback counts this latch down, and waiting on it with a ten-second
			// limit makes the test fail rather than hang if the callback never comes.
			final CountDownLatch finished = new CountDownLatch(1);
			BB2Document spec = new BB2Document("P100", "A", "en", "SPEC");
			spec.setComments("First issue");
			DocumentUtil.uploadDocument(spec, "txt", new FileInputStream(upload),
					new JProgressBar(), "N", new FinishAction() {
						public void finished() {
							finished.countDown();
						}
					});
			assertTrue(finished.await(10, TimeUnit.SECONDS));

			// as the document search lists them, once the server has taken the upload in
			Collection<AllPartDocumentsVO> listed = null;
			// Up to 50 tries, the first at once and the rest 100 ms apart, about five seconds in
			// all, stopping at the first non-empty list.
			for (int i = 0; i < 50 && (listed == null || listed.isEmpty()); i++) {
				Thread.sleep(i == 0 ? 0 : 100);
				listed = DocumentServerActionManager.getInstance().findAllDocuments("P100", "", "", "", "", "", false, 0, 50);
			}
			assertEquals(1, listed.size());
			AllPartDocumentsVO document = listed.iterator().next();
			assertEquals("P100", document.getPk().getPartNumber());
			assertEquals("SPEC", document.getPk().getDocumentType());
			assertEquals("txt", document.getExtension());

			// what a download saves (where the user chooses), from the address it reads
			InputStream in = new URL(DocumentUtil.getDownloadAddress()
					+ DocumentUtil.generateUrlParameters(document)).openStream();
			byte[] bytes = new byte[100];
			// One read into a 100-byte buffer takes the 12-byte content, and length is the number
			// of bytes read, used to build the string.
			int length = in.read(bytes);
			in.close();
			assertEquals("Torque 12 Nm", new String(bytes, 0, length, "UTF-8"));
			// the upload and the download are logged (part document log)
			Collection<LogPartDocumentVO> logs = DocumentServerActionManager.getInstance().findPartDocumentLog("P100", "", "", "", "", "", "", "", "", "", null, null, 0, 50);
			// Two entries: one for the upload and one for the download just made.
			assertEquals(2, logs.size());
			assertEquals("SPEC", logs.iterator().next().getDocumentType());
		} finally {
			upload.delete();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
