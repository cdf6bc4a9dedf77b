package bb.gui.man.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * A work instruction RFC added is originated today, which its wizard's due date starts from, and
 * not yet approved.
 */
public class RequestForChangeDateTest {

	@Test(timeout = 60000)
	public void aNewRfcIsOriginatedToday() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkInstructionRequestForChangeVO vo = new WorkInstructionRequestForChangeVO();
			vo.setPartNumber("W1");
			vo.setPartType("PA");
			vo.setSetId("1");
			vo.setDescriptionOfChange("longer cure");
			WorkInstructionRequestForChangeVO rfc = ManServerActionManager.getInstance().addRFC(vo);
			assertNotNull(rfc.getOriginatedDate());
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			assertEquals(day.format(new Date()), day.format(rfc.getOriginatedDate()));
			// not yet approved, as the RFC screen reads its approvedBy, so that an approver can approve it
			assertEquals("NOT APPROVED", rfc.getApprovedBy());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
