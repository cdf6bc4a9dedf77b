/*
 * Creates NC codes, a part and a CAR through the server action managers against a local HTTP
 * server. It then checks the descriptions returned by NcCodeActionManager and by the CAR lookup.
 * Each description is keyed by its code and by the company's system language, read from the
 * server. Each test clears NcCodeActionManager's cache after adding codes, so the lookup reads the
 * codes just added.
 */
package bb.gui.quality.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CorrectiveActionRequestVO;
import bb.common.NonConformanceCodeDescriptionPK;
import bb.common.NonConformanceCodeDescriptionVO;
import bb.common.NonConformanceCodeVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * NC codes added as Quality > NC Code > Add adds them describe a code made of them (as the NCR
 * screens and the NC code chooser read it) and show the user who added them, and a CAR added for
 * a part shows the part's description.
 */
public class NcCodeAndCarDescriptionsTest {

	@Test(timeout = 60000)
	public void codesAndCarsShowTheirDescriptions() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QualityServerActionManager q = QualityServerActionManager.getInstance();
			// One code of letters and one of digits; together they make the combined code SCR12
			// asked for below.
			String[][] codes = {{"SCR", "Scratched"}, {"12", "Wrong size"}};
			for (int i = 0; i < codes.length; i++) {
				NonConformanceCodeVO code = new NonConformanceCodeVO();
				code.setCode(codes[i][0]);
				NonConformanceCodeDescriptionVO description = new NonConformanceCodeDescriptionVO();
				// The key pairs the code with the company's system language, so a lookup in that
				// language finds this description.
				description.setPk(new NonConformanceCodeDescriptionPK(codes[i][0],
						CompanySettingServerActionManager.getInstance().getCompanySystemLanguage()));
				description.setDescription(codes[i][1]);
				code.getDescriptions().add(description);
				q.addNCC(code);
			}
			NcCodeActionManager.clearCache();
			// SCR12 is read as SCR followed by 12, and their descriptions are joined with one
			// space in that order.
			assertEquals("Scratched Wrong size", NcCodeActionManager.getNCCodeDescriptionByNCCode("SCR12"));
			// the NC code screen's last change user: the user who added it
			assertEquals("admin", q.findNccById("SCR").getLastChangeUser());

			PartVO part = new PartVO();
			part.setPk(new PartPK("B70", "P/A"));
			part.setDescription("Bracket");
			EngServerActionManager.getInstance().addPart(part);
			CorrectiveActionRequestVO car = new CorrectiveActionRequestVO();
			car.setPartNumber("B70");
			car.setPartType("P/A");
			car.setPartFrom("INVENTORY");
			// The CAR carries only the part's number, type and source, so its description,
			// Bracket, has to come from the part record.
			assertEquals("Bracket", q.findCarByPk(q.addCar(car).getCarNumber()).getDescription());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void aCodeOfLettersAloneShowsItsOwnDescription() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			NonConformanceCodeVO code = new NonConformanceCodeVO();
			code.setCode("SCR");
			NonConformanceCodeDescriptionVO description = new NonConformanceCodeDescriptionVO();
			description.setPk(new NonConformanceCodeDescriptionPK("SCR",
					CompanySettingServerActionManager.getInstance().getCompanySystemLanguage()));
			description.setDescription("Scratched");
			code.getDescriptions().add(description);
			QualityServerActionManager.getInstance().addNCC(code);
			NcCodeActionManager.clearCache();
			// A code of letters alone, with no digits after them, yields only its own description.
			assertEquals("Scratched", NcCodeActionManager.getNCCodeDescriptionByNCCode("SCR"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
