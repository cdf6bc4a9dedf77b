/*
 * Creates two parts and two approved purchase orders against a local HTTP server, then drives
 * AddNcrWithPOItemPane as a user would. The user fills in the PO number, presses refresh, selects
 * the listed item, edits the field to the other PO and adds. The NCR created must name the
 * selected item, not the PO left in the field. A search of the pane's component tree finds the
 * field, the button and the table.
 */
package bb.gui.quality.ncr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.NonConformanceReportVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.RefreshButton;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Add NCR for PO Items makes the NCR for the PO item selected in its list.
 */
public class AddNcrWithPOItemPaneTest {

	/**
	 * Depth-first search of the component tree that returns the first component of the given type
	 * in container order, or null when none matches. The test takes the first JTextField found to
	 * be the PO number field.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test(timeout = 60000)
	public void theNcrIsForTheSelectedItemEvenAfterThePoFieldIsEdited() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			String[] pos = new String[2];
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setPartInventory(new PartInventoryVO());
				EngServerActionManager.getInstance().addPart(part);
				PurchaseOrderVO po = pur.addPurchaseOrder("V" + i);
				// Each PO gets one item, numbered 1, for its own part, with a quantity of 10.
				po.getPurchaseOrderItem().add(pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P" + i, "PA"), BigDecimal.TEN));
				pur.updatePurchaseOrder(po);
				pur.approvePurchaseOrder(po);
				pos[i - 1] = po.getPurchaseOrderNumber();
			}

			// the first PO's items listed and its item picked, then the field edited to the second PO
			AddNcrWithPOItemPane pane = new AddNcrWithPOItemPane();
			JTextField txtPONumber = find(pane, JTextField.class);
			txtPONumber.setText(pos[0]);
			// Refresh lists the items of the PO typed in the field, here only the first PO's
			// single item.
			find(pane, RefreshButton.class).doClick();
			JTable items = find(pane, JTable.class);
			assertEquals(1, items.getRowCount());
			items.setRowSelectionInterval(0, 0);
			// The field now names the second PO, but the item selected above belongs to the first.
			txtPONumber.setText(pos[1]);
			assertTrue(pane.add());

			NonConformanceReportVO ncr = QualityServerActionManager.getInstance().findAllNCRs(0, 10).iterator().next();
			// The NCR's PO number is the PO number, a dot and the item number: the first PO's item
			// 1.
			assertEquals(pos[0] + ".1", ncr.getPurchaseOrderNumber());
			assertEquals("P1", ncr.getPartNumber());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
