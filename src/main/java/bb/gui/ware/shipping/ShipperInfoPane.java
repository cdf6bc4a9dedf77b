/*
 * Lays out a shipper display panel. Across the top, a titled row holds three columns of label and
 * field pairs. Below it sit the bill-to and ship-to address panes, and under those is a tabbed
 * area with comments, private notes and a third text area. All components are built in field
 * initializers, and init only arranges them. No method here fills the fields, so they start empty.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.quality.car.LabelAreaPane;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayoutPane;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ShipperInfoPane extends JPanel {

	JLabel lbShipDate = new JLabel(WareHouseUtil.getString("ShipperInfoPane.ShipDate"));
	JTextField txtShipDate = new JTextField();
	JLabel lbCustomerPO = new JLabel(WareHouseUtil.getString("ShipperInfoPane.CustomerPO"));
	JTextField txtCustomerPO = new JTextField();
	JLabel lbCO = new JLabel(WareHouseUtil.getString("ShipperInfoPane.CO"));
	JTextField txtCO = new JTextField();
	JLabel lbSaleman = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Saleman"));
	JTextField txtSaleman = new JTextField();
	JLabel lbShippedBy = new JLabel(WareHouseUtil.getString("ShipperInfoPane.ShippedBy"));
	JTextField txtShippedBy = new JTextField();
	JLabel lbShipVia = new JLabel(WareHouseUtil.getString("ShipperInfoPane.ShipVia"));
	JTextField txtShipVia = new JTextField();
	JLabel lbCarrier = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Carrier"));
	JTextField txtCarrier = new JTextField();
	/**
	 * Labels and fields pair by index in the two arrays given to TableLayoutPane, so a new field
	 * needs its label at the same position. Each of the three columns holds seven pairs.
	 */
	JLabel[] leftLabels = { lbShipDate, lbCustomerPO, lbCO, lbSaleman, lbShippedBy, lbShipVia, lbCarrier };
	JTextField[] leftFields = { txtShipDate, txtCustomerPO, txtCO, txtSaleman, txtShippedBy, txtShipVia, txtCarrier };
	TableLayoutPane leftPane = new TableLayoutPane(leftLabels, leftFields);

	JLabel lbStatus = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Status"));
	JTextField txtStatus = new JTextField();
	JLabel lbIncoterm = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Incoterm"));
	JTextField txtIncoterm = new JTextField();
	JLabel lbIncotermPlacePort = new JLabel(WareHouseUtil.getString("ShipperInfoPane.IncotermPlacePort"));
	JTextField txtIncotermPlacePort = new JTextField();
	JLabel lbTracking = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Tracking"));
	JTextField txtTracking = new JTextField();
	JLabel lbFreightRateCode = new JLabel(WareHouseUtil.getString("ShipperInfoPane.FreightRateCode"));
	JTextField txtFreightRateCode = new JTextField();
	JLabel lbGrossWeight = new JLabel(WareHouseUtil.getString("ShipperInfoPane.GrossWeight"));
	JTextField txtGrossWeight = new JTextField();
	JLabel lbContact = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Contact"));
	JTextField txtContact = new JTextField();
	JLabel[] centerLabels = { lbStatus, lbIncoterm, lbIncotermPlacePort, lbTracking, lbFreightRateCode, lbGrossWeight, lbContact };
	JTextField[] centerFields = { txtStatus, txtIncoterm, txtIncotermPlacePort, txtTracking, txtFreightRateCode, txtGrossWeight, txtContact };
	TableLayoutPane centerPane = new TableLayoutPane(centerLabels, centerFields);

	JLabel lbInvoiced = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Invoiced"));
	JTextField txtInvoiced = new JTextField();
	JLabel lbInvoicedBy = new JLabel(WareHouseUtil.getString("ShipperInfoPane.InvoicedBy"));
	JTextField txtInvoicedBy = new JTextField();
	JLabel lbSO = new JLabel(WareHouseUtil.getString("ShipperInfoPane.SO"));
	JTextField txtSO = new JTextField();
	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Language"));
	/**
	 * The language field is a LanguageTextField held through the JTextField type, so it fits in
	 * the JTextField array.
	 */
	JTextField txtLanguage = new LanguageTextField();
	JLabel lbCurrency = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Currency"));
	JTextField txtCurrency = new JTextField();
	JLabel lbDebitChange = new JLabel(WareHouseUtil.getString("ShipperInfoPane.DebitChange"));
	JTextField txtDebitChange = new JTextField();
	JLabel lbTerms = new JLabel(WareHouseUtil.getString("ShipperInfoPane.Terms"));
	JTextField txtTerms = new JTextField();
	JLabel[] rightLabels = { lbInvoiced, lbInvoicedBy, lbSO, lbLanguage, lbCurrency, lbDebitChange, lbTerms };
	JTextField[] rightFields = { txtInvoiced, txtInvoicedBy, txtSO, txtLanguage, txtCurrency, txtDebitChange, txtTerms };
	TableLayoutPane rightPane = new TableLayoutPane(rightLabels, rightFields);

	OrderAddressPane billTo = new OrderAddressPane();
	OrderAddressPane shipTo = new OrderAddressPane();

	/**
	 * The text-area labels are empty because the tab titles set in init serve as their captions.
	 */
	JLabel lbComments = new JLabel("");
	JTextArea areaComments = new JTextArea();
	LabelAreaPane commentsPane = new LabelAreaPane(lbComments, areaComments);

	JLabel lbPrivateNotes = new JLabel("");
	JTextArea areaPrivateNotes = new JTextArea();
	LabelAreaPane privateNotesPane = new LabelAreaPane(lbPrivateNotes, areaPrivateNotes);

	JLabel lbBP = new JLabel("");
	JTextArea areaBP = new JTextArea();
	LabelAreaPane bpPane = new LabelAreaPane(lbBP, areaBP);

	/**
	 * Leaves 5-pixel gaps between the upper block and the tabs.
	 */
	BorderLayout layout = new BorderLayout(5, 5);
	/**
	 * A 1 by 3 GridLayout gives the three info columns equal width, with 5-pixel gaps.
	 */
	JPanel generalInfoPane = new JPanel(new GridLayout(1, 3, 5, 5));
	/**
	 * The bill-to and ship-to panes split the row into two equal halves.
	 */
	JPanel addressInfoPane = new JPanel(new GridLayout(1, 2));
	/**
	 * Stacks the general info above the addresses with a 5-pixel gap.
	 */
	JPanel upperPane = new JPanel(new VerticalLayout(5));

	JTabbedPane tab = new JTabbedPane();

	/**
	 * Field initializers run before this body, so every component exists by the time init adds it.
	 */
	ShipperInfoPane() {
		init();
	}

	private void init() {
		setLayout(layout);

		// The border pads 10 pixels on the left and right, and none above or below.
		generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ShipperInfoPane.GeneralInfo"),
				new Insets(0, 10, 0, 10)));
		generalInfoPane.add(leftPane, null);
		generalInfoPane.add(centerPane, null);
		generalInfoPane.add(rightPane, null);

		billTo.setTitle(WareHouseUtil.getString("ShipperInfoPane.TitleBill"));
		shipTo.setTitle(WareHouseUtil.getString("ShipperInfoPane.TitleShip"));

		addressInfoPane.add(billTo, null);
		addressInfoPane.add(shipTo, null);

		upperPane.add(generalInfoPane, null);
		upperPane.add(addressInfoPane, null);

		tab.add(WareHouseUtil.getString("ShipperInfoPane.Comments"), commentsPane);
		tab.add(WareHouseUtil.getString("ShipperInfoPane.PrivateNotes"), privateNotesPane);
		tab.add(WareHouseUtil.getString("ShipperInfoPane.BP"), bpPane);

		// BorderLayout gives the north block its preferred height, and the tabs in the center take
		// all remaining space when the panel grows.
		add(upperPane, BorderLayout.NORTH);
		add(tab, BorderLayout.CENTER);
	}
}
