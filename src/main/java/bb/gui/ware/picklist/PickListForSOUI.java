/*
 * Shows one sales order read-only in a warehouse pick list window and supplies what printing
 * needs. retrieveVO loads an order by key from the sales server and keeps it in vo. setVO copies
 * an order into the general pane and adds or removes the comment, private note, BP, shipper and
 * transaction tabs depending on whether the order has that data. For printing,
 * getConcretSettingPane must be called before getConcretGenerator, because the generator is built
 * from the settings pane stored by the first call. That settings pane in turn reads vo and may
 * reuse it.
 */
package bb.gui.ware.picklist;

import bb.common.Constant;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;

public class PickListForSOUI extends ClientUI implements DetailUI,PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    BorderLayout buttonPaneLayout = new BorderLayout();

    /**
     * Order currently shown. retrieveVO replaces it only when a fetch succeeds, while setVO
     * replaces it with any value, including null.
     */
    SalesOrderVO vo = null;

    PickListForSalesOrderUIGeneralPane generalPane = new PickListForSalesOrderUIGeneralPane();
    /**
     * Null until getConcretSettingPane runs. Each call to that method creates a new pane and
     * overwrites this field.
     */
    PickListForSOPrintSettingPane printSettingPane = null;

    public PickListForSOUI() {
        init();
        ClientUtil.setupWindow(this);
    }
    /**
     * Creates a fresh settings pane on every call and stores it for getConcretGenerator. The
     * pane's constructor reads vo, so an order must be loaded before this is called.
     */
    public PrintSettingPane getConcretSettingPane() {
        return  printSettingPane = new PickListForSOPrintSettingPane(this);
    }

    public TemplateGenerator getConcretGenerator() {
        return new PickListForSOPrintGenerator(printSettingPane);
    }

    /**
     * A null key means reload the current order, so vo must be set in that case. When the server
     * returns null, the old vo is kept and null is returned. This method does not call setVO, so
     * the displayed fields change only when the caller passes the result there.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
         String pk = null;
        if(key == null) {
             pk = vo.getSalesOrderNumber();
        } else {
             pk = (String)key;
        }

        SalesOrderVO tempvo = SalesServerActionManager.getInstance().getSalesOrderById(pk);
       if (tempvo != null) {
            vo = tempvo;
            return vo;
        } else {
            return null;
        }
    }

    /**
     * The lookup text is passed through unchanged and used by retrieveVO as the order number key.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * With a null order only the field is cleared. The title, fields and tabs keep showing the
     * previous order.
     */
    public void setVO(SalesOrderVO vo) {
        this.vo = vo;
        if(vo != null){
            windowButtonPane.getLookUpPane().setLookupText(vo.getSalesOrderNumber());
            this.setTitle(WareHouseUtil.getString("PickListForSOUI.WarehousePICKLISTforSO") + ' ' + vo.getSalesOrderNumber());

               //general
            generalPane.txtSONumber.setText(vo.getSalesOrderNumber());
            generalPane.txtSaleman.setText(vo.getSalesman());
            generalPane.txtRequester.setText(vo.getRequester());
            generalPane.txtProject.setText(vo.getProjectName());
            generalPane.txtCustomerPO.setText(vo.getCustomerPo());
            generalPane.txtIncoterm.setText(vo.getIncoterm());
            generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
            generalPane.txtCarrier.setText(vo.getCarrier());
            generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
            generalPane.txtSalesOrderDate.setText(ClientUtil.getDateLocalString(vo.getSalesOrderDate()));
            generalPane.txtChangeOrder.setText(vo.getChangeOrder());
            generalPane.txtStatus.setText(vo.getStatus());
            generalPane.txtReviewedBy.setText(vo.getReviewedBy());
            generalPane.txtReviewDate.setText(ClientUtil.getTimeLocalString(vo.getReviewedDate()));
            generalPane.txtRefSO.setText(vo.getReferenceSalesOrder());
            generalPane.txtContact.setText(vo.getContact());
            generalPane.txtLanguage.setText(vo.getLanguage());
            generalPane.txtCurrency.setText(vo.getCurrency());
            generalPane.txtCreditAccount.setText(vo.getCreditAccount());
            generalPane.txtTerms.setText(vo.getTerms());

            //address
           generalPane.customerPane.setVO(vo.getCustomerAddressInfo());
            generalPane.billToPane.setVO(vo.getBillToAddressInfo());
            generalPane.shipToPane.setVO(vo.getShipToAddressInfo());

            //comments
            // A tab removed for an earlier order without that text is put back, in its place, for
            // an order that has it.
            if(ClientUtil.isNullObject(vo.getSalesOrderComments())){
                // Removing a tab that is already absent leaves the tab set as it is.
                generalPane.commentPane.getTab().remove(generalPane.commentPane.getCommentsPane());
            }else{
                if(generalPane.commentPane.getTab().indexOfComponent(generalPane.commentPane.getCommentsPane()) < 0)
                    generalPane.commentPane.getTab().insertTab(BB2Translator.getString("CommentNotePane.Comments"), null, generalPane.commentPane.getCommentsPane(), null, 0);
                generalPane.commentPane.setComments(vo.getSalesOrderComments());
            }
            if(ClientUtil.isNullObject(vo.getSalesOrderPrivateNotes())){
                generalPane.commentPane.getTab().remove(generalPane.commentPane.getPrivateNotePane());
            }else{
                // The private note tab is inserted right after the comments tab. When the comments
                // tab is absent, indexOfComponent gives -1, so -1 + 1 = 0 puts the private note
                // first.
                if(generalPane.commentPane.getTab().indexOfComponent(generalPane.commentPane.getPrivateNotePane()) < 0)
                    generalPane.commentPane.getTab().insertTab(BB2Translator.getString("CommentNotePane.PrivateNote"), null, generalPane.commentPane.getPrivateNotePane(), null, generalPane.commentPane.getTab().indexOfComponent(generalPane.commentPane.getCommentsPane()) + 1);
                generalPane.commentPane.setPrivateNote(vo.getSalesOrderPrivateNotes());
            }
            // The BP tab is appended at the end rather than inserted at a fixed position. setBP
            // below runs whether or not the order has a BP value.
            if(ClientUtil.isNullObject(vo.getBp()))
            {
                generalPane.commentPane.getTab().remove(generalPane.commentPane.getBpPane());
            }
            else if(generalPane.commentPane.getTab().indexOfComponent(generalPane.commentPane.getBpPane()) < 0)
            {
                generalPane.commentPane.getTab().addTab(BB2Translator.getString("CommentNotePane.BP"), generalPane.commentPane.getBpPane());
            }
            generalPane.commentPane.setBP(vo.getBp());

            //items
              generalPane.lowerPane.itemTable.installTableData(vo.getSalesOrderItems());
            TotalNumbersPane pane = generalPane.lowerPane.totalNumbersPane;
            // Each total is converted to text with toString, so none of them may be null.
            pane.setSubTotal(vo.getSubTotal().toString());
            pane.setTax(vo.getTotalTax().toString());
            pane.setFreight(vo.getTotalFreight().toString());
            pane.setGrantTotal(vo.getGrantTotal().toString());


              //shippers
            try {
                // The shipper tab is inserted at position 1 when it is missing and has rows, and
                // it is removed when the order has no shipper rows.
                Collection shipper = SalesServerActionManager.getInstance().getSOShipperItemListResultsOfSalesOrder(vo.getSalesOrderNumber());
                if (shipper != null && shipper.size() > 0) {
                    if (generalPane.lowerPane.tab.indexOfComponent(generalPane.lowerPane.shipperPane) < 0)
                        generalPane.lowerPane.tab.insertTab(SalesUtil.getString("SalesOrderUITablePane.Shipper"), null, generalPane.lowerPane.shipperPane, null, 1);
                    generalPane.lowerPane.shipperTable.installTableData(shipper);
                }else{
                    generalPane.lowerPane.tab.remove(generalPane.lowerPane.shipperPane);
                }
            } catch (ServerActionException ex) {
                // A failed shipper fetch leaves the shipper tab as it was for the previous order.
                // The exception is shown, and the accounting update below still runs.
                ex.printStackTrace();
                ClientUtil.showException(this, ex);
            }
            //accounting
            Collection trans = GLActionManager.getTransactionCountBySONumber(vo.getSalesOrderNumber());
            // A null or empty transaction collection removes the tab. Otherwise the tab is
            // appended at the end if it is absent, and its table is refilled.
            if(trans==null ||  trans.size()==0){
                generalPane.lowerPane.tab.remove(generalPane.lowerPane.transactionPane);
             }else{
                if(generalPane.lowerPane.tab.indexOfComponent(generalPane.lowerPane.transactionPane) < 0)
                    generalPane.lowerPane.tab.addTab(SalesUtil.getString("SalesOrderUITablePane.Transaction"), generalPane.lowerPane.transactionPane);
                generalPane.lowerPane.transactionTable.installTableData(trans);
            }


            // Runs last because it reads vo, which was assigned at the top of this method.
            setUIComponentPropertiesAfterSettingData();
        }
    }

    private void init() {
        this.setLayout(layout);

        generalPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(generalPane, BorderLayout.CENTER);

        add(windowButtonPane, BorderLayout.SOUTH);
    }

    /**
     * Enables the incoterm button only when the incoterm is non-empty. For example, null or ""
     * disables it, while "EXW" enables it.
     */
    void setUIComponentPropertiesAfterSettingData() {

        generalPane.btnIncoterm.setEnabled(vo.getIncoterm() != null && !vo.getIncoterm().equals(""));
    }
    /**
     * Wraps the current order as the single print data item. The item is null if no order has been
     * set.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

    public String getTemplatePrintType() {
        return Constant.PrintTemplateType.PickList_For_SO;
    }

}
