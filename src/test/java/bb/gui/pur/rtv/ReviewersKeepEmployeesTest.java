package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OnLoanVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Reviewers and approvers added by employee ID keep it and are found again by it (RTV, RMA, WO,
 * DWO, work instruction); an on-loan's review is dated.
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
			for (String employee : new String[] {"E1", "E2"}) {
				assertEquals(employee, purchasing.addRTVApproval(employee));
				assertEquals(employee, sales.addRMAReview(employee));
			}
			assertEquals("E1", purchasing.getRTVApproval("E1").getEmployeeID());
			assertEquals("E2", sales.getRMAReview("E2").getEmployeeID());
			WorkOrderServerActionManager orders = WorkOrderServerActionManager.getInstance();
			assertEquals("E1", orders.addWorkOrderApproval("E1").getEmployeeId());
			assertEquals("E2", orders.addDisassembleWorkOrderApproval("E2").getEmployeeId());
			assertEquals("E1", ManServerActionManager.getInstance().addWorkInstructionApproval("E1").getEmployeeId());

			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			OnLoanVO loan = warehouse.addOnLoan(new OnLoanVO());
			warehouse.reviewOnLoan(loan);
			loan = warehouse.getOnLoanByLoanNumber(loan.getLoanNumber());
			assertEquals("admin", loan.getReviewedBy());
			assertNotNull(loan.getReviewed());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
