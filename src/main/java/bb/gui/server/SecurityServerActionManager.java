/*
 * A singleton client-side facade that gives the GUI every user, role, permission and
 * method-binding operation of the security module, and implements SecurityBox. Each public method
 * does no work of its own: it passes its arguments unchanged to one of the inherited helpers from
 * AbstractServerActionManager and casts the returned Object to the declared type. Paged finders
 * take firstIndex and maxLength, and most have a matching count method with the same restriction
 * arguments, so a caller can size its pages. No state is kept beyond the one shared instance, and
 * calls need no particular order.
 */
package bb.gui.server;

import bb.common.BizBoxUserEmployeeResult;
import bb.common.BizboxUserListResult;
import bb.common.BizboxUserVO;
import bb.common.EjbMethodVO;
import bb.common.PermissionListResult;
import bb.common.PermissionMethodPK;
import bb.common.PermissionMethodVO;
import bb.common.PermissionVO;
import bb.common.RoleListResult;
import bb.common.RoleVO;
import bb.common.User2UserAgent;
import bb.common.UserRolePermissionListResult;
import bb.common.box.SecurityBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;

/**
 * Callers can hold this class as a SecurityBox. A reply of an unexpected type shows up as a
 * ClassCastException at the cast in the calling method.
 */
public class SecurityServerActionManager extends AbstractServerActionManager implements SecurityBox {
	
	/**
	 * Holder idiom: the nested class is initialised only when getInstance first touches it. The
	 * JVM's class-initialisation guarantee then creates exactly one instance, even when several
	 * threads call getInstance at once.
	 */
	static class SecurityServerActionManagerHolder {
		/**
		 * The single shared instance, built the first time SecurityServerActionManagerHolder is
		 * initialised.
		 */
		static SecurityServerActionManager instance = new SecurityServerActionManager();
	}
	
	/**
	 * Returns the same object on every call, so all GUI code shares one manager.
	 */
	public static SecurityServerActionManager getInstance() {
		return SecurityServerActionManagerHolder.instance;
	}
	
	/**
	 * Supplies the inherited helpers with a fixed module name, which is the same on every call.
	 */
	@Override
	protected String getModuleName() {
		return "SecurityAccess";
	}
	
	/**
	 * firstIndex and maxLength pass through untouched; getAllUsersCount gives the matching total
	 * for paging.
	 */
	public Collection<BizboxUserListResult> findAllUsers(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findAllObjects(firstIndex, maxLength);
	}
	
	/**
	 * Uses the same userName restriction call as findOnlineUsersByUserName. The two bodies are
	 * identical, so any difference between all and online users does not come from the arguments
	 * passed here.
	 */
	public Collection<BizboxUserListResult> findUsersByUserName(String userName, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findObjectsWithRestriction(userName, firstIndex, maxLength);
	}
	
	/**
	 * Goes through invoke rather than a count helper, with the name as the only array element. The
	 * Integer reply is unboxed to int.
	 */
	public int getUsersCountByUserName(String userName) throws ServerActionException {
		return (Integer) invoke(new Object[] { userName });
	}
	
	/**
	 * Same body as findUsersByUserName; pair it with getOnlineUsersCountByUserName for paging.
	 */
	public Collection<BizboxUserListResult> findOnlineUsersByUserName(String userName,int firstIndex,  int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findObjectsWithRestriction(userName, firstIndex, maxLength);
	}
	
	public int getOnlineUsersCountByUserName(String userName) throws ServerActionException {
		return (Integer) invoke(new Object[] { userName });
	}
	
	/**
	 * The role id is the single restriction; getUsersCountByRole returns the total for the same
	 * id.
	 */
	public Collection<BizboxUserListResult> findUsersByRole(String roleID, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findObjectsWithRestriction(roleID, firstIndex, maxLength);
	}
	
	public Collection<BizboxUserListResult> findUsersByPermission(String permissionID, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findObjectsWithRestriction(permissionID, firstIndex, maxLength);
	}
	
	/**
	 * Despite the name, this call carries a language restriction, and getAllRolesCount(language)
	 * is its count partner.
	 */
	public Collection<RoleListResult> findAllRoles(String language, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RoleListResult>) findObjectsWithRestriction(language, firstIndex, maxLength);
	}
	
	/**
	 * Calls the same unrestricted getAllCount helper as getAllUsersCount and the other all-count
	 * methods.
	 */
	public int getPermissionsCountBySelf() throws ServerActionException {
		return (Integer) getAllCount();
	}
	
	public Collection<PermissionVO> findPermissionsByRole(String roleID,  int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PermissionVO>) findObjectsWithRestriction(roleID, firstIndex, maxLength);
	}
	
	public Collection<PermissionVO> findPermissionsBySelf(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PermissionVO>) findAllObjects(firstIndex, maxLength);
	}
	
	/**
	 * Overload with no paging that returns plain strings rather than PermissionVO objects. It
	 * sends an empty argument array.
	 */
	public Collection<String> findPermissionsBySelf() throws ServerActionException {
		return (Collection<String>) invoke(new Object[] {});
	}
	
	/**
	 * The unpaged string form; the overload below returns paged PermissionVO rows for the same
	 * user id.
	 */
	public Collection<String> findPermissionsByUser(String userID) throws ServerActionException {
		return (Collection<String>) invoke(new Object[] { userID });
	}

	public Collection<PermissionVO> findPermissionsByUser(String userID,  int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PermissionVO>) findObjectsWithRestriction(userID, firstIndex, maxLength);
	}	

	//需要支持分页
	public Collection<RoleListResult> findRolesByUser(String userName,
			String language,int firstIndex, int maxLength) throws ServerActionException {
		// Two restrictions, the user name and then the language, come before the paging pair. Keep
		// this order, which getRolesCountByUser also uses.
		return (Collection<RoleListResult>) findObjectsWithRestriction(userName, language,firstIndex, maxLength);
	}
	
	public Collection<RoleListResult> findRolesByPermission(String permissionID, String language,int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RoleListResult>) findObjectsWithRestriction(permissionID, language,firstIndex, maxLength);
	}
	
	/**
	 * Sends an empty argument array, so the server side decides whose record "self" is.
	 */
	public BizboxUserVO getUserBySelf() throws ServerActionException {
		return (BizboxUserVO) invoke(new Object[] {});
	}
	
	public int getAllUsersCount() throws ServerActionException {
		return (Integer) getAllCount();
	}
	
	public int getAllRolesCount(String language) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(language);
	}
	
	public int getUsersCountByRole(String roleID) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(roleID);
	}
	
	public int getUsersCountByPermission(String permissionID) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(permissionID);
	}
	
	public int getRolesCountByUser(String userID, String language) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(userID, language);
	}
	
	public int getRolesCountByPermission(String permissionID, String language) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(permissionID, language);
	}
	
	public int getPermissionsCountByUser(String userID) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(userID);
	}	
	
	public int getPermissionsCountByRole(String roleID) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(roleID);
	}	
	
	/**
	 * Returns whatever addObject gives back, cast to BizboxUserVO, so callers should use the
	 * returned object rather than the one they passed in.
	 */
	public BizboxUserVO addUser(BizboxUserVO vo) throws ServerActionException {
		return (BizboxUserVO) addObject(vo);
	}
	
	public void deleteUser(String userName) throws ServerActionException {
		deleteObject(userName);
	}
	
	/**
	 * The VO and the whole roleIDs array travel as two elements of one Object array. The role ids
	 * are not spread out into separate arguments.
	 */
	public void updateUser(BizboxUserVO vo, String[] roleIDs) throws ServerActionException {
		invoke(new Object[] { vo, roleIDs });
	}
	//用于更新bizboxuser的refid专用
	public void updateUserRefId(String userName ,String refId) throws ServerActionException {
		// Passes the parameter types explicitly, naming both as String.
		invoke(new Object[] {userName,refId},new Class[] {String.class,String.class});
	}

	public BizboxUserVO getUserByPk(String userName) throws ServerActionException {
		return (BizboxUserVO) getObject(userName);
	}
	/**
	 * Same getObject call as getUserByPk, but the reply is cast to String. The reply must
	 * therefore be a String here, or the cast throws.
	 */
	public String findTrueName(String userName) throws ServerActionException {
		return (String)getObject(userName);
	}
	
	public void addRole(RoleVO vo) throws ServerActionException {
		addObject(vo);
	}
	
	public void deleteRole(String roleId) throws ServerActionException {
		deleteObject(roleId);
	}
	
	public void updateRole(RoleVO vo) throws ServerActionException {
		updateObject(vo);
	}
	
	public RoleVO getRoleByPk(String roleID) throws ServerActionException {
		return (RoleVO) getObject(roleID);
	}
	
	public Collection<RoleListResult> findRolesBySelf(String language, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RoleListResult>) findObjectsWithRestriction(language, firstIndex, maxLength);
	}
	
	public int getRolesCountBySelf(String language) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(language);
	}
	
	/**
	 * Fire-and-forget call with the employee id as the only argument; any reply is ignored.
	 */
	public void lockUserByEmployeeId(String employeeId) throws ServerActionException {
		invoke(new Object[]{employeeId});
	}
	public Collection<BizboxUserListResult> findAllOnlineUsers(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<BizboxUserListResult>) findAllObjects(firstIndex, maxLength);
	}
	public int getAllOnlineUsersCount() throws ServerActionException {
		return (Integer) getAllCount();
	}
	/**
	 * Gives Date.class explicitly, since a null date in the array has no runtime class from which
	 * a type could be read.
	 */
	public void batchUpdateExpiredDate(Date newdate) throws ServerActionException {
		invoke(new Object[] { newdate },new Class[]{Date.class});
	}
	/**
	 * The Boolean reply is unboxed, so a null reply would throw NullPointerException here.
	 */
	public boolean isMyPasswordExpired()throws ServerActionException{
		return (Boolean)invoke(new Object[] { });
	}
	public void updateMyPassword(String password)throws ServerActionException{
		invoke(new Object[] { password});
	}
	public void updateUserPassword(String password, String userName) throws ServerActionException {
		invoke(new Object[] { password, userName });
	}
	
	/*
	 * 查訊所有用戶名稱和員工姓名提供用戶選取
	 */
	public Collection<BizBoxUserEmployeeResult> findAllUsersEmployeeInfo(String userName, String systemUserName, int firstIndex, int maxLength) throws ServerActionException{
		// The paging ints are autoboxed into the array next to the two name filters. No type array
		// is given, unlike findUsers.
		return (Collection<BizBoxUserEmployeeResult>) invoke(new Object[] { userName, systemUserName, firstIndex, maxLength});
	}
	public int getAllUsersEmployeeInfoCount(String userName, String systemUserName) throws ServerActionException{
		return (Integer) invoke(new Object[] { userName, systemUserName});
	}
	
	/**	查訊所有用戶名稱和員工姓名提供用戶選取
	 * @param userName
	 * @param systemUserName
	 * @param withoutLocked
	 * @param firstIndex
	 * @param maxLength
	 * @return
	 * @throws ServerActionException
	 */
	public Collection<BizBoxUserEmployeeResult> findAllUsersEmployeeInfo(String userName
			, String systemUserName, boolean withoutLocked, int firstIndex, int maxLength) throws ServerActionException{
		// Overload that adds withoutLocked as the third element. The boolean is boxed, and the
		// paging pair comes after it.
		return (Collection<BizBoxUserEmployeeResult>) invoke(new Object[] { userName, systemUserName, withoutLocked, firstIndex, maxLength});
	}
	public int getAllUsersEmployeeInfoCount(String userName, String systemUserName, boolean withoutLocked) throws ServerActionException{
		return (Integer) invoke(new Object[] { userName, systemUserName, withoutLocked});
	}
	
	public Collection<PermissionListResult> findAllPermissionWithLanguage(boolean leaf, String language, int firstIndex, int maxLength) throws ServerActionException {
		// The leaf flag is the first restriction and language the second. getAllPermissionCount
		// takes only the flag.
		return (Collection<PermissionListResult>) findObjectsWithRestriction(leaf, language, firstIndex, maxLength);
	}
	public Collection<PermissionVO> findAllPermission(boolean leaf, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PermissionVO>) findObjectsWithRestriction(leaf, firstIndex, maxLength);
	}
	public int getAllPermissionCount(boolean leaf) throws ServerActionException {
		return (Integer) getObjectsCountByRestriction(leaf);
	}
	
	public PermissionVO getPermissionByPK(String permissionId) throws ServerActionException {
		return (PermissionVO) getObject(permissionId);
	}
	
	/** 查询角色个数
	 * @param roleId 用于匹配的角色id
	 * @param language 语言
	 * @return
	 * @throws ServerActionException
	 */
	public int getAllRolesByRoleIdCount(String roleId,String language) throws ServerActionException {
		
		// Restricts by both role id and language; findAllRolesByRoleId takes the same two values
		// in the same order.
		return (Integer) getObjectsCountByRestriction(roleId,language);
	
	}

	/** 查询角色信息
	 * @param roleId 用于匹配的角色id
	 * @param language 语言
	 * @param firstIndex
	 * @param maxLength
	 * @return
	 * @throws ServerActionException
	 */
	public Collection<RoleListResult> findAllRolesByRoleId(String roleId,String language, int firstIndex, int maxLength) throws ServerActionException {
		
	      return (Collection<RoleListResult>) findObjectsWithRestriction(roleId,language, firstIndex, maxLength);
	
	}
	
	//判断为系统角色
	public boolean isSystemRole(String roleId) throws ServerActionException{		
		// Its body is the same as isRole's: a single role id through invoke, with a Boolean reply.
		return (Boolean)invoke(new Object[]{roleId});
	}
	public boolean isRoleExist(String roleId) throws ServerActionException{	
		return (Boolean)invoke(new Object[]{roleId});
	}
	
	/**
	 * Sends the source role id first and the target id second, and returns the RoleVO that comes
	 * back.
	 */
	public RoleVO copyRoleToRole(String oldRoleId, String roleId) throws ServerActionException {
		return (RoleVO)invoke(new Object[] { oldRoleId,roleId });
	}
	
	
		/**判断用户是否登录过
		 * @param userName
		 * @param system
		 * @return boolean	
		 */
	public boolean isLogin(String userName, String system) throws ServerActionException {
		// isLogin, isLocked and logoutUser all make this same helper call with userName and then
		// system.
		return (Boolean) getObjectByRestrictions(userName, system);
	}
	
	/**判断用户是否被锁定
	 * @param userName
	 * @param system
	 * @return boolean	
	 */
	public boolean isLocked(String userName, String system) throws ServerActionException{
		return (Boolean) getObjectByRestrictions(userName, system);
	}
	
	/**当用户被锁定时，可使用此方法登出
	 * @param userName
	 * @param system
	 * @throws ServerActionException
	 */
	public void logoutUser(String userName, String system) throws ServerActionException{
		// The helper's reply is discarded; the method relies only on the call completing without
		// an exception.
		getObjectByRestrictions(userName, system);
	}
	
	/**锁定用户
	 * @param userName
	 * @throws ServerActionException
	 */
	public void lockUser(String userName) throws ServerActionException{
		// Its body matches unlockUser's exactly, so any difference in effect comes from the
		// inherited helper, not from anything passed here.
		updateObject(userName);
	}
	
	/** 解除锁定
	 * @param userName
	 * @throws ServerActionException
	 */
	public void unlockUser(String userName) throws ServerActionException{
		updateObject(userName);
	}
	
	//分页查询用户信息
	public Collection<BizboxUserListResult> findUsers(String userName,int status,Date lastLoginFrom,
			Date lastLoginTo, int type, int locked, int firstIndex, int maxLength)throws ServerActionException{	
		// Gives the types explicitly because status, type, locked and the paging ints are boxed to
		// Integer in the array and would report Integer, not int. Either date may also be null and
		// then carries no class.
		return (Collection<BizboxUserListResult>) invoke(new Object[] { userName, status,
				lastLoginFrom, lastLoginTo, type, locked, firstIndex, maxLength },
				new Class[]{String.class,int.class,Date.class,Date.class,int.class,int.class,int.class,int.class});
	}
	public int getUsersCount(String userName,int status,Date lastLoginFrom,
			Date lastLoginTo, int type, int locked) throws ServerActionException{	

		// The same six filters as findUsers in the same order, without the paging pair. Keep both
		// type arrays in step with their value arrays.
		return (Integer) invoke(new Object[] { userName, status,
				lastLoginFrom, lastLoginTo, type, locked },
				new Class[]{String.class,int.class,Date.class,Date.class,int.class,int.class});
	}

	/*
	 * 根据用户名判断该用户是否存在
	 */
	public boolean isBizBoxUserExistByUserName(String userName) throws ServerActionException {
		
		// A Boolean reply from the single-key getObject helper, unboxed to the return value.
		return (Boolean) getObject(userName);
	
	}

	/**增加角色到用户
	 * @param roleId
	 * @param userName
	 * @throws ServerActionException
	 */
	public void addRoleToUser(String roleId, String userName) throws ServerActionException{
		// Note the order here: role id first, then user name. isUserRoleExist passes them the
		// other way round.
		getObjectByRestrictions(roleId, userName);
	}
	/**删除用户角色
	 * @param roleId
	 * @param userName
	 * @throws ServerActionException
	 */
	public void removeRoleFromUser(String roleId, String userName) throws ServerActionException{
		// Same argument order as addRoleToUser. Any reply is ignored.
		getObjectByRestrictions(roleId, userName);
	}
	public boolean isUserRoleExist(String userName, String roleId) throws ServerActionException {
		// User name first, then role id, which is the reverse of addRoleToUser and
		// removeRoleFromUser.
		return (Boolean) getObjectByRestrictions(userName, roleId);
	}
	
	public void addPermission(PermissionVO permissionVo)
			throws ServerActionException {
		addObject(permissionVo);		
	}
	public void deletePermission(PermissionVO permissionVo)
			throws ServerActionException {
		// Deletion takes the whole VO, not a key string as deleteUser and deleteRole do.
		deleteObject(permissionVo);
	}
	public void updatePermission(PermissionVO permissionVo)
			throws ServerActionException {
		updateObject(permissionVo);
	}
	
	public void addPermissionMethod(PermissionMethodVO permissionMethodVo) throws ServerActionException{
		addObject(permissionMethodVo);
	}
	public void deletePermissionMethod(PermissionMethodVO permissionMethodVo) throws ServerActionException{
		deleteObject(permissionMethodVo);
	}
	public void updatePermissionMethod(PermissionMethodVO permissionMethodVo) throws ServerActionException{
		updateObject(permissionMethodVo);
	}

	public Collection<PermissionMethodVO> findAllPermissionMethod(int firstIndex, int maxLength) throws ServerActionException{
		return (Collection<PermissionMethodVO>)findAllObjects(firstIndex, maxLength);
	}
	public int getAllPermissionMethodCount() throws ServerActionException{
		return (Integer)getAllCount();
	}
	
	/**
	 * The lookup key is the composite PermissionMethodPK object rather than a string.
	 */
	public PermissionMethodVO getPermissionMethodByPk(PermissionMethodPK pk) throws ServerActionException{
		return (PermissionMethodVO)getObject(pk);
	}
	/**
	 * A permission id with paging; getEjbMethodsByPermissionIdCount returns the matching total.
	 */
	public Collection<PermissionMethodVO> findEjbMethodsByPermissionId(String permissionId, int firstIndex, int maxLength) throws ServerActionException{
		return (Collection<PermissionMethodVO>)findObjectsWithRestriction(permissionId, firstIndex, maxLength);
	}
	public int getEjbMethodsByPermissionIdCount(String permissionId) throws ServerActionException{
		return (Integer)getObjectsCountByRestriction(permissionId);
	}
	
	public void addEjbMethod(EjbMethodVO ejbMethodVo) throws ServerActionException{
		addObject(ejbMethodVo);
	}
	public void deleteEjbMethod(EjbMethodVO ejbMethodVo) throws ServerActionException{
		deleteObject(ejbMethodVo);
	}
	public void updateEjbMethod(EjbMethodVO ejbMethodVo) throws ServerActionException{
		updateObject(ejbMethodVo);
	}
	public Collection<EjbMethodVO> findAllMethod(int firstIndex, int maxLength) throws ServerActionException{
		return (Collection<EjbMethodVO>)findAllObjects(firstIndex, maxLength);
	}
	public int getAllMethodsCount() throws ServerActionException{
		return (Integer)getAllCount();
	}
	/**
	 * Filters method rows by EJB name; getMethodsCountByEjbName is its count partner.
	 */
	public Collection<EjbMethodVO> findMethodsByEjbName(String ejbName, int firstIndex, int maxLength) throws ServerActionException{
		return (Collection<EjbMethodVO>)findObjectsWithRestriction(ejbName, firstIndex, maxLength);
	}
	public int getMethodsCountByEjbName(String ejbName) throws ServerActionException{
		return (Integer)getObjectsCountByRestriction(ejbName);
	}
	public Collection<PermissionMethodVO> findAllPermissionMethodsByUserName(String username) throws ServerActionException{
		// A single restriction with no paging, so the whole matching collection comes back at
		// once.
		return (Collection<PermissionMethodVO>)findObjectsWithRestriction(username);
	}
	
	
	/**根据权限ID中的某几位获取权限信息
	 * @param permissionId
	 * @param language
	 * @param firstIndex
	 * @param maxLength
	 * @return
	 * @throws ServerActionException
	 */
	public Collection<PermissionListResult> findPermissionsById(
			String permissionId, String language, int firstIndex, int maxLength)
			throws ServerActionException {
		// Permission id and language, followed by paging. The count partner takes only the id.
		return (Collection<PermissionListResult>)findObjectsWithRestriction(permissionId, language,firstIndex, maxLength);
	}
	/**根据权限ID中的某几位获取结果个数
	 * @param permissionId
	 * @return
	 * @throws ServerActionException
	 */
	public int getPermissionsByIdCount(String permissionId)
			throws ServerActionException {
		return (Integer)getObjectsCountByRestriction(permissionId);
	}
	
	/**
	 * 根据员工Id查询所有用法：用于获取某人是否存在他自己的账号
	 */
	public Collection<BizboxUserListResult> findUsersByEmployeeId(String refId,
			int firstIndex, int maxLength) throws ServerActionException {
		// Uses invoke directly with the id and the boxed paging ints rather than the restriction
		// helper.
		return (Collection<BizboxUserListResult>) invoke(new Object[] { refId, firstIndex, maxLength });
	}
	
	public int getUsersByEmployeeIdCount(String refId) throws ServerActionException {
		// Count partner of findUsersByEmployeeId, taking the same id.
		return (Integer) invoke(new Object[] { refId });
	}
	
	/**
	 * 重置用户公司单位的Id
	 */
	public void resetUserCompanyUnitId(String companyUnitId) throws ServerActionException {
		 // The company unit id is the only argument; any reply is ignored.
		 invoke(new Object[] { companyUnitId });
	}
	
	public String getUsersMultiCompanyUnit(String userName) throws Exception {
		// Declares the broad Exception, so callers must catch more than ServerActionException.
		return (String) invoke(new Object[] { userName });
	}

	
	/*
	 * 复制用户到用户
	 */
	public String copyUserToUser(User2UserAgent agent) throws ServerActionException {
		// The agent object is the sole argument, and the reply is cast to String.
		return (String)invoke(new Object[] { agent });
	}
	/*
	 * 查询拥有该权限的用户角色
	 */
	public Collection<UserRolePermissionListResult> findUserRoleByPermission(
			String permissionId, String language, int firstIndex, int maxLength) throws ServerActionException {
		// Paged user-role rows for a permission in a given language.
		return (Collection<UserRolePermissionListResult>)invoke(new Object[] { permissionId, language, firstIndex, maxLength });
	}

	public int getUserRoleCountByPermission(String permissionId) throws ServerActionException {
		// The count takes only the permission id, not the language used by
		// findUserRoleByPermission.
		return (Integer)invoke(new Object[] { permissionId });
	}
	
	/**
     * 判断员工是否唯一性，即只想关联系统内一个用户
     * @param employeeId 员工主键
     * @return
     * @throws ServerActionException
     */
    public boolean isEmployeeIdUsedByOther(String employeeId) throws ServerActionException {
    	// The employee id is the sole argument; the Boolean reply is unboxed.
    	return (Boolean)invoke(new Object[] {employeeId});
    }
    
    /**
     * Same body as isSystemRole: the role id through invoke, with the reply unboxed to boolean.
     */
    public boolean isRole(String roleId) throws ServerActionException {
    	return (Boolean)invoke(new Object[] {roleId});
    }
}
