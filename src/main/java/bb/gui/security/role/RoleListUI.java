/*
 * Adapts the generic list screen to roles by supplying a role action manager, the row value class,
 * a header title and the table. It also adds an info pane with a localized note below the list.
 * The pane's label is filled once, when it is built, from the same resource key that
 * getInfoPaneData returns, so the data later passed to setData is not needed and is ignored.
 */
package bb.gui.security.role;

import bb.common.RoleListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.security.SecurityUtil;
import bb.gui.security.user.UserRolesTable;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.table.TTable;

public abstract class RoleListUI extends AbstractListUI {   

	public RoleListUI() {
		super(false);
	}
		
	protected boolean hasInfoPane() {
		return true;
	}
	
	public Object getInfoPaneData() throws ServerActionException {				
		return SecurityUtil.getString("RoleListUI.Note");
	}
	
	public ListUIInfoPane getInfoPane() {
		return new RoleInfoPane();
	}
	
	/**
	 * Holds one label with a fixed note. Each call to getInfoPane builds a new instance.
	 */
	class RoleInfoPane extends JPanel implements ListUIInfoPane {
		
		JLabel lbNote = new JLabel(SecurityUtil.getString("RoleListUI.Note"));
		
		public RoleInfoPane() {
			this.setLayout(new BorderLayout());
			this.add(lbNote, BorderLayout.CENTER);
		}

		/**
		 * Tells the list screen to place this pane south of the list, under the table.
		 */
		public String getLayoutLocation() {
			return BorderLayout.SOUTH;
		}

		/**
		 * The incoming data is dropped because the note text was already set in the field
		 * initializer.
		 */
		public void setData(Object data) throws Exception {
			// do nothing
		}	
	}
	
	protected AbstractActionManager createActionManager() {
		return new RoleActionManager(this);
	}
	
	protected Class getVOClass() {
		return RoleListResult.class;
	}
	
	public String getHeaderTitle() {
		return SecurityUtil.getString("RoleHomePageAllSearchPane.Title");
	}

	public TTable createTable() {		
		return new UserRolesTable(true, false);
	}
}
