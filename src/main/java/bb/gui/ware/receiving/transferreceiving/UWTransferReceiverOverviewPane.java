/*
 * Shows the header of a transfer receiver. It holds the receiver and shipper numbers, the arrival
 * and last-change dates, origin and last user, status, and the from and to department addresses
 * with their names. The constructor fills every widget from the value object. beforeLeave
 * validates the from address and then the to address through CVAddressActionManager.checkName. It
 * stops at the first failure and writes nothing in that case. Only the status and the two address
 * ids are written back.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.Constant;
import bb.common.TransferReceiverVO;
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

public class UWTransferReceiverOverviewPane extends JPanel implements UpdateStep {

	TransferReceiverVO vo = null;
	private DisplayTextField txtTransferReceiverNumber = new DisplayTextField();
	private DisplayTextField txtTransferShipperNumber = new DisplayTextField();
	private DisplayTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new JTextField();
	private JTextField txtLastUser = new JTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	/**
	 * The status choices are limited to OPEN and CLOSED.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(
			new String[] { "OPEN", "CLOSED" });
	/**
	 * Both address pickers are restricted to the department address type.
	 */
	private AddressBrowserAndPickPane txtFromAddressId = new AddressBrowserAndPickPane(
			true, Constant.CVAddressType.DEPARTMENT);
	private AddressBrowserAndPickPane txtToAddressId = new AddressBrowserAndPickPane(
			true, Constant.CVAddressType.DEPARTMENT);
	private JTextField txtFromName = new DisplayTextField();
	private JTextField txtToName = new DisplayTextField();

	/**
	 * Six rows: the left columns hold numbers, dates, origin and last user, and the right columns
	 * hold status, addresses and names.
	 */
	public UWTransferReceiverOverviewPane(TransferReceiverVO vo) {
		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0 }, 5, 5));
		this.add(new JLabel(WareHouseUtil.getString(
				"TransferReceiverGeneralPane.TransferReceiverNumber")), "0,0");
		this.add(txtTransferReceiverNumber, "1,0");
		this.add(new JLabel(WareHouseUtil
				.getString("TransferShipperGeneralPane.TransferShipperNumber")), "0,1");
		this.add(txtTransferShipperNumber, "1,1");
		this.add(new JLabel(
				WareHouseUtil.getString("UWTransferReceiverOverviewPane.Adate")), "0,2");
		this.add(txtAdate, "1,2");
		this.add(
				new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")),
				"0,3");
		this.add(txtOrigin, "1,3");
		this.add(new JLabel(GeneralUtil.getString("General.LastUserColon")), "0,4");
		this.add(txtLastUser, "1,4");
		this.add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), "0,5");
		this.add(txtLastChangeDate, "1,5");
		this.add(new JLabel(GeneralUtil.getString("General.StatusColon")), "2,0");
		this.add(txtStatus, "3,0");
		// getRequisiteLabelString marks the from and to address labels as required.
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(
				WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"))), "2,1");
		this.add(txtFromAddressId, "3,1");
		this.add(new JLabel(
				WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")),
				"2,2");
		this.add(txtFromName, "3,2");
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(
				WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"))), "2,3");
		this.add(txtToAddressId, "3,3");
		this.add(new JLabel(
				WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressName")),
				"2,4");
		this.add(txtToName, "3,4");

		if (vo != null) {
			this.vo = vo;
			txtTransferReceiverNumber.setText(vo.getTransferReceiverNumber());
			txtTransferShipperNumber.setText(vo.getTransferShipperNumber());
			// The arrival date is shown with its time, while the last change date is shown as a
			// date only.
			txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastUser());
			txtLastChangeDate
					.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
			txtStatus.setSelectedItem(vo.getStatus());
			txtFromAddressId.setText(vo.getFromAddressId());
			txtToAddressId.setText(vo.getToAddressId());
			// Names come from the attached address info and stay blank when it is absent. These
			// same fields are handed to checkName on leave.
			txtFromName.setText(
					vo.getFromAddressInfo() == null ? "" : vo.getFromAddressInfo().getName());
			txtToName.setText(
					vo.getToAddressInfo() == null ? "" : vo.getToAddressInfo().getName());
		}
	}

	@Override
	public boolean beforeLeave() {
		if (vo != null) {

			// Passes the label, the id text field, the address type, vo and the property name
			// "fromAddressId". A false result keeps the user on this step, and even the status is
			// not written.
			if (!CVAddressActionManager.checkName(this,
					WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId"),
					txtFromAddressId.getTxtTextField(), txtFromAddressId.getType(), vo,
					"fromAddressId", txtFromName)) {
				return false;
			}
			// The to-address is checked only after the from-address has passed.
			if (!CVAddressActionManager.checkName(this,
					WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressId"),
					txtToAddressId.getTxtTextField(), txtToAddressId.getType(), vo,
					"toAddressId", txtToName)) {
				return false;
			}
			// Runs only after both address checks succeed.
			vo.setStatus((String) txtStatus.getSelectedItem());
			vo.setFromAddressId(txtFromAddressId.getText());
			vo.setToAddressId(txtToAddressId.getText());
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
