/*
 * Saves a traceable level and one traceable category for each of two parts, then reads them back
 * twice: through the paged traceable-category search and through the single-part lookup by key.
 * Each part is added first. Its basic info is then fetched from the server and wrapped in a
 * PartTraceableInfoResult, so the update carries the server's own copy of the part.
 */
package bb.gui.eng.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PartTraceableCategoryPK;
import bb.common.PartTraceableCategoryVO;
import bb.common.PartTraceableInfoResult;
import bb.common.PartTraceableResult;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Test;

/**
 * A part's traceable level and category, saved on the Trace wizard, show in the search and on
 * reopening.
 */
public class TraceableLevelTest {

	@Test(timeout = 60000)
	public void aLevelSavedIsKept() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("T" + i, "PA"));
				eng.addPart(part);
				PartTraceableInfoResult trace = new PartTraceableInfoResult();
				// The basic info is read back from the server after addPart, so the part must be
				// added before this call.
				trace.setPartBasicInfo(eng.getPartBasicInfo(part.getPk()));
				// Levels are i + 2, so T1 gets 3 and T2 gets 4.
				trace.setTraceableLevel(Byte.valueOf((byte) (i + 2)));
				PartTraceableCategoryVO category = new PartTraceableCategoryVO();
				category.setCategoryId("A");
				PartTraceableCategoryPK pk = new PartTraceableCategoryPK();
				pk.setPartNumber("T" + i);
				pk.setPartType("PA");
				// The category item is the char 'A' widened to a short, its code value 65, while
				// the category ID is the string "A".
				pk.setTraceableCategoryItem(Short.valueOf((short) 'A'));
				category.setPk(pk);
				Vector<PartTraceableCategoryVO> categories = new Vector<PartTraceableCategoryVO>();
				categories.add(category);
				trace.setCategory(categories);
				// One update call carries both the level and the category list for the part.
				eng.updatePartTraceableInfoResult(trace);
			}
			// A TreeMap keyed by part number fixes the order, so the map's toString can be
			// compared as one string.
			Map<String, Byte> levels = new TreeMap<String, Byte>();
			// This searches part number "T" with type PA; rows start at 0, up to 30 of them.
			for (PartTraceableResult row : eng.findTraceableCategoriesByPart("T", "PA", 0, null, null, 0, 30)) {
				levels.put(row.getPartPk().getPartNumber(), row.getTraceableLevel());
			}
			// Both parts come back with the levels given in the loop, 3 and 4.
			assertEquals("{T1=3, T2=4}", levels.toString());
			// Reopening reads by primary key and must return both the level and the category saved
			// in the loop.
			PartTraceableInfoResult reopened = eng.findPartTraceableByPk(new PartPK("T1", "PA"));
			assertEquals(Byte.valueOf((byte) 3), reopened.getTraceableLevel());
			assertEquals("A", reopened.getCategory().get(0).getCategoryId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
