/*
 * Shows and edits the header of one RMA receiver as a step of a step-by-step window. The
 * constructor builds the layout first and then fills the fields from the receiver. beforeLeave
 * trims the text fields and writes the editable values back into that same receiver object. When a
 * credit memo agent was given, beforeLeave also copies the debit memo number, total and date into
 * the agent. The receiver number, RMA number, customer ID and customer name are only shown and
 * never written back, and the other step methods give fixed answers.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * RMA receiver header step: receiver number, RMA, received date, status, customer and the
 * customer's debit memo and shipper data. When a credit memo is being made, the debit memo data
 * also go to the credit memo agent.
 */
public class UWRMAReceiverOverviewPane extends JPanel implements UpdateStep {
	DisplayTextField txtReceiverNumber = new DisplayTextField(true);
	DisplayTextField txtRmaNumber = new DisplayTextField();
	GeneralStatusComboBox txtReceiverStatus = new GeneralStatusComboBox(new String[] { "RECEIVED", "CLOSED" });
	ChageOrderEditPane txtChangeOrder = new ChageOrderEditPane();
	JDatePicker txtDate = new JDatePicker();
	DisplayTextField txtCustomerID = new DisplayTextField();
	DisplayTextField txtCustomerName = new DisplayTextField();
	/**
	 * Despite the "Vendor" names, these five fields hold the customer's debit memo number, total
	 * and date and the customer's shipper number and date, as the constructor and beforeLeave map
	 * them.
	 */
	JTextField txtVendorInvoiceNumber = new JTextField();
	NumberTextField txtVendorInvoiceTotal = new NumberTextField();
	JDatePicker txtVendorInvoiceDate = new JDatePicker();
	JTextField txtVendorShipperNumber = new JTextField();
	JDatePicker txtVendorShipDate = new JDatePicker();

	/**
	 * The receiver being edited; beforeLeave writes into this object itself, so the caller sees
	 * the edits in the instance it passed in. When it is null the fields stay empty and
	 * beforeLeave only feeds the agent.
	 */
	RMAReceiverVO vo = null;

	/** Set only while a credit memo is made from the receiver. */
	MakeCreditMemoAgent agent = null;

	/**
	 * Plain receiver editing, with no credit memo agent.
	 */
	public UWRMAReceiverOverviewPane(RMAReceiverVO vo) {
		this(vo, null);
	}

	public UWRMAReceiverOverviewPane(RMAReceiverVO vo, MakeCreditMemoAgent agent) {
		// init runs before the fields are filled, so clearing the two date pickers in init cannot
		// wipe dates taken from the receiver.
		init();
		this.vo = vo;
		this.agent = agent;
		if (vo != null) {
			txtReceiverNumber.setText(vo.getReceiverNumber());
			txtRmaNumber.setText(vo.getRmaNumber());
			txtReceiverStatus.setSelectedItem(vo.getStatus());
			txtChangeOrder.setText(vo.getChangeOrder());
			txtChangeOrder.setCOComment(vo.getCoComments());
			txtDate.setSelectedDate(vo.getDateReceived());
			txtCustomerID.setText(vo.getCustID());
			// The customer name comes from the address info, so without address info the name
			// field stays empty.
			if (vo.getCustomerAddressInfo() != null) {
				txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
			}
			txtVendorInvoiceNumber.setText(vo.getCustomerDm());
			txtVendorInvoiceTotal.setText(vo.getCustomerDmTotal());
			txtVendorInvoiceDate.setSelectedDate(vo.getCustomerDmDate());
			txtVendorShipperNumber.setText(vo.getCustomerShipper());
			txtVendorShipDate.setSelectedDate(vo.getCustomerShipperDate());
		}
	}

	private void init() {
		setLayout(new BorderLayout());
		JPanel panel = new JPanel(new GridLayout(1, 2, 10, 0));
		JPanel left = new JPanel(new TableLayout(10, 0));
		JPanel right = new JPanel(new TableLayout(10, 0));
		panel.add(left);
		panel.add(right);
		add(panel, BorderLayout.CENTER);
		// The debit memo date and ship date start empty, which is what a pane built without a
		// receiver shows. The received date picker is not cleared.
		txtVendorInvoiceDate.setSelectedDate(null);
		txtVendorShipDate.setSelectedDate(null);
		// The left column holds the receiver and customer data and the right column the debit memo
		// and shipper data, each as label and field added in display order.
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.Receiver")));
		left.add(txtReceiverNumber);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.RMANumber")));
		left.add(txtRmaNumber);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.Date")));
		left.add(txtDate);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.ReceiverStatus")));
		left.add(txtReceiverStatus);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.ChangeOrder")));
		left.add(txtChangeOrder);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerID")));
		left.add(txtCustomerID);
		left.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerName")));
		left.add(txtCustomerName);
		right.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerDM")));
		right.add(txtVendorInvoiceNumber);
		right.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerDMTotal")));
		right.add(txtVendorInvoiceTotal);
		right.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerDMDate")));
		right.add(txtVendorInvoiceDate);
		right.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerShipper")));
		right.add(txtVendorShipperNumber);
		right.add(new JLabel(WareHouseUtil.getString("UWRMAReceiverOverviewPane.CustomerShipperDate")));
		right.add(txtVendorShipDate);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	/**
	 * Reads vo without a null check, so this step needs a receiver.
	 */
	public String getDescription() {
		return WareHouseUtil.getString("UWRMAReceiverOverviewPane.Description", vo.getReceiverNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWRMAReceiverOverviewPane.ReturnText");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	/**
	 * Copies the header back to the receiver; the received date keeps its stored time of day.
	 * With a credit memo agent the debit memo data go to the agent too.
	 */
	public boolean beforeLeave() {
		// Trimming comes first, so every text stored below is without surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setChangeOrder(txtChangeOrder.getText());
			vo.setCoComments(txtChangeOrder.getCOComment());
			// String concatenation turns the selected status item into its text.
			vo.setStatus(txtReceiverStatus.getSelectedItem() + "");
			// Keeps the day from the picker but the time of day from the stored received date, or
			// the current time if none is stored. For example, a stored time of 14:30:15 with a
			// later day picked gives that later day at 14:30:15.
			Date newDate = txtDate.getSelectedDate();
			// An empty picker leaves the stored received date unchanged.
			if (newDate != null) {
				Calendar orgCal = Calendar.getInstance();
				orgCal.setTime(vo.getDateReceived() == null ? new Date() : vo.getDateReceived());
				Calendar newCal = Calendar.getInstance();
				newCal.setTime(newDate);
				newCal.set(Calendar.HOUR_OF_DAY, orgCal.get(Calendar.HOUR_OF_DAY));
				newCal.set(Calendar.MINUTE, orgCal.get(Calendar.MINUTE));
				newCal.set(Calendar.SECOND, orgCal.get(Calendar.SECOND));
				vo.setDateReceived(newCal.getTime());
			}
			vo.setCustomerDm(txtVendorInvoiceNumber.getText());
			vo.setCustomerDmTotal(txtVendorInvoiceTotal.getTextNumberZero());
			vo.setCustomerDmDate(txtVendorInvoiceDate.getSelectedDate());
			vo.setCustomerShipper(txtVendorShipperNumber.getText());
			vo.setCustomerShipperDate(txtVendorShipDate.getSelectedDate());
		}
		// The agent gets the debit memo data straight from the fields, so this also works when vo
		// is null.
		if (agent != null) {
			agent.setCustomerInvoiceNumber(txtVendorInvoiceNumber.getText());
			agent.setCustomerInvoiceTotal(txtVendorInvoiceTotal.getTextNumberZero());
			agent.setCustomerInvoiceDate(txtVendorInvoiceDate.getSelectedDate());
		}
		return true;
	}
}
