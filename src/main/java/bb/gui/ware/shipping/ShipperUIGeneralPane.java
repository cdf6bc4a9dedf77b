/*
 * A read-only panel that shows one shipper's general data in four side-by-side columns, with
 * browse controls that open the related incoterm, sales order, customer address or AR invoice. The
 * constructor builds the layout once through init. After that, setVO fills every field from a
 * ShipperVO, and it can be called again for another shipper. The handlers that read vo rely on
 * setVO having run first, because vo is null until then. The invoice field either shows an
 * existing invoice number or a red make-invoice prompt, and setVO rewires its button each time.
 * The proforma row is shown only when the VO carries a proforma number.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.sales.so.SalesOrderItemActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.MultipleBrowserPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.ProformaShipperBrowserPane;
import bb.gui.swing.topo.OrderNumberTopoBrowsePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ShipperUIGeneralPane extends JPanel{
    /**
     * Localized prompt text used in two ways: as the red placeholder in the invoice field, and as
     * a marker that showDetail and addActionListener compare against getText() to tell whether an
     * invoice exists.
     */
    private String MAKE_INVOICE = WareHouseUtil.getString("ShipperUIGeneralPane.MAKEINVOICE");
    /**
     * Shipper most recently passed to setVO; the invoice, make-invoice and customer handlers read
     * it rather than the field texts.
     */
    ShipperVO vo;
    /**
     * Set to four columns in init, so p1 to p4 sit in one row in the order they are added.
     */
    GridLayout gridLayout1 = new GridLayout();

    //UI components
    JPanel p3 = new JPanel();
    TableLayout borderLayout1 = new TableLayout(10, 2);
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JTextField txtSONumber = new DisplayTextField();
    JTextField txtInvoicedBy = new DisplayTextField();
    JTextField txtInvoiced = new DisplayTextField();
    JTextField txtFreightRateCode = new DisplayTextField();
    JTextField txtGrossWeight = new DisplayTextField();
    JTextField txtCurrency = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    TermBrowserPane txtTerms = new TermBrowserPane();
    JPanel p4 = new JPanel();
    JLabel jLabel10 = new JLabel();
    CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
    LanguageTextField txtLanguage = new LanguageTextField();
    TableLayout borderLayout2 = new TableLayout(10,2);
    JTextField txtShipVia = new DisplayTextField();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JTextField txtIncoterm = new DisplayTextField();
    JPanel p2 = new JPanel();
    JLabel jLabel16 = new JLabel();
    JTextField txtIncotermPlace = new DisplayTextField();
    JLabel jLabel17 = new JLabel();
    JTextField txtTracking = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    JTextField txtShippedBy = new DisplayTextField();
    TableLayout borderLayout3 = new TableLayout(10, 2);
    JLabel jLabel18 = new JLabel();
    JTextField txtShipDate = new DisplayTextField();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel110 = new JLabel();
    JLabel jLabel111 = new JLabel();
    ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
    JPanel p1 = new JPanel();
    JLabel jLabel112 = new JLabel();
    JTextField txtSalesman = new DisplayTextField();
    JLabel jLabel113 = new JLabel();
    StatusTextField txtStatus = new StatusTextField();
    JTextField txtCustomerPO = new DisplayTextField();
    JTextField txtProject = new DisplayTextField();
    OrderNumberTopoBrowsePane txtShipperNumber = new OrderNumberTopoBrowsePane();
    TableLayout borderLayout4 = new TableLayout(10, 2);
    JLabel jLabel114 = new JLabel();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();

    BrowserButton btnIncoterm = new BrowserButton();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    BrowserButton btnSO = new BrowserButton();

    JLabel lbInvoice = new JLabel();
    /**
   * for display proforma invoice number.
   */
  private ProformaShipperBrowserPane txtPfNumber =
      new ProformaShipperBrowserPane();
  private JLabel lbPfNumber =
      new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.PFInvoceNumber"));

    /**
     * Invoice field specialised so that one control either links to an existing AR invoice or
     * offers to create one, depending on the text it holds.
     */
    private MultipleBrowserPane txtInvoice = new MultipleBrowserPane(true,false){
        // After the superclass stores the text, a null or blank number such as "  " is replaced by
        // MAKE_INVOICE in red, made non-editable and given the add icon.
        public void setText(String textFieldtext,String addTooltipText){
            super.setText(textFieldtext,addTooltipText);
            if(textFieldtext==null || "".equals(textFieldtext.trim())){
                getTextField().setForeground(Color.RED);
                getTextField().setText(MAKE_INVOICE);
                getTextField().setEditable(false);
                getButton().setIcon(IconStore.ADD_ICON);
            }

        }
        // Opens the invoice unless the field holds the placeholder or is empty while isMakeNew()
        // is true. When isMakeNew() is false, it opens even with the placeholder text.
        protected void showDetail(String text) {
            if(!(MAKE_INVOICE.equals(getText()) || "".equals(getText())) || !isMakeNew())
                ARInvoiceActionManager.showARInvoice(ShipperUIGeneralPane.this, text);
        }



        // Registers only addAction, and only on the button, when the field holds the placeholder
        // or is empty and isMakeNew() is true; in every other case nothing is attached.
        public void addActionListener(ActionListener browserAction,ActionListener addAction){
            if(MAKE_INVOICE.equals(getText()) || "".equals(getText())){
                if(isMakeNew())
                    getButton().addActionListener(addAction);
            }


        }



    };

    JLabel jLabel3 = new JLabel();
    BrowserPane txtCustomerID = new BrowserPane();
    JLabel lbCarrierAccount = new JLabel();
    DisplayTextField txtCarrierAccount = new DisplayTextField();

    /**
     * Kept in a field so setVO can pass the same instance to removeActionListener before re-adding
     * it, which stops listeners piling up over repeated setVO calls.
     */
    private ActionListener browserAction = new ActionListener(){
        public void actionPerformed(ActionEvent e) {
            showInvoice();
        }
    };
    /**
     * Held as a field for the same remove-then-add cycle in setVO; it starts invoice creation for
     * the current shipper.
     */
    private ActionListener addAction = new ActionListener(){
        public void actionPerformed(ActionEvent e) {
            makeInvoice();
        }
    };

    public ShipperUIGeneralPane() {
        init();
    }


    /**
     * Builds the four columns. p1 holds the shipper identity and customer, p2 the carrier and
     * incoterm details, p3 freight, currency and accounting, and p4 status and invoicing. Labels
     * and fields alternate so each pair forms one row.
     */
    private void init(){
        gridLayout1.setColumns(4);
        gridLayout1.setHgap(10);
        setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ShipperUIGeneralPane.GeneralInformation"), new Insets(1, 10, 3, 10)));
        setLayout(gridLayout1);
        p3.setLayout(borderLayout1);

        lbCarrierAccount.setText(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount"));
        jLabel1.setText(WareHouseUtil.getString("ShipperUIGeneralPane.FreightRateCode"));
        jLabel2.setText(WareHouseUtil.getString("ShipperUIGeneralPane.GrossWeight"));
        jLabel4.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Invoiced"));
        jLabel5.setText(WareHouseUtil.getString("ShipperUIGeneralPane.SO"));
        jLabel6.setText(WareHouseUtil.getString("ShipperUIGeneralPane.InvoicedBy"));
        jLabel7.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Terms"));
        jLabel8.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Language"));
        jLabel9.setText(WareHouseUtil.getString("ShipperUIGeneralPane.DebitChange"));
        p4.setLayout(borderLayout2);
        jLabel10.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Currency"));


        jLabel13.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
        jLabel14.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
        jLabel15.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
        p2.setLayout(borderLayout3);
        jLabel16.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
        jLabel17.setText(WareHouseUtil.getString("ShipperUIGeneralPane.IncotermPlacePort"));
        jLabel18.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Tracking"));
        jLabel19.setText(WareHouseUtil.getString("ShipperUIGeneralPane.CO"));
        jLabel110.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Shipper"));
        jLabel111.setText(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerPO"));

        p1.setLayout(borderLayout4);
        jLabel112.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
        jLabel113.setText(WareHouseUtil.getString("ShipperInfoPane.Saleman"));
        jLabel114.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));


        lbInvoice.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Invoice"));
        jLabel3.setText(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerID"));
        jPanel1.setLayout(borderLayout5);

        btnIncoterm.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                btnIncoterm_actionPerformed(e);
            }});
        jPanel2.setLayout(borderLayout6);
        btnSO.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnSO_actionPerformed(e);
            }
        });
        txtCustomerID.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                txtCustomerID_actionPerformed(e);
            }});


        // The sales-order browse button sits to the right of the number field; jPanel1 pairs the
        // incoterm field and button the same way.
        jPanel2.add(btnSO,BorderLayout.EAST);
        jPanel2.add(txtSONumber,BorderLayout.CENTER);

        p4.add(jLabel114, null);
        p4.add(txtStatus, null);
        p4.add(lbInvoice, null);
        p4.add(txtInvoice, null);
        p4.add(jLabel6, null);
        p4.add(txtInvoicedBy, null);
        p4.add(jLabel4, null);
        p4.add(txtInvoiced, null);
        p4.add(jLabel5, null);
        p4.add(jPanel2, null);
        p4.add(jLabel8, null);
        p4.add(txtLanguage, null);
        p3.add(jLabel18, null);
        p3.add(txtTracking, null);
        p3.add(jLabel1, null);
        p3.add(txtFreightRateCode, null);
        p3.add(jLabel2, null);
        p3.add(txtGrossWeight, null);
        p3.add(jLabel10, null);
        p3.add(txtCurrency, null);
        p3.add(jLabel9, null);
        p3.add(txtChartOfAccount, null);
        p3.add(jLabel7, null);
        p3.add(txtTerms, null);
        p2.add(jLabel14, null);
        p2.add(txtShippedBy, null);
        p2.add(jLabel16, null);
        p2.add(txtShipVia, null);
        p2.add(jLabel15, null);
        p2.add(txtCarrier, null);
        p2.add(lbCarrierAccount);
        p2.add(txtCarrierAccount);
        p2.add(jLabel13, null);
        p2.add(jPanel1, null);
        p2.add(jLabel17, null);
        p2.add(txtIncotermPlace, null);
        // The proforma pair is added last in p2, so when setVO later removes and re-adds it, it
        // comes back in the same final position.
        p2.add(lbPfNumber,null);
        p2.add(txtPfNumber, null);
        p1.add(jLabel110, null);
        p1.add(txtShipperNumber, null);
        p1.add(jLabel112, null);
        p1.add(txtShipDate, null);
        p1.add(jLabel111, null);
        p1.add(txtCustomerPO, null);
        p1.add(jLabel19, null);
        p1.add(txtCO, null);
        p1.add(jLabel113, null);
        p1.add(txtSalesman, null);
        p1.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Project")), null);
        p1.add(txtProject, null);

        p1.add(jLabel3, null);
        p1.add(txtCustomerID, null);

        add(p1 , null);
        add(p2 , null);
        add(p3 , null);
        add(p4 , null);
        jPanel1.add(txtIncoterm,BorderLayout.CENTER);
        jPanel1.add(btnIncoterm,BorderLayout.EAST);

    }

      /**
       * vo must not be null, since the first getter is called on it directly. Every display
       * component is overwritten, so no value from a previous shipper survives except the proforma
       * row's presence, which the block at the end decides.
       */
      public void setVO(ShipperVO vo){
          this.vo = vo;
          txtCarrier.setText(vo.getCarrier());
          txtCarrierAccount.setText(vo.getCarrierAccount());
          txtCO.setText(vo.getChangeOrder());
          txtCO.setCOComment(vo.getCoComments());
          txtCustomerPO.setText(vo.getCustomerPo());
          // Company unit and debit account are joined with a dot, so unit "10" and account "4000"
          // display as "10.4000".
          txtChartOfAccount.setText(vo.getCompanyUnitId() + "."+ vo.getDebitAccount());
          txtFreightRateCode.setText(vo.getFreightRateCode());
          txtGrossWeight.setText(vo.getGrossWeight());
          txtIncoterm.setText(vo.getIncoterm());
          txtIncotermPlace.setText(vo.getIncotermPlacePort());
          txtInvoiced.setText(ClientUtil.getDateLocalString(vo.getInvoicedDate()));
          txtInvoicedBy.setText(vo.getInvoicedBy());
          txtLanguage.setText(vo.getLanguage());
          txtSalesman.setText(vo.getSalesman());
          txtShipperNumber.setText(vo.getShipperNumber());
          txtShipDate.setText(ClientUtil.getTimeLocalString(vo.getDateShipped(),false));
          txtShippedBy.setText(vo.getShippedBy());
          txtShipVia.setText(vo.getShipVia());
          txtSONumber.setText(vo.getSalesOrderNumber());
          txtStatus.setText(vo.getStatus());
          txtTerms.setText(vo.getTerms());
          txtTracking.setText(vo.getTracking());
          txtCustomerID.setText(vo.getCustomerId());
          txtProject.setText(vo.getProject());
          txtCurrency.setText(vo.getCurrency());
          // Both listeners are removed before setText and re-added only after it. The overridden
          // addActionListener chooses what to attach from getText(), which must already hold the
          // new invoice number or the placeholder.
          txtInvoice.removeActionListener(browserAction);
          txtInvoice.removeActionListener(addAction);
          txtInvoice.setText(vo.getArInvoiceNumber(),WareHouseUtil.getString("ShipperUIGeneralPane.2MakeInvoice"));

           // A CLOSED shipper with no invoice number gets its invoice button disabled, so no
           // invoice can be started from it; the status check ignores case.
           if(ClientUtil.isNullObject(vo.getArInvoiceNumber()) && "CLOSED".equalsIgnoreCase(vo.getStatus()))
           {
               txtInvoice.setButtonEnable(false);
           }

          txtInvoice.addActionListener(browserAction,addAction);

    // show the proforma invoice number, or hide its row when there is none
    if (vo.getPfInvoiceNumber() != null && !"".equals(vo.getPfInvoiceNumber())) {
      txtPfNumber.setText(vo.getPfInvoiceNumber());
      // The parent check stops the pair being added twice when consecutive calls both carry a
      // proforma number; revalidate makes p2 lay out the restored row.
      if (lbPfNumber.getParent() != p2) {
        p2.add(lbPfNumber, null);
        p2.add(txtPfNumber, null);
        p2.revalidate();
      }
    } else {
      // Removing these two components leaves p2's TableLayout one row shorter. A later setVO call
      // with a proforma number puts them back as the last row of p2.
      p2.remove(lbPfNumber);
      p2.remove(txtPfNumber);

    }

      }

  /**
   * Opens the incoterm named by the field's current text.
   */
  void btnIncoterm_actionPerformed(ActionEvent e) {
    IncotermActionManager.showIncoterm(this,this.txtIncoterm.getText());
  }

  /**
   * Uses the sales order number displayed in the field, which setVO copied from the VO.
   */
  void btnSO_actionPerformed(ActionEvent e) {
    String id = this.txtSONumber.getText();
    SalesOrderItemActionManager.showSalesOrder(this,id);
  }

  /**
   * Reads the invoice number from vo rather than from the field, whose text may be the
   * placeholder.
   */
  private void showInvoice(){
       ARInvoiceActionManager.showARInvoice(this,vo.getArInvoiceNumber());
    }


     /**
      * Three paths. An UNBILLED status, in any case, opens the make-invoice UI directly.
      * Otherwise, a company with unbilled support gets a dialog to choose between the two. Any
      * other company opens the make-invoice UI. A null UI from ShipperActionManager opens no tab.
      * vo's status must be non-null.
      */
     private void makeInvoice(){
    // make unbilled or invoice, check whether the status is unbilled or not
      if (vo.getStatus().equalsIgnoreCase("UNBILLED")) {
        ClientUI ui = ShipperActionManager.getMakeInvoiceUI(this, vo.getShipperNumber());
        if(ui != null){
          AbstractMainUI.getInstance().showTab(ui);
        }
      } else {
        // if this company supports unbilled orders, give user a choice
        if(CompanySettingsUtil.isUnbilled()){
          MakeUnbilledOrInvoiceDialog dlg = new MakeUnbilledOrInvoiceDialog(this, vo);
          dlg.setVisible(true);
        }
        else{
          ClientUI ui = ShipperActionManager.getMakeInvoiceUI(this, vo.getShipperNumber());
          if(ui != null){
          AbstractMainUI.getInstance().showTab(ui);
          }
        }
      }
  }

  /**
   * Looks up the address by vo's customer ID, not by the text shown in txtCustomerID.
   */
  void txtCustomerID_actionPerformed(ActionEvent e) {
     CVAddressActionManager.showCustomerVendorAddress(this, vo.getCustomerId() ,false);
  }


}
