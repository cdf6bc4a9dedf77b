/*
 * Uploads two documents for ECN EC26001 the way the ECN screen builds them, then downloads the
 * first, updates it by its control number and reads the misc document log. It also checks how the
 * log's list screen shows a file name. Each upload returns the ECN's full document list, so the
 * collection from the last pass of the loop holds both documents. The download and the update
 * reuse the first document's control number and metadata. The log order checked at the end follows
 * the order of these calls.
 */
package bb.gui.eng.ecn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EngineeringChangeDocumentVO;
import bb.common.LogMiscDocumentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.doc.DocumentUtil;
import bb.gui.doc.miscdoc.MiscDocumentLogListUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * ECN documents uploaded as the ECN screen sends them keep their file's name and length and
 * their ECN, an update by control number replaces its document and a download answers its file;
 * the misc document log lists the uploads and the download.
 */
public class EcnDocumentsTest {

	@Test(timeout = 60000)
	public void documentsKeepNameAndLengthAndAreLogged() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			Collection<EngineeringChangeDocumentVO> docs = null;
			// For n=1 the bytes are "doc 1", 5 bytes, and the stated length is 4+1=5; for n=2 they
			// are "doc 2" with length 6, so each stated length matches its content.
			for (int n = 1; n <= 2; n++) {
				MiscDocAgent agent = new MiscDocAgent();
				agent.setDocument(("doc " + n).getBytes());
				agent.setDocName("file" + n);
				agent.setExtension("txt");
				agent.setDocLength(4 + n);
				agent.setDocumentDate(new Date());
				agent.setOrderNumber("EC26001");
				docs = eng.uploadOrUpdateFTPECDoc(agent);
			}
			// Copied into a list so it can be indexed; the asserts below expect index 0 to be the
			// first upload, file1.
			List<EngineeringChangeDocumentVO> list = new ArrayList<EngineeringChangeDocumentVO>(docs);
			assertEquals(2, list.size());
			EngineeringChangeDocumentVO first = list.get(0);
			assertEquals("file1", first.getDocFileName());
			assertEquals(5, first.getDocLength());
			assertEquals("EC26001", first.getEngineeringChangeNumber());
			MiscDocAgent agent = new MiscDocAgent();
			// Giving the first document's id as the control number turns the later upload call
			// into an update of that row rather than a third document, so the list size stays 2
			// while the log still gains a fourth UPLOAD entry.
			agent.setControlNumber(first.getIi());
			agent.setOrderNumber("EC26001");
			agent.setDocName(first.getDocFileName());
			agent.setExtension("txt");
			agent.setDocLength(first.getDocLength());
			agent.setDocumentDate(first.getDocumentDate());
			agent.setDocType("ECN_DOC");
			assertArrayEquals("doc 1".getBytes(), eng.downloadFTPECDoc(agent));
			agent.setDocDescription("drawing notes");
			assertEquals(2, eng.uploadOrUpdateFTPECDoc(agent).size());
			List<String> actions = new ArrayList<String>();
			// Empty strings and null dates for every filter, first page of up to 30 rows, so every
			// log entry written so far comes back.
			Collection<LogMiscDocumentVO> logs = CompanySettingServerActionManager.getInstance().findMiscDocLog("", "", "", "", "", "", "", "", "", "", null, null, 0, 30);
			for (LogMiscDocumentVO log : logs) {
				actions.add(log.getAction());
			}
			assertEquals("[UPLOAD, UPLOAD, DOWNLOAD_ECN_DOC, UPLOAD]", actions.toString());
			// the misc document log's FileName column: the file's name and extension
			MiscDocumentLogListUI logList = new MiscDocumentLogListUI() {
			};
			logList.installData(logList.getTable(), logs);
			String shown = null;
			// Keeps row 1's value, the second upload's entry, from the column whose header equals
			// the localized FileName label; shown stays null if no header matches, and the assert
			// then fails.
			for (int c = 0; c < logList.getTable().getColumnCount(); c++) {
				shown = logList.getTable().getColumnName(c).equals(DocumentUtil.getString("MiscDocumentLogListUI.FileName")) ? String.valueOf(logList.getTable().getValueAt(1, c)) : shown;
			}
			assertEquals("file2.txt", shown);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
