/*
 * Shows two cost totals for a parts-issue list, total issued cost and total standard cost, as one
 * row of label and value pairs. init lays out four columns and wraps each value field in
 * PermissionPanel.getCostPanel. setData fills both fields from a PartIssueTotalResult, and
 * getLayoutLocation tells the list where the pane goes.
 */
package bb.gui.wo.workorder;

import bb.common.PartIssueTotalResult;
import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class WorkOrderPartIssueDataInfoPane extends JPanel implements ListUIInfoPane {
    private NumberDisplayTextField txtAvgCost = new NumberDisplayTextField();
    private NumberDisplayTextField txtStdCost = new NumberDisplayTextField();
    
    public WorkOrderPartIssueDataInfoPane() {
        init();
    }
    
    private void init() {        
        // Following the inline notes, labels take their preferred width and the two value fields
        // share the remaining width. There is one preferred-height row, with gaps of 5 both ways.
        this.setLayout(new TableLayoutEx(new double[] { 
                -2.0,  // cost label (preferred)
                -1.0,  // cost (fill)
                -2.0,  // std cost label (preferred)
                -1.0
        }, new double[] {
                -2.0
        }, 5, 5));
        
        // line 1
        this.add(new JLabel(WareHouseUtil.getString("WorkOrderPartIssueDetailListUI.TotalIssuedCost")), "0,0");
        this.add(PermissionPanel.getCostPanel(this.txtAvgCost), "1,0");        
        this.add(new JLabel(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), "2,0");
        this.add(PermissionPanel.getCostPanel(this.txtStdCost), "3,0");            
    }

    public void setData(Object obj) {
        // Any other object, including null, is ignored, and both fields keep their previous text.
        if (obj instanceof PartIssueTotalResult) {
            PartIssueTotalResult result = (PartIssueTotalResult) obj;
            // Both totals are formatted with ClientUtil.getNumberString, the same formatting the
            // printed footer uses.
            this.txtAvgCost.setText(ClientUtil.getNumberString(result.getTotIssuedAvgCost()));
            this.txtStdCost.setText(ClientUtil.getNumberString(result.getTotIssuedStdCost()));
        }        
    }
    
    /**
     * "South" matches the BorderLayout.SOUTH constraint string.
     */
    public String getLayoutLocation() {
        return "South";
    }
}
