/*
 * Checks that the where-used print dialog, opened on a screen showing part P1, fetches the
 * where-used result of a different part number typed into it. The result the dialog accepts must
 * also be the one the print generator prints. Part type PA is added and the engineering constant
 * cache is cleared first, then P1 and P2 are added before the screen is filled.
 */
package bb.gui.eng.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartMaterialWhereUsedResult;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.eng.EngineeringConst;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The where-used print dialog with another part typed than the one shown: its data is that part's
 * where-used result, as it is for the part shown, and that result is printed.
 */
public class MaterialWhereUsedPrintSettingTest {

	@Test(timeout = 60000)
	public void anotherPartTypedGetsItsWhereUsed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartTypeVO type = new PartTypeVO();
			type.setPartType("PA");
			CompanySettingServerActionManager.getInstance().addPartType(type);
			// Cleared right after PA is added, so a cached list from before the add is not reused.
			EngineeringConst.clearCache();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String number : new String[] { "P1", "P2" }) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				part.setDescription("bolt");
				eng.addPart(part);
			}
			MaterialWhereUsedUI ui = new MaterialWhereUsedUI();
			ui.setVO(eng.getPartMaterialWhereUsedResult(new PartPK("P1", "PA")));
			// The pane comes from the screen showing P1; typing P2 into its part field must make
			// checkInputAndGetData look up P2 instead.
			MaterialWhereUsedUIPrintSettingPane pane = (MaterialWhereUsedUIPrintSettingPane) ui.getConcretSettingPane();
			pane.txtPartNO.setText("P2");
			assertTrue(pane.checkInputAndGetData());
			assertEquals("P2", ((PartMaterialWhereUsedResult) pane.getData()).getPartPk().getPartNumber());
			// and the print is of that part
			assertEquals("P2", ((MaterialWhereUsedUIPrintGenerator) ui.getConcretGenerator()).vo.getPartPk().getPartNumber());
		} finally {
			server.stop(0);
		}
	}
}
