/*
 * Builds a read-only Swing panel that shows a sales order's header for a pick list, laid out with
 * nested layouts. The top half (threePane) stacks a titled general-information block, a row of
 * customer, bill-to and ship-to address panes, and a comment pane. The general block holds four
 * label/field column panels side by side. A PickListSalesOrderUITablePane fills the rest of the
 * panel below. All wiring happens once in init, called from the constructor. The only behaviour is
 * the incoterm browser button, which opens the incoterm typed in the adjacent field.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The component fields have package access, so other classes in bb.gui.ware.picklist can read and
 * fill them directly. Nothing in this class sets their values.
 */
public class PickListForSalesOrderUIGeneralPane extends JPanel {
	/**
	 * These three OrderAddressPane instances share centerPane's single grid row. Each gets its
	 * heading later, through setTitle at the end of init.
	 */
	OrderAddressPane customerPane = new OrderAddressPane();
	OrderAddressPane billToPane = new OrderAddressPane();
	OrderAddressPane shipToPane = new OrderAddressPane();
	JPanel centerPane = new JPanel();
	GridLayout centerPaneLayout = new GridLayout();
	BorderLayout layout = new BorderLayout();
	/**
	 * Added at BorderLayout.CENTER of this panel, so it receives whatever height is left once
	 * threePane in NORTH has taken its preferred height.
	 */
	PickListSalesOrderUITablePane lowerPane = new PickListSalesOrderUITablePane();
	JPanel threePane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	CommentNotePane commentPane = new CommentNotePane();
	JTextField txtContact = new DisplayTextField();
	JTextField txtCustomerPO = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtReviewedBy = new DisplayTextField();
	TableLayout leftPaneLayout = new TableLayout(2,2);
	JPanel leftPane1 = new JPanel();
	JButton btnIncoterm = new BrowserButton();
	JTextField txtIncoterm = new DisplayTextField();
	JTextField txtSalesOrderDate = new DisplayTextField();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel9 = new JLabel();
	TableLayout leftPaneLayout3 = new TableLayout(2,2);
	JTextField txtTerms = new DisplayTextField();
	JLabel jLabel16 = new JLabel();
	TableLayout leftPaneLayout2 = new TableLayout(2,2);
	JTextField txtRequester = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtSaleman = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JPanel leftPane = new JPanel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JTextField txtCarrierAccount = new DisplayTextField();
	/**
	 * Unlike its neighbours this is a StatusPane, not a DisplayTextField. It still fills the field
	 * slot after the Status label in leftPane3.
	 */
	StatusPane txtStatus = new StatusPane();
	JPanel incotermPane = new JPanel();
	JLabel jLabel20 = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel lbCustomerPO = new JLabel();
	JLabel lbProject = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	JPanel leftPane2 = new JPanel();
	JTextField txtProject = new DisplayTextField();
	JPanel leftPane3 = new JPanel();
	JLabel lbSO = new JLabel();
	JTextField txtChangeOrder = new DisplayTextField();
	JTextField txtReviewDate = new DisplayTextField();
	BorderLayout incotermPaneLayout = new BorderLayout();
	GridLayout topPaneLayout = new GridLayout();
	TableLayout leftPaneLayout1 = new TableLayout(2,2);
	JPanel topPane = new JPanel();
	JLabel jLabel19 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel jLabel7 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel lbReviewDate = new JLabel();
	JTextField txtCurrency = new DisplayTextField();
	JTextField txtIncotermPlacePort = new DisplayTextField();
	JLabel lbReviewedBy = new JLabel();
	JTextField txtCreditAccount = new DisplayTextField();
	JTextField txtSONumber = new DisplayTextField();
	JLabel jLabel15 = new JLabel();
	JTextField txtRefSO = new DisplayTextField();
	/**
	 * An exception thrown by init is printed and not rethrown. The panel is then still
	 * constructed, holding only the components added before the failure.
	 */
	public PickListForSalesOrderUIGeneralPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Label texts come from SalesUtil.getString using SalesOrderUIGeneralPane.* keys, so this
	 * panel shares its wording with the sales-order screen.
	 */
	private void init() {
		this.setLayout(layout);
		centerPane.setLayout(centerPaneLayout);
		// One row and three columns give the customer, bill-to and ship-to panes equal widths,
		// left to right in the order they are added below.
		centerPaneLayout.setColumns(3);
		centerPaneLayout.setRows(1);
		centerPaneLayout.setVgap(0);
		threePane.setLayout(borderLayout2);
		jLabel14.setText(SalesUtil.getString("SalesOrderUIGeneralPane.IncotermPlacePort"));
		leftPane1.setLayout(leftPaneLayout1);
		// The anonymous listener only forwards to btnIncoterm_actionPerformed, so the click logic
		// can be changed in that method alone.
		btnIncoterm.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnIncoterm_actionPerformed(e);
			}
		});
		jLabel23.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Salesman"));
		jLabel9.setText(SalesUtil.getString("SalesOrderUIGeneralPane.SODate"));
		jLabel16.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CreditAccount"));
		jLabel6.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CO"));
		jLabel5.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Language"));
		jLabel4.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
		leftPane.setLayout(leftPaneLayout);
		jLabel8.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier"));
		jLabel12.setText(SalesUtil.getString("SalesOrderUIGeneralPane.RefSO"));
		incotermPane.setLayout(incotermPaneLayout);
		jLabel20.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
		jLabel1.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Terms"));
		lbCustomerPO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerPO"));
		lbProject.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Project"));
		leftPane2.setLayout(leftPaneLayout2);
		leftPane3.setLayout(leftPaneLayout3);
		lbSO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.SalesOrder"));
		// The no-argument GridLayout already has one row. The four sub-panels added to topPane
		// therefore sit side by side, with 10 pixels between columns.
		topPaneLayout.setColumns(4);
		topPaneLayout.setHgap(10);
		topPaneLayout.setVgap(0);
		this.topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderUIGeneralPane.GeneralInformation"),new Insets(3,10,10,10)));
		topPane.setLayout(topPaneLayout);
		jLabel19.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Requester"));
		jLabel11.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Incoterm"));
		jLabel7.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
		lbReviewDate.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewDate"));
		lbReviewedBy.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewedBy"));
		jLabel15.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier_Account"));
		// Add order sets the on-screen order: customer, then bill-to, then ship-to.
		centerPane.add(customerPane, null);
		centerPane.add(billToPane, null);
		centerPane.add(shipToPane, null);
		threePane.add(centerPane, BorderLayout.CENTER);
		threePane.add(commentPane, BorderLayout.SOUTH);
		threePane.add(topPane, BorderLayout.NORTH);
		// The adds to topPane are interleaved with filling the child panels. The columns still run
		// leftPane2, leftPane1, leftPane3, leftPane from left to right, because only the order of
		// the topPane.add calls counts. Each label is added directly before the field it names, so
		// moving one call breaks the pairing.
		topPane.add(leftPane2, null);
		leftPane2.add(lbSO, null);
		leftPane2.add(txtSONumber, null);
		leftPane2.add(jLabel9, null);
		leftPane2.add(txtSalesOrderDate, null);
		leftPane2.add(jLabel6, null);
		leftPane2.add(txtChangeOrder, null);
		leftPane2.add(jLabel12);
		leftPane2.add(txtRefSO);
		leftPane2.add(lbCustomerPO, null);
		leftPane2.add(txtCustomerPO, null);
		leftPane3.add(jLabel23, null);
		leftPane3.add(txtSaleman, null);
		leftPane3.add(jLabel19, null);
		leftPane3.add(txtRequester, null);
		leftPane3.add(lbReviewedBy, null);
		leftPane3.add(txtReviewedBy, null);
		leftPane3.add(lbReviewDate, null);
		leftPane3.add(txtReviewDate, null);
		leftPane3.add(jLabel20, null);
		leftPane3.add(txtStatus, null);
		topPane.add(leftPane1, null);
		topPane.add(leftPane3, null);
		leftPane1.add(lbProject, null);
		leftPane1.add(txtProject, null);
		leftPane1.add(jLabel11, null);
		// incotermPane holds the incoterm field in its centre and the browser button at its east
		// edge. Together they occupy the single field slot after the Incoterm label.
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
		leftPane.add(jLabel7, null);
		leftPane.add(txtContact, null);
		leftPane.add(jLabel5, null);
		leftPane.add(txtLanguage, null);
		leftPane.add(jLabel4, null);
		leftPane.add(txtCurrency, null);
		leftPane.add(jLabel16, null);
		leftPane.add(txtCreditAccount, null);
		leftPane.add(jLabel1, null);
		leftPane.add(txtTerms, null);

		// lowerPane goes in CENTER and threePane in NORTH. Swapping them would give the stretching
		// space to the header instead of the table.
		this.add(lowerPane, BorderLayout.CENTER);
		this.add(threePane, BorderLayout.NORTH);
		// Setting the titles after the panes are added still works, because setTitle replaces each
		// pane's border and revalidates it.
		customerPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerTitle"));
		billToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.BillToTitle"));
		shipToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.ShipToTitle"));

		// This asks Swing to lay out again now that the whole component tree is in place.
		this.revalidate();
	}

	/**
	 * This runs only on button clicks and passes the field's current text to
	 * IncotermActionManager.showIncoterm, with this panel as the owner.
	 */
	void btnIncoterm_actionPerformed(ActionEvent e) {
		// Only the exact empty string is skipped. Text of a single space is not trimmed, so it
		// would still be passed to showIncoterm.
		if(!txtIncoterm.getText().equals("")){
			IncotermActionManager.showIncoterm(this,txtIncoterm.getText());
		}
	}

}
