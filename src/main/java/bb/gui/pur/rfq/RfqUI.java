/*
 * Shows one request for quote in a detail window and runs the actions a user can take on it. setVO
 * copies the value object into the general pane and decides which buttons are shown or enabled,
 * based on the status and the number prefix. init wires those buttons to server calls, and most of
 * those calls end by clicking the refresh button or by disposing this window and opening another
 * tab. Many calls choose the server manager by number prefix: numbers starting with "MRFQ" go to
 * ManServerActionManager, and others mostly go to PurchasingServerActionManager. The shared vo
 * field is read by nearly every handler, so setVO or retrieveVO must have set it before any button
 * is used.
 */
package bb.gui.pur.rfq;

import bb.common.Constant;
import bb.common.PurchaseOrderVO;
import bb.common.RequestForQuoteVO;
import bb.common.RfqMessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.MessageGlassPane;
import bb.gui.base.NoticeableUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.help.HelpTarget;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderAddPane;
import bb.gui.pur.po.PurchaseOrderUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RfqUI extends ClientUI implements DetailUI,NoticeableUI,TemplatePrintableDetailUI,
HelpTarget{
    BorderLayout layout = new BorderLayout();
    /**
     * Holds the RFQ currently shown; it stays null until setVO or a successful retrieveVO stores
     * one.
     */
    RequestForQuoteVO vo =null;
    
    public RequestForQuoteVO getVo() {
        return vo;
    }

    /**
     * Holds every display field, the message pane, the address panes and the item table that setVO
     * fills.
     */
    RfqUIGeneralPane generalPane=new RfqUIGeneralPane();
    /**
     * Provides the standard detail buttons (lookup, update, add, refresh) plus a left pane that
     * init and setVO add extra buttons to.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice( this );
    /**
     * Creates a purchase order straight from this RFQ after a confirmation; setVO disables it for
     * closed or not-yet-usable statuses.
     */
    JButton btnCopyToAddPO = new BB2UIButton(PurchasingUtil.getString("RfqUIGeneralPane.MakePO"),IconStore.NEW_ICON);
    /**
     * Created lazily by getConcretSettingPane and then reused for every later print.
     */
    RfqPrintSettingPane settingPane;                

    /**
     * Popup button whose menu holds the two copy items, added to the menu in init.
     */
    JPopupButton copyMenu = new JPopupButton("Copy");

    JMenuItem btnCopyToPO = new JMenuItem(SalesUtil
            .getString("SalesOrderActionManager.2CopytoPO"), IconStore.COPY_ICON);

    JMenuItem btnCopyToRFQ = new JMenuItem(BB2Translator.getString("CopyButton.Copy"),
            IconStore.COPY_ICON);

    /**
     * Cancel button with no text or icon yet; setVO fills these in and adds it only for OPEN or
     * NOT APPROVED RFQs.
     */
    private BB2UIButton btnCancel = new BB2UIButton();

    
    /**
     * Wires the listeners and layout first, so the number field and the window setup act on a
     * fully built pane.
     */
    public RfqUI() {
        init();
        ClientUtil.setHighlightComponent(generalPane.txtNumber);
        ClientUtil.setupWindow(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        if (settingPane == null) {
            settingPane = new RfqPrintSettingPane(this);
        }
        return settingPane;
    }

    /**
     * Passes the current settingPane field, which only getConcretSettingPane creates, so that
     * method must run first for the generator to get a pane rather than null.
     */
    public TemplateGenerator getConcretGenerator() {
        return new RfqPrintGenerator(this.settingPane);
    }

    /**
     * A null key reloads the RFQ already shown. Any other key is cast to a String number. The
     * server is chosen by the prefix of the currently shown RFQ's number, not the key's, using a
     * case-insensitive check for "mrfq". On a hit the result replaces vo and is returned; when the
     * server returns null, vo is kept and null is returned.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String pk = null;
        if (key == null) {
            pk = this.vo.getRequestForQuoteNumber();
        } else {
            pk = (String) key;
        }
        RequestForQuoteVO tempvo=null;
        if(vo.getRequestForQuoteNumber().toLowerCase().startsWith("mrfq")){
            tempvo = ManServerActionManager.getInstance().getRequestForQuoteByRfqNumber(pk);
        }else{
            tempvo = PurchasingServerActionManager.getInstance().getRequestForQuoteByRfqNumber(pk);
        }
        if(tempvo!=null){
            this.vo = tempvo;
            return this.vo;
        }
        return null;
    }

    /**
     * The lookup text is used unchanged as the RFQ number key for retrieveVO.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * A null argument only clears vo and leaves every field and button as it was. Otherwise the
     * status and number drive the buttons, and each field of the pane is overwritten from the new
     * object.
     */
    public void setVO(RequestForQuoteVO vo) {
        this.vo = vo;
        if (vo != null) {
            windowButtonPane.getLookUpPane().setLookupText(vo.getRequestForQuoteNumber());
            
            // Only disables the update button; nothing in this method enables it again.
            if(vo.getStatus().equalsIgnoreCase("CLOSED")){
                windowButtonPane.getUpdateButton().setEnabled(false);
            }
            
            // Blocks making a PO for these five statuses; every other status enables it, so the
            // state is reset on each call.
            if( "WAITING".equalsIgnoreCase( vo.getStatus() ) ||
                "NOT APPROVED".equalsIgnoreCase( vo.getStatus() ) ||
                "CANCELLED".equalsIgnoreCase( vo.getStatus() ) ||
                "CLOSED".equalsIgnoreCase( vo.getStatus() ) ||
                "REFUSED".equalsIgnoreCase( vo.getStatus()) ){
                
                btnCopyToAddPO.setEnabled( false );
            }else{
                btnCopyToAddPO.setEnabled( true );
            }                        
            // Only numbers starting with "RFQ", in any case, keep the copy-to-PO item visible; for
            // example "MRFQ-7" hides it, because "MRFQ" does not start with "RFQ".
            if (!vo.getRequestForQuoteNumber().toUpperCase().startsWith(
                    "RFQ")) {
                btnCopyToPO.setVisible(false);
            }
            if ("WAITING".equalsIgnoreCase(vo.getStatus())
                    || "NOT APPROVED".equalsIgnoreCase(vo.getStatus())
                    || "CANCELLED".equalsIgnoreCase(vo.getStatus())) {
                btnCopyToPO.setEnabled(false);
            } else {
                btnCopyToPO.setEnabled(true);
            }

            setTitle(vo.getRequestForQuoteNumber() + " " + PurchasingUtil.getString("PurchaseOrderUI.Properties"));
            // The second argument is true only for a CANCELLED RFQ, so the number field can show
            // that state.
            generalPane.txtNumber.setText(vo.getRequestForQuoteNumber(), "CANCELLED".equalsIgnoreCase(vo.getStatus()) );
            generalPane.txtBuyer.setText(vo.getBuyer());
            generalPane.txtRespondBy.setText(ClientUtil.getDateLocalString(vo.getPleaseRespondBy()));
            generalPane.txtRequester.setText(vo.getRequester());
            generalPane.txtProject.setText(vo.getProjectName());
            generalPane.txtIncoterm.setText(vo.getIncoterm());
            generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
            generalPane.txtCarrier.setText(vo.getCarrier());
            generalPane.txtCarrierAccount.setText(vo.getCarrierAcct());
            generalPane.statusPane.setText(vo.getStatus());
            generalPane.txtDate.setText(ClientUtil.getDateLocalString(vo.getRfqDate()));

            generalPane.txtChangeOrder.setText(vo.getChangeOrder());
            generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
            generalPane.txtApprovedBy.setText(vo.getApprovedBy());
            generalPane.txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
            generalPane.txtShipVia.setText(vo.getShipVia());
            generalPane.txtContact.setText(vo.getContact());
            generalPane.txtLanguage.setText(vo.getLanguage());
            generalPane.txtCurrency.setText(vo.getCurrency());
            // Shows the account as unit and account joined by a dot; for example unit "01" and
            // account "4000" give "01.4000".
            generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + 
                      "." + vo.getDebitAccount());
            generalPane.txtTerms.setText(vo.getTerms());
            // If the status lookup fails, the error is shown and messageStatus stays null, so the
            // steps below treat the RFQ as having no message.
            String messageStatus = null;
            try
            {
                messageStatus = PurchasingServerActionManager
                        .getInstance().getRfqMessageStatus(
                              vo.getRequestForQuoteNumber());
            }
            catch (ServerActionException ex)
            {
                ClientUtil.showException( this, ex );
            }
            //禁用发送主动报价的按钮
            if( !(vo.getStatus().equals("NOT APPROVED") ||
                vo.getStatus().equals("CLOSED" )) &&
                !("ACCEPTED".equals( messageStatus ) ||
                 "REFUSED".equals ( messageStatus )))
                generalPane.messagePane.getButton().setEnabled( true );
            else
            {
                generalPane.messagePane.getButton().setEnabled( false );
            }

            if( vo.getStatus().equals( "OPEN" ) )
            {
                // Only an OPEN RFQ with no message yet switches the pane into make-new mode with
                // the create-message label.
                if(null == messageStatus|| "".equals( messageStatus ))
                {
                    generalPane.messagePane.setMakeNew( true );
                    generalPane.messagePane.setText( PurchasingUtil.getString("RfqUIGeneralPane.CreateMessage") );
                }
            }
            // An existing message status replaces the label with its translation, looked up with
            // spaces removed; for example "NOT APPROVED" would look up
            // "GeneralStatusComboBox.NOTAPPROVED".
            if( messageStatus != null && !messageStatus.equals( "" )) { 
                generalPane.messagePane.setText( BB2Translator.
                                                 getString( "GeneralStatusComboBox." + 
                                                            messageStatus.replaceAll( " ", "" )));
            }
            
            generalPane.vendorPane.setVO(vo.getVendorAddressInfo());
            generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
            generalPane.billToPane.setVO(vo.getBillToAddressInfo());
            generalPane.commentsPane.setComments(vo.getRfqComments());
            generalPane.commentsPane.setPrivateNote(vo.getRfqPrivateNotes());
             generalPane.commentsPane.setBP(vo.getBp());
            generalPane.lowerPane.itemTable.installTableData(vo
                    .getRequestForQuoteItem());
            TotalNumbersPane pane = generalPane.lowerPane.totalNumbersPane;
            // Each total is shown through toString, so all four totals must be non-null here.
            pane.setSubTotal  ( vo.getSubTotal().toString() );
            pane.setTax       ( vo.getTotalTax().toString() );
            pane.setFreight   ( vo.getTotalFreight().toString() );
            pane.setGrantTotal( vo.getGrantTotal().toString() );

            // Swing's add moves a component that is already in the container, so repeated setVO
            // calls for an open RFQ keep a single cancel button, and remove drops it for other
            // statuses.
            if(vo.getStatus().equalsIgnoreCase("OPEN") || vo.getStatus().equalsIgnoreCase("NOT APPROVED")){
                btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
                btnCancel.setIcon(IconStore.CANCEL_ICON);
                btnCancel.setMnemonic('C');
                windowButtonPane.getLeftButtonPane().add(btnCancel);
            } else {
                windowButtonPane.getLeftButtonPane().remove(btnCancel);
            }
            
        }
    }

    /**
     * Cancels through PurchasingServerActionManager whatever the number prefix, then reloads the
     * window by clicking its refresh button, so setVO shows the new status.
     */
    private void cancelRfq() {
        int iConfirm = CommonUI.showWarningConfirm(this,
                PurchasingUtil.getString("RfqUI.SureToCancelThisRfq"), JOptionPane.YES_NO_OPTION);
        // YES_NO_OPTION returns YES_OPTION on a yes answer, so this is true
        // exactly when the user answers yes.
        if (iConfirm == JOptionPane.YES_OPTION) {
            try {
                PurchasingServerActionManager.getInstance().cancelRfq(
                        vo.getRequestForQuoteNumber());
                windowButtonPane.getRefreshButton().doClick();
            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
            }
        }        
    }

    private void init() {
        // The same listener is passed as both arguments, so either action of the message pane
        // opens or creates the RFQ message.
        ActionListener action = new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                sendEmail();
            }                    
        };        
        generalPane.messagePane.addActionListener( action, action );
        
        copyMenu.setText(PurchasingUtil.getString("RfqUI.2Copy"));
        copyMenu.getPopupMenu().add(btnCopyToRFQ);
        copyMenu.getPopupMenu().add(btnCopyToPO);

        this.setLayout(layout);
        this.setTitle(PurchasingUtil.getString("RfqUI.Title"));
        this.add(generalPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);

        windowButtonPane.getUpdateButton().addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // The window is disposed before the update UI is built, using the number
                        // still held in vo.
                        RfqUI.this.dispose();
                        ClientUI ui = RfqActionManager.createUpdateUI(RfqUI.this, RfqUI.this.vo.getRequestForQuoteNumber());
                        AbstractMainUI.getInstance().showTab(ui);
                    }
                });

        // Clicking the status approves the RFQ on the server matching its prefix, then refreshes
        // so the new status and buttons appear.
        generalPane.statusPane.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    if(RfqUI.this.vo.getRequestForQuoteNumber().toUpperCase().startsWith("MRFQ")){
                        ManServerActionManager.getInstance().approveRequestForQuote(RfqUI.this.vo);
                    }else{
                        PurchasingServerActionManager.getInstance().approveRequestForQuote(RfqUI.this.vo);
                    }
                    windowButtonPane.getRefreshButton().doClick();
                } catch (ServerActionException ex) {
                    ex.printStackTrace();
                    CommonUI.showException(RfqUI.this,ex);
                } 
            }
        });

        // Added once here, while the cancel button is added or removed on each setVO call.
        windowButtonPane.getLeftButtonPane().add(btnCopyToAddPO);

        btnCopyToAddPO.addActionListener(

        new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int answer = CommonUI.showWarningConfirm(RfqUI.this, 
                                     PurchasingUtil.getString("RfqUI.CreateanewPurchaseOrderbythisRFQ"),
                                     JOptionPane.YES_NO_OPTION 
                                     );
                if( answer != JOptionPane.YES_OPTION) 
                    return;
                
                try {
                    String rfqNumber = vo.getRequestForQuoteNumber();
                    String poNumber = null;
                    PurchaseOrderVO po = null;
                    // An "RFQ" number creates the PO on the purchasing server, which returns only
                    // the new PO number, so the PO is fetched by that number. The "MRFQ" branch
                    // below gets a PO object back and re-reads it by its number. No number starts
                    // with both prefixes, so at most one branch runs.
                    if (rfqNumber.toUpperCase().startsWith("RFQ")) {
                        poNumber = PurchasingServerActionManager
                                .getInstance()
                                .addPurchaseOrderFromRequestForQuote(
                                        vo.getRequestForQuoteNumber(), null);
                        po = PurchasingServerActionManager.getInstance()
                                .getPurchaseOrderByPoNumber(poNumber);
                        
                    }
                    if (rfqNumber.toUpperCase().startsWith("MRFQ")) {
                        po = ManServerActionManager
                                .getInstance()
                                .addPurchaseOrderFromRequestForQuote(
                                        vo.getRequestForQuoteNumber());
                        po = ManServerActionManager
                                .getInstance()
                                .getPurchaseOrderByPoNumber(
                                po.getPurchaseOrderNumber());

                    }
                       // The new PO is shown in its own tab and this RFQ window is closed.
                       PurchaseOrderUI ui = PurchasingUtil
                        .getPurchaseOrderUI(po.getPurchaseOrderNumber());
                    ui.setVO(po);
                    RfqUI.this.dispose();
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(RfqUI.this,ex);
                }
            }
        });
        windowButtonPane.getAddButton().addActionListener(

        new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Opens an add screen, passing true when the shown number starts with "mrfq" in
                // any case.
                AbstractMainUI
                        .getInstance()
                        .showTab(
                                RfqActionManager.getAddUI(vo
                                        .getRequestForQuoteNumber()
                                        .toLowerCase().startsWith("mrfq")));
            }
        });
        // The copy menu sits after the make-PO button in the left pane because it is added later.
        windowButtonPane.getLeftButtonPane().add(copyMenu);

        btnCopyToRFQ.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                copyToNewRfq();
            }
        });
        btnCopyToPO.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                copyToPO();
            }
        });

        btnCancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                cancelRfq();
            }
        });
    }
    /**
     * Builds the sharing notice from the shown RFQ; getMessageComponennt calls it again each time
     * it needs the text.
     */
    public String getMessage() {
        return MessageGlassPane.getEngineeringSharingMessageForOrder( vo, this );
    }
    
    /**
     * Returns a component only for non-null, non-empty message text; otherwise null.
     */
    public JComponent getMessageComponennt() {
        if( this.getMessage() != null && !getMessage().isEmpty() ) {
            return MessageGlassPane.getEngineeringSharingMessageComponent( this.getMessage(), vo );    
        }
        return null;
    }    

    /**
     * Opens the RFQ message of this RFQ, creating it first if none exists yet.
     */
    protected void sendEmail() {
        // Captured in a local so the deferred refresh action below still has the number.
        try {
            String rfqID = vo.getRequestForQuoteNumber();
            RfqMessageVO message = PurchasingServerActionManager
                    .getInstance().getRfqMessageByRfqNumber(
                            rfqID);
            // A new message is created on the server. Opening its window is deferred through
            // invokeRefresh on the button pane, then a hint tells the user to enter comments and
            // send. An existing message is opened directly with no hint.
            if (message == null) {
                message = PurchasingServerActionManager
                        .getInstance().addRfqMessage(rfqID);
                ClientUtil.invokeRefresh(this.windowButtonPane,
                        new RefreshAction() {

                            public void actionPerformed() {
                                ClientUI ui = RfqActionManager.showRfqMessageByRfqNumber(
                                                            RfqUI.this, rfqID);
                                AbstractMainUI.getInstance().showTab(ui);
                                CommonUI.showMessage(ui, PurchasingUtil.getString("RfqUIGeneralPane.Inputyourcommentsandclick2Sendsendmessagetovendor"));
                            }
                        });
            } else {
                ClientUI ui = RfqActionManager.showRfqMessageByRfqNumber(this,
                        rfqID);
                AbstractMainUI.getInstance().showTab(ui);
            }            
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }                
    }

    /**
     * Opens a dialog in which the user picks a vendor and whether to copy items into a new RFQ
     * based on this one.
     */
    private void copyToNewRfq() {
        AbstractMainUI.getInstance().showTab(
                AddUI.createAddDialog(new CopyToNewRfqPane(),
                        PurchasingUtil.getString("CopyToNewRfqPane.Title")));
    }

    /**
     * Opens a PO add dialog seeded with this RFQ's number; the false flag is passed to
     * PurchaseOrderAddPane as is.
     */
    private void copyToPO() {
        AbstractMainUI
                .getInstance()
                .showTab(
                        AddUI
                                .createAddDialog(
                                        new PurchaseOrderAddPane(false, vo
                                                .getRequestForQuoteNumber()),
                                        SalesUtil
                                                .getString("SalesOrderActionManager.2CopytoPO")));

    }

    /**
     * Inner dialog pane that reads the outer vo for the source RFQ number and remembers the number
     * of the RFQ it creates.
     */
    class CopyToNewRfqPane extends AddActionPane {
        /**
         * Set only by a successful add; getFollowingUI uses it, so it relies on add having
         * succeeded first.
         */
        String rfqNumber;

        /**
         * Starts checked, so items are copied unless the user clears the box.
         */
        JCheckBox cbIncludeItems = new JCheckBox("", true);

        AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(
                Constant.CVAddressType.VENDOR);

        CopyToNewRfqPane() {
            setLayout(new TableLayout());
            add(new JLabel(ClientUtil
                    .getRequisiteLabelString(PurchasingUtil
                            .getString("RfqAddPane.VendorID"))));
            add(txtVendorId);
            add(new JLabel(PurchasingUtil
                    .getString("CopyToNewRfqPane.IncludeItems")));
            add(cbIncludeItems);
        }

        /**
         * Returns false and creates nothing if the vendor ID is empty or the address is not a
         * vendor. The empty check names the field by its label without the trailing colon.
         * Otherwise the server copies the current RFQ to the given vendor, and true is returned
         * only when it returns a result.
         */
        public boolean add() throws Exception {
            if (ClientUtil.isNullString(StringUtil
                    .removeLastColon(PurchasingUtil
                            .getString("RfqAddPane.VendorID")), txtVendorId
                    .getTextField(), this)) {
                return false;
            }
            if( !CVAddressActionManager.isVendor( this, txtVendorId.getText())) {
                txtVendorId.requestFocus();
                 return false;
            }    
                        
            RequestForQuoteVO result = PurchasingServerActionManager.getInstance()
                    .addRequestForQuote(txtVendorId.getText(),
                            vo.getRequestForQuoteNumber(),
                            cbIncludeItems.isSelected());            
            
            if (result != null) {
                rfqNumber = result.getRequestForQuoteNumber();
                return true;
            }
            return false;
        }

        /**
         * Opens the update screen of the RFQ that add just created.
         */
        public ClientUI getFollowingUI() throws Exception {
            return RfqActionManager.createUpdateUI(this, rfqNumber);
        }
    }

    public String getOrderDisplayName() {
        return PurchasingUtil.getString("RfqUI.DisplayName");
    }

    /**
     * Reads the shown RFQ's number, so it needs vo to be set.
     */
    public String getOrderID() {
        return vo.getRequestForQuoteNumber();
    }

    /**
     * Reports the purchasing module code "PO" for both RFQ and MRFQ numbers.
     */
    public String getModuelType() {
        return "PO";
    }

    /**
     * Chooses the help page by number prefix, ignoring case; for example "mrfq-3" gives "MRfqUI"
     * and "RFQ-3" gives "RfqUI".
     */
    public String getHelpKey() {
        if(vo.getRequestForQuoteNumber().toUpperCase().startsWith("MRFQ")){
            return "MRfqUI";
        }
        return "RfqUI";
    }

    /**
     * The print template receives the shown RFQ as its only data object.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }

    public String getTemplatePrintType() {
        return Constant.PrintTemplateType.RFQ;
    }

    /**
     * No custom print data or pane is provided; both methods return null.
     */
    public Object getCustomData(JPanel pane) {
        return null;
    }

    public JPanel getCustomDataPane() {
        return null;
    }
}
