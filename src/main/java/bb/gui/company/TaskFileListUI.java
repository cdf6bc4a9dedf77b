/*
 * Tab that lists the files stored for one task. setVO installs a first list and remembers the task
 * id, and the refresh button reloads the list from the server by that id. The table shows name,
 * path, size, date and a download column. Clicking that column makes TaskFileRenderer fetch the
 * file's bytes from the server and hand them to an open-or-save dialog.
 */
package bb.gui.company;

import bb.common.TaskFileResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DownloadRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import twaver.ElementAttribute;

public class TaskFileListUI extends ClientUI
{
    private HyperElementTable table = null;
    private ButtonPane checkButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
    /**
     * Set by setVO and passed to the server by refresh, so setVO must run before any refresh.
     */
    private Long ii;

    public TaskFileListUI()
    {
        init();
        ClientUtil.setupWindow(this);
    }
    private void init()
    {
        setLayout(new BorderLayout());
        table = creatCheckTable();
        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        pane.add(new JScrollPane(table));
        add(pane, BorderLayout.CENTER);
        add(checkButtonPane, BorderLayout.SOUTH);
        // Only the refresh button gets a listener here.
        configureCheckButtonPaneListener(checkButtonPane);
        setTitle(CompanySettingsUtil.getString("TaskFileListUI.ReturnText"));
    }
    
    private void configureCheckButtonPaneListener(ButtonPane buttonPane)
    {
        buttonPane.getRefreshButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                refresh();
            }

        });
    }

    /**
     * Close is the default button of this tab.
     */
    public JButton getDefaultButton()
    {
        return checkButtonPane.getCloseButton();
    }
    
    public void setVO(Collection<TaskFileResult> fileList, Long ii)
    {
    	this.ii = ii;
    	this.table.installTableData(fileList);
    }

    public void refresh()
    {
    	try {
    		// Existing rows are cleared first, so the reloaded list replaces them instead of
    		// adding to them. If the server call fails, the table stays empty.
    		this.table.getDataBox().clear();
			Collection<TaskFileResult> fileList = CompanySettingServerActionManager.getInstance().
				getAllFileByTaskId(ii);
			table.installTableData(fileList);
		} catch (ServerActionException ex) {
            ClientUtil.showException(ex);
		}
    	// Runs whether or not the reload succeeded.
    	this.table.initExtendColumn();
    }
    
    private HyperElementTable creatCheckTable()
    {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.fileName",
        		CompanySettingsUtil.getString("TaskFileListUI.fileName"), false, new LeftRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.path",
        		CompanySettingsUtil.getString("TaskFileListUI.path"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.size",
        		CompanySettingsUtil.getString("TaskFileListUI.size"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.fileDate",
        		CompanySettingsUtil.getString("TaskFileListUI.fileDate"), false, new TimeWithoutTimeZoneRenderer()));
        // The "drawing" column is drawn by TaskFileRenderer, whose cells are all links that start
        // a download when clicked.
        attributes.add(HyperElementTable.createClientProperty("drawing",
        		CompanySettingsUtil.getString("TaskFileListUI.Drawing"), false, new TaskFileRenderer()));


        table.registerElementClassAttributes(BB2Node.class, attributes);

        table.initExtendColumn();
        return table;
    }
    
    public static class TaskFileRenderer extends DownloadRenderer implements CustomRenderer{
		/**
		 * Every cell in the column counts as a link, whatever its row or column.
		 */
		public boolean isHyperLinkable(JTable table, int row, int column) {
			return true;
		}


		/**
		 * Values that are not TaskFileResult are ignored. If the download fails, the error is
		 * shown and no dialog opens.
		 */
		public void actionPerformed(Component parent, Object value) {
			if(value instanceof TaskFileResult){
				// The file on the server is found by the task id stored on the result plus the
				// file name; the extension is passed on to the dialog.
				TaskFileResult agent=(TaskFileResult)value;
				String fileName=agent.getFileName();
				String extension=agent.getExtension();
					Long ii = agent.getIi();
					byte[] content = null;
	                    
					try {
							content = CompanySettingServerActionManager.getInstance().
								downTaskFileByTaskId(ii, fileName);
					} catch (ServerActionException e) {
							ClientUtil.showException(e);
							return;
					}
	                    
					// Reached only when the download returned without a ServerActionException.
					OpenAndSaveDialog.showOpenAndSaveDialog(parent, content, extension, fileName);
			}
		}
		
    }
}
