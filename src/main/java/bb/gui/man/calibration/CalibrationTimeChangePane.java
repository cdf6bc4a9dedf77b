/*
 * Dialog that sets the last and/or next calibration dates on a set of calibration items and shows
 * the result in the owning pane's table. Both checkboxes start checked. The OK button runs
 * updateAction. It first reads the pane's calibrations from the server and reloads the table with
 * the items if the two differ. It then writes the chosen dates into each item and reloads the
 * table again. Nothing is saved to the server here, and the dialog closes only through
 * updateAction's dispose calls.
 */
package bb.gui.man.calibration;

import bb.common.ToolCalibrationVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CalibrationTimeChangePane extends JDialog
{
	/**
	 * Items whose dates are edited; updateAction changes these objects directly through their
	 * setters.
	 */
	private Set<ToolCalibrationVO> items = null;
	private UWCalibrationItemTablePane pane = null;
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	JPanel mainPane = new JPanel();
	JLabel lbLast = new JLabel(ManufacturingUtil.getString("CalibrationTimeChangePane.lastcalibration"));
	JLabel lbNext = new JLabel(ManufacturingUtil.getString("CalibrationTimeChangePane.NextCalibration"));
	JDatePicker txtLast = new JDatePicker();
	JDatePicker txtNext = new JDatePicker();
	JCheckBox cbLast = new JCheckBox();
	JCheckBox cbNext = new JCheckBox();
	public CalibrationTimeChangePane(Set<ToolCalibrationVO> items, UWCalibrationItemTablePane pane)
	{
		this.setTitle(ManufacturingUtil.getString("CalibrationTimeChangePane.ChangeCalibrationDate"));
		this.items = items;
		this.pane = pane;
		init();
		// Set before pack so that pack sizes the dialog to 300 by 200.
		this.setPreferredSize(new Dimension(300,200));
		this.pack();
		ClientUtil.setupWindow(this);
		
		
	}
	
	private void init(){
		this.setLayout(new BorderLayout());
		this.add(this.mainPane,BorderLayout.CENTER);
		this.add(buttonPane,BorderLayout.SOUTH);
		this.cbLast.setSelected(true);
		this.cbNext.setSelected(true);
		
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.mainPane.setLayout(new TableLayout());
		
		JPanel last = new JPanel();
		last.setLayout(new TableLayout());
		last.add(this.cbLast);
		last.add(lbLast);
		this.mainPane.add(last);
		this.mainPane.add(txtLast);
		
		JPanel next = new JPanel();
		next.setLayout(new TableLayout());
		next.add(this.cbNext);
		next.add(lbNext);
		this.mainPane.add(next);
		this.mainPane.add(txtNext);
		
		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				updateAction();
			}
		});
	}
	
	private void updateAction(){
		
		Collection vo = null;
		try
		{
			// If this lookup fails, the error is shown and the dialog stays open without changing any item.
			vo = ManServerActionManager.getInstance().findCalibrationByPart(pane.pk.getPartNumber(),pane.pk.getPartType());
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
			return;
		}
		// When the server's list for the part differs from the items, the table is first reloaded
		// with the items.
		if(!vo.equals(items))
		{
			pane.table.installTableData(items);
		}
		
		// With both boxes cleared the dialog closes without touching any dates, though the table
		// may already have been reloaded above.
		if(!this.cbLast.isSelected() && !this.cbNext.isSelected())
		{
			this.dispose();
			return;
		}
		// The updated items go into a new HashSet, so items equal to each other collapse into one
		// entry.
		Set<ToolCalibrationVO> newItems = new HashSet<ToolCalibrationVO>();
		Iterator it = items.iterator();
		while(it.hasNext())
		{
			ToolCalibrationVO item = (ToolCalibrationVO)(it.next());
			if(cbLast.isSelected()){
				item.setLastInspection(txtLast.getSelectedDate());
			}
			if(cbNext.isSelected())
			{
				item.setNextInspection(txtNext.getSelectedDate());
			}
			newItems.add(item);
		}
		// Only the table is refreshed; saving the changed dates is left to the owning pane.
		pane.table.installTableData(newItems);
		this.dispose();
	}
}
