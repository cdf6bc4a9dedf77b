/*
 * Shows one organization's address as label and value rows: an ID with an address browser, the
 * name, two address lines, city with state, and country with zip. init builds this fixed layout
 * under a default border title, and setTitle later replaces that border with a caller-given title.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ARInvoiceUIOrganizationPane
    extends JPanel
{

    TableLayout layout = new TableLayout(10, 0);
    JLabel lbID = new JLabel();
    /**
     * The ID field browses addresses of the customer type.
     */
    AddressBrowserPane txtID = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    JLabel lbAddress1 = new JLabel();
    JTextField txtAddress = new DisplayTextField();
    JLabel lbAddress2 = new JLabel();
    JTextField txtAddress2 = new DisplayTextField();

    JLabel lbCity = new JLabel();
    JTextField txtCity = new DisplayTextField();
    JLabel lbState = new JLabel();
    JTextField txtState = new DisplayTextField();

    JLabel lbZip = new JLabel();
    JTextField txtZip = new DisplayTextField();
    JLabel lbCountry = new JLabel();
    JTextField txtCountry = new DisplayTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new DisplayTextField();

    String title;
    JPanel jPanel2 = new JPanel();

    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();

    public ARInvoiceUIOrganizationPane()
    {
        init();
    }

    private void init()
    {
        lbID.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.ID") );
        this.setLayout(layout);

        lbAddress1.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Address1") );
        lbAddress2.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Address2") );
        lbCity.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.City") );
        lbState.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.State") );
        lbZip.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Zip") );
        lbCountry.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Country") );
        // Fixed preferred size of 150 by 22 pixels for the ID browser.
        txtID.setPreferredSize(new Dimension(150, 22));
        lbName.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Name") );
        // Default title with 10-pixel left and right insets; setTitle replaces this whole border.
        this.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ARInvoiceUIOrganizationPane.AddressBorderTitle") , new Insets(0, 10, 0, 10)));
        jPanel2.setLayout(gridLayout1);
        // With GridLayout's default of one row, the column count is ignored and the row splits
        // equally between its two children, the city field and the state panel.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(2);
        jPanel3.setLayout(borderLayout2);
        borderLayout2.setHgap(2);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout3);
        borderLayout3.setHgap(2);
        // Components go in as label and value pairs in row order: ID, name, address 1, address 2,
        // then the city row and the country row built from nested panels.
        this.add(lbID, null);
        this.add(txtID, null);
        this.add(lbName, null);
        this.add(txtName, null);
        this.add(lbAddress1, null);
        this.add(txtAddress, null);
        this.add(lbAddress2, null);
        this.add(txtAddress2, null);
        this.add(lbCity, null);
        this.add(jPanel2, null);
        // The country row reads country field, zip label, zip field: jPanel5 holds the country
        // field with the zip label on its right, and jPanel4 puts the zip field to the right of
        // jPanel5.
        jPanel5.add(txtCountry, BorderLayout.CENTER);
        jPanel5.add(lbZip, BorderLayout.EAST);
        // The state label sits left of the state field, which takes the remaining width of the
        // second city-row cell.
        jPanel3.add(txtState, BorderLayout.CENTER);
        jPanel3.add(lbState, BorderLayout.WEST);
        jPanel2.add(txtCity, null);
        jPanel2.add(jPanel3, null);
        this.add(lbCountry, null);
        this.add(jPanel4, null);
        jPanel4.add(jPanel5, BorderLayout.CENTER);
        jPanel4.add(txtZip, BorderLayout.EAST);
    }

    public void setTitle(String title)
    {
        // Uses the one-argument title border, so the insets set in init are not carried over;
        // revalidate lays the pane out again for the new border size.
        this.setBorder(ClientUtil.createTitleBorder(title));
        this.revalidate();
    }
}
