/*
 * Handles the quote list's actions: adding through a dialog, opening details, editing through a
 * four-step wizard and showing the selected quote's customer address; delete does nothing. Static
 * helpers let other screens open a quote tab, list all or open quotes for an address id, build the
 * update wizard and turn a quote document into a MiscDocAgent. Before a quote is shown or edited
 * it is reloaded from the server by quote number, so only the row's quote number is used.
 */
package bb.gui.sales.quote;

import bb.common.MiscDocAgent;
import bb.common.QuoteDocumentVO;
import bb.common.QuoteListResult;
import bb.common.QuoteVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class QuoteActionManager extends AbstractActionManager {

  private ActionListener customerAction = null;

  public QuoteActionManager(QuoteListUI ui) {
    super(ui);
    // Acts only when exactly one row is selected; with none or several rows selected it does
    // nothing.
    customerAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().
              getSelectedRows().get(0);
          // The row vector's last cell holds the QuoteListResult itself, which supplies the
          // customer id.
          Object o = currentRow.get(currentRow.size() - 1);
          QuoteListResult vo = (QuoteListResult) o;
          String customerID = vo.getCustomerId();
          CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);
        }
      }
    };
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new QuoteAddPane(),
        SalesUtil.getString("QuoteActionManager.AddNewQuote"));
  }

  /**
   * Fetches the whole quote by number; on any failure it returns null after printing the trace
   * and showing the error to the user.
   */
  protected ClientUI getDetailUI(Object o) {
    QuoteListResult infoVO = (QuoteListResult)o;

    try {
        QuoteVO vo = SalesServerActionManager.getInstance().getQuoteById(
                infoVO.getQtNumber());
        QuoteUI ui = new QuoteUI();
        ui.setVO(vo);
        return ui;
    } catch (Exception ex) {
        ex.printStackTrace();
        CommonUI.showException(getListUI(), ex);
        return null;
    }

  }

  public static void showQuoteUI(Component parent, String quoteNumber) {
      try {
          QuoteVO vo = SalesServerActionManager.getInstance()
                  .getQuoteById(quoteNumber);
          QuoteUI ui = new QuoteUI();
          ui.setVO(vo);
          AbstractMainUI.getInstance().showTab(ui);
      } catch (Exception ex) {
          ex.printStackTrace();
          CommonUI.showException(parent, ex);
      }
  }

  protected void deleteVO(Object o) throws ServerActionException {
    // Quote cannot be deleted
  }

  /**
   * Edits go through the createUpdateUI wizard with the list as parent; a null return means
   * loading failed and the error was already shown.
   */
  protected ClientUI getEditUI(Object vo) {
    QuoteListResult info = (QuoteListResult)vo;
    return createUpdateUI(getListUI(), info.getQtNumber());
  }

  public ActionListener getCustomerAction() {
    return customerAction;
  }

  /**
   * Copies the document's fields onto a new agent and adds this client's local IP and hardware
   * address; the quote number goes into the order number field.
   */
  public static MiscDocAgent getDocAgent(QuoteDocumentVO vo) {
    MiscDocAgent agent = new MiscDocAgent();

    agent.setComments(vo.getComments());
    agent.setControlNumber(vo.getIi());
    agent.setDocDescription(vo.getDocumentDescription());
    agent.setDocLength(vo.getDocLength());
    agent.setDocName(vo.getDt());
    agent.setDocumentDate(vo.getDocumentDate());
    agent.setExtension(vo.getExtension());
    agent.setLanIp(ClientUtil.getLocalIpAddress());
    agent.setMacAdd(ClientUtil.getHardwareAddress());
    agent.setOrderNumber(vo.getQuoteNumber());
    return agent;
  }

  /**
   * Opens a tab listing only open quotes for the address id; the anonymous list uses id both for
   * the paged query and for the total count that drives paging.
   */
  public static void showAllOpenQuote(String id) {
    QuoteListUI ui = new QuoteListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return SalesServerActionManager.getInstance().
            findOpenQuoteByAddressId(id, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().getOpenQuotesCountByAddressId(
            id);
      }

    };
    ui.setTitle(SalesUtil.getString("QuoteActionManager.OpenTitle",id));
    ui.setHeaderTitle(SalesUtil.getString("QuoteActionManager.OpenHeaderTitle",id));
    AbstractMainUI.getInstance().showTab(ui);

  }

  /**
   * Same as showAllOpenQuote but without the open-only restriction.
   */
  public static void showAllQuote(String id) {
      QuoteListUI ui = new QuoteListUI() {
        public Collection queryFromServer(int firstIndex, int length) throws
            ServerActionException {
          return SalesServerActionManager.getInstance().
              findQuoteByAddressId(id, firstIndex, length);
        }

        public int getTotalCount() throws ServerActionException {
          return SalesServerActionManager.getInstance().getQuotesCountByAddressId(
              id);
        }

      };
      ui.setTitle(SalesUtil.getString("QuoteActionManager.AllTitle",id));
      ui.setHeaderTitle(SalesUtil.getString("QuoteActionManager.AllHeaderTitle",id));
      AbstractMainUI.getInstance().showTab(ui);
  }


  /**
   * Builds the edit wizard for one quote, or returns null after showing the error if the quote
   * cannot be loaded.
   */
  public static ClientUI createUpdateUI(Component parent, String quoteNumber) {
    try {
      QuoteVO vo = SalesServerActionManager.getInstance().getQuoteById(
          quoteNumber);
      // The four steps come in this order and all edit the same QuoteVO instance, so changes made
      // in one step are seen by later steps and by the finish action.
      Vector<UpdateStep> steps = new Vector();
      steps.add(new UWQuoteOverviewPane(vo));
      steps.add(new UWQuoteGeneralPane(vo));
      steps.add(new UWQuoteItemPane(vo));
      steps.add(new UWQuoteDescriptionPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        // Saves the edited quote, then fetches it again by the number the update returns, so the
        // result reflects what the server stored.
        public Object submitToServer() throws ServerActionException {
          QuoteVO result = SalesServerActionManager.getInstance().updateQuote(
              (QuoteVO)this.vo);
          return SalesServerActionManager.getInstance().getQuoteById(result.
              getQuoteNumber());
        }

        // Returns a new QuoteUI with no data set on it here.
        public ClientUI getDetailUI() throws Exception {
          return new QuoteUI();
        }

      };
      return UpdateUIFactory.createUpdateUI(
          SalesUtil.getString("QuoteActionManager.Wizard",quoteNumber), steps, finishAction);
    }
    catch (ServerActionException se) {
      // Only ServerActionException is caught here; any other exception from building the steps
      // propagates to the caller.
      se.printStackTrace();
      CommonUI.showException(parent, se);
    }
    return null;
  }

}
