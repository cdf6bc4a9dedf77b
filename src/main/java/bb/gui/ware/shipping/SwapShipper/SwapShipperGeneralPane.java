/*
 * Read-only form for one swap shipper. The constructor lays out eighteen label and field pairs in
 * three column pairs of six rows each, and setVO copies the values of a SwapShipperVO into those
 * fields. Labels come from WareHouseUtil or GeneralUtil string lookups by key, so the text shown
 * depends on those resource tables. Nothing in this class reads the fields back, so the pane only
 * shows what setVO last received.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.SwapOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SwapShipperGeneralPane extends JPanel {

	private JTextField txtSwapShipperNumber = new DisplayTextField();

	private SwapOrderBrowserPane txtSwapOrderNumber = new SwapOrderBrowserPane();

	private JTextField txtAdate = new DisplayTextField();

	private JTextField txtOrigin = new DisplayTextField();

	private JTextField txtLastUser = new DisplayTextField();

	private JTextField txtLastChangeDate = new DisplayTextField();

	private StatusTextField txtStatus = new StatusTextField();

	private JTextField txtCarrier = new DisplayTextField();

	private JTextField txtCarrierAccount = new DisplayTextField();

	private JTextField txtIncoterm = new DisplayTextField();

	private JTextField txtIncotermPlacePort = new DisplayTextField();

	private LanguageTextField txtLanguage = new LanguageTextField();

	private JTextField txtShipVia = new DisplayTextField();

	private JTextField txtShippedDate = new DisplayTextField();

	private JTextField txtShippedBy = new DisplayTextField();

	private JTextField txtTracking = new DisplayTextField();

	private JTextField txtRelatedDocument = new DisplayTextField();

	private JTextField txtProject = new DisplayTextField();

	/**
	 * The six column sizes and six row sizes form a grid of three label and field column pairs,
	 * and the two trailing 5s are the gaps passed to TableLayoutEx. Each add call's constraint
	 * string gives the column and then the row, so j picks the label column and j + 1 picks its
	 * field column.
	 */
	public SwapShipperGeneralPane() {
		// -2.0: preferred size, -1.0: fill
		setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0, -2.0,
				-2.0, -2.0, -2.0, -2.0 }, 5, 5));

		// i is the row, and it is post-incremented only on each field add, so a label and its
		// field share a row. For example, the first pair goes to "0,0" and "1,0", and then i
		// becomes 1.
		int i = 0, j = 0;
		add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber")), j + "," + i);
		add(txtSwapShipperNumber, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.SwapOrderNumber")), j + "," + i);
		add(txtSwapOrderNumber, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Adate")), j + "," + i);
		add(txtAdate, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), j + "," + i);
		add(txtOrigin, (j + 1) + "," + i++);
		add(new JLabel(GeneralUtil.getString("General.LastUserColon")), j + "," + i);
		add(txtLastUser, (j + 1) + "," + i++);
		add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), j + "," + i);
		add(txtLastChangeDate, (j + 1) + "," + i++);

		// Resetting i to 0 starts the second column pair at the top, and j = 2 puts labels in
		// column 2 and fields in column 3.
		j = 2;
		i = 0;
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), j + "," + i);
		add(txtCarrier, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), j + "," + i);
		add(txtCarrierAccount, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), j + "," + i);
		add(txtIncoterm, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), j + "," + i);
		add(txtIncotermPlacePort, (j + 1) + "," + i++);
		add(new JLabel(GeneralUtil.getString("General.LanguageColon")), j + "," + i);
		add(txtLanguage, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Project")), j + "," + i);
		add(txtProject, (j + 1) + "," + i++);

		// The third column pair uses columns 4 and 5, again over rows 0 to 5, with status in the
		// top row.
		j = 4;
		i = 0;
		add(new JLabel(GeneralUtil.getString("General.StatusColon")), j + "," + i);
		add(txtStatus, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShipVia")), j + "," + i);
		add(txtShipVia, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShippedDate")), j + "," + i);
		add(txtShippedDate, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShippedBy")), j + "," + i);
		add(txtShippedBy, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Tracking")), j + "," + i);
		add(txtTracking, (j + 1) + "," + i++);
		add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.RelatedDocument")), j + "," + i);
		add(txtRelatedDocument, (j + 1) + "," + i++);
	}

	/**
	 * A null vo is ignored and leaves the fields showing whatever the previous call set. Non-null
	 * values are copied one to one, with dates turned into strings on the client.
	 */
	public void setVO(SwapShipperVO vo) {
		if (vo != null) {
			txtSwapShipperNumber.setText(vo.getSwapShipperNumber());
			txtSwapOrderNumber.setText(vo.getSwapOrderNumber());
			// Adate is formatted with ClientUtil.getTimeLocalString, while the last change and
			// shipped dates below go through getDateLocalString, so the two kinds of value may
			// show differently.
			txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastChangeUser());
			txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
			txtStatus.setText(vo.getStatus());
			txtCarrier.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtIncoterm.setText(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			txtLanguage.setText(vo.getLanguage());
			txtProject.setText(vo.getProjectName());
			txtShipVia.setText(vo.getShipVia());
			txtShippedDate.setText(ClientUtil.getDateLocalString(vo.getShippedDate()));
			txtShippedBy.setText(vo.getShippedBy());
			txtTracking.setText(vo.getTracking());
			txtRelatedDocument.setText(vo.getRelatedDoc());
		}
	}
}
