/*
 * A list screen for custom-employee records (CustomEmployeeVO). It supplies the base list with the
 * value-object type, an action manager bound to this screen, and a table of 36 columns. Each
 * column is a client property keyed by "bb2." plus a property path, with a header looked up
 * through HumanResourceUtil. The ID, date, age-level and work-age-level columns get their own
 * renderers. Declared abstract, so only subclasses are instantiated.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomEmployeeListUI extends AbstractListUI
{

    @Override
    protected Class getVOClass()
    {
        return CustomEmployeeVO.class;
    }

    /**
     * A new manager is created on each call and is given this screen as its owner.
     */
    @Override
    protected AbstractActionManager createActionManager()
    {
        return new CustomEmployeeActionManager(this);
    }

    @Override
    protected TTable createTable()
    {
        // The table is built fresh on each call: the attributes are registered first, then the
        // extended columns are set up.
        HyperElementTable table = new HyperElementTable();

        // Each entry pairs a property key with a localized header. Entries are appended in a fixed
        // sequence, and the whole list is passed over at once.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // The same prefix is used by CustomEmployeeTarget, so the picker's id and name columns use
        // the same keys as this list.
        String prefix = "bb2.";
		// The ID column uses the same CustomEmployeeIDRenderer as the picker's ID column.
		attributes.add(HyperElementTable.createClientProperty(prefix+"id",HumanResourceUtil.getString("CustomEmployeeListUI.Id"),false, new CustomEmployeeIDRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"name",HumanResourceUtil.getString("CustomEmployeeListUI.Name"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"unit",HumanResourceUtil.getString("CustomEmployeeListUI.Unit"),false));		
		// This key is a dotted path into a nested value: "bb2." plus "customDepartment.name" gives
		// "bb2.customDepartment.name", unlike the flat keys around it.
		attributes.add(HyperElementTable.createClientProperty(prefix+"customDepartment.name",HumanResourceUtil.getString("CustomEmployeeListUI.Department"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"cardId",HumanResourceUtil.getString("CustomEmployeeListUI.CardId"),false));		
		// DateRenderer is attached to seven columns: birthDate, graduateDate, enterSchool,
		// workTime, toCompanyTime, toPositionTime and transferDate.
		attributes.add(HyperElementTable.createClientProperty(prefix+"birthDate",HumanResourceUtil.getString("CustomEmployeeListUI.BirthDate"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"employeeAge",HumanResourceUtil.getString("CustomEmployeeListUI.Age"),false));		
		// The age level and the work-age level each have their own renderer. The plain age and
		// work-age columns next to them have none.
		attributes.add(HyperElementTable.createClientProperty(prefix+"employeeAgeLevel",HumanResourceUtil.getString("CustomEmployeeListUI.AgeLevel"),false, new AgeLevelRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"nativePlace",HumanResourceUtil.getString("CustomEmployeeListUI.NativePlace"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"polityVisage",HumanResourceUtil.getString("CustomEmployeeListUI.PolityVisage"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"education",HumanResourceUtil.getString("CustomEmployeeListUI.Education"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"degree",HumanResourceUtil.getString("CustomEmployeeListUI.Degree"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"specialty",HumanResourceUtil.getString("CustomEmployeeListUI.Specialty"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"graduateSchool",HumanResourceUtil.getString("CustomEmployeeListUI.GraduateSchool"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"graduateDate",HumanResourceUtil.getString("CustomEmployeeListUI.GraduateDate"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"enterSchool",HumanResourceUtil.getString("CustomEmployeeListUI.EnterSchool"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"englishAbility",HumanResourceUtil.getString("CustomEmployeeListUI.EnglishAbility"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"specialTitle",HumanResourceUtil.getString("CustomEmployeeListUI.SpecialTitle"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"specialWork",HumanResourceUtil.getString("CustomEmployeeListUI.SpecialWork"),false));		
		// workType and workTypeAfter are separate columns.
		attributes.add(HyperElementTable.createClientProperty(prefix+"workType",HumanResourceUtil.getString("CustomEmployeeListUI.WorkType"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix+"workTypeAfter",HumanResourceUtil.getString("CustomEmployeeListUI.WorkTypeAfter"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix+"workTime",HumanResourceUtil.getString("CustomEmployeeListUI.WorkTime"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"employeeWorkAge",HumanResourceUtil.getString("CustomEmployeeListUI.WorkAge"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"employeeWorkAgeLevel",HumanResourceUtil.getString("CustomEmployeeListUI.WorkAgeLevel"),false, new WorkAgeLevelRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"toCompanyTime",HumanResourceUtil.getString("CustomEmployeeListUI.ToCompanyTime"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"toPositionTime",HumanResourceUtil.getString("CustomEmployeeListUI.ToPositionTime"),false, new DateRenderer()));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"originalPosition",HumanResourceUtil.getString("CustomEmployeeListUI.OriginalPosition"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"position",HumanResourceUtil.getString("CustomEmployeeListUI.Position"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"currentPosition",HumanResourceUtil.getString("CustomEmployeeListUI.CurrentPosition"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"positionLevel",HumanResourceUtil.getString("CustomEmployeeListUI.PositionLevel"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"currentPositionLevel",HumanResourceUtil.getString("CustomEmployeeListUI.CurrentPositionLevel"),false));		
		attributes.add(HyperElementTable.createClientProperty(prefix+"source",HumanResourceUtil.getString("CustomEmployeeListUI.Source"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix+"transferDate",HumanResourceUtil.getString("CustomEmployeeListUI.TransferDate"),false, new DateRenderer()));		
		// The three comment fields (general, work and training) are the last columns. The third
		// argument is false on every column in this method.
		attributes.add(HyperElementTable.createClientProperty(prefix+"comments",HumanResourceUtil.getString("CustomEmployeeListUI.Comments"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix+"workComments",HumanResourceUtil.getString("CustomEmployeeListUI.WorkComments"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix+"trainComments",HumanResourceUtil.getString("CustomEmployeeListUI.TrainComments"),false));


        // All 36 attributes are registered in one call, before initExtendColumn runs.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();

        return table;
    }
}
