/*
 * Displays the from-address of a transfer order as nine labelled, read-only fields, one pair per
 * row. The constructor places each label and field in a two-column table. setVO copies each part
 * of the order's from-address into its field.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferOrderFromAddressPane extends JPanel {
    /**
     * These display fields get their text only through setVO.
     */
    private JTextField txtId = new DisplayTextField();
    private JTextField txtName = new DisplayTextField();
    private JTextField txtAddress = new DisplayTextField();
    private JTextField txtAddress2 = new DisplayTextField();
    private JTextField txtCity = new DisplayTextField();
    private JTextField txtState = new DisplayTextField();
    private JTextField txtZip = new DisplayTextField();
    private JTextField txtCountry = new DisplayTextField();
    private JTextField txtCountryCode = new DisplayTextField();

    public TransferOrderFromAddressPane() {
        // Preferred-width labels and values filling the rest, nine preferred-height rows.
        setLayout(new TableLayoutEx(new double[] { -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 5));
        // row goes up only after a field is placed, so each label and its field share a row.
        // Constraints are "column,row" strings.
        int row = 0;
        int column = 0;
        // The first pair lands at "0,0" and "1,0"; the ninth pair, country code, lands at "0,8"
        // and "1,8", which fills the last declared row.
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Id")), column + "," + row);
        add(txtId, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Name")), column + "," + row);
        add(txtName, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Address")), column + "," + row);
        add(txtAddress, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Address2")), column + "," + row);
        add(txtAddress2, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.City")), column + "," + row);
        add(txtCity, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.State")), column + "," + row);
        add(txtState, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Zip")), column + "," + row);
        add(txtZip, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.Country")), column + "," + row);
        add(txtCountry, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil.getString("TransferOrderFromAddressPane.CountryCode")), column + "," + row);
        add(txtCountryCode, (column + 1) + "," + row++);
    }

    /**
     * A null order is ignored and the fields keep their old text. Every value comes from
     * vo.getFromAddressInfo(), so that object must be non-null.
     */
    public void setVO(TransferOrderVO vo) {
        if (vo != null) {
            txtId.setText(vo.getFromAddressInfo().getId());
            txtName.setText(vo.getFromAddressInfo().getName());
            txtAddress.setText(vo.getFromAddressInfo().getAddress());
            txtAddress2.setText(vo.getFromAddressInfo().getAddress2());
            txtCity.setText(vo.getFromAddressInfo().getCity());
            txtState.setText(vo.getFromAddressInfo().getState());
            txtZip.setText(vo.getFromAddressInfo().getZip());
            txtCountry.setText(vo.getFromAddressInfo().getCountry());
            txtCountryCode.setText(vo.getFromAddressInfo().getCountryCode());
        }
    }


}
