/*
 * Runs against a stub server that is started locally and reached over HTTP. The test sets up two
 * vendor addresses and two parts, giving each part one vendor, and builds a worksheet from a
 * quantity per part. It then ticks every worksheet item with a vendor and a delivery date and asks
 * the server to make work orders from the sheet. Each returned row is checked against the WO it
 * names, for due date, part, quantity and vendor. Login must come first, and the edited items must
 * be set back on the sheet before makeWorkOrders sees them.
 */
package bb.gui.wo.wws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartVendorVO;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderWorkSheetItemVO;
import bb.common.WorkOrderWorkSheetItemWithRelatedInfoResult;
import bb.common.WorkOrderWorkSheetVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The WO worksheet's items list only their own part's vendors, and Make WO makes a WO item of
 * each ticked item's part, quantity and date for the vendor chosen, answering the items' rows.
 */
public class MakeWorkOrdersFromWorkSheetTest {

	@Test(timeout = 60000)
	public void aWorksheetMakesWorkOrders() throws Exception {
		// Port 0 lets the server take any free port, which is then passed to ClientContext.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			String[] ids = {"VA1", "VB2"};
			ArrayList<WorkSheetPartAgent> agents = new ArrayList<WorkSheetPartAgent>();
			// Pass 0 gives vendor VA1, part GX5120 and 50 to make; pass 1 gives VB2, GX5121 and 50
			// - 20 = 30.
			for (int i = 0; i < ids.length; i++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setType("VENDOR");
				address.setId(ids[i]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
				PartVO part = new PartVO();
				part.setPk(new PartPK("GX512" + i, "PA"));
				eng.addPart(part);
				HashSet<PartVendorVO> vendors = new HashSet<PartVendorVO>();
				PartVendorVO vendor = eng.InitPartVendorVoByAddressId(part.getPk(), ids[i]);
				// Vendor item 1 is what setVendId((byte) 1) picks on each worksheet item below.
				vendor.getPk().setVendorItem(Byte.valueOf((byte) 1));
				vendors.add(vendor);
				eng.updatePartVendor(vendors, part.getPk());
				WorkSheetPartAgent agent = new WorkSheetPartAgent();
				agent.setPartPk(part.getPk());
				agent.setQty(new BigDecimal(50 - 20 * i));
				agents.add(agent);
			}
			WorkOrderWorkSheetVO sheet = manager.addWorkOrderWorkSheet(agents);
			Set<WorkOrderWorkSheetItemVO> items = new HashSet<WorkOrderWorkSheetItemVO>();
			for (WorkOrderWorkSheetItemWithRelatedInfoResult row : manager.findWorkOrderWorkSheetItemsByWorkSheetPk(sheet.getPk())) {
				// Each row must carry exactly one vendor, and it must be for the row's own part,
				// not the other part's.
				assertEquals(1, row.getPartVendors().size());
				PartVendorVO vendor = (PartVendorVO) row.getPartVendors().iterator().next();
				assertEquals(row.getPartBasicInfo().getPartPk().getPartNumber(), vendor.getPk().getPartNumber());
				WorkOrderWorkSheetItemVO item = row.getWorkSheetItem();
				item.setMakeWo("Y");
				item.setVendId((byte) 1);
				// One day past the epoch, so the same value can be compared on the WO item and on
				// the answered row.
				item.setDelivery(new Date(86400000L));
				items.add(item);
			}
			sheet.setWorkOrderWorkSheetItem(items);

			// A TreeSet sorts the rows, so the final string does not depend on the order the
			// server answers in.
			Set<String> made = new TreeSet<String>();
			for (WorkOrderItemListResult row : manager.makeWorkOrders(sheet)) {
				WorkOrderItemVO item = (WorkOrderItemVO) manager.getWorkOrderByWo(row.getWoItemPk().getWorkOrderNumber()).getWorkOrderItem().iterator().next();
				assertEquals(new Date(86400000L), item.getDateRequired());
				assertEquals(new Date(86400000L), row.getDueDate());
				made.add(row.getWoItemPk().getWorkOrderNumber() + " " + row.getPartPk().getPartNumber() + " " + row.getQty().stripTrailingZeros().toPlainString() + " "
						+ manager.getWorkOrderByWo(row.getWoItemPk().getWorkOrderNumber()).getVendorId());
			}
			assertEquals("[W26001 GX5120 50 VA1, W26002 GX5121 30 VB2]", made.toString());
		} finally {
			// Runs even when an assertion fails, so the server's port is always freed.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
