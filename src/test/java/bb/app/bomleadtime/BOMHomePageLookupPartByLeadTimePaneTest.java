/*
 * Starts the local server from stubserver.Main, points the client at it, signs in, and adds a part
 * type RAW and a part P100 of that type. It then drives the lead-time lookup pane with different
 * lower and upper bounds and checks how many parts its result list counts. The lookup helper fills
 * the pane's inputs and returns its result list, so it runs only after the part exists. The
 * finally block signs out and stops the server, so the next test starts with no session.
 */
package bb.app.bomleadtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PartVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.NumberTextField;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

public class BOMHomePageLookupPartByLeadTimePaneTest {

	/**
	 * Inputs 0, 2 and 3 are cast to the bill browse field and the two lead-time number fields. The
	 * bill is typed as "p100", and the assertions below expect the lookup to find the part added
	 * as "P100".
	 */
	private static AbstractListUI lookup(String from, String to) throws Exception {
		BOMHomePageLookupPartByLeadTimePane pane = new BOMHomePageLookupPartByLeadTimePane();
		((BillNumberBrowsePane) pane.getInputComponent(0)).setText("p100");
		((NumberTextField) pane.getInputComponent(2)).setText(from);
		((NumberTextField) pane.getInputComponent(3)).setText(to);
		return (AbstractListUI) pane.getSearchResultUI();
	}

	@Test
	public void thePartsOfABillAreListedWhenTheirLeadTimeIsInTheRange() throws Exception {
		// The client is pointed at whichever port the started server reports in its address.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			PartTypeVO type = new PartTypeVO();
			type.setPartType("RAW");
			// RAW is added before the part below, which is of that type.
			CompanySettingServerActionManager.getInstance().addPartType(type);
			// the part types are read again as after signing in
			CacheManager.clear();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P100", "RAW"));
			EngServerActionManager.getInstance().addPart(part);

			// the part's lead time is none, 0 days
			AbstractListUI listed = lookup("", "5");
			// With bounds "" to "5", the part's lead time of 0 falls inside the range, so one part
			// is counted. The first row fetched must be that part's key.
			assertEquals(1, listed.getTotalCount());
			Collection rows = listed.queryFromServer(0, 50);
			assertEquals(new PartPK("P100", "RAW"), ((PartBasicInfo) rows.iterator().next()).getPartPk());
			// an empty bound leaves that side open; a lower bound above it leaves the part out
			assertEquals(1, lookup("", "").getTotalCount());
			assertEquals(0, lookup("1", "").getTotalCount());
		} finally {
			// Signing out before the server stops leaves no session behind for later tests.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
