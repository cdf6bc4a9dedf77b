/*
 * Holds one user's account record, roles, optional employee card and permission names, plus a flag
 * for whether this is the signed-in user. The four-argument constructor sets that flag by
 * comparing user names with ClientContext, ignoring case.
 */
package bb.gui.security.user;

import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.RoleListResult;
import bb.gui.ClientContext;

import java.util.Collection;

public class UserUIVO 
{
	private BizboxUserVO userVo;
	private Collection<RoleListResult> roles;
	private EmployeeCardVO employee;
	private Collection<String> permissions;
	private boolean self = false;
	public UserUIVO(BizboxUserVO userVo, Collection<RoleListResult> roles,
			EmployeeCardVO employee,Collection<String> permissions) {
		super();
		this.userVo = userVo;
		this.roles = roles;
		this.employee = employee;
		this.permissions = permissions;
		// userVo must be non-null here, because its user name is read for the comparison.
		this.self = ClientContext.getUserName().equalsIgnoreCase(userVo.getUserName());
	}
	/**
	 * Sets only the flag; the account record, roles, employee card and permissions stay null.
	 */
	public UserUIVO(boolean self)
	{
		this.self = self;
	}
	
	
	public EmployeeCardVO getEmployee() {
		return employee;
	}
	public Collection<String> getPermissions() {
		return permissions;
	}
	public Collection<RoleListResult> getRoles() {
		return roles;
	}
	public BizboxUserVO getUserVo() {
		return userVo;
	}
	public boolean isSelf() {
		return self;
	}
	
	

}
