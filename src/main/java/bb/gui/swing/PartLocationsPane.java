/*
 * Presents a part's stock locations in a combo box and, optionally, a button that creates a new
 * location for that part on the server. Pressing the button runs addLocation, which first rejects
 * a part that lacks a number or type. It then gets the location in one of two ways, depending on
 * the company branch-warehouse setting: a warehouse prefix plus typed text, or plain text. It
 * rejects blank input and locations the combo box already lists, calls
 * WarehouseServerActionManager.addNewLocation and appends the accepted location to the combo box.
 * The getters and setters read and write the combo box selection as a string.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.ToolOnhandVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartLocationsPane extends JPanel {

    /**
     * Built in the constructor from the part's key, so its options belong to that part;
     * addLocation also uses its list as the set checked for duplicates.
     */
    private PartLocationComboBox comboBox = null;
    private AddButton btnAddLocation = new AddButton();
    private BB2Part part = null;
    private Component parent;

    /**
     * part must be non-null because its key seeds the combo box. With showAddButton false the
     * button is still created and wired but never added, so this pane offers no way to add a
     * location.
     */
    public PartLocationsPane(Component parent, BB2Part part, boolean showAddButton) {
        this.parent = parent;
        this.part = part;
        comboBox = new PartLocationComboBox(part.getPartPk());
        btnAddLocation.setText(WareHouseUtil.getString("ReceivingLocationsPane.2AddLocation"));
        btnAddLocation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAddLocaiton_actionPerformed(e);
            }
        });
        this.setLayout(new java.awt.BorderLayout());
        this.add(comboBox, BorderLayout.CENTER);
        if (showAddButton) {
            this.add(btnAddLocation, BorderLayout.EAST);
        }
    }

    /**
     * Returns an empty string rather than null when nothing is selected, so callers can store or
     * compare the result without a null check.
     */
    public String getSelectedItem() {
        return comboBox.getSelectedItem() == null ? "" : comboBox.getSelectedItem().toString();
    }

    /**
     * Same result as getSelectedItem; setPartLocation likewise mirrors setSelectedItem.
     */
    public String getPartLocation() {
        return getSelectedItem();
    }

    public void setSelectedItem(String aLocation) {
        comboBox.setSelectedItem(aLocation);
    }

    public void setPartLocation(String aLocation) {
        comboBox.setSelectedItem(aLocation);
    }

    /**
     * The part counts as a tool only when partFrom is exactly TOOL ROOM (case-sensitive here). A
     * null return from addLocation means cancelled, invalid or failed, and leaves the combo box
     * untouched.
     */
    private void btnAddLocaiton_actionPerformed(ActionEvent e) {
        String location = addLocation("TOOL ROOM".equals(part.getPartFrom()) ? true : false);
        if (location != null) {
            comboBox.addLocationOption(location);
        }
    }

    /**
     * Returns the new location once the server call has gone through, or null after any message.
     * The caller relies on null meaning that nothing was created.
     */
    private String addLocation(boolean isTool) {
        try {
            String location = "";
            String warehouse = "";
            // The part is checked before any prompt, so a part lacking a number or type never
            // reaches the dialog.
            if (part == null || part.getPartNumber() == null || part.getPartNumber().equals("") || part.getPartType() == null || part.getPartType().equals("")) {
                CommonUI.showMessage(parent, WareHouseUtil.getString("AddPartOnhandLocationDialog.Partinformationisncomplete"));
                return null;
            }
            // In branch-warehouse mode the location is built from a chosen warehouse and typed
            // text. Otherwise a single text prompt is used and warehouse stays empty for the
            // server call.
            if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                JPanel pane = new JPanel(new TableLayoutEx(new double[]{-2.0, -2.0, -2.0, -2.0}, new double[]{-2.0}, 5, 5));
                JTextField txtLocation = new JTextField(10);
                WarehouseComboBox cbWarehouse = new WarehouseComboBox();
                pane.add(new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.Warehouse")), "0,0");
                pane.add(cbWarehouse, "1,0");
                pane.add(new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.Location")), "2,0");
                pane.add(txtLocation, "3,0");
                // Any result other than OK is treated as the dialog being dismissed, and nothing
                // is added.
                if (JOptionPane.OK_OPTION != CommonUI.getInputValue(parent, WareHouseUtil.getString("ShippingLocationsPane.PleaseInputLocation"), pane)) {
                    return null;
                }
                if (cbWarehouse.getSelectedWarehouse() == null || ClientUtil.isNullObject(cbWarehouse.getSelectedWarehouse().getWarehousePrefix())) {
                    CommonUI.showMessage(parent, WareHouseUtil.getString("ReceivingLocationsPane.WarehouseRequired"));
                    return null;
                }
                if ("".equals(txtLocation.getText().trim())) {
                    CommonUI.showMessage(parent, WareHouseUtil.getString("ReceivingLocationsPane.LocationRequired"));
                    return null;
                }
                // Example: prefix WH1, split character -, typed text " a12 " gives WH1-A12. The
                // prefix alone is also kept as the warehouse sent to the server.
                location = cbWarehouse.getSelectedWarehouse().getWarehousePrefix() + CompanySettingsUtil.getWarehouseLocationSplitChar() + txtLocation.getText().trim().toUpperCase();
                warehouse = cbWarehouse.getSelectedWarehouse().getWarehousePrefix();
            } else {
                location = CommonUI.getInputText(parent, WareHouseUtil.getString("ShippingLocationsPane.PleaseInputLocation"));
                if (location == null || "".equals(location.trim())) {
                    return null;
                }
                // Uppercasing here matches the branch path, so the duplicate check below compares
                // like with like.
                location = location.trim().toUpperCase();
            }
            // The duplicate check is an exact string match against the options the combo box
            // already holds, so it only sees locations loaded into that list.
            List<String> locations = comboBox.getPartLocationsList();
            if (locations.contains(location)) {
                CommonUI.showMessage(parent, WareHouseUtil.getString("ShippingLocationsPane.DuplicateLocation") + location);
                return null;
            }
            if (isTool) {
                PartOnhandPK onhandpk = new PartOnhandPK();
                onhandpk.setPartNumber(part.getPartPk().getPartNumber());
                onhandpk.setPartType(part.getPartPk().getPartType());
                onhandpk.setLocation(location);
                ToolOnhandVO onhand = new ToolOnhandVO();
                onhand.setPk(onhandpk);
                onhand.setOnHandQuantity(BigDecimal.ZERO);
                WarehouseServerActionManager.getInstance().addNewLocation(part, location, warehouse);
            } else {
                PartOnhandPK onhandpk = new PartOnhandPK();
                onhandpk.setPartNumber(part.getPartPk().getPartNumber());
                onhandpk.setPartType(part.getPartPk().getPartType());
                onhandpk.setLocation(location);
                PartOnhandVO onhand = new PartOnhandVO();
                onhand.setPk(onhandpk);
                onhand.setOnHandQuantity(BigDecimal.ZERO);
                WarehouseServerActionManager.getInstance().addNewLocation(part, location, warehouse);
            }
            return location;
        } catch (ServerActionException ex) {
            // Server failures are shown to the user and fall through to the null return.
            ClientUtil.showException(parent, ex);
        }
        return null;
    }
}
