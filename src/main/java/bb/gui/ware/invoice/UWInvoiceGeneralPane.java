/*
 * Shows and edits the sales and shipping header fields of a proforma invoice as one step of a
 * multi-step editor that follows the UpdateStep contract. The constructor builds the two-column
 * form, then copies values from the given invoice value object into the widgets. beforeLeave trims
 * the text fields and writes every field back into that same object, so the object is the only
 * state shared between loading and saving. With a null object the form stays empty and nothing is
 * written back.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWInvoiceGeneralPane extends JPanel implements
		UpdateStep {
	/**
	 * init runs first so every label and container is in place before values are loaded into the
	 * widgets.
	 */
	public UWInvoiceGeneralPane(ProformaInvoiceVO v) {
		init();
		vo = v;
		if (vo != null) {
			// Sales Information
			txtWriteIn.setText(vo.getCarrier()); 
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtContact.setText(vo.getContact());
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtLanguage.setSelectedItem(vo.getLanguage());
			txtPlacePort.setText(vo.getIncotermPlacePort());
			txtSalesman.setText(vo.getSalesman());
			txtShipVia.setText(vo.getShipVia());
			txtTerms.setText(vo.getTerms());
			txtBillOfLading.setText(vo.getBillOfLading()); 
			txtTracking.setText(vo.getTracking()); 
		
			txtContainer.setText(vo.getContainerNumber());
			txtContainerSeal.setText(vo.getContainerSealNumber());
			txtShippingMark.setText(vo.getShippingMark());
			
			// The carrier combo receives four strings in this order: customer id, bill-to,
			// ship-to, and the company id from the server-side company settings.
			txtCarrier.setData(new String[] { vo.getCustomerId(),vo.getBillTo(), vo.getShipTo(),
					CompanySettingServerActionManager.getInstance().getCompanyId() });
			// Adds the stored carrier and its account to the combo and selects it, so the combo
			// opens on the saved carrier.
			txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
			// The listener is attached only after the initial selection and is given the write-in
			// and account fields.
			txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
			
			
		}
	}

	/**
	 * Builds the form: panel1 is a one-row, two-column grid with a 10 px gap holding panel2 on the
	 * left and panel3 on the right, and both columns are laid out as label and field pairs.
	 */
	private void init() {
		panel1.setLayout(layout1);
		layout1.setHgap(10);
		panel2.setLayout(layout2);
		// panel3 reuses the layout2 instance that panel2 also uses.
		panel3.setLayout(layout2);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		// Shared captions come from the sales order text keys through SalesUtil, and invoice-only
		// captions come from WareHouseUtil.
		jLabel1.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Salesman")); 
		jLabel3.setText(SalesUtil.getString("UWSalesOrderGeneralPane.ShipVia")); 
		jLabel4.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Incoterm")); 
		jLabel5.setText(SalesUtil.getString("UWSalesOrderGeneralPane.PlacePort")); 
		jLabel6.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Carrier")); 
		lbWriteIn.setText(WareHouseUtil.getString("UWInvoiceGeneralPane.Writein"));
		jLabel7.setText(SalesUtil.getString("UWSalesOrderGeneralPane.CarrierAccount")); 
		jLabel12.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Contact")); 
		jLabel15.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Language")); 
		jLabel14.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Currency")); 
		jLabel16.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Terms")); 
		jLabel9.setText(WareHouseUtil.getString("UWInvoiceGeneralPane.BillofLading")); 
		jLabel0.setText(WareHouseUtil.getString("InvoiceUIGeneralPane.Tracking")); 
		jLabel10.setText(WareHouseUtil.getString("UWInvoiceGeneralPane.Container")); 
		jLabel13.setText(WareHouseUtil.getString("UWInvoiceGeneralPane.ContainerSeal")); 
		lbShippingMark.setText(WareHouseUtil.getString("UWInvoiceGeneralPane.ShippingMark"));

		this.add(leftPane, java.awt.BorderLayout.CENTER);
		leftPane.add(panel1, java.awt.BorderLayout.CENTER);
		panel1.add(panel2);
		panel1.add(panel3);

		// The order of add calls is the on-screen order: the left column pairs each label with its
		// field, from salesman down to tracking.
		panel2.add(jLabel1, null);
		panel2.add(txtSalesman, null);
		panel2.add(jLabel3, null);
		panel2.add(txtShipVia, null);
		panel2.add(jLabel4, null);
		panel2.add(txtIncoterm, null);
		panel2.add(jLabel5, null);
		panel2.add(txtPlacePort, null);
		panel2.add(jLabel6, null);
		panel2.add(txtCarrier, null);
		panel2.add(lbWriteIn);
		panel2.add(txtWriteIn);
		panel2.add(jLabel7, null);
		panel2.add(txtCarrierAccount, null);
		panel2.add(jLabel0, null);
		panel2.add(txtTracking, null);
		
		// The right column holds contact, language, currency, terms and the shipping document
		// fields, again as label and field pairs.
		panel3.add(jLabel12, null);
		panel3.add(txtContact, null);
		panel3.add(jLabel15, null);
		panel3.add(txtLanguage, null);
		panel3.add(jLabel14, null);
		panel3.add(txtCurrency, null);
		panel3.add(jLabel16, null);
		panel3.add(txtTerms, null);
		panel3.add(jLabel9, null);
		panel3.add(txtBillOfLading, null);
		panel3.add(jLabel10, null);
		panel3.add(txtContainer, null);
		panel3.add(jLabel13, null);
		panel3.add(txtContainerSeal, null);
		panel3.add(lbShippingMark, null);
		panel3.add(txtShippingMark, null);
		
	}

	/**
	 * Nothing needs refreshing when this step becomes active.
	 */
	public void afterActive() { 
	}

	public boolean beforeFinish() { 
		return true;
	}

	public String getDescription() {
		// Appends the invoice number and a closing single quote to the localized prefix text.
		return WareHouseUtil.getString("UWInvoiceGeneralPane.GeneralInformationof") + vo.getPfInvoiceNumber() + "'";
	}

	public String getTitle() { 
		return WareHouseUtil.getString("UWInvoiceGeneralPane.ProformaGeneral");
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
	 * Trims whitespace in this panel's text fields before reading them, so stored values carry no
	 * leading or trailing blanks, and always returns true so the step can be left.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) { 
			vo.setSalesman(txtSalesman.getText());
			vo.setShipVia(txtShipVia.getText());
			// The incoterm is left empty if none is selected. The currency line below fails if the
			// combo has no selection, because toString is called on the selected item.
			vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString()); 
			vo.setIncotermPlacePort(txtPlacePort.getText());
			// The carrier is taken from the write-in text, so an edited write-in value wins over
			// the combo selection.
			vo.setCarrier(txtWriteIn.getText());
			vo.setCarrierAccount(txtCarrierAccount.getText());
			vo.setContact(txtContact.getText());
			// Language is saved as the code that the combo reports, while loading selected it with
			// the stored value directly.
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			vo.setCurrency(txtCurrency.getSelectedItem().toString());
			vo.setTerms(txtTerms.getText());
			vo.setBillOfLading(txtBillOfLading.getText());
			vo.setTracking(txtTracking.getText());
			vo.setContainerNumber(txtContainer.getText());
			vo.setContainerSealNumber(txtContainerSeal.getText());
			vo.setShippingMark(txtShippingMark.getText());
		}
		return true;
	}

	/**
	 * Widgets are built by field initializers, which run before the constructor body, so init can
	 * configure them.
	 */
	BorderLayout layout = new BorderLayout(); 
	JPanel leftPane = new JPanel(); 
	BorderLayout leftPaneLayout = new BorderLayout(); 
	JLabel jLabel1 = new JLabel(); 
	JTextField txtSalesman = new JTextField(); 
	JTextField txtShipVia = new JTextField(); 
	JLabel jLabel3 = new JLabel(); 
	JComboBox txtIncoterm = new IncotermComboBox(); 
	JLabel jLabel4 = new JLabel(); 
	JTextField txtPlacePort = new JTextField(); 
	JLabel jLabel5 = new JLabel(); 
	CarrierComboBox txtCarrier = new CarrierComboBox(); 
	
	JLabel lbWriteIn = new JLabel(); 
	JTextField txtWriteIn =  new JTextField();
	
	JLabel jLabel6 = new JLabel(); 
	JTextField txtCarrierAccount = new JTextField(); 
	JLabel jLabel7 = new JLabel();
	
	JLabel jLabel0 = new JLabel();
	JTextField txtTracking = new JTextField();
	
	JLabel jLabel12 = new JLabel(); 
	JTextField txtContact = new JTextField(); 
	LanguageComboBox txtLanguage = new LanguageComboBox(); 
	JLabel jLabel15 = new JLabel(); 
	JLabel jLabel14 = new JLabel(); 
	CurrencyComboBox txtCurrency = new CurrencyComboBox(false); 
	TermsBrowsePane txtTerms = new TermsBrowsePane(); 
	JLabel jLabel16 = new JLabel();
	/**
	 * Set by the constructor after init, then read back by beforeLeave and getDescription.
	 */
	ProformaInvoiceVO vo = null;
	JLabel jLabel9 = new JLabel();
	JTextField txtBillOfLading = new JTextField();
	JLabel jLabel10 = new JLabel();
	JTextField txtContainer = new JTextField();
	JLabel jLabel13 = new JLabel();
	JTextField txtContainerSeal = new JTextField();
	JLabel lbShippingMark = new JLabel();
	JTextField txtShippingMark = new JTextField();
	
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	/**
	 * One row, two columns: the left and right halves of the form.
	 */
	GridLayout layout1 = new GridLayout(1, 2);
	TableLayout layout2 = new TableLayout(10,0);
}
