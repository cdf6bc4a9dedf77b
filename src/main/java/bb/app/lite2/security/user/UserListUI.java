package bb.app.lite2.security.user;

/**
 * User list of the Lite2 application; subclasses supply the server queries, as for the standard
 * user list.
 */
public abstract class UserListUI extends bb.gui.security.user.UserListUI {

	public UserListUI() {
		super();
	}
}
