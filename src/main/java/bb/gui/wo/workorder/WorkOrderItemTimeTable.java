/*
 * Defines the columns of the time-detail table used by the edit screen. Each attribute binds a
 * "bb2."-prefixed key, such as bb2.ii, bb2.workCenter or bb2.hours, naming properties that the
 * edit screen's WorkOrderItemTimeDetailVO rows carry, to a translated header, a boolean flag and
 * sometimes a renderer. The list is registered for BB2Node, so node rows show these columns in
 * list order.
 */
package bb.gui.wo.workorder;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.editor.TimeOnAndTimeOffEditor;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class WorkOrderItemTimeTable extends HyperElementTable
{

	public WorkOrderItemTimeTable(boolean isEditable) {

		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(createClientProperty("bb2.ii", WorkOrderUtil.getString("WorkOrderTimeDetail.ID"), false, new LeftRenderer()));
		attributes.add(createClientProperty("bb2.employeeId", WorkOrderUtil.getString("WorkOrderTimeDetail.EmployeeID"), false, new EmployeeRenderer()));

		attributes.add(createClientProperty("bb2.employee", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Name"), false));
		attributes.add(createClientProperty("bb2.workInstructionSequence", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Seq"), false));
		attributes.add(createClientProperty("bb2.workCenter", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.WorkCenter"), false, new WCRenderer()));
		attributes.add(createClientProperty("bb2.description", WorkOrderUtil.getString("PickWIforWO.Description"), false, null, true, false, false));
		attributes.add(createClientProperty("bb2.qty", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Qty"), true));
		attributes.add(createClientProperty("bb2.reject", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Reject"), true));
		// This key combines timeOn and timeOff into one TimeOnAndTimeOff cell built through its
		// (Date, Date) constructor; the editor spec after "@" names the same two properties,
		// separated by "|", for TimeOnAndTimeOffEditor.
		ElementAttribute attribute = createClientProperty("bb2.Object:bb.gui.wo.workorder.TimeOnAndTimeOff(java.util.Date,java.util.Date):timeOn+timeOff",
				WorkOrderUtil.getString("WorkOrderTimeDetail.TimeOnTimeOff"), true, bb.gui.wo.workorder.TimeOnAndTimeOff.class, new CenteredRenderer(),
				TimeOnAndTimeOffEditor.class.getName() + "@" + "timeOn" + "|" + "timeOff");
		attribute.setRowPackParticipable(true);
		attributes.add(attribute);

		// Hours is flagged false, unlike the time column; the edit screen recomputes it from time
		// on and time off when saving.
		attributes.add(createClientProperty("bb2.hours", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Hours"), false, new NumberRenderer()));
		attributes.add(createClientProperty("bb2.estHours", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.EstHours"), false, new NumberRenderer()));
		attributes.add(createClientProperty("bb2.cost", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.RateHour"), true));
		attributes.add(createClientProperty("bb2.serialNumber", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Serial"), true));
		attributes.add(createClientProperty("bb2.lot", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Lot"), true));
		attributes.add(createClientProperty("bb2.comments", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Comments"), true, null, true, false, false));
		attributes.add(createClientProperty("bb2.wcActivity", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.Status"), false, new CenteredRenderer()));
		// This key must stay equal to the one WorkOrderItemTimeEditUI passes to setHyperAction, or
		// the Remove link loses its click action.
		attributes.add(createClientProperty("bb2.I18n:workorder:WorkOrderItemTimeDetailVOResult.2Remove", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.2Remove"), false,
				new CenteredHyperRenderer(), false, false, true));
		// Registering for BB2Node ties these columns to that node class, which is the type the
		// edit screen casts its rows to.
		registerElementClassAttributes(BB2Node.class, attributes);

		initExtendColumn();
		setEditable(true);
	}
}
