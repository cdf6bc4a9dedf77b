/*
 * Uploads two revisions of drawing D1 straight to the upload address by HTTP POST, as the upload
 * screen sends them. It then checks through EngServerActionManager that the drawing search lists
 * both revisions, that the existence check is true for A and C and false for B, and that the
 * drawing log holds two UPLOAD entries by admin and none by another operator.
 */
package bb.gui.eng.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Revisions A and C of a part's drawing are both kept, and the upload screen's overwrite check
 * finds each stored one and no other; the drawing log lists both uploads, by their operator.
 */
public class DrawingRevisionsTest {

	@Test(timeout = 60000)
	public void eachRevisionIsKept() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// Checked before any upload, so the true results below come from the uploads and not
			// from earlier data.
			assertFalse(eng.isPartDwgExist(new PartDwgPK("D1", "PA", "INVENTORY", "A", "dwg")));
			upload("A", "aaaa");
			upload("C", "cccccc");
			Set<String> revisions = new TreeSet<String>();
			// Revisions are gathered in a TreeSet, so the result reads in sorted order whatever
			// order the rows come in.
			for (PartDwgWithPartInfoResult row : eng.findPartDwg("D1", "PA", "", "", new HashMap(), 0, 30)) {
				revisions.add(row.getRevision());
			}
			assertEquals("[A, C]", revisions.toString());
			assertTrue(eng.isPartDwgExist(new PartDwgPK("D1", "PA", "INVENTORY", "A", "dwg")));
			assertTrue(eng.isPartDwgExist(new PartDwgPK("D1", "PA", "INVENTORY", "C", "dwg")));
			assertFalse(eng.isPartDwgExist(new PartDwgPK("D1", "PA", "INVENTORY", "B", "dwg")));
			// each upload is in the drawing log
			assertEquals(2, eng.findPartDwgLog("D1", "ALL", "INVENTORY", "UPLOAD", "", "", "", "", "", null, null, 0, 30).size());
			// by the operator who uploaded them, none by another
			assertEquals(2, eng.findPartDwgLog("D1", "ALL", "INVENTORY", "UPLOAD", "admin", "", "", "", "", null, null, 0, 30).size());
			// An operator who uploaded nothing finds no entries, which shows the operator filter
			// narrows the log rather than being passed over.
			assertEquals(0, eng.findPartDwgLog("D1", "ALL", "INVENTORY", "UPLOAD", "bob", "", "", "", "", null, null, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static void upload(String revision, String body) throws Exception {
		// The upload's parameters travel in the query string, and dwglen is the body's length in
		// characters, which equals its byte count for these ASCII bodies.
		HttpURLConnection connection = (HttpURLConnection) new URL(DocumentUtil.getUploadDwgAddress() + "?un=admin&pn=D1&pf=INVENTORY&pa=PA&rv=" + revision
				+ "&ext=dwg&dwglen=" + body.length()).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		// The body is written and its stream closed before the response code is read; reading the
		// code sends the request and waits for the reply.
		connection.getOutputStream().write(body.getBytes());
		connection.getOutputStream().close();
		assertEquals(200, connection.getResponseCode());
	}
}
