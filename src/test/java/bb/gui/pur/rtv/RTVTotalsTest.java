/*
 * Builds a two-item PO for vendor V1 on a local stub server, then makes two RTVs from it, the
 * first with both items and the second with item 001 only. Each RTV is loaded into an RTVUI, and
 * its subtotal and grand total are checked on screen and in an in-memory Excel sheet made by
 * RtvPrintGenerator. On the second pass, the print dialog is given the first RTV's number. A
 * second test needs no server: it sets the same VO on a table pane twice, adding a shipper item
 * between the calls.
 */
package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReturnToVendorVO;
import bb.common.RtvShipperItemListResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * An RTV's totals are summed from its items, so its screen and its Excel print show its items'
 * sub total, tax and grand total; its print dialog with another RTV's number prints that RTV,
 * and its Shipper tab comes back for an RTV with shipper items shown after one without.
 */
public class RTVTotalsTest {

	@Test
	public void anRTVShowsItsItemsTotals() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V1");
			// The vendor must exist before addPurchaseOrder("V1") refers to it.
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			// 10 of 12.50 less 10% with 8% tax and 10 of 40.00 with 5% tax, then the first alone
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			// Columns are part, unit cost, discount percent and tax rate. Worked: P1 is 10 × 12.50
			// = 125.00, less 10% = 112.50, plus 8% tax 9.00 = 121.50; P2 is 400.00 plus 5% tax
			// 20.00 = 420.00.
			String[][] parts = { { "P1", "12.50", "10", "8" }, { "P2", "40.00", "0", "5" } };
			for (int i = 0; i < parts.length; i++) {
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "00" + (i + 1),
						new PartPK(parts[i][0], "PA"), BigDecimal.TEN);
				item.setCostPerUnit(new BigDecimal(parts[i][1]));
				item.setDiscount(new BigDecimal(parts[i][2]));
				item.setTaxRate(new BigDecimal(parts[i][3]));
				po.getPurchaseOrderItem().add(item);
			}
			purchasing.updatePurchaseOrder(po);
			// Row 0 is both items: 112.50 + 400.00 = 512.50 and 121.50 + 420.00 = 541.50. Row 1 is
			// P1 alone.
			String[][] totals = { { "512.50", "541.50" }, { "112.50", "121.50" } };
			String first = null;
			for (int r = 0; r < totals.length; r++) {
				List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
				for (Iterator it = po.getPurchaseOrderItem().iterator(); it.hasNext();) {
					PurchaseOrderItemPK pk = ((PurchaseOrderItemVO) it.next()).getPk();
					// Round 0 checks every item; later rounds check only 001.
					if (r == 0 || pk.getPurchaseOrderItemNumber().equals("001")) {
						checked.add(pk);
					}
				}
				AddRTVAgent agent = new AddRTVAgent();
				agent.setValue(po.getPurchaseOrderNumber());
				agent.setPoItemPk(checked);
				RTVUI ui = new RTVUI();
				// addReturnToVendor returns the new RTV's number, and the UI is given the RTV as
				// the server stored it.
				String number = purchasing.addReturnToVendor(agent);
				ui.setVO(purchasing.getReturnToVendorByRtvNumber(number));
				// The text is compared as a string, so the two-decimal formatting is checked as
				// well as the amount.
				assertEquals(totals[r][0], ui.tablePane.totalNumberPane.getTxtSubTotal().getText());
				assertEquals(totals[r][1], ui.tablePane.totalNumberPane.getTxtGrantTotal().getText());
				// its Excel print: the subtotal above the grand total
				ByteArrayOutputStream xls = new ByteArrayOutputStream();
				WritableWorkbook workbook = Workbook.createWorkbook(xls);
				RTVPrintSettingPane settings = new RTVPrintSettingPane(ui);
				assertTrue(settings.checkInputAndGetData());
				new RtvPrintGenerator(settings).addXLSData(workbook);
				// The bytes are read back only after write and close, so the sheet is complete.
				workbook.write();
				workbook.close();
				Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
				// The label is found by its key text; the subtotal sits two columns to its right,
				// and the grand total three rows below that.
				Cell label = sheet.findCell("ReceiverPrintGenerator.SUBTOTAL");
				assertEquals(totals[r][0] + " " + totals[r][1], sheet.getCell(label.getColumn() + 2, label.getRow()).getContents() + " " + sheet.getCell(label.getColumn() + 2, label.getRow() + 3).getContents());
				// the other RTV's number typed in the print dialog gets that RTV
				if (first != null) {
					// first holds the previous round's RTV number, so on round 1 the dialog is
					// pointed at the first RTV.
					settings.txtRTVNumber.setText(first);
					assertTrue(settings.checkInputAndGetData());
					assertEquals(first, ((ReturnToVendorVO) settings.getData()).getReturnToVendorNumber());
				}
				// This is updated after the print check, so each round tests the RTV made one
				// round earlier.
				first = number;
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anRTVWithShipperItemsAfterOneWithoutShowsItsShipperTab() {
		// The pane is built with null and fed VOs directly, so no server or login is used.
		RTVUITablePane pane = new RTVUITablePane(null);
		ReturnToVendorVO vo = new ReturnToVendorVO();
		vo.setRtvItems(new ArrayList());
		// The first setVO sees an empty item list and no shipper items.
		pane.setVO(vo);
		vo.getBb2ShipperItems().add(new RtvShipperItemListResult());
		// The same VO is set again, now holding one shipper item; offLinePane is then expected at
		// tab index 1.
		pane.setVO(vo);
		assertEquals(1, pane.indexOfComponent(pane.offLinePane));
	}
}
