/*
 * Shows and edits a receiver's header (receiver number, PO, date, status and change order)
 * together with vendor and invoice details, laid out as two columns of label and field pairs. The
 * constructor builds the widgets and then copies the ReceiverVO's values into them. beforeLeave
 * validates the vendor ID, then writes the edited values back into the same VO, keeping the time
 * of day of the stored received date. The remaining UpdateStep methods return fixed answers or do
 * nothing.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWReceiverOverviewPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();

	JPanel leftPane = new JPanel();

	BorderLayout leftPaneLayout = new BorderLayout();

	JLabel jLabel1 = new JLabel();

	DisplayTextField txtReceiverNumber = new DisplayTextField(true);

	/**
	 * Status choices are limited to RECEIVED and CLOSED; beforeLeave stores the string form of the
	 * chosen entry.
	 */
	GeneralStatusComboBox txtReceiverStatus = new GeneralStatusComboBox(new String[] { "RECEIVED", "CLOSED" });

	JLabel jLabel2 = new JLabel();

	ChageOrderEditPane txtChangeOrder = new ChageOrderEditPane();

	JLabel jLabel3 = new JLabel();

	JDatePicker txtDate = new JDatePicker();

	JLabel jLabel4 = new JLabel();

	POBrowserPane txtPONumber = new POBrowserPane();

	JLabel jLabel6 = new JLabel();

	/**
	 * Vendor picker for the vendor address type. Its label is marked required, and beforeLeave
	 * checks its text through checkName before any field is saved.
	 */
	AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.VENDOR);

	JTextField txtVendorName = new JTextField();

	NumberTextField txtVendorInvoiceTotal = new NumberTextField();

	JLabel jLabel7 = new JLabel();

	JTextField txtVendorInvoiceNumber = new JTextField();

	JLabel jLabel8 = new JLabel();

	JLabel jLabel9 = new JLabel();

	JLabel jLabel10 = new JLabel();

	JLabel jLabel11 = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel lbVendorShipDate = new JLabel(WareHouseUtil.getString("UWReceiverOverviewPane.VendorShipDate"));

	JDatePicker txtVendorShipDate = new JDatePicker();

	JDatePicker txtVendorInvoiceDate = new JDatePicker();

	/**
	 * Null means no receiver is loaded: the fields stay blank and beforeLeave writes nothing.
	 */
	ReceiverVO vo = null;

	JLabel jLabel5 = new JLabel();

	JTextField txtVendorShipperNumber = new JTextField();

	JLabel jLabel13 = new JLabel();

	JTextField txtReceivedBy = new JTextField();
	JLabel jLabel14 = new JLabel();

	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	JPanel panel4 = new JPanel();
	/**
	 * panel3 and panel4 both use layout3, so the two columns share one TableLayout instance.
	 */
	GridLayout lanyou2 = new GridLayout(1, 2);

	TableLayout layout3 = new TableLayout(10, 0);

	public UWReceiverOverviewPane(ReceiverVO vo) {
		// init runs before vo is set. The vendor name is filled only when the VO carries vendor
		// address info.
		init();
		this.vo = vo;
		if (vo != null) {
			if (vo.getVendorAddressInfo() != null) {
				this.txtVendorName.setText(vo.getVendorAddressInfo().getName());
			}
			txtVendorInvoiceNumber.setText(vo.getVendorInvoice());
			txtVendorID.setText(vo.getVendorId());
			txtPONumber.setText(vo.getPurchaseOrderNumber());
			txtChangeOrder.setText(vo.getChangeOrder());
			txtChangeOrder.setCOComment(vo.getCoComments());
			txtVendorInvoiceTotal.setText(vo.getVendorTotal());
			txtVendorInvoiceDate.setSelectedDate(vo.getVendorInvoiceDate());
			txtReceiverNumber.setText(vo.getReceiverNumber());
			txtDate.setSelectedDate(vo.getDateReceived());
			txtReceiverStatus.setSelectedItem(vo.getStatus());
			txtVendorShipperNumber.setText(vo.getVendorPackage());
			txtReceivedBy.setText(vo.getReceivedBy());
			txtVendorShipDate.setSelectedDate(vo.getVendorShipDate());
		}
	}

	private void init() {
		panel2.setLayout(lanyou2);
		lanyou2.setHgap(10);
		panel3.setLayout(layout3);
		panel4.setLayout(layout3);
		// The invoice date starts empty; the constructor sets it only when a VO is given.
		txtVendorInvoiceDate.setSelectedDate(null);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);

		jLabel1.setText(WareHouseUtil.getString("UWReceiverOverviewPane.Receiver")); //$NON-NLS-1$

		jLabel2.setText(WareHouseUtil.getString("UWReceiverOverviewPane.ReceiverStatus")); //$NON-NLS-1$

		jLabel3.setText(WareHouseUtil.getString("UWReceiverOverviewPane.ChangeOrder")); //$NON-NLS-1$

		jLabel4.setText(WareHouseUtil.getString("UWReceiverOverviewPane.Date")); //$NON-NLS-1$

		jLabel6.setText(WareHouseUtil.getString("UWReceiverOverviewPane.PONumber")); //$NON-NLS-1$

		txtVendorName.setEditable(false);

		jLabel7.setText(WareHouseUtil.getString("UWReceiverOverviewPane.CustomerName")); //$NON-NLS-1$

		txtVendorInvoiceNumber.setEditable(true);

		jLabel8.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorName")); //$NON-NLS-1$

		jLabel9.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorID")); //$NON-NLS-1$

		jLabel10.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal")); //$NON-NLS-1$

		jLabel11.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoice")); //$NON-NLS-1$

		jLabel12.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceDate")); //$NON-NLS-1$

		jLabel5.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorShipper"));
		jLabel13.setText(WareHouseUtil.getString("UWReceiverGeneralPane.DateReceived"));
		txtReceivedBy.setEditable(false);
		jLabel14.setText(WareHouseUtil.getString("UWReceiverGeneralPane.ReceivedBy"));

		this.add(leftPane, BorderLayout.CENTER);
		leftPane.add(panel2, BorderLayout.CENTER);
		panel2.add(panel3);
		panel2.add(panel4);
		// The left column holds receiver and vendor identity; the right column holds invoice,
		// shipping and received-by details.
		panel3.add(jLabel1, null);
		panel3.add(txtReceiverNumber, null);
		panel3.add(jLabel6, null);
		panel3.add(txtPONumber, null);
		panel3.add(jLabel4, null);
		panel3.add(txtDate, null);
		panel3.add(jLabel2, null);
		panel3.add(txtReceiverStatus, null);
		panel3.add(jLabel3, null);
		panel3.add(txtChangeOrder, null);
		panel3.add(jLabel9, null);
		panel3.add(txtVendorID, null);
		panel3.add(jLabel8, null);
		panel3.add(txtVendorName, null);

		panel4.add(jLabel11, null);
		panel4.add(txtVendorInvoiceNumber, null);
		panel4.add(jLabel10, null);
		panel4.add(txtVendorInvoiceTotal, null);
		panel4.add(jLabel12, null);
		panel4.add(txtVendorInvoiceDate, null);
		panel4.add(jLabel5, null);
		panel4.add(txtVendorShipperNumber, null);
		panel4.add(lbVendorShipDate, null);
		panel4.add(txtVendorShipDate, null);
		panel4.add(jLabel14, null);
		panel4.add(txtReceivedBy, null);
		// Only the vendor ID label is marked required, which matches the one check beforeLeave
		// performs.
		ClientUtil.setRequisiteLabel(jLabel9);

	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWReceiverOverviewPane.Description", vo.getReceiverNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWReceiverOverviewPane.ReturnText");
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

	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// A failed vendor check returns before any field is copied, so vo keeps its earlier
			// values and the user stays on this step.
			if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWReceiverOverviewPane.VendorID"), txtVendorID
					.getTxtTextField(), Constant.CVAddressType.VENDOR, vo, "vendorId", txtVendorName)) {
				return false;
			}
			vo.setChangeOrder(txtChangeOrder.getText());
			vo.setCoComments(txtChangeOrder.getCOComment());
			Date oriRec = vo.getDateReceived();
			if (oriRec == null) {
				oriRec = new Date();
			}
			Date newDate = txtDate.getSelectedDate();
			// An empty picker uses the stored received date, or the current time when none is stored.
			if (newDate == null) {
				newDate = oriRec;
			}
			// Only the calendar day comes from the picker. Hour, minute and second come from the
			// stored received date, so a stored time of 14:30:05 stays 14:30:05 when another day
			// is picked. Milliseconds are not copied and stay those of the picked value.
			Calendar orgCal = Calendar.getInstance();
			orgCal.setTime(oriRec);
			Calendar newCal = Calendar.getInstance();
			newCal.setTime(newDate);
			newCal.set(Calendar.HOUR_OF_DAY, orgCal.get(Calendar.HOUR_OF_DAY));
			newCal.set(Calendar.MINUTE, orgCal.get(Calendar.MINUTE));
			newCal.set(Calendar.SECOND, orgCal.get(Calendar.SECOND));
			vo.setDateReceived(newCal.getTime());
			vo.setVendorInvoice(txtVendorInvoiceNumber.getText());
			vo.setVendorInvoiceDate(txtVendorInvoiceDate.getSelectedDate());
			vo.setVendorTotal(txtVendorInvoiceTotal.getTextNumberZero());
			vo.setVendorShipDate(txtVendorShipDate.getSelectedDate());
			vo.setVendorPackage(txtVendorShipperNumber.getText());
			vo.setStatus(txtReceiverStatus.getSelectedItem() + "");
			// The vendor ID is saved last, after checkName has accepted it.
			vo.setVendorId(txtVendorID.getText());
		}

		return true;

	}

}
