/*
 * Shows one disassemble work order issuing item as a single tab with three areas. Part identity,
 * revision, drawing, description and private notes sit on top, shipping locations sit in the
 * centre, and quantities, ship date, serial and lot sit on the right. setUIData stores the item
 * and fills every area. getItemFromUI later reads the location details, serial and lot back into
 * an IssueItemAgent keyed by the stored item's part and order. The drawing button, getItemFromUI
 * and getPartNumber all read the stored item, so setUIData must first be called with a non-null
 * item.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderIssuingItemResult;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.OrderPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.SearchPart;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.LocationTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The only tab is added in init, and setUIData renames it with the item number.
 */
public class DisassembleWorkOrderIssueItemPane extends JTabbedPane implements
		SearchPart {
	private DisplayTextField txtQty = new DisplayTextField();
	private DisplayTextField txtUnit = new DisplayTextField();
	private DisplayTextField txtQtyIssued = new DisplayTextField();

	private JTextField txtSerialNumber = new JTextField();
	private JTextField txtLotNumber = new JTextField();
	private JTextField txtShipDate = new DisplayTextField();

	/**
	 * Pairs each label with its field in the order added. Serial and lot are plain editable text
	 * fields. The other fields are DisplayTextFields that setUIData fills.
	 */
	private JPanel getRightPane() {
		JPanel rightPane = new JPanel(new TableLayout(3, 0, true));
		JLabel lbQty = new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.QtyOrdered"));
		rightPane.add(lbQty);
		rightPane.add(txtQty);

		JLabel lbUnit = new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.Unit"));
		rightPane.add(lbUnit);
		rightPane.add(txtUnit);

		JLabel lbQtyIssued = new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.QtyIssued"));
		rightPane.add(lbQtyIssued);
		rightPane.add(txtQtyIssued);

		JLabel lbShipDate = new JLabel(WareHouseUtil
				.getString("SalesOrderShipItemPane.ShipDate"));
		rightPane.add(lbShipDate);
		rightPane.add(txtShipDate);

		JLabel lbSerialNumber = new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.Serial"));
		rightPane.add(lbSerialNumber);
		rightPane.add(this.txtSerialNumber);

		JLabel lbLotNumber = new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.Lot"));
		rightPane.add(lbLotNumber);
		rightPane.add(this.txtLotNumber);
		return rightPane;
	}

	private PartPKPane partPKPane = new PartPKPane();

	private RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
	private BrowserPane partDrawingPane = new BrowserPane();

	private JTextAreaLabel txtPartDescription = new JTextAreaLabel();
	private JTextField txtPrivateNotes = new DisplayTextField();

	private JPanel getPartPanel() {
		// The layout has eight columns and two rows. Row 0 alternates label and field across all
		// eight columns, and row 1 holds the notes label in column 0 plus a field spanning columns
		// 1 to 7.
		TableLayoutEx tableLayout = new TableLayoutEx(
				new double[] { -2.0D, -2.0D, -2.0D, -2.0D, -2.0D, -2.0D, -2.0D, -1.0D },
				new double[] { -2.0D, -2.0D }, 5, 5);
		JPanel partPane = new JPanel(tableLayout);
		this.partRevisionPane.setPreferredSize(new Dimension(35, 10));
		this.partDrawingPane.setPreferredSize(new Dimension(35, 10));

		JLabel lbPartNumber = new JLabel(WareHouseUtil
				.getString("WorkOrderIssueItemPane.Part"));
		partPane.add(lbPartNumber, "0,0");
		partPane.add(this.partPKPane, "1,0");

		JLabel lbPartRevision = new JLabel(WareHouseUtil
				.getString("SalesOrderShipItemPane.PartRevision"));
		partPane.add(lbPartRevision, "2,0");
		partPane.add(this.partRevisionPane, "3,0");

		JLabel lbPartDrawing = new JLabel(WareHouseUtil
				.getString("SalesOrderShipItemPane.PartDrawing"));
		partPane.add(lbPartDrawing, "4,0");
		partPane.add(this.partDrawingPane, "5,0");

		JLabel lbPartDescription = new JLabel(WareHouseUtil
				.getString("SalesOrderShipItemPane.PartDescription"));
		partPane.add(lbPartDescription, "6,0");
		partPane.add(this.txtPartDescription, "7,0");

		this.partDrawingPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Parts whose source is "TOOL ROOM", in any letter case, open the tool drawing
				// anchored to the drawing pane. Every other source opens the part drawing.
				if (DisassembleWorkOrderIssueItemPane.this.item.getPartFrom()
						.equalsIgnoreCase("TOOL ROOM")) {
					ToolActionManager
							.showToolDrawing(
									DisassembleWorkOrderIssueItemPane.this.partDrawingPane,
									DisassembleWorkOrderIssueItemPane.this.item
											.getPartPk());
				} else {
					PartActionManager
							.showPartDrawing(DisassembleWorkOrderIssueItemPane.this.item
									.getPartPk());
				}

			}

		});
		// The notes shown here are a copy of txtPrivateNotes. The button opens the full text of
		// txtPrivateNotes in a text-area dialog.
		final BrowserPane soNotesPane = new BrowserPane();
		soNotesPane.setTextFieldForeground(Color.RED);
		soNotesPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(DisassembleWorkOrderIssueItemPane.this,
						WareHouseUtil
								.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
						DisassembleWorkOrderIssueItemPane.this.txtPrivateNotes
								.getText());
			}
		});
		// The copy into soNotesPane is queued on the event thread and happens once, when the task
		// runs. It shows whatever txtPrivateNotes holds at that moment, and this code does not
		// copy again when setUIData changes the notes later.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				soNotesPane
						.setText(DisassembleWorkOrderIssueItemPane.this.txtPrivateNotes
								.getText());
			}
		});
		JLabel lbPrivateNotes = new JLabel(WareHouseUtil
				.getString("SalesOrderShipItemPane.SOPrivateNotes"));
		lbPrivateNotes.setForeground(Color.red);
		partPane.add(lbPrivateNotes, "0,1");
		partPane.add(soNotesPane, "1,1,7,1");
		return partPane;
	}

	private JPanel mainPane = new JPanel();
	/**
	 * Overrides the location table with a LocationTable built with true. setUIData feeds it the
	 * item, and getItemFromUI reads the issue details back from it.
	 */
	private ShippingLocationsPane locationsPane = new ShippingLocationsPane(
			false) {
		public HyperElementTable getLocationTable() {
			return new LocationTable(true);
		}
	};

	/**
	 * Stays null until setUIData receives a non-null item.
	 */
	private DisassembleWorkOrderIssuingItemResult item = null;

	private void init() {
		this.mainPane.setLayout(new BorderLayout(10, 10));
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 5, 10));
		// "Title" is only a placeholder. setUIData replaces it through setTitleAt(0, ...), which
		// relies on this being the first tab.
		add(this.mainPane, "Title");

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.add(getPartPanel(), "North");
		centerPane.add(this.locationsPane, "Center");

		this.mainPane.add(centerPane, "Center");
		this.mainPane.add(getRightPane(), "East");

		this.partRevisionPane.getTextField().setHorizontalAlignment(JTextField.CENTER);
		this.txtPartDescription.setBorder(UnderlineBorder.INSTANCE);
		this.txtLotNumber.setColumns(13);
		this.txtQty.setForeground(Color.RED);
		this.txtQtyIssued.setForeground(Color.RED);
		Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(), Font.BOLD,
				14);
		this.partPKPane.getPartNumberTextField().setFont(pnFont);

		Font bigFont = FontStyle.getInstance().getLargeFont();
		this.txtQty.setFont(bigFont);
		this.txtQty.putClientProperty("NotSetup", Boolean.valueOf(true));
		this.txtQtyIssued.setFont(bigFont);
		this.txtQtyIssued.putClientProperty("NotSetup", Boolean.valueOf(true));
		this.txtQtyIssued.setForeground(Color.red);
		// The tabs go above the content.
		setTabPlacement(JTabbedPane.TOP);
		centerPane.add(this.locationsPane, "Center");
	}

	public DisassembleWorkOrderIssueItemPane() {
		init();
	}

	public void setUIData(DisassembleWorkOrderIssuingItemResult item) {
		// A null item is ignored, so the pane keeps whatever item and field values it showed
		// before.
		if (item == null) {
			return;
		}
		this.item = item;

		setTitleAt(0, item.getItemNumber());
		this.partPKPane.setPK(item.getPartPk());
		this.partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(), item
				.getPartFrom()), item.getRevision());
		this.partDrawingPane.setValue(item.getDrawing());
		this.txtQtyIssued.setText(ClientUtil.getNumberString(item
				.getQuantityIssued()));
		this.txtQty.setText(ClientUtil.getNumberString(item.getQuantity()));
		this.txtUnit.setText(item.getUnit());
		this.txtShipDate.setText(ClientUtil
				.getDateLocalString(item.getShipDate()));

		// Private notes go into a hidden field rather than straight onto the screen. The notes
		// button and the queued copy in getPartPanel both read from this field.
		this.txtPrivateNotes.setText(item.getPrivateNotes());
		this.locationsPane.setDisassembleWorkOrderIssuingData(item);
		this.txtPartDescription.setText(item.getDescription());
	}

	public IssueItemAgent getItemFromUI() {
		// Text fields are trimmed first, so the serial and lot read below carry no leading or
		// trailing spaces.
		ClientUtil.trimWindowTextFields(this);

		Collection<IssueItemDetailAgent> detailAgents = this.locationsPane
				.getDisassembleWorkOrderIssueItemDetails();
		// Copying into a HashSet collapses details that are equal, so the agent holds each
		// distinct detail only once.
		Set<IssueItemDetailAgent> list = new HashSet();
		list.addAll(detailAgents);
		IssueItemAgent itemAgent = new IssueItemAgent();
		itemAgent.setIssueItemDetails(list);
		itemAgent.setSerial(this.txtSerialNumber.getText());
		itemAgent.setPartPk(this.item.getPartPk());
		itemAgent.setPartFrom(this.item.getPartFrom());
		// Called with the company's decimal length after the details and part are set. The order
		// key is built from the stored item's order and item numbers.
		itemAgent.refresh(CompanySettingsUtil.getDecimalLength());
		itemAgent.setOrderPk(new OrderPK(this.item.getOrderNumber(), this.item
				.getItemNumber()));
		itemAgent.setLot(this.txtLotNumber.getText());
		return itemAgent;
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Keeps the reported height but fixes the preferred width at 10, so the pane's preferred
		// width does not grow with its content.
		return new Dimension(10, size.height);
	}

	public String getPartNumber() {
		return this.item.getPartPk().getPartNumber();
	}
}
