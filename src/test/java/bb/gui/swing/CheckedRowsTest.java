package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.GLApprovalListResult;
import bb.common.RoleVO;
import bb.gui.ClientContext;
import bb.gui.acc.gl.PostGeneralLedgerTable;
import bb.gui.security.user.UWUserRolePane;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A table's selection is its checked rows where it has its check column, else its selected rows.
 */
public class CheckedRowsTest {

	// the user's role step as the user's Update opens it
	private static UWUserRolePane rolePane(BizboxUserVO user) throws Exception {
		SecurityServerActionManager security = SecurityServerActionManager.getInstance();
		return new UWUserRolePane(user, security.findAllRoles("en_US", 0, Integer.MAX_VALUE),
				security.findRolesByUser(user.getUserName(), "en_US", 0, Integer.MAX_VALUE));
	}

	private static HyperElementTable table(Object pane) throws Exception {
		Field table = pane.getClass().getDeclaredField("table");
		table.setAccessible(true);
		return (HyperElementTable) table.get(pane);
	}

	@Test
	public void theCheckedRolesAndEntriesAreSavedAndATableWithoutChecksGivesItsSelectedRows() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SecurityServerActionManager security = SecurityServerActionManager.getInstance();
			for (String id : new String[] { "SALES", "BUYER" }) {
				RoleVO role = new RoleVO();
				role.setRoleId(id);
				security.addRole(role);
			}
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("jdoe");
			user.setCompanyUnitId("0");
			user = security.addUser(user);

			// both roles ticked, the last one clicked is the selected row; Finish saves both
			UWUserRolePane pane = rolePane(user);
			HyperElementTable roles = table(pane);
			roles.setValueAt(Boolean.TRUE, 0, 0);
			roles.setValueAt(Boolean.TRUE, 1, 0);
			roles.setRowSelectionInterval(1, 1);
			security.updateUser(user, pane.getSelectedRoles());
			// reopened, Finish without touching the roles keeps them
			String[] kept = rolePane(user).getSelectedRoles();
			assertTrue(Arrays.asList(kept).containsAll(Arrays.asList("SALES", "BUYER", "BASE_ROLE")));

			// two of three GL entries checked to post, the last one clicked selected
			List entries = new ArrayList();
			for (String number : new String[] { "GL1001", "GL1002", "GL1003" }) {
				GLApprovalListResult entry = new GLApprovalListResult();
				Field glNumber = GLApprovalListResult.class.getDeclaredField("glNumber");
				glNumber.setAccessible(true);
				glNumber.set(entry, number);
				entries.add(entry);
			}
			PostGeneralLedgerTable post = new PostGeneralLedgerTable();
			post.installTableData(entries);
			post.setValueAt(Boolean.TRUE, 0, 0);
			post.setValueAt(Boolean.TRUE, 2, 0);
			post.setRowSelectionInterval(2, 2);
			assertEquals(Arrays.asList(entries.get(0), entries.get(2)), post.getSelectedObjects());

			// without a check column the selected rows
			HyperElementTable plain = new HyperElementTable(Arrays.asList(HyperElementTable.createClientProperty("bb2.glNumber", "GL")));
			plain.installTableData(entries);
			plain.setRowSelectionInterval(1, 2);
			assertEquals(entries.subList(1, 3), plain.getSelectedObjects());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
