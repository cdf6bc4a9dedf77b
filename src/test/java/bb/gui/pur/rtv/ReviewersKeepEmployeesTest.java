/*
 * Runs two server-backed tests against a local stub server, each logging in as admin and always
 * logging out and stopping the server in finally. The first adds approvals and reviews by employee
 * ID across purchasing, sales, work orders and work instructions and checks each returns or finds
 * that ID. It also reviews an on-loan and re-reads it for reviewer and date. The second makes a
 * vendor RTV with one overdue item, cancels it and checks the due and open counts drop to zero. It
 * then deletes an RTV approval while the employee card remains.
 */
package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * Reviewers and approvers added by employee ID keep it and are found again by it (RTV, RMA, WO,
 * DWO, work instruction); an on-loan's review is dated. An RTV cancelled is no longer due nor
 * open, and deleting a reviewer leaves the employee.
 */
public class ReviewersKeepEmployeesTest {

	@Test(timeout = 60000)
	public void reviewersKeepTheEmployeeTyped() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			// Each add returns the employee ID it stored; both IDs go to both RTV approvals and
			// RMA reviews.
			for (String employee : new String[] {"E1", "E2"}) {
				assertEquals(employee, purchasing.addRTVApproval(employee));
				assertEquals(employee, sales.addRMAReview(employee));
			}
			// Fetching back by ID shows the ID was kept, not only echoed by the add call.
			assertEquals("E1", purchasing.getRTVApproval("E1").getEmployeeID());
			assertEquals("E2", sales.getRMAReview("E2").getEmployeeID());
			WorkOrderServerActionManager orders = WorkOrderServerActionManager.getInstance();
			// These approval adds return a VO whose getter is getEmployeeId, unlike getEmployeeID
			// on the RTV and RMA lookups.
			assertEquals("E1", orders.addWorkOrderApproval("E1").getEmployeeId());
			assertEquals("E2", orders.addDisassembleWorkOrderApproval("E2").getEmployeeId());
			assertEquals("E1", ManServerActionManager.getInstance().addWorkInstructionApproval("E1").getEmployeeId());

			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			// addOnLoan returns the stored VO carrying its loan number, which is used to re-read
			// it after the review.
			OnLoanVO loan = warehouse.addOnLoan(new OnLoanVO());
			warehouse.reviewOnLoan(loan);
			loan = warehouse.getOnLoanByLoanNumber(loan.getLoanNumber());
			// The reviewer is the logged-in user's name, admin, as passed to BB2Login.
			assertEquals("admin", loan.getReviewedBy());
			assertNotNull(loan.getReviewed());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void anRtvIsCancelledAndAReviewerDeletedAlone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			AddRTVAgent agent = new AddRTVAgent();
			// With byVendor set, the agent's value is a vendor ID rather than a PO number.
			agent.setByVendor(true);
			agent.setValue("V1");
			String rtv = purchasing.addReturnToVendor(agent);
			ReturnToVendorVO vo = purchasing.getReturnToVendorByRtvNumber(rtv);
			ReturnToVendorItemVO item = purchasing.initReturnToVendorItemForPart(rtv, "1", new PartPK("P1", "PA"), BigDecimal.ONE);
			// A delivery two days in the past puts the item among the due RTV items.
			item.setDelivery(new Date(System.currentTimeMillis() - 2 * 86400000L));
			vo.getRtvItems().add(item);
			purchasing.updateReturnToVendor(vo);
			// the due RTV items: its item, due two days ago, until RTVUI's Cancel cancels the RTV and its item
			assertEquals(1, purchasing.getDueReturnToVendorItemListResultsCount());
			// Cancelling takes only the number; the VO is re-read so the asserts see the stored
			// statuses.
			purchasing.cancelRTV(rtv);
			vo = purchasing.getReturnToVendorByRtvNumber(rtv);
			assertEquals("CANCELLED", vo.getStatus());
			assertEquals("CANCELLED", ((ReturnToVendorItemVO) vo.getRtvItems().iterator().next()).getStatus());
			assertEquals(0, purchasing.getDueReturnToVendorItemListResultsCount());
			// A cancelled item counts as neither due nor open.
			assertEquals(0, purchasing.getOpenReturnToVendorItemListResultsCount());
			// RTVReviewActionManager's delete: the reviewer goes, the employee stays and may review again
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E9");
			// The employee card must exist so its survival can be checked after the approval is
			// deleted.
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			purchasing.addRTVApproval("E9");
			purchasing.deleteRTVApproval("E9");
			// After deletion, the lookup by ID returns null.
			assertNull(purchasing.getRTVApproval("E9"));
			assertNotNull(HRServerActionManager.getInstance().getEmployeeCardById("E9"));
			// Adding the same ID again succeeds and returns E9, so the delete left no duplicate
			// blocking it.
			assertEquals("E9", purchasing.addRTVApproval("E9"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
