/*
 * Read-only panel that lays out every field of one request-for-RMA record. It has a six-column
 * information grid, three address blocks, a comments area, an item table and totals. setVO copies
 * a record into all the widgets and keeps it in crtvVo. The browser buttons beside the sales
 * order, invoice and RMA numbers open those documents using the number currently displayed. The
 * status field asks the server to review the held record. The create button asks the server to
 * make an RMA from the held request, then opens the new RMA.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.sales.salescode.SalesCodeBrowserPane;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.IncotermBrowserPane;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RRMAGeneralPane extends JPanel {

    /**
     * This is the last non-null record given to setVO. The status review and makeRmaClick act on
     * it, so both depend on setVO having run first.
     */
    private RequestForRMAVO crtvVo;
    private JPanel generalPane = new JPanel();
    private CommentNotePane commentsPane = new CommentNotePane(false);
    private RrmaUITablePane tablePane = new RrmaUITablePane();
    private TotalNumbersPane totalNumbersPane = new TotalNumbersPane(false, false, false, 1);

    public RRMAGeneralPane() {
        init();
    }

    /**
     * initGeneralPane must run first because it builds the grid that becomes the top of topPane.
     * It also wires the status, sales order, invoice and RMA buttons.
     */
    private void init() {
        initGeneralPane();

        // The grid is one row of three equal cells, filled left to right in add order: customer,
        // then bill-to, then ship-to.
        GridLayout addressGridLayout = new GridLayout();
        addressGridLayout.setColumns(3);
        addressGridLayout.setRows(1);

        JPanel addressPane = new JPanel();
        addressPane.setLayout(addressGridLayout);
        customerPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerTitle"));
        billToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.BillToTitle"));
        shipToPane.setTitle(SalesUtil.getString("SalesOrderUIGeneralPane.ShipToTitle"));
        addressPane.add(customerPane, null);
        addressPane.add(billToPane, null);
        addressPane.add(shipToPane, null);

        JPanel topPane = new JPanel();
        topPane.setLayout(new BorderLayout());
        // The information grid sits at the top of topPane, and the address row takes the remaining
        // space below it.
        topPane.add(generalPane, BorderLayout.NORTH);
        topPane.add(addressPane);

        // The name aside, this panel holds the comments area above, the item table in the middle
        // and the totals below.
        JPanel buttonPane = new JPanel(new BorderLayout());
        buttonPane.add(commentsPane, BorderLayout.NORTH);
        buttonPane.add(tablePane, BorderLayout.CENTER);
        buttonPane.add(totalNumbersPane, BorderLayout.SOUTH);

        this.setLayout(new BorderLayout());
        // The empty border adds 5 pixels top and bottom and 10 pixels left and right around the
        // whole panel.
        this.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

        this.add(topPane, BorderLayout.NORTH);
        this.add(buttonPane, BorderLayout.CENTER);
    }
    /**
     * These fields are declared below init, but Java runs every field initializer before the
     * constructor body. So they already hold their widgets when the constructor calls init.
     */
    private OrderAddressPane customerPane = new OrderAddressPane();
    private OrderAddressPane billToPane = new OrderAddressPane();
    private OrderAddressPane shipToPane = new OrderAddressPane();
    private JPanel salesOrderPane = new JPanel();
    private JPanel invoicePane = new JPanel();
    private JButton btnSalesOrderDetail = new BrowserButton();
    private JButton btnInvoiceDetail = new BrowserButton();
    private JTextField txtInvoiceNumber = new DisplayTextField();
    private JTextField txtRmaNumber = new DisplayTextField();
    private JPanel rmaNumberPane = new JPanel(new BorderLayout());
    private JButton btnRmaDetail = new BrowserButton();

    /**
     * Each number pane puts a display field in the centre with a browser button at its east side.
     * The listeners only forward to the handler methods below, which read the field text when
     * clicked.
     */
    private void initSOAndInvoicePane() {
        salesOrderPane.setLayout(new BorderLayout());
        salesOrderPane.add(txtSalesOrderNumber, BorderLayout.CENTER);
        salesOrderPane.add(btnSalesOrderDetail, BorderLayout.EAST);

        invoicePane.setLayout(new BorderLayout());
        invoicePane.add(txtInvoiceNumber, BorderLayout.CENTER);
        invoicePane.add(btnInvoiceDetail, BorderLayout.EAST);

        rmaNumberPane.add(txtRmaNumber, BorderLayout.CENTER);
        rmaNumberPane.add(btnRmaDetail, BorderLayout.EAST);

        btnSalesOrderDetail.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnSalesOrderDetail_actionPerformed(e);
            }
        });

        btnInvoiceDetail.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnInvoiceDetail_actionPerformed(e);
            }
        });

        btnRmaDetail.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnRmaDetail_actionPerformed(e);
            }
        });
    }

    /**
     * A blank number disables the button; a non-blank number enables it.
     */
    public void setTxtInvoiceNumber(String invoiceNumber) {
        // The button state is set together with the text, so a click never fires for a number that
        // is not displayed.
        btnInvoiceDetail.setEnabled(ClientUtil.isNotNullString(invoiceNumber));
        txtInvoiceNumber.setText(invoiceNumber);
    }

    /**
     * Same enabling rule as the invoice button.
     */
    public void setTxtRMANumber(String rmaNumber) {
        btnRmaDetail.setEnabled(ClientUtil.isNotNullString(rmaNumber));
        txtRmaNumber.setText(rmaNumber);
    }

    /**
     * Same enabling rule as the invoice button.
     */
    public void setTxtSalesOrderNumber(String soNumber) {
        btnSalesOrderDetail.setEnabled(ClientUtil.isNotNullString(soNumber));
        txtSalesOrderNumber.setText(soNumber);
    }

    /**
     * The number comes from the displayed text, not from crtvVo, so it is whatever
     * setTxtSalesOrderNumber last wrote.
     */
    void btnSalesOrderDetail_actionPerformed(ActionEvent e) {
        String soNumber = txtSalesOrderNumber.getText();
        SalesOrderActionManager.showSalesOrder(this, soNumber);
    }

    /**
     * Like the sales order handler, this opens the invoice whose number is currently shown.
     */
    void btnInvoiceDetail_actionPerformed(ActionEvent e) {
        String invoiceNumber = txtInvoiceNumber.getText();
        ARInvoiceActionManager.showARInvoice(this, invoiceNumber);

    }

    /**
     * The RMA opened here is the one linked to this request, as written by setTxtRMANumber in
     * setVO.
     */
    void btnRmaDetail_actionPerformed(ActionEvent e) {
        String rmaNumber = txtRmaNumber.getText();
        RmaActionManager.showRma(this, rmaNumber);
    }
    /**
     * Most of these widgets are placed by initGeneralPane, and all of them are filled by setVO.
     */
    private JTextField txtCrtvNumber = new DisplayTextField();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtCoComments = new DisplayTextField();
    private JTextField txtCustomerId = new DisplayTextField();
    private JTextField txtBillToId = new DisplayTextField();
    private JTextField txtContact = new DisplayTextField();
    private JTextField txtSalesOrderNumber = new DisplayTextField();
    private StatusPane txtStatus = new StatusPane();
    private JTextField txtApprovedBy = new DisplayTextField();
    private JTextField txtOriginal = new DisplayTextField();
    private IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
    private JTextField txtIncotermPlacePort = new DisplayTextField();
    private LanguageTextField txtLanguage = new LanguageTextField();
    private JTextField txtCurrency = new DisplayTextField();
    private TermBrowserPane txtTerms = new TermBrowserPane();
    private JTextField txtSalesman = new DisplayTextField();
    private JTextField txtProjectName = new DisplayTextField();
    private CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
    private JTextField txtCompanyUnitId = new DisplayTextField();
    private JTextField txtId = new DisplayTextField();
    private ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
    private SalesCodeBrowserPane txtSalesCode = new SalesCodeBrowserPane();
    private JTextField txtRequester = new DisplayTextField();
    private JTextField txtShipVia = new DisplayTextField();
    private JTextField txtApproved = new DisplayTextField();
    private JTextField txtCarrier = new DisplayTextField();
    private JTextField txtCarrierAccountNumber = new DisplayTextField();
    /**
     * This panel holds the status field with the create-RMA button at its east side, so both share
     * one grid cell.
     */
    private JPanel statusPane = new JPanel();

    /**
     * btnCreateRma is declared further down but is already built by its field initializer when
     * this runs from the constructor.
     */
    private void initStatusPane() {
        statusPane.setLayout(new BorderLayout());
        statusPane.add(txtStatus, BorderLayout.CENTER);
        statusPane.add(btnCreateRma, BorderLayout.EAST);

        btnCreateRma.setText(SalesUtil.getString("CRTVGeneralPane.CreateRma"));
        btnCreateRma.setToolTipText(SalesUtil.getString("CRTVGeneralPane.CreateRma"));
        btnCreateRma.setIcon(FreeIconStore.ADD_ICON);
        // A click runs makeRmaClick, which does nothing when no record with a number is loaded.
        btnCreateRma.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                makeRmaClick();
            }
        });
    }

    /**
     * The grid has six columns, forming three label-and-value pairs, and eight rows. Each add uses
     * a constraint string of the form "column,row", so labels go in columns 0, 2 and 4 and values
     * in columns 1, 3 and 5. The first pair uses all eight rows and the other two use rows 0 to 6.
     */
    private void initGeneralPane() {
        generalPane.setBorder(ClientUtil.createTitleBorder(
                SalesUtil.getString("SalesOrderUIGeneralPane.GeneralInformation"),
                new Insets(0, 10, 0, 10)));
        generalPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0},
                5, 0));

        // This fills the composite panes for the RMA number, invoice and sales order, which are
        // placed at cells 1,7, 5,2 and 5,3 below.
        initSOAndInvoicePane();

        // ///Column 1
        generalPane.add(new JLabel(SalesUtil.getString("CRTVGeneralPane.CRTV")), "0,0");
        generalPane.add(txtCrtvNumber, "1,0");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Contact")), "0,1");
        generalPane.add(txtContact, "1,1");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.CO")), "0,2");
        generalPane.add(txtChangeOrder, "1,2");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Salesman")), "0,3");
        generalPane.add(txtSalesman, "1,3");
        generalPane.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")), "0,4");
        generalPane.add(txtSalesCode, "1,4");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Requester")), "0,5");
        generalPane.add(txtRequester, "1,5");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Project")), "0,6");
        generalPane.add(txtProjectName, "1,6");
        generalPane.add(new JLabel(SalesUtil.getString("RMADocumentAddPane.RMANumber")), "0,7");
        generalPane.add(rmaNumberPane, "1,7");

        // ////Column 2
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.ShipVia")), "2,0");
        generalPane.add(txtShipVia, "3,0");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Incoterm")), "2,1");
        generalPane.add(txtIncoterm, "3,1");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.IncotermPlacePort")), "2,2");
        generalPane.add(txtIncotermPlacePort, "3,2");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Carrier")), "2,3");
        generalPane.add(txtCarrier, "3,3");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.CarrierAccount")), "2,4");
        generalPane.add(txtCarrierAccountNumber, "3,4");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Approved")), "2,5");
        generalPane.add(txtApproved, "3,5");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Approvedby")), "2,6");
        generalPane.add(txtApprovedBy, "3,6");

        // ////Column 3
        generalPane.add(new JLabel(SalesUtil.getString("CRTVGeneralPane.CRTVStatus")), "4,0");
        // initStatusPane is called here so the status field and button are assembled before
        // statusPane goes into cell 5,0.
        initStatusPane();
        generalPane.add(statusPane, "5,0");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Currency")), "4,1");
        generalPane.add(txtCurrency, "5,1");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Invoice")), "4,2");
        generalPane.add(invoicePane, "5,2");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.SalesOrder")), "4,3");
        generalPane.add(salesOrderPane, "5,3");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Language")), "4,4");
        generalPane.add(txtLanguage, "5,4");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.DebitChange")), "4,5");
        generalPane.add(txtChartOfAccount, "5,5");
        generalPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Terms")), "4,6");
        generalPane.add(txtTerms, "5,6");

        // The status field's action sends the held record to the server for review and then
        // refreshes through the grid. If the server call throws, the refresh is skipped, and the
        // error is printed and shown. crtvVo is passed as is, so a review before setVO sends null.
        txtStatus.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    SalesServerActionManager.getInstance().reviewRrma(crtvVo);
                    ClientUtil.invokeRefresh(generalPane, null);
                } catch (ServerActionException se) {
                    se.printStackTrace();
                    CommonUI.showException(RRMAGeneralPane.this, se);
                }
            }
        });
    }

    /**
     * A null record is ignored and the previous contents stay. The sales order, status, invoice
     * and RMA values go through their setters rather than straight to the fields, so the related
     * button state follows the value.
     */
    public void setVO(RequestForRMAVO vo) {
        if (vo != null) {
            crtvVo = vo;
            txtCrtvNumber.setText(crtvVo.getRrmaNumber());
            txtAdate.setText(ClientUtil.getDateLocalString(crtvVo.getAdate()));
            txtCoComments.setText(crtvVo.getCoComments());
            txtCustomerId.setText(crtvVo.getCustomerId());
            txtBillToId.setText(crtvVo.getBillToId());
            txtContact.setText(crtvVo.getContact());
            setTxtSalesOrderNumber(crtvVo.getSalesOrderNumber());
            // setStatus decides whether the create-RMA button is shown, based on the loaded
            // status.
            setStatus(crtvVo.getStatus());
            txtApprovedBy.setText(crtvVo.getApprovedBy());
            txtOriginal.setText(ClientUtil.getDateLocalString(crtvVo.getOriginal()));
            txtIncoterm.setText(crtvVo.getIncoterm());
            txtIncotermPlacePort.setText(crtvVo.getIncotermPlacePort());
            txtLanguage.setText(crtvVo.getLanguage());
            txtCurrency.setText(crtvVo.getCurrency());
            txtTerms.setText(crtvVo.getTerms());
            txtSalesman.setText(crtvVo.getSalesman());
            txtProjectName.setText(crtvVo.getProjectName());
            txtChartOfAccount.setText(crtvVo.getDebitAccount());
            txtCompanyUnitId.setText(crtvVo.getCompanyUnitId());
            txtId.setText(crtvVo.getCustomerId());
            txtChangeOrder.setText(crtvVo.getChangeOrder());
            txtChangeOrder.setCOComment(crtvVo.getCoComments());
            txtSalesCode.setText(crtvVo.getSalesCodeId());
            txtShipVia.setText(crtvVo.getShipVia());
            setTxtInvoiceNumber(crtvVo.getInvoiceNumber());
            txtApproved.setText(ClientUtil.getDateLocalString(crtvVo.getApprovedTime()));

            txtCarrier.setText(crtvVo.getCarrier());
            txtCarrierAccountNumber.setText(crtvVo.getCarrierAcct());


            // The item table receives the record's item collection directly.
            tablePane.setVo(crtvVo.getRrmaItem());
            // Each total is passed as text through toString, so the record must carry a non-null
            // subtotal, tax, freight and grand total.
            totalNumbersPane.setSubTotal(vo.getSubTotal().toString());
            totalNumbersPane.setTax(vo.getTotalTax().toString());
            totalNumbersPane.setFreight(vo.getTotalFreight().toString());
            totalNumbersPane.setGrantTotal(vo.getGrantTotal().toString());

            // The three address blocks take the address info objects in the same customer, bill-to
            // and ship-to order they were laid out in.
            customerPane.setVO(crtvVo.getCustomerAddressInfo());
            billToPane.setVO(crtvVo.getBillToAddressInfo());
            shipToPane.setVO(crtvVo.getShipToAddressInfo());

            setTxtRMANumber(crtvVo.getRmaNumber());

        }
    }

    /**
     * Only a status equal to OPEN, in any letter case, shows the create button. For example,
     * "open" shows it, while "CLOSED" or null hides it, because equalsIgnoreCase returns false for
     * null. The status text is shown either way.
     */
    public void setStatus(String status) {
        if (!"OPEN".equalsIgnoreCase(status)) {
            btnCreateRma.setVisible(false);
        } else {
            btnCreateRma.setVisible(true);
        }
        txtStatus.setText(status);
    }

    private JButton btnCreateRma = new BB2UIButton();

    /**
     * The action is skipped when no record is loaded or its number is null or empty. On success,
     * the server returns the new RMA, the status shown here becomes CLOSED and the RMA opens in
     * its own screen. A null result shows a no-data message and leaves the status alone. A server
     * error is reported and nothing changes.
     */
    void makeRmaClick() {
        String crtvNumber = "";
        if (crtvVo != null) {
            crtvNumber = crtvVo.getRrmaNumber();
        }
        if (crtvNumber == null || "".equals(crtvNumber)) {
            return;
        }
        try {
            ReturnMaterialAuthorizationVO rmaVo = SalesServerActionManager.getInstance().makeRMAFromRRMANumber(crtvNumber);
            if (rmaVo == null) {
                CommonUI.showNoData(this);
                return;
            }
            // This updates only the displayed status and hides the create button, so a second RMA
            // cannot be started from this screen. crtvVo keeps its old status until a refresh
            // loads the record again.
            setStatus("CLOSED");

            RmaActionManager.showRma(this, rmaVo.getRmaNumber());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
