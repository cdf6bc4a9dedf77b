/*
 * Arranges the user detail body in two columns. The left column is a tabbed pane whose only tab is
 * UserUIGeneralPane. The right column stacks a scrolled role table above a scrolled permission
 * tree. UserUI writes into generalPane, roleTable and tree directly.
 */
package bb.gui.security.user;

import bb.gui.security.SecurityUtil;
import bb.gui.security.role.RoleTree;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UserUIMainPane extends JPanel {


	
	GridLayout gridLayout = new GridLayout();
	GridLayout roleLayout = new GridLayout();
	JPanel treePane = new JPanel();
	JLabel lbtree = new JLabel(SecurityUtil.getString("UserUIMainPane.AllPermissions"));
	JScrollPane treeScroll = new JScrollPane();
	JScrollPane roleScroll = new JScrollPane();
	RoleTree tree = new RoleTree(false);
	JTabbedPane tab = new JTabbedPane();
	UserUIGeneralPane generalPane = new UserUIGeneralPane();
	JPanel securityPane = new JPanel();
	JPanel rolePane = new JPanel();
	JLabel lbrole = new JLabel(SecurityUtil.getString("UserUIMainPane.AllRoles"));
	UserRolesTable roleTable = new UserRolesTable(true,false);
	public UserUIMainPane() {
		init();
	}
	private void init() {
		// GridLayout keeps its default single row, so the two components added in init sit side by
		// side.
		gridLayout.setColumns(2);
		gridLayout.setHgap(10);
		gridLayout.setVgap(0);
		this.setLayout(gridLayout);
		// Two rows and one column place the role pane above the tree pane, in add order.
		roleLayout.setColumns(1);
		roleLayout.setRows(2);
		roleLayout.setHgap(10);
		roleLayout.setVgap(0);
		rolePane.setLayout(new BorderLayout());
		rolePane.add(lbrole,BorderLayout.NORTH);
		rolePane.add(roleScroll,BorderLayout.CENTER);
		roleScroll.getViewport().add(roleTable,null);
		treePane.setLayout(new BorderLayout());
		treePane.add(lbtree,BorderLayout.NORTH);
		treeScroll.getViewport().add(tree,null);
		treePane.add(treeScroll,BorderLayout.CENTER);
		securityPane.setLayout(roleLayout);
		securityPane.add(rolePane,null);
		securityPane.add(treePane,null);
		tab.add(generalPane,SecurityUtil.getString("UserUIMainPane.General"));
		// The tabbed pane goes in the left cell and the security pane in the right cell.
		this.add(tab,null);
		this.add(securityPane,null);
	}
}
