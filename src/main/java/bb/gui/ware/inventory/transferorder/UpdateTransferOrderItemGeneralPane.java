/*
 * Provides the general tab for editing one transfer order item: it fills its fields from a
 * TransferOrderItemVO, validates them, and writes them back into that same object. The owning
 * UpdateTransferOrderItemUI creates it, calls setVO, and on OK calls checkData before it reads
 * some fields again itself. A single document listener watches the delivery date, the delay days
 * and the desired date, and keeps them consistent with each other. The shared isUpdate flag stops
 * that listener from reacting to the date changes it makes itself. showWarehouse asks the server
 * whether branch warehouses apply to the item's part.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.CompanyVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.TransferOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PartLocationsPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UpdateTransferOrderItemGeneralPane extends JPanel{
	JTextField txtTransferNumber=new DisplayTextField();
	JTextField txtItemNumber=new DisplayTextField();
	PartEditBrowersPane txtPart=new PartEditBrowersPane();
	JTextArea txtDescription=new JTextArea(2,2);
	PartLocationsPane txtFromLocation=null;
	PartLocationsPane txtToLocation=null;
	JTextArea txtComments=new JTextArea(12,3);
	JDatePicker txtDeliveryDate=new JDatePicker();
	JDatePicker txtDesiredDate=new JDatePicker();
	JTextField txtDelayDays=new JTextField();
	JTextField txtTransferQty=new JTextField();
	JTextField txtShippedQty=new DisplayTextField();
	JTextField txtReceivedQty=new DisplayTextField();
	/**
	 * Starting status list. setVO replaces it with a list that depends on the item's current
	 * status.
	 */
	DefaultComboBoxModel model=new DefaultComboBoxModel(new String[]{"OPEN","NOT APPROVED","CLOSED"});
	GeneralStatusComboBox txtStatus=new GeneralStatusComboBox();
	JTextField txtAvgCost=new DisplayTextField();
	JTextField txtStdCost=new DisplayTextField();
	JTextArea txtPrivateNotes=new JTextArea(12,3);
	UpdateTransferOrderItemUI itemPane=null;
	JPanel mainPane=new JPanel();
	/**
	 * Five columns, holding the delivery date, a label, the delay, a label and the desired date.
	 * The datePane built in the constructor uses it.
	 */
	TableLayoutEx layout=new TableLayoutEx(new double[]{-1.0,-2.0,-1.0,-2.0,-1.0},new double[]{-2.0},5,5);
	public UpdateTransferOrderItemGeneralPane(UpdateTransferOrderItemUI itemPane){
		
		// The owner's vo must already be set and non-null at this point, because both location
		// panes are built from its part.
		itemVO = itemPane.vo;
		
		txtFromLocation = new PartLocationsPane(this, new BB2Part(itemVO.getPartNumber(), itemVO.getPartType(), itemVO.getPartFrom()), false);
		txtToLocation = new PartLocationsPane(this, new BB2Part(itemVO.getPartNumber(), itemVO.getPartType(), itemVO.getPartFrom()), true);
		
		this.itemPane=itemPane;
		setLayout(new BorderLayout());
		add(mainPane);
		mainPane.setLayout(layout);
		// The grid layout replaces the layout set on the line above, so mainPane shows leftPane
		// and rightPane side by side in two equal cells.
		mainPane.setLayout(new GridLayout(1,2,5,5));
		JPanel leftPane=new JPanel(new TableLayout(5,5,true));
		mainPane.add(leftPane);
		JPanel datePane=new JPanel(layout);
		datePane.add(txtDeliveryDate,"0,0");
		datePane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DelayDays")),"1,0");
		datePane.add(txtDelayDays,"2,0");
		datePane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DesiredDays")),"3,0");
		datePane.add(txtDesiredDate,"4,0");
		leftPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")),"0,0");
		leftPane.add(txtTransferNumber,"1,0");
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ItemNumber")),"0,1");
		leftPane.add(txtItemNumber,"1,1");
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.PartNumber")),"0,2");
		leftPane.add(txtPart,"1,2");
		leftPane.add(new JLabel(GeneralUtil.getString("General.DescriptionColon")),"0,3");
		leftPane.add(new JScrollPane(txtDescription),"1,3");
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DeliveryDate")),"0,4");
		leftPane.add(datePane,"1,4");
		leftPane.add(new JLabel(GeneralUtil.getString("General.CommentsColon")),"0,7");
		leftPane.add(new JScrollPane(txtComments),"1,7");
		
		
		JPanel rightPane=new JPanel(new TableLayout(5,5,true));
		mainPane.add(rightPane);
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQty")),"2,0");
		rightPane.add(txtTransferQty,"3,0");
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ShippedQty")),"2,1");
		rightPane.add(txtShippedQty,"3,1");
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ReceivedQty")),"2,2");
		rightPane.add(txtReceivedQty,"3,2");
		rightPane.add(new JLabel(GeneralUtil.getString("General.StatusColon")),"2,3");
		rightPane.add(txtStatus,"3,3");
		rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")),"2,4");
		rightPane.add(PermissionPanel.getCostPanel(txtAvgCost),"3,4");
		rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")),"2,5");
		rightPane.add(PermissionPanel.getCostPanel(txtStdCost),"3,5");
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.FromLocation")),"2,6");
		rightPane.add(txtFromLocation,"3,6");
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ToLocation")),"2,8");
		rightPane.add(txtToLocation,"3,8");
		rightPane.add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")),"2,9");
		rightPane.add(new JScrollPane(txtPrivateNotes),"3,9");
		
		txtPart.bindParentComponent(txtDescription,null,null,null,txtAvgCost,txtStdCost,null);
		txtStatus.setModel(model);
		
		// A single listener instance serves all three documents. Each kind of edit goes to
		// updateArrivalDate unless a sync is already in progress.
		DocumentListener l = new DocumentListener()
		{
public void changedUpdate(DocumentEvent e)
		{
			if(!isUpdate())
				updateArrivalDate(e);
		}

public void insertUpdate(DocumentEvent e)
		{
			if(!isUpdate())
				updateArrivalDate(e);
		}

public void removeUpdate(DocumentEvent e)
		{
			if(!isUpdate())
				updateArrivalDate(e);
		}
		};
		txtDelayDays.getDocument().addDocumentListener(l);
		((JTextField)txtDesiredDate.getEditor()).getDocument().addDocumentListener(l);
		((JTextField)txtDeliveryDate.getEditor()).getDocument().addDocumentListener(l);
	}
	
	// Keeps delivery date, delay days and desired date consistent with each other
	private void updateArrivalDate(DocumentEvent e)
	{
		// Raised before any date is set, because setting a date can fire this listener again
		// through the other editor's document. The flag makes that nested call a no-op.
		setUpdate(true);
		int days = 0;
		try{
			// Commas are stripped first, so "1,000" parses as 1000. Empty or non-numeric text
			// leaves the dates untouched, and the flag is cleared before returning.
			days = Integer.parseInt(txtDelayDays.getText().replaceAll(",", ""));
		}catch(NumberFormatException nfe){
			setUpdate(false);
			return;
		}
		
		// An edit to the delay or to the desired date recomputes the delivery date as desired
		// minus delay. An edit to the delivery date recomputes the desired date as delivery plus
		// delay. For example, with a delay of 3 the desired date is passed with -3.
		if(e.getDocument().equals(txtDelayDays.getDocument()) || e.getDocument().equals(((JTextField)txtDesiredDate.getEditor()).getDocument()))
		{
			if(txtDesiredDate.getSelectedDate() != null)
				txtDeliveryDate.setSelectedDate(BB2Util.getDateAfter(txtDesiredDate.getSelectedDate(), 0-days));
		}else if(e.getDocument().equals(((JTextField)txtDeliveryDate.getEditor()).getDocument())){
			if(txtDeliveryDate.getSelectedDate() != null)
				txtDesiredDate.setSelectedDate(BB2Util.getDateAfter(txtDeliveryDate.getSelectedDate(), days));
		}
		// Cleared only after both dates are final, so later user edits are handled again.
		setUpdate(false);
	}
	/**
	 * Set by the constructor from the owner and replaced by setVO. checkData writes the form
	 * values into this object.
	 */
	TransferOrderItemVO itemVO=null;
	/**
	 * True while updateArrivalDate is changing dates. It guards the listener against re-entry.
	 */
	boolean isUpdate=false;
	/**
	 * A null argument leaves the form and itemVO unchanged.
	 */
	public void setVO(TransferOrderItemVO itemVO){
		if(itemVO!=null){
			this.itemVO=itemVO;
			txtTransferNumber.setText(itemVO.getPk().getTransferOrderNumber());
			txtItemNumber.setText(itemVO.getPk().getTransferOrderItemNumber());
			txtPart.setBB2Part(new BB2Part(itemVO.getPartNumber(), itemVO.getPartType(), itemVO.getPartFrom()));
			txtDescription.setText(itemVO.getDescription());
			txtDescription.setText(itemVO.getDescription());
			txtTransferQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getTransferQty()));
			txtShippedQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getShippedQty()));
			txtReceivedQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getReceivedQty()));
			// A NOT APPROVED item can only show that status. Any other item can only move between
			// OPEN and CLOSED, so NOT APPROVED cannot be picked for it.
			if(itemVO.getStatus().equalsIgnoreCase("NOT APPROVED"))
				txtStatus.setModel(new DefaultComboBoxModel(new String[]{"NOT APPROVED"}));
			else
				txtStatus.setModel(new DefaultComboBoxModel(new String[]{"OPEN","CLOSED"}));
			txtStatus.setSelectedItem(itemVO.getStatus());
			txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getAvgCost()));
			txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getStdCost()));
			txtDeliveryDate.setSelectedDate(itemVO.getDeliveryDate());
			txtDesiredDate.setSelectedDate(itemVO.getDesiredDate());
			// The delay is set after both dates. Setting its text fires the listener, and with a
			// numeric delay and a desired date present, the delivery date becomes desired minus
			// delay.
			txtDelayDays.setText(itemVO.getDelayDays()+"");
			txtComments.setText(itemVO.getItemComments());
			txtPrivateNotes.setText(itemVO.getItemPrivateNotes());
			txtFromLocation.setSelectedItem(itemVO.getFromLocation());
			txtToLocation.setSelectedItem(itemVO.getToLocation());
			// Once any quantity has shipped, the part field is locked, so the item's part cannot
			// change.
			if(itemVO.getShippedQty().compareTo(BigDecimal.ZERO) > 0){
				txtPart.setEditable(false);
			}
		}
	}
	/**
	 * Returns false, after the user has been told, if the quantity is not numeric, the part does
	 * not exist, the quantity is below the shipped quantity, or the delay is no whole number. Only
	 * on success are the form values copied into itemVO.
	 */
	public boolean checkData(){
		if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQty"), txtTransferQty, this))
			return false;
		if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(),txtPart.getPartType(),txtPart.getPartFrom(),true)){
			   return false;
		}
		BigDecimal transferQty = ClientUtil.getStringBigDeciaml(txtTransferQty.getText());
		// Compares against the shipped quantity held in itemVO, not against the display field. For
		// example, with 5 already shipped, a transfer quantity of 4 is refused.
		if(transferQty.compareTo(itemVO.getShippedQty()) < 0){
			CommonUI.showMessage(this, WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQtyShouldbebiggerthanShippedQty"));
			return false;
		}
		if(!ClientUtil.isInteger(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DelayDays"), txtDelayDays, this, true))
			return false;
		if(itemVO!=null){
			itemVO.setPartNumber(txtPart.getPartNumber());
			itemVO.setPartType(txtPart.getPartType());
			itemVO.setPartFrom(txtPart.getPartFrom());
			itemVO.setDescription(txtDescription.getText());
			// The delay and the quantities are read through getStringNumber, the same path
			// confirmAction uses for the delay.
			itemVO.setTransferQty(new BigDecimal(ClientUtil.getStringNumber(txtTransferQty.getText())));
			itemVO.setShippedQty(new BigDecimal(ClientUtil.getStringNumber(txtShippedQty.getText())));
			itemVO.setReceivedQty(new BigDecimal(ClientUtil.getStringNumber(txtReceivedQty.getText())));
			// String concatenation turns a null selection into the text "null", not an empty
			// string.
			itemVO.setStatus(txtStatus.getSelectedItem()+"");
			itemVO.setAvgCost(new BigDecimal(ClientUtil.getStringNumber(txtAvgCost.getText())));
			itemVO.setStdCost(new BigDecimal(ClientUtil.getStringNumber(txtStdCost.getText())));
			itemVO.setDeliveryDate(txtDeliveryDate.getSelectedDate());
			itemVO.setDesiredDate(txtDesiredDate.getSelectedDate());
			itemVO.setDelayDays(Integer.valueOf(ClientUtil.getStringNumber(txtDelayDays.getText())));
			itemVO.setItemComments(txtComments.getText());
			itemVO.setItemPrivateNotes(txtPrivateNotes.getText());
			// An empty selection is stored as an empty location string.
			itemVO.setFromLocation(txtFromLocation.getSelectedItem()==null?"":txtFromLocation.getSelectedItem().toString());
			itemVO.setToLocation(txtToLocation.getSelectedItem()==null?"":txtToLocation.getSelectedItem().toString());
		}
		return true;
	}
	/**
	 * Both accessors are synchronized on this pane, so the flag is read and written under the same
	 * lock.
	 */
	public synchronized boolean isUpdate() {
		return isUpdate;
	}
	public synchronized void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	/**
	 * Returns true only when the company uses branch warehouses and both the part and the company
	 * settings have recoil enabled. A server failure is shown to the user and returns false.
	 */
	public boolean showWarehouse() {
		try {
			PartVO partVo = EngServerActionManager.getInstance().findPart(new PartPK(itemVO.getPartNumber(), itemVO.getPartType()));
			CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
			return (co.isUseBranchWarehouse() && partVo.isRecoil() && co.isRecoil());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return false;
		}
		
	}
}
