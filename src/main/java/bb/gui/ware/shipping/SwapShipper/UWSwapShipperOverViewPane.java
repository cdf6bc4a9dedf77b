/*
 * A wizard step showing a swap shipper's identity and audit details: shipper and order numbers,
 * date, origin, last user and last change date. It also shows the status and the vendor. The
 * constructor fills every field from the record. Status and vendor id are the only values
 * beforeLeave stores back. Before storing them, beforeLeave checks the vendor entry through
 * CVAddressActionManager.checkName and keeps the user on the step when that check fails. With a
 * null record, the fields stay empty and leaving is always allowed.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.Constant;
import bb.common.SwapShipperVO;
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

public class UWSwapShipperOverViewPane extends JPanel implements UpdateStep {

	private SwapShipperVO vo = null;

	private JTextField txtSwapShipperNumber = new DisplayTextField();
	private JTextField txtSwapOrderNumber = new DisplayTextField();
	private JTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new DisplayTextField();
	private JTextField txtLastUser = new DisplayTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	/**
	 * The status choices are limited to "OPEN" and "CLOSED"; beforeLeave stores the chosen string
	 * as the record's status.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
	/**
	 * The vendor picker is created for vendor-type addresses, so vendor ids are entered here.
	 */
	private AddressBrowserAndPickPane txtVendorId = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);
	private JTextField txtName = new DisplayTextField();

	public UWSwapShipperOverViewPane(SwapShipperVO vo) {
		// -2.0 = preferred size, -1.0 = fill remaining space
		TableLayoutEx layout = new TableLayoutEx(
				new double[] { -2.0, -1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0, -2.0, -2.0, -2.0 },
				5, 5);
		this.setLayout(layout);

		this.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber")), "0,0");
		this.add(txtSwapShipperNumber, "1,0");
		this.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapOrderNumber")), "0,1");
		this.add(txtSwapOrderNumber, "1,1");
		this.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Adate")), "0,2");
		this.add(txtAdate, "1,2");
		this.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), "0,3");
		this.add(txtOrigin, "1,3");
		this.add(new JLabel(GeneralUtil.getString("General.LastUserColon")), "0,4");
		this.add(txtLastUser, "1,4");
		this.add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), "2,4");
		this.add(txtLastChangeDate, "3,4");

		this.add(new JLabel(GeneralUtil.getString("General.StatusColon")), "2,0");
		this.add(txtStatus, "3,0");
		// The vendor label is passed through getRequisiteLabelString, setting it apart from the
		// other labels.
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("SwapOrderShipUI.VendorId"))), "2,1");
		this.add(txtVendorId, "3,1");
		this.add(new JLabel(WareHouseUtil.getString("SwapOrderShipUI.VendorName")), "2,2");
		this.add(txtName, "3,2");

		if (vo != null) {
			this.vo = vo;
			txtSwapShipperNumber.setText(vo.getSwapShipperNumber());
			txtSwapOrderNumber.setText(vo.getSwapOrderNumber());
			// The creation date is shown with its time through getTimeLocalString, while the last
			// change date is shown through getDateLocalString.
			txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastChangeUser());
			txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
			txtStatus.setSelectedItem(vo.getStatus());
			txtVendorId.setText(vo.getVendorId());
			// The vendor address info may be absent; the name stays empty then.
			txtName.setText(vo.getVendorAddressInfo() == null ? "" : vo.getVendorAddressInfo().getName());
		}
	}

	
	public boolean beforeLeave() {
		if (vo != null) {
			// checkName receives the label text, the picker's text field and type, the record, the
			// property name "vendorId" and the name field. When it returns false, leaving is
			// refused and this method writes neither status nor vendor id.
			if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("SwapOrderShipUI.VendorId"),
					txtVendorId.getTxtTextField(), txtVendorId.getType(), vo, "vendorId", txtName)) {
				return false;
			}
			vo.setStatus((String) txtStatus.getSelectedItem());
			// The vendor id is taken from the picker's text only after the check above has passed.
			vo.setVendorId(txtVendorId.getText());
		}
		return true;
	}

	
	/**
	 * Finishing adds no check of its own; the vendor check runs in beforeLeave.
	 */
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
