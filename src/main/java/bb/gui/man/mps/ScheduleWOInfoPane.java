/*
 * Builds a read-only panel with a grid of labels and display fields on the left and a commentary
 * label taking the rest of the space. Callers push all values at once as strings through setVO,
 * and the pane keeps no data of its own beyond what its components show.
 */
package bb.gui.man.mps;

import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the work order item of the sequence node the mouse is over: its number, part, start and
 * delivery times, quantity, status and description.
 */
public class ScheduleWOInfoPane extends JPanel {

	DisplayTextField txtWO = new DisplayTextField();
	DisplayTextField txtPart = new DisplayTextField();
	DisplayTextField txtStartTime = new DisplayTextField();
	DisplayTextField txtDeliveryTime = new DisplayTextField();
	DisplayTextField txtQty = new DisplayTextField();
	DisplayTextField txtStatus = new DisplayTextField();
	JLabel lbCommentary = new JLabel();

	public ScheduleWOInfoPane() {
		setLayout(new BorderLayout());
		JPanel pane = new JPanel(new TableLayout(5, 2));
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.WO")));
		pane.add(txtWO);
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.Part")));
		pane.add(txtPart);
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.StartTime")));
		pane.add(txtStartTime);
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.DeliveryTime")));
		pane.add(txtDeliveryTime);
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.Qty")));
		pane.add(txtQty);
		pane.add(new JLabel(ManufacturingUtil.getString("ScheduleWOInfoPane.Status")));
		pane.add(txtStatus);
		// BorderLayout gives the grid its preferred width at the west edge, and the commentary
		// label takes whatever width the pane has left.
		add(pane, BorderLayout.WEST);
		add(lbCommentary, BorderLayout.CENTER);
	}

	/**
	 * Each argument is shown as given, so formatting dates, quantities and status text is up to
	 * the caller. The commentary goes to a label, not a field.
	 */
	public void setVO(String wo, String part, String startTime, String deliveryTime, String qty, String status,
			String commentary) {
		txtWO.setText(wo);
		txtPart.setText(part);
		txtStartTime.setText(startTime);
		txtDeliveryTime.setText(deliveryTime);
		txtQty.setText(qty);
		txtStatus.setText(status);
		lbCommentary.setText(commentary);
	}
}
