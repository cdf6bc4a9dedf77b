/*
 * Home-page search entry for scheduler management. It passes a localized title to the base search
 * pane and returns a new TaskUI as its search result view.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 任务列表首页查询面板
 * 
 */
public class TaskHomePageSearchPane extends HomePageBaseSearchPane {
	
	public TaskHomePageSearchPane() {
		super(CompanySettingsUtil
				.getString("TaskHomePageSearchPane.SchedulerManagement"));
	}
	
    public ClientUI getSearchResultUI() throws ServerActionException {
    	return new TaskUI();
    }
    
}
