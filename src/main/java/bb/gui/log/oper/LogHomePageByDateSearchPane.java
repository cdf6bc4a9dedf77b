/*
 * Builds an operation-log search driven by a multi-row form with two date pickers, an employee
 * check box and five text fields. getSearchResultUI returns a LogListUI whose private getters read
 * those inputs by position. The same eight values feed the row query and the count, and all but
 * the employee flag and comment feed the header title. The quick-search box is removed, so the
 * form is the only source of filters.
 */
package bb.gui.log.oper;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.JDateFromFirstDayPicker;
import bb.gui.swing.JDateToTodayPicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * PURPOSE: Use to show logs list that query by date.
 */
public class LogHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

  public LogHomePageByDateSearchPane() {
    // Labels and components are listed in the same order. The getters below read values by these
    // positions: 0 and 1 are the date pickers, 2 is the check box, and 3 to 7 are the text fields.
    super(new String[] {
          LogUtil.getString("LogHomePageByDateSearchPane.DateFrom"),
          LogUtil.getString("LogHomePageByDateSearchPane.To"),
          LogUtil.getString("LogHomePageByDateSearchPane.Employee"),
          LogUtil.getString("LogHomePageByDateSearchPane.UserName"),
          LogUtil.getString("LogHomePageByDateSearchPane.TrueName"),
          LogUtil.getString("LogHomePageByDateSearchPane.Action"),
          LogUtil.getString("LogHomePageByDateSearchPane.Target"),
          LogUtil.getString("LogHomePageByDateSearchPane.comment")},
          new JComponent[] {
          new JDateFromFirstDayPicker(),
          new JDateToTodayPicker(),
          new JCheckBox("", true),
          new JTextField(),
          new JTextField(),
          new JTextField(),
          new JTextField(),
          new JTextField()},
          LogUtil.getString(
          "LogHomePageByDateSearchPane.2SearchbyDate"));
    ((JCheckBox) this.getInputComponent(2)).setOpaque(false);
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    LogListUI ui = new LogListUI() {
      {
        // Removes the quick-search pane, so filtering comes only from the form fields rather than
        // from the inherited user-name quick search.
        this.getOperationPane().deleteQuickSearchPane();
      }

      private Date getFromDate() {
        return (Date) getValue(0);
      }

      private Date getToDate() {
        return (Date) getValue(1);
      }

      private boolean getEmployee() {
        // Unboxing assumes position 2 yields a Boolean; a null value there would throw
        // NullPointerException.
        return ((Boolean) getValue(2)).booleanValue();
      }

      private String getUserName() {
        return (String) getValue(3);
      }

      private String getTrueName() {
        return (String) getValue(4);
      }

      private String getAction() {
        return (String) getValue(5);
      }

      private String getTarget() {
        return (String) getValue(6);
      }

      private String getComment() {
        return (String) getValue(7);
      }

      public Collection queryFromServer(int firstIndex, int maxCount) throws
          ServerActionException {
        // The argument order differs from the form order. It passes user name, true name, employee
        // flag, action, target and comment, then the date range, then the page window.
        // getLogsCount below takes the same order without the window.
        return LogServerActionManager.getInstance()
            .findLogs(getUserName(), getTrueName(), getEmployee(), getAction(),
                      getTarget(), getComment(), getFromDate(), getToDate(),
                      firstIndex, maxCount);
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance()
            .getLogsCount(getUserName(), getTrueName(), getEmployee(),
                          getAction(), getTarget(), getComment(), getFromDate(),
                          getToDate());
      }

      // Starts from the translated base text. It then appends a space, a label and a value for
      // each of from date, to date, user name, true name, action and target that
      // ClientUtil.isNullObject does not reject; employee and comment are never shown. With only a
      // from date and user name "admin" set, the result is base + " " + DateFrom label + " " +
      // local date + " " + UserName label + " admin".
      public String getHeaderTitle() {
        String title = LogUtil.getString(
            "LogHomePageByDateSearchPane.AllOperationlogs");
        if (!ClientUtil.isNullObject(this.getFromDate())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.DateFrom") +
              " " + ClientUtil.getDateLocalString(this.getFromDate());
        }
        if (!ClientUtil.isNullObject(this.getToDate())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.To") + " " +
              ClientUtil.getDateLocalString(this.getToDate());
        }
        if (!ClientUtil.isNullObject(this.getUserName())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.UserName") +
              " " + this.getUserName();
        }
        if (!ClientUtil.isNullObject(this.getTrueName())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.TrueName") +
              " " + this.getTrueName();
        }
        if (!ClientUtil.isNullObject(this.getAction())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.Action") +
              " " + this.getAction();
        }
        if (!ClientUtil.isNullObject(this.getTarget())) {
          title += " " + LogUtil.getString(
              "LogHomePageByDateSearchPane.Target") +
              " " + this.getTarget();
        }
        return title;
      }
    };
    return ui;
  }
}
