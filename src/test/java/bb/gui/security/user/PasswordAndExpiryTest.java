package bb.gui.security.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.User2UserAgent;
import bb.common.VendorGroupUserVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.LogServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.util.Date;

import org.junit.Test;

/**
 * Reset users' expired date sets the date on the users; a changed password signs in at the next
 * sign-in and the old one is refused, and its log row holds none of it; a vendor group user's reset
 * password is answered and kept; a copy of a user whose password differs from its confirmation
 * is refused.
 */
public class PasswordAndExpiryTest {

	@Test(timeout = 60000)
	public void aCopyWithAMistypedConfirmationIsRefused() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			User2UserAgent agent = new User2UserAgent();
			agent.setOriginalUserName("admin");
			AddUserUI ui = new AddUserUI(agent);
			ui.txtUserName.setText("copy1");
			ui.rbCustomer.setSelected(true);
			ui.txtPwd.setText("pass1");
			ui.txtPwdConfirm.setText("pass2");
			boolean added;
			try {
				added = ui.add();
			} catch (HeadlessException e) {
				// the refusal's message, which a headless test cannot show
				added = false;
			}
			assertFalse(added);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void expiryIsSetAndTheNewPasswordSignsIn() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SecurityServerActionManager security = SecurityServerActionManager.getInstance();
			Date expiry = new Date(System.currentTimeMillis() + 86400000L * 30);
			security.batchUpdateExpiredDate(expiry);
			BizboxUserVO user = security.getUserByPk("admin");
			assertEquals(expiry, user.getExpireDate());
			security.updateMyPassword("s3cret");
			assertEquals("", LogServerActionManager.getInstance().findLogsByAction("updateMyPassword", 0, 20).iterator().next().getComment());
			// a vendor group user's reset password, kept
			VendorGroupUserVO vg = new VendorGroupUserVO();
			vg.setUserName("vg1");
			AddressServerActionManager.getInstance().addVendorGroupUser(vg);
			String reset = AddressServerActionManager.getInstance().resetVendorGroupPassword("vg1");
			assertEquals(8, reset.length());
			assertEquals(reset, AddressServerActionManager.getInstance().getVendorGroupUser("vg1").getPassword());
			FacadeWrapper.getInstance().logout();
			try {
				FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
				fail("the old password signed in");
			} catch (ServerActionException ex) {
				// refused
			}
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "s3cret", "DEMO")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
