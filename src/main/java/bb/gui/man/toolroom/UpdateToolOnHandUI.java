/*
 * Lets a user spread a tool's on-hand stock over locations while keeping the overall quantity
 * unchanged. setVO loads the tool, records the starting total and per-warehouse starting sums, and
 * fills the location table. Rows can then be edited in the table or added through the location,
 * quantity and optional warehouse fields. Listeners on the table's data box keep the new-total
 * field current and reject edits that would give two rows the same location, using the isUpdating
 * flag to skip events the dialog causes itself. OK runs updateVO, which saves and closes only when
 * the table total equals the starting total and the inherited warehouse checks pass.
 */
package bb.gui.man.toolroom;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartOnhandPK;
import bb.common.ToolOnhandVO;
import bb.common.ToolWithOnhandsVO;
import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartOnhandUITable;
import bb.gui.eng.part.UpdateOnHandUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

/**
 * Tool-room variant of the on-hand update dialog; every part pane, MRP button and on-hand view it
 * sets up is given the part type "TOOL ROOM".
 */
public class UpdateToolOnHandUI
    extends UpdateOnHandUI {

    /**
     * Tool being edited; null until setVO runs, and its location list is replaced with the table
     * rows when a save goes ahead.
     */
    ToolWithOnhandsVO vo = null;

    /**
     * Editable grid of location rows; its data box fires the property and add/remove events that
     * init listens to, and it supplies the totals and duplicate checks used throughout.
     */
    PartOnhandUITable table = new PartOnhandUITable(true);
    JPanel mainPane = new JPanel(new BorderLayout());
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    JTabbedPane tabPane = new JTabbedPane();

    JPanel topPane = new JPanel(new TableLayout());
    PartPKPane txtPart = new PartPKPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    JPanel otherPane = new JPanel(new GridLayout(2, 5, 10, 0));
    JLabel lbWeight = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel10 = new JLabel();
    DisplayTextField txtQuarterUsage = new DisplayTextField();
    DisplayTextField txtMaxQty = new DisplayTextField();
    DisplayTextField txtMinQty = new DisplayTextField();
    DisplayTextField txtWeight = new DisplayTextField();
    DisplayTextField txtUnit = new DisplayTextField();
    MRPButton btnMRP = new MRPButton();

    DisplayTextField txtYearUsage = new DisplayTextField();

    JPanel bottomPane = new JPanel();

    BorderLayout bottomPaneLayout = new BorderLayout();
    JSeparator jPanel13 = new JSeparator();
    DisplayTextField txtTotalOnHand = new DisplayTextField();
    JTextField txtLoaction = new JTextField();
    JTextField txtOnhand = new JTextField();

    JButton btnAdd = new BrowserButton(IconStore.ADD_ICON);
    JLabel lbNote = new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.Note"));
    JTextAreaLabel txtNote = new JTextAreaLabel();

    DisplayTextField txtNewTotalOnHand = new DisplayTextField();

    /**
     * Sum of every loaded location's quantity, rows with an empty location included; the fixed
     * target the table total must match before saving.
     */
    BigDecimal totalOnHand = BigDecimal.ZERO;

    /**
     * Created only when branch warehouses are in use, so it stays null otherwise and is read only
     * on branch-warehouse paths.
     */
    WarehouseComboBox txtWarehouse = null;

    /**
     * Raised while the dialog itself changes a row, when reverting a rejected location or
     * finishing an added row, so the location handlers ignore the events that change causes
     * instead of checking again.
     */
    private boolean isUpdating = false;

    /**
     * old on hand in each branch warehouse
     */
    private HashMap<String, BigDecimal> oldOnHandMap = new HashMap<String, BigDecimal>();

    /**
     * Builds the components before the shared window setup runs; the fields stay empty until setVO
     * is called.
     */
    public UpdateToolOnHandUI() {
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private void init() {
        txtNote.setText(EngineeringUtil.getString("UpdatePartOnHandUI.YoucannotchangetotalOnHand"));
        txtNote.setForeground(Color.red);
        this.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.setTitle(EngineeringUtil.getString("UpdatePartOnHandUI.UpdateOnHand"));
        txtDescription.setEditable(false);
        txtDescription.setText("");
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        centerPane.setLayout(centerPaneLayout);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        centerPaneLayout.setHgap(10);
        centerPaneLayout.setVgap(0);
        topPane.setBorder(null);
        lbWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        lbWeight.setHorizontalTextPosition(SwingConstants.CENTER);
        lbWeight.setText(EngineeringUtil.getString("PartOnHandUI.Weight"));
        lbWeight.setVerticalAlignment(SwingConstants.BOTTOM);
        lbWeight.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setText(EngineeringUtil.getString("PartOnHandUI.Yr_Usage"));
        jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setText(EngineeringUtil.getString("PartOnHandUI.Max_Qty"));
        jLabel7.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setText(EngineeringUtil.getString("PartOnHandUI.Min_Qty"));
        jLabel8.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setText(EngineeringUtil.getString("PartOnHandUI.Qtr_Usage"));
        jLabel10.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel10.setVerticalTextPosition(SwingConstants.BOTTOM);
        bottomPane.setLayout(bottomPaneLayout);
        bottomPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQuarterUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
        txtWeight.setHorizontalAlignment(SwingConstants.RIGHT);

        btnAdd.setText("");
        // The quantity starts at zero, but after each successful add it is cleared to empty
        // instead.
        txtOnhand.setText("0");
        txtLoaction.setText("");
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        topPane.add(new JLabel(ManufacturingUtil.getString("ToolOnHandUI.ToolNumber")), null);
        topPane.add(txtPart, null);
        topPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Description")), null);
        topPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);

        tabPane.add(centerPane, EngineeringUtil.getString("PartOnHandUI.General"));
        centerPane.add(topPane, java.awt.BorderLayout.NORTH);

        JPanel onHandPane = new JPanel(new BorderLayout());
        // -1.0 fills the remaining space, -2.0 takes the preferred size
        JPanel totalAndAddPane = new JPanel(new TableLayoutEx(new double[]{
                -1.0, -2.0, -2.0,
                -2.0, -2.0, -2.0,
                -2.0
                }, new double[]{-2.0, -2.0}, 5, 5));
        // A GridLayout with no arguments puts all children in one row, so the add strip has three
        // columns with the warehouse picker or two without it.
        JPanel addPane = new JPanel(new GridLayout());

        centerPane.add(onHandPane, java.awt.BorderLayout.CENTER);

        onHandPane.add(new JScrollPane(table), BorderLayout.CENTER);
        onHandPane.add(totalAndAddPane, BorderLayout.SOUTH);
        onHandPane.add(new JLabel(ManufacturingUtil.getString("ToolOnHandUI.ToolLocations")), BorderLayout.NORTH);

        totalAndAddPane.add(addPane, "0,0");
        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Total_OnHand")), "1,0");
        totalAndAddPane.add(txtTotalOnHand, "2,0");
        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.NewTotalOnHand")), "3,0");
        totalAndAddPane.add(txtNewTotalOnHand, "4,0");

        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.Unit")), "5,0");
        totalAndAddPane.add(txtUnit, "6,0");

        JPanel notePane = new JPanel(new BorderLayout());
        notePane.add(lbNote, BorderLayout.WEST);
        notePane.add(txtNote);
        // The note spans all seven columns of the second row.
        totalAndAddPane.add(notePane, "0,1,6,1");

        // The warehouse picker exists only in branch mode, where it takes the first column of the
        // add strip.
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
            JPanel wareHousePane = new JPanel(new BorderLayout());
            wareHousePane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.WareHouse")), BorderLayout.WEST);
            txtWarehouse = new WarehouseComboBox();
            wareHousePane.add(txtWarehouse, BorderLayout.CENTER);
            addPane.add(wareHousePane);
        }

        JPanel locationPane = new JPanel(new BorderLayout());
        locationPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.Location")), BorderLayout.WEST);
        locationPane.add(txtLoaction, BorderLayout.CENTER);
        addPane.add(locationPane);

        JPanel onHandTxtPane = new JPanel(new BorderLayout());
        onHandTxtPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.OnHand")), BorderLayout.WEST);
        onHandTxtPane.add(txtOnhand, BorderLayout.CENTER);
        onHandTxtPane.add(btnAdd, BorderLayout.EAST);
        addPane.add(onHandTxtPane);

        // The five labels fill the first row of the 2 by 5 grid and the five values fill the
        // second, so each value sits under its label in the same order.
        otherPane.add(jLabel8, null);
        otherPane.add(jLabel7, null);
        otherPane.add(jLabel10, null);
        otherPane.add(jLabel6, null);
        otherPane.add(lbWeight, null);
        otherPane.add(txtMinQty, null);
        otherPane.add(txtMaxQty, null);
        otherPane.add(txtQuarterUsage, null);
        otherPane.add(txtYearUsage, null);
        otherPane.add(txtWeight, null);

        bottomPane.add(jPanel13, java.awt.BorderLayout.NORTH);
        centerPane.add(bottomPane, java.awt.BorderLayout.SOUTH);
        bottomPane.add(otherPane, java.awt.BorderLayout.CENTER);
        otherPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        bottomPane.add(btnMRP, BorderLayout.EAST);

        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addOnhandItem();
            }
        });

        // OK does not close the window by itself; updateVO disposes it only after a successful
        // save.
        windowButtonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateVO();
            }
        });

        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Any quantity edit recomputes the new total.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.onHandQuantity")) {
                    changeNewTotalOnHand();
                }
                // In branch mode the user edits the short warehouseLocation and the full key is
                // derived from it; otherwise bb2.pk.location is edited directly. Only the property
                // for the current mode is checked, so the key written by
                // changeBranchWarehouseLocation does not start another check.
                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    if (evt.getPropertyName().equalsIgnoreCase("CP:warehouseLocation")) {
                        changeBranchWarehouseLocation(evt);
                    }
                } else {
                    if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.pk.location")) {
                        changeLocation(evt);
                    }
                }
            }
        });

        // Adding or removing a row changes the sum as well.
        table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            public void elementAdded(DataBoxEvent event) {
                changeNewTotalOnHand();
            }

            public void elementRemoved(DataBoxEvent event) {
                changeNewTotalOnHand();
            }
        });

        ClientUtil.setupEnterKey(addPane, btnAdd);
    }

    /**
     * Rebuilds a row's full location from its branch warehouse prefix and the newly typed short
     * location, and rejects the edit when another row already holds that key.
     */
    private void changeBranchWarehouseLocation(PropertyChangeEvent evt) {
        if (isUpdating) {
            return;
        }
        BB2Node node = (BB2Node) evt.getSource();
        // The prefix is joined through BB2Util.concatLocation with the company split character,
        // the same way addOnhandItem builds keys. This line also requires every row to carry a
        // "branchWarehouse" client property; a row without one fails here.
        String newLocation = BB2Util.concatLocation(((WarehouseVO) node.getClientProperty("branchWarehouse")).getWarehousePrefix(),
                             "" + evt.getNewValue(), CompanySettingsUtil.getWarehouseLocationSplitChar());
        // The edited node is passed in so the row is not compared with itself.
        if (table.isValueExist("pk.location", newLocation, node)) {
            // The revert below fires another warehouseLocation event; with the flag raised that
            // event returns at once instead of being checked.
            isUpdating = true;
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation", newLocation));
            node.putClientProperty("warehouseLocation", evt.getOldValue());
            isUpdating = false;
        } else {
            // Only an accepted value reaches the key, and in branch mode the listener ignores
            // bb2.pk.location changes, so this write does not come back here.
            node.putClientProperty("bb2.pk.location", newLocation);
        }
    }

    /**
     * Non-branch counterpart: the new location is already in the row when this runs, so a
     * duplicate is undone by writing the old value back.
     */
    private void changeLocation(PropertyChangeEvent evt) {
        if (isUpdating) {
            return;
        }
        BB2Node node = (BB2Node) evt.getSource();
        if (table.isValueExist("pk.location", evt.getNewValue(), node)) {
            isUpdating = true;
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation",
                    "" + evt.getNewValue()));
            // The flag raised above makes the event from this write return at once instead of
            // running the check again.
            node.putClientProperty("bb2.pk.location", evt.getOldValue());
            isUpdating = false;
        }
    }

    /**
     * Shows the table's current sum, in red while it differs from the starting total. Started at
     * 10 with rows now adding to 12, it shows 12 in red; back at 10, it turns black.
     */
    private void changeNewTotalOnHand() {
        txtNewTotalOnHand.setText(table.getTotalOnhand());
        if (table.getTotalOnhand().compareTo(this.totalOnHand) != 0) {
            txtNewTotalOnHand.setForeground(Color.RED);
        } else {
            txtNewTotalOnHand.setForeground(Color.BLACK);
        }

    }

    /**
     * Fills the dialog from a tool. The totals are added to the current totalOnHand and
     * oldOnHandMap rather than reset, so they match the tool only after a single call on a fresh
     * dialog. A null tool leaves everything untouched.
     */
    public void setVO(ToolWithOnhandsVO vo) {
        this.vo = vo;
        if (vo != null) {
            txtPart.setBB2Part(vo.getPk(), "TOOL ROOM");
            btnMRP.setBB2Part(new BB2Part(vo.getPk(), "TOOL ROOM"));

            txtDescription.setText(vo.getDescription());
            if (vo.getOnHandLocations() != null && !vo.getOnHandLocations().isEmpty()) {
                for (Object o : vo.getOnHandLocations()) {
                    ToolOnhandVO item = (ToolOnhandVO) o;
                    // Rows with an empty location count toward totalOnHand below but are left out
                    // of the per-warehouse sums, which are keyed by each item's warehouse value.
                    // Items (W1, "A", 5), (W1, "B", 3) and (W1, "", 2) give W1 = 8 and a total of
                    // 10.
                    if (item.getPk().getLocation().length() >= 1) {
                        String prefix = item.getWarehouse();
                        BigDecimal total = oldOnHandMap.get(prefix);
                        if (total == null) {
                            total = BigDecimal.ZERO;
                        }
                        oldOnHandMap.put(prefix, total.add(item.getOnHandQuantity()));
                    }
                    this.totalOnHand = this.totalOnHand.add(item.getOnHandQuantity());
                }
            }
            // The table is filled after both sums are complete, so any total refresh it triggers
            // compares against the finished starting total.
            table.installTableData(vo);
            txtTotalOnHand.setText(this.totalOnHand);
            // Stock limits and usage are shown only when inventory data exists; otherwise those
            // fields stay blank.
            if (vo.getPartInventory() != null) {
                txtMinQty.setText(vo.getPartInventory().getMinQty());
                txtMaxQty.setText(vo.getPartInventory().getMaxQty());
                txtQuarterUsage.setText(vo.getPartInventory().getQuarterUsage());
                txtYearUsage.setText(vo.getPartInventory().getYearUsage());
            }
            txtWeight.setText(Float.valueOf(vo.getShippingWeight()));
            // The new total starts equal to the starting total and turns red once a row change
            // makes them differ.
            txtNewTotalOnHand.setText(this.totalOnHand);
            txtUnit.setText(vo.getPartUnit());
        }
    }

    /**
     * Adds one location row from the entry fields. Checks run in this order: warehouse selection
     * (branch mode only), numeric quantity, then duplicate location. Any failure returns without
     * adding.
     */
    private void addOnhandItem() {
        // Trimming first keeps surrounding spaces out of the location and the quantity text.
        ClientUtil.trimWindowTextFields(this);

        String location = txtLoaction.getText();
        // The text is read here but turned into a BigDecimal only after isDoubleDigit accepts the
        // field below.
        String onhandQty = ClientUtil.getStringNumber(txtOnhand.getText());

        WarehouseVO warehouseVO = null;
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
            warehouseVO = txtWarehouse.getSelectedWarehouse();

            if (warehouseVO == null || ClientUtil.isNullObject(warehouseVO.getWarehousePrefix())) {
                CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.WarehouseRequired"));
                txtWarehouse.requestFocus();
                return;
            }

            // From here on, location is the full key, so the duplicate check and the new row both
            // use the prefixed form.
            location = BB2Util.concatLocation(warehouseVO.getWarehousePrefix(), location, CompanySettingsUtil.getWarehouseLocationSplitChar());
        }

        if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UpdatePartOnHandUI.OnHand"), txtOnhand, this)) {
            return;
        }

        // The comparison uses the key built above, so in branch mode the prefix is part of what
        // must be unique.
        if (table.isLocationExist(location)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation", location));
            txtLoaction.requestFocus();
            return;
        }

        // Part number and type come from the loaded tool, so setVO must have run before anything
        // can be added.
        PartOnhandPK pk = new PartOnhandPK();

        pk.setPartNumber(this.vo.getPk().getPartNumber());
        pk.setPartType(this.vo.getPk().getPartType());
        pk.setLocation(location);

        ToolOnhandVO onhandVO = new ToolOnhandVO();
        // Without branch warehouses the warehouse is stored as an empty string rather than null.
        onhandVO.setWarehouse(warehouseVO == null ? "" : warehouseVO.getWarehousePrefix());
        onhandVO.setPk(pk);
        onhandVO.setOnHandQuantity(new BigDecimal(onhandQty));

        // take the average cost from an existing location in the same warehouse
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
            // Average cost is copied from the first loaded location whose key starts with the
            // selected prefix. If none matches, the new row keeps the average cost a new
            // ToolOnhandVO starts with. Only the tool's stored list is searched, not rows added in
            // this dialog.
            if (this.vo.getOnHandLocations() != null && !this.vo.getOnHandLocations().isEmpty()) {
                for (Object o : this.vo.getOnHandLocations()) {
                    // This local vo is a location item and shadows the field inside the loop.
                    ToolOnhandVO vo = (ToolOnhandVO) o;
                    if (vo.getPk().getLocation().startsWith(txtWarehouse.getSelectedWarehouse().getWarehousePrefix())) {
                        onhandVO.setAverageCost(vo.getAverageCost());
                        break;
                    }
                }
            }
        }

        BB2Node node = table.addElement(onhandVO);
        // Any property events fired by beforeRowAdded reach the listener with the flag raised, so
        // the location handlers skip them.
        isUpdating = true;
        table.beforeRowAdded(node);
        isUpdating = false;

        txtLoaction.setText("");
        txtOnhand.setText("");

    }

    /**
     * Saves the edited locations. The table total must equal the starting total, then both
     * inherited warehouse checks must pass, and only then is the tool's list replaced and sent.
     * With a starting total of 10 and rows summing to 12, a message quoting 10 and 12 appears and
     * nothing is saved.
     */
    private void updateVO() {
        try {
            BigDecimal onhand = table.getTotalOnhand();
            if (onhand.compareTo(totalOnHand) != 0) {
                CommonUI.showMessage(this,
                        EngineeringUtil.getString("UpdatePartOnHandUI.cannotchange", new String[]{
                        ClientUtil.getNumberString(totalOnHand),
                        ClientUtil.getNumberString(onhand)}));
                return;
            }
            if (!checkWarehouseForPartOnhand(table)) {
                return;
            }
            // Receives the per-warehouse starting sums collected in setVO.
            if (!checkTotalOnHandForBranchWarehouse(table, oldOnHandMap)) {
                return;
            }
            // The list is replaced only after every check passes, so a rejected attempt leaves the
            // tool object as loaded.
            vo.setOnHandLocations(table.getAllObject());
            ManServerActionManager.getInstance().updateToolWithOnhands(vo);
            // After a successful save, the tool's on-hand view opens before this dialog is
            // disposed.
            MrpActionCenter.showOnHandUI(new BB2Part(vo.getPk(), "TOOL ROOM"), this);
            this.dispose();
        } catch (ServerActionException se) {
            // A server failure is reported and the dialog stays open, though the tool object
            // already holds the table's rows.
            ClientUtil.showException(this, se);
        }
    }

}
