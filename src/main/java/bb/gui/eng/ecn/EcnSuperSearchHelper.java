/*
 * Supplies the list of searchable engineering change fields, each pairing a property name and a
 * localized label with its own input component.
 */
package bb.gui.eng.ecn;

import bb.gui.base.QueryItem;
import bb.gui.eng.EngineeringUtil;

import java.util.Vector;

import javax.swing.JTextField;

public class EcnSuperSearchHelper
{
    /**
     * Builds new components on each call, so each caller gets its own widgets; the property names
     * match the fields EcnQueryUI filters on, and only status uses the status combo box, with both
     * flags false.
     */
    public static Vector getQueryItems()
    {
        Vector items = new Vector();
        items.addElement(new QueryItem("engineeringChangeNumber", EngineeringUtil.getString("EcnSuperSearchHelper.ECNNumber"),
                       new JTextField(), true, true));
        items.addElement(new QueryItem("partNumber", EngineeringUtil.getString("EcnSuperSearchHelper.PartNumber"),
                       new JTextField(), true, true));
        items.addElement(new QueryItem("status", EngineeringUtil.getString("EcnSuperSearchHelper.Status"),
                       new EcnStatusWithAllComboBox(), false, false));
        items.addElement(new QueryItem("originator", EngineeringUtil.getString("EcnSuperSearchHelper.Originator"),
                       new JTextField(), true, true));
        items.addElement(new QueryItem("newRev", EngineeringUtil.getString("EcnSuperSearchHelper.Revision"),
                       new JTextField(), true, true));
        items.addElement(new QueryItem("description", EngineeringUtil.getString("EcnSuperSearchHelper.Description"),
                       new JTextField(), true, true));

        return items;
    }


}
