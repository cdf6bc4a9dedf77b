/*
 * Shows an employee card's personal records in a header plus four tabs: records, work experience,
 * education and training. Each tab wraps one table with Add, Edit and Delete buttons, and init
 * wires those buttons to this pane's handlers. Add and edit open a dialog and pass it this pane;
 * the record, education and record-add dialogs also get the isTemporary flag. Delete sends the
 * selected row to HRServerActionManager and reloads the tab's table from the collection the server
 * returns.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.common.EmployeeEducationVO;
import bb.common.EmployeeRecordsVO;
import bb.common.EmployeeTrainingVO;
import bb.common.EmployeeWorkExperienceVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class EmployeeUITrainingRecordPane
    extends JPanel
{
  /**
   * Shows the title; which title depends on the constructor used.
   */
  TabPaneHeader headerPane = new TabPaneHeader();
  /**
   * Each table below is wrapped by exactly one tab pane, and the handlers read selections straight
   * from these fields.
   */
  TrainingRecordTable table = new TrainingRecordTable();
  JobExperienceTable jobTable = new JobExperienceTable();
  EducationExperienceTable educationTable = new EducationExperienceTable();
  TrainingTable trainable = new TrainingTable();
  JTabbedPane tab = new JTabbedPane();
  EmployeeUITrainingRecordTabPane recordPane = new
      EmployeeUITrainingRecordTabPane(table);
  EmployeeUITrainingRecordTabPane jobPane = new
      EmployeeUITrainingRecordTabPane(jobTable);
  EmployeeUITrainingRecordTabPane educationPane = new
      EmployeeUITrainingRecordTabPane(educationTable);
  EmployeeUITrainingRecordTabPane trainPane = new
      EmployeeUITrainingRecordTabPane(trainable);
  /**
   * Card value object taken from the owning UI when the pane is built.
   */
  EmployeeCardVO vo = null;
  /**
   * True only when built from a TemporaryUI; forwarded to the record and education dialogs.
   */
  boolean isTemporary = false;

  public EmployeeUITrainingRecordPane(TemporaryUI ui)
  {
    vo = ui.vo;
    isTemporary = true;
    // init runs before setTitle, so the header exists when its title is set.
    init();
    headerPane.setTitle(HumanResourceUtil.getString(
        "EmployeeUITrainingRecordPane.TemporaryTitle"));
  }

  public EmployeeUITrainingRecordPane(EmployeeUI ui)
  {
    vo = ui.vo;
    init();
    headerPane.setTitle(HumanResourceUtil.getString(
        "EmployeeUITrainingRecordPane.Title"));
  }

  /**
   * Builds the layout and tabs in a fixed order, then attaches each tab's three listeners. The
   * first three tab titles go through StringUtil.removeLastColon and the training title is used as
   * returned.
   */
  private void init()
  {
    this.setLayout(new BorderLayout());
    add(headerPane, BorderLayout.NORTH);
    add(tab, BorderLayout.CENTER);
    tab.add(recordPane, StringUtil.removeLastColon(HumanResourceUtil.getString(
        "EmployeeUITrainingRecordPane.Contacts")));
    tab.add(jobPane, StringUtil.removeLastColon(HumanResourceUtil.getString(
        "EmployeeUITrainingRecordPane.WorkExperience")));
    tab.add(educationPane, StringUtil.removeLastColon(HumanResourceUtil.
        getString("EmployeeUITrainingRecordPane.EducationExperience")));
    tab.add(trainPane, HumanResourceUtil.getString(
        "EmployeeUITrainingRecordPane.Training"));

    // Listeners are passed in add, edit, delete order to match the parameters of the tab pane's
    // addActionListener.
    recordPane.addActionListener(
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addRecord();
      }
    }
    ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editRecord();
      }
    }
        ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteRecord();
      }
    });
    jobPane.addActionListener(
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addJobRecord();
      }
    }
    ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editJobRecrod();
      }
    }
        ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteJobRecord();
      }
    });
    educationPane.addActionListener(
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addEducationRecord();
      }
    }
    ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editEducationRecord();
      }
    }
        ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteEducationRecord();
      }
    });
    trainPane.addActionListener(
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addTrainingRecord();
      }
    }
    ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        editTrainingRecord();
      }
    }
        ,
        new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteTrainingRecord();
      }
    });
  }


  /**
   * Table in a scroll pane in the centre with a right-aligned button row beneath; the outer pane
   * supplies what the buttons do.
   */
  private class EmployeeUITrainingRecordTabPane
      extends
      JPanel
  {
    AddButton btnAdd = new AddButton();
    EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();
    DeleteButton btnDelete = new DeleteButton();
    /**
     * Right-aligned flow with zero gaps, so the three buttons sit flush at the right edge.
     */
    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    HyperElementTable table = null;

    public EmployeeUITrainingRecordTabPane(HyperElementTable table)
    {
      this.setLayout(new BorderLayout());
      // A BorderLayout add with no constraint places the scroll pane in CENTER, so it takes the
      // remaining space above the buttons.
      add(new JScrollPane(table));
      add(buttonPane, BorderLayout.SOUTH);
      buttonPane.add(btnAdd);
      buttonPane.add(btnEdit);
      buttonPane.add(btnDelete);
      this.table = table;
    }

    /**
     * Adds one listener per button. Calling it twice would register a second listener on each
     * button, so each handler would run twice.
     */
    public void addActionListener(ActionListener addAction,
                                  ActionListener editAction,
                                  ActionListener deleteAction)
    {
      btnAdd.addActionListener(addAction);
      btnEdit.addActionListener(editAction);
      btnDelete.addActionListener(deleteAction);
    }
  }

  private void addRecord()
  {
    AddEmployeeTrainingUI trainingUI = new AddEmployeeTrainingUI(isTemporary,
        this);
    trainingUI.setVisible(true);
  }

  /**
   * Needs exactly one selected row; zero or several rows show the same message and nothing is
   * sent.
   */
  private void deleteRecord()
  {
    if (table.getSelectedRowCount() != 1)
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
      return;
    }
    EmployeeRecordsVO vo = (EmployeeRecordsVO) table.getSelectedObject();
    // The selected row is turned into a MiscDocAgent for the server call.
    MiscDocAgent agent = TrainingRecordTable.createAgent(vo);
    try
    {
      // The server returns the remaining records, which replace the table contents directly with
      // no second query.
      Collection data = HRServerActionManager.getInstance().
          deleteEmployeeRecord(agent);
      table.installTableData(data);
    }
    catch (ServerActionException se)
    {
      ClientUtil.showException(se);
    }
  }

  /**
   * Checks only for a selected object, not for a row count of exactly one as the delete handlers
   * do.
   */
  private void editRecord()
  {
    EmployeeRecordsVO currentVo = (EmployeeRecordsVO) table.getSelectedObject();
    if (currentVo != null)
    {
      UpdateEmployeeTrainingUI updateUI = new UpdateEmployeeTrainingUI(
          isTemporary,
          this,
          currentVo);
      updateUI.setVisible(true);
    }
    else
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
    }

  }

  /**
   * Unlike the education and record dialogs, this one does not receive isTemporary.
   */
  private void addJobRecord()
  {
    AddEmployeeJobExperienceUI jobUI = new AddEmployeeJobExperienceUI(this);
    jobUI.setVisible(true);
  }

  private void addEducationRecord()
  {
    AddEmployeeEducationExperienceUI educationUI = new
        AddEmployeeEducationExperienceUI(isTemporary, this);
    educationUI.setVisible(true);
  }

  private void editJobRecrod()
  {
    EmployeeWorkExperienceVO currentVo = (EmployeeWorkExperienceVO) jobTable.
        getSelectedObject();
    if (currentVo != null)
    {
      UpdateEmployeeJobUI updateUI = new UpdateEmployeeJobUI(this, currentVo);
      updateUI.setVisible(true);
    }
    else
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
    }
  }

  private void editEducationRecord()
  {
    EmployeeEducationVO currentVo = (EmployeeEducationVO) educationTable.
        getSelectedObject();
    if (currentVo != null)
    {
      UpdateEmployeeEducationUI updateUI = new UpdateEmployeeEducationUI(
          isTemporary, this, currentVo);
      updateUI.setVisible(true);
    }
    else
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
    }
  }

  /**
   * Deletes by primary key and then re-queries the list by the employee id held in that same key.
   * Both server calls share one catch, so if either fails the table keeps its current rows.
   */
  private void deleteJobRecord()
  {
    if (jobTable.getSelectedRowCount() != 1)
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
      return;
    }
    EmployeeWorkExperienceVO vo = (
        EmployeeWorkExperienceVO) jobTable.getSelectedObject();
    try
    {
      HRServerActionManager.getInstance().
          deleteEmployeeWorkExperience(vo.getPk());
      Collection co = HRServerActionManager.getInstance().
          getEWEByEmployeeId(vo.getPk().getEmployeeId());
      jobTable.installTableData(co);
    }
    catch (ServerActionException se)
    {
      ClientUtil.showException(se);
    }
  }

  private void deleteEducationRecord()
  {
    if (educationTable.getSelectedRowCount() != 1)
    {
      CommonUI.showMessage(this,
                           HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
      return;
    }
    EmployeeEducationVO vo = (
        EmployeeEducationVO) educationTable.getSelectedObject();
    try
    {
      HRServerActionManager.getInstance().deleteEmployeeEducation(vo.
          getPk());
      Collection co = HRServerActionManager.getInstance().getEEByEmployeeId(
          vo.
          getPk().getEmployeeId());
      educationTable.installTableData(co);
    }
    catch (ServerActionException se)
    {
      ClientUtil.showException(se);
    }
  }

  /**
   * The same dialog class serves add and edit; a null value object here asks for a new record.
   */
  private void addTrainingRecord()
  {
    EmployeeTrainingUI jobUI = new EmployeeTrainingUI(this, null);
    jobUI.setVisible(true);
  }

  private void deleteTrainingRecord()
  {
    if (trainable.getSelectedRowCount() != 1)
    {
      CommonUI.showMessage(this,
                           HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
      return;
    }
    EmployeeTrainingVO vo = (
        EmployeeTrainingVO) trainable.getSelectedObject();
    try
    {
      HRServerActionManager.getInstance().deleteEmployeeTraining(vo.getPk());
      Collection co = HRServerActionManager.getInstance().
          getEmployeeTrainingById(vo.getPk().getEmployeeId());
      trainable.installTableData(co);
    }
    catch (ServerActionException se)
    {
      ClientUtil.showException(se);
    }
  }

  /**
   * Passes the selected value object, so the shared dialog opens on the existing record.
   */
  private void editTrainingRecord()
  {
    EmployeeTrainingVO currentVo = (EmployeeTrainingVO) trainable.
        getSelectedObject();
    if (currentVo != null)
    {
      EmployeeTrainingUI updateUI = new EmployeeTrainingUI(this, currentVo);
      updateUI.setVisible(true);
    }
    else
    {
      CommonUI.showMessage(this, HumanResourceUtil.getString(
          "EmployeeUITrainingRecordPane.doesnotchoosedata"));
    }

  }
}
