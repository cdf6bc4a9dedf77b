/*
 * Builds the form that creates a new cycle-count worksheet. The constructor lays out the fields
 * and asks the server for the next worksheet number, which it shows as the new number, with that
 * number minus one as the last. add() checks the number and the part class, then packs the choices
 * into a TakeCycleCountAgent for takeInitCycleCount. After a successful add, getFollowingUI opens
 * the worksheet search results.
 */
package bb.gui.ware.physicalInventory;

import bb.common.TakeCycleCountAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartClassComboBox;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CycleCountAddPane extends AddActionPane{
	
	JLabel lbLast = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.LastWorkSheetNumber"));
	JTextField txtLast = new JTextField(5);
	
	JLabel lbNew = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.NewWorkSheetNumber"));
	JLabel lbZero = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.AddLocationwithZero"));
	YesNoComboBox comboZero = new YesNoComboBox();
	
	/**
	 * Holds the number of the worksheet to create; add() refuses to continue unless this text
	 * passes the integer check.
	 */
	JTextField txtNew = new JTextField();//int
	JLabel lbPartClass = new JLabel(WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.PartClass"));
	PartClassComboBox txtPartClass = new PartClassComboBox();
	
	JLabel lbOrderBy = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.OrderBy"));
	JRadioButton rbOrderByPartNo = new JRadioButton(WareHouseUtil.getString("PhysicalInventoryAddPane.Part"));
	JRadioButton rbOrderByLocate = new JRadioButton(WareHouseUtil.getString("PhysicalInventoryAddPane.Location"),true);
	
	JLabel lbDescription = new JLabel(WareHouseUtil.getString("PhysicalInventoryAddPane.Description"));
	JTextArea txtDescription = new JTextArea();
	
	
	
	public CycleCountAddPane(){
		txtLast.setEditable(false);
		txtDescription.setLineWrap(true);
		txtDescription.setRows(3);
		setLayout(new TableLayout());
		
		add(lbLast);
		add(txtLast);
		
		add(lbNew);
		add(txtNew);
		
		add(lbZero);
		add(comboZero);
		
		add(lbPartClass);
		add(txtPartClass);
		
		
		add(lbOrderBy);
		// Starts the part-class box on the empty entry, so add() rejects the form until the user
		// picks a class.
		txtPartClass.setSelectedItem("");
		JPanel orderByPane = new JPanel(new GridLayout());
		orderByPane.add(rbOrderByPartNo);
		orderByPane.add(rbOrderByLocate);
		add(orderByPane);
		
		add(lbDescription);
		add(new JScrollPane(txtDescription));
		
		// The group makes the two order-by buttons exclusive; rbOrderByLocate is created selected,
		// so location order is the default.
		ButtonGroup group = new ButtonGroup();
		group.add(rbOrderByPartNo);
		group.add(rbOrderByLocate);
		
		ClientUtil.setRequisiteLabel(lbNew);
		ClientUtil.setRequisiteLabel(lbPartClass);
		
		// These defaults stay in place when the server returns null or throws, so the form then
		// shows last 0 and new 1.
		int lastNumber = 0;
		int newNumber = 1;
		
		try {
			Integer number = WarehouseServerActionManager.getInstance().getNextCycleWorkSheetNumber();
			if(number != null){
				// For example, a server value of 12 shows 12 as the new number and 11 as the last.
				newNumber = number;
				lastNumber = number-1;
			}
			
		} catch (ServerActionException e) {
			// The error is reported but the pane still opens, showing the defaults.
			ClientUtil.showException(this, e);
		}
		
		txtLast.setText(""+lastNumber);
		txtNew.setText(""+newNumber);
	}
	
	@Override
	public boolean add() throws Exception {
		// Returns false before any server call when the new number text fails the integer check.
		if(!ClientUtil.isInteger(
				WareHouseUtil.getString("PhysicalInventoryAddPane.NewNumber"),
				txtNew,
				this)) return false;
		
		String orderBy;
		// Maps the selected radio button to the ordering keyword sent to the server.
		if(rbOrderByPartNo.isSelected()){
			orderBy = "PART_NO";
		}else{
			orderBy = "LOCATION";
		}
		
		// The combo text is compared case-insensitively with "Yes"; any other value, including a
		// null item (which becomes "null"), gives false.
		boolean zeroLoc = "Yes".equalsIgnoreCase(""+comboZero.getSelectedItem())?Boolean.TRUE:Boolean.FALSE;
		
		String partClass = txtPartClass.getSelectedItem().toString();
		// An empty part class stops the request, shows a message and moves focus back to the box.
		if("".equals(partClass)){
			CommonUI.showMessage(
					this,
					WareHouseUtil.getString("PhysicalInventoryAddPane.PartClassReqiued"));
			txtPartClass.requestFocus();
			return false;
		}
		
		TakeCycleCountAgent agent = new TakeCycleCountAgent();
		// The validated text goes through ClientUtil.getStringNumber before it is parsed into the
		// worksheet number.
		agent.setWorkSheetNumber(Integer.valueOf(ClientUtil.getStringNumber(txtNew.getText())));
		agent.setDescription(txtDescription.getText());
		agent.setPartClass(txtPartClass.getSelectedItem().toString());
		agent.setOrderBy(orderBy);
		agent.setZerolocation(zeroLoc);
		
		// Exceptions from the server call propagate out of add(), so true is returned only once
		// the request has completed.
		WarehouseServerActionManager.getInstance().takeInitCycleCount(agent);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		return new CycleCountHomePageSearchWorkSheet().getSearchResultUI();
	}

}
