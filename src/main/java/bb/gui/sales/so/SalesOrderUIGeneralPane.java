/*
 * Lays out the general page of a sales order: a titled grid of labelled display fields at the top,
 * a row of three address panes beneath it, and a tabbed table pane filling the rest. The
 * constructor runs init once to build the whole layout, so every component exists and is placed
 * before the panel is shown. The fields are package-private, so code in the same package can read
 * and fill them. The status column's rows shift down by one when a company setting adds the Hold
 * row. The prepayment browser pane turns its button into a "create" action when it holds no
 * prepayment, and into a "browse" action otherwise.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.sales.salescode.SalesCodeBrowserPane;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.topo.OrderNumberTopoBrowsePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SalesOrderUIGeneralPane extends JPanel {
		OrderAddressPane customerPane = new OrderAddressPane();
		OrderAddressPane billToPane = new OrderAddressPane();
		OrderAddressPane shipToPane = new OrderAddressPane();
		JPanel centerPane = new JPanel();
		GridLayout centerPaneLayout = new GridLayout();
		SalesOrderUITablePane lowerPane = new SalesOrderUITablePane();
		JPanel threePane = new JPanel();
		CommentNotePane commentsPane = new CommentNotePane("SalesOrderBP.xml", true);
		JTextField txtContact = new DisplayTextField();
		JTextField txtCustomerPO = new DisplayTextField();
		JLabel lbIncotermPlacePort = new JLabel();
		JTextField txtReviewedBy = new DisplayTextField();
		JButton btnIncoterm = new BrowserButton();
		JTextField txtIncoterm = new DisplayTextField();
		JTextField txtSalesOrderDate = new DisplayTextField();
		JLabel lbSalesman = new JLabel();
		JLabel lbSODate = new JLabel();
		bb.gui.base.TermBrowserPane txtTerms = new TermBrowserPane();
		JLabel lbCreditAccount = new JLabel();
		JTextField txtRequester = new DisplayTextField();
		JLabel lbCO = new JLabel();
		JTextField txtSaleman = new DisplayTextField();
		SalesCodeBrowserPane txtSalesCode = new SalesCodeBrowserPane();
		JLabel lbLanguage = new JLabel();
		JLabel lbCurrency = new JLabel();
		JLabel lbCarrier = new JLabel();
		JLabel lbRefSO = new JLabel();
		JTextField txtCarrierAccount = new DisplayTextField();
		StatusPane txtStatus = new StatusPane();
		JPanel incotermPane = new JPanel();
		JLabel lbStatus = new JLabel();
		/**
		 * Only placed on the grid when the company uses changed approval (see init); otherwise it
		 * is created but never shown.
		 */
		JLabel lbHold=new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Hold"));
		BooleanTextField txtHold = new BooleanTextField();
		JLabel lbTerms = new JLabel();
		JLabel lbCustomerPO = new JLabel();
		JLabel lbProject = new JLabel();
		LanguageTextField txtLanguage = new LanguageTextField();
		JTextField txtProject = new DisplayTextField();
		JLabel lbSO = new JLabel();
		ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
		JTextField txtReviewDate = new DisplayTextField();
		JPanel topPane = new JPanel();
		JLabel lbRequester = new JLabel();
		JLabel lbIncoterm = new JLabel();
		JTextField txtCarrier = new DisplayTextField();
		JLabel lbContact = new JLabel();
		JLabel lbReviewDate = new JLabel();
		JTextField txtCurrency = new DisplayTextField();
		JTextField txtIncotermPlacePort = new DisplayTextField();
		JLabel lbReviewedBy=new JLabel();
		CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
		OrderNumberTopoBrowsePane txtSONumber=new OrderNumberTopoBrowsePane();
		JLabel lbCarrierAccount = new JLabel();
		JTextField txtRefSO = new DisplayTextField();
		JLabel lbRelateDoc = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.RelateDoc")+":");
		JTextField txtRelateDoc = new DisplayTextField();
		JLabel lbPrepay = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Prepay"));
		JTextField txtPrepay = new DisplayTextField();
		JLabel lbArp = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.ARP"));
		JLabel lbArPrepayApply = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.ARPrepayApply"));
		JTextField txtArPrepayApply = new DisplayTextField();
		/**
		 * Prompt text for the prepayment field; it is both what the field shows when empty and the
		 * value addActionListener checks to decide that no prepayment exists yet.
		 */
		private String MAKE_ARP=SalesUtil.getString("SalesOrderUIGeneralPane.MakeARP");
		// Without a prepayment the field shows a red prompt and the button creates one instead of browsing.
		BrowserPane makePrepay = new BrowserPane(true) {
			// The caller's tooltip is ignored; the "whensoopen" text is always passed instead. On
			// null or "" input the field is overwritten with the red MAKE_ARP prompt, so after
			// setText(null) the field reads MAKE_ARP rather than staying blank.
			public void setText(String textFieldtext, String addTooltipText) {
				super.setText(textFieldtext, SalesUtil.getString("SalesOrderUIGeneralPane.whensoopen"));
				if(textFieldtext==null||"".equals(textFieldtext)){
					this.getTextField().setForeground(Color.RED);
					this.getTextField().setText(MAKE_ARP);
				}
			}

			// Only one of the two listeners is registered, chosen from the text at the moment of
			// the call, so setText must run first for the choice to match the order. Text equal to
			// MAKE_ARP or "" with isMakeNew() true gets addAction; any other text, or isMakeNew()
			// false, gets browserAction.
			public void addActionListener(ActionListener browserAction, ActionListener addAction) {
				if ((MAKE_ARP.equals(this.getText())||"".equals(this.getText())) && this.isMakeNew()) {
					this.getButton().addActionListener(addAction);
				} else {
					this.getButton().addActionListener(browserAction);
				}
			}
		};


		/**
		 * Builds the full layout first, then hands the finished panel to ClientUtil.setupWindow.
		 */
		public SalesOrderUIGeneralPane() {
			this.init();
			ClientUtil.setupWindow(this);
		}

		private void init() {
			this.setLayout(new BorderLayout());
			// One row by three columns with no vertical gap: the customer, bill-to and ship-to
			// panes sit side by side at equal width.
			centerPane.setLayout(centerPaneLayout);
			centerPaneLayout.setColumns(3);
			centerPaneLayout.setRows(1);
			centerPaneLayout.setVgap(0);
			threePane.setLayout(new BorderLayout());
			lbIncotermPlacePort.setText(SalesUtil.getString("SalesOrderUIGeneralPane.IncotermPlacePort"));
			// Forwards to btnIncoterm_actionPerformed, which ignores the click when no incoterm is
			// shown.
			btnIncoterm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnIncoterm_actionPerformed(e);
				}
			});
			lbSalesman.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Salesman"));
			lbSODate.setText(SalesUtil.getString("SalesOrderUIGeneralPane.SODate"));
			lbCreditAccount.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CreditAccount"));
			lbCO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CO"));
			lbLanguage.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Language"));
			lbCurrency.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
			lbCarrier.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier"));
			lbRefSO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.RefSO"));
			incotermPane.setLayout(new BorderLayout());
			lbStatus.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
			lbTerms.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Terms"));
			lbCustomerPO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerPO"));
			lbProject.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Project"));
			lbSO.setText(SalesUtil.getString("SalesOrderUIGeneralPane.SalesOrder"));
			// Titled border with 10-pixel insets on the left and right only.
			topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
			// -2.0 = preferred size, -1.0 = fill
			topPane.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0,
					-2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0,
					-2.0, -2.0, -2.0, -2.0, -2.0,
					-2.0 }, 5, 0));
			lbRequester.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Requester"));
			lbIncoterm.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Incoterm"));
			lbContact.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
			lbReviewDate.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewDate"));
			lbReviewedBy.setText(SalesUtil.getString("SalesOrderUIGeneralPane.ReviewedBy"));
			lbCarrierAccount.setText(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier_Account"));
			// The order of these adds fixes the left-to-right order: customer, bill-to, ship-to.
			centerPane.add(customerPane, null);
			centerPane.add(billToPane, null);
			centerPane.add(shipToPane, null);
			threePane.add(centerPane, BorderLayout.CENTER);
			threePane.add(topPane, BorderLayout.NORTH);
			// Constraints read "column,row". Even columns hold labels and odd columns hold values,
			// so the four label/value pairs fill columns 0 to 7, and the seven row specs cover
			// rows 0 to 6.
			topPane.add(lbSO, "0,0");
			topPane.add(txtSONumber, "1,0");
			topPane.add(lbSODate, "0,1");
			topPane.add(txtSalesOrderDate, "1,1");
			topPane.add(lbRefSO, "0,2");
			topPane.add(txtRefSO, "1,2");
			topPane.add(lbCO, "0,3");
			topPane.add(txtChangeOrder, "1,3");
			topPane.add(lbPrepay, "0,4");
			topPane.add(txtPrepay, "1,4");
			topPane.add(lbArp, "0,5");
			// The prepayment browser goes in row 5 of the first pair of columns, between the
			// prepay field and the applied-prepayment field.
			topPane.add(makePrepay, "1,5");
			topPane.add(lbArPrepayApply, "0,6");
			topPane.add(txtArPrepayApply, "1,6");

			topPane.add(lbProject, "2,0");
			topPane.add(txtProject, "3,0");
			topPane.add(lbIncoterm, "2,1");
			incotermPane.add(txtIncoterm, BorderLayout.CENTER);
			incotermPane.add(btnIncoterm, BorderLayout.EAST);
			topPane.add(incotermPane, "3,1");
			topPane.add(lbIncotermPlacePort, "2,2");
			topPane.add(txtIncotermPlacePort, "3,2");
			topPane.add(lbCarrier, "2,3");
			topPane.add(txtCarrier, "3,3");
			topPane.add(lbCarrierAccount, "2,4");
			topPane.add(txtCarrierAccount, "3,4");
			topPane.add(lbRelateDoc, "2,5");
			topPane.add(txtRelateDoc, "3,5");

			topPane.add(lbCustomerPO, "4,0");
			topPane.add(txtCustomerPO, "5,0");
			topPane.add(lbSalesman, "4,1");
			topPane.add(txtSaleman, "5,1");
			// The sales-code label is created inline and kept in no field, so it cannot be changed
			// later.
			topPane.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")), "4,2");
			topPane.add(txtSalesCode, "5,2");
			topPane.add(lbRequester, "4,3");
			topPane.add(txtRequester, "5,3");
			topPane.add(lbReviewedBy, "4,4");
			topPane.add(txtReviewedBy, "5,4");
			topPane.add(lbReviewDate, "4,5");
			topPane.add(txtReviewDate, "5,5");
			
			// i is the next free row in columns 6 and 7. With changed approval on, the rows run
			// Status 0, Hold 1, Language 2, Currency 3, Credit account 4, Terms 5, Contact 6. With
			// it off, Hold is skipped and Contact lands on row 5.
			int i=0;
			topPane.add(lbStatus, "6," + i);
			topPane.add(txtStatus, "7,"+i);
			// Checked once at construction; changing the setting later does not add or remove the
			// Hold row of an existing pane.
			if(CompanySettingsUtil.isUseChangedApproval(this)){
				i++;
				topPane.add(lbHold, "6," + i);
				topPane.add(txtHold, "7,"+i);
			}
			
			i++;
			topPane.add(lbLanguage, "6," + i);
			topPane.add(txtLanguage, "7,"+i);

			i++;
			topPane.add(lbCurrency, "6," + i);
			topPane.add(txtCurrency, "7,"+i);

			i++;
			topPane.add(lbCreditAccount, "6," + i);
			topPane.add(txtChartOfAccount, "7,"+i);

			i++;
			topPane.add(lbTerms, "6," + i);
			topPane.add(txtTerms, "7,"+i);
			
			i++;
			// Contact is the last row: row 6 with Hold shown, which is the highest of the seven
			// rows the layout defines.
			topPane.add(lbContact, "6," + i);
			topPane.add(txtContact, "7," + i);
			
			this.add(lowerPane, BorderLayout.CENTER);
			this.add(threePane, BorderLayout.NORTH);
			customerPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerTitle"));
			billToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.BillToTitle"));
			shipToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.ShipToTitle"));
			// Re-lays out the panel after all the children have been added.
			revalidate();
		}


		/**
		 * An empty incoterm field does nothing; otherwise its text is passed as the incoterm to
		 * show.
		 */
		void btnIncoterm_actionPerformed(ActionEvent e) {
			if (!txtIncoterm.getText().equals(""))
				IncotermActionManager.showIncoterm(this, txtIncoterm.getText());
		}

}
