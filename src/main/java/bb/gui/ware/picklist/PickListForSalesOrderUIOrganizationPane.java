/*
 * Shows one organisation's address read-only: ID, name, two address lines, city/state and
 * zip/country, each with a label. A browser button beside the ID opens the full customer/vendor
 * address record. The constructor builds the layout once through init. Callers then relabel the
 * block with setTitle and fill the package-access text fields.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class PickListForSalesOrderUIOrganizationPane extends JPanel {
	TableLayout layout = new TableLayout(2,2);
	JLabel lbID = new JLabel();
	JTextField txtID = new DisplayTextField();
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
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JButton btnDetail = new BrowserButton();
	JPanel jPanel2 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	/**
	 * As in the other panes, an exception from init is printed and swallowed, so the object exists
	 * even if layout was cut short.
	 */
	public PickListForSalesOrderUIOrganizationPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		lbID.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.ID"));
		this.setLayout(layout);
		lbAddress1.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.Address1"));
		lbAddress2.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.Address2"));

		lbCity.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.City"));
		lbState.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.State"));
		lbZip.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.Zip"));
		lbCountry.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.Country"));
		// This fixes the ID field's preferred size at 150 by 22 pixels. It shares jPanel1 with the
		// detail button, which is pinned to the east edge.
		txtID.setPreferredSize(new Dimension(150, 22));
		lbName.setText(SalesUtil.getString("SalesOrderUIOrganizationPane.Name"));
		// This border lasts only until setTitle is called, because setTitle replaces the whole
		// border.
		this.setBorder(ClientUtil.
									 createTitleBorder(SalesUtil.getString("SalesOrderUIOrganizationPane.Title"),
											   new Insets(0, 10, 0, 10)));
		jPanel1.setLayout(borderLayout1);
		jPanel2.setLayout(gridLayout1);
		// The default GridLayout row count is one. jPanel2 therefore splits its width equally
		// between the city field and the state group (jPanel3), with a 2-pixel gap.
		gridLayout1.setColumns(2);
		gridLayout1.setHgap(2);
		jPanel3.setLayout(borderLayout2);
		borderLayout2.setHgap(2);
		jPanel4.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout3);
		borderLayout3.setHgap(2);
		btnDetail.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDetail_actionPerformed(e);
			}
		});
		// In the this.add calls, components alternate label and value. Each value may be a nested
		// panel, such as jPanel1 for the ID and button, jPanel2 for city and state, or jPanel4 for
		// zip and country.
		this.add(lbID, null);
		this.add(jPanel1, null);
		jPanel1.add(txtID, BorderLayout.CENTER);
		jPanel1.add(btnDetail, BorderLayout.EAST);
		this.add(lbName, null);
		this.add(txtName, null);
		this.add(lbAddress1, null);
		this.add(txtAddress, null);
		this.add(lbAddress2, null);
		this.add(txtAddress2, null);
		this.add(lbCity, null);
		// The city row crams two values into one slot: the city field, then the state label and
		// field inside jPanel3.
		this.add(jPanel2, null);
		jPanel5.add(txtZip, BorderLayout.CENTER);
		jPanel5.add(lbCountry, BorderLayout.EAST);
		jPanel3.add(txtState, BorderLayout.CENTER);
		jPanel3.add(lbState, BorderLayout.WEST);
		jPanel2.add(txtCity, null);
		jPanel2.add(jPanel3, null);
		// For the zip row, jPanel5 holds the zip field with the country label to its east. jPanel4
		// puts jPanel5 in its centre and the country field at its far east.
		this.add(lbZip, null);
		this.add(jPanel4, null);
		jPanel4.add(jPanel5, BorderLayout.CENTER);
		jPanel4.add(txtCountry, BorderLayout.EAST);

	} // init()

  /**
   * This replaces the border with a compound one: an etched titled border on the outside and empty
   * insets of 0, 10, 10, 10 on the inside. The text comes from the argument, and the title field
   * is not updated.
   */
  public void setTitle(String title){
		this.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),title),BorderFactory.createEmptyBorder(0,10,10,10)));
		this.revalidate();
  }

	void btnDetail_actionPerformed(ActionEvent e) {
		String customerID = txtID.getText();

		// The ID is trimmed only for this test. A blank or whitespace-only ID does nothing, and
		// any other value is passed untrimmed, with false as the third argument.
		if (customerID != null && !customerID.trim().equals("")) {
			CVAddressActionManager.showCustomerVendorAddress(this,customerID,false);
		}
	}

}
