/*
 * Stores assembly A41 with a single item P41, raises two engineering changes on P41 and collects
 * their numbers. It then builds the BOM tree table with the ECN column turned on and checks that
 * the item's row shows both numbers joined by commas, in the order they were raised.
 */
package bb.gui.eng.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.EngineeringChangeVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashSet;

import javax.swing.JLabel;

import org.junit.Test;

public class BomEcnColumnTest {

	@Test
	public void theEcnTabShowsTheItemsEcnNumbers() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String number : new String[] {"A41", "P41"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "P/A"));
				eng.addPart(part);
			}
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("A41", "P/A"));
			HashSet items = new HashSet();
			items.add(item("1", "P41"));
			bill.setBillItem(items);
			eng.addBill(bill);
			// Each number is added with a comma in front, so substring(1) below drops only the
			// leading comma and leaves the numbers comma-separated.
			String numbers = "";
			for (int i = 0; i < 2; i++) {
				EngineeringChangeVO change = new EngineeringChangeVO();
				change.setPartNumber("P41");
				change.setPartType("P/A");
				numbers += "," + eng.addEngineeringChange(change).getEngineeringChangeNumber();
			}

			// the TreeViewWithECN tab of the BOM screen (BomUI)
			BomTTreeTable table = new BomTTreeTable(BomTTreeTable.getBomTree(false, false, false, true), false);
			// The root is the bill with part info read back in English, and row 1 is read as the
			// row of its one item P41.
			table.setRoot(eng.getBillWithPartInfoByBillPk(new BillPK("A41", "P/A"), "en"), false);
			// The column is found by its identifier, so the check does not depend on where the
			// column sits.
			int column = table.getColumnModel().getColumnIndex("bb2.ecnList");
			// prepareRenderer returns the component the renderer would paint, so the check reads
			// the text the user sees in that cell.
			JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, column), 1, column);
			assertEquals(numbers.substring(1), cell.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static BillItemVO item(String n, String part) {
		BillItemVO item = new BillItemVO();
		item.setPk(new BillItemPK("A41", "P/A", n));
		item.setPartNumber(part);
		item.setPartType("P/A");
		item.setPartQuantity(BigDecimal.ONE);
		item.setSparePart("N");
		return item;
	}
}
