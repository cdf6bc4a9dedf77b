/*
 * Builds a one-row strip of four labelled number fields for issued-part totals and fills them from
 * a PartIssueTotalResult. The constructor lays out the label and field pairs once, and setData
 * later writes formatted numbers into the same fields. getLayoutLocation tells the host list
 * screen to dock the pane at its bottom edge.
 */
package bb.gui.ware.inventory;

import bb.common.PartIssueTotalResult;
import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PartsIssuedListUIInfoPane extends JPanel implements ListUIInfoPane {

    /**
     * These display fields are created once with the pane and reused, so setData only replaces
     * their text.
     */
    private NumberDisplayTextField txtItems = new NumberDisplayTextField();
    private NumberDisplayTextField txtParts = new NumberDisplayTextField();
    private NumberDisplayTextField txtAvgCost = new NumberDisplayTextField();
    private NumberDisplayTextField txtStdCost = new NumberDisplayTextField();

    public PartsIssuedListUIInfoPane() {
        init();
    }

    private void init() {

        // -2.0 = preferred size, -1.0 = fill remaining space
        this.setLayout(new TableLayoutEx(
                new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0,
                    -1.0},
                new double[]{-2.0},
                5, 5));

        // Each label sits in an even column and its field in the next odd column, matching the
        // preferred-size and fill column pairs declared above.
        this.add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberofItemsIssues")), "0,0");
        this.add(txtItems, "1,0");
        this.add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberforPartsIssued")), "2,0");
        this.add(txtParts, "3,0");
        this.add(new JLabel(WareHouseUtil.getString("WorkOrderPartIssueDetailListUI.TotalIssuedCost")), "4,0");
        this.add(txtAvgCost, "5,0");
        this.add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), "6,0");
        this.add(txtStdCost, "7,0");

    }

    /**
     * Data that is not a PartIssueTotalResult, including null, is ignored and the previously shown
     * values stay in place.
     */
    public void setData(Object data) {
        if (data instanceof PartIssueTotalResult) {
            PartIssueTotalResult result = (PartIssueTotalResult) data;
            // Both cost totals pass through PermissionPanel.getCost after number formatting, while
            // the item and part counts are shown as plain formatted numbers.
            txtAvgCost.setText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getTotIssuedAvgCost())));
            txtStdCost.setText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getTotIssuedStdCost())));
            txtItems.setText(ClientUtil.getNumberString(result.getNumOfItems()));
            txtParts.setText(ClientUtil.getNumberString(result.getTotIssued()));
        }
    }

    public String getLayoutLocation() {
        return BorderLayout.SOUTH;
    }

}
