/*
 * Shows the header of one transfer shipper as a step of a multi-step update. It has display-only
 * fields for the numbers, dates, origin and last user, a status choice, and two department address
 * pickers, each with a name field. The constructor fills these from the VO. beforeLeave first
 * checks the from-address and then the to-address through CVAddressActionManager.checkName. The
 * step can be left only if both checks pass, and only then are the text values copied back into
 * the VO.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.Constant;
import bb.common.TransferShipperVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWTransferShipperOverViewPane extends JPanel implements UpdateStep
{
    /**
     * Null when the constructor got null, in which case beforeLeave skips both the checks and the
     * write-back.
     */
    private TransferShipperVO vo = null;

    private JTextField txtTransferShipperNumber = new DisplayTextField();
    private JTextField txtTransferOrderNumber = new DisplayTextField();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtLastUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    /**
     * The status choice is limited to these two values.
     */
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]
    { "OPEN", "CLOSED" });
    private AddressBrowserAndPickPane txtFromAddressId = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    private AddressBrowserAndPickPane txtToAddressId = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    private JTextField txtFromName = new DisplayTextField();
    private JTextField txtToName = new DisplayTextField();

    public UWTransferShipperOverViewPane(TransferShipperVO vo)
    {
        // -2.0 = preferred size, -1.0 = fill
        setLayout(new TableLayoutEx(new double[]
        { -2.0, -1.0, -2.0, -1.0 }, new double[]
        { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 },
                5, 5));

        // Cell constraints read "column,row", so the left pair fills rows 0 to 5 and the right
        // pair fills rows 0 to 4.
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber")), "0,0");
        add(txtTransferShipperNumber, "1,0");
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")), "0,1");
        add(txtTransferOrderNumber, "1,1");
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Adate")), "0,2");
        add(txtAdate, "1,2");
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), "0,3");
        add(txtOrigin, "1,3");
        add(new JLabel(GeneralUtil.getString("General.LastUserColon")), "0,4");
        add(txtLastUser, "1,4");
        add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), "0,5");
        add(txtLastChangeDate, "1,5");

        add(new JLabel(GeneralUtil.getString("General.StatusColon")), "2,0");
        add(txtStatus, "3,0");
        // Both address labels go through getRequisiteLabelString, unlike the other labels.
        add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"))), "2,1");
        add(txtFromAddressId, "3,1");
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")), "2,2");
        add(txtFromName, "3,2");
        add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"))), "2,3");
        add(txtToAddressId, "3,3");
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressName")), "2,4");
        add(txtToName, "3,4");

        if (vo != null)
        {
            this.vo = vo;

            txtTransferShipperNumber.setText(vo.getTransferShipperNumber());
            txtTransferOrderNumber.setText(vo.getTransferOrderNumber());
            // The arrival date is shown as a local time string, while the last change date is
            // shown as a local date string only.
            txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
            txtOrigin.setText(vo.getOrigin());
            txtLastUser.setText(vo.getLastUser());
            txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
            txtStatus.setSelectedItem(vo.getStatus());
            txtFromAddressId.setText(vo.getFromAddressId());
            txtToAddressId.setText(vo.getToAddressId());
            // Both address info objects are dereferenced directly, so a VO passed in here must
            // carry them, or a NullPointerException is thrown.
            txtFromName.setText(vo.getFromAddressInfo().getName());
            txtToName.setText(vo.getToAddressInfo().getName());
        }
    }

    public boolean beforeLeave()
    {
        if (vo != null)
        {
            // Gets the address field, its address type, the VO, the property name and the name
            // field. A false result keeps the user on this step and skips both the to-address
            // check and every write below.
            if(!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressId"), txtFromAddressId.getTxtTextField(), 
                    txtFromAddressId.getType(), vo, "fromAddressId", txtFromName)) {
                return false;
            }
            if(!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressId"), txtToAddressId.getTxtTextField(), 
                    txtToAddressId.getType(), vo, "toAddressId", txtToName)) {
                return false;
            }

            // These fields are display-only, so the values written back are the ones loaded in the
            // constructor, unless other code changes them.
            vo.setTransferShipperNumber(txtTransferShipperNumber.getText());
            vo.setTransferOrderNumber(txtTransferOrderNumber.getText());
            vo.setOrigin(txtOrigin.getText());
            vo.setLastUser(txtLastUser.getText());
            // The address ids are written only after both checks above have returned true.
            vo.setFromAddressId(txtFromAddressId.getText());
            vo.setToAddressId(txtToAddressId.getText());
        }

        // Also reached with a null VO, so a pane built without one never blocks leaving.
        return true;
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public void afterActive()
    {
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }
}
