/*
 * A read-only summary of a picking's header data, laid out as two labelled columns side by side.
 * The left column holds the number, date, origin, requester, last user and last change date; the
 * right column holds the status, approval details, type and project. setVO copies values from the
 * record into the display fields. getStatusPane exposes the status control so that the detail
 * window can attach its approval action.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NonproductivePickingGeneralPane extends JPanel {

    /**
     * These are DisplayTextField instances, and within this class their text is set only through
     * setVO.
     */
    private JTextField txtNpNumber = new DisplayTextField();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtLastUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    private JTextField txtType = new DisplayTextField();// displays the non-productive picking type

    private JTextField txtApprovedBy = new DisplayTextField();
    private JTextField txtApproveDate = new DisplayTextField();
    /**
     * A StatusPane instead of a plain field; the detail window attaches its approve action to it
     * through getStatusPane.
     */
    private StatusPane txtStatus = new StatusPane();
    private JTextField txtProject = new DisplayTextField();
    private JTextField txtRequester = new DisplayTextField();

    public NonproductivePickingGeneralPane() {
        // Each label is added just before the field it names, and that pairing has to be kept if
        // rows are reordered.
        JPanel leftPane = new JPanel(new TableLayout());
        leftPane.add(
            new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber")), null);
        leftPane.add(txtNpNumber, null);
        leftPane
            .add(new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.Adate")), null);
        leftPane.add(txtAdate, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.Origin")),
            null);
        leftPane.add(txtOrigin, null);
        leftPane.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor")));
        leftPane.add(txtRequester, null);
        leftPane.add(new JLabel(
            WareHouseUtil.getString("UWNonproductivePickingGeneralPane.LastUser")), null);
        leftPane.add(txtLastUser, null);

        leftPane.add(new JLabel(
            WareHouseUtil.getString("UWNonproductivePickingGeneralPane.LastChangeDate")), null);
        leftPane.add(txtLastChangeDate, null);

        JPanel rightPane = new JPanel(new TableLayout());
        rightPane.add(new JLabel(GeneralUtil.getString("General.StatusColon")));
        rightPane.add(txtStatus);
        rightPane.add(new JLabel(WareHouseUtil
            .getString("UWNonproductivePickingGeneralPane.ApprovedBy")), null);
        rightPane.add(txtApprovedBy, null);
        rightPane.add(new JLabel(WareHouseUtil
            .getString("UWNonproductivePickingGeneralPane.ApproveDate")), null);
        rightPane.add(txtApproveDate, null);
        rightPane.add(new JLabel(WareHouseUtil
            .getString("UWNonproductivePickingGeneralPane.PickingType")), null);
        rightPane.add(txtType, null);
        rightPane.add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Project")));
        rightPane.add(txtProject);
        // One row of two columns with 5-pixel gaps, so the left and right panes get equal width.
        setLayout(new GridLayout(1, 2, 5, 5));
        add(leftPane);
        add(rightPane);

    }

    public void setVO(NonproductivePickingVO vo) {
        // A null record is ignored, and the fields keep what they showed before.
        if (vo != null) {
            txtNpNumber.setText(vo.getPickingNumber());
            txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
            txtOrigin.setText(vo.getOrigin());
            txtLastUser.setText(vo.getLastUser());
            txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
            txtApprovedBy.setText(vo.getApprovedBy());
            // Only the approval date is checked for null and shown blank when unset; the other
            // dates are passed straight to the formatter.
            txtApproveDate.setText(vo.getApprovedDate() == null ? "" : ClientUtil
                .getDateLocalString(vo.getApprovedDate()));
            txtType.setText(vo.getOrderType());
            txtStatus.setText(vo.getStatus());
            txtProject.setText(vo.getProject());
            txtRequester.setText(vo.getRequester());
        }
    }

    /**
     * Returns the status control itself, not a copy, so listeners that callers add are fired from
     * this pane.
     */
    public StatusPane getStatusPane() {
        return this.txtStatus;
    }
}
