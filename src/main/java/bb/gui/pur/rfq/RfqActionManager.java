/*
 * Opens the RFQ screens: detail tabs, multi-step update wizards, add dialogs, RFQ message views
 * and a filtered RFQ item list. RFQ numbers that start with "mrfq" in any case are loaded through
 * ManServerActionManager, and all others through PurchasingServerActionManager, so the same UI
 * classes serve both kinds. The instance overrides take the selected row object from the list UI,
 * extract its RFQ number and pass it to static helpers, which other screens can also call
 * directly. Most helpers catch ServerActionException, show it, and then return null or an unfilled
 * UI.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteCheckListResult;
import bb.common.RequestForQuoteListResult;
import bb.common.RequestForQuoteVO;
import bb.common.RfqMessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

public class RfqActionManager extends AbstractActionManager {

    public RfqActionManager(AbstractListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        // The manufacturing flag is read from the list UI only when it is an RfqListUI or an
        // RfqCheckListUI. Any other list opens the regular RFQ add dialog.
        boolean mrfq = false;
        if(getListUI() instanceof RfqListUI)
            mrfq = ((RfqListUI)getListUI()).isMrfq();
        else if(getListUI() instanceof RfqCheckListUI)
            mrfq = ((RfqCheckListUI)getListUI()).isMrfq();
        return getAddUI(mrfq);
    }
    
    public static ClientUI getAddUI(boolean mrfq){
        // The mrfq flag picks the dialog title key and is also passed to RfqAddPane, which decides
        // which server creates the RFQ.
        return AddUI.createAddDialog(new RfqAddPane(mrfq), mrfq?
                PurchasingUtil.getString("RfqItemActionManager.AddMRFQ"):PurchasingUtil.getString("RfqItemActionManager.AddRFQ")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        String rfqNumber = null;
        // Only the two list-row result types carry an RFQ number. Any other selected object opens
        // nothing.
        if(o instanceof RequestForQuoteListResult)
            rfqNumber = ((RequestForQuoteListResult)o).getRfqNumber(); 
        else if(o instanceof RequestForQuoteCheckListResult) 
            rfqNumber = ((RequestForQuoteCheckListResult)o).getRfqNumber();
        else 
            return null;
        return getRfqUI(getListUI(), rfqNumber);
    }

    @Override
    protected ClientUI getEditUI(Object o) throws ServerActionException {
        String rfqNumber = null;
        if (o instanceof RequestForQuoteListResult)
            rfqNumber = ((RequestForQuoteListResult) o).getRfqNumber();
        else if (o instanceof RequestForQuoteCheckListResult)
            rfqNumber = ((RequestForQuoteCheckListResult) o).getRfqNumber();
        else
            return null;
        return createUpdateUI(getListUI(), rfqNumber);
    }
    
    private static ClientUI getRfqUI(Component parent, String rfqNumber) {
        // A null or empty number returns null without contacting either server.
        if(rfqNumber == null || rfqNumber.equals(""))
            return null;
        try {
            RequestForQuoteVO rfq;
            // The prefix test works on a lower-cased copy, so both "MRFQ12" and "mrfq12" go to the
            // manufacturing server, while "RFQ12" goes to the purchasing server.
            if(rfqNumber.toLowerCase().startsWith("mrfq"))
                rfq = ManServerActionManager.getInstance()
                .getRequestForQuoteByRfqNumber(rfqNumber);    
            else
                rfq = PurchasingServerActionManager.getInstance()
                    .getRequestForQuoteByRfqNumber(rfqNumber);
            // When the server finds no RFQ, the user sees a no-data notice and the caller gets
            // null.
            if(rfq == null){
                CommonUI.showNoData(parent);
                return null;
            }
            RfqUI ui = new RfqUI();
            ui.setVO(rfq);
            return ui;
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }

    /**
     * The RFQ is opened as a main-window tab only when the lookup succeeded. The UI, or null, is
     * returned so callers can tell which happened.
     */
    public static ClientUI showRfq(Component parent, String rfqNumber) {
        ClientUI ui = getRfqUI(parent, rfqNumber);
        if (ui != null)
            AbstractMainUI.getInstance().showTab(ui);
        return ui;
    }
    
    public static ClientUI createUpdateUI(Component parent, String rfqNumber) {

        try {
            RequestForQuoteVO vo;
            if(rfqNumber.toLowerCase().startsWith("mrfq"))
                vo = ManServerActionManager.getInstance()
                .getRequestForQuoteByRfqNumber(rfqNumber);
            else
                vo = PurchasingServerActionManager.getInstance()
                    .getRequestForQuoteByRfqNumber(rfqNumber);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }
            // The four wizard steps run in this order (overview, general, items, description), and
            // all of them edit the same vo loaded above.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            steps.add(new UWRfqOverviewPane(vo));
            steps.add(new UWRfqGeneralPane(vo));
            steps.add(new UWRfqItemPane(vo));
            steps.add(new UWRfqDescriptionPane(vo));
            
            // On finish, submitToServer sends the edited vo to the server that matches the
            // number's prefix and returns the RFQ reloaded from that server. getDetailUI supplies
            // a new RfqUI.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo,
                    parent) {

                public Object submitToServer() throws ServerActionException {
                    // The purchasing update returns an RFQ number, and the reload uses that
                    // number. The manufacturing branch reloads by the original number. A number
                    // with neither prefix submits nothing and returns null.
                    if(rfqNumber.toUpperCase().startsWith("RFQ")){
                        String rfqNumber = PurchasingServerActionManager.getInstance().updateRequestForQuote(((RequestForQuoteVO)vo));
                        return PurchasingServerActionManager.getInstance().getRequestForQuoteByRfqNumber(rfqNumber);
                    } else if (rfqNumber.toUpperCase().startsWith("MRFQ")){
                        ManServerActionManager.getInstance().updateRequestForQuote(((RequestForQuoteVO)vo));
                        return ManServerActionManager.getInstance().getRequestForQuoteByRfqNumber(rfqNumber);
                    }
                    else
                        return null;
                }

                public ClientUI getDetailUI() throws Exception {
                    return new RfqUI();
                }

            };
            return UpdateUIFactory.createUpdateUI(PurchasingUtil
                    .getString("RfqActionManager.UpdateRFQ") + " " + rfqNumber, //$NON-NLS-1$ //$NON-NLS-2$
                    steps, finishAction);

        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }

    /**
     * Always returns a new RfqMessageUI without opening it as a tab. If the lookup throws or finds
     * nothing, the UI's VO is simply left unset.
     */
    public static RfqMessageUI showRfqMessageByRfqNumber(Component parent, String rfqNumber){
        RfqMessageUI ui = new RfqMessageUI(parent);
        RfqMessageVO messageVo = null;
        try {
            messageVo = PurchasingServerActionManager.getInstance().getRfqMessageByRfqNumber(rfqNumber);
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(parent, ex);
        }
        if(messageVo != null){
            ui.setVO(messageVo);
        }
        return ui;
    }
    /**
     * Unlike the by-RFQ-number variant, this opens the message UI as a tab itself and, when no
     * message is found, shows a no-data notice instead of returning an empty UI.
     */
    public static void showRfqMessageByMessageNumber(Component parent, String messageNumber) {
      //retrieve vo from server
      try {
          RfqMessageVO vo = PurchasingServerActionManager.getInstance().getRfqMessage(messageNumber);
          if(vo == null){
              CommonUI.showNoData(parent);
              return;
          }
          RfqMessageUI ui = new RfqMessageUI(parent);
          ui.setVO(vo);

          AbstractMainUI.getInstance().showTab(ui);
      } catch (ServerActionException e) {
          ClientUtil.showException(parent,e);
      } 
    }

    /**
     * Opens a paged RFQ item list filtered by id. queryFromServer and getTotalCount pass identical
     * filter arguments, so the page data and the total count stay consistent.
     */
    public static void showAllRFQ(String id) {
        RfqItemListUI ui = new RfqItemListUI(false){

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().
                findRequestForQuoteItemListResultsByPartNumberAndDateLike(null,null,
                        null,null,null,id,false,firstIndex,maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(null,null,
                                null,null,null,id,false);
            }

            @Override
            public String getHeaderTitle() {
                String title = PurchasingUtil.getString("RfqHomePageByPNAndDateSearchPane.RFQOrdersItems"); //$NON-NLS-1$;
                // The id is appended after the for-vendor label only when ClientUtil.isNullObject
                // rejects it.
                if (!ClientUtil.isNullObject(id))
                    title += " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ForVendor") + " "
                    + id;
                return title;
            }};
        AbstractMainUI.getInstance().showTab(ui);
    }

}
