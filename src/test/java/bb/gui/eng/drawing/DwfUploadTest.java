/*
 * Uploads a three-byte DWF at revision B for parts F1 and F2 through uploadFtpDWF, then checks the
 * look-up by part key, the search by number and the DWF log. The log check joins part, action and
 * operator for each row into one text, so it also fixes the order F1 then F2.
 */
package bb.gui.eng.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.LogPartDwfVO;
import bb.common.PartDwfAgent;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * DWFs uploaded as the upload screen sends them are found by their search and look-up and listed
 * by the DWF log.
 */
public class DwfUploadTest {

	@Test(timeout = 60000)
	public void uploadedDwfsAreFoundAndLogged() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String part : new String[] {"F1", "F2"}) {
				PartDwfAgent agent = new PartDwfAgent();
				agent.setPartNumber(part);
				agent.setPartType("PA");
				agent.setPartFrom("INVENTORY");
				agent.setLanguage("en_US");
				agent.setDrawingRevision("B");
				agent.setExtension("dwf");
				agent.setDrawing(new byte[] {1, 2, 3});
				eng.uploadFtpDWF(agent);
			}
			// The key gives F2's number, type, part-from and language but no revision; the result
			// must report revision B and a length of 3, the size of the byte array uploaded.
			PartDwfPK pk = new PartDwfPK();
			pk.setPartNumber("F2");
			pk.setPartType("PA");
			pk.setPartFrom("INVENTORY");
			pk.setLanguage("en_US");
			PartDwfWithPartInfoResult dwf = eng.getPartDwfWithPartInfoResult(pk);
			assertEquals("F2 B 3", dwf.getPartNumber() + " " + dwf.getRevision() + " " + dwf.getDwfLength());
			// The search text F is the start of both F1 and F2, so both uploads are found.
			assertEquals(2, eng.findPartDwf("F", "ALL", "INVENTORY", "", false, 0, 30).size());
			String logged = "";
			// Empty texts and null dates are sent for the other filters, and the log must then
			// list just the two uploads made here.
			for (LogPartDwfVO row : eng.findPartDwfLog("", "ALL", "INVENTORY", "", "", "", "", "", "", null, null, 0, 30)) {
				logged += row.getPartNumber() + " " + row.getAction() + " " + row.getOperator() + ";";
			}
			assertEquals("F1 UPLOAD admin;F2 UPLOAD admin;", logged);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
