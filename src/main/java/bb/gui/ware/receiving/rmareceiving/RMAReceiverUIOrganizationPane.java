/*
 * Shows the customer block of an RMA receiver: a customer ID browse field plus name, two address
 * lines, city, state, zip and country fields. The constructor sets each label's text from the
 * warehouse resource strings and places every label and field in a two-row, eight-column table.
 * Other code gets the fields through the getters and fills or reads them. The pane holds no data
 * of its own.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.Constant;
import bb.gui.swing.AddressBrowserTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class RMAReceiverUIOrganizationPane extends JPanel
{
  JLabel lbID = new JLabel();

  /**
   * Built for customer addresses; getIDField returns it as a DisplayTextField, so this browser
   * field is a DisplayTextField subtype.
   */
  AddressBrowserTextField txtID = new AddressBrowserTextField(Constant.CVAddressType.CUSTOMER);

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

  // -2.0 = preferred size, -1.0 = fill
  double[] rows = { -2.0, -2.0 };

  /**
   * Four label/field pairs side by side: the even columns size to their label's preferred width,
   * and the odd columns split the width that is left.
   */
  double[] columns = { -2.0, -1.0,
      -2.0, -1.0, -2.0,
      -1.0, -2.0, -1.0 };

  TableLayoutEx layout = new TableLayoutEx(columns, rows);

  public RMAReceiverUIOrganizationPane()
  {
    // Sets 5 pixels between columns and 1 between the two rows.
    layout.setHGap(5);
    layout.setVGap(1);
    this.setLayout(layout);
    lbID.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.ID"));
    lbAddress1.setText(WareHouseUtil
        .getString("ReceiverUIOrganizationPane.Address1"));
    lbAddress2.setText(WareHouseUtil
        .getString("ReceiverUIOrganizationPane.Address2"));
    lbCity.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.City"));
    lbState.setText(WareHouseUtil
        .getString("ReceiverUIOrganizationPane.State"));
    lbZip.setText(WareHouseUtil.getString("ReceiverUIOrganizationPane.Zip"));
    lbCountry.setText(WareHouseUtil
        .getString("ReceiverUIOrganizationPane.Country"));
    lbName.setText(WareHouseUtil
        .getString("ReceiverUIOrganizationPane.Name"));
    // Wrapping the ID field in a BorderLayout panel at CENTER stretches it to fill its whole table
    // cell.
    idPane.setLayout(borderLayout1);
    idPane.add(txtID, BorderLayout.CENTER);
    // Constraints read "column,row": the first index runs 0 to 7 over the eight columns and the
    // second 0 to 1 over the two rows, so "2,0" puts the Address1 label in column 2 of the top
    // row.
    this.add(lbID, "0,0");
    this.add(idPane, "1,0");
    this.add(lbName, "0,1");
    this.add(txtName, "1,1");
    this.add(lbAddress1, "2,0");
    this.add(txtAddress, "3,0");
    this.add(lbAddress2, "2,1");
    this.add(txtAddress2, "3,1");
    this.add(lbState, "4,0");
    this.add(txtState, "5,0");
    this.add(lbCity, "4,1");
    this.add(txtCity, "5,1");
    this.add(lbCountry, "6,0");
    this.add(txtCountry, "7,0");
    // The zip field is added before its label, but the constraint strings fix each position, so
    // the order of add calls does not change the layout.
    this.add(txtZip, "7,1");
    this.add(lbZip, "6,1");
  }

  public DisplayTextField getAddressField()
  {
    return txtAddress;
  }

  public DisplayTextField getAddress2Field()
  {
    return txtAddress2;
  }

  public DisplayTextField getCityField()
  {
    return txtCity;
  }

  public DisplayTextField getCountryField()
  {
    return txtCountry;
  }

  public DisplayTextField getIDField()
  {
    return txtID;
  }

  public DisplayTextField getNameField()
  {
    return txtName;
  }

  public DisplayTextField getStateField()
  {
    return txtState;
  }

  public DisplayTextField getZipField()
  {
    return txtZip;
  }
}
