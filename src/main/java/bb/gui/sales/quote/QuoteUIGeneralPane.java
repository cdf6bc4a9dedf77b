/*
 * Builds the read-only general tab of a quote window: a titled grid of header fields, three
 * address panels side by side, a comments panel and, below them all, the items and documents
 * tables. Everything is created in field initializers, and one init pass sets label texts from
 * SalesUtil resource keys, places each component and nests the panels. The constructor receives
 * the owning QuoteUI only to hand it to the table pane; the fields stay package-visible so other
 * code in the package can read and fill them after construction.
 */
package bb.gui.sales.quote;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.CRFQBrowserPane;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.QuoteBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Swing panel that lays out a quote's header fields, addresses, comments and tables; it holds no
 * quote data of its own.
 */
public class QuoteUIGeneralPane extends JPanel {
  OrderAddressPane customerPane = new OrderAddressPane();
  OrderAddressPane billToPane = new OrderAddressPane();
  OrderAddressPane shippToPane = new OrderAddressPane();
  CommentNotePane commentsPane = new CommentNotePane("QuoteBP.xml", true);
  JPanel centerPane = new JPanel();
  GridLayout centerPaneLayout = new GridLayout();
  private JPanel topPane = new JPanel();
  JLabel lbCurrency = new JLabel();
  JTextField txtCurrency = new DisplayTextField();
  JLabel lbLanguage = new JLabel();
  JTextField txtLanguage = new LanguageTextField();
  JTextField txtQuoteDate = new DisplayTextField();
  JLabel lbQuoteDate = new JLabel();
  JLabel lbCarrier = new JLabel();
  JLabel lbIncoterm = new JLabel();
  JTextField txtIncotermPlacePort = new DisplayTextField();
  JTextField txtCarrier = new DisplayTextField();
  JLabel lbIncotermPlacePort = new JLabel();
  JLabel lbTerms = new JLabel();
  TermBrowserPane txtTerms = new TermBrowserPane();
  JLabel lbDebitAccount = new JLabel();
  CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
  JPanel upperPane = new JPanel();
  BorderLayout upperPaneLayout = new BorderLayout();
  JSeparator separator = new JSeparator();
  JLabel lbRequester = new JLabel();
  JTextField txtShipVia = new DisplayTextField();
  QuoteBrowserPane txtRefQuote = new QuoteBrowserPane();
  JLabel lbQuoteStatus = new JLabel();
  JLabel lbShipVia = new JLabel();
  JLabel lbReviewedBy = new JLabel();
  JTextField txtReviewedBy = new DisplayTextField();
  JTextField txtRequester = new DisplayTextField();
  JLabel lbReviewedDate = new JLabel();
  TableLayout leftPaneLayout2 = new TableLayout(5, 0);
  TableLayout leftPaneLayout3 = new TableLayout(5, 0);
  JLabel lbSalesMan = new JLabel();
  JTextField txtSalesman = new DisplayTextField();
  JTextField txtProject = new DisplayTextField();
  StatusPane txtStatus = new StatusPane();
  JLabel lbRefQuote = new JLabel();
  JTextField txtReviewedDate = new DisplayTextField();
  JLabel lbProject = new JLabel();
  /**
   * Left unassigned here because the table pane needs the QuoteUI, which only the constructor has.
   */
  QuoteUITablePane lowerPane;
  JPanel bigPane = new JPanel();
  JLabel lbQuote = new JLabel();
  DisplayTextField txtQuoteNumber = new DisplayTextField(true);
  JLabel lbContact = new JLabel();
  JTextField txtContact = new DisplayTextField();
  JLabel lbCustomerRef = new JLabel();
  CRFQBrowserPane txtCustomerRefNumber = new CRFQBrowserPane();
  JLabel lbCarrierAccount = new JLabel();
  JTextField txtCarrierAccount = new DisplayTextField();
  /**
   * Unlike most labels, this one gets its text at declaration; init never calls setText on it.
   */
  JLabel lbValidThru = new JLabel(SalesUtil
      .getString("QuoteUIGeneralPane.Validthru"));
  DisplayTextField txtValidThru = new DisplayTextField();
	BrowserButton btnClose = new BrowserButton(IconStore.OK_ICON);
	IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
  /**
   * Wraps the valid-thru date field and the OK-icon button so both fit into a single cell of the
   * header grid.
   */
  JPanel validThruPane = new JPanel(new BorderLayout());
	JLabel lbCO = new JLabel(SalesUtil.getString("QuoteUIGeneralPane.CO"));
	ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
	JTextField txtCustomerPO = new DisplayTextField();
	QuoteUI quoteUI;

  /**
   * The table pane must exist before init runs, because init adds lowerPane to this panel and
   * Swing rejects a null component.
   */
  public QuoteUIGeneralPane( QuoteUI quoteUI ) {
  	this.quoteUI = quoteUI;
  	lowerPane = new QuoteUITablePane( quoteUI );
    init();
  }

  private void init() {
    this.setLayout(new BorderLayout());
    centerPane.setLayout(centerPaneLayout);
    // One row of three equal-width columns, filled in order below with customer, bill-to and
    // ship-to.
    centerPaneLayout.setColumns(3);
    centerPaneLayout.setRows(1);
    centerPaneLayout.setVgap(0);
    // Titled border with 10-pixel left and right insets around the header grid.
    topPane.setBorder( ClientUtil.createTitleBorder(
        SalesUtil.getString("QuoteUIGeneralPane.GeneralInformation")
        , new Insets(0, 10, 0, 10)) );
    // Eight column sizes and six row sizes, so the header holds four label and value pairs across
    // each of six rows.
    topPane.setLayout(new TableLayoutEx(new double[] { -2, -1, -2, -1, -2,
        -1, -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2 }, 5, 0));
    lbCurrency.setText(SalesUtil.getString("QuoteUIGeneralPane.Currency"));
    lbLanguage.setText(SalesUtil.getString("QuoteUIGeneralPane.Language"));
    lbQuoteDate.setText(SalesUtil.getString("QuoteUIGeneralPane.QuoteDate"));
    lbCarrier.setText(SalesUtil.getString("QuoteUIGeneralPane.Carrier"));
    lbIncoterm.setText(SalesUtil.getString("QuoteUIGeneralPane.Incoterm"));
    lbIncotermPlacePort.setText(SalesUtil
        .getString("QuoteUIGeneralPane.IncotermPlacePort"));
    lbTerms.setText(SalesUtil.getString("QuoteUIGeneralPane.Terms"));
    lbDebitAccount.setText(SalesUtil
        .getString("QuoteUIGeneralPane.DebitAccount"));
    //upperpanel
    upperPane.setLayout(upperPaneLayout);
    // Five pixels above and ten on each side between the whole tab and its container.
    this.setBorder(BorderFactory.createEmptyBorder(5,10, 0,10));
    lbRequester.setText(SalesUtil.getString("QuoteUIGeneralPane.Requester"));
    lbQuoteStatus
        .setText(SalesUtil.getString("QuoteUIGeneralPane.QuoteStatus"));
    lbShipVia.setText(SalesUtil.getString("QuoteUIGeneralPane.ShipVia"));
    lbReviewedBy.setText(SalesUtil.getString("QuoteUIGeneralPane.Reviewedby"));
    lbReviewedDate.setText(SalesUtil
        .getString("QuoteUIGeneralPane.ReviewedDate"));
    lbSalesMan.setText(SalesUtil.getString("QuoteUIGeneralPane.Salesman"));
    lbRefQuote.setText(SalesUtil.getString("QuoteUIGeneralPane.RefQuote"));
    lbProject.setText(SalesUtil.getString("QuoteUIGeneralPane.Project"));
    this.bigPane.setLayout(new BorderLayout());
    lbQuote.setText(SalesUtil.getString("QuoteUIGeneralPane.Quote"));
    lbContact.setText(SalesUtil.getString("QuoteUIGeneralPane.Contact"));
    lbCustomerRef.setText(SalesUtil
        .getString("QuoteUIGeneralPane.CustomerRef"));
    lbCarrierAccount.setText(SalesUtil
        .getString("QuoteUIGeneralPane.CarrierAccount"));
    // GridLayout fills cells in the order of add, so changing these three calls reorders the
    // address panels.
    centerPane.add(customerPane, null);
    centerPane.add(billToPane, null);
    centerPane.add(shippToPane, null);
    // The separator sits under the header grid but is hidden further down.
    upperPane.add(separator, BorderLayout.SOUTH);
    bigPane.add(centerPane, BorderLayout.CENTER);
    bigPane.add(commentsPane, BorderLayout.SOUTH);
    // The date field stretches in the centre while the button keeps its own width on the right.
    this.validThruPane.add(txtValidThru, BorderLayout.CENTER);
    this.validThruPane.add(this.btnClose, BorderLayout.EAST);
    // Constraints read "column,row": labels go in even columns and their values in the odd column
    // to the right, so "1,0" puts the quote number beside its label in the first row.
    topPane.add(lbQuote, "0,0");
    topPane.add(txtQuoteNumber, "1,0");
    topPane.add(lbIncoterm, "2,0");
    topPane.add(txtIncoterm, "3,0");
    topPane.add(lbSalesMan, "4,0");
    topPane.add(txtSalesman, "5,0");
    topPane.add(lbQuoteStatus, "6,0");
    topPane.add(txtStatus, "7,0");
    topPane.add(lbCO, "0,1");
    topPane.add(txtCO, "1,1");
    topPane.add(lbIncotermPlacePort, "2,1");
    topPane.add(txtIncotermPlacePort, "3,1");
    topPane.add(lbRequester, "4,1");
    topPane.add(txtRequester, "5,1");
    topPane.add(lbReviewedDate, "6,1");
    topPane.add(txtReviewedDate, "7,1");
    topPane.add(lbQuoteDate, "0,2");
    topPane.add(txtQuoteDate, "1,2");
    topPane.add(lbCarrier, "2,2");
    topPane.add(txtCarrier, "3,2");
    topPane.add(lbProject, "4,2");
    topPane.add(txtProject, "5,2");
    topPane.add(lbReviewedBy, "6,2");
    topPane.add(txtReviewedBy, "7,2");
    topPane.add(lbValidThru, "0,3");
    topPane.add(validThruPane, "1,3");
    topPane.add(lbCarrierAccount, "2,3");
    topPane.add(txtCarrierAccount, "3,3");
    topPane.add(lbRefQuote, "4,3");
    topPane.add(txtRefQuote, "5,3");
    topPane.add(lbTerms, "6,3");
    topPane.add(txtTerms, "7,3");
    topPane.add(lbCustomerRef, "0,4");
    topPane.add(txtCustomerRefNumber, "1,4");
    topPane.add(lbShipVia, "2,4");
    topPane.add(txtShipVia, "3,4");
    topPane.add(lbContact, "4,4");
    topPane.add(txtContact, "5,4");
    topPane.add(lbCurrency, "6,4");
    topPane.add(txtCurrency, "7,4");
    
    // Built inline with a key from the sales-order resource group instead of a field, so no other
    // code can reach this label.
    topPane.add(new JLabel( SalesUtil.getString(
    				"SalesOrderAddPane.CustomerPO") ), "0,5" );
    topPane.add(txtCustomerPO, "1,5");
    
    // Row 5 leaves columns 2 and 3 empty; language and debit account keep the same columns as the
    // rows above.
    topPane.add(lbLanguage, "4,5");
    topPane.add(txtLanguage, "5,5");
    topPane.add(lbDebitAccount, "6,5");
    topPane.add(txtChartOfAccount, "7,5");
    
    // Assembly order: the header grid goes into upperPane, upperPane goes on top of bigPane above
    // the addresses, and comments go at bigPane's bottom.
    upperPane.add(topPane, BorderLayout.CENTER);
    this.add(lowerPane, BorderLayout.CENTER);
    // In BorderLayout the north pane keeps its preferred height and the tables in the centre take
    // the remaining space.
    this.add(bigPane, BorderLayout.NORTH);
    bigPane.add(upperPane, BorderLayout.NORTH);
    // Kept in the layout but not drawn, so the header grid sits directly above the address panels.
    separator.setVisible(false);
    customerPane.setTitle(SalesUtil
        .getString("QuoteUIGeneralPane.CustomerTitle"));
    billToPane.setTitle(SalesUtil.getString("QuoteUIGeneralPane.BillToTitle"));
    shippToPane.setTitle(SalesUtil
        .getString("QuoteUIGeneralPane.ShipToTitle"));
    // Requests a new layout pass after all components have been added.
    this.revalidate();  
  }
  
}
