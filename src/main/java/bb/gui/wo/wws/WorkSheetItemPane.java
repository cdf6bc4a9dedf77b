/*
 * Swing panel that edits one work-sheet item: part details, quantity, ship date, order quantity
 * and months, a vendor table, a manufacturer table and a make-WO check box. setVO loads a result
 * object into the widgets and rebuilds the manufacturer table and inventory pane. getItemFromUI
 * writes the widget values back into that same held object and returns it. The shared changed flag
 * is set by vendor-table edits, doAddVendor and the delete buttons, and cleared by setVO and
 * updatePartVendor. A server update runs only while that flag is set. setVO must run before
 * getItemFromUI, doAddVendor or getPartPartNumber, because item and manuTabel stay null until
 * then.
 */
package bb.gui.wo.wws;

import bb.common.Constant;
import bb.common.PartBasicInfo;
import bb.common.PartManufacturerVO;
import bb.common.PartVendorVO;
import bb.common.WorkOrderWorkSheetItemVO;
import bb.common.WorkOrderWorkSheetItemWithRelatedInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.ws.WorkSheetUIInventoryPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DeleteAllButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.Element;

/**
 * Implements raw Comparable, so compareTo accepts any Object and orders panes by part number.
 */
public class WorkSheetItemPane extends JPanel implements Comparable {
    /**
     * Created anew on each setVO call, so it is null until the first call.
     */
    private HyperElementTable manuTabel;
    private HyperElementTable vendorTable;

    private JTextAreaLabel textArea = new JTextAreaLabel();

    private NumberTextField txtQty;

    private DisplayTextField txtItem;

    private WorkSheetUIInventoryPane totalPane;

    private PartPKPane pkPane;

    private JScrollPane manuTabelScrollPane = new JScrollPane();

    private DeleteButton btnRemove = new DeleteButton();

    private JCheckBox cbMakeWO = new JCheckBox();

    private WorkOrderWorkSheetItemWithRelatedInfoResult item;

    private WorkOrderSheetDetailUI parent = null;

    private JDatePicker txtShipDate = new JDatePicker();

    private NumberTextField txtOrderQty = new NumberTextField();

    private NumberTextField txtPerMonth = new NumberTextField();

    /**
     * Dirty flag for the vendor rows; while true, updatePartVendor sends the whole vendor table to
     * the server.
     */
    private boolean changed = false;

    AddressBrowserPickPane pickPane = new AddressBrowserPickPane(
	    Constant.CVAddressType.VENDOR);

    /**
     * The label key depends on whether the company setting keeps customer and vendor addresses
     * separate.
     */
    JLabel lbWriteInVendor = new JLabel(
	    WorkOrderUtil.getString(CompanySettingsUtil
		    .isSeparateCVAddress(null) ? "WorkSheetItemPane.WriteInVendorID"
		    : "WorkSheetItemPane.WriteInCustomerVendorID"));

    /**
     * Accepts department or vendor addresses; its text is returned by getVendorIdWriteIn and
     * stored as the write-in vendor id.
     */
    AddressBrowserPickPane txtWriteinVendor = new AddressBrowserPickPane(
	    new String[] { Constant.CVAddressType.DEPARTMENT,
		    Constant.CVAddressType.VENDOR });
    AddButton btnAddVendor = new AddButton();
    DeleteButton btnDelete = new DeleteButton();
    DeleteAllButton btnDeleteAll = new DeleteAllButton();

    public WorkSheetItemPane(WorkOrderSheetDetailUI parent) {
	this.parent = parent;
	setLayout(new BorderLayout());
	initComponents();
    }

    @Override
    public Dimension getPreferredSize() {
	// Reports a fixed width of 100 and keeps the height computed from the children.
	Dimension size = super.getPreferredSize();
	Dimension s = new Dimension(100, size.height);
	return s;
    }

    /**
     * Internal implementation. Intializing components.
     */
    private void initComponents() {
	this.setBorder(new EmptyBorder(10, 10, 10, 10));

	JPanel mainPane = new JPanel();
	BorderLayout borderLayout = new BorderLayout();
	borderLayout.setHgap(5);
	mainPane.setLayout(borderLayout);
	add(mainPane);

	JPanel panel = new JPanel();
	GridLayout gridLayout = new GridLayout();
	gridLayout.setHgap(5);
	gridLayout.setVgap(5);
	gridLayout.setColumns(2);
	panel.setLayout(gridLayout);
	mainPane.add(panel);

	JPanel vendorTablePane = new JPanel();
	vendorTablePane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
		.getString("WorkSheetItemPane.Vendor")));
	vendorTablePane.setLayout(new BorderLayout());
	panel.add(vendorTablePane);

	JPanel vendorPane = new JPanel(new BorderLayout());
	vendorTablePane.add(vendorPane);

	vendorTable = new HyperElementTable(
		"/bb/gui/conf/resource/WOWorkSheetItemVendor.xml");
	// Holds the vendor table at 280 pixels high, whatever its row count, while keeping the
	// computed width.
	JScrollPane sp = new JScrollPane() {
	    @Override
	    public Dimension getPreferredSize() {
		Dimension s = super.getPreferredSize();
		s = new Dimension(s.width, 280);
		return s;
	    }
	};
	sp.getViewport().add(vendorTable);
	vendorPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
	vendorPane.add(sp);
	vendorTable.setEditable(true);
	// Any vendor change other than a selection change marks the pane dirty
	vendorTable.getDataBox().addElementPropertyChangeListener(
		new PropertyChangeListener() {
		    @Override
		    public void propertyChange(PropertyChangeEvent evt) {
			// Selection events fire when a row is clicked; skipping them means a mere click never
			// triggers a server update.
			if (!evt.getPropertyName().equalsIgnoreCase(
				"selected")) {
			    changed = true;
			}
		    }
		});
	JPanel southVendorPane = new JPanel(new BorderLayout());
	southVendorPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
	JPanel southWestVendorPane = new JPanel(new FlowLayout(FlowLayout.LEFT,
		0, 0));
	JPanel southEastVendorPane = new JPanel(new FlowLayout(
		FlowLayout.RIGHT, 0, 0));
	vendorTablePane.add(southVendorPane, BorderLayout.SOUTH);
	southWestVendorPane.add(lbWriteInVendor);
	southWestVendorPane.add(txtWriteinVendor);
	southEastVendorPane.add(btnAddVendor);
	southEastVendorPane.add(btnDelete);
	southEastVendorPane.add(btnDeleteAll);
	southVendorPane.add(southWestVendorPane, BorderLayout.WEST);
	southVendorPane.add(southEastVendorPane, BorderLayout.EAST);

	btnAddVendor.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		doAddVendor();
	    }

	});
	btnDelete.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		// Acts only with exactly one selected row; no selection or a multi-row selection is
		// ignored.
		if (vendorTable.getSelectedRowCount() != 1) {
		    return;
		}
		Element node = vendorTable.getDataBox().getSelectionModel()
			.lastElement();
		vendorTable.getDataBox().removeElement(node);
		changed = true;
	    }

	});
	btnDeleteAll.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent e) {

		// Delete all clears every vendor row and marks the pane dirty.
		vendorTable.getDataBox().clear();
		changed = true;
	    }

	});
	// manufacturer pane
	JPanel manuTabelPane = new JPanel();
	manuTabelPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
		.getString("WorkSheetItemPane.Manufacturer")));
	manuTabelPane.setLayout(new BorderLayout());
	// The vendorPane variable is reused as a holder panel; this one wraps the manufacturer scroll
	// pane, whose view is set in setVO.
	vendorPane = new JPanel();
	vendorPane.setBorder(new EmptyBorder(0, 5, 5, 5));
	vendorPane.setLayout(new BorderLayout());
	manuTabelPane.add(vendorPane);
	panel.add(manuTabelPane);
	vendorPane.add(manuTabelScrollPane);

	// left pane
	panel = new JPanel();
	borderLayout = new BorderLayout();
	borderLayout.setHgap(5);
	panel.setLayout(borderLayout);
	mainPane.add(panel, BorderLayout.WEST);

	JPanel genPane = new JPanel();
	borderLayout = new BorderLayout();
	borderLayout.setVgap(5);
	borderLayout.setHgap(5);
	genPane.setLayout(borderLayout);
	genPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
		.getString("WorkSheetItemPane.General")));
	panel.add(genPane, BorderLayout.CENTER);

	// part item pane
	vendorPane = new JPanel();
	vendorPane.setBorder(new EmptyBorder(0, 5, 5, 5));
	vendorPane.setLayout(new BorderLayout());
	genPane.add(vendorPane, BorderLayout.NORTH);

	JPanel partInfoPane = new JPanel();
	vendorPane.add(partInfoPane);
	partInfoPane.setLayout(new TableLayout(5, 0));
	JLabel itemLabel = new JLabel();
	partInfoPane.add(itemLabel);
	itemLabel.setText(WorkOrderUtil
		.getString("WorkOrderIssueUIGeneralPane.Item"));

	txtItem = new DisplayTextField();
	txtItem.setHorizontalAlignment(JLabel.RIGHT);
	partInfoPane.add(txtItem);

	JLabel qtyLabel = new JLabel();
	partInfoPane.add(qtyLabel);
	qtyLabel.setText(WorkOrderUtil
		.getString("MasterWorkOrderItemUIGeneralPane.Qty"));

	txtQty = new NumberTextField();

	partInfoPane.add(txtQty);

	partInfoPane.add(new JLabel(PurchasingUtil
		.getString("PurchaseWorkSheetUIItemPane.ShipDate")));
	partInfoPane.add(txtShipDate);

	partInfoPane.add(new JLabel(PurchasingUtil
		.getString("PurchaseWorkSheetUIItemPane.Order")));
	partInfoPane.add(txtOrderQty);
	partInfoPane.add(new JLabel(PurchasingUtil
		.getString("PurchaseWorkSheetUIItemPane.PerMonthfor")));
	JPanel perMonthPane = new JPanel(new BorderLayout());
	perMonthPane.add(txtPerMonth);
	perMonthPane.add(new JLabel(PurchasingUtil
		.getString("PurchaseWorkSheetUIItemPane.Month")),
		BorderLayout.EAST);
	partInfoPane.add(perMonthPane);

	JLabel partLabel = new JLabel();
	partInfoPane.add(partLabel);
	partLabel.setText(WorkOrderUtil
		.getString("UpdateWorkOrderItemUI.Part"));
	pkPane = new PartPKPane();
	partInfoPane.add(pkPane);
	// Twelve columns for the part number field.
	pkPane.getPartNumberTextField().setColumns(12);

	JPanel panel_2 = new JPanel();
	vendorPane.add(panel_2, BorderLayout.SOUTH);
	panel_2.setLayout(new BorderLayout());

	panel_2.add(textArea);
	textArea.setEditable(false);

	JLabel descriptionLabel = new JLabel();
	panel_2.add(descriptionLabel, BorderLayout.NORTH);
	descriptionLabel.setText(WorkOrderUtil
		.getString("WorkOrderItemPartDetailItemEditUI.Description"));

	JPanel buttonPane = new JPanel();
	panel.add(buttonPane, BorderLayout.NORTH);
	buttonPane.setLayout(new BorderLayout());
	buttonPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
		.getString("WorkSheetItemPane.Choice")));

	vendorPane = new JPanel();
	vendorPane.setBorder(new EmptyBorder(0, 5, 5, 5));
	borderLayout = new BorderLayout();
	borderLayout.setVgap(10);
	borderLayout.setHgap(5);
	vendorPane.setLayout(borderLayout);

	cbMakeWO.setText(WorkOrderUtil.getString("WorkSheetItemPane.2MakeWO"));
	buttonPane.add(cbMakeWO, BorderLayout.WEST);
	buttonPane.add(btnRemove, BorderLayout.EAST);

	// Removal is handed to the owning sheet UI, which receives this pane.
	btnRemove.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		parent.deleteItem(WorkSheetItemPane.this);
	    }
	});
    }

    /**
     * Prompts for an address id, checks that it is a vendor, asks the server to build a
     * PartVendorVO for the current part and that address, rejects an id already in the table, then
     * adds the vendor as a new checked row with the next item number.
     */
    protected void doAddVendor() {

	String id = CommonUI.getInputText(new AddressBrowserPickPane(
		new String[] { Constant.CVAddressType.DEPARTMENT,
			Constant.CVAddressType.VENDOR }), this,
		PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.InputVendorID"));
	if (ClientUtil.stringIsEmpty(id)) {
	    return;
	}
	id = id.trim();
	// A non-vendor id ends the add with nothing changed.
	boolean isVendor = CVAddressActionManager.isVendor(this, id);
	if (!isVendor) {
	    return;
	}
	PartVendorVO vendor = null;
	try {
	    vendor = EngServerActionManager.getInstance()
		    .InitPartVendorVoByAddressId(item.getPartBasicInfo().getPartPk(),
			    id);
	} catch (ServerActionException e) {
	    // After a server exception vendor stays null, so the check below also shows the
	    // does-not-exist message.
	    ClientUtil.showException(e);

	}

	if (vendor == null || vendor.getPk() == null) {

	    CommonUI.showMessage(this, WorkOrderUtil.getString(
		    "WorkSheetItemPane.Vendordoesnotexist", id));
	    return;
	}

	// Starts at 0 so that the first vendor added to an empty table gets item 1.
	Byte itemNumber = new Byte("0");

	// Find the highest vendor item number and reject duplicates
	for (Iterator it = vendorTable.getDataBox().iterator(); it.hasNext();) {
	    PartVendorVO vendorVO = (PartVendorVO) ((BB2Node) it.next()).getUserObject();
	    Byte tempitemNumber = vendorVO.getPk().getVendorItem();
	    if (tempitemNumber.compareTo(itemNumber) > 0) {
		itemNumber = tempitemNumber;
	    }
	    if (vendorVO.getVendorId().equalsIgnoreCase(id)) {

		CommonUI.showMessage(this, WorkOrderUtil.getString(
			"WorkSheetItemPane.Vendorisexistinthetable", id));

		return;
	    }
	}

	// Next number is max plus one, e.g. rows 1 and 3 give 4; if the max is 127 the string "128"
	// makes the Byte constructor throw NumberFormatException.
	vendor.getPk().setVendorItem(
		new Byte(itemNumber.byteValue() + 1 + ""));
	BB2Node node = new BB2Node();
	// New rows are checked, but getSelectedVendorIndex returns the first checked row, so an
	// earlier checked row still wins.
	node.putClientProperty("isCheck", true);
	node.setUserObject(vendor);
	vendorTable.getDataBox().addElement(node);
	changed = true;
    }

    /**
     * Loads item into the widgets and resets changed to false; itemNum is only shown as the item
     * label.
     */
    public void setVO(WorkOrderWorkSheetItemWithRelatedInfoResult item,
	    int itemNum) {
	this.item = item;
	txtItem.setText(String.valueOf(itemNum));
	changed = false;
	boolean isTool = false;
	PartBasicInfo partInfo = item.getPartBasicInfo();
	String cartType = item.getWorkSheetItem().getPk().getCartType();
	// For a "TOOL ROOM" cart the tool info replaces the part info; if that info is null, the part
	// pane and description keep their earlier values.
	if ("TOOL ROOM".equalsIgnoreCase(cartType)) {
	    partInfo = item.getToolBasicInfo();
	    isTool = true;
	}
	if (partInfo != null) {
	    pkPane.setBB2Part(partInfo.getPartPk(), cartType);
	    textArea.setText(partInfo.getDescription());
	}
	txtQty.setText(ClientUtil.getNumberString(item.getWorkSheetItem()
		.getQuantity()));

	txtOrderQty.setText(item.getWorkSheetItem().getMonthQty());
	txtPerMonth.setText(item.getWorkSheetItem().getMonths() + "");
	txtShipDate.setSelectedDate(item.getWorkSheetItem().getDelivery());

	if (isTool) {
	    manuTabel = new HyperElementTable(
		    "/bb/gui/conf/resource/WorkSheetManufacturer.xml");
	} else {
	    manuTabel = new HyperElementTable(
		    "/bb/gui/conf/resource/WorkSheetManufacturer.xml");
	}
	// Each call installs a fresh manufacturer table, replacing any earlier one in the scroll pane.
	manuTabelScrollPane.setViewportView(manuTabel);
	manuTabel.setEditable(true);
	manuTabel.installTableData(item.getPartManufacturers());
	vendorTable.installTableData(item.getPartVendors());
	// Must follow installTableData, since both setters walk the rows that were just installed.
	setChosenMfrs(item.getWorkSheetItem().getMfgIds());
	setSelectedfVendorIndex(item.getWorkSheetItem().getVendId());

	// Inventory totals come from the item's inventory VO and go in the panel's south region.
	totalPane = new WorkSheetUIInventoryPane();
	totalPane.setData(item.getPartInventoryVO());
	add(totalPane, BorderLayout.SOUTH);

    }

    public WorkOrderWorkSheetItemWithRelatedInfoResult getItemFromVO() {
	return item;
    }

    /**
     * Mutates the held work-sheet item in place and returns the same object as getItemFromVO; this
     * may also call the server through updatePartVendor.
     */
    public WorkOrderWorkSheetItemWithRelatedInfoResult getItemFromUI() {
	WorkOrderWorkSheetItemVO itemVO = item.getWorkSheetItem();
	itemVO.setQuantity(txtQty.getTextNumberZero());
	itemVO.setDelivery(txtShipDate.getSelectedDate());
	itemVO.setMonthQty(txtOrderQty.getTextNumberZero());
	itemVO.setMonths(txtPerMonth.getTextNumberZero().intValue());
	itemVO.setVendIdWritein(getVendorIdWriteIn());
	updatePartVendor();
	itemVO.setMfgIds(getChosenMfrs());
	itemVO.setVendId(getSelectedVendorIndex());
	return item;
    }

    /**
     * Sends every row of the vendor table for the item's part key, not just the edited ones.
     */
    private void updatePartVendor() {
	if (!changed) {
	    return;
	}

	try {
	    EngServerActionManager.getInstance().updatePartVendor(
		    vendorTable.getAllObject(),
		    item.getPartBasicInfo().getPartPk());

	} catch (ServerActionException e) {
	    ClientUtil.showException(this, e);
	}
	// Cleared even when the update threw, so a failed save is not retried unless the vendor rows
	// change again.
	changed = false;
    }

    /**
     * Checks the first row whose vendor item number equals select; it does not uncheck any other
     * row.
     */
    public void setSelectedfVendorIndex(Byte select) {

	int rows = vendorTable.getRowCount();
	for (int i = 0; i < rows; i++) {

	    BB2Node node = (BB2Node) vendorTable.getElementByRowIndex(i);
	    PartVendorVO vendor = (PartVendorVO) node.getUserObject();
	    if (vendor.getPk().getVendorItem().byteValue() == select
		    .byteValue()) {
		node.putClientProperty("isCheck", true);
		break;
	    }
	}
    }

    /**
     * Returns the vendor item number of the first checked row, or -1 when no row is checked or the
     * table is empty.
     */
    public byte getSelectedVendorIndex() {
	int rows = vendorTable.getRowCount();
	for (int i = 0; i < rows; i++) {

	    BB2Node node = (BB2Node) vendorTable.getElementByRowIndex(i);
	    if (node != null && node.getClientProperty("isCheck") != null
		    && (Boolean) node.getClientProperty("isCheck")) {
		PartVendorVO vendor = (PartVendorVO) node.getUserObject();
		return vendor.getPk().getVendorItem();
	    }

	}
	return -1;
    }

    /**
     * Returns the checked manufacturer item numbers as a comma-separated
     * list, each padded to two digits.
     */
    public String getChosenMfrs() {
	String mfrs = "";
	int rows = manuTabel.getRowCount();
	for (int i = 0; i < rows; i++) {
	    BB2Node node = (BB2Node) manuTabel.getElementByRowIndex(i);
	    // A null row ends the scan, so rows after it are not considered.
	    if (node == null) {
		break;
	    }
	    boolean isCheck;
	    if (node.getClientProperty("isCheck") == null) {
		isCheck = false;
	    } else {
		isCheck = (Boolean) node.getClientProperty("isCheck");
	    }

	    if (isCheck) {
		PartManufacturerVO mfr = (PartManufacturerVO) node
			.getUserObject();
		// Example: checked items 3 and 12 give "03,12"; only values up to 9 get the leading zero.
		if (mfr.getPk().getManufacturerItem().shortValue() <= 9) {
		    mfrs += "0";
		}
		mfrs += mfr.getPk().getManufacturerItem();
		mfrs += ",";
	    }
	}

	// With nothing checked there is no trailing comma to strip, so the empty string is returned
	// directly.
	if (mfrs.equals("")) {
	    return "";
	}
	mfrs = mfrs.substring(0, mfrs.length() - 1);
	return mfrs;
    }

    /**
     * Checks column 0 of each manufacturer row whose item number appears in the comma-separated id
     * list, e.g. "03,12" checks items 3 and 12; unmatched ids are ignored.
     */
    public void setChosenMfrs(String id) {
	// An empty id or an empty table leaves every check box as it is.
	if (ClientUtil.stringIsEmpty(id) || manuTabel.getRowCount() == 0) {
	    return;
	}
	String[] ids = id.split(",");

	for (int row = 0; row < manuTabel.getRowCount(); row++) {
	    PartManufacturerVO mfr = (PartManufacturerVO) manuTabel
		    .getElementByRowIndex(row).getUserObject();
	    for (int i = 0; i < ids.length; i++) {
		// Each id is parsed as a Short, so padded values like "03" match item 3. An id with spaces
		// or outside the range -32768 to 32767 throws NumberFormatException.
		if (mfr.getPk().getManufacturerItem().equals(new Short(ids[i]))) {
		    manuTabel.setValueAt(Boolean.TRUE, row, 0);
		    break;

		}

	    }

	}
    }

    public boolean isMakeWO() {
	return cbMakeWO.isSelected();
    }

    public JCheckBox getCbMakeWO() {
	return cbMakeWO;
    }

    public String getVendorIdWriteIn() {
	return txtWriteinVendor.getText();
    }

    /**
     * Reads the part info even for tool-room carts, and needs setVO to have run first.
     */
    public String getPartPartNumber() {
	return item.getPartBasicInfo().getPartPk().getPartNumber();
    }

    @Override
    public int compareTo(Object o) {
	// Null or a non-pane compares as smaller, so this pane sorts after it.
	if (o == null || !(o instanceof WorkSheetItemPane)) {
	    return 1;
	}
	if (o == this) {
	    return 0;
	}

	// Plain String ordering, so part "A10" sorts before "A9".
	return getPartPartNumber().compareTo(
		((WorkSheetItemPane) o).getPartPartNumber());
    }
}
