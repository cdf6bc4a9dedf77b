/*
 * Defines the table for lists of employee training records. getVOClass names CustomEmployeeTrainVO
 * as the row type, and createTable builds a HyperElementTable whose ten columns read that object's
 * properties. The class is abstract, so a subclass supplies the rest of the list behaviour.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeTrainVO;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomTrainRecordListUI extends AbstractListUI{

	@Override
	protected Class getVOClass() {
		return CustomEmployeeTrainVO.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// Keys are "bb2." plus a property path, so "bb2.pk.id" reaches the id inside the record's
		// pk object; this identifier column is drawn by CustomEmployeeIDRenderer.
		attributes.add(HyperElementTable.createClientProperty( prefix + "pk.id", HumanResourceUtil.getString("CustomEmployeeTrainTable.ID"),false,new CustomEmployeeIDRenderer()));
		attributes.add(HyperElementTable.createClientProperty( prefix + "title", HumanResourceUtil.getString("CustomEmployeeTrainTable.title")));
		// The two date columns, this one and expireDate, format their values with DateRenderer;
		// the text columns use the shorter overload with no renderer.
		attributes.add(HyperElementTable.createClientProperty( prefix + "trainDate", HumanResourceUtil.getString("CustomEmployeeTrainTable.trainDate"),false,new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty( prefix + "place", HumanResourceUtil.getString("CustomEmployeeTrainTable.place")));
		attributes.add(HyperElementTable.createClientProperty( prefix + "speaker", HumanResourceUtil.getString("CustomEmployeeTrainTable.speaker")));
		attributes.add(HyperElementTable.createClientProperty( prefix + "result", HumanResourceUtil.getString("CustomEmployeeTrainTable.result")));
		attributes.add(HyperElementTable.createClientProperty( prefix + "certificateName", HumanResourceUtil.getString("CustomEmployeeTrainTable.certificateName")));
		attributes.add(HyperElementTable.createClientProperty( prefix + "certificationId", HumanResourceUtil.getString("CustomEmployeeTrainTable.certificationId")));
		attributes.add(HyperElementTable.createClientProperty( prefix + "expireDate", HumanResourceUtil.getString("CustomEmployeeTrainTable.expireDate"),false,new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty( prefix + "recorder", HumanResourceUtil.getString("CustomEmployeeTrainTable.recorder")));
		// All ten attributes are in the list when it is registered, and initExtendColumn is
		// applied to the table before it is handed back to the caller.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
	

}
