/*
 * Shows the shipping details of one transfer order item in a tabbed pane that has a single tab.
 * setUIData fills the read-only fields, the transfer notes and the shipping locations pane from a
 * ShippingItemResult and keeps that result. getItemFromUI then builds a ShipperItemAgent from the
 * typed comment, the kept item's number and the location details the locations pane returns. So
 * setUIData must get a non-null item before getItemFromUI is called. The field initializers create
 * every component before the constructor runs init, which only sets properties and arranges those
 * components.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.BB2Part;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Panel to enter item's shipper details.
 *
*/
public class TransferOrderShipItemPane extends JTabbedPane {

	/**
	 * Default constructor.
	 */
	public TransferOrderShipItemPane() {
		// If init throws, the exception is printed and construction goes on, so the pane may be
		// only partly laid out.
		try {
			init();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		ClientUtil.setupWindow(this);
	}

	/**
	 * Setup UI data.
	 * @param item - item data.
	 */
	public void setUIData(ShippingItemResult item) {
		// A null item returns at once and leaves the previously shown item and its field values in
		// place.
		if (item == null) {
			return;
		}
		// Kept so that getItemFromUI can copy the item number into the agent it builds.
		this.item = item;

		// Index 0 is the single tab that init adds for mainPane, and Swing renders the HTML so the
		// item number shows in bold.
		setTitleAt(0, "<html><b>" + item.getItemNumber() + "</b></html>");
		txtDescription.setText(item.getDescription());
		txtMfr.setText(item.getMfg());
		txtMpn.setText(item.getMpn());

		txtPart.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()));
		// A null ship quantity becomes "0.000" before formatting, so the field is never left
		// blank.
		txtQtyShip.setText(ClientUtil.getStringNumber((item.getQuantityShip() == null ? "0.000" : item
				.getQuantityShip().toString())));
		txtRefDoc1.setText(item.getRefDoc1());
		txtRefDoc2.setText(item.getRefDoc2());
		txtOnLoanComments.setText(item.getComments());
		txtOnLoanNotes.setText(item.getPrivateNotes());
		txtOnloanQty.setText(ClientUtil.getStringNumber((item.getQuantity() == null ? "0.000" : item.getQuantity()
				.toString())));
		txtStatus.setText(item.getStatus());
		txtUnit.setText(item.getUnit());
		// The locations pane gets the whole item, and its state is read back later through
		// getShipperItemDetails.
		locationsPane.setShippingData(item);

	}

	/**
	 * Retrieve item's data from UI.
	 * @return item's data from UI.
	 */
	public ShipperItemAgent getItemFromUI() {
		// Text fields in this pane are trimmed before any value is read, so the comment is taken
		// without surrounding whitespace.
		ClientUtil.trimWindowTextFields(this);
		ShipperItemAgent itemAgent = new ShipperItemAgent();
		itemAgent.setComment(txtComments.getText());
		// This reads the item stored by setUIData, so it depends on a non-null item having been
		// set first.
		itemAgent.setItemNumber(item.getItemNumber());
		Collection collect = locationsPane.getShipperItemDetails();

		// The details are copied into a HashSet, so entries that are equal to each other collapse
		// into one.
		itemAgent.setShipperItemDetails(new HashSet(collect));
		itemAgent.refresh();
		return itemAgent;
	}

	private void init() {
		// One column and four rows, which match the label and scroll pane pairs added at cells
		// "0,0" to "0,3" below.
		notesPane.setLayout(new TableLayoutEx(new double[] { -2 }, new double[] { -2, -2, -2, -2 }, 5, 5));
		commentPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
				Color.white,
				Color.white,
				new Color(103, 101, 98),
				new Color(148, 145, 140)));
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		commentScroll.setPreferredSize(new Dimension(120, 21));
		txtOnLoanComments.setLineWrap(true);
		txtOnLoanComments.setWrapStyleWord(true);
		// The transfer comments and notes are shown read-only, while txtComments stays editable
		// and is the only text returned by getItemFromUI.
		txtOnLoanComments.setEditable(false);
		txtOnLoanNotes.setLineWrap(true);
		txtOnLoanNotes.setWrapStyleWord(true);
		txtOnLoanNotes.setEditable(false);
		// The ship quantity label and value are drawn in red to set them apart from the transfer
		// quantity shown above them.
		lbQtyShip.setForeground(Color.red);
		lbQtyShip.setText(WareHouseUtil.getString("OnLoanShipItemPane.QtyShip"));
		txtOnloanQty.setHorizontalAlignment(SwingConstants.RIGHT);
		txtQtyShip.setForeground(Color.red);
		txtQtyShip.setHorizontalAlignment(SwingConstants.RIGHT);
		onloanCommentsScroll.setPreferredSize(new Dimension(150, 21));
		txtDescription.setPreferredSize(new Dimension(100, 22));

		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		// This is the tab whose title setUIData later replaces with the item number.
		this.add(mainPane, WareHouseUtil.getString("OnLoanShipItemPane.Title"));
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		mainPane.add(notesPane, BorderLayout.WEST);
		onloanCommentsScroll.getViewport().add(txtOnLoanComments, null);
		notesPane.add(new JLabel(WareHouseUtil.getString("TransferOrderShipItemPane.TransferComments")), "0,0");
		notesPane.add(onloanCommentsScroll, "0,1");
		notesPane.add(new JLabel(WareHouseUtil.getString("TransferOrderShipItemPane.TransferNotes")), "0,2");
		notesPane.add(new JScrollPane(txtOnLoanNotes), "0,3");
		mainPane.add(locationsPane, BorderLayout.CENTER);
		mainPane.add(commentPane, BorderLayout.EAST);
		commentPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Comments")), BorderLayout.NORTH);
		commentPane.add(commentScroll, BorderLayout.CENTER);
		commentScroll.getViewport().add(txtComments, null);
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Part")), "0,0");
		generalInfoPane.add(txtPart, "1,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQty")), "2,0");
		generalInfoPane.add(txtOnloanQty, "3,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Mfr")), "4,0");
		generalInfoPane.add(txtMfr, "5,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.RefDoc1")), "6,0");
		generalInfoPane.add(txtRefDoc1, "7,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Status")), "8,0");
		generalInfoPane.add(txtStatus, "9,0");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Unit")), "0,1");
		generalInfoPane.add(txtUnit, "1,1");
		generalInfoPane.add(lbQtyShip, "2,1");
		generalInfoPane.add(txtQtyShip, "3,1");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Mpn")), "4,1");
		generalInfoPane.add(txtMpn, "5,1");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.RefDoc2")), "6,1");
		generalInfoPane.add(txtRefDoc2, "7,1");
		generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Description")), "0,2");
		// Cell "1,2,9,2" spans columns 1 through 9 of row 2, so the description fills the width
		// after its label.
		generalInfoPane.add(txtDescription, "1,2,9,2");
	}

	JPanel mainPane = new JPanel(new BorderLayout(5, 5));
	/**
	 * Ten columns hold five label and value pairs per row, and there are three rows, as the cell
	 * strings in init show.
	 */
	JPanel generalInfoPane = new JPanel(new TableLayoutEx(
			new double[] { -2, -1, -2, -1, -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2, -2 }, 5, 5));
	JPanel notesPane = new JPanel();
	ShippingLocationsPane locationsPane = new ShippingLocationsPane(false, true);
	JPanel commentPane = new JPanel(new BorderLayout());
	JScrollPane commentScroll = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	GridLayout gridLayout1 = new GridLayout();
	JScrollPane onloanCommentsScroll = new JScrollPane();
	JScrollPane noteScroll = new JScrollPane();
	JTextArea txtOnLoanComments = new JTextArea();
	JTextArea txtOnLoanNotes = new JTextArea();
	PartPKPane txtPart = new PartPKPane();
	JTextField txtOnloanQty = new DisplayTextField();
	JLabel lbQtyShip = new JLabel();
	JTextField txtQtyShip = new DisplayTextField();
	JTextField txtMfr = new DisplayTextField();
	JTextField txtMpn = new DisplayTextField();
	JTextField txtRefDoc1 = new DisplayTextField();
	JTextField txtRefDoc2 = new DisplayTextField();
	StatusTextField txtStatus = new StatusTextField();
	JTextField txtUnit = new DisplayTextField();
	JTextField txtDescription = new DisplayTextField();
	/**
	 * Stays null until setUIData receives a non-null item.
	 */
	private ShippingItemResult item = null;

}
