/*
 * Calls the home-page searches of work orders, manufacturing changes, quality reports, documents
 * and returns to vendor with the arguments their search panes use, against a server that is
 * started and logged into before each test and stopped after it. Each test first makes its own
 * records through the managers, then asserts the counts and fields the searches return. The
 * document test uploads through DocumentUtil, waits for each upload's finish callback, then polls
 * the counts until the server has stored all three.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.AllPartDocumentsVO;
import bb.common.BB2Document;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.EngineeringChangeVO;
import bb.common.NcrReportListResult;
import bb.common.NonConformanceReportVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PreventiveActionRequestVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReturnToVendorListResult;
import bb.common.ToolVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.doc.DocumentUtil;
import bb.gui.doc.FinishAction;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Home page searches: open work order items by part or work order with the type All, manufacturing
 * ECNs and ECRs by the number that their look-ups pre-fill, NCRs by entered by, PARs by part type,
 * documents by security level and RTVs by number, called as their search panes call them.
 */
public class SearchFieldsFromTheServerTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// Port 0 lets the system pick a free port, and the bound port is then read back for the
		// client.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void openWorkOrdersByPartNumberWithTheTypeAll() throws Exception {
		WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
		for (int w = 0; w < 2; w++) {
			// An empty vendor is passed; the work order is then read back so its items can be
			// replaced.
			WorkOrderVO wo = manager.getWorkOrderByWo(manager.addWorkOrder(""));
			// A new item set replaces whatever items the new work order came with, so each work
			// order holds exactly the two items added below.
			wo.setWorkOrderItem(new HashSet());
			// Both work orders hold HX4410; their second parts differ.
			String[] parts = {"HX4410", w == 0 ? "SP0918" : "RB2075"};
			for (int i = 0; i < parts.length; i++) {
				WorkOrderItemVO item = manager.initWorkOrderItemForPart(wo.getWorkOrderNumber(), "00" + (i + 1), new PartPK(parts[i], "MFG"), BigDecimal.ONE);
				wo.getWorkOrderItem().add(item);
			}
			manager.updateWorkOrder(wo);
		}
		// as WorkOrderHomePageOpenByVendorIDSearchPane sends them
		assertEquals(2, manager.findOpenWorkOrderItemListResults("", "HX4410", "All", 0, 30).size());
		// The part search with the type All matches HX4410 in both work orders, so the list and
		// the count both give 2.
		assertEquals(2, manager.getOpenWorkOrderItemListResultsCount("", "HX4410", "All"));
		// Built as W, the two-digit current year and 002, which is the number the test expects for
		// the second work order; both of its items are listed.
		String second = "W" + new SimpleDateFormat("yy").format(new Date()) + "002";
		assertEquals(2, manager.findOpenWorkOrderItemListResults(second, "", "All", 0, 30).size());
	}

	@Test
	public void manufacturingChangesAreNumberedAsTheirLookUpsPreFill() throws Exception {
		ManServerActionManager manager = ManServerActionManager.getInstance();
		ToolVO tool = new ToolVO();
		tool.setPk(new PartPK("T100", "MFG"));
		// The tool is added first so that the change and the request have an existing part to
		// point at.
		manager.addTool(tool);
		EngineeringChangeVO ecn = new EngineeringChangeVO();
		ecn.setPartNumber("T100");
		ecn.setPartType("MFG");
		// The look-up pre-fills "M" followed by the company's change prefix, so a like-search by
		// that text must find the new change.
		String prefill = "M" + CompanySettingServerActionManager.getInstance().getCompanySettings().getEngineeringChangePrefix();
		assertTrue(manager.addManufacturerEngineeringChange(ecn).getEngineeringChangeNumber().startsWith(prefill));
		assertEquals(1, manager.findManufacturerEngineeringChangeByEcnNumberLike(prefill, "en", 0, 30).size());
		assertTrue(manager.addMECRequest(new PartPK("T100", "MFG")).getEngineeringChangeRequestNumber().startsWith("MECR"));
		assertEquals(1, manager.findManufacturerECRequestByEcrNumberLike("MECR", "en", 0, 30).size());
	}

	@Test
	public void ncrsByEnteredByAndParsByPartType() throws Exception {
		QualityServerActionManager quality = QualityServerActionManager.getInstance();
		// This NCR has no entered-by; the search below finds it under admin, the logged-in user,
		// while the one entered by qauser is left out.
		quality.addNCR(new NonConformanceReportVO());
		NonConformanceReportVO other = new NonConformanceReportVO();
		other.setEnteredBy("qauser");
		quality.addNCR(other);
		// The thirteenth argument, "admin", is the entered-by filter; every other filter is empty
		// and both dates are null.
		Collection<NcrReportListResult> mine = quality.findNCRsByDate("", "", "", "", "", "", "", "", "", null, null, "", "admin",
				"", "", "", "", "", "", "", "", 0, 30);
		assertEquals(1, mine.size());
		assertEquals("admin", mine.iterator().next().getEnteredBy());

		String[] types = {"MFG", "MFG", "RAW"};
		for (int i = 0; i < types.length; i++) {
			PreventiveActionRequestVO par = new PreventiveActionRequestVO();
			par.setPartNumber("P" + i);
			par.setPartType(types[i]);
			quality.addPAR(par);
		}
		// Of the three PARs, one is RAW and two are MFG.
		assertEquals(1, quality.findPARsByDate("", "RAW", "", null, null, 0, 30).size());
		assertEquals(2, quality.findPARsByDate("", "MFG", "", null, null, 0, 30).size());
	}

	@Test
	public void documentsBySecurityLevel() throws Exception {
		// as the sign-in window keeps them for the upload address
		ClientContext.setUserName("admin");
		ClientContext.setPassword("admin");
		ClientContext.setCompany("DEMO");
		// A small temporary file is the content of all three uploads and is deleted in the finally
		// block.
		File file = File.createTempFile("spec", ".txt");
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write("spec".getBytes("UTF-8"));
			out.close();
			// The security level is passed as text: two public uploads and one that is not.
			String[] levels = {"true", "false", "true"};
			for (int i = 0; i < levels.length; i++) {
				// A new latch for each upload is released by its finish callback.
				final CountDownLatch finished = new CountDownLatch(1);
				BB2Document document = new BB2Document("P10" + i, "A", "en", "SPEC");
				document.setComments("Issue " + i);
				DocumentUtil.uploadDocument(document, "txt", new FileInputStream(file),
						new JProgressBar(), levels[i], new FinishAction() {
							public void finished() {
								finished.countDown();
							}
						});
				// If the callback does not come within 10 seconds the test fails instead of
				// hanging.
				assertTrue(finished.await(10, TimeUnit.SECONDS));
			}
			DocumentServerActionManager documents = DocumentServerActionManager.getInstance();
			// the upload ends without waiting for the server's answer: wait till all are stored
			for (int i = 0; i < 50 && documents.getAllDocumentsCount("", "", "", "true", "", "", false)
					+ documents.getAllDocumentsCount("", "", "", "false", "", "", false) < 3; i++) {
				// This polls at most 50 times, 100 ms apart, or about 5 seconds, until the public
				// and non-public counts add up to 3.
				Thread.sleep(100);
			}
			Collection<AllPartDocumentsVO> shared = documents.findAllDocuments("", "", "", "true", "", "", false, 0, 30);
			// The two "true" uploads are listed as public documents.
			assertEquals(2, shared.size());
			assertTrue(shared.iterator().next().isPublicDoc());
			assertEquals(1, documents.getAllDocumentsCount("", "", "", "false", "", "", false));
		} finally {
			file.delete();
		}
	}

	@Test
	public void rtvsByNumberShowTheirStatus() throws Exception {
		CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
		vendor.setType("VENDOR");
		vendor.setId("V8");
		// The vendor and the part must exist before the purchase orders that use them.
		AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
		PartVO part = new PartVO();
		part.setPk(new PartPK("P81", "MFG"));
		EngServerActionManager.getInstance().addPart(part);
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		for (int r = 0; r < 2; r++) {
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V8");
			// Each order is for 10 of the part, and all 10 are received at A1 before the return is
			// added.
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", part.getPk(), new BigDecimal("10"));
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent receiving = new ReceiverAgent();
			receiving.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber(item.getPk().getPurchaseOrderItemNumber());
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("10"));
			received.getReceivedToDetails().add(detail);
			receiving.getItems().add(received);
			receiving.refresh();
			WarehouseServerActionManager.getInstance().makeReceiver(receiving);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po.getPurchaseOrderNumber());
			List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
			checked.add(item.getPk());
			// The return covers the order's one checked item.
			rtv.setPoItemPk(checked);
			purchasing.addReturnToVendor(rtv);
		}
		// as RTVHomePageByRTVSearchPane lists them
		Collection<ReturnToVendorListResult> rows = purchasing.findReturnToVendorListResultsByRtvNumber("RTV", 0, 30);
		// A like-search on the text "RTV" lists both returns.
		assertEquals(2, rows.size());
		for (Iterator<ReturnToVendorListResult> it = rows.iterator(); it.hasNext();) {
			ReturnToVendorListResult row = it.next();
			// The status in the list row must equal the status of the full return read by its
			// number; a new return is expected to be NOT APPROVED.
			assertEquals(purchasing.getReturnToVendorByRtvNumber(row.getRtvNumber()).getStatus(), row.getStatus());
			assertEquals("NOT APPROVED", row.getStatus());
		}
	}
}
