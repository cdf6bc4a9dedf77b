/*
 * Builds a read-only two-column form for a transfer shipper's source address. Each row pairs a
 * localized label in column 0 with a display field in column 1, and each is placed by a
 * "column,row" constraint string. The nine fields are created once with the panel and are never
 * replaced. setVO accepts a TransferShipperVO but leaves every field as it is.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.swing.DisplayTextField;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferShipperFromAddressPane extends JPanel {

    private JTextField txtId = new DisplayTextField();//ID
    private JTextField txtRemitId = new DisplayTextField();//ID
    private JTextField txtLastUser = new DisplayTextField();
    private JTextField txtLastChangeTimes = new DisplayTextField();
    private JTextField txtName = new DisplayTextField();//名称
    private JTextField txtAddress = new DisplayTextField();//地址
    private JTextField txtAddress2 = new DisplayTextField();//地址2
    private JTextField txtCity = new DisplayTextField();//所在城市
    private JTextField txtState = new DisplayTextField();//所在地区

    /**
     * Labels are looked up through WareHouseUtil with keys of the form
     * "TransferShipperFromAddressPane.<Field>". Renaming a key here means the matching resource
     * entry must change too.
     */
    public TransferShipperFromAddressPane() {
        // Each label is added at the current row, and its field takes the same row through the
        // post-increment, which then moves row down by one. The nine pairs fill rows 0 to 8 in the
        // order written.
        int row = 0;
        int column = 0;
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.Id")), column + "," + row);
        add(txtId, (column + 1) + "," + (row++));
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.RemitId")), column + "," + row);
        add(txtRemitId, (column + 1) + "," + (row++));
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.LastUser")), column + "," + row);
        add(txtLastUser, (column + 1) + "," + (row++));
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.LastChangeTimes")), column + "," + row);
        add(txtLastChangeTimes, (column + 1) + "," + (row++));

        //名称
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.Name")), column + "," + row);
        add(txtName, (column + 1) + "," + (row++));
        //地址
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.Address")), column + "," + row);
        add(txtAddress, (column + 1) + "," + (row++));
        //地址2
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.Address2")), column + "," + row);
        add(txtAddress2, (column + 1) + "," + (row++));
        //所在城市
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.City")), column + "," + row);
        add(txtCity, (column + 1) + "," + (row++));
        //所在地区
        add(new JLabel(WareHouseUtil.getString("TransferShipperFromAddressPane.State")), column + "," + row);
        add(txtState, (column + 1) + "," + (row++));
    }

    public void setVO(TransferShipperVO vo) {

    }
}
