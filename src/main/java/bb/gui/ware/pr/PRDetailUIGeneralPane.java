/*
 * Lays out the general information of one proforma receiver as label and value pairs in four
 * side-by-side column pairs, inside a titled border. The constructor only builds the layout. The
 * value components are package-private fields with no setters here, so code in the same package
 * writes into them after construction. Label texts come from resource bundle keys, and two date
 * labels reuse keys from the purchasing bundle.
 */
package bb.gui.ware.pr;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PRDetailUIGeneralPane extends JPanel {

	/**
	 * One value component per shown field. init places each of these fields exactly once, so a new
	 * field also needs its own label and cell there.
	 */
	DisplayTextField txtID = new DisplayTextField(true);
	DisplayTextField txtPackingBoxNumbers = new DisplayTextField();
	/**
	 * The vendor field is a browser pane fixed to the vendor address type rather than a plain text
	 * field, unlike the other vendor rows beside it.
	 */
	AddressBrowserPane txtVendorID = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
	DisplayTextField txtVendorSO = new DisplayTextField();
	DisplayTextField txtVendorEmail = new DisplayTextField();
	DisplayTextField txtContact = new DisplayTextField();
	DisplayTextField txtAdate = new DisplayTextField();
	DisplayTextField txtOrigin = new DisplayTextField();
	DisplayTextField txtChangeOrder = new DisplayTextField();
	/**
	 * StatusTextField is the same class whose static getShowingText turns a status into text for
	 * the packing box printout.
	 */
	StatusTextField txtStatus = new StatusTextField();
	DisplayTextField txtReceivedBy = new DisplayTextField();
	DisplayTextField txtDateReceived = new DisplayTextField();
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
	/**
	 * Terms and related document sit in value cells like the text fields, but they are browser
	 * panes.
	 */
	TermBrowserPane txtTerms = new TermBrowserPane();
	DisplayTextField txtRequester = new DisplayTextField();
	DisplayTextField txtBuyer = new DisplayTextField();
	DisplayTextField txtProjectName = new DisplayTextField();
	RefDocBrowserPane txtRelatedDoc = new RefDocBrowserPane();
	DisplayTextField txtShipDate = new DisplayTextField();
	DisplayTextField txtArrivalDate = new DisplayTextField();

	public PRDetailUIGeneralPane() {
		init();
	}

	/**
	 * Each label goes in an even column and its value in the odd column to its right, using
	 * "column,row" constraint strings. Columns 0 to 3 fill rows 0 to 7, while columns 4 to 7 stop
	 * at row 6.
	 */
	private void init() {

		// -2.0 = preferred size, -1.0 = fill remaining space
		double rows[] = { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0,
			-2.0, -2.0, };
		// Label columns size to their text, and the four value columns share whatever width the
		// labels and gaps leave. With 8 columns and an HGap of 5 there are seven gaps, taking 35
		// pixels before the value columns get any space.
		double columns[] = { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0,
		};
		TableLayoutEx layout = new TableLayoutEx(columns, rows);
		// A 5-pixel gap separates each label from its value, and a 1-pixel gap keeps the rows
		// tight.
		layout.setHGap(5);
		layout.setVGap(1);
		this.setLayout(layout);
		// The border title is looked up in the warehouse bundle, the same bundle as every label
		// here except the two dates below.
		this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PRDetailUIGeneralPane.GeneralInformation")));

		// First pair, in columns 0 and 1: receiver identity and vendor details.
		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ReceiverID")), "0,0");
		this.add(txtID, "1,0");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ChangeOrder")), "0,1");
		this.add(txtChangeOrder, "1,1");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.PackingBox")), "0,2");
		this.add(txtPackingBoxNumbers, "1,2");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorID")), "0,3");
		this.add(txtVendorID, "1,3");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorSO")), "0,4");
		this.add(txtVendorSO, "1,4");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorEmail")), "0,5");
		this.add(txtVendorEmail, "1,5");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.VendorContact")), "0,6");
		this.add(txtContact, "1,6");


		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Origin")), "0,7");
		this.add(txtOrigin, "1,7");

		// Second pair, in columns 2 and 3: dates, the person who received the goods, and shipping
		// handling.
		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.PRDate")), "2,0");
		this.add(txtAdate, "3,0");

		// These two labels use purchasing bundle keys, so renaming those keys in the purchasing
		// screens changes this pane too.
		this.add(new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.ArrivalDate")), "2,1");
		this.add(txtArrivalDate, "3,1");

		this.add(new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.ShipDate")), "2,2");
		this.add(txtShipDate, "3,2");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ReceivedBy")), "2,3");
		this.add(txtReceivedBy, "3,3");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.DateReceived")), "2,4");
		this.add(txtDateReceived, "3,4");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ShippedVia")), "2,5");
		this.add(txtShippedVia, "3,5");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Carrier")), "2,6");
		this.add(txtCarrier, "3,6");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.CarrierAccount")), "2,7");
		this.add(txtCarrierAccount, "3,7");


		// Third pair, in columns 4 and 5: shipment documents, container details and trade terms.
		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Tracking")), "4,0");
		this.add(txtTracking, "5,0");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.BillofLading")), "4,1");
		this.add(txtBillOfLading, "5,1");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Container")), "4,2");
		this.add(txtContainerNumber, "5,2");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ContainerSeal")), "4,3");
		this.add(txtContainerSealNumber, "5,3");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ShippingMark")), "4,4");
		this.add(txtShippingMark, "5,4");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Incoterm")), "4,5");
		this.add(txtIncoterm, "5,5");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.IncotermPlacePort")), "4,6");
		this.add(txtIncotermPlacePort, "5,6");


		// Fourth pair, in columns 6 and 7: status, money terms, people, project and the related
		// document.
		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Status")), "6,0");
		this.add(txtStatus, "7,0");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Currency")), "6,1");
		this.add(txtCurrency, "7,1");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Terms")), "6,2");
		this.add(txtTerms, "7,2");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Requester")), "6,3");
		this.add(txtRequester, "7,3");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.Buyer")), "6,4");
		this.add(txtBuyer, "7,4");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.ProjectName")), "6,5");
		this.add(txtProjectName, "7,5");

		this.add(new JLabel(WareHouseUtil.getString("PRDetailUIGeneralPane.RelatedDoc")), "6,6");
		this.add(txtRelatedDoc, "7,6");
	}

}
