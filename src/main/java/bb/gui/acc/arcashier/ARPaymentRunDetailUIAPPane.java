/*
 * Shows a summary of one accounts-payable record, found by its AP number, beneath a payment run.
 * The summary gives the number, vendor id, name, subtotal, amount due and status in a two-row
 * grid. setVO hides the pane when there is no number and otherwise fetches the record from the
 * server.
 */
package bb.gui.acc.arcashier;

import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RefDocBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ARPaymentRunDetailUIAPPane extends JPanel{
	RefDocBrowserPane txtAPNumber = new RefDocBrowserPane();
	DisplayTextField txtID = new DisplayTextField();
	DisplayTextField txtName= new DisplayTextField();
	DisplayTextField txtStatus = new DisplayTextField();

	DisplayTextField txtSubTotal = new DisplayTextField();
	DisplayTextField txtDueTotal = new DisplayTextField();
	
	public ARPaymentRunDetailUIAPPane(){
		init();
	}
	
	/**
	 * Six columns of label and field pairs over two rows; each add uses a "column,row" cell
	 * string.
	 */
	private void init(){
		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(new double[]{
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0},
				new double[]{-2.0, -2.0},5,5));
		
		this.add(new JLabel(
				AccountingUtil.getString("APDetailUIGeneralPane.apNumber")),
				"0,0");
		this.add(txtAPNumber, "1,0");

		this.add(new JLabel(
				AccountingUtil.getString("APDetailUIGeneralPane.vendorId")),
				"2,0");
		this.add(txtID, "3,0");

		this.add(new JLabel(
				AccountingUtil.getString("APDetailUIGeneralPane.customerAddressInfo.name")),
				"4,0");
		this.add(txtName, "5,0");
		
		this.add(new JLabel(
				AccountingUtil.getString("APDetailUIGeneralPane.SubTotal")),
				"0,1");
		this.add(txtSubTotal, "1,1");

		this.add(new JLabel(
				AccountingUtil.getString("APDetailUITablePane.AmountDue")),
				"2,1");
		this.add(txtDueTotal, "3,1");

		this.add(new JLabel(
				AccountingUtil.getString("APDetailUIGeneralPane.Status")),
				"4,1");
		this.add(txtStatus, "5,1");
	}
	
	/**
	 * Hides the pane when ClientUtil.isNullObject reports the number as empty. Otherwise the
	 * fields are written only when the lookup returns a record, and amounts show with two
	 * decimals. When the record has an employee, the employee's user name replaces the customer
	 * name in txtName. A server error is shown and the fields keep what they held.
	 */
	public void setVO(String apNumber){
		if(ClientUtil.isNullObject(apNumber)){
			this.setVisible(false);
		}else{
			this.setVisible(true);
			txtAPNumber.setText(apNumber);
			try{
				AccountsPayableVO vo = AccountingServerActionManager.getInstance()
				.findAPByPk(apNumber);
				
				if(vo != null){
					txtID.setText(vo.getVendorId());
					txtStatus.setText(vo.getStatus());
					
					txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()));
					txtDueTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()));
					
					if(vo.getCustomerAddressInfo() != null){
						txtName.setText(vo.getCustomerAddressInfo().getName());
					}
					if(vo.getEmployee() != null)
						txtName.setText(vo.getEmployee().getUserName());	
				}
			}catch (ServerActionException e){
				ClientUtil.showException(this, e);
			}
			this.invalidate();
		}
	}
}
