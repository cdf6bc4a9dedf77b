/*
 * Shows a proforma receiver's general header as one step of a step-driven dialog, through the
 * UpdateStep hooks. The constructor first places label/field pairs on a grid, then fills every
 * field from the VO. Only the three date pickers are copied back, into the same VO object, when
 * the step is left. The other hooks do nothing or return true, so this pane never blocks leaving,
 * finishing or cancelling.
 */
package bb.gui.ware.pr;

import bb.common.Constant;
import bb.common.PfReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UWPRGeneralPane extends JPanel implements UpdateStep {

	/**
	 * Stays null when the constructor gets a null VO. Nothing is then shown, and beforeLeave
	 * writes nothing.
	 */
	PfReceiverVO vo = null;
	DisplayTextField txtID = new DisplayTextField(true);
	DisplayTextField txtPackingBoxNumbers = new DisplayTextField();
	AddressBrowserPane txtVendorID = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
	DisplayTextField txtVendorSO = new DisplayTextField();
	DisplayTextField txtVendorEmail = new DisplayTextField();
	DisplayTextField txtContact = new DisplayTextField();
	DisplayTextField txtAdate = new DisplayTextField();
	DisplayTextField txtOrigin = new DisplayTextField();
	DisplayTextField txtChangeOrder = new DisplayTextField();
	StatusTextField txtStatus = new StatusTextField();

	DisplayTextField txtReceivedBy = new DisplayTextField();
	JDatePicker txtDateReceived = new JDatePicker();
	DisplayTextField txtShippedVia = new DisplayTextField();
	DisplayTextField txtCarrier = new DisplayTextField();
	DisplayTextField txtCarrierAccount = new DisplayTextField();

	DisplayTextField txtTracking = new DisplayTextField();
	DisplayTextField txtBillOfLading = new DisplayTextField();

	DisplayTextField txtContainerNumber = new DisplayTextField();
	DisplayTextField txtContainerSealNumber = new DisplayTextField();
	DisplayTextField txtShippingMark = new DisplayTextField();
	DisplayTextField txtIncoterm = new DisplayTextField();
	DisplayTextField txtIncotermPlacePort = new DisplayTextField();

	DisplayTextField txtCurrency = new DisplayTextField();
	DisplayTextField txtTerms = new DisplayTextField();
	DisplayTextField txtRequester = new DisplayTextField();
	DisplayTextField txtBuyer = new DisplayTextField();

	DisplayTextField txtProjectName = new DisplayTextField();

	RefDocBrowserPane txtRelatedDoc = new RefDocBrowserPane();
	JDatePicker txtShipDate = new JDatePicker();
	JDatePicker txtArrivalDate = new JDatePicker();

	/**
	 * Lays out the components before filling them, so setVO only sets values on components already
	 * in place.
	 */
	public UWPRGeneralPane(final PfReceiverVO vo) {
		init();
		setVO(vo);
	}

	private void init() {
		// Nine rows and eight columns. The columns form four label/field pairs, label in the even
		// column and field in the odd column to its right.
		final double[] rows = { -2, -2, -2, -2, -2, -2, -2, -2, -2 };
		final double[] columns = { -2, -1, -2, -1, -2, -1, -2, -1 };

		final TableLayoutEx layout = new TableLayoutEx(columns, rows);
		layout.setHGap(5);
		layout.setVGap(1);

		setLayout(layout);
		// All labels in this pane come from the warehouse resource bundle except arrival and ship
		// date, which use the purchasing bundle.
		setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PRDetailUIGeneralPane.GeneralInformation")));
		// A constraint reads "column,row". For example, "3,1" puts the arrival date picker in the
		// field column of the second pair, on the second row.
		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ReceiverID")), "0,0");
		add(txtID, "1,0");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ChangeOrder")), "0,1");
		add(txtChangeOrder, "1,1");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.PackingBox")), "0,2");
		add(txtPackingBoxNumbers, "1,2");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorID")), "0,3");
		add(txtVendorID, "1,3");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorSO")), "0,4");
		add(txtVendorSO, "1,4");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorEmail")), "0,5");
		add(txtVendorEmail, "1,5");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorContact")), "0,6");
		add(txtContact, "1,6");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Origin")), "0,7");
		add(txtOrigin, "1,7");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.PRDate")), "2,0");
		add(txtAdate, "3,0");

		add(new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.ArrivalDate")), "2,1");
		add(txtArrivalDate, "3,1");

		add(new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.ShipDate")), "2,2");
		add(txtShipDate, "3,2");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ReceivedBy")), "2,3");
		add(txtReceivedBy, "3,3");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.DateReceived")), "2,4");
		add(txtDateReceived, "3,4");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ShippedVia")), "2,5");
		add(txtShippedVia, "3,5");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Carrier")), "2,6");
		add(txtCarrier, "3,6");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.CarrierAccount")), "2,7");
		add(txtCarrierAccount, "3,7");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Tracking")), "4,0");
		add(txtTracking, "5,0");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.BillofLading")), "4,1");
		add(txtBillOfLading, "5,1");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Container")), "4,2");
		add(txtContainerNumber, "5,2");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ContainerSeal")), "4,3");
		add(txtContainerSealNumber, "5,3");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ShippingMark")), "4,4");
		add(txtShippingMark, "5,4");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Incoterm")), "4,5");
		add(txtIncoterm, "5,5");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.IncotermPlacePort")), "4,6");
		add(txtIncotermPlacePort, "5,6");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Status")), "6,0");
		add(txtStatus, "7,0");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Currency")), "6,1");
		add(txtCurrency, "7,1");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Terms")), "6,2");
		add(txtTerms, "7,2");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Requester")), "6,3");
		add(txtRequester, "7,3");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Buyer")), "6,4");
		add(txtBuyer, "7,4");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ProjectName")), "6,5");
		add(txtProjectName, "7,5");

		add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.RelatedDoc")), "6,6");
		add(txtRelatedDoc, "7,6");

	}

	/**
	 * Keeps the VO reference so that beforeLeave can write dates back into it. A null VO leaves
	 * every field at its initial value.
	 */
	private void setVO(PfReceiverVO vo) {
		if (vo != null) {
			this.vo = vo;
			txtID.setText(vo.getPfReceiverNumber());
			// The receiver date is shown as formatted local time text in a plain field, so unlike
			// the three picker dates it is never written back.
			txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate(), false));
			txtBillOfLading.setText(vo.getBillOfLading());
			txtBuyer.setText(vo.getBuyer());
			txtCarrier.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtChangeOrder.setText(vo.getChangeOrder());
			txtContact.setText(vo.getContact());
			txtContainerNumber.setText(vo.getContainerNumber());
			txtContainerSealNumber.setText(vo.getContainerSealNumber());
			txtCurrency.setText(vo.getCurrency());
			// Dates received, shipped and arriving go into pickers because these are the values
			// beforeLeave reads back.
			txtDateReceived.setSelectedDate(vo.getDateReceived());
			txtIncoterm.setText(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			txtOrigin.setText(vo.getOrigin());
			// The box count is a number and is passed as an Integer object rather than as text.
			txtPackingBoxNumbers.setText(Integer.valueOf(vo.getPackingBoxNumbers()));
			txtProjectName.setText(vo.getProjectName());
			txtReceivedBy.setText(vo.getReceivedBy());
			txtShipDate.setSelectedDate(vo.getShipDate());
			txtRelatedDoc.setText(vo.getRelatedDoc());
			txtRequester.setText(vo.getRequester());
			txtShippedVia.setText(vo.getShippedVia());
			txtShippingMark.setText(vo.getShippingMark());
			txtStatus.setText(vo.getStatus());
			txtTerms.setText(vo.getTerms());
			txtTracking.setText(vo.getTracking());
			txtVendorEmail.setText(vo.getVendorEmail());
			txtVendorID.setText(vo.getVendorId());
			txtVendorSO.setText(vo.getVendorSO());
			txtArrivalDate.setSelectedDate(vo.getArrivalDate());
		}
	}

	/**
	 * Nothing needs refreshing when the step becomes active.
	 */
	@Override
	public void afterActive() {

	}

	/**
	 * No check is made before finishing.
	 */
	@Override
	public boolean beforeFinish() {

		return true;
	}

	/**
	 * Writes the three picker dates into the VO on every exit from the step, replacing whatever
	 * the VO held. It always returns true, so leaving is never refused.
	 */
	@Override
	public boolean beforeLeave() {
		if (vo != null) {
			vo.setShipDate(txtShipDate.getDate());
			vo.setDateReceived(txtDateReceived.getDate());
			vo.setArrivalDate(txtArrivalDate.getDate());
		}
		return true;
	}

	/**
	 * No help is offered for this step.
	 */
	@Override
	public void doHelp() {

	}

	/**
	 * Cancelling is always allowed from this step.
	 */
	@Override
	public boolean isCancelable() {

		return true;
	}

	/**
	 * Finishing is always allowed from this step.
	 */
	@Override
	public boolean isFinishable() {

		return true;
	}

}
