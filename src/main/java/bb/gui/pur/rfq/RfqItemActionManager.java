/*
 * Handles the add, detail and edit actions for lists of RFQ item rows. Each row is a
 * RequestForQuoteItemListResult, and the actions use the RFQ number from its key to work on the
 * whole parent RFQ rather than on the single item. Add and edit delegate to static helpers on
 * RfqActionManager, and detail loads the RFQ from the purchasing server.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteItemListResult;
import bb.common.RequestForQuoteVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;

public class RfqItemActionManager extends AbstractActionManager {

  public RfqItemActionManager(AbstractListUI ui) {
    super(ui);
  }

  /**
   * mrfq stays false unless the list is an RfqItemListUI, whose own flag then picks the add form.
   */
  protected ClientUI getAddUI() {
    boolean mrfq = false;
    if (getListUI() instanceof RfqItemListUI) {
      mrfq = ( (RfqItemListUI) getListUI()).isMrfq();
    }
    return RfqActionManager.getAddUI(mrfq);
  }

  /**
   * Opens the parent RFQ that contains the clicked item, not a view of the item alone. The RFQ
   * number comes from the row's key, and the full VO is fetched from the server.
   */
  protected ClientUI getDetailUI(Object o) throws ServerActionException {
     RequestForQuoteItemListResult itemInfoVO = (RequestForQuoteItemListResult)
         o;
     String rfqNumber = itemInfoVO.getRfqItemPk().getRequestForQuoteNumber();
     RequestForQuoteVO vo = PurchasingServerActionManager.getInstance().
         getRequestForQuoteByRfqNumber(rfqNumber);
     RfqUI ui = new RfqUI();
     ui.setVO(vo);

     return ui;
  }

  /**
   * Edits the whole parent RFQ, identified by the row's RFQ number, through
   * RfqActionManager.createUpdateUI.
   */
  protected ClientUI getEditUI(Object vo) {
    return RfqActionManager.createUpdateUI(getListUI(),
                                           ( (RequestForQuoteItemListResult) vo).
                                           getRfqItemPk().
                                           getRequestForQuoteNumber());
  }
}
