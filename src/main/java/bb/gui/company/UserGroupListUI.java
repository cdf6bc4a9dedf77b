/*
 * Builds the user group list table with four columns: id, owner, global flag and description. Each
 * column is keyed by a "bb2."-prefixed property name, and the id and owner cells are hyperlinks.
 * The flag fixed at construction decides where an owner click leads: a customer/vendor address
 * when true, a user record when false. The flag is also passed along when a group's detail is
 * opened. Row commands go through a UserGroupActionManager bound to this list.
 */
package bb.gui.company;

import bb.common.UserGroupVO;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.UserGroupRenderer;
import bb.gui.security.user.UserActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class UserGroupListUI extends AbstractListUI {

	/**
	 * Set only by the constructor; true makes owner links open customer/vendor addresses, false
	 * makes them open users.
	 */
	private boolean sytemUserGroup = false;

	public UserGroupListUI(boolean sytemUserGroup) {
		super(false);
		this.sytemUserGroup = sytemUserGroup;
	}

	protected AbstractActionManager createActionManager() {
		return new UserGroupActionManager(this);
	}

	protected Class getVOClass() {
		return UserGroupVO.class;
	}

	protected TTable createTable() {

		HyperElementTable table = new HyperElementTable();
		String prefix = "bb2.";

		// The column list comes from the public static getAttribute, so this table and any other
		// caller get identical columns.
		ArrayList<ElementAttribute> att = getAttribute();

		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		// The property name here must match the one registered by getAttribute; the click value is
		// cast to UserGroupVO, so each row carries a user group object.
		table.setHyperAction(prefix + "id", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				UserGroupVO vo = (UserGroupVO) value;
				UserGroupActionManager.showDetailUI(vo.getId(), isSystemUserGroup());
			}
		});

		table.setHyperAction(prefix + "owner", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				UserGroupVO vo = (UserGroupVO) value;
				// The same owner value is handed to two different lookups, so it is read as a
				// customer/vendor id or a user id depending on the flag.
				if (isSystemUserGroup()) {
					CVAddressActionManager.showCustomerVendorAddress(UserGroupListUI.this, vo.getOwner(), false);
				} else {
					UserActionManager.showUser(UserGroupListUI.this, vo.getOwner());
				}
			}
		});
		return table;
	}

	public boolean isSystemUserGroup() {
		return sytemUserGroup;
	}

	/**
	 * Each header is the detail form's localized label with its last colon removed, so a label
	 * like "Owner:" becomes the header "Owner".
	 */
	public static ArrayList<ElementAttribute> getAttribute() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(prefix + "id", StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")), false,
				new UserGroupRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix + "owner", StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.Owner")), false,
				new CenteredHyperRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "global", StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.Global")), false,
				new BooleanRenderer()));

		// Description uses the overload that takes a boolean instead of a renderer.
		att.add(HyperElementTable.createClientProperty(prefix + "description", StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.Description")), false, true));
		return att;
	}

}
