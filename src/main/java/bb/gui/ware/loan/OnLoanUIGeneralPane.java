/*
 * Builds the general tab of the on-loan detail window. At the top sits a titled header with four
 * columns of label and field pairs. Below it are three address panes side by side, then the
 * comment pane, and the table pane fills the remaining space. The fields are package-private, so
 * OnLoanUI writes the record into them directly and also adds and removes tabs in lowerPane. Many
 * labels reuse sales-order resource keys. The incoterm browse button opens the incoterm named in
 * the text field.
 */
package bb.gui.ware.loan;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OnLoanUIGeneralPane extends JPanel {

	/**
	 * All three panes accept every address type. OnLoanUI fills them with the customer, bill-to
	 * and ship-to addresses, in that order.
	 */
	OrderAddressPane customerPane = new OrderAddressPane(Constant.CVAddressType.ALL);
	OrderAddressPane billToPane = new OrderAddressPane(Constant.CVAddressType.ALL);
	OrderAddressPane shipToPane = new OrderAddressPane(Constant.CVAddressType.ALL);
	JPanel centerPane = new JPanel();
	GridLayout centerPaneLayout = new GridLayout();
	BorderLayout layout = new BorderLayout();
	/**
	 * Holds the tab pane, the item, shipper and receiver tables, and the totals pane that OnLoanUI
	 * fills and prunes.
	 */
	OnLoanUITablePane lowerPane = new OnLoanUITablePane();
	JPanel threePane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	CommentNotePane commentPane = new CommentNotePane();
	JTextField txtContact = new DisplayTextField();
	JTextField txtCustomerPO = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtReviewedBy = new DisplayTextField();
	TableLayout leftPaneLayout = new TableLayout(2, 2);
	JPanel leftPane1 = new JPanel();
	JButton btnIncoterm = new BrowserButton();
	JTextField txtIncoterm = new DisplayTextField();
	JTextField txtSalesOrderDate = new DisplayTextField();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel9 = new JLabel();
	TableLayout leftPaneLayout3 = new TableLayout(2, 2);
	/**
	 * These are browser panes, not plain text fields, yet OnLoanUI still fills them through
	 * setText.
	 */
	TermBrowserPane txtTerms = new TermBrowserPane();
	CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();
	TableLayout leftPaneLayout2 = new TableLayout(2, 2);
	JTextField txtRequester = new DisplayTextField();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel6 = new JLabel();
	JTextField txtSaleman = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JPanel leftPane = new JPanel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JTextField txtCarrierAccount = new DisplayTextField();
	
	/**
	 * Shows the record status and also fires the review listener that OnLoanUI registers on it.
	 */
	StatusPane statusPane = new StatusPane();
	JPanel jPanel4 = new JPanel();
	JPanel incotermPane = new JPanel();
	JLabel lbStatus = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel lbCustomerPO = new JLabel();
	JLabel lbProject = new JLabel();
	LanguageTextField txtLanguage = new LanguageTextField();
	JPanel leftPane2 = new JPanel();
	JTextField txtProject = new DisplayTextField();
	JPanel leftPane3 = new JPanel();
	JLabel lbSO = new JLabel();
	JTextField txtChangeOrder = new DisplayTextField();
	JTextField txtReviewDate = new DisplayTextField();
	BorderLayout incotermPaneLayout = new BorderLayout();
	GridLayout topPaneLayout = new GridLayout();
	TableLayout leftPaneLayout1 = new TableLayout(2, 2);
	JPanel topPane = new JPanel();
	JLabel jLabel19 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel lbContact = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel lbReviewDate = new JLabel();
	JTextField txtCurrency = new DisplayTextField();
	JTextField txtIncotermPlacePort = new DisplayTextField();
	JTextField txtShipVia = new DisplayTextField();
	JLabel lbReviewedBy = new JLabel();
	JLabel lbShipVia = new JLabel();
	JTextField txtLoanNumber = new DisplayTextField();
	JLabel jLabel15 = new JLabel();
	BorderLayout borderLayout6 = new BorderLayout();
	JTextField txtRefSO = new DisplayTextField();
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Any exception raised while building the layout is printed and swallowed. The constructor
	 * then returns a pane that may be only partly built, and it does not fail.
	 */
	public OnLoanUIGeneralPane() {
		try {
			init();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);
		centerPane.setLayout(centerPaneLayout);
		// One row of three cells. The address panes fill them in the order they are added, so
		// customer comes first, then bill-to, then ship-to.
		centerPaneLayout.setColumns(3);
		centerPaneLayout.setRows(1);
		centerPaneLayout.setVgap(0);
		threePane.setLayout(borderLayout2);
		jLabel14.setText(SalesUtil.getString("SalesOrderUIGeneralPane.IncotermPlacePort"));
		leftPane1.setLayout(leftPaneLayout1);
		btnIncoterm.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnIncoterm_actionPerformed(e);
			}
		});
		jLabel23.setText(WareHouseUtil.getString("ShipperUIPane.Lender"));
		jLabel9.setText(WareHouseUtil.getString("OnLoanUIGeneralPane.OnLoanDate"));
		jPanel6.setLayout(borderLayout6);
		jLabel6.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CO"));
		jLabel5.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Language"));
		jLabel4.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
		leftPane.setLayout(leftPaneLayout);
		jLabel8.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier"));
		jLabel12.setText(SalesUtil.getString("SalesOrderUIGeneralPane.RefSO"));
		jPanel4.setLayout(borderLayout1);
		incotermPane.setLayout(incotermPaneLayout);
		lbStatus.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
		jLabel1.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Terms"));
		lbCustomerPO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerPO"));
		lbProject.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Project"));
		leftPane2.setLayout(leftPaneLayout2);
		leftPane3.setLayout(leftPaneLayout3);
		lbSO.setText(WareHouseUtil.getString("OnLoanUIGeneralPane.OnLoan"));
		// With one default row and four columns, the header shows leftPane2, leftPane1, leftPane3
		// and leftPane from left to right, in the order they are added to topPane.
		topPaneLayout.setColumns(4);
		topPaneLayout.setHgap(10);
		topPaneLayout.setVgap(0);
		topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderUIGeneralPane.GeneralInformation"), new Insets(3, 10, 3, 10)));
		topPane.setLayout(topPaneLayout);
		jLabel19.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Requester"));
		jLabel11.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Incoterm"));
		lbContact.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
		lbReviewDate.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewDate"));
		lbReviewedBy.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewedBy"));
		lbShipVia.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ShipVia"));
		jLabel15.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier_Account"));

		borderLayout6.setHgap(2);
		// A fixed narrow preferred size keeps the change-order field small at the west edge of
		// jPanel4, so the reference SO field in jPanel6 takes the rest of that row.
		txtChangeOrder.setPreferredSize(new Dimension(20, 22));
		borderLayout1.setHgap(2);
		centerPane.add(customerPane, null);
		centerPane.add(billToPane, null);
		centerPane.add(shipToPane, null);
		threePane.add(centerPane, BorderLayout.CENTER);
		threePane.add(commentPane, BorderLayout.SOUTH);
		threePane.add(topPane, BorderLayout.NORTH);
		// Each header column is filled by adding a label and then its field, one pair after
		// another. A new field should be added right after its own label.
		topPane.add(leftPane2, null);
		leftPane2.add(lbSO, null);
		leftPane2.add(txtLoanNumber, null);
		leftPane2.add(jLabel9, null);
		leftPane2.add(txtSalesOrderDate, null);
		leftPane2.add(jLabel6, null);
		// This cell combines the change order field with the reference SO label and field. The
		// reference SO part, jPanel6, is placed inside it further down.
		leftPane2.add(jPanel4, null);
		jPanel6.add(txtRefSO, BorderLayout.CENTER);
		jPanel6.add(jLabel12, BorderLayout.WEST);
		jPanel4.add(txtChangeOrder, BorderLayout.WEST);
		leftPane2.add(lbCustomerPO, null);
		leftPane2.add(txtCustomerPO, null);
		leftPane2.add(lbContact, null);
		leftPane2.add(txtContact, null);
		// The lender label is placed beside txtSaleman, which OnLoanUI fills with the salesman.
		leftPane3.add(jLabel23, null);
		leftPane3.add(txtSaleman, null);
		leftPane3.add(jLabel19, null);
		leftPane3.add(txtRequester, null);
		leftPane3.add(lbReviewedBy, null);
		leftPane3.add(txtReviewedBy, null);
		leftPane3.add(lbReviewDate, null);
		leftPane3.add(txtReviewDate, null);
		leftPane3.add(lbShipVia, null);
		leftPane3.add(txtShipVia, null);
		topPane.add(leftPane1, null);
		topPane.add(leftPane3, null);
		leftPane1.add(lbProject, null);
		leftPane1.add(txtProject, null);
		leftPane1.add(jLabel11, null);
		// The browse button sits to the east of the incoterm text, which takes the rest of the
		// cell width.
		leftPane1.add(incotermPane, null);
		incotermPane.add(txtIncoterm, BorderLayout.CENTER);
		incotermPane.add(btnIncoterm, BorderLayout.EAST);
		leftPane1.add(jLabel14, null);
		leftPane1.add(txtIncotermPlacePort, null);
		leftPane1.add(jLabel8, null);
		leftPane1.add(txtCarrier, null);
		leftPane1.add(jLabel15, null);
		leftPane1.add(txtCarrierAccount, null);
		topPane.add(leftPane, null);
		jPanel4.add(jPanel6,BorderLayout.CENTER);
		leftPane.add(lbStatus, null);
		leftPane.add(statusPane,null);
		leftPane.add(jLabel5, null);
		leftPane.add(txtLanguage, null);
		leftPane.add(jLabel4, null);
		leftPane.add(txtCurrency, null);
		leftPane.add(jLabel1, null);
		leftPane.add(txtTerms, null);
		// The company unit label is created inline, so no field refers to it later.
		leftPane.add(new JLabel(WareHouseUtil.getString("OnLoanUIGeneralPane.CompanyUnit")));
		leftPane.add(txtCompanyUnit);
		// The table pane in CENTER takes all the leftover height. The header block in NORTH keeps
		// its preferred height.
		this.add(lowerPane, BorderLayout.CENTER);
		this.add(threePane, BorderLayout.NORTH);
		customerPane.setTitle(AddressUtil.getString("CVAddressMultilingualTable.Address"));
		billToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.BillToTitle"));
		shipToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.ShipToTitle"));
		this.revalidate();
	}

	/**
	 * Empty text opens nothing. OnLoanUI also disables this button when the record has no
	 * incoterm.
	 */
	void btnIncoterm_actionPerformed(ActionEvent e) {
		if (!txtIncoterm.getText().equals(""))
			IncotermActionManager.showIncoterm(this, txtIncoterm.getText());
	}

}
