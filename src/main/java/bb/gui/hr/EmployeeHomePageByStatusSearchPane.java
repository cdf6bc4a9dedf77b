/*
 * Home-page search form over employee id, last name, department, four employment-status checkboxes
 * and an address-book checkbox. getSearchResultUI returns an anonymous EmployeeListUI whose query,
 * count and header title read the form back by index each time they run, so they use the form's
 * current values rather than a copy taken at search time. The index layout is: 0 is the employee
 * picker, 1 is the last name, 2 is the department, 3 to 6 are the status checkboxes and 7 is the
 * address-book checkbox.
 */
package bb.gui.hr;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * EmployeeHomePageByStatusSearchPane provides a search interface and search the employee according
 * to the criteria.
 *
 * @see bb.gui.swing.homepage.HomePageMultiRowSearchPane
 */
public class EmployeeHomePageByStatusSearchPane extends HomePageMultiRowSearchPane
{
    /**
     * Creates a new EmployeeHomePageByStatusSearchPane object.
     */
    public EmployeeHomePageByStatusSearchPane()
    {
        // Eight labels pair with eight components. The last four labels are blank, so the extra
        // checkboxes sit in rows under the Status label. The getValue indexes below depend on this
        // order.
        super(new String[]
                  {HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.EmployeeID"),
                   HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.LastName"),
                   HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Department"),
                   HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Status"),
                   " "," "," "," "
                  },
            new JComponent[] {
                new EmployeePickerPane(), // use employee picker
                new JTextField(),
                new DepartmentComboBox(),
                new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.FULLTIME"),null,true),
                new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.PARTTIME"),null,true),
                new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.ONLEAVE"),null,true),
                new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.TERMINATED"),null,false),
                new JCheckBox(HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.ListInCompanyAddressBook"))},
            HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.2SearchEmployee")
           );
        // The checkboxes at indexes 3 to 7 are made non-opaque so the pane's background shows
        // through them.
        getInputComponent(3).setOpaque(false);
        getInputComponent(4).setOpaque(false);
        getInputComponent(5).setOpaque(false);
        getInputComponent(6).setOpaque(false);
        getInputComponent(7).setOpaque(false);
    }

    /**
     * Returns the client UI as the search result.
     *
     * @return The client UI.
     *
     * @exception bb.gui.ServerActionException If any exception has been thrown by server, the exception will
     *            be rethrown to the caller.
     *
     * @see bb.gui.base.ClientUI
     * @see bb.gui.ServerActionException
     */
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        EmployeeListUI ui = new EmployeeListUI()
        {
            {
                // Quick search is removed, so results come only from the form's criteria.
                getOperationPane().deleteQuickSearchPane();
            }
            private String getEmployeeID()
            {
                return (String) getValue(0);
            }

            private String getLastName()
            {
                return (String) getValue(1);
            }

            private String getDepartment()
            {
                return (String) getValue(2);
            }
            // An unset value counts as not listed in the address book.
            private boolean getListIn()
            {
                // The address-book flag is read from index 7, the address-book checkbox created
                // above.
                return getValue(7) == null ? false : ((Boolean)getValue(7)).booleanValue();
            }

            // Checkbox i + 3 maps to EmployeeStatusComboBox.STATUS[i], so the checkbox order must
            // match the order of STATUS. For example, with full time and on leave checked, the
            // result holds STATUS[0] and STATUS[2]. With nothing checked, the result is an empty
            // array.
            private String[] getStatus()
            {
                Vector <String> status = new Vector <String> ();
                new EmployeeStatusComboBox();
                for (int i = 0; i < 4; i++)
                {
                    if (getValue(i+3) != null && ((Boolean)getValue(i+3)).booleanValue())
                    {
                        status.add(EmployeeStatusComboBox.STATUS[i]);
                    }
                }
                return status.toArray(new String[0]);
            }

            // Turns each status code into its display text using the combo box's map, for use in
            // the header title only. The server calls still send the raw codes from getStatus.
            private String[] getI18NStauts()
            {
                String[] tmp = getStatus();
                EmployeeStatusComboBox employeeStatusComboBox = new EmployeeStatusComboBox();
                for (int i = 0; i < tmp.length; i++)
                {
                    tmp[i] = employeeStatusComboBox.getMap().get(tmp[i]);
                }
                return tmp;
            }

            // Pages the cards matching all the current criteria, with false as the sixth argument.
            // getTotalCount sends the same criteria, so the count and the pages agree.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                return HRServerActionManager.getInstance().findEmployeeCards(getEmployeeID(),
                                                                             getLastName(),
                                                                             getDepartment(),
                                                                             getStatus(),
                                                                             getListIn(),
                                                                             false,
                                                                             firstIndex,
                                                                             maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return HRServerActionManager.getInstance().getEmployeeCount(getEmployeeID(),
                                                                            getLastName(),
                                                                            getDepartment(),
                                                                            getStatus(),
                                                                            getListIn(),
                                                                            false);

            }

            // Starts from the report title and appends a label and value for each criterion that
            // is set. For example, with only last name "Lee" and full time checked, the title is
            // the report title, then the last-name label and Lee, then the status label and the
            // translated list in square brackets, since Arrays.asList prints that way.
            public String getHeaderTitle()
            {
                String title = HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.EmployeeReport");
                if (!ClientUtil.isNullObject(getEmployeeID()))
                {
                    title += " " + HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.EmployeeID")
                        + " " + getEmployeeID();
                }
                if (!ClientUtil.isNullObject(getLastName()))
                {
                    title += " " + HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.LastName")
                        + " " + getLastName();
                }
                if (!ClientUtil.isNullObject(getDepartment()))
                {
                    title += " " + HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Department")
                        + " " + getDepartment();
                }
                if (getStatus() != null && getStatus().length > 0)
                {
                    title += " " + HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Status")
                        + " " + Arrays.asList(getI18NStauts());
                }
                return title;
            }
        };
        return ui;
    }
}
