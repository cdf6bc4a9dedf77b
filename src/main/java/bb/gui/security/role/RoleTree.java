/*
 * Shows permissions as a tree of group and permission nodes, with checkboxes when it is editable.
 * The constructor loads every permission from the server once and indexes them in two maps. Each
 * install method clears the data box, adds the requested permission ids together with all their
 * ancestors found by following parentId through pathMap, and then links each node to its parent
 * node. installEditableData shows all permissions and checks the given ones.
 * getAllCheckedPermissions turns the checked permission nodes back into role-permission records
 * for roleId, so setRoleId must be called before it.
 */
package bb.gui.security.role;

import bb.common.PermissionVO;
import bb.common.RolePermissionPK;
import bb.common.RolePermissionVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.security.BaseTTree;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class RoleTree extends BaseTTree {
	
	/**
	 * Only entries whose isPermission() is true. Its keys decide which ids install accepts, and
	 * installEditableData uses all of these keys.
	 */
	private HashMap<String, PermissionVO> permissionMap = new HashMap<String, PermissionVO>();
	/**
	 * Every loaded entry, groups included, keyed by id. It is used to climb from a permission up
	 * through its ancestors.
	 */
	private HashMap<String, PermissionVO> pathMap = new HashMap<String, PermissionVO>();
	
	/**
	 * Written into every RolePermissionPK that getAllCheckedPermissions builds. It stays null
	 * until setRoleId is called.
	 */
	private String roleId;
	
	public RoleTree(boolean editable) {
		// Fills both maps before any install. If loading fails, the maps stay empty and every
		// install produces an empty tree.
		initData();
		
		this.setBackground(Color.white);
		this.setForeground(Color.red);
		this.setRootVisible(false);
		
		if (editable) {
			this.setEnableTristateCheckBox(true);
			this.setTTreeSelectionMode(4);
		}
		
        // Siblings are ordered by display name. Because the name starts with the permission id,
        // this is effectively ordering by id.
        setSortComparator(new Comparator () {
            public int compare(Object o1, Object o2) {
                BB2Node node1 = (BB2Node) o1;
                BB2Node node2 = (BB2Node) o2;
                return node1.getName().compareTo(node2.getName());
            }
        });
        
	}
	
	/**
	 * Shows every known permission, then checks each given one and every ancestor of it by walking
	 * getParent. A given permission that was filtered out or is unknown has no node, so it is
	 * skipped.
	 */
	public void installEditableData(Collection<PermissionVO> set) {
		getDataBox().clear();
		install(permissionMap.keySet());
		
		if (set != null && set.isEmpty() == false) {
			for (PermissionVO permission : set) {
				BB2Node node = (BB2Node) getDataBox().getElementByID(permission.getPermissionId());
				while (node != null) {
					if (!node.isSelected())
						node.setSelected(true);
					node = (BB2Node) node.getParent();
				}
			}		
		}
				
		expand(1);
	}	
	
	/**
	 * Scans every node. Group nodes are left out even when they are checked, because only entries
	 * with isPermission() true produce a record.
	 */
	public Set<RolePermissionVO> getAllCheckedPermissions() {
		HashSet<RolePermissionVO> set = new HashSet<RolePermissionVO>();
		for (Object object : getDataBox().getAllElements()) {
			BB2Node node = (BB2Node)object;
			PermissionVO permission = (PermissionVO)node.getUserObject();
			if (node.isSelected() && permission.isPermission()) {
				RolePermissionVO vo = new RolePermissionVO();
				RolePermissionPK pk = new RolePermissionPK();
				pk.setPermissionId(permission.getPermissionId());
				pk.setRoleId(roleId);
				vo.setPk(pk);
				set.add(vo);
			}
		}		
		return set;
	}
	
	/**
	 * For example, ADD_CUSTOMER becomes "ADD_CUSTOMER(" + the localized text of
	 * PermissionDescription.ADD_CUSTOMER + ")".
	 */
	public static String getNameFromPermission(PermissionVO permission) {
		String result = permission.getPermissionId();
		result = result + "(" + SecurityUtil.getString("PermissionDescription." + result) + ")";
		return result;
	}
	
	/**
	 * Works in two passes: first it adds the nodes, then it links parents, so the order of ids
	 * does not matter. A null or empty collection adds nothing.
	 */
	private void install(Collection<String> permissionIds) {
		if (permissionIds != null && permissionIds.isEmpty() == false) {			
			
			for (String permissionId : permissionIds) {
	
				// Ids that are unknown, or that belong to groups rather than permissions, are
				// skipped.
				PermissionVO permission = permissionMap.get(permissionId);
				if (permission == null)
					continue;
				
				// the following permissions should not be built in tree
				boolean separateCV = CompanySettingsUtil.isSeparateCVAddress(this);
				if (separateCV) {
					if (permissionId.equals("ADD_CUSTOMER_VENDOR_ADDRESS") ||
							permissionId.equals("FIND_CUSTOMER_VENDOR_ADDRESS") ||
							permissionId.equals("UPDATE_CUSTOMER_VENDOR_ADDRESS"))
						continue;
				} else {
					if (permissionId.equals("ADD_CUSTOMER") || 
						permissionId.equals("ADD_VENDOR") ||
						permissionId.equals("ADD_DEPARTMENT") ||
						permissionId.equals("FIND_CUSTOMER_ADDRESS") ||
						permissionId.equals("FIND_VENDOR_ADDRESS") ||
						permissionId.equals("FIND_DEPARTMENT_ADDRESS"))
						continue;
				}
					
				
				/** build permission tree, add parent's parent node, etc **/	
				
				String parentId = permission.getPermissionId();
				// The first step adds the permission's own node, and each later step adds one
				// ancestor. The walk stops at a null parentId or an id missing from pathMap. A
				// node that is already present is not added again, so shared ancestors appear
				// once.
				while (parentId != null) {
					PermissionVO pathVo = pathMap.get(parentId);
					if (pathVo == null) {
						parentId = null;
						continue;
					}
					
					parentId = pathVo.getParentId();
					
					if (getDataBox().getElementByID(pathVo.getPermissionId()) == null) {
						BB2Node node = new BB2Node(pathVo.getPermissionId());
						node.setUserObject(pathVo);
						node.setName(getNameFromPermission(pathVo));
						getDataBox().addElement(node);
					}
				}
			}
			
			// Links each node to its parent node. A node whose parent node is not in the box stays
			// unlinked.
			for (Object object : getDataBox().getAllElements()) {
				BB2Node node = (BB2Node) object;
				PermissionVO permission = (PermissionVO) node.getUserObject();
				String parentId = permission.getParentId();
				if (parentId != null) {
					BB2Node parentNode = (BB2Node) getDataBox().getElementByID(
							parentId);
					if (parentNode != null)
						parentNode.addChild(node);
				}
			}			
		}
	}

	/**
	 * Shows only the role's own permissions plus their ancestors, fully expanded. Each element
	 * must be a RolePermissionVO. A null or empty set leaves the tree empty.
	 */
	public void installRolePermissionData(Set set) {
		getDataBox().clear();
		ArrayList<String> list = new ArrayList<String>();
		if (set != null && set.isEmpty() == false) {
			for (Object object : set) {
				RolePermissionVO rolePermission = (RolePermissionVO)object;
				list.add(rolePermission.getPk().getPermissionId());
			}
			
			install(list);
		}
		
		expandAll();
	}
	
	/**
	 * Wraps the single id in a collection and delegates to the collection overload.
	 */
	public void installPermissionData(String permission) {
		Vector<String> result = new Vector<String>();
		result.add(permission);
		
		installPermissionData(result);
	}
	
	public void installPermissionData(Collection<String> set) {
		getDataBox().clear();
		install(set);
		expand(1);
	}	
	
	/**
	 * Runs once, from the constructor. An id that appears twice keeps its last entry.
	 */
	private void initData() {
		Collection<PermissionVO> permissions = getAllPermission();
		// loading failed and was already reported
		if (permissions == null)
			return;
		for (PermissionVO permission : permissions) {
			pathMap.put(permission.getPermissionId(), permission);
			if (permission.isPermission()) {
				permissionMap.put(permission.getPermissionId(), permission);
			}
		}
	}
	
	/**
	 * On a server error the exception is shown to the user and null is returned. The paging
	 * arguments 0 and Integer.MAX_VALUE ask for all rows.
	 */
	public Collection<PermissionVO> getAllPermission() {
		Collection<PermissionVO> permissions = null;
		try {
			permissions = SecurityServerActionManager.getInstance().findAllPermission(false, 0, Integer.MAX_VALUE);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return permissions;
	}
	
    /**
     * Returns white no matter what setBackground was given.
     */
    public Color getBackground() {
        return Color.white;
    }
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
