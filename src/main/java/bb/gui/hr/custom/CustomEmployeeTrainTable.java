/*
 * Defines the columns of the training-record table: one client property per CustomEmployeeTrainVO
 * field, each headed by a localized label. Each column name is the "bb2." prefix plus a property
 * path; "pk.ii" reaches into the record's key object. The two date columns get a DateRenderer. The
 * list is registered with the base table and the extra columns are set up afterwards.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomEmployeeTrainTable extends HyperElementTable
{

	public CustomEmployeeTrainTable()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Every column name is this prefix plus a property path, so renaming a VO property means
		// changing the matching string here.
		String prefix = "bb2.";
		// The path goes through the pk object, so the column shows the same ii that the add dialog
		// writes into the key.
		attributes.add(createClientProperty(prefix + "pk.ii", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.ii")));//$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix + "title", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.title")));//$NON-NLS-1$ //$NON-NLS-2$
		// Date columns use the longer createClientProperty overload so they can pass a
		// DateRenderer; the other columns use the two-argument form.
		attributes.add(createClientProperty(prefix + "trainDate",
				HumanResourceUtil.getString("CustomEmployeeTrainTable.trainDate"),//$NON-NLS-1$ 
				false, new DateRenderer()));
		attributes.add(createClientProperty(prefix + "place", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.place")));//$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix + "speaker", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.speaker")));//$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix + "result", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.result")));//$NON-NLS-1$ //$NON-NLS-2$
		attributes.add(createClientProperty(prefix + "certificateName",
				HumanResourceUtil.getString("CustomEmployeeTrainTable.certificateName")));//$NON-NLS-1$ 
		attributes.add(createClientProperty(prefix + "certificationId",
				HumanResourceUtil.getString("CustomEmployeeTrainTable.certificationId")));//$NON-NLS-1$ 
		attributes.add(createClientProperty(prefix + "expireDate",
				HumanResourceUtil.getString("CustomEmployeeTrainTable.expireDate"),//$NON-NLS-1$ 
				false, new DateRenderer()));
		attributes.add(createClientProperty(prefix + "recorder", HumanResourceUtil
				.getString("CustomEmployeeTrainTable.recorder")));//$NON-NLS-1$ //$NON-NLS-2$
		
		// Runs only after the whole list is built, so any new column has to be added above this
		// line.
		registerElementClassAttributes(attributes);
		initExtendColumn();
	}

}
