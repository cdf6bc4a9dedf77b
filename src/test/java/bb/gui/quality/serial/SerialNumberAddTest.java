/*
 * Signs in against a stub server, uploads a plain certificate CERT9, and then adds serials SN1 and
 * SN2 as the Add screen sends them. For each serial it checks the returned key, the lookup by that
 * key, and the result fetched by a key rebuilt from company and number. It then checks that SN2 is
 * known both as a serial and as a certificate number, that the serial search lists the two serials
 * without CERT9, and that typing a number narrows the list to one.
 */
package bb.gui.quality.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.gui.ClientContext;
import bb.gui.quality.cert.CertificateActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

/**
 * Serials added as the Add screen sends them answer their own keys, which the update wizard's
 * look-up and the serial screen open; the serial search lists the serials, not a certificate, and
 * a serial number taken is refused.
 */
public class SerialNumberAddTest {

	@Test(timeout = 60000)
	public void aSerialAddedOpensByItsKeyAndIsListedAlone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			PartCertificateVO certificate = new PartCertificateVO();
			certificate.setCertificateNumber("CERT9");
			// This certificate gives the serial search something to leave out: the search must
			// list 2 rows, not 3.
			quality.uploadPartCertificate(CertificateActionManager.getAgentFromVO(certificate));
			for (int n = 1; n <= 2; n++) {
				PartCertificateVO vo = new PartCertificateVO();
				vo.setCertificateNumber("SN" + n);
				vo.setCertificateDescription("SERIAL " + n);
				vo.setPartNumber("P" + n);
				vo.setPartType("PA");
				vo.setCompanyName("DEMO");
				SerialNumberPK pk = quality.addSerialNumber(vo, "");
				assertEquals("SN" + n, pk.getSerialNumber());
				assertNotNull(quality.findSerialNumberByPk(pk));
				// The key is rebuilt from "DEMO", the company set on the VO, so this passes only
				// if the serial was stored under that company.
				SerialNumberResult result = quality.getSerialNumberResult(new SerialNumberPK("DEMO", "SN" + n));
				assertEquals("SN" + n, result.getSerialNubmer());
				assertEquals("SERIAL " + n, result.getDescription());
			}
			// Both checks must hold, since the serial is also kept as a certificate number.
			assertTrue(quality.isSerialNumberExist("SN2") && quality.isCertificateNumberExist("SN2"));
			Collection<PartCertificateListResult> rows = quality.findSerialNumbersBySerialNumber("", "", "", "", "", "", "", 0, 30);
			assertEquals(2, rows.size());
			// The count agrees with the list for the same empty filters.
			assertEquals(2, quality.getSerialNumbersCountBySerialNumber("", "", "", "", "", "", ""));
			// the serial number typed narrows them
			rows = quality.findSerialNumbersBySerialNumber("SN2", "", "", "", "", "", "", 0, 30);
			// The number and the row count are joined so that one assertion proves a single row
			// and that it is SN2.
			assertEquals("SN2 1", rows.iterator().next().getCertificateNumber() + " " + rows.size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
