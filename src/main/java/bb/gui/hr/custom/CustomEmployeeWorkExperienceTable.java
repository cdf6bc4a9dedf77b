/*
 * Defines the work-experience table's columns: one client property per record field, named with
 * the "bb2." prefix and headed by a localized label. The ii column reads through the key object,
 * and the from-date column uses a DateRenderer. The list is registered with the base table before
 * the extra columns are initialised.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomEmployeeWorkExperienceTable extends HyperElementTable
{
	
	
	public CustomEmployeeWorkExperienceTable()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// The "pk.ii" path reads the ii from inside the record's key, matching what the add dialog
		// stores there.
		attributes.add(createClientProperty(prefix+"pk.ii", HumanResourceUtil.getString("ExperienceTable.ii"))); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the date column uses the overload with a renderer.
		attributes.add(createClientProperty(prefix+"fromDate", HumanResourceUtil.getString("ExperienceTable.fromDate"),false,new DateRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix+"jobTitle", HumanResourceUtil.getString("ExperienceTable.jobTitle"))); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix+"companyName", HumanResourceUtil.getString("ExperienceTable.companyName"))); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix+"authenticator", HumanResourceUtil.getString("ExperienceTable.authenticator"))); //$NON-NLS-1$ //$NON-NLS-2$
		registerElementClassAttributes(attributes);
		initExtendColumn();
	}

}
