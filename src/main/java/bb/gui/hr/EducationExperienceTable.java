/*
 * Defines the columns of a table that lists a person's education history. The constructor builds
 * the attribute list: item id, from and to dates drawn by DateRenderer, college, city, degree,
 * major and description. It registers that list for BB2Node elements and then calls
 * initExtendColumn. Several labels reuse the job-experience and training-table resource keys.
 */
package bb.gui.hr;

import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class EducationExperienceTable extends HyperElementTable
{
    public EducationExperienceTable()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createClientProperty("bb2.pk.ii",
                HumanResourceUtil.getString("TrainingRecordTable.ItemID"),
                false,false));
        attributes.add(createClientProperty("bb2.fromDate",HumanResourceUtil
                .getString("JobExperienceTable.DateFrom"),false,new DateRenderer()));
        attributes.add(createClientProperty("bb2.toDate",HumanResourceUtil
                .getString("JobExperienceTable.To"),false,new DateRenderer()));
        attributes.add(createClientProperty("bb2.college",
                HumanResourceUtil.getString("EducationExperienceTable.College"),false,false));
        attributes.add(createClientProperty("bb2.city",HumanResourceUtil
                .getString("EducationExperienceTable.City"),false,false));
        attributes.add(createClientProperty("bb2.degree",HumanResourceUtil
                .getString("EducationExperienceTable.Degree"),false,false));
        attributes.add(createClientProperty("bb2.major",HumanResourceUtil
                .getString("EducationExperienceTable.Major"),false,false));
        // The description is the only attribute whose last argument is true; all the others here
        // pass false or a renderer.
        attributes.add(createClientProperty("bb2.description",HumanResourceUtil
                .getString("JobExperienceTable.Description"),false,true));
        
        // Registration happens before initExtendColumn, so the attribute list is already in place
        // when that call runs.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
