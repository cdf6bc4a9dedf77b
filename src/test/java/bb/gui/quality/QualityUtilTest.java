package bb.gui.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ToolVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class QualityUtilTest {

	@Test
	public void partsAndToolsAreInspectedAsTheirRecordsSayOrElseFully() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			PartVO part = new PartVO();
			part.setPk(new PartPK("P100", "RAW"));
			part.setIrType(Constant.IRType.Spotcheck);
			EngServerActionManager.getInstance().addPart(part);
			PartVO unset = new PartVO();
			unset.setPk(new PartPK("P200", "RAW"));
			EngServerActionManager.getInstance().addPart(unset);
			// a tool room item of the same number is looked up among the tools
			ToolVO tool = new ToolVO();
			tool.setPk(new PartPK("P100", "RAW"));
			tool.setIrType(Constant.IRType.ExemptingFromInspection);
			ManServerActionManager.getInstance().addTool(tool);

			assertEquals(Constant.IRType.Spotcheck, QualityUtil.getPartIRType(null, "INVENTORY", new PartPK("P100", "RAW")));
			assertEquals(Constant.IRType.ExemptingFromInspection,
					QualityUtil.getPartIRType(null, "TOOL ROOM", new PartPK("P100", "RAW")));
			assertEquals(Constant.IRType.AllExamines, QualityUtil.getPartIRType(null, "INVENTORY", new PartPK("P200", "RAW")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
