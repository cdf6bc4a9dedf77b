/*
 * Builds a home-page search pane with five status check boxes. On search it returns an RFQ message
 * list whose count and page queries are filtered by whichever boxes are ticked at the moment each
 * query runs. The list reads the ticked boxes through the enclosing pane each time getStatus is
 * called, so it does not keep a snapshot of them. It sends the resulting status codes, with an
 * empty second argument, to the purchasing server actions.
 */
package bb.gui.pur.vg;

import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.LayoutManager;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class VgHomePageSearchRfqMessageByStatusPane extends HomePageMultiRowSearchPane {

  public VgHomePageSearchRfqMessageByStatusPane() {
    // All five row labels are empty, so each row shows only its check box, whose own text names
    // the status. Input indexes 0 to 4 are the order that getStatus depends on.
    super(
      new String[] {"", "", "", "", ""},
      new JComponent[] {new JCheckBox(PurchasingUtil.getString(
        "PurchaseOrderHomePage.NewStatus")),
      new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.WaitingStatus")),
      new JCheckBox(PurchasingUtil.getString(
        "PurchaseOrderHomePage.PendingStatus")),
      new JCheckBox(PurchasingUtil.getString(
        "PurchaseOrderHomePage.AcceptedStatus")),
      new JCheckBox(PurchasingUtil.getString(
        "PurchaseOrderHomePage.RefusedStatus"))},
      PurchasingUtil.getString("PurchaseOrderHomePage.2SearchRFQMessage"));
    ( (JCheckBox) getInputComponent(0)).setBackground(ColorStore.
      BACKGROUND_HOMEPAGE);
    ( (JCheckBox) getInputComponent(1)).setBackground(ColorStore.
      BACKGROUND_HOMEPAGE);
    ( (JCheckBox) getInputComponent(2)).setBackground(ColorStore.
      BACKGROUND_HOMEPAGE);
    ( (JCheckBox) getInputComponent(3)).setBackground(ColorStore.
      BACKGROUND_HOMEPAGE);
    ( (JCheckBox) getInputComponent(4)).setBackground(ColorStore.
      BACKGROUND_HOMEPAGE);
  }

  protected LayoutManager createLayout() {
    return new TableLayout(0, 2);
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RfqMessageListUI ui = new RfqMessageListUI() {
      {
        // Removes the result list's quick-search pane, so the only filter is the set of check
        // boxes on this pane.
        getOperationPane().deleteQuickSearchPane();
      }

      public String getHeaderTitle() {
        return PurchasingUtil.getString(
          "PurchaseOrderHomePage.SearchRFQMessagesbyStatus");
      }

      // Maps the ticked boxes, in their fixed order, to status codes. For example, ticking boxes 1
      // and 3 gives {"WAITING", "ACCEPTED"}. With nothing ticked, the result is an empty array,
      // and that empty array is still sent to the server. getValue must return a Boolean for every
      // check box index.
      String[] getStatus() {
        Vector<String> values = new Vector();
        if ( ( (Boolean) VgHomePageSearchRfqMessageByStatusPane.this.getValue(0)).
            booleanValue()) {
          values.addElement("NEW");
        }
        if ( ( (Boolean) VgHomePageSearchRfqMessageByStatusPane.this.getValue(1)).
            booleanValue()) {
          values.addElement("WAITING");
        }
        if ( ( (Boolean) VgHomePageSearchRfqMessageByStatusPane.this.getValue(2)).
            booleanValue()) {
          values.addElement("PENDING");
        }
        if ( ( (Boolean) VgHomePageSearchRfqMessageByStatusPane.this.getValue(3)).
            booleanValue()) {
          values.addElement("ACCEPTED");
        }
        if ( ( (Boolean) VgHomePageSearchRfqMessageByStatusPane.this.getValue(4)).
            booleanValue()) {
          values.addElement("REFUSED");
        }
        return values.toArray(new String[0]);
      }

      public int getTotalCount() throws ServerActionException {
        // The count and the page query both recompute the same status array and pass the same
        // empty ID, so the total matches the rows that are paged in.
        return PurchasingServerActionManager.getInstance().
            getRfqMessageCountByStatusAndID(this.
                                            getStatus(), "");
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRfqMessagesByStatusAndID(this.
                                         getStatus(), "", firstIndex, length);
      }
    };
    return ui;
  }
}
