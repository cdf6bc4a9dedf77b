/*
 * Lays out a customer address block in a labelled table. The rows are ID, name, two address lines,
 * city with state, and country with zip. Nested panels let city and state share one row, and
 * country and zip share another. setTitle swaps the titled border that init sets. No method in the
 * class writes text into the fields.
 */
package bb.gui.acc.cm;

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

public class CMInvoiceUIOrganizationPane extends JPanel
{
	TableLayout layout = new TableLayout(10, 0);
	JLabel lbID = new JLabel();
	/**
	 * The address browser is created for customer addresses.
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
	
	public CMInvoiceUIOrganizationPane()
	{
		init();
	}

	private void init()
	{
		lbID.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.ID"));
		this.setLayout(layout);
		lbAddress1.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Address1"));
		lbAddress2.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Address2"));
		lbCity.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.City"));
		lbState.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.State"));
		lbZip.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Zip"));
		lbCountry.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Country"));
		// Gives the ID browser pane a preferred size of 150 by 22 pixels.
		txtID.setPreferredSize(new Dimension(150, 22));
		lbName.setText(AccountingUtil.getString("ARInvoiceUIOrganizationPane.Name"));
		// Adds 10 pixels of inset on the left and right only.
		this.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ARInvoiceUIOrganizationPane.AddressBorderTitle"), new Insets(0,10,0,10)));
		// GridLayout() starts with one row. With one fixed row the column count is worked out from
		// the number of components, so the two components added later (city and the state panel)
		// split the row into equal halves.
		jPanel2.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		gridLayout1.setHgap(2);
		// In the state panel the State label sits west and the field fills the center, with a
		// 2-pixel gap.
		jPanel3.setLayout(borderLayout2);
		borderLayout2.setHgap(2);
		jPanel4.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout3);
		borderLayout3.setHgap(2);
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
		// The country row reads as country field, Zip label, then zip field. jPanel5 places the
		// label east of the country field, and jPanel4 places the zip field east of jPanel5.
		jPanel5.add(txtCountry, BorderLayout.CENTER);
		jPanel5.add(lbZip, BorderLayout.EAST);
		jPanel3.add(txtState, BorderLayout.CENTER);
		jPanel3.add(lbState, BorderLayout.WEST);
		jPanel2.add(txtCity, null);
		jPanel2.add(jPanel3, null);
		this.add(lbCountry, null);
		this.add(jPanel4, null);
		jPanel4.add(jPanel5, BorderLayout.CENTER);
		jPanel4.add(txtZip, BorderLayout.EAST);
	}
	
	/**
	 * This border is built without the insets used in init, so the side spacing can differ after
	 * it is called. revalidate lays the panel out again for the new border.
	 */
	public void setTitle(String title)
	{
		this.setBorder(ClientUtil.createTitleBorder(title));
		this.revalidate();
	}
}
