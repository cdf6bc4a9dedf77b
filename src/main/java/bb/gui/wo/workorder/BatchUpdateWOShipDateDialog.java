/*
 * Lets the user set a required date, a start date or both on all work order items in the parent
 * pane's table in one step. init builds two rows, each a checkbox with a date picker, plus an
 * option to include closed items, and each checkbox turns its picker on or off. Pressing OK runs
 * changeAction. It checks that each chosen date is filled in, writes the dates straight into the
 * item objects held by the parent table, and then repaints that table.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BatchUpdateWOShipDateDialog extends JDialog {
	private JDatePicker txtStartDate = new JDatePicker();
	private JDatePicker txtRequiredDate = new JDatePicker();
	private JCheckBox cbStartDate = new JCheckBox(WorkOrderUtil.getStringWithColon("BatchUpdateWOShipDateDialog.StartDate"));
	private JCheckBox cbRequiredDate = new JCheckBox(WorkOrderUtil.getStringWithColon("BatchUpdateWOShipDateDialog.RequiredDate"));
	private JCheckBox cbChangeCloseItem = new JCheckBox(PurchasingUtil.getString("TimeChangePane.ChangeCloseItem"));
	/**
	 * Its table supplies the item objects that changeAction edits in place.
	 */
	private UWWorkOrderItemPane parent;

	public BatchUpdateWOShipDateDialog(UWWorkOrderItemPane parent) {
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		setModal(true);
		setTitle(WorkOrderUtil.getString("UWWorkOrderItemPane.BatchUpdate"));
		init();
		pack();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		// By default only the required date is applied; the start date picker is disabled below to
		// match its unchecked box.
		cbRequiredDate.setSelected(true);
		// The OK button does not close the dialog by itself, so changeAction decides when to
		// dispose, and a failed date check keeps the dialog open.
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
		JPanel mainPane = new JPanel(new VerticalLayout(10));
		setLayout(new BorderLayout());
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		JPanel requiredDatePane = new JPanel(new TableLayoutEx(new double[]{ -2, -1 }, new double[]{ -2 }, 5, 5));
		requiredDatePane.add(cbRequiredDate, "0,0");
		requiredDatePane.add(txtRequiredDate, "1,0");
		mainPane.add(cbChangeCloseItem);
		mainPane.add(requiredDatePane);
		JPanel startDatePane = new JPanel(new TableLayoutEx(new double[]{ -2, -1 }, new double[]{ -2 }, 5, 5));
		startDatePane.add(cbStartDate, "0,0");
		startDatePane.add(txtStartDate, "1,0");
		mainPane.add(startDatePane);
		mainPane.setBorder(ClientUtil.createEmptyBorder());
		cbRequiredDate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtRequiredDate.setEnabled(cbRequiredDate.isSelected());
			}
		});
		cbStartDate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtStartDate.setEnabled(cbStartDate.isSelected());
			}
		});
		buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				changeAction();
			}
		});
		// Runs later on the event thread, after the constructor has packed and set up the window.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				txtStartDate.setEnabled(false);
			}
		});
	}

	private void changeAction() {
		// With neither box checked there is nothing to apply, so the dialog just closes.
		if (!cbRequiredDate.isSelected() && !cbStartDate.isSelected()) {
			this.dispose();
			return;
		}
		if (cbRequiredDate.isSelected()) {
			// When isNullDate returns true the picker has no date, and the method returns with the
			// dialog still open.
			if (ClientUtil.isNullDate(WorkOrderUtil.getString("BatchUpdateWOShipDateDialog.RequiredDate"), txtRequiredDate, this)) {
				return;
			}
		}

		if (cbStartDate.isSelected()) {
			if (ClientUtil.isNullDate(WorkOrderUtil.getString("BatchUpdateWOShipDateDialog.StartDate"), txtStartDate, this)) {
				return;
			}
		}
		Iterator iter = parent.table.getAllObject().iterator();
		while (iter.hasNext()) {
			WorkOrderItemVO itemVo = (WorkOrderItemVO) iter.next();
			// Closed items keep their dates unless the close-item box is checked; items in any
			// other status are always updated.
			if ("CLOSED".equals(itemVo.getStatus())) {
				if(!cbChangeCloseItem.isSelected()){
					continue;
				}				
			}
			if (cbRequiredDate.isSelected()) {
				itemVo.setDateRequired(txtRequiredDate.getSelectedDate());
			}
			if (cbStartDate.isSelected()) {
				itemVo.setStartDate(txtStartDate.getSelectedDate());
			}
		}
		// The items were changed in place, so the table only needs a repaint to show the new
		// dates.
		parent.table.updateUI();
		this.dispose();
	}
}
