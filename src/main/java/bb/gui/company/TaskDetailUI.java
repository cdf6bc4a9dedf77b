/*
 * Read-only detail tab for one task held as a TaskResult. setVO fills the general pane, adds the
 * parameter format from the server's task list, and hides the file button for some tasks; refresh
 * and retrieveVO reload the task by its id. Buttons open the update step, run the task's export at
 * once, or list its stored files in a new tab. Every action after construction reads vo, so setVO
 * must run first.
 */
package bb.gui.company;

import bb.common.BB2Task;
import bb.common.TaskFileResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TaskDetailUI extends ClientUI implements DetailUI{
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,editWithoutClose|close");
	private TaskGeneralPane pane = new TaskGeneralPane();
	private TaskResult vo = null;
	private BB2UIButton btnRun = new BB2UIButton(CompanySettingsUtil.getString("TaskUI.Run"));
	private BB2UIButton btnFTPFile = new BB2UIButton(CompanySettingsUtil.getString("TaskUI.listFTPFile"));


	
	public TaskDetailUI(){
		setLayout(new BorderLayout());
		// The pane is shown read-only; changes go through the update step instead.
		pane.setTextFiledEditable(false);
		add(windowButtonPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JScrollPane scrollPane = new JScrollPane(pane);
		scrollPane.setBorder(null);

		centerPane.add(scrollPane, BorderLayout.CENTER);
		pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10,10,10,10)));
		add(centerPane,BorderLayout.CENTER);
		windowButtonPane.getUpdateButton().setText(CompanySettingsUtil.getString("TaskUI.Update"));
		
        windowButtonPane.getLeftButtonPane().add(this.btnRun);
        windowButtonPane.getLeftButtonPane().add(this.btnFTPFile);

        // The update step gets the current vo and this view, and opens as a one-step update tab.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                TaskUpdateUI ui = new TaskUpdateUI();
                ui.setVO(vo);
                ui.setTaskUI(TaskDetailUI.this);
                AbstractMainUI.getInstance().showTab(UpdateUIFactory.createUpdateUI(
                	CompanySettingsUtil.getString("TaskUpdateUI.Title"), new UpdateStep[] { ui }, ui));
                
                
            }
        });
        
        btnRun.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) 
            {
            	
                runManually();

            }
        });
        
        this.btnFTPFile.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                listFTPFile();    
            }
        });
        
		ClientUtil.setupWindow(this);
	}
       
       
    /**
     * The lookup key is used unchanged as the primary key.
     */
    public Object getLookUpPK(String key) {
        return key;
    }

    /**
     * Overwrites the existing vo's fields with the server copy fetched by its id and returns that
     * same object, so vo must already be set.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        
    	vo.setVO(CompanySettingServerActionManager.getInstance().
    		getTask(vo.getIi()));
    	
        return vo;
        
    }


	public void setVO(TaskResult vo){
		this.vo = vo;
		try {
   			// The server's task map is keyed by task name. The matching BB2Task supplies the
   			// parameter format that the pane shows.
   			Map<String, BB2Task> bb2Task = CompanySettingServerActionManager.getInstance().getAllTasksList();
   			BB2Task task = bb2Task.get(vo.getName());
   			vo.setParamsFormat(task.getParams());
  				
  		} catch (ServerActionException e) {
  			ClientUtil.showException(e);
  		}
        // Runs even when the task-map lookup failed, so the pane still shows the vo without its
        // parameter format.
        pane.setVO(vo);
        setBtnFTPFileVisible();
	}
	
	public String getTitle(){
		// The task name picks a localized label under "TaskEditPane."; with no vo the title gets
		// an empty string.
		return CompanySettingsUtil.getString("TaskConcretGenerator.DetailTitle", 
			vo != null ? CompanySettingsUtil.getString("TaskEditPane." + vo.getName()) : ""); //$NON-NLS-1$
	}

	/**
	 * Builds a fresh result from the server and keeps the old task class, which the fetched VO
	 * does not carry. vo.getIi() runs before the null check, so vo must already be set. Server
	 * errors are shown to the user and the old view stays.
	 */
	public void refresh() {
		try {
			TaskResult result = new TaskResult();
			result.setVO(CompanySettingServerActionManager.getInstance().
				getTask(vo.getIi()));
			
			if (vo != null) {
    			result.setTaskClass(vo.getTaskClass());
        	}
			setVO(result);
			repaint();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Display field that masks the value after "ftpPassword=", while getText still returns the
	 * full stored text.
	 */
	public static class DisplayWithPassWordTextField extends DisplayTextField{

		String t = "";
		public void setText(String t){
			this.t = t;
				String tt = "ftpPassword=";
				String text = "";
			int i = t.indexOf(tt);
			if(i == -1){
				super.setText(t);
				return;
			}
			// The masked part ends at the next ";" or at the end of the text. For example,
			// "user=a;ftpPassword=xyz;port=21" displays as "user=a;ftpPassword=********;port=21".
			int j = t.indexOf(";", i);
			if(j == -1)
				j = t.length();
			text = t.substring(0, i + tt.length()) + "********" + t.substring(j, t.length());
			super.setText(text);
		}
		public String getText(){
			return t;
		}
	}

    private void runManually()
    {
        try
        {
            // Runs the export on the server for this task's id and shows the confirmation only
            // once the call returns.
            CompanySettingServerActionManager.getInstance().
            	exportEngSharingPart(this.vo.getIi());
            CommonUI.showMessage(this, CompanySettingsUtil.getString("TaskEditPane.Operatefinished"));
        }
        catch(ServerActionException ex)
        {
            ClientUtil.showException(ex);
        }
    }
    
    private void listFTPFile()
    {
        TaskFileListUI ui = new TaskFileListUI();
        Collection<TaskFileResult> list;
		try 
		{
			// The list is fetched before the tab opens, so a server error shows the message and
			// opens no tab. The task id goes along so the list tab can reload it on refresh.
			list = CompanySettingServerActionManager.getInstance().
				getAllFileByTaskId(this.vo.getIi());
			ui.setVO(list, vo.getIi());
			AbstractMainUI.getInstance().showTab(ui);
		}
        catch (ServerActionException e) 
        {
            ClientUtil.showException(e);
		}
    }

    private void setBtnFTPFileVisible()
    {
        TaskResult taskResult = this.vo;
        String name = taskResult.getName();
        // Names are trimmed and compared case-insensitively. For these six tasks the file button
        // is hidden; for every other name it is shown.
        boolean aFlag = name.trim().equalsIgnoreCase("BackupInventory") || 
            name.trim().equalsIgnoreCase("UnReadMessageNotify") || 
            name.trim().equalsIgnoreCase("SOShipNotifyTask") || 
            name.trim().equalsIgnoreCase("WOReceiveNotifyTask") || 
            name.trim().equalsIgnoreCase("WOIssueNotifyTask")|| 
            name.trim().equalsIgnoreCase("POReceiveNotifyTask");
        
            this.btnFTPFile.setVisible(!aFlag);
    }
    
    
}
