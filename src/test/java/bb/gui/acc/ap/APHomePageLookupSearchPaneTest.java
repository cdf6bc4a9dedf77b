package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.MakeDebitMemoAgent;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.dm.DMDetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * AP Look Up opens a payable as a payable and a debit memo, numbered with the company's debit memo
 * prefix, as a debit memo; a payable looked up in a payable's window can be updated unless closed.
 */
public class APHomePageLookupSearchPaneTest {

	@Test
	public void aPayableOpensAsAPayableAndADebitMemoAsADebitMemo() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V100");
			String ap = accounting.addPayableWithoutReceiver(payable);
			// as Add DM with RTV shipper items sends it
			MakeDebitMemoAgent agent = new MakeDebitMemoAgent();
			agent.setVendorId("V200");
			String dm = accounting.addDMWithRTVShipperItems(agent);
			// numbered as the DM look-up pre-fills: the prefix, the year's two digits, the running number
			assertEquals(ClientUtil.getSearchPrefixWithYear("DM") + "001", dm);

			APHomePageLookupSearchPane pane = new APHomePageLookupSearchPane();
			assertEquals(APDetailUI.class, pane.getSearchResultUI(ap).getClass());
			assertEquals(DMDetailUI.class, pane.getSearchResultUI(dm).getClass());
			// a closed payable shown, the open one looked up in the same window can be updated
			APDetailUI ui = new APDetailUI();
			AccountsPayableVO closed = accounting.findAPByPk(ap);
			closed.setStatus("CLOSED");
			ui.setVO(closed);
			assertFalse(ui.getWindowButtonPane().getUpdateButton().isEnabled());
			ui.getWindowButtonPane().getLookUpPane().getTextField().setText(ap);
			ui.getWindowButtonPane().getLookUpPane().getTextField().postActionEvent();
			assertEquals("OPEN", ui.vo.getStatus());
			assertTrue(ui.getWindowButtonPane().getUpdateButton().isEnabled());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
