package bb.gui.eng.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DesignControlDocumentVO;
import bb.common.DesignControlVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * A design control's uploaded documents are answered, all of them, with their sequence and description, held by
 * the DC when it is read again, and download as uploaded.
 */
public class DesignControlDocumentsTest {

	@Test(timeout = 60000)
	public void uploadedDocumentsStayWithTheDC() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			String dc = eng.addDC(new DesignControlVO()).getDesignControlNumber();
			for (int i = 1; i <= 2; i++) {
				MiscDocAgent agent = new MiscDocAgent();
				agent.setOrderNumber(dc);
				agent.setSequence("DESIGN INPUT");
				agent.setDocDescription("spec " + i);
				agent.setDocumentDate(new Date());
				agent.setDocName("spec" + i);
				agent.setExtension("pdf");
				agent.setDocument(("content " + i).getBytes());
				// the upload answers the DC's documents, as the delete does, the new one last
				List<DesignControlDocumentVO> docs = (List<DesignControlDocumentVO>) eng.uploadDCDoc(agent);
				assertEquals(i, docs.size());
				assertEquals("DESIGN INPUT", docs.get(i - 1).getSequence());
				assertEquals("spec " + i, docs.get(i - 1).getDescription());
			}
			DesignControlVO read = eng.getDCByDcNumber(dc);
			assertEquals(2, read.getEdcDocuments().size());
			for (DesignControlDocumentVO doc : read.getEdcDocuments()) {
				assertEquals("content " + doc.getDocName().substring(4), new String(eng.downloadDCDoc(DesignControlDocumentTable.createAgent(doc))));
			}
		} finally {
			server.stop(0);
		}
	}
}
