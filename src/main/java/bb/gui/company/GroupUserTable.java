/*
 * Defines the columns of the group-user table. The user name and employee id come first with their
 * own renderers. Name columns follow, and their set and order depend on the client language. The
 * description comes last. The columns are registered for BB2Node elements, and the extend columns
 * are initialised afterwards.
 */
package bb.gui.company;

import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.UserRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class GroupUserTable extends HyperElementTable {

    public GroupUserTable() {

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

        // Every property path is prefixed with "bb2.", for example "bb2.pk.userName" for the user
        // name inside the key.
        String prefix = "bb2.";

        att.add(createClientProperty(prefix + "pk.userName", StringUtil.removeLastColon(CompanySettingsUtil.getString("GroupUserAddPane.UserName")), false, new UserRenderer()));
        att.add(createClientProperty(prefix + "employeeId", CompanySettingsUtil.getString("UserGroupDetailUI.EmployeeID"), false, new EmployeeRenderer()));

        // The default locale shows first, middle and last name. Chinese shows the last name and
        // then the first, with no middle name. Any other language gets no name columns.
        if (ClientContext.getLanguageCode().equalsIgnoreCase(ClientConst.DEFAULT_LOCALE.toString())) {
            att.add(createClientProperty(prefix + "firstName", GeneralUtil.getString("General.FirstName"), false));
            att.add(createClientProperty(prefix + "middleName", GeneralUtil.getString("General.MiddleName"), false));
            att.add(createClientProperty(prefix + "lastName", GeneralUtil.getString("General.LastName"), false));
        } else {
            if (ClientContext.getLanguageCode().equalsIgnoreCase(ClientConst.CHINESE_LOCALE.toString())) {
                att.add(createClientProperty(prefix + "lastName", GeneralUtil.getString("General.LastName"), false));
                att.add(createClientProperty(prefix + "firstName", GeneralUtil.getString("General.FirstName"), false));
            }
        }
        att.add(createClientProperty(prefix + "description", StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.Description")), false, true));

        registerElementClassAttributes(BB2Node.class, att);

        initExtendColumn();
    }
}
