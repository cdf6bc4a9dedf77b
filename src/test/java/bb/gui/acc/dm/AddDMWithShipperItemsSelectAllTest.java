package bb.gui.acc.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;
import bb.gui.ClientContext;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Select All in Add DM with shipper items ticks every item and shows their total: the tree table
 * builds each shipper's row from a new RtvShipperItemVO, whose amounts start at zero.
 */
public class AddDMWithShipperItemsSelectAllTest {

	@Test
	public void selectAllTicksEveryItemAndShowsTheirTotal() throws Exception {
		// the table's price columns ask the server for the user's permissions
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddDMWithShipperItemsListUI ui = new AddDMWithShipperItemsListUI(null);
			ui.table.setVO(Arrays.asList(shipper("12.00", "1"), shipper("3.50", "1", "2")));
			ui.btnSelectAll.doClick();
			int rows = 0;
			for (Iterator it = ui.table.getDataBox().getAllElements().iterator(); it.hasNext(); rows++) {
				assertTrue(((BB2Node) it.next()).isSelected());
			}
			assertEquals(5, rows);
			// the items' amounts and both shippers' freight, every item of each being ticked
			assertEquals("15.50", ui.txtDMTotal.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aShipperOfAnotherVendorCannotBeTickedBesideATickedOne() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddDMWithShipperItemsListUI ui = new AddDMWithShipperItemsListUI(null);
			RtvShipperVO other = shipper("3.50", "1");
			other.setVendorId("V2");
			ui.table.setVO(Arrays.asList(shipper("12.00", "1"), other));
			BB2Node first = null;
			BB2Node second = null;
			for (Iterator it = ui.table.getDataBox().getAllElements().iterator(); it.hasNext();) {
				BB2Node node = (BB2Node) it.next();
				if ("V1".equals(node.getClientProperty(RTVShipperWithItemsTreeTable.Vendor))) {
					first = node;
				} else if ("V2".equals(node.getClientProperty(RTVShipperWithItemsTreeTable.Vendor))) {
					second = node;
				}
			}
			first.setSelected(true);
			// one debit memo is for one vendor's shippers
			assertFalse(ui.table.getTree().isCheckable(second));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Searching again after stepping back lists what that search finds, not that added to the
	 * shippers of the first.
	 */
	@Test
	public void aSecondSearchListsItsShippersOnce() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddDMWithShipperItemsPane pane = new AddDMWithShipperItemsPane() {
				protected Collection<RtvShipperVO> findShippers() {
					return Arrays.asList(shipper("12.00", "1"));
				}
			};
			for (Component c : pane.mainPane.getComponents()) {
				if (c instanceof CurrencyComboBox) {
					((CurrencyComboBox) c).setSelectedItem("USD");
				}
			}
			assertTrue(pane.add());
			assertTrue(pane.add());
			AddDMWithShipperItemsListUI ui = (AddDMWithShipperItemsListUI) pane.getFollowingUI();
			// the shipper and its item
			assertEquals(2, ui.table.getDataBox().getAllElements().size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static RtvShipperVO shipper(String freight, String... items) {
		RtvShipperVO shipper = new RtvShipperVO();
		shipper.setVendorId("V1");
		shipper.setApFreight(new BigDecimal(freight));
		for (String item : items) {
			RtvShipperItemVO vo = new RtvShipperItemVO();
			vo.setPk(new RtvShipperItemPK());
			vo.getPk().setRtvShipperNumber("RTVSH" + freight);
			vo.getPk().setRtvShipperItemNumber(item);
			vo.setStatus("OPEN");
			shipper.getRtvShipperItems().add(vo);
		}
		return shipper;
	}
}
