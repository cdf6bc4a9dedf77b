/*
 * Add step for a new task. It shows a TaskEditPane in add mode, and add() validates the pane,
 * sends its VO to the server and refreshes the TaskUI linked through setTaskUI, when there is one.
 */
package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class TaskAddUI extends AddActionPane{
	private TaskEditPane pane = new TaskEditPane(true);
	private TaskUI ui = null;
	
	public TaskAddUI(){
		setLayout(new BorderLayout());
		add(pane, BorderLayout.CENTER);
		ClientUtil.setupWindow(this);
	}
	
	public Dimension getPreferredSize(){
		return pane.getPreferredSize();
	}
	
	public void setTaskUI(TaskUI ui){
		this.ui = ui;
	}

	/**
	 * Returns true only when checkVO passes and addTask succeeds; a server error is shown and
	 * yields false.
	 */
	@Override
	public boolean add() throws Exception {
		if(pane.checkVO()){
			try {
				CompanySettingServerActionManager.getInstance().addTask(pane.getVO());
				if(ui != null){					
					ui.refresh();
				}
				return true;
			} catch (ServerActionException ex) {
				ClientUtil.showException(ex);
				return false;
			}
		}
		return false;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		return null;
	}

}
