/*
 * Shows a part's on-hand rows by location, and by branch warehouse when the company setting
 * enables it, so the user can move stock between locations while keeping the part's total
 * unchanged. setVO fills the header fields and the table, and records the starting total and the
 * per-warehouse totals. The add button and in-table edits change rows. Table listeners recompute
 * the new total and undo duplicate locations, using the shared isUpdating flag to ignore changes
 * the code makes itself. OK runs the checks in updateVO, saves through the server, opens the
 * on-hand inquiry and closes the window.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartWithOnhandsVO;
import bb.common.WarehouseVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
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
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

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
 * Editor window for a part's on-hand rows. setVO must be given a non-null value before the add
 * button or OK is used, because addOnhandItem and updateVO read vo without a null check.
 */
public class UpdatePartOnHandUI extends UpdateOnHandUI {
    /**
     * Part being edited, set only by setVO. Its row list is replaced from the table when the user
     * saves.
     */
    PartWithOnhandsVO vo = null;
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
    /**
     * GridLayout with two rows ignores the column count and derives columns as (components + 1) /
     * 2. With usage shown, 10 components give 5 columns (labels, then values). With usage hidden,
     * 6 components give 3 columns.
     */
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
     * Starting total on hand, built by setVO by adding every loaded row's quantity to zero. Both
     * changeNewTotalOnHand and updateVO compare the table's current sum against it.
     */
    BigDecimal totalOnHand = BigDecimal.ZERO;
    /**
     * Created only in init's branch-warehouse path. Otherwise it stays null, and addOnhandItem
     * reads it only under the same setting.
     */
    WarehouseComboBox txtWarehouse = null;
    /**
     * Set true around programmatic reverts and around table.beforeRowAdded. The location handlers
     * then return early on the property events those changes fire, instead of re-checking or
     * reverting them.
     */
    private boolean isUpdating = false;
    /*
     * This field is used to keep the old partonhands when user has updated a location to another one.
     *
     * Key = warehouse, Value = quantity in this warehouse;
     */
    private HashMap<String, BigDecimal> oldOnHandMap = new HashMap<String, BigDecimal>();

    /**
     * Default constructor
     */
    public UpdatePartOnHandUI() {
        // init builds every component first, so the highlight border is applied to a complete
        // window.
        init();
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
     * Initialize
     */
    private void init() {
        // Red note placed under the totals, warning that the total cannot change. updateVO
        // enforces this rule.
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
        txtOnhand.setText("0");

        txtLoaction.setText("");

        this.add(mainPane, BorderLayout.CENTER);

        mainPane.add(tabPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        topPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.PartNumber")), null);
        topPane.add(txtPart, null);
        topPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Description")), null);
        topPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);
        tabPane.add(centerPane, EngineeringUtil.getString("PartOnHandUI.General"));
        centerPane.add(topPane, BorderLayout.NORTH);

        JPanel onHandPane = new JPanel(new BorderLayout());
        
        // Seven columns, the first one filling: the add controls, then label/field pairs for
        // total, new total and unit. Row 1 holds the note across all columns.
        JPanel totalAndAddPane = new JPanel(new TableLayoutEx(new double[]{ 
            TableLayoutEx.FILL,TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED},
            new double[]{TableLayoutEx.PREFERRED,TableLayoutEx.PREFERRED},5,5));
        // A no-argument GridLayout puts all components in one row: two cells (location, quantity),
        // or three when the warehouse combo is added first.
        JPanel addPane = new JPanel(new GridLayout());

        centerPane.add(onHandPane, BorderLayout.CENTER);
        onHandPane.add(new JScrollPane(table), BorderLayout.CENTER);
        onHandPane.add(totalAndAddPane, BorderLayout.SOUTH);
        onHandPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Part_Location")), BorderLayout.NORTH);
        totalAndAddPane.add(addPane, "0,0");
        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("PartOnHandUI.Total_OnHand")),"1,0");
        totalAndAddPane.add(txtTotalOnHand,"2,0");
        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.NewTotalOnHand")),"3,0");
        totalAndAddPane.add(txtNewTotalOnHand,"4,0");
        totalAndAddPane.add(new JLabel(EngineeringUtil.getString("UpdatePartOnHandUI.Unit")),"5,0");
        totalAndAddPane.add(txtUnit,"6,0");
        
        JPanel notePane = new JPanel(new BorderLayout());
        notePane.add(lbNote,BorderLayout.WEST);
        notePane.add(txtNote);
        totalAndAddPane.add(notePane,"0,1,6,1");
        
        // In branch-warehouse mode, a location is stored as warehouse prefix plus split char plus
        // location. The combo supplies the prefix.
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
        
        
        otherPane.add(jLabel8, null);
        otherPane.add(jLabel7, null);
        // Checked twice so the usage labels and usage values are added, or left out, together,
        // which keeps each value under its label in the grid.
        if(isShowUsage()){
            otherPane.add(jLabel10, null);
            otherPane.add(jLabel6, null);
        }
        otherPane.add(lbWeight, null);
        otherPane.add(txtMinQty, null);
        otherPane.add(txtMaxQty, null);
        if(isShowUsage()){
            otherPane.add(txtQuarterUsage, null);
            otherPane.add(txtYearUsage, null);
        }
        otherPane.add(txtWeight, null);
        bottomPane.add(jPanel13, BorderLayout.NORTH);
        centerPane.add(bottomPane, BorderLayout.SOUTH);
        bottomPane.add(otherPane, BorderLayout.CENTER);
        otherPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        // Overridable hook. It is read here during construction.
        if(isShowMRP()){
            bottomPane.add(btnMRP,BorderLayout.EAST);
        }
        

        //event listeners
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addOnhandItem();
            }
        });

        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateVO();
            }
        });

        // Table edits arrive as client-property names with a "CP:" prefix. A quantity edit always
        // updates the new total. Location edits go to one of two handlers depending on the
        // setting. In branch mode the editable property is warehouseLocation, and the handler
        // writes pk.location itself; that write is not routed back here because of the else-if.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.onHandQuantity")) {
                    changeNewTotalOnHand();
                }

                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    if (evt.getPropertyName().equalsIgnoreCase("CP:warehouseLocation")) {
                        changeBranchWarehouseLocation(evt);
                    }
                } else if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.pk.location")) {
                    changeLocation(evt);
                }
            }
        });
        // Adding or removing rows also changes the sum, so the new-total field is refreshed on
        // both events.
        table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            public void elementAdded(DataBoxEvent arg0) {
                changeNewTotalOnHand();
            }

            public void elementRemoved(DataBoxEvent arg0) {
                changeNewTotalOnHand();
            }
        });

        ClientUtil.setupEnterKey(addPane, btnAdd);
    }

    /**
     * Builds the full location from the row's branch warehouse prefix, the split char and the
     * edited value. For example, prefix "W1", split char "-" and new value "B2" give "W1-B2". If
     * the table reports that location as existing (the edited node is passed to the check), it
     * shows a message and restores the old warehouseLocation. Otherwise it stores the combined
     * value as the row's pk.location.
     */
    private void changeBranchWarehouseLocation(PropertyChangeEvent evt) {
        if (isUpdating) {
            return;
        }

        BB2Node node = (BB2Node) evt.getSource();
        String newLocation = ((WarehouseVO) node.getClientProperty("branchWarehouse")).getWarehousePrefix() + CompanySettingsUtil.getWarehouseLocationSplitChar() + evt.getNewValue();
        if (table.isValueExist("pk.location", newLocation, node)) {
            // The revert below fires another warehouseLocation change. The flag makes that nested
            // call return at the top instead of checking the old value.
            isUpdating = true;
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation", newLocation));
            node.putClientProperty("warehouseLocation", evt.getOldValue());
            isUpdating = false;
        } else {
            node.putClientProperty("bb2.pk.location", newLocation);
        }
    }

    /**
     * Non-branch variant. The edited value is itself the full location. On a duplicate it warns
     * and puts the old pk.location back, with the flag guarding the nested event.
     */
    private void changeLocation(PropertyChangeEvent evt) {
        if (isUpdating) {
            return;
        }

        BB2Node node = (BB2Node) evt.getSource();
        if (table.isValueExist("pk.location", evt.getNewValue(), node)) {
            isUpdating = true;
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation", String.valueOf(evt.getNewValue())));
            node.putClientProperty("bb2.pk.location", evt.getOldValue());
            isUpdating = false;
        }
    }

    /**
     * Shows the table's current sum, colored red when it differs from the starting total. For
     * example, a start of 10 and rows of 4 and 5 show 9 in red; rows of 6 and 4 show 10 in black.
     */
    private void changeNewTotalOnHand() {
        txtNewTotalOnHand.setText(table.getTotalOnhand());
        if (table.getTotalOnhand().compareTo(totalOnHand) != 0) {
            txtNewTotalOnHand.setForeground(Color.RED);
        } else {
            txtNewTotalOnHand.setForeground(Color.BLACK);
        }
    }

    /**
     * set value object to ui
     * @param vo
     */
    public void setVO(PartWithOnhandsVO vo) {
        // With a null value only the window setup runs, and all fields stay blank.
        this.vo = vo;

        if (vo != null) {
            txtPart.setBB2Part(vo.getPk(), "INVENTORY");
            btnMRP.setBB2Part(new BB2Part(vo.getPk(),"INVENTORY"));
            txtDescription.setText(vo.getDescription());
            table.installTableData(vo);

            // Each row adds to totalOnHand. Only rows with a non-empty location add to
            // oldOnHandMap under their warehouse. For example, rows (W1, 3), (W1, 2) and (W2,
            // empty location, 4) give W1 = 5 in the map and a total of 9.
            if (vo.getOnHandLocations() != null && !vo.getOnHandLocations().isEmpty()) {
                for (Iterator iterator = vo.getOnHandLocations().iterator(); iterator.hasNext();) {
                    PartOnhandVO item = (PartOnhandVO) iterator.next();
                    if (item.getPk().getLocation().length() >= 1) {
                        String prefix = item.getWarehouse();
                        BigDecimal total = oldOnHandMap.get(prefix);
                        if (total == null) {
                            total = BigDecimal.ZERO;
                        }
                        oldOnHandMap.put(prefix, total.add(item.getOnHandQuantity()));
                    }
                    totalOnHand = totalOnHand.add(item.getOnHandQuantity());
                }
            }
            txtTotalOnHand.setText(totalOnHand);
            // Min, max and usage fields are filled only when the part has inventory data.
            // Otherwise they stay blank.
            if (vo != null && vo.getPartInventory() != null) {
                txtMinQty.setText(vo.getPartInventory().getMinQty());
                txtMaxQty.setText(vo.getPartInventory().getMaxQty());
                txtQuarterUsage.setText(vo.getPartInventory().getQuarterUsage());
                txtYearUsage.setText(vo.getPartInventory().getYearUsage());
            }

            // The shipping weight is wrapped as a Float before display.
            txtWeight.setText(Float.valueOf(vo.getShippingWeight()));
            // Starts equal to the original total, so it shows in the default color until the rows
            // change.
            txtNewTotalOnHand.setText(totalOnHand);
            txtUnit.setText(vo.getPartUnit());
        }
        ClientUtil.setupWindow(this);
    }

    /**
     * add onhand item to table.
     */
    private void addOnhandItem() {
        // Fields are trimmed before they are read, so surrounding spaces never reach the location
        // or the quantity.
        ClientUtil.trimWindowTextFields(this);
        String location = txtLoaction.getText();
        WarehouseVO warehouseVO = null;
        String onhandQty = ClientUtil.getStringNumber(txtOnhand.getText());

        // Branch mode requires a selected warehouse with a prefix. Without one, the row is refused
        // and focus moves to the combo.
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
            warehouseVO = txtWarehouse.getSelectedWarehouse();

            if (warehouseVO == null || ClientUtil.isNullObject(warehouseVO.getWarehousePrefix())) {
                CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.WarehouseRequired"));
                txtWarehouse.requestFocus();
                return;
            }

            // From here on, location holds the combined warehouse-and-location string. The
            // duplicate check and the new key both use this full form.
            location = BB2Util.concatLocation(warehouseVO.getWarehousePrefix(), location, CompanySettingsUtil.getWarehouseLocationSplitChar());
        }

        // Validation comes before the new BigDecimal below, so that line only parses text that has
        // already been accepted as a number. On failure the method returns without adding
        // anything.
        if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("UpdatePartOnHandUI.OnHand"), txtOnhand, this)) {
            return;
        }
        if (table.isLocationExist(location)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.DuplicateLocation", location));
            txtLoaction.requestFocus();
            return;
        }
        PartOnhandPK pk = new PartOnhandPK();
        pk.setPartNumber(vo.getPk().getPartNumber());
        pk.setPartType(vo.getPk().getPartType());
        pk.setLocation(location);
        PartOnhandVO onhandVO = new PartOnhandVO();
        // Non-branch rows get an empty warehouse string.
        onhandVO.setWarehouse(warehouseVO == null ? "" : warehouseVO.getWarehousePrefix());
        onhandVO.setPk(pk);
        onhandVO.setOnHandQuantity(new BigDecimal(onhandQty));
        //copy the cost to new add partonhand in the same warehouse.
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse() && vo.getOnHandLocations() != null && !vo.getOnHandLocations().isEmpty()) {
            for (Iterator iterator = vo.getOnHandLocations().iterator(); iterator.hasNext();) {
                PartOnhandVO item = (PartOnhandVO) iterator.next();
                if (item.getPk().getLocation().startsWith(txtWarehouse.getSelectedWarehouse().getWarehousePrefix())) {
                    onhandVO.setAverageCost(item.getAverageCost());
                    break;
                }
            }
        }
        BB2Node node = table.addElement(onhandVO);
        // beforeRowAdded can fire property changes on the new node. The flag keeps the location
        // handlers from treating those as user edits.
        isUpdating = true;
        table.beforeRowAdded(node);
        isUpdating = false;
        // Inputs are cleared after a successful add, so the next entry starts empty.
        txtLoaction.setText("");
        txtOnhand.setText("");
    }

    /**
     * update vo.
     */
    private void updateVO() {
        // Checks run in a fixed order, and the first failure leaves the window open without
        // saving. The order is: total unchanged, no location holding two parts, warehouse data on
        // the rows, and per-warehouse totals against the starting map. Only then are the table
        // rows written into vo and sent to the server. A server error is shown here, and the
        // window stays open.
        try {
            BigDecimal onhand = table.getTotalOnhand();
            if (onhand.compareTo(totalOnHand) != 0) {
                // The message gets the original and attempted totals as formatted numbers. For
                // example, 10 and 9 when one unit has gone missing.
                CommonUI.showMessage(this, EngineeringUtil.getString("UpdatePartOnHandUI.cannotchange", new String[]{ClientUtil.getNumberString(totalOnHand), ClientUtil.getNumberString(onhand)}));
                return;
            }
            if (!checkOneLocationContainTwoParts(table)) {
                return;
            } else if (!checkWarehouseForPartOnhand(table)) {
                return;
            } else if (!checkTotalOnHandForBranchWarehouse(table, oldOnHandMap)) {
                return;
            }
            vo.setOnHandLocations(table.getAllObject());
            EngServerActionManager.getInstance().updatePartWithOnhands(vo);
            //  open on hand inquiry.
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showOnHandUI", new Class[]{BB2Part.class, Component.class});
                m.invoke(clazz, new Object[]{new BB2Part(vo.getPk(), "INVENTORY"), this});
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
            //close the UI
            dispose();
        } catch (ServerActionException se) {
            ClientUtil.showException(this, se);
        }
    }
    
    /**
     * Hook, true here. It is read by init while the constructor runs, so an override must not rely
     * on subclass fields, which are not yet initialized at that point.
     */
    public boolean isShowMRP(){
        return true;
    }
    /**
     * Hook, true here. When false, init leaves the quarter and year usage columns out of the grid.
     * Like isShowMRP, it is read during construction.
     */
    public boolean isShowUsage(){
        return true;
    }
}
