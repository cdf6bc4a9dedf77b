/*
 * Builds a panel of swap order header fields and fills it from a SwapOrderVO. The constructor lays
 * out three label-and-field column pairs on a TableLayoutEx grid of six columns and six rows, and
 * each pair starts again at row 0. setVO copies the record's values into the fields. getStatusPane
 * hands the status component to callers.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SwapOrderGeneralPane extends JPanel {
	/**
	 * Typed as DisplayTextField instead of JTextField so that setVO can call its two-argument
	 * setText.
	 */
	private DisplayTextField txtSwoNumber = new DisplayTextField();
	private JTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new DisplayTextField();
	private JTextField txtLastUser = new DisplayTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	private StatusPane txtStatus = new StatusPane();

	private JTextField txtApprovedBy = new DisplayTextField();
	private JTextField txtApproveDate = new DisplayTextField();
	private LanguageTextField txtLanguage = new LanguageTextField();
	private JTextField txtContact = new DisplayTextField();

	private JTextField txtBuyer = new DisplayTextField();
	private JTextField txtBuyerGroup = new DisplayTextField();
	private JTextField txtProject = new DisplayTextField();
	private JTextField txtRelatedDoc = new DisplayTextField();

	private JTextField txtIncoterm = new DisplayTextField();
	private JTextField txtCarrier = new DisplayTextField();
	private JTextField txtCarrierAccount = new DisplayTextField();
	private JTextField txtIncotermPlacePort = new DisplayTextField();
	private JTextField txtShipVia = new DisplayTextField();
	

	public SwapOrderGeneralPane() {
		int row;
		int column;
		// Column sizes alternate -2 and -1 across the three label-and-field pairs. There are six
		// row entries because each pair fills rows 0 to 5, so adding a seventh field to any pair
		// also needs another row entry here.
		this.setLayout(new TableLayoutEx(
				new double[] { -2, -1, -2, -1, -2, -1 },
				new double[] { -2, -2, -2, -2, -2, -2 }, 5, 5));
		row = 0;
		column = 0;
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.SwoNumber")),
				column + "," + row);
		// column + 1 is added as an int before the string concatenation, so with column 0 and row
		// 0 the constraint is "1,0". row++ moves to the next row only after both the label and the
		// field are placed on the current one.
		this.add(txtSwoNumber, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.Adate")),
				column + "," + row);
		this.add(txtAdate, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.Origin")),
				column + "," + row);
		this.add(txtOrigin, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil
						.getString("SwapOrderGeneralPane.LastUserColon")),
				column + "," + row);
		this.add(txtLastUser, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil
						.getString("SwapOrderGeneralPane.LastChangeDateColon")),
				column + "," + row);
		this.add(txtLastChangeDate, column + 1 + "," + row++);
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), column+","+row);
		this.add(txtIncoterm,column+1+","+row++);

		// The second pair puts labels in column 2 and fields in column 3, starting again at row 0.
		column = 2;
		row = 0;
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.ApprovedBy")),
				column + "," + row);
		this.add(txtApprovedBy, column + 1 + "," + row++);
		
		this.add(new JLabel(PurchasingUtil
				.getString("SwapOrderGeneralPane.ApproveDate")),
				column + "," + row);
		this.add(txtApproveDate, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.Buyer")),
				column + "," + row);
		this.add(txtBuyer, column + 1 + "," + row++);
		
		this.add(new JLabel(PurchasingUtil
				.getString("SwapOrderGeneralPane.BuyerGroup")),
				column + "," + row);
		this.add(txtBuyerGroup, column + 1 + "," + row++);
		
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.Project")),
				column + "," + row);
		this.add(txtProject, column + 1 + "," + row++);
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), column+","+row);
		this.add(txtShipVia,column+1+","+row++);

		// The third pair uses columns 4 and 5. Here column + 1 gives 5, so the carrier field, for
		// example, lands at "5,3" and not "41,3".
		column = 4;
		row = 0;
		this.add(new JLabel(
				PurchasingUtil.getString("SwapOrderGeneralPane.Status")),
				column + "," + row);
		this.add(txtStatus, column + 1 + "," + row++);
		
		this.add(new JLabel(PurchasingUtil
				.getString("SwapOrderGeneralPane.Language")),
				column + "," + row);
		this.add(txtLanguage, column + 1 + "," + row++);
		
		this.add(new JLabel(PurchasingUtil
				.getString("SwapOrderGeneralPane.Contact")),
				column + "," + row);
		this.add(txtContact, column + 1 + "," + row++);

		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), column+","+row);
		this.add(txtCarrier, column + 1 + "," + row++);
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), column+","+row);
		this.add(txtCarrierAccount,column+1+","+row++);
		
		this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), column+","+row);
		this.add(txtIncotermPlacePort,column+1+","+row++);
					
		
	}

	/**
	 * A null record is ignored, and the fields keep whatever they showed before.
	 */
	public void setVO(SwapOrderVO vo) {
		if (vo != null) {
			// The flag is true only when the status equals CANCELLED, ignoring case. A null status
			// gives false because equalsIgnoreCase is called on the literal.
			txtSwoNumber.setText(vo.getSwapOrderNumber(),"CANCELLED".equalsIgnoreCase(vo.getStatus()));
			// Unlike the dates below, the Adate is converted with toString, so a null Adate throws
			// here while a null last change date shows as the text "null" and a null approve date
			// leaves the field empty.
			txtAdate.setText(vo.getAdate().toString());
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastChangeUser());
			txtLastChangeDate.setText(vo.getLastChangeDate() + "");
			txtApprovedBy.setText(vo.getApprovedBy());
			txtApproveDate.setText(vo.getApprovedDate() == null ? "" : vo.getApprovedDate() + "");
			txtBuyer.setText(vo.getBuyer());
			txtBuyerGroup.setText(vo.getBuyerGroup());
			txtProject.setText(vo.getProjectName());
			// The status goes into the same StatusPane that getStatusPane returns.
			txtStatus.setText(vo.getStatus());
			txtLanguage.setText(vo.getLanguage());
			txtContact.setText(vo.getContact());
			txtRelatedDoc.setText(vo.getRelatedDoc());
			txtCarrier.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtIncoterm.setText(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			txtShipVia.setText(vo.getShipVia());
		}
	}

	/**
	 * Returns the live component and not a copy, so anything a caller sets on it shows in this
	 * panel.
	 */
	public StatusPane getStatusPane() {
		return txtStatus;
	}
}
