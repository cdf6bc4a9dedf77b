/*
 * Shows one part class's cycle-count settings as a wizard step and writes the edits back into the
 * PartClassVO passed to the constructor. The constructor fills every field from that object right
 * away. beforeLeave checks the period and then copies the edited values into the same object,
 * which the caller still holds. The auto-set checkbox decides whether the next cycle-count date is
 * taken from the date picker or left as it is on the object. isAutoSet reports the choice made at
 * the last successful beforeLeave.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.PeriodUnitComboBox;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWPartClassPane extends JPanel implements UpdateStep {
	private JLabel lbId = new JLabel(WareHouseUtil.getString("PartClassDetailUI.ID"));
	private JTextField txtId = new DisplayTextField(); 
	private JLabel lbOwner = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Owner"));
	private ReceiverPickPane txtOwner = new ReceiverPickPane(); 
	private JLabel lbPeriod = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Period"));
	private JTextField txtPeriod = new JTextField();
	private JLabel lbPeriodUnit = new JLabel(WareHouseUtil.getString("PartClassDetailUI.PeriodUnit"));
	private PeriodUnitComboBox txtPeriodUnit = new PeriodUnitComboBox();
	private JLabel lbLastCycleCount = new JLabel(WareHouseUtil.getString("PartClassDetailUI.LastCycleCount"));
	private JDatePicker txtLastCycleCount = new JDatePicker();
	private JLabel lbNextCycleCount = new JLabel(WareHouseUtil.getString("PartClassDetailUI.NextCycleCount"));
	private JDatePicker txtNextCycleCount = new JDatePicker();
	private JCheckBox cbAutoSet = new JCheckBox(WareHouseUtil.getString("PartClassDetailUI.AutoSet"),true);
	private JLabel lbLocked = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Locked"));
	private JCheckBox cbLocked = new JCheckBox();
	private JLabel lbComments = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Comments"));
	private JTextArea txtComments = new JTextArea(); 
 
	/**
	 * Two columns and eight rows, matching the eight label/field pairs that init places by
	 * "column,row" constraints.
	 */
	TableLayoutEx tablelayout = new TableLayoutEx(new double[] {-2.0, -1.0},
			new double[] {-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5);
	private PartClassVO vo = null;
	/**
	 * Written only by beforeLeave, so it stays false until that method has succeeded once.
	 */
	private boolean isAutoSet = false;
	
	/**
	 * vo must be non-null, because init reads every field from it during construction.
	 */
	public UWPartClassPane(PartClassVO vo) {
		this.vo = vo;
		init();
	}

	private void init() {
		setLayout(tablelayout); 
		// The next-date picker and the auto-set box share row 5: the picker fills the center and
		// the checkbox sits on the east edge.
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(txtNextCycleCount); 
		pane.add(cbAutoSet ,"East");
		txtComments.setRows(3);
		add(lbId,"0,0"); 
		add(txtId,"1,0"); 
		add(lbOwner,"0,1"); 
		add(txtOwner,"1,1"); 
		add(lbPeriod,"0,2"); 
		add(txtPeriod,"1,2");
		add(lbPeriodUnit, "0,3");
		add(txtPeriodUnit, "1,3");  
		add(lbLastCycleCount, "0,4");
		add(txtLastCycleCount, "1,4");
		add(lbNextCycleCount, "0,5");
		add(pane, "1,5");
		add(lbLocked, "0,6");
		add(cbLocked, "1,6");  
		// "l,t" pins the label to the top-left, so it stays beside the first line of the three-row
		// comments area.
		add(lbComments, "0,7,l,t");  
		add(new JScrollPane(txtComments), "1,7");
		// The picker starts disabled because cbAutoSet is built already selected. The listener
		// re-enables the picker only while auto-set is cleared.
		txtNextCycleCount.setEnabled(false);
		cbAutoSet.addActionListener(new ActionListener() { 
			@Override
			public void actionPerformed(ActionEvent e) { 
				txtNextCycleCount.setEnabled(!cbAutoSet.isSelected());
			}
		});
		// populate fields from the value object
		txtId.setText(vo.getId());
		// The owner is loaded through the receiver text field and read back through getReceiver in
		// beforeLeave.
		txtOwner.getRecieverTextField().setText(vo.getOwner());
		txtPeriod.setText(ClientUtil.getNumberString(vo.getPeriod()));
		txtPeriodUnit.setSelectedItem(vo.getPeriodUnit());
		txtNextCycleCount.setSelectedDate(vo.getNextCycleCount());
		txtLastCycleCount.setSelectedDate(vo.getLastCycleCount());
		cbLocked.setSelected(vo.isLocked());
		txtComments.setText(vo.getComments());
	}
	 
	@Override
	public boolean beforeLeave() {
		// isInteger shows its own message, using the period label without its trailing colon.
		// Returning false keeps the wizard on this step.
		if(!ClientUtil.isInteger(
				StringUtil.removeLastColon(WareHouseUtil.getString("PartClassDetailUI.Period")), txtPeriod, UWPartClassPane.this))return false;
		Integer period;
		try {
			// If parsing still fails, focus goes back to the period field and the step is not
			// left. No value has been written to vo yet, because all writes come after this point.
			period = Integer.valueOf(ClientUtil.getStringNumber(txtPeriod.getText()));
		} catch (NumberFormatException e) {
			txtPeriod.requestFocus();
			return false;
		}
		
		vo.setComments(txtComments.getText());
		vo.setLocked(cbLocked.isSelected());
		vo.setPeriod(period);
		// The period unit combo must have a selection here, since toString is called on the
		// selected item.
		vo.setPeriodUnit(txtPeriodUnit.getSelectedItem().toString());
		vo.setLastCycleCount(txtLastCycleCount.getDate());
		vo.setOwner(txtOwner.getReceiver());
		// With auto-set on, vo keeps its previous next cycle-count date, and the caller can tell
		// this case apart through isAutoSet.
		if(cbAutoSet.isSelected()){
			isAutoSet = true;
		} else {
			isAutoSet = false;
			vo.setNextCycleCount(txtNextCycleCount.getDate());
		}
		return true;
	}

	@Override
	public boolean beforeFinish() { 
		return true;
	}
  
	@Override
	public void afterActive() { 
		
	}

	@Override
	public void doHelp() { 
		
	}

	@Override
	public boolean isCancelable() { 
		return true;
	}

	@Override
	public boolean isFinishable() { 
		return true;
	}

	public boolean isAutoSet() {
		return isAutoSet;
	}

}
