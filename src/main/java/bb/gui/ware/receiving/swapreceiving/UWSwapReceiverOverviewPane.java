/*
 * Shows the header of a swap receiver in a four-column grid of labels and fields and writes back
 * the parts the user may change. The constructor fills every field from the given SwapReceiverVO.
 * Receiver and shipper numbers, arrival time, vendor name and dates go into display fields, while
 * origin and last user sit in plain text fields that beforeLeave never reads back. beforeLeave
 * first lets CVAddressActionManager.checkName validate the vendor id and can stop the step there.
 * Only after that passes are status and vendor id copied into the vo.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.Constant;
import bb.common.SwapReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWSwapReceiverOverviewPane extends JPanel implements UpdateStep {
	SwapReceiverVO vo = null;
	private DisplayTextField txtSwapReceiverNumber = new DisplayTextField();
	private DisplayTextField txtSwapShipperNumber = new DisplayTextField();
	private DisplayTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new JTextField();
	private JTextField txtLastUser = new JTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	private JTextField txtLastChangeDateRight = new DisplayTextField();
	/**
	 * Status choices are limited to OPEN and CLOSED.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
	/**
	 * The picker is built for vendor-type addresses; its first argument is passed as true.
	 */
	private AddressBrowserAndPickPane txtvendorId = new AddressBrowserAndPickPane(true,  Constant.CVAddressType.VENDOR);
	private JTextField txtName = new DisplayTextField();
	

	/**
	 * Component initialization.
	 */
	public UWSwapReceiverOverviewPane(SwapReceiverVO vo) {
		// -2.0 = preferred size, -1.0 = fill
		setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0 }, 5,
				5));

		// 1.add fields for the left side
		add(new JLabel(WareHouseUtil
				.getString("SwapReceiverGeneralPane.SwapReceiverNumber")),
				"0,0");
		// Constraints read column,row, so "1,0" puts the field in the fill column beside the label
		// at "0,0" in the first row.
		add(txtSwapReceiverNumber, "1,0");
		
		add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber")),
				"0,1");
		add(txtSwapShipperNumber, "1,1");	

		add(new JLabel(WareHouseUtil.getString("SwapReceiverGeneralPane.Adate")),
				"0,2");
		add(txtAdate, "1,2");
		add(new JLabel(WareHouseUtil
				.getString("UWTransferOrderOverViewPane.Origin")), "0,3");
		add(txtOrigin, "1,3");
		
		add(new JLabel(GeneralUtil.getString("General.LastUserColon")),
				"0,4");
		add(txtLastUser, "1,4");
		add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")),
				"0,5");
		add(txtLastChangeDate, "1,5");

		// 2.add fields for the right side
		add(new JLabel(GeneralUtil.getString("General.StatusColon")), "2,0");
		add(txtStatus, "3,0");
		// The vendor label is marked as required through getRequisiteLabelString, and beforeLeave
		// checks this field before saving.
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
				.getString("SwapOrderShipUI.VendorId"))), "2,1");
		add(txtvendorId, "3,1");
		add(new JLabel(WareHouseUtil
				.getString("UWTransferOrderOverViewPane.FromAddressName")), "2,2");
		// The vendor name is display-only and is filled again only when the pane is built, but
		// beforeLeave hands this field to checkName together with the id field.
		add(txtName, "3,2");
		
		// This label and field repeat row 5's last change date at row 4 on the right. A component
		// has only one parent, so a separate field shows the same date at "3,4".
		add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")),
				"2,4");
		add(txtLastChangeDateRight, "3,4");		

		if (vo != null) {
			this.vo = vo;
			txtSwapReceiverNumber.setText(vo.getSwapReceiverNumber());
			txtSwapShipperNumber.setText(vo.getSwapShipperNumber());
			// The arrival value is formatted as a local time string, while the last change date
			// uses the date-only form.
			txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastChangeUser());
			txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo
.getLastChangeDate()));			
			// Copies the already formatted text, so both date fields show exactly the same string.
			txtLastChangeDateRight.setText(txtLastChangeDate.getText());
			txtStatus.setSelectedItem(vo.getStatus());
			txtvendorId.setText(vo.getVendorId());
			// Without vendor address info the name field is set to an empty string instead of
			// failing on null.
			txtName.setText(vo.getVendorAddressInfo() == null ? "" : vo.getVendorAddressInfo().getName());
			
		}
	}

	/**
	 * 用于把界面上临时调整的字段，写到变量里。如果返回false,则阻止用户进行到下一步
	 * 
	 * @return if the changes on UI is written to vo successfully
	 */
	public boolean beforeLeave() {
		if (vo != null) {
			// checkName gets this pane, the label text, the vendor id field, its address type, the
			// vo, the property name vendorId and the name field. A false result keeps the user on
			// this step and leaves status and vendor id in the vo unchanged.
			if(!CVAddressActionManager.checkName(this,WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId"),txtvendorId.getTxtTextField(),txtvendorId.getType(),vo,"vendorId",txtName)){
				return false;
			}
			// Status is read back as the selected combo item, one of the two fixed choices.
			vo.setStatus((String) txtStatus.getSelectedItem());
			vo.setVendorId(txtvendorId.getText());
		}
		return true;
	}

	public boolean beforeFinish() {
		return true;
	}

	public void afterActive() {

	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

}
