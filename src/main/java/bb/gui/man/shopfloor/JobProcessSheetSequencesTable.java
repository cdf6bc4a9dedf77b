/*
 * Defines the columns of a table showing a job process sheet's operation sequences. The
 * constructor builds one column attribute per property, each with a localized header and, for
 * some, a cell renderer, then registers the list for BB2Node elements. Finally it sets up the
 * extended columns.
 */
package bb.gui.man.shopfloor;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class JobProcessSheetSequencesTable extends HyperElementTable{


	public JobProcessSheetSequencesTable() {

		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every column key carries this prefix, so the keys read properties such as
		// "bb2.seqNumber" from the node.
		String prefix = "bb2.";

		// Column order in the list sets the left-to-right order of the columns shown.
		att.add(HyperElementTable.createClientProperty(prefix+"seqNumber",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.Seq"), false,new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"workCenter",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.WorkCenter"), false,new WCRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"wcDescription",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.Description"), false,true));
		att.add(HyperElementTable.createClientProperty(prefix+"goodQty",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.GoodQty")));
		att.add(HyperElementTable.createClientProperty(prefix+"rejectQty",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.RejectQty"), false));
		att.add(HyperElementTable.createClientProperty(prefix+"requiredDate",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.RequiredDate"), false,new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"inspectedDate",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.Date"), false,new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"inspectedBy",
				WorkOrderUtil.getString("JobProcessSheetSequencesTable.InspectedBy")));

		// Registration must come after the whole list is built, because it receives the finished
		// list and binds it to BB2Node rows.
		registerElementClassAttributes(BB2Node.class, att);

		// Runs last, once the element attributes are registered.
		initExtendColumn();
	}
}
