/*
 * Shows a transfer order's identity, audit data and status, and lets the user pick its source and
 * destination department addresses, as one step of a multi-step editor. The constructor lays out a
 * two-pair grid and fills it from the order. On leaving, both addresses are checked through
 * CVAddressActionManager.checkName, and the step refuses to be left unless both checks pass. Only
 * then are the two address ids written back into the order. The other fields here are display-only
 * or are not copied back.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.Constant;
import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWTransferOrderOverViewPane extends JPanel implements UpdateStep{

	TransferOrderVO vo = null;
	private JTextField txtTransferOrderNumber = new DisplayTextField();
	private JTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new DisplayTextField();
	private JTextField txtLastUser = new DisplayTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	/**
	 * Offers only OPEN and CLOSED unless the constructor replaces the model for an order that is
	 * not approved.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
	private JTextField txtApprovedBy = new DisplayTextField();
	private DisplayTextField txtApproveDate = new DisplayTextField();
	/**
	 * Both pickers are limited to department-type addresses.
	 */
	private AddressBrowserAndPickPane txtFromAddressId = new AddressBrowserAndPickPane(true,Constant.CVAddressType.DEPARTMENT);
	private AddressBrowserAndPickPane txtToAddressId = new AddressBrowserAndPickPane(true,Constant.CVAddressType.DEPARTMENT);
	private JTextField txtFromName = new DisplayTextField();
	private JTextField txtToName = new DisplayTextField();
	
	private TableLayoutEx layout = new TableLayoutEx(
			new double[] { -2.0, -1.0, -2.0, -1.0 },
			new double[] { -2.0, -2.0, -2.0, -2.0, -2.0,
					-2.0 }, 5, 5);

	
	public UWTransferOrderOverViewPane(TransferOrderVO vo){
		
		
		this.setLayout(layout);
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")), "0,0");
		add(txtTransferOrderNumber, "1,0");
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Adate")), "0,1");
		add(txtAdate, "1,1");
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), "0,2");
		add(txtOrigin, "1,2");
		
		add(new JLabel(GeneralUtil.getString("General.LastUserColon")), "0,3");
		add(txtLastUser, "1,3");
		
		add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), "0,4");
		add(txtLastChangeDate, "1,4");
		
		add(new JLabel(GeneralUtil.getString("General.StatusColon")), "0,5");
		add(txtStatus, "1,5");
		
		
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ApprovedBy")), "2,0");
		add(txtApprovedBy, "3,0");
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ApproveDate")), "2,1");
		add(txtApproveDate, "3,1");
		
		// The from and to address labels are passed through getRequisiteLabelString, unlike the
		// other labels.
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId"))), "2,2");
		add(txtFromAddressId, "3,2");
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")), "2,3");
		add(txtFromName, "3,3");
		
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressId"))), "2,4");
		add(txtToAddressId, "3,4");
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressName")), "2,5");
		add(txtToName, "3,5");
		
		
		if(vo != null){
			this.vo = vo;
			// An order with status NOT APPROVED (any letter case) gets a one-entry model, so the
			// combo shows only that value instead of OPEN and CLOSED.
			if(vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
				txtStatus.setModel(new DefaultComboBoxModel<>(new String[]{"NOT APPROVED"}));
			}
			this.txtTransferOrderNumber.setText(vo.getTransferOrderNumber());
			this.txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
			this.txtOrigin.setText(vo.getOrigin());
			// Appending an empty string turns these values into text for the display fields.
			this.txtLastUser.setText(vo.getLastUser()+"");
			this.txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
			this.txtStatus.setSelectedItem(vo.getStatus());
			this.txtApprovedBy.setText(vo.getApprovedBy()+"");
			this.txtApproveDate.setText(ClientUtil.getDateLocalString(vo.getApproveDate()));
			this.txtFromAddressId.setText(vo.getFromAddressId()+"");
			this.txtToAddressId.setText(vo.getToAddressId()+"");
			// Names are read from the order's address info objects, not looked up from the ids
			// shown above.
			this.txtFromName.setText(vo.getFromAddressInfo().getName()+"");
			this.txtToName.setText(vo.getToAddressInfo().getName()+"");
			
		}
	}

	@Override
	public boolean beforeLeave() {

		if(vo != null){
			// Returning false keeps the user on this step; the from address is checked first, so
			// the to address is not checked when it fails.
			if(!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId"), txtFromAddressId.getTxtTextField(), txtFromAddressId.getType(), vo, "fromAddressId", txtFromName)){
				return false;
			}
			if(!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressId"), txtToAddressId.getTxtTextField(), txtToAddressId.getType(), vo, "toAddressId", txtToName)){
				return false;
			}
			// Ids are written only after both checks pass, so a failed leave leaves the order's
			// ids unchanged here.
			vo.setFromAddressId(this.txtFromAddressId.getText());
			vo.setToAddressId(this.txtToAddressId.getText());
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

}
