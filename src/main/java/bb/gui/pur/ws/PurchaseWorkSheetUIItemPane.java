/*
 * A Swing panel that shows and edits one purchase worksheet item: its part, ship date, quantities,
 * vendors, manufacturers, reference documents and inventory. The constructor builds the component
 * tree in init and then fills it from the item in initData. Focus-loss handlers write validated
 * field values straight back into the item's worksheet record. The owner calls setItemVendor,
 * setItemMfrs, setRefdoc and setPurchaseRefdoc to copy table selections into that record. Three
 * radio buttons choose Make PO, Make RFQ or Delete, and three boolean flags shadow them. Vendor
 * add and delete actions only edit the local table and set a need-update flag, which setItemVendor
 * later uses to push the vendor list to the server.
 */
package bb.gui.pur.ws;

import bb.common.Constant;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Uses the raw Comparable and orders panes by the part number string; compareToByDate gives a
 * second ordering by delivery date.
 */
public class PurchaseWorkSheetUIItemPane extends JPanel
        implements SortByPartNumber, Comparable {

    Color titleColor = Color.green.darker().darker();
    JPanel tab = new JPanel(new BorderLayout());
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel pane = new JPanel(new BorderLayout());
    WorkSheetUIVendorPane vendorPane = new WorkSheetUIVendorPane();
    WorkSheetUIMfrPane manufacturerPane = new WorkSheetUIMfrPane();
    GridLayout jPanel5Layout = new GridLayout();
    JLabel lbQty = new JLabel();
    JTextField txtPartQuantity = new JTextField();
    JLabel lbPart = new JLabel();
    JLabel lbPartDescription = new JLabel();
    DisplayTextField txtPartDescription = new DisplayTextField(2);
    WorkSheetUIInventoryPane inventoryPane = new WorkSheetUIInventoryPane();
    JPanel jPanel10 = new JPanel(new BorderLayout(5, 0));
    JPanel radioButtonPane = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
    JRadioButton cbMakePO = new JRadioButton();
    JRadioButton cbMakeRFQ = new JRadioButton();
    JRadioButton cbDelete = new JRadioButton();
    ButtonGroup group = new ButtonGroup();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JSeparator jPanel13 = new JSeparator();
    /**
     * The shared model that every handler writes into. initData dereferences it at once, so a null
     * item throws NullPointerException during construction.
     */
    PurchaseWorkSheetItemWithRelatedInfoResult item = null;
    PartPKPane partPKPane = new PartPKPane();
    JLabel lbShipDate = new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.ShipDate"));
    JDatePicker txtShipDate = new JDatePicker();
    JLabel lbOrderQty = new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Order"));
    JTextField txtOrderQty = new JTextField();
    JLabel lbPerMonth = new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.PerMonthfor"));
    JLabel lbMonth = new JLabel(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Month"));
    JTextField txtPerMonth = new JTextField();
    JLabel lbTitle = new JLabel();
    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] rows = {-2.0, -2.0};
    /**
     * Nine columns alternate between a preferred-size label and a fill field. The "col,row"
     * strings in init index into them, so changing this array means changing those constraints
     * too.
     */
    double[] columns = {-2.0, -1.0, -2.0, -1.0, -2.0,
        -1.0, -2.0, -1.0,
        -2.0};
    TableLayoutEx topPaneLayout = new TableLayoutEx(columns, rows);
    JPanel topPane = new JPanel(topPaneLayout);
    JPanel pane5 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    /**
     * These flags hold the radio state from before the current click. Each listener compares its
     * flag with isSelected() to tell a click on the already-chosen button from a real switch. The
     * starting values match initData selecting Make PO.
     */
    boolean isMakePO = true;
    boolean isMakeRFQ = false;
    boolean isDelete = false;
    WorkSheetRefdocPane refdocPane = new WorkSheetRefdocPane(this);

    /**
     * init must run before initData, because initData fills components that init lays out and it
     * relies on the listeners already being attached. The title is placed unescaped inside HTML
     * bold tags.
     */
    public PurchaseWorkSheetUIItemPane(PurchaseWorkSheetItemWithRelatedInfoResult item, String title) {
        this.item = item;
        lbTitle.setText("<html><b>" + title + "</b></html>");
        init();
        initData();
        WindowUtil.setBackground(this);
    }

    @Override
    public Dimension getPreferredSize() {
        // Reports a fixed preferred width of 100 whatever the content, so a parent that sizes by
        // preferred width will not widen this pane for long text. The height stays the computed
        // one.
        Dimension size = super.getPreferredSize();
        Dimension s = new Dimension(100, size.height);
        return s;
    }

    /**
     * initialization.
     */
    private void init() {
        //make the radio buttons mutually exclusive
        group.add(cbMakePO);
        // The group keeps at most one option selected, but clearSelection can leave none selected.
        // In that case setItemVendor changes nothing and isDeleted returns false.
        group.add(cbMakeRFQ);
        group.add(cbDelete);

        //change color
        cbDelete.setBackground(Color.green);
        cbMakeRFQ.setBackground(Color.orange);
        cbMakePO.setBackground(Color.pink);

        topPaneLayout.setVGap(1);
        topPaneLayout.setHGap(5);
        jPanel5Layout.setHgap(5);

        // These neutral defaults are overwritten by initData from the item.
        txtShipDate.setSelectedDate(null);
        txtOrderQty.setText("0");
        txtPerMonth.setText("0");
        setLayout(new BorderLayout());
        lbQty.setText(PurchasingUtil.getString("WorkSheetUIItemPane.Qty"));
        lbPart.setText(PurchasingUtil.getString("WorkSheetUIItemPane.Part"));
        lbPartDescription.setText(PurchasingUtil.getString("WorkSheetUIItemPane.Description"));

        mainPane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        txtPartQuantity.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                txtPartQuantity_focusLost(e);
            }
        });
        ((JComponent) txtShipDate.getEditor()).addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                txtShipDate_focusLost(e);
            }
        });
        txtOrderQty.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                txtOrderQty_focusLost(e);
            }
        });
        txtPerMonth.setColumns(5);
        txtPerMonth.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                txtPerMonth_focusLost(e);
            }
        });
        cbDelete.setText(PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Delete"));
        cbMakePO.setText(PurchasingUtil.getString("WorkSheetUIItemPane.MakePO"));
        cbMakeRFQ.setText(PurchasingUtil.getString("WorkSheetUIItemPane.MakeRFQ"));
        jPanel12.setLayout(borderLayout5);
        jPanel13.setOrientation(SwingConstants.HORIZONTAL);
        lbTitle.setVerticalAlignment(SwingConstants.CENTER);
        lbTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lbTitle.setBackground(titleColor);
        lbTitle.setForeground(Color.white);
        lbTitle.setOpaque(true);


        // Layout tree: the title sits north and tab sits in the center. tab holds jPanel10, whose
        // center is mainPane and whose south is the separator above the radio buttons. mainPane
        // stacks topPane, then the vendor, manufacturer and refdoc stack, then inventory.
        this.add(tab, BorderLayout.CENTER);
        this.add(lbTitle, BorderLayout.NORTH);

        pane.add(vendorPane, BorderLayout.NORTH);
        pane.add(manufacturerPane, BorderLayout.CENTER);
        pane.add(refdocPane, BorderLayout.SOUTH);

        jPanel10.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(radioButtonPane, BorderLayout.EAST);

        mainPane.add(inventoryPane, BorderLayout.SOUTH);
        mainPane.add(topPane, BorderLayout.NORTH);

        topPane.add(lbPart, "0,0");
        topPane.add(partPKPane, "1,0");
        topPane.add(lbShipDate, "2,0");
        topPane.add(txtShipDate, "3,0");
        topPane.add(lbQty, "4,0");
        topPane.add(txtPartQuantity, "5,0");
        topPane.add(lbOrderQty, "6,0");
        topPane.add(txtOrderQty, "7,0");
        topPane.add(pane5, "8,0");

        topPane.add(lbPartDescription, "0,1");
        // Spans the description field from column 1 through column 8 of row 1, under all the
        // top-row fields.
        topPane.add(txtPartDescription, "1,1,8,1");

        pane5.add(lbPerMonth);
        pane5.add(txtPerMonth);
        pane5.add(lbMonth);


        radioButtonPane.add(cbMakePO, null);
        radioButtonPane.add(cbDelete, null);
        radioButtonPane.add(cbMakeRFQ, null);
        jPanel12.add(jPanel13, BorderLayout.NORTH);
        tab.add(jPanel10);
        jPanel10.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);

        //add actionlistener
        cbDelete.addActionListener(new ActionListener() {

            // A second click on an already-selected Delete clears the whole group, so the user can
            // deselect it. For example, with Delete chosen, a click leaves isDelete true, the
            // group is cleared, and all three flags end up false. Choosing Delete does not touch
            // the worksheet record.
            public void actionPerformed(ActionEvent e) {
                if (isDelete) {
                    group.clearSelection();
                }

                if (!isDelete && cbDelete.isSelected()) {
                    cbMakePO.setSelected(false);
                    cbMakeRFQ.setSelected(false);
                    cbDelete.setSelected(true);
                }
                isMakeRFQ = cbMakeRFQ.isSelected();
                isMakePO = cbMakePO.isSelected();
                isDelete = cbDelete.isSelected();
            }
        });
        cbMakePO.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Re-clicking an active Make PO hides the order-quantity fields and clears the
                // group, leaving no option chosen.
                if (isMakePO) {
                    txtOrderQty.setVisible(false);
                    lbOrderQty.setVisible(false);
                    pane5.setVisible(false);
                    group.clearSelection();
                }

                // The current multi-vendor check list is saved as the RFQ ids before the table
                // switches to single-check mode. The stored PO vendor is then re-checked. Because
                // of this, switching PO to RFQ to PO restores each mode's own choice.
                if (!isMakePO && cbMakePO.isSelected()) {
                    cbDelete.setSelected(false);
                    cbMakeRFQ.setSelected(false);
                    item.getWorkSheetItem().setMakePo("Y");
                    item.getWorkSheetItem().setMakeRfq("");
                    String s = vendorPane.getChosenVendors();
                    item.getWorkSheetItem().setRfqIds(s);

                    vendorPane.getTable().setSingleCheck(true);
                    Byte b = item.getWorkSheetItem().getVendId();
                    vendorPane.setCheckVendor(b);
                    vendorPane.setVisible(true);

                    txtOrderQty.setVisible(true);
                    lbOrderQty.setVisible(true);
                    pane5.setVisible(true);
                }
                // Refreshing all three flags after every click keeps them equal to the buttons for
                // the next comparison.
                isMakeRFQ = cbMakeRFQ.isSelected();
                isMakePO = cbMakePO.isSelected();
                isDelete = cbDelete.isSelected();
            }
        });

        cbMakeRFQ.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (isMakeRFQ) {
                    group.clearSelection();
                }

                // Mirrors the PO branch. The single checked vendor is stored as vendId before the
                // table switches to multi-check, and then the saved RFQ id list is re-checked. The
                // order fields are hidden because RFQ mode does not use them.
                if (!isMakeRFQ && cbMakeRFQ.isSelected()) {
                    cbMakePO.setSelected(false);
                    cbDelete.setSelected(false);
                    item.getWorkSheetItem().setMakeRfq("Y");
                    item.getWorkSheetItem().setMakePo("");
                    item.getWorkSheetItem().setVendId(vendorPane.getChosenVendor());

                    vendorPane.getTable().setSingleCheck(false);
                    String s = item.getWorkSheetItem().getRfqIds();
                    vendorPane.setCheckVendor(s);
                    vendorPane.setVisible(true);

                    txtOrderQty.setVisible(false);
                    lbOrderQty.setVisible(false);
                    pane5.setVisible(false);
                }
                isMakeRFQ = cbMakeRFQ.isSelected();
                isMakePO = cbMakePO.isSelected();
                isDelete = cbDelete.isSelected();
            }
        });


        // add listener to vendor toolbar button.
        vendorPane.toolbarPane.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
        vendorPane.toolbarPane.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteAction();
            }
        });
        vendorPane.toolbarPane.btnDeleteAll.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteAllAction();
            }
        });

    }

    /**
     * init data display.
     */
    private void initData() {
        // The part info may be null, in which case the description is left blank. The part number
        // shown comes from the worksheet record.
        PartBasicInfo partInfo = item.getPartBasicInfo();
        partPKPane.setPK(new PartPK(item.getWorkSheetItem().getPartNumber(),
                item.getWorkSheetItem().getPartType()));
        if (partInfo != null) {
            txtPartDescription.setText(partInfo.getDescription());
        }

        // Quantity is shown with toString, while the other numbers go through getNumberString.
        txtPartQuantity.setText(item.getWorkSheetItem().getQuantity().toString());

        txtShipDate.setSelectedDate(item.getWorkSheetItem().getDelivery());
        txtOrderQty.setText(ClientUtil.getNumberString(item.getWorkSheetItem().getMonthQty()));
        txtPerMonth.setText(ClientUtil.getNumberString(item.getWorkSheetItem().getMonths()));
        vendorPane.getTable().installTableData(item.getPartVendors());
        vendorPane.setCheckVendor(item.getWorkSheetItem().getVendId());
        // With no manufacturers, the pane is removed and validate re-lays out the stack so no
        // empty table is shown.
        if (item.getPartManufacturers() != null && !item.getPartManufacturers().isEmpty()) {
            manufacturerPane.table.installTableData(item.getPartManufacturers());
        } else {
            pane.remove(manufacturerPane);
            pane.validate();
        }
        // Make PO is the default. Only makeRfq equal to "Y", in any case, selects RFQ, and makePo
        // is never read. setSelected fires no ActionEvent, so the flags, the check mode and the
        // field visibility are set by hand here.
        cbMakePO.setSelected(true);
        if ("Y".equalsIgnoreCase(item.getWorkSheetItem().getMakeRfq())) {
            vendorPane.getTable().setSingleCheck(false);
            cbMakeRFQ.setSelected(true);
            cbMakePO.setSelected(false);
            isMakeRFQ = true;
            isMakePO = false;
            vendorPane.setCheckVendor(item.getWorkSheetItem().getRfqIds());

            txtOrderQty.setVisible(false);
            lbOrderQty.setVisible(false);
            pane5.setVisible(false);
        }
        // Runs even when the manufacturer pane was removed above.
        manufacturerPane.table.setChosenMfrs(item.getWorkSheetItem().getMfgIds());
        inventoryPane.setData(item.getPartInventoryVO());
        refdocPane.installData(item.getWorkSheetItem());
    }

    /**
     * PO mode stores a single vendor id and RFQ mode stores the checked id list. Both store the
     * write-in vendor. The vendor list is then sent to the server only if it was edited. The flag
     * is cleared only on success, so after a ServerActionException the next call tries again.
     */
    public void setItemVendor() {
        if (cbMakePO.isSelected()) {
            item.getWorkSheetItem().setVendId(vendorPane.getChosenVendor());
            item.getWorkSheetItem().setVendIdWritein(vendorPane.getWriteInVendor());
            item.getWorkSheetItem().setMakeRfq("");
            item.getWorkSheetItem().setMakePo("Y");
        }
        if (cbMakeRFQ.isSelected()) {
            item.getWorkSheetItem().setRfqIds(vendorPane.getChosenVendors());
            item.getWorkSheetItem().setVendIdWritein(vendorPane.getWriteInVendor());
            item.getWorkSheetItem().setMakeRfq("Y");
            item.getWorkSheetItem().setMakePo("");
        }

        if (vendorPane.getNeedUpdate()) {

            try {
                EngServerActionManager.getInstance().updatePartVendor(
                        vendorPane.getTable().getAllObject(), item.getPartBasicInfo().getPartPk());
                vendorPane.setNeedUpdate(false);
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
        }
    }

    public void setItemMfrs() {
        // Copies the checked manufacturers into the record. The owner must call this, because
        // manufacturer checks are not written back on their own.
        item.getWorkSheetItem().setMfgIds(manufacturerPane.table.getChosenMfrs());
    }

    public void setRefdoc() {
        // Builds a map from "orderNumber.itemNumber" to qty over every refdoc row. For example,
        // order "A100" item "2" gives the key "A100.2". Rows with the same key keep the last qty,
        // and a missing property becomes the text "null" in the key.
        Iterator it = refdocPane.table.getDataBox().iterator();
        Map refdoc = new HashMap();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            String orderNumber = (String) node.getClientProperty("orderNumber");
            String itemNumber = (String) node.getClientProperty("itemNumber");
            Object qty = node.getClientProperty("qty");
            refdoc.put(orderNumber + "." + itemNumber, qty);
        }
        item.getWorkSheetItem().setRefdoc(refdoc);
    }

    public void setPurchaseRefdoc() {
        // Same keying as setRefdoc, but only checked rows are included, and the result goes to
        // purchaseRefdoc.
        Iterator it = refdocPane.table.getAllCheckedElements().iterator();
        Map purchaseRefdoc = new HashMap();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            String orderNumber = (String) node.getClientProperty("orderNumber");
            String itemNumber = (String) node.getClientProperty("itemNumber");
            Object qty = node.getClientProperty("qty");
            purchaseRefdoc.put(orderNumber + "." + itemNumber, qty);
        }
        item.getWorkSheetItem().setPurchaseRefdoc(purchaseRefdoc);
    }

    public PurchaseWorkSheetItemWithRelatedInfoResult getWorkSheetItem() {
        return item;
    }

    public boolean isDeleted() {
        // Reads the button rather than isDelete. The two agree after any click, since each
        // listener refreshes the flags.
        return cbDelete.isSelected();
    }

    void txtPartQuantity_focusLost(FocusEvent e) {
        // Temporary focus loss, such as switching windows, is ignored. Invalid text is reset to
        // the stored quantity. Valid text is parsed into a BigDecimal after getStringNumber, so
        // the record only ever holds accepted values.
        if (!e.isTemporary()) {
            if (!ClientUtil.isDoubleDigit(
                    PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Quantity"),
                    txtPartQuantity, this)) {
                txtPartQuantity.setText(ClientUtil.getNumberString(
                        item.getWorkSheetItem().getQuantity()));
            } else {
                item.getWorkSheetItem().setQuantity(new BigDecimal(
                        ClientUtil.getStringNumber(txtPartQuantity.getText().trim())));
            }
        }
    }

    void txtShipDate_focusLost(FocusEvent e) {

        // Unlike the number fields, this has no temporary-focus check and no validation. A cleared
        // picker writes a null delivery, which compareToByDate sorts first.
        item.getWorkSheetItem().setDelivery(txtShipDate.getSelectedDate());

    }

    void txtOrderQty_focusLost(FocusEvent e) {
        if (!e.isTemporary()) {
            // Same revert-or-store rule as the part quantity, applied to monthQty.
            if (!ClientUtil.isDoubleDigit(
                    PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Order"),
                    txtOrderQty, this)) {
                txtOrderQty.setText(ClientUtil.getNumberString(
                        item.getWorkSheetItem().getMonthQty()));
            } else {
                item.getWorkSheetItem().setMonthQty(new BigDecimal(
                        ClientUtil.getStringNumber(txtOrderQty.getText().trim())));
            }
        }
    }

    void txtPerMonth_focusLost(FocusEvent e) {
        if (!e.isTemporary()) {
            // Uses isInteger rather than isDoubleDigit, because months is stored as an Integer.
            if (!ClientUtil.isInteger(
                    PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.perMonth"),
                    txtPerMonth, this)) {
                txtPerMonth.setText(ClientUtil.getNumberString(
                        item.getWorkSheetItem().getMonths()));
            } else {
                item.getWorkSheetItem().setMonths(
                        new Integer(ClientUtil.getStringNumber(txtPerMonth.getText().trim())));
            }

        }
    }

    /**
     * add a vendor to part.
     */
    private void addAction() {
        // A cancelled or blank entry does nothing. The id is then checked as a vendor, and its
        // part-vendor data is fetched from the server. On success the row gets the next vendorItem
        // number and is added to the table. Saving waits for setItemVendor.
        String id = CommonUI.getInputText(new AddressBrowserPickPane(
                Constant.CVAddressType.VENDOR),
                this,
                PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.InputVendorID"));
        if (id == null || id.trim().equals("")) {
            return;
        }
        id = id.trim();
        try {
            // check whether id is a vendor.
            if (!CVAddressActionManager.isVendor(this, id)) {
                // not a vendor.
                return;
            }
            // get this vendor detail for this part.
            PartVendorVO vendor = EngServerActionManager.getInstance().
                    InitPartVendorVoByAddressId(
                    item.getPartBasicInfo().getPartPk(), id);
            if (vendor != null && vendor.getPk() != null) {
                // vendor not null
                // set vendor item.
                vendor.getPk().setVendorItem(
                        new Byte(vendorPane.getTable().getNextItemNumber("pk.vendorItem", 3)));
                vendorPane.getTable().addElement(vendor);
                vendorPane.getTable().packColumns();
                // set it as need update status.
                vendorPane.setNeedUpdate(true);
            } else {
                // can't add  the vendor.
                CommonUI.showMessage(this,
                        PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.vendordoesnotexist", id));
                return;
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(this,
                    ex);
            // can't get the vendor detail.
            return;
        }


    }

    /**
     * delete vendor action.
     */
    private void deleteAction() {
        // Confirmation is asked even when no row is selected. In that case row is -1 and nothing
        // is removed.
        if (CommonUI.showWarningConfirm(this,
                PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.Deleteitem"),
                JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION) {
            int row = vendorPane.getTable().getSelectedRow();
            if (row >= 0) {
                vendorPane.getTable().getDataBox().removeElement(
                        vendorPane.getTable().getElementByRowIndex(row));
                vendorPane.setNeedUpdate(true);
            }
        }

    }

    /**
     * delete all vendors.
     */
    private void deleteAllAction() {
        if (CommonUI.showWarningConfirm(this,
                PurchasingUtil.getString("PurchaseWorkSheetUIItemPane.suretodeleteall"),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

            // Empties the local table only. The server keeps the old vendors until setItemVendor
            // sends the empty list.
            vendorPane.getTable().getDataBox().clear();
            vendorPane.setNeedUpdate(true);
        }
    }

    /* (non-Javadoc)
     * @see bb.gui.pur.ws.SortByPartNumber#getPartPartNumber()
     */
    public String getPartPartNumber() {
        // Takes the number from the part basic info, not from the worksheet record that initData
        // displays.
        return item.getPartBasicInfo().getPartPk().getPartNumber();
    }

    /**
     * get part number , and compare by it.
     *
     */
    public int compareTo(Object o) {
        // A null or a non-pane argument sorts this pane as greater. Part numbers compare as
        // strings, so "A10" comes before "A9".
        if (o == null || !(o instanceof PurchaseWorkSheetUIItemPane)) {
            return 1;
        }
        if (o == this) {
            return 0;
        }
        return this.getPartPartNumber().compareTo(
                ((PurchaseWorkSheetUIItemPane) o).getPartPartNumber());
    }

    /**
     * A missing delivery date sorts before any real date: null versus a date gives -1, and two
     * nulls give 0. Two real dates use Date.compareTo.
     */
    public int compareToByDate(PurchaseWorkSheetUIItemPane itemPane2) {
        Date date1 = this.item.getWorkSheetItem().getDelivery();
        Date date2 = itemPane2.item.getWorkSheetItem().getDelivery();
        if (date1 == null && date2 == null) {
            return 0;
        }
        if (date1 != null && date2 == null) {
            return 1;
        }
        if (date1 == null && date2 != null) {
            return -1;
        }
        return date1.compareTo(date2);
    }
}
