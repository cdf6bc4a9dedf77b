/*
 * Builds the "general information" panel that displays an invoice's header in four side-by-side
 * columns: shipment details, incoterm and carrier, status and commercial terms, and bill of lading
 * and container data. All labels and fields are created and laid out once, at construction. No
 * method here sets the field values. The fields have package access and are filled from outside
 * this class. The only behaviour is the incoterm browse button, which opens the incoterm viewer
 * for whatever code the incoterm field currently shows.
 */
package bb.gui.ware.invoice;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each of the four child panels (jPanel1, jPanel2, jPanel3, jPanel5) becomes one column of the
 * grid built in init. jPanel4 is not a column; it is nested inside jPanel2.
 */
public class InvoiceUIGeneralPane extends JPanel {

	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JTextField txtIncoterm = new DisplayTextField();
	JTextField txtDateShipped = new DisplayTextField();
	JTextField txtShippedBy = new DisplayTextField();
	JTextField txtShipVia = new DisplayTextField();
	JTextField txtInvoiceNumber = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel7 = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel jLabel8 = new JLabel();
	TermBrowserPane txtTerms = new TermBrowserPane();
	JLabel jLabel9 = new JLabel();
	JTextField txtShipped = new DisplayTextField();
	JTextField txtIncotermPlace = new DisplayTextField();
	JTextField txtTracking = new DisplayTextField();
	JLabel jLabel10 = new JLabel();
	TableLayout borderLayout2 = new TableLayout(10, 0);
	JPanel jPanel3 = new JPanel();
	JLabel jLabel12 = new JLabel();
	JTextField txtContact = new DisplayTextField();
	JLabel jLabel13 = new JLabel();
	JTextField txtCurrency = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	StatusTextField txtStatus = new StatusTextField();
	JLabel jLabel15 = new JLabel();
	TableLayout borderLayout3 = new TableLayout(10, 0);
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BrowserButton btnIncoterm = new BrowserButton();
	JPanel jPanel5 = new JPanel();
	TableLayout flowLayout1 = new TableLayout(10, 0);
	JLabel lbBillOfLading = new JLabel();
	JTextField txtBillOfLading = new DisplayTextField();
	JLabel lbContainer = new JLabel();
	JTextField txtContainer = new DisplayTextField();
	JLabel lbContainerSeal = new JLabel();
	JTextField txtContainerSeal = new DisplayTextField();
	JLabel jLabel19 = new JLabel();
	JTextField txtShippingMark = new DisplayTextField();
	/**
	 * This label gets its text here at construction, while the other labels get theirs in init.
	 */
	JLabel lbShipFromID = new JLabel(WareHouseUtil.getString("InvoiceUIGeneralPane.ShipFromID"));
	DisplayTextField txtCarrierAccount=new DisplayTextField();
	/**
	 * Ship-from picker, created with the department address type.
	 */
	AddressBrowserPane txtShipFromID=new AddressBrowserPane(Constant.CVAddressType.DEPARTMENT);

	/**
	 * init must run first so the invoice-number field is already on the panel when it is marked as
	 * the highlighted component.
	 */
	public InvoiceUIGeneralPane() {
		init();
		ClientUtil.setHighlightComponent(txtInvoiceNumber);
	}

	private void init() {
		// GridLayout() starts with one row, and a nonzero row count overrides the column count.
		// The four panels added below therefore end up in one row because rows is 1; the column
		// setting of 4 would only apply if rows were set to zero.
		GridLayout g=new GridLayout();
		g.setColumns(4);
		g.setHgap(10);
		g.setVgap(10);
		// The border title comes from the warehouse resource bundle. The insets have a negative
		// top value and 10 on each side.
		this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("InvoiceUIGeneralPane.GeneralInformation"),new Insets(-3,10,0,10)));
		this.setLayout(g);
		jPanel1.setLayout(new TableLayout(10, 0));
		jLabel1.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Invoice"));
		jLabel2.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Incoterm"));
		jLabel3.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.ShippedBy"));
		jLabel4.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.ShipVia"));
		jLabel5.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.PFDate"));
		jLabel6.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Tracking"));
		jPanel2.setLayout(borderLayout2);
		jLabel7.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Terms"));
		jLabel8.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.IncotermPlacePort"));
		jLabel9.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Shipped"));
		jLabel10.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Carrier"));
		jPanel3.setLayout(borderLayout3);
		jLabel12.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Currency"));
		jLabel13.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Status"));
		jLabel14.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Language"));
		jLabel15.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Contact"));
		jPanel4.setLayout(borderLayout4);
		// The click is forwarded to btnIncoterm_actionPerformed, which does nothing while the
		// incoterm field is empty.
		btnIncoterm.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnIncoterm_actionPerformed(e);
			}
		});
		jPanel5.setLayout(flowLayout1);
		lbBillOfLading.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.BillofLading"));
		lbContainer.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Container"));
		lbContainerSeal.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.ContainerSeal"));
		jLabel19.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.ShippingMark"));
		// First column. Within each column, components are added as label, field pairs, so the
		// order of add calls is the on-screen order of the rows.
		this.add(jPanel1, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(txtInvoiceNumber, null);
		jPanel1.add(jLabel5, null);
		jPanel1.add(txtDateShipped, null);
		jPanel1.add(jLabel4, null);
		jPanel1.add(txtShipVia, null);
		jPanel1.add(jLabel3, null);
		jPanel1.add(txtShippedBy, null);
		jPanel1.add(jLabel9, null);
		jPanel1.add(txtShipped, null);
		
		// Second column. The incoterm row uses jPanel4, which holds the incoterm field together
		// with its browse button instead of a plain field.
		this.add(jPanel2, null);
		jPanel2.add(jLabel8, null);
		jPanel2.add(txtIncotermPlace, null);
		jPanel2.add(jLabel2, null);
		jPanel2.add(jPanel4, null);
		
		jPanel2.add(jLabel10, null);
		jPanel2.add(txtCarrier, null);
		// The carrier-account label is created inline from the sales bundle key, so no field keeps
		// a reference to it.
		jPanel2.add(new JLabel(SalesUtil.getString("UWSalesOrderGeneralPane.CarrierAccount")), null);
		jPanel2.add(txtCarrierAccount, null);
		
		jPanel2.add(jLabel6, null);
		jPanel2.add(txtTracking, null);
		
		// Third column, ending with the terms browser pane.
		this.add(jPanel3, null);
		jPanel3.add(jLabel13, null);
		jPanel3.add(txtStatus, null);
		jPanel3.add(jLabel15, null);
		jPanel3.add(txtContact, null);
		jPanel3.add(jLabel14, null);
		jPanel3.add(txtLanguage, null);
		jPanel3.add(jLabel12, null);
		jPanel3.add(txtCurrency, null);
		jPanel3.add(jLabel7, null);
		jPanel3.add(txtTerms, null);
		
		// In BorderLayout the button takes only its preferred width on the east, and the incoterm
		// field stretches over the rest of the row.
		jPanel4.add(btnIncoterm, BorderLayout.EAST);
		jPanel4.add(txtIncoterm, BorderLayout.CENTER);
		
		// Fourth column, ending with the department address picker for the ship-from location.
		this.add(jPanel5, null);
		jPanel5.add(lbBillOfLading, null);
		jPanel5.add(txtBillOfLading, null);
		jPanel5.add(lbContainer, null);
		jPanel5.add(txtContainer, null);
		jPanel5.add(lbContainerSeal, null);
		jPanel5.add(txtContainerSeal, null);
		jPanel5.add(jLabel19, null);
		jPanel5.add(txtShippingMark, null);
		jPanel5.add(lbShipFromID, null);
		jPanel5.add(txtShipFromID, null);
	}

	/**
	 * An empty incoterm field makes the click a no-op. Any other text, including blank spaces, is
	 * passed as the code to IncotermActionManager.showIncoterm with this panel as the parent.
	 */
	void btnIncoterm_actionPerformed(ActionEvent e) {
		if (!txtIncoterm.getText().equals("")) {
			IncotermActionManager.showIncoterm(this, txtIncoterm.getText());
		}
	}

}
