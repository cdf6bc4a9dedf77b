/*
 * Exposes the displayed user's value object and permission lookups, by user name or for the
 * signed-in user.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;

import java.util.Collection;

public interface UserUIPrintSetting {

	public UserUIVO getUIVO();
	public Collection<String> getPerrmissionsByUser(String userName) throws ServerActionException;
	public Collection<String> getPermissionsBySelf() throws ServerActionException;
	
}
