/*
 * Shows one purchase order item being received as a single tab and builds the edited result back
 * into a ReceiverItemAgent. The constructor runs init, which lays out the fixed fields and the
 * receiving-location pane once. setUIData then fills every field from a ReceivingItemResult, and
 * when inspection is needed it appends IR rows to the right column. It also renames the quantity
 * column and wires the receive-gap link. The item, orderNumber, receiveTable and mpns fields are
 * shared by later calls. getItemFromUI, setReceiverShipAgent, getPartNumber, showMfrAndMpn and the
 * drawing button all read item, so setUIData must run first.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.PartManufacturerVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverShipAgent;
import bb.common.ReceivingItemResult;
import bb.common.RefdocVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NoMouseWheelScrollPane;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.ReceiveConditonComboBox;
import bb.gui.swing.SearchPart;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.IRBrowserPane;
import bb.gui.swing.browserpane.ReceiverBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ReceivingToPane;
import bb.gui.ware.ShowMfrAndMpnUI;
import bb.gui.ware.TrackingNumberDialog;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import twaver.table.TElementTable;
import twaver.table.TTableColumn;

public class PurchaseOrderReceiveItemPane extends JTabbedPane implements
		SearchPart {

	JPanel mainPane = new JPanel(new BorderLayout(10, 10));

	JPanel leftPane = new JPanel(new TableLayout(3, 0, true));

	JPanel rightPane = new JPanel(new TableLayout(3, 0, true));

	JPanel centerPane = new JPanel(new BorderLayout(0, 0));

	JPanel desPane = new JPanel(new BorderLayout(10, 0));

	ReceivingToPane receivingToPane = new ReceivingToPane(false);

	JLabel lbPart = new JLabel();

	PartPKPane partPKPane = new PartPKPane();

	// partDrawing
	JLabel lbPartDrawing = new JLabel();
	BrowserPane partDrawingPane = new BrowserPane();

	// partRevision
	JLabel lbPartRevision = new JLabel();
	RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();

	JLabel lbVendorRating = new JLabel();
	JLabel lbMfrAndMpn = new JLabel();
	private JLabel lbMpn = new JLabel(WareHouseUtil
			.getString("PurchaseOrderReceiveItemPane.MPN"));
	private JTextField txtMpn = new JTextField();

	BrowserPane mfrMpnPane = new BrowserPane();

	/** mfrmpn **/
	JPanel mpnPane = new JPanel(new BorderLayout());
	BrowserButton mpnButton = new BrowserButton();
	DisplayTextField mpnArea = new DisplayTextField();

	// refDoc
	JLabel lbRefDoc = new JLabel();
	RefDocBrowserPane txtRefDoc = new RefDocBrowserPane();

	// status
	JLabel lbStatus = new JLabel();
	StatusTextField txtStatus = new StatusTextField();

	// PartDescription
	JLabel lbPartDescription = new JLabel();
	DisplayTextField txtPrivateNotes = new DisplayTextField();
	DisplayTextField txtDescription = new DisplayTextField();

	// Serial
	JLabel lbSerial = new JLabel();
	JTextField txtSerial = new JTextField();

	// Condition
	JLabel lbCondition = new JLabel();
	ReceiveConditonComboBox txtCondition = new ReceiveConditonComboBox();

	// Comments
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();

	JLabel lbQ = new JLabel();
	DisplayTextField txtQ = new DisplayTextField();
	JLabel lbR = new JLabel();
	DisplayTextField txtR = new DisplayTextField();

	// public components
	JLabel lbPOComments = new JLabel();
	JTextAreaLabel txtPOComments = new JTextAreaLabel();
	JLabel lbPrivateNotes = new JLabel();

	JLabel lbPoQty = new JLabel();
	DisplayTextField txtPoQty = new DisplayTextField();

	JLabel lbPurchaseUnit = new JLabel();
	DisplayTextField txtPurchaseUnit = new DisplayTextField();

	JLabel lbQtyRec = new JLabel();
	DisplayTextField txtQtyRec = new DisplayTextField();

	JLabel lbPOItemShipDate = new JLabel();
	DisplayTextField txtPOItemShipDate = new DisplayTextField();

	JPanel vendorRatingPane = new JPanel(new GridLayout(1, 2, 5, 0));
	JPanel qPane = new JPanel(new TableLayout(5, 0));
	JPanel rPane = new JPanel(new TableLayout(5, 0));

	// data
	protected ReceivingItemResult item = null;

	// components for IR
	JLabel lbIrNumber = new JLabel(QualityUtil.getString("IcrDetailUI.IcrNumber"));
	private JLabel lbQtyQualified = new JLabel(QualityUtil
			.getString("IcrDetailUI.QtyQualified"));

	String orderNumber;
	ReceiverBrowserPane txtReceiverNumber = new ReceiverBrowserPane(true);
	IRBrowserPane txtIrNumber = new IRBrowserPane();
	DisplayTextField txtQtyQualified = new DisplayTextField();
	/**
	 * record unit price
	 */
	NumberTextField txtCost = new NumberTextField();

	protected HyperElementTable receiveTable = null;

	/** manufacturer part numbers of the received part */
	private HashSet<String> mpns = new HashSet<String>();

	protected PurchaseOrderReceiveUI parent = null;

	public PurchaseOrderReceiveItemPane(PurchaseOrderReceiveUI parent) {
		this.parent = parent;
		this.init();
		ClientUtil.setupWindow(this);
	}

	@Override
	public Dimension getPreferredSize() {
		// Reports a fixed preferred width of 10 and keeps only the natural height, so this pane
		// never asks its container for its full content width.
		return new Dimension(10, super.getPreferredSize().height);
	}

	public void setUIData(ReceivingItemResult item, String orderNumber) {
		// A null item returns at once, keeping whatever item and fields a previous call set.
		if (item == null) {
			return;
		}
		this.orderNumber = orderNumber;
		this.item = item;
		// Tab index 0 is the only tab, added in init under a placeholder title; it is renamed to
		// the bold order item number here.
		this.setTitleAt(0, "<html><b>" + item.getOrderItemNumber()
				+ "</b></html>");

		txtDescription.setText(item.getDescription());
		txtPrivateNotes.setText(item.getPrivateNotes());
		txtPOComments.setText(item.getComments());

		txtQ.setText(item.getQCode());
		txtR.setText(item.getRCode());

		// Manufacturer and MPN are joined with a slash. When both are empty strings the text is
		// just "/", so it is blanked and the lookup button disabled.
		mpnArea.setText(item.getMfg() + "/" + item.getMpn());
		if (mpnArea.getText().trim().equalsIgnoreCase("/")) {
			mpnArea.setText("");
			mpnArea.getText();
			mpnButton.setEnabled(false);
		}
		// partPKPane and the revision pane each get their own BB2Part built from the same pk and
		// source, and the IR type is computed from this first one.
		BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
		partPKPane.setBB2Part(part);

		partDrawingPane.setValue(item.getDrawing());
		partRevisionPane.setBB2Part(
				new BB2Part(item.getPartPk(), item.getPartFrom()), item
						.getRevision());
		txtRefDoc.setText(item.getRefDoc2().toString());
		txtComments.setText(item.getComments());
		txtStatus.setText(item.getStatus());
		txtPOItemShipDate.setText(item.getPoItemShipDate());
		// Received and ordered quantities are the formatted number, a space, then the item unit,
		// for example "12 EA"; the purchase unit line uses the PO unit instead.
		txtQtyRec.setText(ClientUtil.getNumberString(item
				.getQuantityReceived())
				+ " " + item.getUnit());
		txtPoQty.setText(ClientUtil.getNumberString(item.getQuantity()) + " "
				+ item.getUnit());
		txtPurchaseUnit.setText(ClientUtil
				.getNumberString(item.getPoUnitQty()) + " "
				+ item.getPoUnit());

		txtCost.setText(item.getCostPerUnit(), CompanySettingsUtil
				.getDecimalLength());

		// The location table is taken from receivingToPane right after its setUIData, so the
		// column renamed below is the one that pane just filled.
		receivingToPane.setUIData(item, this);
		txtIrType.setText(ClientUtil.getIrType(part));

		// replace the quantity unit in receiver to column name
		receiveTable = (HyperElementTable) receivingToPane.getLocationTable();
		// The last column is the receive quantity; its header gets the unit in brackets, so "Qty"
		// with unit EA becomes "Qty(EA)". Each call appends to the current header text.
		TTableColumn receiveQtyColumn = receiveTable.getColumnByIndex(receiveTable
				.getColumnCount() - 1);
		String displayName = receiveQtyColumn.getDisplayName() + "("
				+ item.getUnit() + ")";
		receiveQtyColumn.setDisplayName(displayName);

		try {
			// IR fields are appended to rightPane only when the part needs inspection on receipt.
			// They go after the rows added in init, and the comments row further down always comes
			// last.
			if (QualityUtil.isReceiveNeedIr(this, item.getPartFrom(), item
					.getPartPk(), item.isIcrRequiredWhenReceiverNa())) {
				// / add Components
				JTextField txtIrNotReceived = new DisplayTextField();
				rightPane.add(lbIrNumber);
				rightPane.add(txtIrNumber);
				rightPane.add(lbQtyQualified);
				rightPane.add(txtQtyQualified);
				rightPane.add(new JLabel(WareHouseUtil
						.getString("PurchaseOrderReceiveItemPane.Unreceived")));
				rightPane.add(txtIrNotReceived);

				// With an IR number present, the field shows "irNumber.orderItemNumber" and the
				// condition is forced to sent-to-QC. getItemFromUI later splits this text at the
				// first dot to recover the IR number.
				if (!ClientUtil.isNullObject(item.getIrNumber())) {
					txtIrNumber.setText(item.getIrNumber() + "."
							+ item.getOrderItemNumber());
					txtCondition
							.setSelectedItem(Constant.ReceiveCondition.SENT_TO_QC);
				}
				txtQtyQualified.setText(item.getQtyQualified());

				ClientUtil.setRequisiteLabel(lbIrNumber);
				// A null unreceived quantity, meaning no IR number or item number, leaves the
				// unreceived field blank.
				if (getUnreceivedNumber(item) != null) {
					txtIrNotReceived.setText(ClientUtil
							.getNumberStringWithoutEndZero(getUnreceivedNumber(item)));
				}
			}
		} catch (ServerActionException ie) {
			// A server failure is shown to the user, and the comments row is still added below, so
			// the pane stays usable.
			ClientUtil.showException(ie);
		}

		rightPane.add(lbComments);
		rightPane.add(new NoMouseWheelScrollPane(txtComments));

		// The MPN set is filled only while empty, so after the first item it keeps that item's
		// manufacturer part numbers; containMpn answers from it.
		if (mpns == null || mpns.isEmpty()) {
			Set<PartManufacturerVO> manus = item.getPartManufacturers();
			for (PartManufacturerVO manu : manus) {
				mpns.add(manu.getManufacturerPartNumber());
			}
		}

		receiveTable.setHyperAction("bb2.text:"
				+ WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap"),
				new HyperLinkAction() {
					// Clicking the gap link sets this row's new receive quantity to whatever is
					// still open. The open amount is the ordered quantity less the amount already
					// received, less the newQtyRec of every other row.
					public void hyperLinkClicked(int row, int column, Object val) {
						BB2Node node = (BB2Node) receiveTable.getElementByRowIndex(row);

						// Example: ordered 10, received 4, other rows holding 2 and 1 gives 10 - 4
						// - 2 - 1 = 3 for the clicked row. Every other row must already hold a
						// BigDecimal under newQtyRec.
						BigDecimal gap = PurchaseOrderReceiveItemPane.this.item.getQuantity().subtract(
								PurchaseOrderReceiveItemPane.this.item.getQuantityReceived());
						for (int i = 0; i < receiveTable.getRowCount(); i++) {
							final BB2Node otherNode = (BB2Node) receiveTable
									.getElementByRowIndex(i);
							if (i != row) {
								BigDecimal issued = (BigDecimal) otherNode
										.getClientProperty("newQtyRec");
								gap = gap.subtract(issued);
							}
						}
						node.putClientProperty("newQtyRec", gap);
						// Refreshes the node so the table shows the new quantity.
						node.updateUI();
					}
				});

		// The default tracking key is order number, a dot, then item number, for example
		// "1001.02", stored on this pane for TrackingNumberDialog.
		this.putClientProperty(TrackingNumberDialog.DefaultTracking, orderNumber + "." + item.getOrderItemNumber());
	}

	/**
	 * quantity qualified in the ir item that is not yet covered by its
	 * ref docs
	 * 
	 * @param item
	 * @return null if the item has no ir number or order item number
	 * @throws ServerActionException
	 */
	private BigDecimal getUnreceivedNumber(ReceivingItemResult item)
			throws ServerActionException {
		// Both the IR number and the order item number must be non-null and non-empty, because
		// together they form the IR item key.
		if (item.getIrNumber() == null || "".equals(item.getIrNumber())
				|| item.getOrderItemNumber() == null
				|| "".equals(item.getOrderItemNumber())) {
			return null;
		}

		// Fetches the IR item from the server, keyed by IR number plus order item number.
		InspectionConformanceReportItemVO irItem = QualityServerActionManager
				.getInstance().getIcrItemInfoByPk(
						new InspectionConformanceReportItemPK(item
								.getIrNumber(), item.getOrderItemNumber()))
				.getItem();
		// For a spot-check part the whole qualified quantity counts as unreceived, and ref docs
		// are ignored.
		if (Constant.IRType.Spotcheck.equalsIgnoreCase(QualityUtil
				.getPartIRType(this, item.getPartFrom(), item.getPartPk()))) {
			return irItem.getQtyQualified();
		}

		// Otherwise the unreceived amount is the qualified quantity less the summed ref doc
		// quantities. For example, 50 qualified with ref docs of 20 and 15 leaves 15. A null or
		// empty set leaves the full qualified quantity.
		Set refDocSet = irItem.getRefDocOnes();
		BigDecimal unreceived = irItem.getQtyQualified();
		if (refDocSet != null && refDocSet.size() > 0) {
			BigDecimal totalRefQty = BigDecimal.ZERO;
			Iterator refIt = refDocSet.iterator();
			while (refIt.hasNext()) {
				RefdocVO refDoc = (RefdocVO) refIt.next();
				totalRefQty = totalRefQty.add(refDoc.getQty());
			}
			unreceived = irItem.getQtyQualified().subtract(totalRefQty);
		}
		return unreceived;
	}

	/**
	 * Shows a receiver number that is already assigned and locks the field so it cannot be edited.
	 */
	public void setReceiverNumber(String receiverNumber) {
		txtReceiverNumber.setText(receiverNumber);
		txtReceiverNumber.setEnable(false);
	}

	public ReceiverItemAgent getItemFromUI() {
		// Trims the window's text fields before reading them, so every value copied below is
		// already trimmed.
		ClientUtil.trimWindowTextFields(this);
		ReceiverItemAgent itemAgent = new ReceiverItemAgent();
		itemAgent.setNaRecTo(receivingToPane.getReceivingToOrdersPane()
				.getNaRecTo());
		itemAgent.setComments(txtComments.getText());

		// The condition is stored as the string form of the selected combo entry, so something
		// must be selected.
		itemAgent.setCondition(txtCondition.getSelectedItem().toString());
		itemAgent.setOrderItemNumber(item.getOrderItemNumber());

		Collection details = receivingToPane.getReceiverItemDetails();
		// The location details are copied into a new HashSet, so entries that are equal to each
		// other collapse into one.
		itemAgent.setReceivedToDetails(new HashSet(details));

		itemAgent.setSerial(txtSerial.getText());
		itemAgent.setReceiverNumber(txtReceiverNumber.getText());

		/**
		 * deal the ir number, the format, RecIr.RecIrItemNumber 000002.05
		 */
		String irNumber = "";
		String irItemNumber = txtIrNumber.getText();
		if (irItemNumber != null && !"".equals(irItemNumber)) {
			// Keeps the text before the first dot: "000002.05" becomes "000002". An empty field
			// leaves the IR number as "".
			irNumber = irItemNumber.split("\\.")[0];
		}
		itemAgent.setIrNumber(irNumber);

		itemAgent.setCost(txtCost.getTextNumberZero());
		itemAgent.setMfgPartNumber(txtMpn.getText());

		// The part and description come from the loaded item and not from the UI, because those
		// fields are display-only.
		BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
		itemAgent.setPart(part);
		itemAgent.setDescription(item.getDescription());

		itemAgent.refresh();
		return itemAgent;
	}

	public void setReceiverShipAgent(ReceiverShipAgent agent) {
		// The serial is keyed by this item's order item number in the shared ship agent before the
		// location pane adds its own data.
		agent.setSerial(item.getOrderItemNumber(), txtSerial.getText());
		receivingToPane.setReceiverShipAgent(agent);
	}

	private void init() {
		// set the revision center
		partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
		partDrawingPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Parts whose source equals "TOOL ROOM", ignoring case, open the tool drawing; all
				// others open the part drawing. This reads item, so it needs setUIData to have
				// run.
				if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
					ToolActionManager.showToolDrawing(partDrawingPane, item
							.getPartPk());
				} else {
					PartActionManager.showPartDrawing(item.getPartPk());
				}
			}
		});

		Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),
				Font.BOLD, 14);
		partPKPane.getPartNumberTextField().setFont(pnFont);

		// Quantity red
		txtPoQty.setForeground(Color.RED);
		txtQtyRec.setForeground(Color.RED);

		// quantity font and color
		Font bigFont = FontStyle.getInstance().getLargeFont();
		txtPoQty.setFont(bigFont);
		txtPurchaseUnit.setFont(bigFont);
		txtQtyRec.setFont(bigFont);

		// keep the large fonts from being reset by the window setup
		txtPoQty.putClientProperty("NotSetup",
				true);
		txtPurchaseUnit.putClientProperty(
				"NotSetup", true);
		txtQtyRec.putClientProperty("NotSetup",
				true);

		lbPrivateNotes.setForeground(Color.red);
		txtPrivateNotes.setForeground(Color.red);

		// Alignment
		txtPoQty.setHorizontalAlignment(SwingConstants.RIGHT);
		txtQtyRec.setHorizontalAlignment(SwingConstants.RIGHT);
		txtPurchaseUnit.setHorizontalAlignment(SwingConstants.RIGHT);

		// Comments wrap
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);

		lbPart.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Part"));
		lbPartRevision.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartRevision"));
		lbPartDrawing.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDrawing"));
		lbPartDescription.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"));
		lbMfrAndMpn.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.MfrMpn"));
		lbRefDoc.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.RefDoc2"));
		lbStatus.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Status"));
		lbPoQty.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POQty"));
		lbPurchaseUnit.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POUnit"));
		lbQtyRec.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.QtyRec"));
		lbSerial.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Serial"));
		lbCondition.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Condition"));
		lbVendorRating.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.VendorRating"));
		lbComments.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Comments"));
		lbQ.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Q"));
		lbR.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.R"));

		// public components
		lbPOComments.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POComments"));
		lbPrivateNotes.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"));
		lbPOItemShipDate.setText(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.ShipDate"));

		lbQ.setToolTipText(WareHouseUtil
				.getString("PurchaseOrderReceiveItemPane.QToolTip"));
		lbR.setToolTipText(WareHouseUtil
				.getString("PurchaseOrderReceiveItemPane.RToolTip"));

		// The Q and R codes sit side by side in the two-cell vendor rating grid, each with its own
		// label.
		vendorRatingPane.add(qPane);
		qPane.add(lbQ);
		qPane.add(txtQ);
		txtQ.setColumns(5);
		vendorRatingPane.add(rPane);
		rPane.add(lbR);
		rPane.add(txtR);

		// mpnPane
		mpnPane.add(mpnArea, BorderLayout.CENTER);
		mpnPane.add(mpnButton, BorderLayout.EAST);

		// add right
		rightPane.add(lbPoQty);
		rightPane.add(txtPoQty);
		rightPane.add(lbPurchaseUnit);
		rightPane.add(txtPurchaseUnit);
		rightPane.add(lbQtyRec);
		rightPane.add(txtQtyRec);
		rightPane.add(lbPOItemShipDate);
		rightPane.add(txtPOItemShipDate);
		rightPane.add(lbStatus);
		rightPane.add(txtStatus);
		rightPane.add(lbCondition);
		rightPane.add(txtCondition);
		rightPane.add(lbSerial);
		rightPane.add(txtSerial);

		mainPane.add(centerPane, BorderLayout.CENTER);
		centerPane.add(receivingToPane, BorderLayout.CENTER);
		centerPane.add(createDesPane(), BorderLayout.NORTH);

		mainPane.add(rightPane, BorderLayout.EAST);

		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		this.setBackground(Color.lightGray);
		// This is the single tab; its "Title" placeholder is replaced by the item number in
		// setUIData.
		this.add(mainPane, "Title");

		mpnButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showMfrAndMpn();
			}
		});

		// The receiver number row sits below the location pane in the center, opposite the
		// description block above it.
		JPanel receiverPane = new JPanel(new BorderLayout());
		receiverPane.add(new JLabel(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Receiver")),
				BorderLayout.WEST);
		receiverPane.add(txtReceiverNumber, BorderLayout.CENTER);
		centerPane.add(receiverPane, BorderLayout.SOUTH);
	}

	/**
	 * This field's initializer runs with the other field initializers, before the constructor body
	 * calls init, so it already exists when init and setUIData use it.
	 */
	DisplayTextField txtIrType = new DisplayTextField();

	/**
	 * Builds the header block: the part, revision, drawing, IR type and description rows on top,
	 * and vendor rating, MPN, ref doc and private notes below. It returns the shared desPane.
	 */
	private JPanel createDesPane() {
		JPanel topPane = new JPanel(new TableLayoutEx(new double[] { -2.0,
				-2.0, -2.0,
				-2.0, -2.0, -2.0,
				-2.0, -1.0 }, new double[] {
				-2.0, -2.0 }, 5, 5));
		partRevisionPane.setPreferredSize(new Dimension(35, 10));
		partDrawingPane.setPreferredSize(new Dimension(35, 10));

		BrowserPane descriptionPane = new BrowserPane();
		descriptionPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI
						.showTextArea(PurchaseOrderReceiveItemPane.this,
								WareHouseUtil
										.getString("PurchaseOrderReceiveItemPane.PartDescription"),
								txtDescription.getText());
			}
		});
		// Fill the text content
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				descriptionPane.setText(txtDescription.getText());
			}
		});

		topPane.add(lbPart, "0,0");
		topPane.add(partPKPane, "1,0");
		topPane.add(lbPartRevision, "2,0");
		topPane.add(partRevisionPane, "3,0");
		topPane.add(lbPartDrawing, "4,0");
		topPane.add(partDrawingPane, "5,0");
		topPane.add(new JLabel(EngineeringUtil
				.getString("PartUIGeneralPane.QualityInspectionType")), "6,0");
		topPane.add(txtIrType, "7,0");
		topPane.add(lbPartDescription, "0,1");
		topPane.add(descriptionPane, "1,1,7,1");

		JPanel bottomDownPane = new JPanel(new TableLayoutEx(new double[] { 
				-2.0, -2.0, 
				-2.0, -1.0, 
				-2.0, -2.0 }, 
				new double[] {-2.0, -2.0 }, 5, 5));
		BrowserPane privateNotesPane = new BrowserPane();
		// Private notes are shown in red, like their label, and the button opens the full text in
		// a dialog.
		privateNotesPane.setTextFieldForeground(Color.RED);
		privateNotesPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI
						.showTextArea(PurchaseOrderReceiveItemPane.this,
								WareHouseUtil
										.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
								txtPrivateNotes.getText());
			}
		});
		// Fill the text content
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				privateNotesPane.setText(txtPrivateNotes.getText());
			}
		});

		bottomDownPane.add(lbVendorRating, "0,0");
		bottomDownPane.add(vendorRatingPane, "1,0");
		bottomDownPane.add(lbMfrAndMpn, "2,0");
		bottomDownPane.add(mpnPane, "3,0");

		/** add REF Doc */
		if (CompanySettingsUtil.isUsePOSReceive()) {
			bottomDownPane.add(lbMpn, "4,0");
			bottomDownPane.add(txtMpn, "5,0");
			bottomDownPane.add(lbRefDoc, "0,1");
			bottomDownPane.add(txtRefDoc, "1,1");
			bottomDownPane.add(lbPrivateNotes, "2,1");
			bottomDownPane.add(privateNotesPane, "3,1,5,1");
			txtMpn.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					// Every key press on the MPN field is consumed here.
					e.consume();
				}
			});
		} else {
			txtRefDoc.getTextField().setColumns(5);
			bottomDownPane.add(lbRefDoc, "4,0");
			bottomDownPane.add(txtRefDoc, "5,0");
			bottomDownPane.add(lbPrivateNotes, "0,1");
			bottomDownPane.add(privateNotesPane, "1,1,5,1");
		}

		desPane.setLayout(new BorderLayout(5, 5));
		desPane.add(topPane, BorderLayout.NORTH);
		desPane.add(bottomDownPane, BorderLayout.CENTER);
		return desPane;
	}

	private void showMfrAndMpn() {
		try {
			// Loads the manufacturer/MPN list for this order item from the server and opens it in
			// a new main tab, labelled "orderNumber.itemNumber". Server errors are shown against
			// this pane.
			Collection result = WarehouseServerActionManager.getInstance().
					getMfrMpnListResultsFor(new PurchaseOrderItemPK(orderNumber,
							item.getOrderItemNumber()));
			ShowMfrAndMpnUI ui=new ShowMfrAndMpnUI(
					(PurchaseOrderReceiveUI) ClientUtil.getClientUIForComponent(this));
			ui.setData(result, orderNumber + "." + item.getOrderItemNumber(),
					item.getMfg(), item.getMpn());
				AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	public String getPartNumber() {
		// Reads from the loaded item, so it fails if setUIData has not run with a non-null item.
		return item.getPartPk().getPartNumber();
	}

	public TElementTable getReceiveTable() {
		// Null until setUIData has run.
		return receiveTable;
	}

	/**
	 * Empty here; subclasses can override this protected hook.
	 */
	protected void receivedItem() {
	}

	/**
	 * manufacturer part numbers contained
	 * 
	 * @param partNumber
	 * @return
	 */
	public boolean containMpn(String partNumber) {
		// An exact, case-sensitive match against the MPNs collected in setUIData.
		return mpns.contains(partNumber);
	}

	protected ReceivingItemResult getReceivingItemResult() {
		return item;
	}
}
