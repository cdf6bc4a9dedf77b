/*
 * Builds a static Swing screen for one request for quote: a strip of four label/field columns on
 * top, three address panes side by side below it, and a comments pane above the item table pane
 * that fills the rest. Every widget is a package-visible field created when the object is built.
 * init only sets layouts, borders and label text, then nests the widgets, and nothing here loads
 * data into them. All visible text comes from PurchasingUtil.getString, using keys prefixed with
 * the class name.
 */
package bb.gui.pur.rfq;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class RfqUIGeneralPane extends JPanel
{
    /**
     * The three address panes go into centerPane in this order, so they appear left to right as
     * vendor, bill-to and ship-to. Bill-to and ship-to both use the DEPARTMENT address type, and
     * only the titles set in init tell them apart.
     */
    OrderAddressPane vendorPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
    OrderAddressPane billToPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    OrderAddressPane shipToPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);

    JPanel centerPane = new JPanel();
    GridLayout centerPaneLayout = new GridLayout();
    BorderLayout layout = new BorderLayout();
    JPanel topPane = new JPanel();
    /**
     * Left at its defaults, a GridLayout has one row and as many columns as components, so the
     * four sub-panes added to topPane share its width equally, in the order they are added.
     */
    GridLayout topPaneLayout = new GridLayout();

    JPanel leftPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(2, 2);

    JLabel jLabel4 = new JLabel();
    JTextField txtCurrency = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    LanguageTextField txtLanguage = new LanguageTextField();

    JTextField txtContact = new DisplayTextField();

    JLabel jLabel7 = new JLabel();

    JLabel jLabel8 = new JLabel();
    JPanel leftPane1 = new JPanel();
    JLabel jLabel11 = new JLabel();

    TableLayout leftPaneLayout1 = new TableLayout(2, 2);

    JTextField txtIncotermPlacePort = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();

    JTextField txtCarrierAccount = new DisplayTextField();
    JLabel jLabel16 = new JLabel();

    CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
    JPanel upperPane = new JPanel();

    BorderLayout upperPaneLayout = new BorderLayout();
    JSeparator separator = new JSeparator();
    JPanel leftPane2 = new JPanel();

    JLabel jLabel19 = new JLabel();
    JTextField txtRequester = new DisplayTextField();
    JTextField txtApprovedDate = new DisplayTextField();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel110 = new JLabel();
    JTextField txtRespondBy = new DisplayTextField();

    JLabel jLabel22 = new JLabel();

    TableLayout leftPaneLayout2 = new TableLayout(2, 2);

    JPanel leftPane3 = new JPanel();
    TableLayout leftPaneLayout3 = new TableLayout(2, 2);

    JLabel jLabel23 = new JLabel();
    JTextField txtBuyer = new DisplayTextField();
    JTextField txtProject = new DisplayTextField();

    ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
    JLabel jLabel25 = new JLabel();
    JTextField txtApprovedBy = new DisplayTextField();

    JLabel jLabel115 = new JLabel();
    RfqUITablePane lowerPane = new RfqUITablePane();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    TermBrowserPane txtTerms = new TermBrowserPane();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtNumber = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    StatusPane statusPane = new StatusPane();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextField txtDate = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    CommentNotePane commentsPane = new CommentNotePane();
    IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
    JTextField txtShipVia = new DisplayTextField();
    JLabel jLabel10 = new JLabel();

    BrowserPane messagePane = new BrowserPane();

    /**
     * init must finish first so that the number field is already placed in leftPane3 when it is
     * passed to ClientUtil.setHighlightComponent.
     */
    public RfqUIGeneralPane()
    {
        init();
        ClientUtil.setHighlightComponent(txtNumber);
    }

    /**
     * Each TableLayout panel receives its widgets as alternating label and field adds, so when
     * reordering, keep each label's add directly before its field's. The order of adds between
     * different panels does not matter.
     */
    private void init()
    {
        this.setLayout(layout);
        centerPane.setLayout(centerPaneLayout);
        centerPaneLayout.setColumns(3);
        // Because rows is non-zero, GridLayout takes the column count from the number of
        // components, so the three address panes sit side by side.
        centerPaneLayout.setRows(1);
        centerPaneLayout.setVgap(0);
        topPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("RfqUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        topPane.setLayout(topPaneLayout);
        leftPane.setLayout(leftPaneLayout);
        jLabel4.setText(PurchasingUtil.getString("RfqUIGeneralPane.Currency"));
        jLabel5.setToolTipText("");
        jLabel5.setText(PurchasingUtil.getString("RfqUIGeneralPane.Language"));
        jLabel7.setText(PurchasingUtil.getString("RfqUIGeneralPane.Contact"));
        jLabel8.setText(PurchasingUtil.getString("RfqUIGeneralPane.Carrier"));
        leftPane1.setLayout(leftPaneLayout1);
        jLabel11.setText(PurchasingUtil.getString("RfqUIGeneralPane.Incoterm"));
        jLabel14.setText(PurchasingUtil.getString("RfqUIGeneralPane.IncotermPlacePort"));
        jLabel15.setText(PurchasingUtil.getString("RfqUIGeneralPane.CarrierAccount"));
        jLabel16.setText(PurchasingUtil.getString("RfqUIGeneralPane.DebitAccount"));
        topPaneLayout.setHgap(10);
        topPaneLayout.setVgap(10);
        upperPane.setLayout(upperPaneLayout);
        // The 10-pixel left and right margins here match upperPane and jPanel6, which keeps the
        // header, address and table sections aligned at the edges.
        centerPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        leftPane2.setLayout(leftPaneLayout2);
        jLabel19.setText(PurchasingUtil.getString("RfqUIGeneralPane.RespondBy"));
        jLabel20.setText(PurchasingUtil.getString("RfqUIGeneralPane.ChangeOrder"));
        jLabel110.setText(PurchasingUtil.getString("RfqUIGeneralPane.Requester"));
        jLabel22.setText(PurchasingUtil.getString("RfqUIGeneralPane.ApprovedBy"));
        leftPane3.setLayout(leftPaneLayout3);
        jLabel23.setText(PurchasingUtil.getString("RfqUIGeneralPane.Buyer"));
        jLabel25.setText(PurchasingUtil.getString("RfqUIGeneralPane.ApprovedDate"));
        jLabel115.setText(PurchasingUtil.getString("RfqUIGeneralPane.Project"));
        upperPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        jPanel1.setLayout(borderLayout2);
        lowerPane.setBorder(BorderFactory.createEmptyBorder());
        // This runs after RfqUITablePane's constructor, so it replaces the 300x300 preferred size
        // that pane sets on itself, and the table asks for 200 pixels of height.
        lowerPane.setPreferredSize(new Dimension(300, 200));
        jLabel1.setText(PurchasingUtil.getString("RfqUIGeneralPane.Terms"));
        jLabel2.setText(PurchasingUtil.getString("RfqUIGeneralPane.RFQ"));
        jLabel6.setText(PurchasingUtil.getString("RfqUIGeneralPane.RFQStatus"));
        jPanel2.setLayout(borderLayout3);
        jLabel9.setText(PurchasingUtil.getString("RfqUIGeneralPane.RFQDate"));
        jPanel2.setBorder(BorderFactory.createEmptyBorder());
        jPanel4.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(2);
        gridLayout1.setRows(1);
        jPanel3.setLayout(borderLayout4);
        jPanel3.setBorder(null);
        jPanel5.setLayout(borderLayout1);
        // txtLanguage sits in the WEST of jPanel3, where BorderLayout uses its preferred width.
        // This 40 therefore fixes its width, while jPanel5 with the currency label and field takes
        // the remaining space.
        ClientUtil.setPreferredWidth(txtLanguage, 40);
        jPanel6.setLayout(borderLayout6);
        jPanel6.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        jLabel10.setText(PurchasingUtil.getString("RfqUIGeneralPane.ShipVia"));
        centerPane.add(vendorPane, null);
        centerPane.add(billToPane, null);
        centerPane.add(shipToPane, null);
        // leftPane1 holds the shipping details: incoterm, its place or port, carrier, carrier
        // account and ship-via, each label followed by its field.
        leftPane1.add(jLabel11, null);
        leftPane1.add(txtIncoterm, null);
        leftPane1.add(jLabel14, null);
        leftPane1.add(txtIncotermPlacePort, null);
        leftPane1.add(jLabel8, null);
        leftPane1.add(txtCarrier, null);
        leftPane1.add(jLabel15, null);
        leftPane1.add(txtCarrierAccount, null);
        leftPane1.add(jLabel10, null);
        leftPane1.add(txtShipVia, null);
        // The separator takes the SOUTH slot of upperPane but is hidden at the end of init.
        // BorderLayout skips invisible components, so it uses no space until it is made visible.
        upperPane.add(separator, "South");
        jPanel1.add(centerPane, "Center");
        leftPane2.add(jLabel9, null);
        leftPane2.add(txtDate, null);
        // leftPane collects the status, language with currency, debit account, terms and message
        // rows. Its adds are spread through init but keep label-then-field order.
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel4, null);
        jPanel4.add(statusPane, null);
        leftPane2.add(jLabel20, null);
        leftPane2.add(txtChangeOrder, null);
        leftPane2.add(jLabel22, null);
        leftPane2.add(jPanel2, null);
        // Placed in NORTH, the approved-by field keeps its preferred height instead of stretching
        // to whatever height jPanel2 is given.
        jPanel2.add(txtApprovedBy, BorderLayout.NORTH);
        leftPane2.add(jLabel25, null);
        leftPane2.add(txtApprovedDate, null);
        // These four adds fix the left-to-right order of the header columns: leftPane3 (number,
        // buyer, respond-by, project, requester), leftPane2 (date, change order, approval,
        // contact), leftPane1 (shipping) and leftPane (status, language, accounts, terms,
        // message).
        topPane.add(leftPane3, null);
        topPane.add(leftPane2, null);
        topPane.add(leftPane1, null);
        topPane.add(leftPane, null);
        leftPane3.add(jLabel2, null);
        leftPane3.add(txtNumber, null);
        leftPane3.add(jLabel23, null);
        leftPane3.add(txtBuyer, null);
        leftPane3.add(jLabel19, null);
        leftPane3.add(txtRespondBy, null);
        leftPane3.add(jLabel115, null);
        leftPane3.add(txtProject, null);
        leftPane3.add(jLabel110, null);
        leftPane3.add(txtRequester, null);
        leftPane2.add(jLabel7, null);
        leftPane2.add(txtContact, null);
        leftPane.add(jLabel5, null);
        leftPane.add(jPanel3, null);
        // jPanel5 puts the currency label WEST and its field CENTER, and jPanel3 places it beside
        // the language field, so language and currency share one row of leftPane after the
        // Language label.
        jPanel5.add(txtCurrency, BorderLayout.CENTER);
        jPanel5.add(jLabel4, BorderLayout.WEST);
        jPanel3.add(txtLanguage, BorderLayout.WEST);
        jPanel3.add(jPanel5, BorderLayout.CENTER);
        leftPane.add(jLabel16, null);
        leftPane.add(txtChartOfAccount, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtTerms, null);
        leftPane.add(new JLabel(PurchasingUtil.getString("RfqUIGeneralPane.Message")));
        leftPane.add(messagePane);
        // jPanel1 in NORTH keeps its preferred height for the header and addresses, while jPanel6
        // in CENTER takes all remaining space, so resizing the window grows only the comments and
        // table area.
        this.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(lowerPane, BorderLayout.CENTER);
        jPanel6.add(commentsPane, BorderLayout.NORTH);
        upperPane.add(topPane, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(upperPane, BorderLayout.NORTH);
        separator.setVisible(false);

        vendorPane.setTitle(PurchasingUtil.getString("RfqUIGeneralPane.VendorTitle"));
        billToPane.setTitle(PurchasingUtil.getString("RfqUIGeneralPane.BillToTitle"));
        shipToPane.setTitle(PurchasingUtil.getString("RfqUIGeneralPane.ShipToTitle"));

        // revalidate asks Swing to lay the panel out again now that all children have been added.
        this.revalidate();
    }
}
