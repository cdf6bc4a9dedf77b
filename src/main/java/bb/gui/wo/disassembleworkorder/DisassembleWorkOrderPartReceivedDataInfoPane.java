/*
 * Shows the two cost totals of the part receive list in one row under the table, as an
 * average-cost label and value followed by a standard-cost label and value. Each value field is
 * wrapped by PermissionPanel.getCostPanel before it is added. setData takes the Object array that
 * the list gets from the server, with average cost first and standard cost second, and writes both
 * values as formatted text, using zero for a null entry.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DisassembleWorkOrderPartReceivedDataInfoPane extends JPanel implements ListUIInfoPane {
    private NumberDisplayTextField txtAvgCost = new NumberDisplayTextField();
    private NumberDisplayTextField txtStdCost = new NumberDisplayTextField();

    public DisassembleWorkOrderPartReceivedDataInfoPane() {
        init();
    }

    private void init() {
        // -2.0 = preferred size, -1.0 = fill remaining space
        setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0 }, 5, 5));
        // Each constraint is "column,row", so the label and value pairs take columns 0 to 3 of the
        // single row.
        add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalAvgCost")), "0,0");
        add(PermissionPanel.getCostPanel(txtAvgCost), "1,0");
        add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), "2,0");
        add(PermissionPanel.getCostPanel(txtStdCost), "3,0");
    }

    @Override
    public void setData(Object data) {
        // Data that is not an array leaves both fields with their earlier text.
        if (data instanceof Object[]) {
            Object[] result = (Object[]) data;
            BigDecimal avgCost = BigDecimal.ZERO;
            BigDecimal stdCost = BigDecimal.ZERO;
            if (result[0] != null) {
                // Parsing through toString accepts any numeric type; for example an Integer 7
                // becomes 7 before it is formatted.
                avgCost = new BigDecimal(result[0].toString());
            }
            if (result[1] != null) {
                stdCost = new BigDecimal(result[1].toString());
            }
            txtAvgCost.setText(ClientUtil.getNumberString(avgCost));
            txtStdCost.setText(ClientUtil.getNumberString(stdCost));
        }
    }

    @Override
    public String getLayoutLocation() {
        // The list UI places this pane south of the table, below it.
        return BorderLayout.SOUTH;
    }
}
