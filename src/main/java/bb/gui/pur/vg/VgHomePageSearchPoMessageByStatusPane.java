/*
 * Home-page search that filters PO messages by status through five checkboxes and opens a paged
 * PoMessageListUI. The list removes its quick-search pane. On each count or page request it reads
 * the five inputs through getValue and turns the ticked ones into status strings, so every query
 * uses the box states at the time of that request. Both server calls send the status array with an
 * empty string as the ID.
 */
package bb.gui.pur.vg;

import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PoMessageListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.LayoutManager;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class VgHomePageSearchPoMessageByStatusPane extends HomePageMultiRowSearchPane
{

    public VgHomePageSearchPoMessageByStatusPane()
    {
        // Five empty label texts pair with five checkboxes, whose own texts are the visible
        // labels; the last argument is the pane's title.
        super(new String[] { "", "", "", "", "" }, new JComponent[] { new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.NewStatus")), new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.WaitingStatus")), new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.PendingStatus")), new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.VendorApprovedStatus")),
                new JCheckBox(PurchasingUtil.getString("PurchaseOrderHomePage.ApprovedStatus")) }, PurchasingUtil.getString("PurchaseOrderHomePage.SearchPOMessage"));
        ((JCheckBox) getInputComponent(0)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        ((JCheckBox) getInputComponent(1)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        ((JCheckBox) getInputComponent(2)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        ((JCheckBox) getInputComponent(3)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        ((JCheckBox) getInputComponent(4)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    protected LayoutManager createLayout()
    {
        return new TableLayout(0, 2);
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        PoMessageListUI ui = new PoMessageListUI()
        {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle()
            {
                return PurchasingUtil.getString("PurchaseOrderHomePage.SearchPOMessagesbyStatus");
            }

            // Input index maps to status: 0 NEW, 1 WAITING, 2 PENDING, 3 VENDOR APPROVED, 4
            // ACCEPTED, so the box labelled Approved sends ACCEPTED. For example, ticking boxes 0
            // and 4 gives {"NEW", "ACCEPTED"}, and ticking none gives an empty array.
            String[] getStatus()
            {
                Vector<String> values = new Vector<String>();
                if ((Boolean) getValue(0))
                {
                    values.addElement("NEW");
                }
                if ((Boolean) getValue(1))
                {
                    values.addElement("WAITING");
                }
                if ((Boolean) getValue(2))
                {
                    values.addElement("PENDING");
                }
                if ((Boolean) getValue(3))
                {
                    values.addElement("VENDOR APPROVED");
                }
                if ((Boolean) getValue(4))
                {
                    values.addElement("ACCEPTED");
                }
                // Statuses are returned in box order, whichever boxes are ticked.
                return values.toArray(new String[0]);
            }

            public int getTotalCount() throws ServerActionException
            {
                // The status array is rebuilt on this call and again on every page query, so the
                // count and the pages each use the box states at the time they are made.
                return PurchasingServerActionManager.getInstance().getPoMessageCountByStatusAndID(getStatus(), "");
            }

            public Collection queryFromServer(int firstIndex, int count) throws ServerActionException
            {
                // Pages are fetched by status array and empty ID, plus a start index and count.
                return PurchasingServerActionManager.getInstance().findPoMessagesByStatusAndID(getStatus(), "", firstIndex, count);
            }
        };
        return ui;
    }
}
