/*
 * Shows the general header of an accounts-receivable invoice as four columns of label and value
 * rows, and fills every value from an AccountsReceivableVO in setVO. init builds the columns once
 * and wires the sales-order and shipper links, which read the stored vo when clicked, so setVO has
 * to run before either link is used. Each setVO call also rebuilds the feedback link. With an
 * existing feedback number the link browses that feedback; otherwise it offers to create one
 * through the server and opens the new feedback in a tab of the main window.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.CustomerFeedbackVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.cs.feedback.FeedbackActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.salescode.SalesCodeBrowserPane;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.MultiOrderBrowser;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ARInvoiceUIGeneralPane
    extends JPanel
{
    JTextField txtLanguage = new LanguageTextField();
    JTextField txtCurrency = new DisplayTextField();
    TermBrowserPane txtTerms = new TermBrowserPane();

    CompanyUnitAccountBrowserPane txtChartOfAccount = new
        CompanyUnitAccountBrowserPane();

    JTextField txtTracking = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    JTextField txtShippedBy = new DisplayTextField();
    JTextField txtContact = new DisplayTextField();
    JTextField txtIncotermPlacePort = new DisplayTextField();
    JTextField txtShipVia = new DisplayTextField();
    JTextField txtInvoicedBy = new DisplayTextField();
    JTextField txtStatus = new StatusTextField();
    JTextField txtSalesman = new DisplayTextField();
    SalesCodeBrowserPane txtSalesCode = new SalesCodeBrowserPane();
    JTextField txtInvoiced = new DisplayTextField();
    DisplayTextField txtInvoiceNumber = new DisplayTextField();
    JTextField txtCustomerPO = new DisplayTextField();
    JTextField txtInvoiceDate = new DisplayTextField();
    ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
    DisplayTextField txtPayDate = new DisplayTextField();

    BrowserPane feedbackPane = new BrowserPane();

    BrowserPane soPane = new BrowserPane();
    RefDocBrowserPane relatedDocPane = new RefDocBrowserPane();
    IncotermBrowserPane incotermPane = new IncotermBrowserPane();
    BrowserPane shipperPane = new BrowserPane();
    DisplayTextField txtRequestor = new DisplayTextField();
    BooleanTextField txtBillAndHold = new BooleanTextField();
    /**
     * Last invoice passed to setVO; the click handlers read it at click time, so it stays null
     * until setVO runs.
     */
    AccountsReceivableVO vo;

    /**
     * Owner handed to MultiOrderBrowser when a sales-order or shipper link is clicked; it is set
     * in the constructor before init, so the listeners built there see it.
     */
    private ARInvoiceUI parent = null;

    public ARInvoiceUIGeneralPane(ARInvoiceUI parent)
    {
        this.parent = parent;
        init();
    }

    private void init()
    {

        this.setBorder(ClientUtil.createGeneralTitleBorder());
        // Zero rows lets GridLayout add rows as needed while fixing four columns with a 10-pixel
        // horizontal gap, so the four column panels added at the end fill one row.
        this.setLayout(new GridLayout(0, 4, 10, 0) );

        // Each column receives its components as label and value pairs, in the order they should
        // appear from top to bottom.
        JPanel paneColumn1 = new JPanel(new TableLayout(10, 0, false));
        // 第一行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice") ), null);
        paneColumn1.add(txtInvoiceNumber, null);

        // 第二行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.InvoiceDate") ), null);
        paneColumn1.add(txtInvoiceDate, null);

        // 第三行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.ChangeOrder") ), null);
        paneColumn1.add(txtCO, null);

        // 第四行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.CustomerPO") ), null);
        paneColumn1.add(txtCustomerPO, null);

        // 第五行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Contact") ), null);
        paneColumn1.add(txtContact, null);

        // 第六行            
        paneColumn1.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Requester") ));
        paneColumn1.add(txtRequestor);

        // 第七行            
        paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.PayDate") ), null);
        paneColumn1.add(this.txtPayDate);

        ////////////////////////////////////////////////////////////////        

        JPanel paneColumn2 = new JPanel(new TableLayout(10, 0, false));
        // 第一行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShippedBy") ), null);
        paneColumn2.add(txtShippedBy, null);

        // 第二行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShipVia") ), null);
        paneColumn2.add(this.txtShipVia, null);

        // 第三行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Incoterm") ), null);
        paneColumn2.add(this.incotermPane, null);

        // 第四行   
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.IncotermPlacePort") ), null);
        paneColumn2.add(txtIncotermPlacePort, null);

        // 第五行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Carrier") ), null);
        paneColumn2.add(txtCarrier, null);

        // 第六行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Tracking") ), null);
        paneColumn2.add(txtTracking, null);

        // 第七行            
        paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.IsBillAndHold") ), null);
        paneColumn2.add(this.txtBillAndHold, null);

        ////////////////////////////////////////////////////////////////        

        JPanel paneColumn3 = new JPanel(new TableLayout(10, 0, false));
        // 第一行            
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.SO") ), null);
        paneColumn3.add(soPane, null);
        //第二行
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Shipper") ), null);
        paneColumn3.add(shipperPane);
        // 第三行            
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.RelatedDoc") ), null);
        paneColumn3.add(relatedDocPane, null);

        //第四行
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Feedback") ), null);
        paneColumn3.add(feedbackPane, null);

        // 第五行            
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Salesman") ), null);
        paneColumn3.add(txtSalesman, null);

        // 第六行            
        paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.SalesCode")));
        paneColumn3.add(txtSalesCode, null);
        ////////////////////////////////////////////////////////////////    

        JPanel paneColumn4 = new JPanel(new TableLayout(10, 0, false));
        // 第一行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Status") ), null);
        paneColumn4.add(txtStatus, null);

        // 第二行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Language") ), null);
        paneColumn4.add(this.txtLanguage, null);
        //第三行
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoiced") ), null);
        paneColumn4.add(txtInvoiced, null);
        // 第四行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.InvoicedBy") ), null);
        paneColumn4.add(txtInvoicedBy, null);

        // 第五行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Currency") ), null);
        paneColumn4.add(txtCurrency, null);

        // 第六行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.CreditAccount") ), null);
        paneColumn4.add(this.txtChartOfAccount, null);

        // 第七行            
        paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Terms") ), null);
        paneColumn4.add(txtTerms, null);

        ////////////////////////////////////////////////////////////////    

        this.add(paneColumn1, null);
        this.add(paneColumn2, null);
        this.add(paneColumn3, null);
        this.add(paneColumn4, null);

        //SO click
        soPane.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // vo is read when the link is clicked, not when the listener is built, so the link
                // opens the sales order of the invoice shown at that moment.
                MultiOrderBrowser.doAction(parent,
                                           vo.getSalesOrderNumber());
            }
        });
        //Shipper Click
        shipperPane.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Like the sales-order link, this reads the shipper number of the invoice shown
                // when clicked.
                MultiOrderBrowser.doAction(parent,
                                           vo.getShipperNumber());
            }
        });
    }

    public void setVO(AccountsReceivableVO vo)
    {
        this.vo = vo;
        this.txtRequestor.setText(vo.getRequestor());
        this.txtCarrier.setText(vo.getCarrier());
        this.txtCO.setText(vo.getChangeOrder());
        this.txtCO.setCOComment(vo.getCoComments());
        this.txtContact.setText(vo.getContact());
        // Company unit and credit account joined by a dot, for example unit "10" and account
        // "4000" give "10.4000".
        txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getCreditAccount());
        // Currency code and formatted exchange rate joined by a slash, for example "EUR/" followed
        // by the rate string from ClientUtil.
        txtCurrency.setText(vo.getCurrency() + "/" +
                            ClientUtil.getExchangeRateNumberString(vo.getExchange()));
        // A zero or negative rate is shown in red, and any positive rate restores the customer PO
        // field's colour so red from an earlier invoice does not linger; getExchange must not be
        // null.
        if(vo.getExchange().compareTo(BigDecimal.ZERO) <= 0)
            txtCurrency.setForeground(Color.red);
        else
            txtCurrency.setForeground(txtCustomerPO.getForeground());
        txtCustomerPO.setText(vo.getCustomerPoNumber());
        this.shipperPane.setText(vo.getShipperNumber());
        //PayDate
        txtPayDate.setText(vo.getPaydate());
        // feedback: browse the existing one or offer to create a new one
        if(vo.getBb2FeedBackNumber() != null && !"".equalsIgnoreCase(vo.getBb2FeedBackNumber()))
        {
            feedbackPane.setText(vo.getBb2FeedBackNumber());
            feedbackPane.setIcon(IconStore.BROWSE_ICON);
        }
        else
        {
            // The same localized prompt serves as the link text and as both tooltips.
            feedbackPane.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.2MAKECFB") );
            feedbackPane.getButton().setToolTipText(AccountingUtil.getString("ARInvoiceUIGeneralPane.2MAKECFB") );
            feedbackPane.setToolTipText(AccountingUtil.getString("ARInvoiceUIGeneralPane.2MAKECFB") );
            feedbackPane.setIcon(IconStore.NEW_ICON);
            feedbackPane.setMakeNew(true);
        }
        // The pair added for the invoice shown before gives way to this one's, so a refreshed
        // invoice whose feedback was made browses it and makes no second.
        for (ActionListener shown : feedbackPane.getButton().getActionListeners())
            if (shown.getClass().getEnclosingClass() == ARInvoiceUIGeneralPane.class)
                feedbackPane.getButton().removeActionListener(shown);
        // The pair is handed to BrowserPane: the first opens the feedback named by the link text,
        // the second asks the server to create one.
        feedbackPane.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnFeedback_actionPerformed(e);
            }
        }
        ,
        new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnFeedback_actionPerformed_Add(e);
            }
        });

        this.incotermPane.setText(vo.getIncoterm());
        // The flag is true only for status CANCELLED in any letter case, such as "Cancelled";
        // getStatus must not be null here.
        txtInvoiceNumber.setText(vo.getInvoiceNumber(),vo.getStatus().equalsIgnoreCase("CANCELLED"));
        // Two separate VO fields: the invoiced timestamp is formatted as a local time, and the
        // invoice date below as a local date.
        txtInvoiced.setText(ClientUtil.getTimeLocalString(vo.getInvoicedDate(), false));
        txtInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
        txtInvoicedBy.setText(vo.getInvoicedBy());
        txtLanguage.setText(vo.getLanguage());
        txtIncotermPlacePort.setText(vo.getIncotermPlacePort());

        relatedDocPane.setText(vo.getReldoc());
        txtSalesman.setText(vo.getSalesman());
        txtSalesCode.setText(vo.getSalesCodeId());
        txtShippedBy.setText(vo.getShippedBy());
        txtShipVia.setText(vo.getShipVia());

        txtStatus.setText(vo.getStatus());
        soPane.setText(vo.getSalesOrderNumber());
        txtTerms.setText(vo.getTerms());

        txtTracking.setText(vo.getTracking());
        // Only an exact uppercase "Y" sets the flag; "y", "N", null or any other value shows
        // false.
        if("Y".equals(vo.getBillAndHold()))
        {
            txtBillAndHold.setValue(true);
        }
        else
        {
            txtBillAndHold.setValue(false);
        }

    }

    /**
     * Browse handler, reached through the first feedback listener.
     */
    void btnFeedback_actionPerformed(ActionEvent e)
    {
        // The link text is the feedback number when setVO found one, so this opens that feedback.
        FeedbackActionManager.showFeedback(this, feedbackPane.getText());
    }

    /**
     * Create handler, reached through the second feedback listener.
     */
    void btnFeedback_actionPerformed_Add(ActionEvent e)
    {
        try
        {
            // Asks the server to create a feedback for the current invoice number; a server
            // failure arrives as ServerActionException and is handled below.
            CustomerFeedbackVO feedbackVo =
                CSServerActionManager.getInstance().addCustomerFeedback(this.
                vo.getInvoiceNumber());
            // A null result or an empty feedback number opens nothing.
            if(feedbackVo != null
               && !"".equalsIgnoreCase(feedbackVo.getFeedbackNumber()))
            {
                // Opens the update UI for the new feedback as a tab of the main window.
                AbstractMainUI.getInstance().showTab(FeedbackActionManager.
                    createUpdateUI(this, feedbackVo.getFeedbackNumber()));
            }

        }
        catch(ServerActionException e1)
        {
            // The exception is shown to the user against this pane rather than thrown further, so
            // a failed creation leaves the panel as it was.
            ClientUtil.showException(this, e1);
        }
    }

}
