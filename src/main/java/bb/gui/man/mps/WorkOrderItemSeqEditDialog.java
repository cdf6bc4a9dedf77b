/*
 * Modal dialog for viewing and editing one scheduled operation node: its planned and actual start
 * and end times, its completion percent, its neighbouring operations, its hours and its status.
 * The constructor snapshots the node with clone() before building the form, and initData then
 * copies the node's load record into the fields. While the user edits, focusLost keeps the plan
 * end derived from the plan start and warns when the actual start falls after the actual end. On
 * OK, ok_click writes the values into both the node and its record. It then asks the parent
 * network's schedule engine to show the edited workload and remove the snapshot's workload.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The work order item sequence edit window
 */
public class WorkOrderItemSeqEditDialog extends JDialog implements
		FocusListener {
	/**
	 * Node being edited; ok_click changes this node and its load record in place.
	 */
	private WorkOrderItemSeqNode node = null;
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
	private JLabel lbWOISeqName = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.Seq"));
	private JLabel lbPlanStartTime = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.PlanStartTime"));
	/**
	 * All four date boxes share DATE_FORMAT, so times are entered and shown to the minute.
	 */
	private JFormattedDateBox txtPlanStartTime = new JFormattedDateBox(
			DATE_FORMAT);

	private JLabel lbPlanEndTime = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.PlanEndTime"));
	private JFormattedDateBox txtPlanEndTime = new JFormattedDateBox(
			DATE_FORMAT);

	private JLabel lbActualStartTime = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.ActualStartTime"));
	private JFormattedDateBox txtActualStartTime = new JFormattedDateBox(
			DATE_FORMAT);

	private JLabel lbActualEndTime = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.ActualEndTime"));
	private JFormattedDateBox txtActualEndTime = new JFormattedDateBox(
			DATE_FORMAT);

	private JLabel lbCompletePercent = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.CompletePercent"));
	/**
	 * Range 0 to 100 in steps of 5, starting at 0; initData replaces the start value with the
	 * node's sub-range percent.
	 */
	private JSpinner txtCompletePercent = new JSpinner(new SpinnerNumberModel(
			0, 0, 100, 5));

	private JLabel lbWOISeqNextSeq = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.WOISeqNextSeq"));

	private DisplayTextField txtWOISeqNextSeq = new DisplayTextField();

	private JLabel lbLastSeq = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.LastSeq"));

	private DisplayTextField txtLastSeq = new DisplayTextField();

	private JLabel lbCurrentSeqHour = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.CurrentSeqHour"));
	private DisplayTextField txtCurrentSeqHour = new DisplayTextField();

	private JLabel lbCurrentSeqStatus = new JLabel(ManufacturingUtil
			.getString("ScheduleTask.CurrentSeqStatus"));
	private DisplayTextField txtCurrentSeqStatus = new DisplayTextField();

	JButton finishOntimeButton = new JButton(ManufacturingUtil
			.getString("ScheduleTask.finishOntimeButton"));

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh|ok,close");
	/**
	 * Parent network, reached through a cast in the constructor; ok_click uses its schedule engine
	 * and its lock and save buttons.
	 */
	private ScheduleNetwork network = null;

	/**
	 * Snapshot of the node as it was before editing; ok_click removes this snapshot's workload
	 * after showing the edited node's.
	 */
	private WorkOrderItemSeqNode cloneNode = null;

	/**
	 * The parent must be the schedule network showing the node
	 */
	public WorkOrderItemSeqEditDialog(JComponent parent,
			WorkOrderItemSeqNode node) {
		super(ClientUtil.getWindowForComponent(parent));
		this.node = node;
		// The cast throws ClassCastException if the parent is not a ScheduleNetwork.
		this.network = (ScheduleNetwork) parent;
		// Taken before any edit, so the copy keeps the original position and width that
		// removeWorkLoad needs.
		this.cloneNode = node.clone();
		initForm();
		initData();
		this.setModal(true);
	}

	private void initForm() {
		this.setSize(600, 300);

		JPanel mainPane = new JPanel();
		JPanel bodyPane = new JPanel();
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.setLayout(new BorderLayout());

		mainPane.add(bodyPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		mainPane.setPreferredSize(new Dimension(10, 30));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		bodyPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0,
				10, 0, 10)));
		// -2.0 = preferred size, -1.0 = fill
		double[] rows = { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 };
		double[] cols = { -2.0, -1.0, -2.0, -1.0 };

		bodyPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
		// The constraint "0,0,3,0" spans the title across all four columns.
		bodyPane.add(lbWOISeqName, "0,0,3,0");
		lbWOISeqName.setFont(new Font(null, Font.PLAIN, 16));

		bodyPane.add(lbPlanStartTime, "0,1");
		bodyPane.add(txtPlanStartTime, "1,1");

		bodyPane.add(lbPlanEndTime, "0,2");
		bodyPane.add(txtPlanEndTime, "1,2");

		bodyPane.add(lbActualStartTime, "0,3");
		bodyPane.add(txtActualStartTime, "1,3");

		bodyPane.add(lbActualEndTime, "0,4");
		bodyPane.add(txtActualEndTime, "1,4");

		bodyPane.add(lbCompletePercent, "0,5");

		JPanel finishPane = new JPanel(new FlowLayout());
		finishPane.add(txtCompletePercent);
		finishPane.add(finishOntimeButton);
		bodyPane.add(finishPane, "1,5");

		bodyPane.add(lbWOISeqNextSeq, "2,1");
		bodyPane.add(txtWOISeqNextSeq, "3,1");

		bodyPane.add(lbLastSeq, "2,2");
		bodyPane.add(txtLastSeq, "3,2");

		bodyPane.add(lbCurrentSeqHour, "2,3");
		bodyPane.add(txtCurrentSeqHour, "3,3");

		bodyPane.add(lbCurrentSeqStatus, "2,4");
		bodyPane.add(txtCurrentSeqStatus, "3,4");

		// Plan end is read-only because focusLost recomputes it from the plan start and the hours.
		txtPlanEndTime.setEditable(false);
		// Only the three editable date boxes get focus handling.
		txtPlanStartTime.addFocusListener(this);
		txtActualStartTime.addFocusListener(this);
		txtActualEndTime.addFocusListener(this);
		this.setVisible(true);
		ClientUtil.setupWindow(this);

		windowButtonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ok_click();
			}

		});

		this.finishOntimeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Without a plan start nothing is copied, so the actual fields and the percent
				// keep their values.
				if (txtPlanStartTime.getTime() != null) {
					txtActualStartTime.setTime(txtPlanStartTime.getTime());
					txtActualEndTime.setTime(txtPlanEndTime.getTime());
					txtCompletePercent.setValue(new Integer(100));
				}
			}

		});
	}

	/**
	 * OK button: applies the edited values to the node
	 */
	public void ok_click() {
		double completePercent = 0d;
		WorkOrderItemSeqWCLoadResult seq = node
				.getWorkOrderItemSeqWCLoadResult();
		// The spinner value may be an Integer or a Double; for any other type the percent stays 0.
		if (txtCompletePercent.getValue() instanceof Double) {
			completePercent = ((Double) txtCompletePercent.getValue())
					.doubleValue();
		}
		if (txtCompletePercent.getValue() instanceof Integer) {
			completePercent = ((Integer) txtCompletePercent.getValue())
					.doubleValue();
		}
		// The node's drawn sub-range and the record's percent both receive the same value.
		node.subRange(completePercent);
		seq.setCompletePercent(completePercent);

		// The record takes the plan start even when it is null, but the node's times change only
		// when a plan start exists.
		seq.setStartDate(txtPlanStartTime.getTime());
		if (txtPlanStartTime.getTime() != null) {
			node.setStartTime(txtPlanStartTime.getTime().getTime());
			node.setEndTime(txtPlanEndTime.getTime().getTime());
		}

		seq.setActualStartDate(txtActualStartTime.getTime());
		// An actual start at or before the engine's current time locks the node in place. For
		// example, with a start of 08:00 and a current time of 10:00, the node is unmovable and
		// tagged. A start of 12:00 still moves the node's start but leaves it movable and
		// untagged.
		if (txtActualStartTime.getTime() != null
				&& txtActualStartTime.getTime().getTime() <= network
						.getScheduleEngine().getNowTime()) {
			node.setStartTime(txtActualStartTime.getTime().getTime());
			node.setMoveable(false);
			node.addAttachment("mps.seq.lock");// 该工序已开工，并且不能被移动
		} else if (txtActualStartTime.getTime() != null) {
			node.setStartTime(txtActualStartTime.getTime().getTime());
			node.setMoveable(true);
			node.removeAttachment("mps.seq.lock");
		} else {
			node.setMoveable(true);
			node.removeAttachment("mps.seq.lock");
		}
		seq.setActualEndDate(txtActualEndTime.getTime());
		// When both actual times are set, they replace any start and end already taken from the
		// plan fields.
		if (txtActualStartTime.getTime() != null
				&& txtActualEndTime.getTime() != null) {
			node.setStartTime(txtActualStartTime.getTime().getTime());
			node.setEndTime(txtActualEndTime.getTime().getTime());
		}
		// With only an actual start, the end is that start plus the record's hours, e.g. 08:00 +
		// 2.5 h gives 10:30. This uses addHour, not the work-calendar variant used for the plan
		// end.
		if (txtActualEndTime.getTime() == null
				&& txtActualStartTime.getTime() != null) {
			node.setEndTime(ScheduleUtil.addHour(txtActualStartTime.getTime(),
					node.getWorkOrderItemSeqWCLoadResult().getHours()
							.doubleValue()).getTime());
		}
		// The lock button is deselected while the engine redraws the workload, then set back to
		// the user's choice.
		boolean isLock = network.btnLock.isSelected();
		network.btnLock.setSelected(false);
		network.getScheduleEngine().showWorkLoad(node, true);
		network.getScheduleEngine().removeWorkLoad(cloneNode);
		network.btnLock.setSelected(isLock);
		// Saving becomes possible only after an edit has been applied.
		network.btnSave.setEnabled(true);
	}

	/**
	 * move the data to screen
	 */
	private void initData() {
		// Copies the node's record into the widgets.
		WorkOrderItemSeqWCLoadResult seq = node
				.getWorkOrderItemSeqWCLoadResult();
		this.setTitle(getSeqID(seq));
		lbWOISeqName.setText(getSeqID(seq));
		txtPlanStartTime.setTime(seq.getStartDate());
		// With no stored end date, the plan end is shown as the start plus the record's hours.
		if (seq.getEndDate() == null) {
			txtPlanEndTime.setTime(ScheduleUtil.addHour(seq.getStartDate(), seq
					.getHours().doubleValue()));
		} else {
			txtPlanEndTime.setTime(seq.getEndDate());
		}
		txtActualStartTime.setTime(seq.getActualStartDate());
		txtActualEndTime.setTime(seq.getActualEndDate());
		txtCompletePercent.setValue(node.getSubRangePercent());

		List<WorkOrderItemSeqWCLoadResult> list = node
				.getWorkOrderItemWCLoadResult().getItems();
		int index = list.indexOf(seq);
		// The first operation in the item's list shows "No" as its previous one, and the last
		// shows "No" as its next one.
		txtLastSeq.setText(index > 0 ? getSeqID(list.get(index - 1)) : "No");
		txtWOISeqNextSeq.setText(index < list.size() - 1 ? getSeqID(list
				.get(index + 1)) : "No");
		txtCurrentSeqHour.setText(seq.getHours());
		txtCurrentSeqStatus.setText(seq.isFinish() ? ManufacturingUtil
				.getString("ScheduleLocationManager.Finished")
				: ManufacturingUtil.getString("ScheduleLocationManager.Active"));
	}

	/**
	 * Joins work order number, item number and sequence number with dots, e.g. 100, 2 and 30 give
	 * "100.2.30".
	 */
	private String getSeqID(WorkOrderItemSeqWCLoadResult seq) {
		return seq.getPk().getWorkOrderNumber() + "."
				+ seq.getPk().getWorkOrderItemNumber() + "."
				+ seq.getSeqNumber();
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Leaving either actual box shows a warning when the start is after the end, but neither value
	 * is changed. Leaving the plan start recomputes the plan end with the work-calendar hour
	 * addition, or clears it when the start is empty.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource().equals(txtActualStartTime)
				&& txtActualEndTime.getTime() != null
				&& txtActualStartTime.getTime() != null
				&& txtActualStartTime.getTime().after(
						txtActualEndTime.getTime())) {
			ClientUtil
					.showMessage(this, ManufacturingUtil
							.getString("WorkOrderItemSeqEditDialog.StarttimeAfterThanEndtime"));

		}
		if (e.getSource().equals(txtActualEndTime)
				&& txtActualEndTime.getTime() != null
				&& txtActualStartTime.getTime() != null
				&& txtActualStartTime.getTime().after(
						txtActualEndTime.getTime())) {
			ClientUtil
					.showMessage(this, ManufacturingUtil
							.getString("WorkOrderItemSeqEditDialog.StarttimeAfterThanEndtime"));

		}
		if (e.getSource().equals(txtPlanStartTime)) {
			if (txtPlanStartTime.getTime() != null) {
				txtPlanEndTime.setTime(ScheduleUtil.addHourWithWorkCalendar(
						txtPlanStartTime.getTime(), node
								.getWorkOrderItemSeqWCLoadResult().getHours()
								.doubleValue()));
			} else {
				txtPlanEndTime.setTime(null);
			}
		}
	}
}
