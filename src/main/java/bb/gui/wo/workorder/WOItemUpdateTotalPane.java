/*
 * Shows work order totals on a single row: subtotal, tax, an editable freight field and the grand
 * total. setDate loads all four from a WorkOrderVO, formatted to two decimals. setDynamicDate
 * refreshes subtotal, tax and grand total from an ItemTotalObject and leaves freight as the user
 * typed it. getFreightValue reads the freight text back as a BigDecimal. The three computed
 * amounts sit inside PermissionPanel cost panels.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class WOItemUpdateTotalPane extends JPanel {

    private DisplayTextField txtSubTotal = new DisplayTextField();
    private JTextField txtFreight = new JTextField();
    private DisplayTextField txtTax = new DisplayTextField();
    private DisplayTextField txtGrandTotal = new DisplayTextField();

    private WorkOrderVO vo;

    public WOItemUpdateTotalPane() {
        // -2.0 is preferred size, -1.0 fills the remaining space
        double[] rows = {-2.0};
        // There are four label and value pairs. Even columns hold labels at their preferred width,
        // and the odd value columns share the remaining width.
        double[] columns = {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0};
        final TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setHGap(5);
        setLayout(layout);


        add(new JLabel((WorkOrderUtil.getString("WOItemUpdateTotalPane.SubTotal"))), "0,0");
        add(PermissionPanel.getCostPanel(txtSubTotal), "1,0");
        add(new JLabel(WorkOrderUtil.getString("WOItemUpdateTotalPane.Tax")), "2,0");
        add(PermissionPanel.getCostPanel(txtTax), "3,0");
        add(new JLabel(WorkOrderUtil.getString("WOItemUpdateTotalPane.Freight")), "4,0");
        // Freight is the only editable amount and the only one added without a cost panel.
        add(txtFreight, "5,0");
        add(new JLabel(WorkOrderUtil.getString("WOItemUpdateTotalPane.GrandTotal")), "6,0");
        add(PermissionPanel.getCostPanel(txtGrandTotal), "7,0");
        txtSubTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtFreight.setHorizontalAlignment(SwingConstants.RIGHT);
        txtGrandTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtTax.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void setDate(Object vo) {
        // Any argument that is not a WorkOrderVO makes this cast throw ClassCastException.
        this.vo = (WorkOrderVO) vo;
        txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(this.vo.getTotalFreight()));
        txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(this.vo.getGrantTotal()));
        txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(this.vo.getSubTotal()));
        txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(this.vo.getTotalTax()));
    }
    /**
     * Freight is left unchanged, so a value the user typed survives the refresh of the running
     * totals.
     */
    public void setDynamicDate(ItemTotalObject total) {
        txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()));
        txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
        txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
    }

    public BigDecimal getFreightValue() {
        // The cleaned text is parsed through Double, so a value that is not a number throws
        // NumberFormatException. The conversion also goes through double, so "12.50" becomes a
        // BigDecimal of 12.5 with scale 1.
        String freight = ClientUtil.getStringNumber(txtFreight.getText());
        return BigDecimal.valueOf(Double.valueOf(freight));
    }

    
}
