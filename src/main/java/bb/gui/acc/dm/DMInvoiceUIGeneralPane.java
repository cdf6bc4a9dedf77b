/*
 * Shows the header fields of one accounts-receivable record in four side-by-side panels and lets
 * the user open linked records from browse panes. The constructor runs init, which builds the
 * labels, fields and panes and connects the sales order, related document, incoterm, reference SO
 * and shipper panes to the handlers below. setVO then fills every field from a record and stores
 * that record in vo. Most handlers read their key from vo rather than from the text on screen, so
 * setVO must run before any pane is clicked. The feedback pane either opens existing feedback or
 * asks the server to create new feedback for the invoice.
 */
package bb.gui.acc.dm;

import bb.common.AccountsReceivableVO;
import bb.common.CustomerFeedbackVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.TermBrowserPane;
import bb.gui.cs.feedback.FeedbackActionManager;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.shipping.ShipperActionManager;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * General information pane of the debit memo invoice UI, with the event
 * handlers for its browse buttons.
 */
public class DMInvoiceUIGeneralPane extends JPanel {
    /**
     * GridLayout() starts with one row, and while the row count is nonzero the column count set in
     * init does not limit the grid. The four sub-panels added at the end of init therefore sit in
     * a single row, each taking an equal share of the width.
     */
    GridLayout layout = new GridLayout();
    JPanel jPanel4 = new JPanel();
    /**
     * Each of the four TableLayouts arranges one sub-panel, and init fills each sub-panel with
     * alternating label and field pairs.
     */
    TableLayout borderLayout1 = new TableLayout(10, 0);
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JTextField txtLanguage = new LanguageTextField();
    JTextField txtCurrency = new DisplayTextField();
    TermBrowserPane txtTerms = new TermBrowserPane();
    JTextField txtCreditAccount = new DisplayTextField();
    JTextField txtTracking = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    JTextField txtShippedBy = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JTextField txtContact = new DisplayTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtIncotermPlacePort = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtShipVia = new DisplayTextField();
    TableLayout borderLayout2 = new TableLayout(10, 0);
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JTextField txtInvoicedBy = new DisplayTextField();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JTextField txtStatus = new DisplayTextField();
    JTextField txtSalesman = new DisplayTextField();
    JTextField txtInvoiced = new DisplayTextField();
    TableLayout borderLayout3 = new TableLayout(10, 0);
    JLabel jLabel18 = new JLabel();
    JTextField txtInvoiceNumber = new DisplayTextField();
    JLabel jLabel19 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel110 = new JLabel();
    JLabel jLabel111 = new JLabel();
    JLabel jLabel112 = new JLabel();
    JTextField txtCustomerPO = new DisplayTextField();
    JLabel jLabel113 = new JLabel();
    JTextField txtInvoiceDate = new DisplayTextField();
    JTextField txtCO = new DisplayTextField();
    TableLayout borderLayout4 = new TableLayout(10, 0);
    JLabel jLabel114 = new JLabel();

    /**
     * Unlike the other browse panes, this one is built with true, and it gets its listeners in
     * setVO rather than in init.
     */
    BrowserPane feedbackPane = new BrowserPane(true);
    BrowserPane soPane = new BrowserPane(); //Sales Order
    BrowserPane relatedDocPane = new BrowserPane(); // Related document
    BrowserPane incotermPane = new BrowserPane(); // Incoterm
    BrowserPane refSOPane = new BrowserPane(); // Ref SO
    BrowserPane shipperPane = new BrowserPane(); // Shipper
    /**
     * Holds the record last passed to setVO and stays null until then; the sales order, related
     * document, incoterm, shipper and add-feedback handlers all read their keys from it.
     */
    AccountsReceivableVO vo = null;

    /**
     * Any exception from init is only printed, so a failed build leaves a partly filled pane
     * instead of failing construction.
     */
    public DMInvoiceUIGeneralPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        layout.setColumns(4);
        layout.setHgap(10);
        layout.setVgap(10);
        setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ARInvoiceUIGeneralPane.GeneralInformation"), new Insets(3, 10, 3, 10)));
        setLayout(layout);
        jPanel4.setLayout(borderLayout1);
        jLabel1.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Carrier"));
        jLabel2.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Tracking"));
        jLabel3.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Language"));
        jLabel4.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Currency"));
        jLabel5.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.CreditAccount"));
        jLabel6.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Terms"));
        jLabel7.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.IncotermPlacePort"));

        jPanel5.setLayout(borderLayout2);
        jLabel8.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShippedBy"));
        jLabel9.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Incoterm"));
        jLabel10.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShipVia"));
        jLabel11.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Contact"));

        jLabel12.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.RefSO"));
        jLabel13.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.RelatedDoc"));
        jPanel6.setLayout(borderLayout3);
        jLabel14.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Shipper"));
        jLabel15.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Status"));
        jLabel16.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Salesman"));
        jLabel17.setText(AccountingUtil.getString("CM By"));
        jLabel18.setText(AccountingUtil.getString("CM ed"));
        jLabel19.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.CustomerPO"));


        jPanel7.setLayout(borderLayout4);
        jLabel110.setText(AccountingUtil.getString("CM #:"));
        jLabel111.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.InvoiceDate"));
        jLabel112.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.ChangeOrder"));
        jLabel113.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.SO"));
        jLabel114.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Feedback"));
        // Each of these five panes runs one handler below; the listeners are registered once,
        // here.
        soPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSONumber_actionPerformed(e);
            }
        });
        relatedDocPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRelatedDoc_actionPerformed(e);
            }
        });
        incotermPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnIncoterm_actionPerformed(e);
            }
        });
        refSOPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRefSO_actionPerformed(e);
            }
        });
        shipperPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnShipper_actionPerformed(e);
            }
        });
        // Each caption is added directly before its field, so every panel's component order
        // alternates label, field, label, field.
        jPanel4.add(jLabel1, null);
        jPanel4.add(txtCarrier, null);
        jPanel4.add(jLabel2, null);
        jPanel4.add(txtTracking, null);
        jPanel4.add(jLabel3, null);
        jPanel4.add(this.txtLanguage, null);
        jPanel4.add(jLabel4, null);
        jPanel4.add(this.txtCurrency, null);
        jPanel4.add(jLabel5, null);
        jPanel4.add(txtCreditAccount, null);
        jPanel4.add(jLabel6, null);
        jPanel4.add(txtTerms, null);

        jPanel5.add(jLabel8, null);
        jPanel5.add(txtShippedBy, null);
        jPanel5.add(jLabel10, null);
        jPanel5.add(txtShipVia, null);
        jPanel5.add(jLabel9, null);
        jPanel5.add(incotermPane, null);
        jPanel5.add(jLabel7, null);
        jPanel5.add(txtIncotermPlacePort, null);
        jPanel5.add(jLabel12, null);
        jPanel5.add(refSOPane, null);
        jPanel5.add(jLabel11, null);
        jPanel5.add(txtContact, null);

        jPanel6.add(jLabel14, null);
        jPanel6.add(shipperPane);
        jPanel6.add(jLabel16, null);
        jPanel6.add(txtSalesman, null);
        jPanel6.add(jLabel15, null);
        jPanel6.add(txtStatus, null);
        jPanel6.add(jLabel13, null);
        jPanel6.add(relatedDocPane, null);
        jPanel6.add(jLabel18, null);
        jPanel6.add(txtInvoiced, null);
        jPanel6.add(jLabel17, null);
        jPanel6.add(txtInvoicedBy, null);

        jPanel7.add(jLabel110, null);
        jPanel7.add(txtInvoiceNumber, null);
        jPanel7.add(jLabel112, null);
        jPanel7.add(txtCO, null);
        jPanel7.add(jLabel111, null);
        jPanel7.add(txtInvoiceDate, null);
        jPanel7.add(jLabel19, null);
        jPanel7.add(txtCustomerPO, null);
        jPanel7.add(jLabel114, null);
        jPanel7.add(feedbackPane, null);
        jPanel7.add(jLabel113, null);
        jPanel7.add(soPane, null);
        // Components in the one-row grid take positions in the order they are added: jPanel7, with
        // the number, change order and sales order fields, comes first, and jPanel4, with the
        // carrier and terms fields, comes last.
        add(jPanel7, null);
        add(jPanel6, null);
        add(jPanel5, null);
        add(jPanel4, null);


    }


    /**
     * Sets the field values from the given VO.
     * @param vo the invoice to display
     */
    public void setVO(AccountsReceivableVO vo) {
        // vo is stored before the fields are filled, so the handlers read the same record that is
        // shown. A null argument is stored and then throws NullPointerException on the next line.
        this.vo = vo;
        txtCarrier.setText(vo.getCarrier());
        txtCO.setText(vo.getChangeOrder());
        txtContact.setText(vo.getContact());
        txtCreditAccount.setText(vo.getCreditAccount());
        txtCurrency.setText(vo.getCurrency());
        txtCustomerPO.setText(vo.getCustomerPoNumber());
        shipperPane.setText(vo.getShipperNumber());

        // Only a number that is neither null nor empty is shown, together with the browse icon;
        // equalsIgnoreCase against "" is true just for the empty string, so an empty or null
        // number leaves the pane blank with the add prompt.
        if (vo.getBb2FeedBackNumber() != null && (!"".equalsIgnoreCase(vo.getBb2FeedBackNumber()))) {
            feedbackPane.setText(vo.getBb2FeedBackNumber());
            feedbackPane.setIcon(IconStore.BROWSE_ICON);
        } else {
            feedbackPane.setText("", "add new feedback");
        }
        // Two listeners are passed: the first opens the feedback whose number the pane shows, and
        // the second asks the server to create feedback for this invoice.
        feedbackPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnFeedback_actionPerformed(e);
            }
        }, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnFeedback_actionPerformed_Add(e);
            }
        });
        incotermPane.setText(vo.getIncoterm());
        txtInvoiceNumber.setText(vo.getInvoiceNumber());
        // Two different timestamps are shown: getInvoicedDate goes through the time formatter and
        // getDateInvoiced through the date-only formatter.
        txtInvoiced.setText(ClientUtil.getTimeLocalString(vo.getInvoicedDate()));
        txtInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
        txtInvoicedBy.setText(vo.getInvoicedBy());
        txtLanguage.setText(vo.getLanguage());
        txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
        // The reference SO pane is cleared on each setVO call and is never filled from vo.
        refSOPane.setText("");
        relatedDocPane.setText(vo.getReldoc());
        txtSalesman.setText(vo.getSalesman());
        txtShippedBy.setText(vo.getShippedBy());
        txtShipVia.setText(vo.getShipVia());
        txtStatus.setText(vo.getStatus());
        soPane.setText(vo.getSalesOrderNumber());
        txtTerms.setText(vo.getTerms());
        txtTracking.setText(vo.getTracking());

    }

    void btnFeedback_actionPerformed(ActionEvent e) {

        // Uses the number shown in the pane rather than vo, so it opens whatever number setVO last
        // displayed.
        FeedbackActionManager.showFeedback(this, feedbackPane.getText());
    }

    void btnFeedback_actionPerformed_Add(ActionEvent e) {
        try {
            // The server creates the feedback for this invoice number, and the number on the
            // returned VO decides whether an edit tab opens.
            CustomerFeedbackVO feedbackVo = CSServerActionManager.getInstance().addCustomerFeedback(vo.getInvoiceNumber());
            // An empty returned number means there is nothing to open, so no tab is shown.
            if (!"".equalsIgnoreCase(feedbackVo.getFeedbackNumber())) {
                ClientUI ui = FeedbackActionManager.createUpdateUI(this, feedbackVo.getFeedbackNumber());
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e1) {
            e1.printStackTrace();
            CommonUI.showException(this, e1);
        }
    }

    void btnSONumber_actionPerformed(ActionEvent e) {
        // Opens the sales order by vo's number, which setVO also placed in soPane.
        SalesOrderActionManager.showSalesOrder(this, vo.getSalesOrderNumber());
    }

    void btnRelatedDoc_actionPerformed(ActionEvent e) {
        // Unlike the other handlers, this one passes the ClientUI that contains this pane, found
        // through ClientUtil, rather than the pane itself, and opens the related document as an AR
        // invoice.
        ARInvoiceActionManager.showARInvoice(ClientUtil.getClientUIForComponent(this), vo.getReldoc());
    }

    void btnIncoterm_actionPerformed(ActionEvent e) {
        IncotermActionManager.showIncoterm(this, vo.getIncoterm());
    }

    void btnRefSO_actionPerformed(ActionEvent e) {
        CommonUI.showMessage(this, "This button's function has not been completed.");
    }

    void btnShipper_actionPerformed(ActionEvent e) {
        // Opens the shipper by vo's shipper number, the same value setVO put in shipperPane.
        ShipperActionManager.showShipper(this, vo.getShipperNumber());
    }

}
