/*
 * Lays out a read-only panel of labelled display fields for a transfer shipper's destination: id,
 * remit id, last user, last change time, name, two address lines and city. Each label and field is
 * added with a "column,row" constraint string, so every label goes in column 0, its field in
 * column 1, and the row advances after each field. setVO takes a TransferShipperVO but has an
 * empty body.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.swing.DisplayTextField;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferShipperToAddressPane extends JPanel {

    /**
     * Each field is a DisplayTextField held as a plain JTextField reference.
     */
    private JTextField txtId = new DisplayTextField();

    private JTextField txtRemitId = new DisplayTextField();

    private JTextField txtLastUser = new DisplayTextField();

    private JTextField txtLastChangeTimes = new DisplayTextField();

    private JTextField txtName = new DisplayTextField();

    private JTextField txtAddress = new DisplayTextField();

    private JTextField txtAddress2 = new DisplayTextField();

    private JTextField txtCity = new DisplayTextField();

    public TransferShipperToAddressPane() {
        // The row counter is post-incremented only when a field is added, so each label shares its
        // row with the field that follows; e.g. Id is on row 0 and RemitId on row 1.
        int row = 0;
        int column = 0;
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.Id")), column
                + "," + row);
        add(txtId, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.RemitId")),
                column + "," + row);
        add(txtRemitId, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.LastUser")),
                column + "," + row);
        add(txtLastUser, (column + 1) + "," + row++);
        add(
                new JLabel(
                        WareHouseUtil
                                .getString("TransferShipperToAddressPane.LastChangeTimes")),
                column + "," + row);
        add(txtLastChangeTimes, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.Name")), column
                + "," + row);
        add(txtName, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.Address")),
                column + "," + row);
        add(txtAddress, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.Address2")),
                column + "," + row);
        add(txtAddress2, (column + 1) + "," + row++);
        add(
                new JLabel(WareHouseUtil
                        .getString("TransferShipperToAddressPane.City")), column
                + "," + row);
        add(txtCity, (column + 1) + "," + row++);
    }

    public void setVO(TransferShipperVO vo) {

    }

}
