/*
 * Lists scheduled tasks in a single-selection table and lets the user add, edit, remove or inspect
 * them. refresh joins each server TaskVO with the BB2Task of the same name, wraps the pair in a
 * TaskResult and installs the results as table rows; every later action reads the TaskResult back
 * from the selected row. Edit, detail and hyperlink actions re-fetch the task by its id before
 * opening a tab, so they work on the server's current copy. The add and update windows are given
 * this window through setTaskUI.
 */
package bb.gui.company;

import bb.common.BB2Task;
import bb.common.TaskVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.swing.renderer.TaskDayRenderer;
import bb.gui.swing.renderer.TaskWeekRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTableAdapter;

public class TaskUI extends ClientUI
{
    /**
     * Assigned once in init from creatCheckTable; refresh and the button listeners all read it, so
     * it must exist before refresh runs.
     */
    private HyperElementTable table = null;
    /**
     * The spec string chooses which buttons the pane holds; the listeners below look them up
     * through the pane's getters.
     */
    private ButtonPane checkButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,add,editWithoutClose,delete|close");

    /** Constructor */
    public TaskUI()
    {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        setLayout(new BorderLayout());
        // Built first because refresh and the listeners use the table.
        table = creatCheckTable();
        final JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        pane.add(new JScrollPane(table));
        add(pane, BorderLayout.CENTER);

        add(checkButtonPane, BorderLayout.SOUTH);

        configureCheckButtonPaneListener(checkButtonPane);
        // Loads rows right away, so the window opens populated and the update and delete buttons
        // start enabled only if tasks exist.
        refresh();
        setTitle(CompanySettingsUtil.getString("TaskUI.Title"));
    }

    private void configureCheckButtonPaneListener(final ButtonPane buttonPane)
    {
        buttonPane.getRefreshButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    refresh();
                }
            });

        buttonPane.getUpdateButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The bounds check makes a click with no selection (row -1) do nothing.
                    final int row = table.getSelectedRow();
                    if (row < 0 || row >= table.getRowCount())
                    {
                        return;
                    }
                    // Rows whose user object is not a TaskResult are skipped.
                    Object obj = table.getElementByRowIndex(row).getUserObject();
                    if (obj instanceof TaskResult)
                    {
                        showUpdateUI((TaskResult) obj);
                    }

                }
            });

        // Relabels the stock delete button with the localized remove text.
        buttonPane.getDeleteButton().setText(CompanySettingsUtil.getString("TaskUI.Remove"));
        buttonPane.getDeleteButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    final int row = table.getSelectedRow();
                    if (row < 0 || row >= table.getRowCount())
                    {
                        return;
                    }
                    Object obj = table.getElementByRowIndex(row).getUserObject();
                    if (obj instanceof TaskResult)
                    {
                        try
                        {
                            // Answering anything but Yes returns before the refresh below, leaving
                            // the table as it was.
                            if (JOptionPane.showConfirmDialog(TaskUI.this, CompanySettingsUtil.getString("TaskUI.UnConfigure"),
                              CompanySettingsUtil.getString("TaskUI.Uncheckup"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                            {
                                return;
                            }
                            // Deletes by the task id kept in the row's TaskResult.
                            CompanySettingServerActionManager.getInstance().deleteTask(((TaskResult) obj).getIi());
                        }
                        catch (ServerActionException ex)
                        {
                            ClientUtil.showException(TaskUI.this, ex);
                        }
                    }
                    // Runs after a successful delete and also after a failed one, since the catch
                    // does not return, so the table always shows the server state.
                    refresh();
                }
            });

        buttonPane.getAddButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    TaskAddUI ui = new TaskAddUI();
                    // The add window gets a back-reference to this list.
                    ui.setTaskUI(TaskUI.this);
                    AbstractMainUI.getInstance().showTab(
                      AddUI.createAddDialog(ui, CompanySettingsUtil.getString("TaskUI.AddTask")));
                }
            });
    }

    public JButton getDefaultButton()
    {
        // The close button is returned as the window's default button.
        return this.checkButtonPane.getCloseButton();
    }

    public void refresh()
    {
        try
        {
            // Asks for every task at once, offset 0 with Integer.MAX_VALUE as the limit.
            Collection<TaskVO> taskList = CompanySettingServerActionManager.getInstance().findAllTasks(0, Integer.MAX_VALUE);
            // Task definitions keyed by name, used only to attach each task's parameter format.
            Map<String, BB2Task> bb2TaskList = CompanySettingServerActionManager.getInstance().getAllTasksList();
            List<TaskResult> tempList = new ArrayList<TaskResult>();
            for (TaskVO vo : taskList)
            {
                TaskResult result = new TaskResult();
                result.setVO(vo);
                // A task whose name has no entry in the map keeps no parameter format but is still
                // listed.
                BB2Task bb2Task = bb2TaskList.get(result.getName());
                if (bb2Task != null)
                {
                    result.setParamsFormat(bb2Task.getParams());
                }
                tempList.add(result);
            }
            table.installTableData(tempList);
            // With zero rows both buttons are disabled, so they cannot act on an empty table.
            checkButtonPane.getUpdateButton().setEnabled(tempList.size() != 0);
            checkButtonPane.getDeleteButton().setEnabled(tempList.size() != 0);
        }
        catch (ServerActionException ex)
        {
            // On failure the old rows and button states stay as they were.
            ClientUtil.showException(ex);
        }
        // Runs on both the success and failure paths.
        this.table.initExtendColumn();
    }


    private HyperElementTable creatCheckTable()
    {
        // This local shadows the field; the listeners below capture it, and it is the same object
        // init stores in the field.
        final HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.txtName", CompanySettingsUtil.getString("TaskListUI.Name"), false,
          new DefaultTableCellRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.txtDescription", CompanySettingsUtil.getString("TaskListUI.Description"), false,
          new DefaultTableCellRenderer()));
        // The comments column passes an extra true flag that the other columns leave out.
        attributes.add(HyperElementTable.createClientProperty("bb2.comments", CompanySettingsUtil.getString("TaskListUI.Comments"), false,
          new DefaultTableCellRenderer(), true));
        attributes.add(HyperElementTable.createClientProperty("bb2.tmin", CompanySettingsUtil.getString("TaskListUI.Min"), false,
          new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.thrs", CompanySettingsUtil.getString("TaskListUI.Hrs"), false,
          new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.tday", CompanySettingsUtil.getString("TaskListUI.Day"), false,
          new TaskWeekRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.tdate", CompanySettingsUtil.getString("TaskListUI.Date"), false,
          new TaskDayRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.tmonth", CompanySettingsUtil.getString("TaskListUI.Month"), false,
          new TaskDayRenderer()));

        // The key of this link column is built from the same localized text as the setHyperAction
        // key below, so the two strings match and the link fires.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:" +
          CompanySettingsUtil.getString("TaskLogHomePage.Detail")
          , CompanySettingsUtil.getString("TaskLogHomePage.Detail"), false, new CenteredHyperRenderer(), false));

        table.setEditable(true);
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.getTableModel().addTableListener(new TTableAdapter()
            {
                public void rowClicked(int clickCount, Vector rowData, int columnIndex)
                {
                    // Only double clicks open the detail view.
                    if (clickCount < 2)
                    {
                        return;
                    }

                    // Guards against a click that leaves no element at the selected row.
                    if (table.getElementByRowIndex(table.getSelectedRow()) == null)
                    {
                        return;
                    }

                    Object obj = table.getElementByRowIndex(table.getSelectedRow()).getUserObject();
                    if (obj instanceof TaskResult)
                    {
                        try
                        {
                            // Fetches a fresh copy; a null result means the task is gone on the
                            // server, and the user is told there is no data.
                            TaskVO vo = CompanySettingServerActionManager.getInstance().getTask(((TaskResult) obj).getIi());
                            if (vo != null)
                            {
                                TaskDetailUI ui = new TaskDetailUI();
                                // Wraps the result in a new TaskResult, so the parameter format
                                // set during refresh is not carried over, unlike the hyperlink
                                // path.
                                TaskResult r = new TaskResult();
                                r.setVO(vo);
                                ui.setVO(r);
                                AbstractMainUI.getInstance().showTab(ui);
                            }
                            else
                            {
                                CommonUI.showNoData(TaskUI.this);
                            }
                            return;
                        }
                        catch (ServerActionException e)
                        {
                            ClientUtil.showException(e);
                            return;
                        }
                    }
                }
            });
        table.setHyperAction("bb2.text:" + CompanySettingsUtil.getString("TaskLogHomePage.Detail"), new HyperLinkAction()
            {
                public void hyperLinkClicked(int row, int column, Object value)
                {
                    Element element = table.getElementByRowIndex(row);
                    // Reuses the row's own TaskResult, overwriting its data with the fetched task
                    // but keeping the parameter format from refresh.
                    TaskResult vo = (TaskResult) element.getUserObject();
                    try
                    {
                        TaskVO task = CompanySettingServerActionManager.getInstance().getTask(vo.getIi());
                        if (task == null)
                        {
                            CommonUI.showNoData(TaskUI.this);
                            return;
                        }
                        TaskDetailUI ui = new TaskDetailUI();
                        vo.setVO(task);
                        ui.setVO(vo);
                        AbstractMainUI.getInstance().showTab(ui);
                    }
                    catch (ServerActionException e)
                    {
                        ClientUtil.showException(e);
                    }
                }
            });

        // Single selection keeps the update and delete buttons acting on exactly one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.initExtendColumn();
        return table;
    }

    private void showUpdateUI(TaskResult vo)
    {
        try
        {
            // Re-fetches by id so a task removed by someone else shows the no-data message instead
            // of an editor.
            TaskVO task = CompanySettingServerActionManager.getInstance().getTask(vo.getIi());
            if (task == null)
            {
                CommonUI.showNoData(this);
                return;
            }
            TaskUpdateUI ui = new TaskUpdateUI();
            // The row's TaskResult gets the server copy before the edit pane reads it.
            vo.setVO(task);
            ui.setVO(vo);
            // Lets the update step refresh this list after it saves.
            ui.setTaskUI(this);
            AbstractMainUI.getInstance().showTab(
              UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("TaskUpdateUI.Title"), new UpdateStep[]
              {
                  ui
              }, ui));
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }
}
