/*
 * Builds the role step of the user update wizard, with a localized heading above a scrollable
 * UserRolesTable. The constructor fills the table with every offered role and pre-selects the
 * roles the user already holds. A visible filter hides some rows, and getSelectedRoles turns the
 * selection back into role IDs that always include BASE_ROLE.
 */
package bb.gui.security.user;

import bb.common.BizboxUserVO;
import bb.common.RoleListResult;
import bb.gui.base.BB2Node;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.VisibleFilter;

public class UWUserRolePane extends JPanel implements UpdateStep {
	BizboxUserVO vo = null;

	UserRolesTable table = new UserRolesTable(false, true);

	Collection<RoleListResult> myRoles = null;

	public UWUserRolePane(BizboxUserVO vo, Collection<RoleListResult> roles,
			Collection<RoleListResult> myRoles) {

		init();

		this.vo = vo;
		this.myRoles = myRoles;

		// With a null vo the table stays empty. Each row's user object is a RoleListResult, and a
		// row is pre-selected when any held role has the same ID, ignoring case.
		if (vo != null) {
			table.installTableData(roles);

			if (myRoles != null) {
				for (Object o : table.getDataBox().getAllElements()) {
					BB2Node node = (BB2Node) o;

					String roleId = ((RoleListResult) node.getUserObject())
							.getRoleId();
					for (RoleListResult role : myRoles) {
						if (role.getRoleId().equalsIgnoreCase(roleId)) {
							node.putClientProperty(
									"HyperElementTable.Select", true);
							break;
						}
					}

				}
			}
		}

	}

	private void init() {
		setLayout(new BorderLayout());

		add(new JLabel(SecurityUtil.getString("UWUserRolePane.SelectRole")),
				BorderLayout.NORTH);

		add(new JScrollPane(table), BorderLayout.CENTER);

		// The filter reads the vo and myRoles fields when it runs, not when it is added, so it
		// sees the values the constructor assigns after init(). For the user named admin, ignoring
		// case, system roles that user already holds are hidden. For everyone else only BASE_ROLE
		// is hidden.
		table.addVisibleFilter(new VisibleFilter() {
			@Override
			public boolean isVisible(Element element) {
				RoleListResult result = (RoleListResult) element
						.getUserObject();
				if (UWUserRolePane.this.vo.getUserName().equalsIgnoreCase(
						"admin")) {
					return result != null
							&& (!result.isSystem() || !myRoles
									.contains(result));
				} else {
					return result != null
							&& !"BASE_ROLE".equals(result.getRoleId());
				}
			}
		});
	}

	/**
	 * The pane adds no checks of its own: leaving, finishing and cancelling are all allowed, and
	 * afterActive and doHelp do nothing.
	 */
	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		return true;
	}

	/**
	 *
	 * Get selected roles
	 *
	 * @return String[]
	 */
	public String[] getSelectedRoles() {
		java.util.Vector items = table.getSelectedObjects();
		String[] roles = new String[items.size()];
		boolean hasBaseRole = false;
		for (int i = 0; i < items.size(); i++) {
			roles[i] = ((RoleListResult) items.get(i)).getRoleId();
			if (!hasBaseRole && "BASE_ROLE".equals(roles[i])) {
				hasBaseRole = true;
			}
		}
		// BASE_ROLE is appended when the selection lacks it, so it is kept even though the filter
		// hides it from non-admin users; selecting R1 and R2 yields [R1, R2, BASE_ROLE].
		if (!hasBaseRole) {
			String[] temp = new String[items.size() + 1];
			System.arraycopy(roles, 0, temp, 0, items.size());
			temp[items.size()] = "BASE_ROLE";
			return temp;
		}
		return roles;
	}
}
