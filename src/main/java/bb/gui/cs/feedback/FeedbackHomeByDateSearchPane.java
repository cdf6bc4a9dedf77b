/*
 * Builds a multi-row search form that filters customer feedback by date range and optional fields,
 * then shows the matches as a paged list. The constructor passes a label array and a component
 * array, whose positions match one to one. The result list reads each filter back with
 * getValue(index), so the indexes in the private getters must follow the component order here. The
 * same filters are sent to both the page query and the count query.
 */
package bb.gui.cs.feedback;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class FeedbackHomeByDateSearchPane
    extends HomePageMultiRowSearchPane {

  public FeedbackHomeByDateSearchPane() {
    // Row order matters: 0 date type, 1 from date, 2 to date, 3 feedback, 4 CSI number, 5 customer
    // ID, 6 status, 7 comments; the getters below read these positions.
    super(new String[] {
          CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.DateType"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.From"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.To"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.Feedback"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.CSINumber"),
          CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.CustomerID"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.Status"),
          CustomerServiceUtil.getString("FeedbackHomeByDateSearchPane.Comments"),
    },
          new JComponent[] {
          new DateTypeComboBox(new String[] {
                               "CFB DATE", "INVOICEDATE"}),
          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker(),
          new JTextField(),
          new JTextField(),
          new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER),
          new GeneralStatusComboBox(new String[] {
                                    "ALL", "OPEN", "CLOSED"}),
          new JTextField(),
    },
          CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.2SearchbyDate"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    FeedbackListUI ui = new FeedbackListUI(false) {

      // True selects feedback-date filtering ("CFB DATE"); any other choice, such as
      // "INVOICEDATE", gives false.
      private boolean getDateType() {
        return "CFB DATE".equals(getValue(0));
      }

      private Date getFromDate() {
        return (Date) getValue(1);
      }

      private Date getToDate() {
        return (Date) getValue(2);
      }

      private String getFeedback() {
        return (String) getValue(3);
      }

      private String getCustomerID() {
        return (String) getValue(5);
      }

      private String getStatus() {
        return (String) getValue(6);
      }

      private String getCSINumber() {
        return (String) getValue(4);
      }

      private String getComments() {
        return (String) getValue(7);
      }

      // Each getter calls getValue again and caches nothing, so the page query and getTotalCount
      // below pass the same arguments in the same order.
      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return CSServerActionManager.getInstance().
            findCustomerFeedbackByDate(getFeedback(),
                                       getCustomerID(),
                                       getStatus(), getCSINumber(),
                                       getComments(),
                                       getDateType(), getFromDate(),
                                       getToDate(),
                                       firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return CSServerActionManager.getInstance().
            getCustomerFeedbackCountByDate(getFeedback(),
                                           getCustomerID(),
                                           getStatus(), getCSINumber(),
                                           getComments(), getDateType(),
                                           getFromDate(), getToDate());
      }

      // Appends " From <date>", " To <date>", feedback, customer ID and status, each only when its
      // value is not null by ClientUtil.isNullObject. For example, with only a From date set, the
      // result is the list title followed by " From " and that date. CSI number and comments are
      // never added to the title.
      public String getHeaderTitle() {
        String title = CustomerServiceUtil.getString(
            "FeedbackHomeByDateSearchPane.CFBList");
        if (!ClientUtil.isNullObject(getFromDate()))
          title += " " + CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.From") +
              " " + ClientUtil.getDateLocalString(getFromDate());
        if (!ClientUtil.isNullObject(getToDate()))
          title += " " + CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.To") +
              " " + ClientUtil.getDateLocalString(getToDate());
        if (!ClientUtil.isNullObject(getFeedback()))
          title += " " + CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.Feedback") +
              " " + getFeedback();
        if (!ClientUtil.isNullObject(getCustomerID()))
          title += " " + CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.CustomerID") +
              " " + getCustomerID();
        if (!ClientUtil.isNullObject(getStatus()))
          title += " " + CustomerServiceUtil.getString(
              "FeedbackHomeByDateSearchPane.Status") +
              " " + getStatus();
        return title;
      }
    };
    return ui;
  }
}
