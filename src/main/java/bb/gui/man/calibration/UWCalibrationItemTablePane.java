/*
 * Shows one tool's calibration rows in an editable table as a step of an update wizard, with the
 * tool key and description above it and add, edit, change-all-dates and remove buttons below. The
 * add, edit and date dialogs get this pane as their owner, and remove acts on the table directly.
 * A listener on the table's data box checks each inspection-date edit and rolls it back when the
 * last inspection would fall after the next one. When the step is left, every remaining row is
 * sent to the server together with the tool key in a single update.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.common.ToolCalibrationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditButton;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UWCalibrationItemTablePane extends JPanel implements UpdateStep
{

	JPanel buttonPane=new JPanel();
	JPanel jPanelEdit = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	JPanel infoPane=new JPanel();
	JPanel mainPane=new JPanel();
	ToolCalibrationTable table=new ToolCalibrationTable(true);
	AddButton btnAdd=new AddButton();
	PartPKPane txtToolNumber=new PartPKPane();
	JTextField txtToolDescription=new DisplayTextField();
	JLabel jLabelTool=new JLabel();
	JLabel jLabelDescription=new JLabel();
	JButton btnTimeChange=new BB2UIButton(IconStore.BB2UIBUTTON_ICON);
	DeleteButton btnRemove=new DeleteButton();
	EditButton btnEdit=new EditButton();
	/**
	 * Tool key shown in the header field and sent with the rows when beforeLeave saves them.
	 */
	PartPK pk=null;

	// set while a rejected date is being reverted, so the listener ignores its own change
	private boolean isUpdate = false;

	/**
	 * data = {ToolCalibrationVO1, ToolCalibrationVO2, ...}
	 */
	public UWCalibrationItemTablePane(Collection data,String description, PartPK pk)
	{
		this.pk=pk;
		this.txtToolNumber.setPK(pk);
		txtToolNumber.setIsTool(true);
		table.installTableData(data);
		txtToolDescription.setText(description);
		init();
		
		// Added after the rows are installed and the layout is built; it reacts only to
		// client-property changes on the table's nodes.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				
				// Only property names starting with "CP:bb2." are checked, and none while isUpdate
				// is set, so the revert done below is not validated again.
				if(evt.getPropertyName().startsWith("CP:bb2.") && !isUpdate){
					ToolCalibrationVO item = (ToolCalibrationVO)((BB2Node) evt.getSource()).getUserObject();
					// Rejected only when the next inspection is strictly earlier: with next on day
					// 10, a new last inspection of day 12 gives compareTo < 0 and is undone, while
					// day 10 gives 0 and is kept.
					if(evt.getPropertyName().startsWith("CP:bb2.lastInspection")){
						
						if(evt.getNewValue()!=null && item.getNextInspection() != null && 
								item.getNextInspection().compareTo((Date)evt.getNewValue())<0){ 
							
							CommonUI.showMessage(UWCalibrationItemTablePane.this, ManufacturingUtil.getString("UWCalibrationItemTablePane.LastInspectionDatemustbeforeNextInspectionDate"));						
							
							// isUpdate is held true only around putClientProperty, so any change
							// event raised by restoring the old value is skipped.
							isUpdate = true;
							((BB2Node) evt.getSource()).putClientProperty("bb2.lastInspection", evt.getOldValue());
							isUpdate=false;
							// The row's user object is set back too, so it agrees with the
							// restored node property.
							item.setLastInspection((Date)evt.getOldValue());					
													
						}						
				
					}else if(evt.getPropertyName().startsWith("CP:bb2.nextInspection")){
						// A cleared next date, or a row with no last inspection, has nothing to
						// compare and is accepted as entered.
						if(evt.getNewValue()==null || item.getLastInspection()==null)
							return;
						// Equal dates pass; only a last inspection strictly after the new next
						// date is rolled back.
						if(item.getLastInspection().compareTo((Date)evt.getNewValue())>0){ 
							CommonUI.showMessage(UWCalibrationItemTablePane.this, ManufacturingUtil.getString("UWCalibrationItemTablePane.NextInspectionDatemustafterLastInspectionDate"));						
							
							isUpdate = true;
							((BB2Node) evt.getSource()).putClientProperty("bb2.nextInspection", evt.getOldValue());
							isUpdate=false;
							item.setNextInspection((Date)evt.getOldValue());					

						}		
						
					}
				}
			}});
	}
	
	private void init()
	{
		// Groups model columns 6 and 7 under a shared "Calibration" header, so these indexes must
		// follow the table's column order.
		ClientUtil.setGroupColumnForTable(table,new int[]{6,7},ManufacturingUtil.getString("CalibrationItemTable.Calibration"));
		
		setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(infoPane, BorderLayout.NORTH);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        btnTimeChange.setText(ManufacturingUtil.getString("UWCalibrationItemTablePane.ChangeAllCalibrationDate")); 
        btnTimeChange.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				timeChangeAction();
			}});
        
        infoPane.setLayout(new TableLayout(10,10));
        infoPane.add(jLabelTool);
        infoPane.add(txtToolNumber);
        infoPane.add(jLabelDescription);
        infoPane.add(txtToolDescription);
		
		
		
		mainPane.setLayout(new BorderLayout());
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttonPane.add(btnAdd, null);
		buttonPane.add(btnEdit, null);
		buttonPane.add(btnTimeChange, null);
		buttonPane.add(btnRemove, null);
		
		jLabelTool.setText(ManufacturingUtil.getString("UpdateCalibrationUI.Tool"));
		jLabelDescription.setText(ManufacturingUtil.getString("UpdateCalibrationUI.ToolDescription"));		
		btnRemove.setText(ManufacturingUtil.getString("UpdateCalibrationUI.Remove"));		
		table.setEditable(true);
		btnEdit.addActionListener(new ActionListener()
				{

					public void actionPerformed(ActionEvent e) {
						editAction();						
					}					
			
				});
		
		btnRemove.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Rows leave only the table here; the server sees the removal when beforeLeave
				// sends the rows that remain.
				table.getDataBox().removeSelectedElements();
			}
		});
        
		btnAdd.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				addAction();
			}
			
		});
        
	}
		
	
	
	// update change all time info 
	private void timeChangeAction() {
		
		// Every row goes to the date-change dialog, not just the selected ones.
		Set<ToolCalibrationVO> items = table.getAllObject();
		
		new CalibrationTimeChangePane(items,this).setVisible(true);
		
	}

	public void editAction()
	{
		// Editing needs exactly one selected row; with none or several, the button does nothing.
		if(table.getSelectedRowCount() == 1)
		{
			CalibrationItemAddUI ui=new CalibrationItemAddUI(this, ManufacturingUtil.getString("UWCalibrationItemTablePane.EditCalibrationItem"),false);
			ui.setVisible(true);
		}		
	
		
	
	}
	public void addAction()
	{
		CalibrationItemAddUI ui=new CalibrationItemAddUI(this,ManufacturingUtil.getString("UWCalibrationItemTablePane.AddCalibrationItem"),true);
		ui.setVisible(true);
	}
	
	
	

	
	public String getTitle()
	{
		return "Calibration Update";
	}

	public String getDescription()
	{
		return null;
	}

	public boolean isFinishable()
	{
		return true;
	}

	public boolean isCancelable()
	{
		return true;
	}

	public void afterActive()
	{
		
	}

	/**
	 * Trims text fields first, then sends the whole row list and the tool key in one call; a
	 * ServerActionException is shown and false is returned, reporting that the step could not be
	 * left.
	 */
	public boolean beforeLeave()
	{
		ClientUtil.trimWindowTextFields(this);
		
		try
		{
			ManServerActionManager.getInstance().updateToolCalibration(table.getAllObjectToList(),pk);
			return true;
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
			return false;
		}
	}

	public boolean beforeCancel()
	{
		return true;
	}

	public boolean beforeFinish()
	{
		return true;
	}

	public void doHelp()
	{
		
	}
}
