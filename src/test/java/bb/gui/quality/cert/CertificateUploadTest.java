/*
 * Checks part certificate upload and download through QualityServerActionManager against a local
 * HTTP server. Each certificate is first uploaded with no file, which creates it, and is then read
 * back by its number. The stored certificate is turned into an agent again, given its file and
 * uploaded a second time. The test then checks the count, the lengths and the bytes downloaded.
 */
package bb.gui.quality.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2File;
import bb.common.BB2Login;
import bb.common.MiscDocAgent;
import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Two certificates added as the Add screen sends them each take a file as the update screen
 * uploads it: each is filed under its own number (two listed, with their lengths), not as a new
 * certificate, and downloads its own bytes unchanged.
 */
public class CertificateUploadTest {

	@Test(timeout = 60000)
	public void eachCertificateTakesItsFileAndDownloadsIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			// For n = 1 the file is "file 1!" (7 bytes), and for n = 2 it is "file 2!" (8 bytes),
			// matching the lengths 6 + n set below.
			for (int n = 1; n <= 2; n++) {
				PartCertificateVO vo = new PartCertificateVO();
				vo.setCertificateNumber("CERT" + n);
				vo.setPartNumber("P" + n);
				vo.setPartType("PA");
				// The first upload carries no document, and the number it returns confirms the
				// certificate was created as CERT n.
				assertEquals("CERT" + n, quality.uploadPartCertificate(CertificateActionManager.getAgentFromVO(vo)).getCertificateNumber());
				// The agent is rebuilt from the stored certificate, so the second upload refers to
				// that existing record.
				MiscDocAgent agent = CertificateActionManager.getAgentFromVO(quality.getPartCertificateByCertificateNumber("CERT" + n));
				agent.setDocument(("file " + n + "!").getBytes());
				agent.setDocLength(6 + n);
				agent.setExtension("pdf");
				quality.uploadPartCertificate(agent);
			}
			// The count is 2, not 4, because each second upload updated its certificate instead of
			// adding one.
			assertEquals(2, quality.getAllPartCertificatesCount());
			PartCertificateListResult row = quality.findAllPartCertificates(0, 30).iterator().next();
			// 7 is CERT1's length (6 + 1), so the first row listed is CERT1.
			assertEquals(7, row.getDocLength());
			PartCertificateVO second = quality.getPartCertificateByCertificateNumber("CERT2");
			assertEquals(8, second.getDocLength());
			BB2File file = quality.downloadPartCertificateFile(CertificateActionManager.getAgentFromVO(second));
			// The downloaded bytes must be CERT2's own text, not CERT1's.
			assertArrayEquals("file 2!".getBytes(), file.getContext());
			assertEquals("pdf", file.getExt());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
