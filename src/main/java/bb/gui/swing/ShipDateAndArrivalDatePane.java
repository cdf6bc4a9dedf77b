/*
 * Lays out ship date + days = arrival date in one row and keeps the three values consistent. One
 * DocumentListener on all three editors recomputes the dependent date. The isUpdate flag mutes
 * that listener while the code itself writes dates, so a programmatic change does not trigger
 * another recalculation. After each recalculation the ship date is copied into an optional
 * external date picker.
 */
package bb.gui.swing;

import bb.common.BB2Util;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ShipDateAndArrivalDatePane extends JPanel {

	public JDatePicker txtShipDate = new JDatePicker();
	public JTextField txtDays = new JTextField();
	public JDatePicker txtArrivalDate = new JDatePicker();
	
	/**
	 * setUpdatedDatePicker can replace this picker. Passing null there stops the copying, because
	 * updateOtherDate returns early on null.
	 */
	public JDatePicker txtOtherDate = new JDatePicker(); // kept in sync with the ship date
	
	boolean isUpdate = false;
	
	// -2.0 = preferred size, -1.0 = fill
	JPanel shipDateAndArrivalDatePane = new JPanel(new TableLayoutEx(new double[] {
		-2.0,
		-1.0,
		-2.0,
		-1.0,
		-2.0,
		-2.0,
		-1.0}, new double[] {
		-2.0,
	}, 2, 0));
	
	public ShipDateAndArrivalDatePane() {
		
		shipDateAndArrivalDatePane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ShipDate")), "0,0");
		shipDateAndArrivalDatePane.add(txtShipDate, "1,0");
		shipDateAndArrivalDatePane.add(new JLabel("+"), "2,0");
		shipDateAndArrivalDatePane.add(txtDays, "3,0");
		shipDateAndArrivalDatePane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Days")), "4,0");
		shipDateAndArrivalDatePane.add(new JLabel("= " + PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate") + ":"), "5,0");
		shipDateAndArrivalDatePane.add(txtArrivalDate, "6,0");
		
		this.setLayout(new BorderLayout());
		this.add(shipDateAndArrivalDatePane, BorderLayout.CENTER);
		
		// All three event kinds take the same path. The guard drops events caused by
		// updateArrivalDate's own setSelectedDate calls.
		DocumentListener l = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				if (isUpdate())
					return;
				updateArrivalDate(e);
			}
			public void insertUpdate(DocumentEvent e) {
				if (isUpdate())
					return;
				updateArrivalDate(e);
			}
			public void removeUpdate(DocumentEvent e) {
				if (isUpdate())
					return;
				updateArrivalDate(e);
			}
		};
		txtDays.getDocument().addDocumentListener(l);
		((JTextField)txtArrivalDate.getEditor()).getDocument().addDocumentListener(l);
		((JTextField)txtShipDate.getEditor()).getDocument().addDocumentListener(l);

	}
	
	/**
	 * Edits to days or to the arrival date recompute the ship date as arrival minus days. Edits to
	 * the ship date recompute the arrival date as ship date plus days. For example, with days at
	 * 5, changing the arrival date sets the ship date five days earlier.
	 */
	private void updateArrivalDate(DocumentEvent e) {
		setUpdate(true);
		
		int days = 0;
		try {
			// Commas are removed first, so "1,000" parses as 1000. Empty or non-numeric text
			// leaves both dates untouched, and the flag is cleared before returning.
			String dayStr = txtDays.getText().replaceAll(",", "");
			
			days = Integer.parseInt(dayStr);
		} catch (NumberFormatException e1) {
			setUpdate(false);
			return;
		}

		if (e.getDocument().equals(txtDays.getDocument()) || e.getDocument().equals(
				((JTextField) txtArrivalDate.getEditor()).getDocument())) {
			if (txtArrivalDate.getSelectedDate() != null) {
				txtShipDate.setSelectedDate(BB2Util.getDateAfter(txtArrivalDate.getSelectedDate(), 0 - days));
			}
		} else if (e.getDocument().equals(((JTextField) txtShipDate.getEditor()).getDocument())) {
			if (txtShipDate.getSelectedDate() != null) {
				txtArrivalDate.setSelectedDate(BB2Util.getDateAfter(txtShipDate.getSelectedDate(), days));
			}
		}

		// The flag is cleared before updateOtherDate runs, so the external picker is updated
		// outside the guard.
		setUpdate(false);
		
		updateOtherDate();
	}
	
	private void updateOtherDate() {
		if (txtOtherDate == null)
			return;
		
		txtOtherDate.setSelectedDate(txtShipDate.getSelectedDate());
	}
	
	synchronized public boolean isUpdate() {
		return isUpdate;
	}

	synchronized public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	/**
	 * Toggles the ship date, days and arrival date controls; the external picker is left as it is.
	 */
	public void setEnabled(boolean enabled) {
		this.txtShipDate.setEnabled(enabled);
		this.txtDays.setEnabled(enabled);
		this.txtArrivalDate.setEnabled(enabled);
	}
	
	public JDatePicker getShipDateTextField() {
		return this.txtShipDate;
	}

	public void setUpdatedDatePicker(JDatePicker txtOtherDate) {
		this.txtOtherDate = txtOtherDate;
	}
	
}
