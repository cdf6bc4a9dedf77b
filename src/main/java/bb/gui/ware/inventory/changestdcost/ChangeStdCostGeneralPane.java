/*
 * Read-only header pane for a standard-cost change worksheet, showing nine label/value pairs in
 * three rows of three. setVO copies each worksheet field into its display field. The transaction
 * number goes into a GL browser pane instead of a plain text field. Nothing here writes back to
 * the worksheet.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.GLBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChangeStdCostGeneralPane extends JPanel {

    private DisplayTextField txtWorkSheetNumber = new DisplayTextField();

    private DisplayTextField txtCreatedBy = new DisplayTextField();

    private DisplayTextField txtCreatedDate = new DisplayTextField();

    private DisplayTextField txtItemCount = new DisplayTextField();

    private DisplayTextField txtVarianceAmount = new DisplayTextField();

    private DisplayTextField txtCommittedDate = new DisplayTextField();

    private DisplayTextField txtCommittedBy = new DisplayTextField();

    /**
     * Shows the transaction number under the GL number label.
     */
    private GLBrowserPane txtTransactionNumber = new GLBrowserPane();

    private DisplayTextField txtStatus = new DisplayTextField();

    public ChangeStdCostGeneralPane() {
        init();
    }

    private void init() {
        // Six columns and three rows with gaps of 5. The constraint strings are column,row (only
        // three rows exist, so "5,2" is column 5, row 2). Labels sit in columns 0, 2 and 4, and
        // their values in 1, 3 and 5.
        setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0,
                -2.0, -2.0 }, 5, 5));

        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.WorkSheetNumber")), "0,0");
        add(txtWorkSheetNumber, "1,0");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.CreatedDate")), "2,0");
        add(txtCreatedDate, "3,0");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.CreatedBy")), "4,0");
        add(txtCreatedBy, "5,0");

        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.ItemCount")), "0,1");
        add(txtItemCount, "1,1");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.VarianceAmount")), "2,1");
        add(txtVarianceAmount, "3,1");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.Status")), "4,1");
        add(txtStatus, "5,1");

        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.CommittedDate")), "0,2");
        add(txtCommittedDate, "1,2");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.CommittedBy")), "2,2");
        add(txtCommittedBy, "3,2");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostGeneralPane.GLNumber")), "4,2");
        add(txtTransactionNumber, "5,2");
    }

    /**
     * Overwrites every display field on each call from the given worksheet.
     */
    public void setVO(ChangeStdCostWorkSheetVO vo) {
        txtWorkSheetNumber.setText(vo.getIi());
        txtCreatedBy.setText(vo.getCreatedBy());
        txtCreatedDate.setText(vo.getCreatedDate());
        txtItemCount.setText(vo.getItemCount());
        txtVarianceAmount.setText(vo.getVarianceAmount());
        txtCommittedDate.setText(vo.getCommittedDate());
        txtCommittedBy.setText(vo.getCommittedBy());
        txtTransactionNumber.setText(vo.getTransactionNumber());
        // The status is localized by removing its spaces and using the result as a key suffix. For
        // example, a status of "In Progress" looks up GeneralStatusComboBox.InProgress.
        txtStatus.setText(GeneralUtil.getString("GeneralStatusComboBox." + vo.getStatus().replace(" ", "")));
    }
}
