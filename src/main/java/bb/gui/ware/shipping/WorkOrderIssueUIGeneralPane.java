/*
 * Shows the header of a work-order issuing screen: work order, item, dates, part, drawing,
 * quantities, vendor, cost totals and a picker field, laid out in an eight-column, four-row grid.
 * init builds the layout once, at construction. It also reads the company settings to learn
 * whether a picker is required for issuing, and that setting only changes the picker label.
 * setUIData later copies an IssuingResult into the fields. It can be called again to refresh them,
 * and a null result leaves the current values in place.
 */
package bb.gui.ware.shipping;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.IssuingResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WorkOrderIssueUIGeneralPane extends JPanel{

	/**
	 * The fields are package-private and created with the panel; init places them and setUIData
	 * fills them.
	 */
	DisplayTextField txtQty=new DisplayTextField();
	PartPKPane txtPart=new PartPKPane();
	DisplayTextField txtItemNumber=new DisplayTextField();
	DisplayTextField txtRevision=new DisplayTextField();
	DisplayTextField txtQtyAsm=new DisplayTextField();
	DisplayTextField txtWODate=new DisplayTextField();
	DisplayTextField txtDwg=new DisplayTextField();
	DisplayTextField txtUnit=new DisplayTextField();
	DisplayTextField txtDateReq=new DisplayTextField();
	WOBrowserPane txtWONumber=new WOBrowserPane();
	AddressBrowserPane txtVendorId = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
	DisplayTextField txtDescription=new DisplayTextField();
	/**
	 * Declared as NumberTextField but built as NumberDisplayTextField; setUIData passes them
	 * BigDecimal values.
	 */
	NumberTextField txtTotalIssued=new NumberDisplayTextField();
	NumberTextField txtTotalControlCost=new NumberDisplayTextField();
	/**
	 * setUIData never writes txtPicker, so its text is whatever the user types.
	 */
	JTextField txtPicker = new JTextField();
	
	public WorkOrderIssueUIGeneralPane(){
		init();
	}
	
	public void setUIData(IssuingResult result){
		// A null result leaves every field as it was instead of clearing it.
		if(result == null){
			return;
		}
		txtVendorId.setText(result.getVendorId());
		txtDateReq.setText(ClientUtil.getDateLocalString(result.getRequireDate()));
		txtDescription.setText(result.getDescription());
		txtDwg.setText(result.getDrawing());
		txtItemNumber.setText(result.getItemNumber());
		txtPart.setPK(result.getPartPk());
		txtQty.setText(result.getQuantity());
		txtQtyAsm.setText(result.getQuantityAsm());
		txtRevision.setText(result.getRevision());
		txtUnit.setText(result.getUnit());
		txtWODate.setText(ClientUtil.getDateLocalString(result.getOrderDate()));
		txtWONumber.setText(result.getOrderNumber());
		// With no cost control agent, both totals show BigDecimal.ZERO. Otherwise, the issued
		// total is the agent's sum cost and the control total is its total control cost.
		txtTotalIssued.setText(result.getCostControlAgent() == null ? BigDecimal.ZERO : result.getCostControlAgent().getSumCost());
		txtTotalControlCost.setText(result.getCostControlAgent() == null ? BigDecimal.ZERO : result.getCostControlAgent().getTotControlCost());
	}
	
	private void init(){
		
		// -2.0 = preferred size, -1.0 = fill
		double[][] size = {{-2.0,-1.0,-2.0,-1.0,-2.0,-1.0,-2.0,-1.0},{-2.0,-2.0,-2.0,-2.0}};
		// Four label/field column pairs, each label at preferred width and each field filling the
		// rest, over four rows of preferred height. Cell strings are "column,row", and "1,3,3,3"
		// spans the description from column 1 to column 3 of row 3.
		TableLayoutEx tableLayout = new TableLayoutEx(size[0],size[1],5,5);
		this.setLayout(tableLayout);

		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.WO")),"0,0");
		this.add(txtWONumber,"1,0");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Item")),"2,0");
		this.add(txtItemNumber,"3,0");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.WODate")),"4,0");
		this.add(txtWODate,"5,0");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.DateReq")),"6,0");
		this.add(txtDateReq,"7,0");
		
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Part")),"0,1");
		this.add(txtPart,"1,1");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Revision")),"2,1");
		this.add(txtRevision,"3,1");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.DWG")),"4,1");
		this.add(txtDwg,"5,1");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Unit")),"6,1");
		this.add(txtUnit,"7,1");
		
		this.add(new JLabel(WorkOrderUtil.getString("PickListForWOUI.VendorId")), "0,2");
		this.add(txtVendorId, "1,2");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Qty")),"2,2");
		this.add(txtQty,"3,2");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.QtyAsm")),"4,2");
		this.add(txtQtyAsm,"5,2");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.TotalIssued")),"6,2");
		this.add(txtTotalIssued,"7,2");
		
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.Description")),"0,3");
		this.add(txtDescription,"1,3,3,3");
		this.add(new JLabel(WorkOrderUtil.getString("WorkOrderIssueUIGeneralPane.TotalControlCost")),"4,3");
		this.add(PermissionPanel.getCostPanel(txtTotalControlCost),"5,3");
		
		// company stays null if the settings call fails. The error is shown, the panel still
		// finishes building, and the picker gets the plain label.
		CompanyVO company = null;
		try {
			company = CompanySettingServerActionManager.getInstance().getCompanySettings();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		
		// Both branches place the same txtPicker at 7,3. The setting only switches the label to
		// the requisite-marked form from ClientUtil.getRequisiteLabelString.
		if(company != null && company.isNeedPickerforIssuingWO()){
			this.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("WorkOrderIssueItemPane.Picker"))),"6,3");
			this.add(txtPicker,"7,3");
		}else{
			this.add(new JLabel(WareHouseUtil.getString("WorkOrderIssueItemPane.Picker")),"6,3");
			this.add(txtPicker,"7,3");
		}
		
	}
	
}
