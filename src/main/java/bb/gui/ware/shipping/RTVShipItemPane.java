/*
 * Shows one return-to-vendor shipping item on a single tab and turns the user's choices back into
 * a shipper item. setUIData copies a ShippingItemResult into the display fields, the warehouse
 * locations pane and the QA table, and must run before getItemFromUI or any listener that reads
 * the stored item. The radio buttons pick one of two quantity sources: warehouse locations in
 * locationsPane, or QA rows. Each QA row carries a "newQtyShipped" client property, which the
 * listener set up in initQATable checks. Parts numbered "NA" drop the QA source and always ship
 * from locations.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.IssuedFromOrderItem;
import bb.common.SalesOrderItemPK;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.NCRBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.ShowMfrAndMpnUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

/**
 * Extends JTabbedPane with a single tab holding mainPane, which setUIData renames to the item
 * number.
 */
public class RTVShipItemPane extends JTabbedPane {
	ShippingLocationsPane locationsPane = new ShippingLocationsPane(false);
	JPanel mainPane = new JPanel(new BorderLayout(10, 10));
	JPanel centerPane = new JPanel(new BorderLayout());
	JPanel desPane = new JPanel();
	JPanel leftPane = new JPanel(new TableLayout(3, 0, true));
	JPanel rightPane = new JPanel(new TableLayout(3, 0, true));
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();
	JLabel lbRtvComments = new JLabel();
	JTextAreaLabel txtRtvComments = new JTextAreaLabel();
	JLabel lbPrivateNotes = new JLabel();
	JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();
	// following are value components
	JLabel lbPartNumber = new JLabel();
	PartPKPane partPKPane = new PartPKPane();

	JLabel lbPartRevision = new JLabel();
	RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();

	JLabel lbPartDrawing = new JLabel();
	BrowserPane partDrawingPane = new BrowserPane();

	JLabel lbPartDescription = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();

	JLabel lbQty = new JLabel();
	DisplayTextField txtQty = new DisplayTextField();

	JLabel lbPoUnitAndQty = new JLabel();
	DisplayTextField txtPoUnitAndQty = new DisplayTextField();

	JLabel lbQtyShip = new JLabel();
	DisplayTextField txtQtyShip = new DisplayTextField();

	JLabel lbQtySip = new JLabel();
	DisplayTextField txtQtySip = new DisplayTextField();

	JLabel lbMfrMpn = new JLabel();
	BrowserPane mfrPane = new BrowserPane();

	JLabel lbRefDoc = new JLabel();
	DisplayTextField txtRefDoc = new DisplayTextField();
	
	JLabel lbNcrNumber =  new JLabel(WareHouseUtil.getString("RTVShipItemPane.NCR"));
	NCRBrowserPane txtNcrNumber = new NCRBrowserPane();
	
	JLabel lbStatus = new JLabel();
	StatusTextField txtStatus = new StatusTextField();

	JLabel lbSerial = new JLabel();
	JTextField txtSerial = new JTextField();

	/**
	 * Item last passed to setUIData and null until then. It is read by the drawing button, the
	 * mfr/mpn lookup, the QA quantity listener and getItemFromUI.
	 */
	private ShippingItemResult item = null;
	/**
	 * Order number that pairs with the item's number to key the manufacturer/MPN lookup.
	 */
	String orderNumber;
	private QaTable qaTable = new QaTable();

	/**
	 * Both radio buttons share one ButtonGroup made in init, so selecting one deselects the other;
	 * QA starts selected.
	 */
	JRadioButton jrbShipFromWare = new JRadioButton(
			WareHouseUtil.getString("RTVShipItemPane.ShipFromWarehouse"), false);
	JRadioButton jrbShipFromQA = new JRadioButton(
			WareHouseUtil.getString("RTVShipItemPane.ShipFromQA"), true);
	JPanel qAPane = new JPanel(new BorderLayout());
	JPanel radioButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	/**
	 * Set while the QA listener writes a corrected quantity back, so the property event raised by
	 * that write is not validated again.
	 */
	private boolean isUpdate = false;
	JPanel shipFromQAPane = new JPanel(new BorderLayout());
	
    /**
     * True when the item's part number is "NA" in any case; it forces getItemFromUI to read
     * locationsPane.
     */
    boolean isNA;

	public RTVShipItemPane() {
		initQATable();
		init();
		ClientUtil.setTextFieldBorder(this);
		ClientUtil.setTextAreaAction(this);
	}

	/**
	 * Reports a fixed width of 100 with the natural height, so the content's width does not set
	 * the pane's preferred width.
	 */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		Dimension s = new Dimension(100, size.height);
		return s;
	}

	/**
	 * A null item is ignored and the previous data stays shown. Mfr/MPN and the two reference
	 * documents are joined with "/" and cleared when both halves are blank, e.g. "" and "" give
	 * "/", which becomes empty.
	 */
	public void setUIData(ShippingItemResult item, String orderNumber) {
		if (item == null)
			return;
		this.item = item;
		this.orderNumber = orderNumber;
		setTitleAt(0, item.getItemNumber());
		txtDescription.setText(item.getDescription());
		mfrPane.setText(item.getMfg() + "/" + item.getMpn());
		if (mfrPane.getText().trim().equals("/")) {
			mfrPane.setText("");
			mfrPane.getTextField().setText("");
		}
		mfrPane.getTextField().setColumns(10);
		txtRefDoc.setColumns(10);
		partPKPane.setPK(item.getPartPk());
		partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()), item.getRevision());
		partDrawingPane.setValue(item.getDrawing());

		txtQtyShip.setText(ClientUtil.getNumberString(item.getQuantityShip()));
		txtQtySip.setText(ClientUtil.getNumberString(item.getQuantitySip()));
		txtRefDoc.setText(item.getRefDoc1() + "/" + item.getRefDoc2());
		if (txtRefDoc.getText().trim().equals("/"))
			txtRefDoc.setText("");
		
		txtNcrNumber.setText(item.getNcrNumber());
		txtRtvComments.setText(item.getComments());
		txtPrivateNotes.setText(item.getPrivateNotes());

		// Each quantity shows with its own unit appended: the RTV quantity with the item's unit,
		// the PO quantity with the PO unit.
		txtQty.setText(ClientUtil.getNumberString(item.getQuantity()) + " " + item.getUnit());
		txtPoUnitAndQty.setText(ClientUtil.getNumberString(item.getPoUnitQty()) + " " + item.getPoUnit());

		txtStatus.setText(item.getStatus());

		locationsPane.setShippingData(item);
		qaTable.installTableData(item.getOthersLocations());
		
		// For an "NA" part the QA panel and the ship-from-warehouse button are removed, and the
		// quantity field is made editable, leaving locations as the only source.
		isNA = "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase());
		if (isNA) {
			centerPane.remove(shipFromQAPane);	
			locationsPane.getQtyTextField().setEditable(true);
			locationsPane.getBtnPane().remove(jrbShipFromWare);
		}
		
	}

	/**
	 * Builds the shipper item from the current UI after trimming the text fields. With warehouse
	 * selected, or for an "NA" part, details come from locationsPane. Otherwise each QA row with a
	 * positive "newQtyShipped" becomes one detail, and rows left at zero are skipped.
	 */
	public ShipperItemAgent getItemFromUI() {
		ClientUtil.trimWindowTextFields(this);
		ShipperItemAgent itemAgent = new ShipperItemAgent();
		itemAgent.setComment(txtComments.getText());
		itemAgent.setItemNumber(item.getItemNumber());
		HashSet<ShipperItemDetailAgent> set = new HashSet<ShipperItemDetailAgent>();

		if (jrbShipFromWare.isSelected() || isNA) {
			Collection collect = locationsPane.getShipperItemDetails();
			set.addAll(collect);
		} else {
			List list = qaTable.getDataBox().getAllElements();
			for (Object o : list) {
				BB2Node node = (BB2Node) o;
				// This local item is the row's IssuedFromOrderItem and hides the item field inside
				// the loop.
				IssuedFromOrderItem item = (IssuedFromOrderItem) node.getUserObject();
				BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyShipped");
				// The row's "bb2.orderNumber" client property is what gets stored as the detail's
				// NCR number.
				String ncrNumber =  (String) node.getClientProperty("bb2.orderNumber");
				if ((qty != null) && qty.compareTo(BigDecimal.ZERO) > 0) {
					ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
					detail.setShippedQty(qty);
					detail.setIssuedFrom(item.getIssuedFrom());
					detail.setShippedQty(qty);
					detail.setCost(item.getCost());
					detail.setLocate(item.getIssuedLocate());
					detail.setNcrNumber(ncrNumber);
					detail.setPartInQAII(item.getPartInQAII());
					set.add(detail);
				}
			}
		}
		itemAgent.setShipperItemDetails(set);
		itemAgent.setSerial(txtSerial.getText());
		itemAgent.refresh();
		return itemAgent;
	}

	/**
	 * Wires display settings, labels and layout. Part details go on top, locations in the centre
	 * and the QA source below, with quantities, status, serial and comments on the right.
	 */
	private void init() {
		partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
		partDrawingPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Parts whose origin is "TOOL ROOM" (any case) open the tool drawing viewer; all
				// others open the part drawing viewer.
				if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
					ToolActionManager.showToolDrawing(partDrawingPane, item.getPartPk());
				} else
					PartActionManager.showPartDrawing(item.getPartPk());
			}
		});

		txtComments.setRows(4);
		txtRtvComments.setRows(3);
		txtPrivateNotes.setRows(3);
		txtSerial.setColumns(10);

		txtQty.setHorizontalAlignment(SwingUtilities.RIGHT);
		txtPoUnitAndQty.setHorizontalAlignment(SwingUtilities.RIGHT);
		txtQtyShip.setHorizontalAlignment(SwingUtilities.RIGHT);
		txtQtySip.setHorizontalAlignment(SwingUtilities.RIGHT);

		Font bigFont = FontStyle.getInstance().getLargeFont();
		txtPoUnitAndQty.setFont(bigFont);
		txtQty.setFont(bigFont);
		txtQtyShip.setFont(bigFont);
		txtQtySip.setFont(bigFont);

		txtQty.putClientProperty("NotSetup", true);
		txtQtyShip.putClientProperty("NotSetup", true);
		txtQtySip.putClientProperty("NotSetup", true);

		Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(), Font.BOLD, 14);
		partPKPane.getPartNumberTextField().setFont(pnFont);

		txtQty.setForeground(Color.red);
		txtQtyShip.setForeground(Color.red);
		txtQtySip.setForeground(Color.red);
		lbPrivateNotes.setForeground(Color.red);
		txtComments.setLineWrap(true);

		// add label
		lbComments.setText(WareHouseUtil.getString("RTVShipItemPane.Comments"));
		lbSerial.setText(WareHouseUtil.getString("RTVShipItemPane.Serial"));
		lbRtvComments.setText(WareHouseUtil.getString("RTVShipItemPane.RTVComments"));
		lbPrivateNotes.setText(WareHouseUtil.getString("RTVShipItemPane.RTVPrivateNotes"));
		lbPartNumber.setText(WareHouseUtil.getString("RTVShipItemPane.Part"));
		lbPartRevision.setText(WareHouseUtil.getString("RTVShipItemPane.PartRevision"));
		lbPartDrawing.setText(WareHouseUtil.getString("RTVShipItemPane.PartDrawing"));
		lbPartDescription.setText(WareHouseUtil.getString("RTVShipItemPane.PartDescription"));
		lbQty.setText(WareHouseUtil.getString("RTVShipItemPane.RTVQty"));
		lbPoUnitAndQty.setText(WareHouseUtil.getString("RTVShipItemPane.PoUnitAndQty"));
		lbQtyShip.setText(WareHouseUtil.getString("RTVShipItemPane.QtyShip"));
		lbQtySip.setText(WareHouseUtil.getString("RTVShipItemPane.QtySIP"));
		lbMfrMpn.setText(WareHouseUtil.getString("RTVShipItemPane.MfrMpn"));
		lbRefDoc.setText(WareHouseUtil.getString("RTVShipItemPane.RefDoc1"));
		lbStatus.setText(WareHouseUtil.getString("RTVShipItemPane.Status"));

		rightPane.add(lbQty);
		rightPane.add(txtQty);
		rightPane.add(lbPoUnitAndQty);
		rightPane.add(txtPoUnitAndQty);
		rightPane.add(lbQtyShip);
		rightPane.add(txtQtyShip);
		rightPane.add(lbQtySip);
		rightPane.add(txtQtySip);
		rightPane.add(lbStatus);
		rightPane.add(txtStatus);
		rightPane.add(lbSerial);
		rightPane.add(txtSerial);
		rightPane.add(lbComments);
		rightPane.add(new JScrollPane(txtComments));

		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// setUIData replaces the "Title" placeholder with the item number through setTitleAt(0,
		// ...).
		this.add(mainPane, "Title");

		shipFromQAPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RTVShipItemPane.ShipFromQA")));

		qAPane.add(qaTable);
		qAPane.add(qaTable.getTableHeader(), BorderLayout.NORTH);
		radioButtonPane.add(jrbShipFromQA);

		shipFromQAPane.add(qAPane);
		shipFromQAPane.add(radioButtonPane, BorderLayout.NORTH);
		centerPane.add(locationsPane, BorderLayout.CENTER);
		centerPane.add(shipFromQAPane, BorderLayout.SOUTH);
		centerPane.add(createDesPane(), BorderLayout.NORTH);

		mainPane.add(centerPane, BorderLayout.CENTER);
		mainPane.add(rightPane, BorderLayout.EAST);
		ButtonGroup group = new ButtonGroup();
		group.add(jrbShipFromQA);
		group.add(jrbShipFromWare);

		mfrPane.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				showMfrAndMpn();
			}

		});
		// The warehouse button goes at index 0 of the locations pane's button bar, while the QA
		// button sits above the QA table. The locations table starts read-only because QA is
		// selected by default.
		locationsPane.getBtnPane().add(jrbShipFromWare, 0);
		locationsPane.getTable().setEditable(false);		
		qaTable.setEditable(true);
		// ButtonGroup changes fire this on both select and deselect, so one listener covers
		// switching either way. Each branch leaves exactly one source editable.
		jrbShipFromWare.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (jrbShipFromWare.isSelected()) {
					locationsPane.getTable().setEditable(true);
					qaTable.setEditable(false);
					locationsPane.getQtyTextField().setEditable(true);
				} else {
					qaTable.setEditable(true);
					locationsPane.getQtyTextField().setEditable(false);
					locationsPane.getTable().setEditable(false);

				}
			}
		});
	}	

	/**
	 * Fetches manufacturer/MPN options keyed by order and item number and opens them in a new main
	 * tab labelled order.item, e.g. order "S100" and item "3" give "S100.3". The host client UI is
	 * cast to RTVShipUI, so this pane must sit inside one. Server errors are shown in a dialog,
	 * not thrown.
	 */
	private void showMfrAndMpn() {
		try {
			Collection result = WarehouseServerActionManager.getInstance()
					.getMfrMpnListResultsFor(new SalesOrderItemPK(orderNumber, item.getItemNumber()));
			ShowMfrAndMpnUI ui = new ShowMfrAndMpnUI((RTVShipUI) ClientUtil.getClientUIForComponent(this));
			ui.setData(result, orderNumber + "." + item.getItemNumber(), item.getMfg(), item.getMpn());
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Builds the part details strip: one row of part number, revision, drawing and description.
	 * Below it is a two-row grid of mfr/MPN, reference doc, NCR and private notes.
	 */
	private JPanel createDesPane() {
		JPanel topPane = new JPanel(new TableLayoutEx(
				new double[] { -2, -2, -2, -2, -2, -2, -2, -1},				
				new double[] { -2 }, 5, 5));

		partRevisionPane.setPreferredSize(new Dimension(35, 10));
		partDrawingPane.setPreferredSize(new Dimension(35, 10));

		final BrowserPane descriptionPane = new BrowserPane();
		descriptionPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(RTVShipItemPane.this,
						WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"),
						txtDescription.getText());
			}
		});

		// The text is copied once, when this queued task runs on the event thread. The button's
		// dialog instead reads txtDescription at click time.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				descriptionPane.setText(txtDescription.getText());
			}
		});

		topPane.add(lbPartNumber, "0, 0");
		topPane.add(partPKPane, "1, 0");
		topPane.add(lbPartRevision, "2, 0");
		topPane.add(partRevisionPane, "3, 0");
		topPane.add(lbPartDrawing, "4, 0");
		topPane.add(partDrawingPane, "5, 0");
		topPane.add(lbPartDescription, "6, 0");
		topPane.add(descriptionPane, "7, 0");

		JPanel bottomPane = new JPanel(new TableLayoutEx(
				new double[] { -2, -1, -2, -1 },				
				new double[] { -2, -2 }, 5, 5));

		final BrowserPane notesPane = new BrowserPane();
		notesPane.setTextFieldForeground(Color.RED);
		notesPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(RTVShipItemPane.this,
						WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
						txtPrivateNotes.getText());
			}
		});

		// As with the description, the notes text is copied once when the queued task runs, while
		// the dialog reads txtPrivateNotes at click time.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				notesPane.setText(txtPrivateNotes.getText());
			}
		});

		bottomPane.add(lbMfrMpn, "0, 0");
		bottomPane.add(mfrPane, "1, 0");
		bottomPane.add(lbRefDoc, "2, 0");
		bottomPane.add(txtRefDoc, "3, 0");
		bottomPane.add(lbNcrNumber, "0, 1");
		bottomPane.add(txtNcrNumber, "1, 1");
		bottomPane.add(lbPrivateNotes, "2, 1");
		bottomPane.add(notesPane, "3, 1");
		
		desPane.setLayout(new BorderLayout(5, 5));
		desPane.add(topPane, BorderLayout.NORTH);
		desPane.add(bottomPane, BorderLayout.CENTER);

		return desPane;
	}

	/**
	 * Each QA row added to the data box starts with "newQtyShipped" at zero rather than null.
	 * Every later edit to that property is then validated by the change listener below.
	 */
	private void initQATable() {
		qaTable.initExtendColumn();
		qaTable.setEditable(true);
		qaTable.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent event) {
				event.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
			}

			public void elementRemoved(DataBoxEvent arg0) {
			}

			public void elementsCleared(DataBoxEvent arg0) {
			}
		});

		qaTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// The remaining quantity starts as ordered minus already shipped, e.g. 10 − 4 = 6,
				// and is computed on every property change. Only "CP:newQtyShipped" is acted on,
				// since client property writes arrive here with the CP: prefix.
				BigDecimal qty = item.getQuantity();
				BigDecimal qtyShip = item.getQuantityShip();
				BigDecimal tempQty = qty.subtract(qtyShip);
				if (evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped")) {
					// Zero values, including the listener's own resets, need no checking.
					if (((BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) == 0)
						return;
					// ignore changes made by this listener itself
					if (isUpdate)
						return;

					BB2Node node = (BB2Node) evt.getSource();
					BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
					// A positive entry must not exceed the row's "bb2.availQty". A larger one is
					// reset to zero with a message naming the available quantity and the row's
					// "bb2.issuedLocate".
					if (qtyNew.compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal onHand = (BigDecimal) node.getClientProperty("bb2.availQty");
						if (qtyNew.compareTo(onHand) > 0) {
							CommonUI.showMessage(
									qaTable,
									WareHouseUtil.getString(
											"ShippingLocationsPane.NewQtyShippedcannotbemorethanOnHand",
											new String[] { ClientUtil.getNumberString(onHand),
													node.getClientProperty("bb2.issuedLocate") + "" }));

							isUpdate = true;
							node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
							isUpdate = false;
							return;
						}

						// Subtracts every other row's entry from the remaining quantity.
						// Continuing the example, other rows holding 2 leave 6 − 2 = 4.
						Iterator it = qaTable.getDataBox().iterator();
						while (it.hasNext()) {
							BB2Node element = (BB2Node) it.next();
							if (!element.equals(node))
								tempQty = tempQty.subtract((BigDecimal) element.getClientProperty("newQtyShipped"));
						}
						// With nothing left, the entry is reset to zero. If some remains but less
						// than the entry, e.g. 4 left and 5 entered, the entry is capped to 4 with
						// a message.
						if (tempQty.compareTo(BigDecimal.ZERO) == 0) {
							CommonUI.showMessage(qaTable,
									WareHouseUtil.getString("ReceivingLocationsPane.Cannotissuedanymore"));
							isUpdate = true;
							node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
							isUpdate = false;
						} else if (tempQty.compareTo(BigDecimal.ZERO) > 0 && tempQty.compareTo(qtyNew) < 0) {
							CommonUI.showMessage(
									qaTable,
									WareHouseUtil.getString("ReceivingLocationsPane.NewQtyShippedcannotbemorethan")
											+ " " + ClientUtil.getNumberString(tempQty));
							// This write is non-zero, so only isUpdate stops the listener from
							// checking its own correction again.
							isUpdate = true;
							node.putClientProperty("newQtyShipped", tempQty);
							isUpdate = false;
						}
					} else {
						isUpdate = true;
						node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
						isUpdate = false;
					}
				}
			}
		});
	}
}
