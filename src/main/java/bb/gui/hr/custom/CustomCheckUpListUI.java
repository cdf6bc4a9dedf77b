/*
 * Defines the columns of the employee checkup list table and ties the list to
 * CustomCheckUpEmployeeVO and CustomCheckUpActionManager. createTable builds one column attribute
 * per checkup field, each under the "bb2." property prefix with a localized header. It registers
 * them on a HyperElementTable and only then initializes the table's extended columns. Because the
 * class is abstract, concrete subclasses supply the rest of the AbstractListUI behavior.
 */
package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomCheckUpListUI extends AbstractListUI {
    @Override
    protected Class getVOClass() {
        return CustomCheckUpEmployeeVO.class;
    }

    /**
     * Each call builds a new manager bound to this list.
     */
    @Override
    protected AbstractActionManager createActionManager() {
        return new CustomCheckUpActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable t = new HyperElementTable();
        ArrayList<ElementAttribute> als = new ArrayList<ElementAttribute>();
        // Each property name is this prefix plus a field name, e.g. "bb2." + "empId" gives
        // "bb2.empId".
        String pName = "bb2.";
        // Only the id column (CustomEmployeeIDRenderer) and the check time column (DateRenderer)
        // are given renderers here; the other columns pass none.
        als.add(HyperElementTable.createClientProperty(pName + "empId",
                HumanResourceUtil.getString("CustomCheckUpListUI.ID"), false, new CustomEmployeeIDRenderer()));
        als.add(HyperElementTable.createClientProperty(pName + "name",
                HumanResourceUtil.getString("CustomCheckUpListUI.Name")));
        als.add(HyperElementTable.createClientProperty(pName + "checkTime",
                HumanResourceUtil.getString("CustomCheckUpListUI.CheckTime"), false, new DateRenderer()));
        als.add(HyperElementTable.createClientProperty(pName + "age",
                HumanResourceUtil.getString("CustomCheckUpListUI.Age")));
        als.add(HyperElementTable.createClientProperty(pName + "stature",
                HumanResourceUtil.getString("CustomCheckUpListUI.Stature")));
        als.add(HyperElementTable.createClientProperty(pName + "bloodPressure",
                HumanResourceUtil.getString("CustomCheckUpListUI.BloodPressure")));
        als.add(HyperElementTable.createClientProperty(pName + "nudeSightLeft",
                HumanResourceUtil.getString("CustomCheckUpListUI.NudeSightLeft")));
        als.add(HyperElementTable.createClientProperty(pName + "rectifySightLeft",
                HumanResourceUtil.getString("CustomCheckUpListUI.RectifySightLeft")));
        // These spellings match the VO getters getNudeSighRight and getClinicaLab called in
        // CustomCheckUpDetailUI.
        als.add(HyperElementTable.createClientProperty(pName + "nudeSighRight",
                HumanResourceUtil.getString("CustomCheckUpListUI.NudeSighRight")));
        als.add(HyperElementTable.createClientProperty(pName + "rectifySightRight",
                HumanResourceUtil.getString("CustomCheckUpListUI.RectifySightRight")));
        als.add(HyperElementTable.createClientProperty(pName + "earNoseTear",
                HumanResourceUtil.getString("CustomCheckUpListUI.EarNoseTear")));
        als.add(HyperElementTable.createClientProperty(pName + "ecg",
                HumanResourceUtil.getString("CustomCheckUpListUI.Ecg")));
        als.add(HyperElementTable.createClientProperty(pName + "bUltrasonic",
                HumanResourceUtil.getString("CustomCheckUpListUI.bUltrasonic")));
        als.add(HyperElementTable.createClientProperty(pName + "ris",
                HumanResourceUtil.getString("CustomCheckUpListUI.Ris")));
        als.add(HyperElementTable.createClientProperty(pName + "clinicaLab",
                HumanResourceUtil.getString("CustomCheckUpListUI.ClinicaLab")));
        // Only the comment column passes true as the third argument, unlike the renderer-bearing
        // calls above, which pass false.
        als.add(HyperElementTable.createClientProperty(pName + "comment",
                HumanResourceUtil.getString("CustomCheckUpListUI.Comment"), true));
        als.add(HyperElementTable.createClientProperty(pName + "recorder",
                HumanResourceUtil.getString("CustomCheckUpListUI.Recorder")));
        // Registered without an element class, unlike CustomDepartmentListUI, which registers its
        // attributes for BB2Node.
        t.registerElementClassAttributes(als);

        // Called after registration, so the attributes are already known when the extended columns
        // are set up.
        t.initExtendColumn();
        return t;
    }
}
