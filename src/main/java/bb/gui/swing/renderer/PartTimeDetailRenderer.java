/*
 * Fills a work-order item cell with two buttons, part detail and time detail, and wires each click
 * to the matching WorkOrderActionManager screen. getComponents reads the row's WorkOrderItemVO to
 * set the enabled state and the lock icon. installActionListener reads the item again at click
 * time and tells the buttons apart by their component names.
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderItemVO;
import bb.gui.IconStore;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;

public class PartTimeDetailRenderer extends PanelRenderer
{

	/**
	 * Button names act as tags. The listener compares them with ==, so names must be set from
	 * these same constants.
	 */
	private static final String PART_DETAIL = "PartDetail";

	private static final String TIME_DETAIL = "TimeDetail";

	@Override
	protected Collection<JComponent> getComponents(final JTable table, Object value, final int row, final int column)
	{
		WorkOrderItemVO item = (WorkOrderItemVO) (((HyperElementTable) table).getElementByRowIndex(row).getUserObject());
		Vector<JComponent> buttons = new Vector<>();
		JButton button1 = null;
		if (item.isCostAlarm())
		{
			button1 = createButton(table, WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail"), row, column);
		}
		else
		{
			button1 = createButton(table, WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail"), row, column);
		}

		button1.setName(PART_DETAIL);
		// Status is matched case-sensitively, so only the exact text "NOT APPROVED" disables the
		// buttons.
		button1.setEnabled(!item.getStatus().equals("NOT APPROVED"));
		buttons.addElement(button1);
		final JButton button2 = createButton(table, WorkOrderUtil.getString("WorkOrderItemsTable.TimeDetail"), row, column);
		button2.setForeground(Color.red);
		button2.setName(TIME_DETAIL);
		button2.setEnabled(!item.getStatus().equals("NOT APPROVED"));
		buttons.addElement(button2);
		// For OPEN items the part button is enabled only with no hold; a null hold counts as none.
		if(item.getStatus().equals("OPEN"))
		{
			// This replaces the enabled state set above, so an OPEN item with a hold gets a
			// disabled part button.
			button1.setEnabled(item.getHold() == null || item.getHold().isEmpty());
		}
		if(item.getHold()!=null && !item.getHold().isEmpty())
		{
			button1.setIcon(IconStore.LOCK_ICON);
		}
		return buttons;
	}

	@Override
	protected void installActionListener(final JTable table, final JButton button, final int row, final int column)
	{
		button.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				HyperElementTable hyperTable = (HyperElementTable) table;
				WorkOrderItemVO item = (WorkOrderItemVO) hyperTable.getElementByRowIndex(row).getUserObject();
				if (button.getName() == PART_DETAIL)
				{
					// Checked again on click because items in other statuses keep the part button
					// enabled under a hold. An item whose status is neither OPEN nor NOT APPROVED
					// and that has a hold shows the lock icon, yet clicking it does nothing.
					if (item.getHold() == null || item.getHold().isEmpty())
					{
						WorkOrderActionManager.showWorkOrderItemPartDetailUI(PartTimeDetailRenderer.this, item.getPk());
					}

				}
				else if (button.getName() == TIME_DETAIL)
				{
					WorkOrderActionManager.showWorkOrderItemTimeDetailUI(PartTimeDetailRenderer.this, item.getPk());
				}

			}
		});
	}
}
