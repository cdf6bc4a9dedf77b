/*
 * Lays out an organization's ID, name and address fields as two rows of four label/field pairs,
 * and exposes each field through a getter so an owning UI can fill it. The ID field is an address
 * browser field accepting every address type. The constructor does all the wiring, and the pane
 * keeps no data of its own.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.gui.swing.AddressBrowserTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnloanReceiverUIOrganizationPane extends JPanel {

    JLabel lbID = new JLabel();
    AddressBrowserTextField txtID = new AddressBrowserTextField(Constant.CVAddressType.ALL);
    JLabel lbAddress1 = new JLabel();
    DisplayTextField txtAddress = new DisplayTextField();
    JLabel lbAddress2 = new JLabel();
    DisplayTextField txtAddress2 = new DisplayTextField();
    JLabel lbCity = new JLabel();
    DisplayTextField txtCity = new DisplayTextField();
    JLabel lbState = new JLabel();
    DisplayTextField txtState = new DisplayTextField();
    JLabel lbZip = new JLabel();
    DisplayTextField txtZip = new DisplayTextField();
    JLabel lbCountry = new JLabel();
    DisplayTextField txtCountry = new DisplayTextField();
    JLabel lbName = new JLabel();
    DisplayTextField txtName = new DisplayTextField();
    String title;
    JPanel idPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton btnDetail = new BrowserButton();
    /**
     * Two rows and eight columns. Columns alternate between -2.0 and -1.0 entries, matching the
     * even label and odd field column indexes used in the add calls.
     */
    double[] rows = {-2.0, -2.0};
    double[] columns = {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0};
    /**
     * Built from rows and columns during field initialization, which runs before the constructor
     * body applies the 5-pixel horizontal and 1-pixel vertical gaps.
     */
    TableLayoutEx layout = new TableLayoutEx(columns, rows);

    public OnloanReceiverUIOrganizationPane() {
        layout.setHGap(5);
        layout.setVGap(1);
        setLayout(layout);
        lbID.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.ID"));
        lbAddress1.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Address1"));
        lbAddress2.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Address2"));
        lbCity.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.City"));
        lbState.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.State"));
        lbZip.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Zip"));
        lbCountry.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Country"));
        lbName.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Name"));

        idPane.setLayout(borderLayout1);
        // The ID field sits in the BorderLayout center of idPane, so it stretches to fill its
        // cell.
        idPane.add(txtID, BorderLayout.CENTER);

        add(lbID, "0,0");
        add(idPane, "1,0");
        add(lbName, "0,1");
        add(txtName, "1,1");
        add(lbAddress1, "2,0");
        add(txtAddress, "3,0");
        add(lbAddress2, "2,1");
        add(txtAddress2, "3,1");
        add(lbState, "4,0");
        add(txtState, "5,0");
        add(lbCity, "4,1");
        add(txtCity, "5,1");
        add(lbCountry, "6,0");
        add(txtCountry, "7,0");
        add(txtZip, "7,1");
        add(lbZip, "6,1");


    }

    public DisplayTextField getAddressField() {
        return txtAddress;
    }

    public DisplayTextField getAddress2Field() {
        return txtAddress2;
    }

    public DisplayTextField getCityField() {
        return txtCity;
    }

    public DisplayTextField getCountryField() {
        return txtCountry;
    }

    /**
     * Returns the address browser field typed as DisplayTextField, so callers see only the
     * display-field methods.
     */
    public DisplayTextField getIDField() {
        return txtID;
    }

    public DisplayTextField getNameField() {
        return txtName;
    }

    public DisplayTextField getStateField() {
        return txtState;
    }

    public DisplayTextField getZipField() {
        return txtZip;
    }

    /**
     * Exposes the browser button so the owning UI can attach its own action to it.
     */
    public JButton getDetailButton() {
        return btnDetail;
    }
}
