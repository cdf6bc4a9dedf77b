/*
 * Grid of header fields for a cost roll-up worksheet, built in read-only or editable form. Only
 * the start date and the use-average-cost flag differ: the editable form puts a date field and a
 * check box where the read-only form shows display fields. setVO fills both variants of those two
 * fields whichever form is shown, and getVO copies only the two editable values back into the same
 * VO, so setVO must be called before getVO.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.JDateField;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.GLBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RollUpBomStdCostGeneralPane extends JPanel {

    /**
     * VO last passed to setVO; getVO writes into this object, so it is null and unusable until
     * setVO runs.
     */
    private RollUpBomStdCostWorkSheetVO vo;
    private DisplayTextField txtWorkSheetNumber = new DisplayTextField();
    private DisplayTextField txtCreatedBy = new DisplayTextField();
    private DisplayTextField txtCreatedDate = new DisplayTextField();
    private DisplayTextField txtStartDate = new DisplayTextField();
    /**
     * Editable twin of txtStartDate; init adds only one of the two, depending on the constructor
     * flag.
     */
    private JDateField txtEditableStartDate = new JDateField();
    private DisplayTextField txtEndDate = new DisplayTextField();
    private DisplayTextField txtBomCount = new DisplayTextField();
    private DisplayTextField txtRollUpCount = new DisplayTextField();
    private DisplayTextField txtVarianceCount = new DisplayTextField();
    private DisplayTextField txtVarianceAmount = new DisplayTextField();
    private DisplayTextField txtCommittedDate = new DisplayTextField();
    private DisplayTextField txtCommittedBy = new DisplayTextField();
    private GLBrowserPane txtTransactionNumber = new GLBrowserPane();
    private DisplayTextField txtStatus = new DisplayTextField();
    /**
     * Read-only and editable forms of the same flag; init adds just one of them.
     */
    private BooleanTextField txtUseAvgCostToRollUp = new BooleanTextField();
    private JCheckBox cbUseAvgCostToRollUp = new JCheckBox();

    public RollUpBomStdCostGeneralPane(boolean editable) {
        init(editable);
    }

    private void init(boolean editable) {
        // four label/field column pairs
        double col[] = {-2.0, -1.0,
            -2.0, -1.0,
            -2.0, -1.0,
            -2.0, -1.0};
        // four rows
        double row[] = {-2.0, -2.0,
            -2.0,
            -2.0};
        // Constraints name the column then the row, so each label sits in an even column with its
        // field in the odd column to its right.
        setLayout(new TableLayoutEx(col, row, 5, 5));
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.WorkSheetNumber")), "0,0");
        add(txtWorkSheetNumber, "1,0");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CreatedDate")), "2,0");
        add(txtCreatedDate, "3,0");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CreatedBy")), "4,0");
        add(txtCreatedBy, "5,0");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.Status")), "6,0");
        add(txtStatus, "7,0");
        // Same label and cell either way; only the field type changes with the editable flag.
        if (editable) {
            add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.StartDate")), "0,1");
            add(txtEditableStartDate, "1,1");
        } else {
            add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.StartDate")), "0,1");
            add(txtStartDate, "1,1");
        }
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.EndDate")), "2,1");
        add(txtEndDate, "3,1");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.BomCount")), "4,1");
        add(txtBomCount, "5,1");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.RollUpCount")), "6,1");
        add(txtRollUpCount, "7,1");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.VarianceCount")), "0,2");
        add(txtVarianceCount, "1,2");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.VarianceAmount")), "2,2");
        add(txtVarianceAmount, "3,2");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CommittedDate")), "4,2");
        add(txtCommittedDate, "5,2");
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.CommittedBy")), "6,2");
        add(txtCommittedBy, "7,2");
        // Row 3 holds only two pairs, leaving columns 4 to 7 empty.
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.UseAvgCostToRollUP")), "0,3");
        if (editable) {
            add(cbUseAvgCostToRollUp, "1,3");
        } else {
            add(txtUseAvgCostToRollUp, "1,3");
        }
        add(new JLabel(WareHouseUtil.getString("RollUpBomStdCostGeneralPane.GLNumber")), "2,3");
        add(txtTransactionNumber, "3,3");
    }

    public void setVO(RollUpBomStdCostWorkSheetVO vo) {
        this.vo = vo;
        // Most fields take raw VO values through setText; start and end dates go through
        // ClientUtil.getTimeLocalString with false, while created and committed dates are set as
        // given.
        txtWorkSheetNumber.setText(vo.getIi());
        txtCreatedBy.setText(vo.getCreatedBy());
        txtCreatedDate.setText(vo.getCreatedDate());
        txtStartDate.setText(ClientUtil.getTimeLocalString(vo.getStartDate(), false));
        txtEditableStartDate.setDate(vo.getStartDate());
        txtEndDate.setText(ClientUtil.getTimeLocalString(vo.getEndDate(), false));
        txtBomCount.setText(vo.getBomCount());
        txtRollUpCount.setText(vo.getRollUpCount());
        // Variance count is formatted with 2 decimals; variance amount is passed through
        // unformatted.
        txtVarianceCount.setText(ClientUtil.getNumberString(vo.getVarianceCount(), 2));
        txtVarianceAmount.setText(vo.getVarianceAmount());
        txtCommittedDate.setText(vo.getCommittedDate());
        txtCommittedBy.setText(vo.getCommittedBy());
        txtTransactionNumber.setText(vo.getTransactionNumber());
        // Status text comes from GeneralStatusComboBox resource keys, so a status X looks up
        // GeneralStatusComboBox.X.
        txtStatus.setText(GeneralUtil.getString("GeneralStatusComboBox." + vo.getStatus()));
        txtUseAvgCostToRollUp.setValue(vo.isUseAvgCostToRollUp());
        cbUseAvgCostToRollUp.setSelected(vo.isUseAvgCostToRollUp());
    }

    public boolean getVO() {
        // Writes into the VO given to setVO rather than a copy; every other field stays as loaded.
        vo.setStartDate(txtEditableStartDate.getDate());
        vo.setUseAvgCostToRollUp(cbUseAvgCostToRollUp.isSelected());
        // Always returns true; no check is made on the date here.
        return true;
    }
}
