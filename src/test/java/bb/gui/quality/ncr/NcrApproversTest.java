/*
 * Adds an employee with a user account and an NCR, then uses NcrReviewAddPane to add that employee
 * as an approver. It checks that only a QA approval record exists for that employee. It then signs
 * in as that user, approves the NCR for QA, and checks the stored opinion, approver name and date.
 * The session changes user partway through, so the finally block logs out whichever user is signed
 * in at the time.
 */
package bb.gui.quality.ncr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.NcrApprovalPK;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class NcrApproversTest {

	@Test
	public void anApproverAddedIsThatEmployeesOfThatTypeAndStampsTheApproval() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EmployeeCardVO employee = new EmployeeCardVO();
			employee.setId("E701");
			employee.setFirstName("Ann");
			employee.setLastName("Lee");
			HRServerActionManager.getInstance().addEmployeeCard(employee, false);
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("ann");
			user.setPassword("ann7");
			user.setRefId("E701");
			SecurityServerActionManager.getInstance().addUser(user);
			// An NCR with no fields set is enough, because only its number is used later.
			String ncr = QualityServerActionManager.getInstance().addNCR(new NonConformanceReportVO());

			// the Add NCR Approver pane, as filled in on screen (its type: QA)
			NcrReviewAddPane pane = new NcrReviewAddPane();
			pane.getEmployeePickerPane().setText("E701");
			// The pane fills in its own type, QA, so only the employee id is entered.
			assertTrue(pane.add());
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			// The approval key pairs the employee with the approval kind, so E701/ApproveQA exists
			// and E701/ApproveEng does not.
			assertNotNull(quality.getNcrApprovalByEmployeeId(new NcrApprovalPK("E701", "ApproveQA")));
			assertNull(quality.getNcrApprovalByEmployeeId(new NcrApprovalPK("E701", "ApproveEng")));

			// the approver's QA approval is stamped with the approver's name and the date
			FacadeWrapper.getInstance().logout();
			// The approval runs as ann, so the stamp is expected to carry ann's name, not admin's.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("ann", "ann7", "DEMO")));
			NonConformanceReportVO report = quality.findNcrById(ncr);
			report.setApprovedOpinionQa("accepted");
			quality.approvalNcrForQa(report);
			report = quality.findNcrById(ncr);
			assertEquals("accepted", report.getApprovedOpinionQa());
			assertEquals(SecurityServerActionManager.getInstance().findTrueName("ann"), report.getDispositionApprovedQa());
			// The true name is the employee's first and last name joined by a space: Ann + Lee.
			assertEquals("Ann Lee", report.getDispositionApprovedQa());
			assertNotNull(report.getDateApprovedQa());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
