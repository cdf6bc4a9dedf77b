/*
 * Runs QualityUtil's inspection-type lookup and the IR home page's search by inspection type
 * against a local HTTP server that each test starts for itself. Each test points ClientContext at
 * the port the server bound and logs in. It then creates parts, tools, part types and inspections
 * through the server action managers and checks what the lookup or the search pane returns. The
 * connection settings in ClientContext and the FacadeWrapper login belong to the whole client, so
 * each test logs out and stops its server in a finally block, even when an assertion fails.
 */
package bb.gui.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.PartInspectionResult;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.common.ToolVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.quality.ir.IrHomePageSearchParyByInspectionType;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import javax.swing.JComboBox;

import org.junit.Test;

public class QualityUtilTest {

	@Test
	public void partsAndToolsAreInspectedAsTheirRecordsSayOrElseFully() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Every later server call runs in this session; if the login is refused, the test
			// stops here.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			PartVO part = new PartVO();
			part.setPk(new PartPK("P100", "RAW"));
			// P100's part record gives it a spot check.
			part.setIrType(Constant.IRType.Spotcheck);
			EngServerActionManager.getInstance().addPart(part);
			// P200 is added with no inspection type, to show what the lookup falls back to.
			PartVO unset = new PartVO();
			unset.setPk(new PartPK("P200", "RAW"));
			EngServerActionManager.getInstance().addPart(unset);
			// a tool room item of the same number is looked up among the tools
			ToolVO tool = new ToolVO();
			// The tool has the same number and type as part P100, so only the source passed to the
			// lookup can tell the two records apart.
			tool.setPk(new PartPK("P100", "RAW"));
			tool.setIrType(Constant.IRType.ExemptingFromInspection);
			ManServerActionManager.getInstance().addTool(tool);

			// With the source INVENTORY, the lookup returns the part record's Spotcheck and not
			// the tool's type.
			assertEquals(Constant.IRType.Spotcheck, QualityUtil.getPartIRType(null, "INVENTORY", new PartPK("P100", "RAW")));
			assertEquals(Constant.IRType.ExemptingFromInspection,
					QualityUtil.getPartIRType(null, "TOOL ROOM", new PartPK("P100", "RAW")));
			// A part whose record sets no inspection type falls back to AllExamines, the full
			// inspection.
			assertEquals(Constant.IRType.AllExamines, QualityUtil.getPartIRType(null, "INVENTORY", new PartPK("P200", "RAW")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aPartInspectedWithATypeIsFoundByThatType() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// Both part types are registered so that the search pane's part type box can offer PCB
			// once the cache is cleared.
			for (String partType : new String[] {"RAW", "PCB"}) {
				PartTypeVO type = new PartTypeVO();
				type.setPartType(partType);
				CompanySettingServerActionManager.getInstance().addPartType(type);
			}
			// the part types are read again as after signing in
			CacheManager.clear();
			// each part's inspection, as the part inspection screens add and save it: P100 and P200
			// by spot check, P300 in full
			String[][] parts = {{"P100", "RAW"}, {"P200", "PCB"}, {"P300", "PCB"}};
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i][0], parts[i][1]));
				EngServerActionManager.getInstance().addPart(part);
				PartInspectionResult inspection = new PartInspectionResult();
				inspection.setPartNumber(parts[i][0]);
				inspection.setPartType(parts[i][1]);
				inspection.setPartFrom("INVENTORY");
				// The inspection is read from the server before its type is set, so the update
				// edits the record returned for this part and source.
				inspection = QualityServerActionManager.getInstance().getPartInspection(inspection);
				// Indices 0 and 1 (P100 and P200) get Spotcheck, and index 2 (P300) gets
				// AllExamines.
				inspection.setInspectionType(i < 2 ? Constant.IRType.Spotcheck : Constant.IRType.AllExamines);
				QualityServerActionManager.getInstance().updatePartInspection(inspection);
			}

			IrHomePageSearchParyByInspectionType pane = new IrHomePageSearchParyByInspectionType();
			((JComboBox) pane.getInputComponent(1)).setSelectedItem("PCB");
			((JComboBox) pane.getInputComponent(3)).setSelectedItem(Constant.IRType.Spotcheck);
			// A result UI is built from the current selection: PCB with Spotcheck matches only
			// P200, because P100 is RAW and P300 is AllExamines.
			AbstractListUI listed = (AbstractListUI) pane.initSearchResultUI();
			assertEquals(1, listed.getTotalCount());
			// The row is taken from the first page, which holds up to 30 rows.
			PartInspectionResult row = (PartInspectionResult) listed.queryFromServer(0, 30).iterator().next();
			assertEquals("P200", row.getPartNumber());
			assertEquals(Constant.IRType.Spotcheck, row.getInspectionType());
			// P400, set to All Examines on its own part screen alone, is found by it beside P300
			PartVO part = new PartVO();
			part.setPk(new PartPK("P400", "PCB"));
			// P400 has no inspection record, only AllExamines on its part, yet the search is
			// expected to count it beside P300, which makes 2.
			part.setIrType(Constant.IRType.AllExamines);
			EngServerActionManager.getInstance().addPart(part);
			((JComboBox) pane.getInputComponent(3)).setSelectedItem(Constant.IRType.AllExamines);
			// A new result UI is built so that the changed selection in the type box takes effect.
			assertEquals(2, ((AbstractListUI) pane.initSearchResultUI()).getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
