/*
 * Builds a read-only general-information panel for an on-loan receiver as three side-by-side
 * column panels of label/field pairs: receiver identity and parties, shipping and incoterm
 * details, and status, currency, terms and related document. Every component is created as a field
 * initializer and wired once in init(), which the constructor calls; the owning UI fills the
 * fields afterwards through the package-visible fields and the public receiver number field. The
 * only behaviour is the browser button beside the on-loan shipper number, which loads that shipper
 * from the warehouse server and opens it in a new main-window tab.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.OnLoanShipperDetailUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OnloanReceiverUIGeneralPane extends JPanel {
    /**
     * Outer layout. init() sets three columns with 10-pixel gaps. The no-argument GridLayout has
     * one row, so P1, P3 and P4 sit side by side in equal-width columns.
     */
    GridLayout layout = new GridLayout();
    JPanel P1 = new JPanel();
    TableLayout borderLayout1 = new TableLayout(10, 2);
    JLabel jLabel1 = new JLabel();
    /**
     * Public, unlike the other fields, so code outside this package can read or set the receiver
     * number directly.
     */
    public DisplayTextField txtReceiverNumber = new DisplayTextField(true);
    JLabel jLabel2 = new JLabel();
    JTextField txtReceiverDate = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtVendorInvoiceDate = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    TableLayout borderLayout2 = new TableLayout(10, 2);
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField txtProject = new DisplayTextField();
    JLabel jLabel14 = new JLabel();
    JPanel P3 = new JPanel();
    JTextField txtShipVia = new DisplayTextField();
    JLabel jLabel15 = new JLabel();
    TableLayout borderLayout3 = new TableLayout(10, 2);
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JTextField txtTrackingNumber = new DisplayTextField();
    JLabel jLabel19 = new JLabel();
    JPanel P4 = new JPanel();
    JTextField txtCarrierAccount = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    TableLayout borderLayout4 = new TableLayout(10, 2);
    JLabel jLabel3 = new JLabel();
    JTextField txtIncotermPlacePort = new DisplayTextField();
    JLabel lbReceivedBy = new JLabel();
    JTextField txtReceivedBy = new DisplayTextField();
    JLabel lbDateReceived = new JLabel();
    JLabel lbReceiverStatus = new JLabel();
    StatusTextField txtReceiverStatus = new StatusTextField();
    JLabel jLabel4 = new JLabel();
    ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JTextField txtCurrency = new DisplayTextField();
    JLabel jLabel22 = new JLabel();
    JButton btnOnloanShipper = new BrowserButton();
    JPanel jPanel6 = new JPanel();
    JTextField txtOnloanNumber = new DisplayTextField();
    BorderLayout borderLayout11 = new BorderLayout();
    IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
    JLabel lbVendorInvoice = new JLabel();
    /**
     * This and the next four fields are plain JTextFields rather than DisplayTextFields, so init()
     * makes each one non-editable and clears it explicitly.
     */
    JTextField txtDateReceived = new JTextField();
    TermBrowserPane txtTerms = new TermBrowserPane();
    NumberDisplayTextField txtVendorInvoiceTotal = new NumberDisplayTextField();
    JTextField txtVendorShipper = new JTextField();
    JTextField txtBuyer = new JTextField();
    JTextField txtRequestor = new JTextField();
    JTextField txtVendorInvoice = new JTextField();
    JLabel jLabel7 = new JLabel();
    JLabel lbVendorShipDate = new JLabel(WareHouseUtil
            .getString("RMAReceiverUIGeneralPane.CustomerShipDate"));
    DisplayTextField txtVendorShipDate = new DisplayTextField();
    RefDocBrowserPane txtRelatedDoc = new RefDocBrowserPane();

    public OnloanReceiverUIGeneralPane() {
        init();
    }

    /**
     * Sets the outer grid and border, assigns each label its localized text, then adds the three
     * column panels and fills each with labels and fields in label-then-field order.
     */
    private void init() {
        layout.setColumns(3);
        layout.setHgap(10);
        layout.setVgap(10);
        // A titled border with 10-pixel left and right insets, drawn around all three columns
        // together.
        setBorder(ClientUtil.createTitleBorder(WareHouseUtil
                .getString("ReceiverUIGeneralPane.GeneralInformation"),
                new Insets(0, 10, 0, 10)));
        setLayout(layout);

        P1.setLayout(borderLayout1);
        jLabel1.setText(WareHouseUtil
                .getString("OnloanReceiverUIGeneralPane.OnloanReceiver"));
        jLabel2.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.ReceiverDate"));
        jLabel6.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMdate"));
        lbVendorInvoice.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDM"));
        jLabel9.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMTotal"));
        jLabel10.setText(WareHouseUtil
                .getString("RMAReceiverUIGeneralPane.CustomerShipper"));
        jLabel11.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.Project"));
        jLabel12.setText(WareHouseUtil.getString("ShipperUIPane.Lender"));
        jLabel13.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.Incoterm"));
        jLabel14.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.Requester"));
        P3.setLayout(borderLayout3);
        jLabel15.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.ShipVia"));
        jLabel16.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.TrackingNumber"));
        jLabel17.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.Carrier"));
        jLabel19.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.CarrierAccount"));
        P4.setLayout(borderLayout4);
        jLabel3.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.IncotermPlacePort"));
        lbReceivedBy
                .setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
        lbDateReceived.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.DateReceived"));
        lbReceiverStatus.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.ReceiverStatus"));
        jLabel4.setText(WareHouseUtil
                .getString("OnloanReceiverUIGeneralPane.OnloanShipper"));
        jLabel5.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.ChangeOrder"));
        jLabel20.setText(WareHouseUtil
                .getString("ReceiverUIGeneralPane.Currency"));
        jLabel22.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Terms"));
        jPanel6.setLayout(borderLayout11);
        // Turns off editing on the plain text fields so they stay read-only like the display
        // fields around them; only code that calls setText can change them.
        txtDateReceived.setEditable(false);
        txtDateReceived.setText("");
        txtVendorShipper.setEditable(false);
        txtVendorShipper.setText("");
        txtBuyer.setEditable(false);
        txtBuyer.setText("");
        txtRequestor.setEditable(false);
        txtRequestor.setText("");
        txtVendorInvoice.setEditable(false);
        txtVendorInvoice.setText("");
        // The listener only forwards to btnOnloanShipper_actionPerformed, so that method can also
        // be called directly with the same effect.
        btnOnloanShipper.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnOnloanShipper_actionPerformed(e);
            }
        });

        jLabel7.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.CreditMemo"));
        // The three column panels are added to the outer grid first, in left-to-right order, and
        // then filled.
        add(P1, null);
        add(P3, null);
        add(P4, null);
        P1.add(jLabel1, null);
        P1.add(txtReceiverNumber, null);
        P1.add(jLabel2, null);
        P1.add(txtReceiverDate, null);
        P1.add(lbVendorShipDate, null);
        P1.add(txtVendorShipDate, null);
        P1.add(jLabel4, null);
        P1.add(jPanel6, null);
        // BorderLayout lets the on-loan number field take all spare width in jPanel6, while the
        // browser button keeps its preferred width at the east edge.
        jPanel6.add(txtOnloanNumber, BorderLayout.CENTER);
        jPanel6.add(btnOnloanShipper, BorderLayout.EAST);
        P1.add(jLabel5, null);
        P1.add(txtChangeOrder, null);
        P1.add(jLabel12, null);
        P1.add(txtBuyer);
        P1.add(jLabel14, null);
        P1.add(txtRequestor);
        // Second column: project, ship via, incoterm and its place or port, carrier, carrier
        // account and tracking number.
        P3.add(jLabel11, null);
        P3.add(txtProject, null);
        P3.add(jLabel15, null);
        P3.add(txtShipVia, null);
        P3.add(jLabel13, null);
        P3.add(txtIncoterm, null);
        P3.add(jLabel3, null);
        P3.add(txtIncotermPlacePort, null);
        P3.add(jLabel17, null);
        P3.add(txtCarrier, null);
        P3.add(jLabel19, null);
        P3.add(txtCarrierAccount, null);
        P3.add(jLabel16, null);
        P3.add(txtTrackingNumber, null);
        // Third column: status, date received, received by, currency, terms, and a
        // related-document browser. The related-document label is built inline, with its text
        // taken from the accounting resource bundle rather than the warehouse one.
        P4.add(lbReceiverStatus, null);
        P4.add(txtReceiverStatus, null);
        P4.add(lbDateReceived, null);
        P4.add(txtDateReceived);
        P4.add(lbReceivedBy, null);
        P4.add(txtReceivedBy, null);
        P4.add(jLabel20, null);
        P4.add(txtCurrency, null);
        P4.add(jLabel22, null);
        P4.add(txtTerms);
        P4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.RelatedDoc")), null);
        P4.add(txtRelatedDoc, null);

    }

    protected void makeCreditMemo() {
    }

    /**
     * Opens the on-loan shipper whose number is in txtOnloanNumber. The text is trimmed first, so
     * a blank or whitespace-only entry does nothing. Otherwise the shipper is fetched by that
     * number from the warehouse server, set into a new OnLoanShipperDetailUI and shown as a
     * main-window tab. A ServerActionException is reported through ClientUtil.showException, and
     * no tab opens.
     */
    public void btnOnloanShipper_actionPerformed(ActionEvent e) {
        String lnShipperNumber = txtOnloanNumber.getText().trim();
        if (!lnShipperNumber.equalsIgnoreCase("")) {
            try {
                OnloanShipperVO shipperVo = WarehouseServerActionManager.getInstance().getOnloanShipperById(lnShipperNumber);
                OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
                ui.setVO(shipperVo);
                AbstractMainUI.getInstance().showTab(ui);
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        }
    }
}
