/*
 * Abstract list screen for user rows: it pairs each list with a UserActionManager bound to itself,
 * declares BizboxUserListResult as its row type and takes its header from the security resource
 * bundle.
 */
package bb.gui.security.user;

import bb.common.BizboxUserListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.security.SecurityUtil;

/**
 * List UI for BizboxUser.
 */
public abstract class UserListUI extends AbstractListUI {
	@Override
	protected AbstractActionManager createActionManager() {
		return new UserActionManager(this);
	}

	@Override
	public String getHeaderTitle() {
		return SecurityUtil.getString("UserListUI.HeaderTitle");
	}

	@Override
	protected Class getVOClass() {
		return BizboxUserListResult.class;
	}
}
