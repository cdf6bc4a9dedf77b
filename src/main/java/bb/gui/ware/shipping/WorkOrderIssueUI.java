/*
 * Lets the user issue parts to one work order item. setVO keeps the WOIssueVO's issuing result and
 * other-location flag, fills the general pane and builds one item pane per issuing item. On Issue,
 * okAction asks each item pane for an IssueItemAgent, drops those with a zero total and sends the
 * rest to the warehouse server. It then loads the work order, opens it in a tab and closes this
 * window. retrieveVO reloads the same item with the same flag, so setVO must have run before Issue
 * or a reload.
 */
package bb.gui.ware.shipping;

import bb.common.IssueItemAgent;
import bb.common.IssuingItemResult;
import bb.common.IssuingResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.workorder.WOIssueVO;
import bb.gui.wo.workorder.WorkOrderUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Issuing window for one work order item: the item's general data and one item pane per part to
 * issue; on Issue the parts with a non-zero quantity are sent to the server and the work order
 * opens.
 */
public class WorkOrderIssueUI extends ClientUI implements DetailUI {
    private JPanel mainPane = new JPanel(new BorderLayout(0, 3));
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
    private WorkOrderIssueUIGeneralPane generalPane = new WorkOrderIssueUIGeneralPane();
    private JScrollPane scroll = new JScrollPane();
    /**
     * Holds the item panes; okAction scans its children and skips any that are not item panes.
     */
    private JPanel pane = new JPanel(new VerticalLayout(10));

    /** The issuing data shown; the item panes read its quantity. */
    IssuingResult result = null;

    /** Whether the parts may also be issued from other locations. */
    private boolean withOtherLocation = false;

    public WorkOrderIssueUI() {
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        setTitle(WareHouseUtil.getString("WorkOrderIssueUI.IssueParts"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        pane.setBackground(Color.gray);
        pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(scroll, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // The item list scrolls inside the viewport, 10 pixels per scroll unit.
        scroll.getViewport().add(pane, null);
        scroll.getVerticalScrollBar().setUnitIncrement(10);
        buttonPane.getOkButton().setText(WareHouseUtil.getString("WorkOrderIssueUI.2IssueParts"));
        buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                buttonPane.getOkButton().requestFocus();
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disabled while the request runs, so a second click cannot issue twice.
                buttonPane.getOkButton().setEnabled(false);
                try {
                    okAction();
                } finally {
                    // Re-enabled in finally, so the button comes back after an early return, an
                    // error message or a failure.
                    buttonPane.getOkButton().setEnabled(true);
                }
            }
        });
    }

    /**
     * A null vo or result leaves the window as it was; the item panes are rebuilt from the
     * result.
     */
    public void setVO(WOIssueVO vo) {
        // The early return keeps the previous result and item panes.
        if (vo == null || vo.getResult() == null) {
            return;
        }
        result = vo.getResult();
        withOtherLocation = vo.isWithOtherLocation();
        setTitle(WareHouseUtil.getString("WorkOrderIssueUI.IssueParts") + " " + result.getOrderNumber()
                + "." + result.getItemNumber());
        generalPane.setUIData(result);
        // Old item panes are removed first, so a reload replaces the list instead of appending to
        // it.
        pane.removeAll();
        Collection items = result.getIssuingItems();
        if (items != null) {
            for (Iterator it = items.iterator(); it.hasNext();) {
                IssuingItemResult item = (IssuingItemResult) it.next();
                WorkOrderIssueItemPane itemPane = new WorkOrderIssueItemPane(this, false);
                ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
                itemPane.setUIData(item);
                pane.add(itemPane);
            }
        }
        // The children of a shown container changed, so layout and painting must be redone.
        pane.revalidate();
        pane.repaint();
        ClientUtil.scrollOnTop(scroll);
        bb.gui.WindowUtil.setBackground(scroll);
        ClientUtil.setupWindow(this);
    }

    /**
     * Reloads the issuing data of the item shown.
     */
    public void refresh() {
        // Has the same effect as clicking the refresh button.
        buttonPane.getRefreshButton().doClick();
    }

    private void okAction() {
        // Fields are trimmed before the item panes read them.
        ClientUtil.trimWindowTextFields(this);
        ArrayList<IssueItemAgent> agents = new ArrayList<IssueItemAgent>();
        for (int i = 0; i < pane.getComponentCount(); i++) {
            if (!(pane.getComponent(i) instanceof WorkOrderIssueItemPane)) {
                continue;
            }
            // A null agent is skipped. The zero test below uses compareTo rather than equals, so a
            // total of 0.00 counts as zero just like 0.
            IssueItemAgent agent = ((WorkOrderIssueItemPane) pane.getComponent(i)).getItemFromUI();
            // Rows left at zero are not sent.
            if (agent != null && agent.getTotalIssuedQty().compareTo(BigDecimal.ZERO) != 0) {
                agents.add(agent);
            }
        }
        // With nothing to issue, only a message is shown and the window stays open.
        if (agents.isEmpty()) {
            CommonUI.showNoData(this);
            return;
        }
        try {
            // Issuing comes first; if it throws, the work order is not fetched and the window
            // stays open with the error. A null work order still closes the window without opening
            // a tab.
            WarehouseServerActionManager.getInstance().issuePartsToWorkOrder(agents);
            WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(result.getOrderNumber());
            if (vo != null) {
                WorkOrderUI ui = new WorkOrderUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
            dispose();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * The key is ignored; the order and item numbers of the current result and the stored flag
     * select the data. The result is wrapped in a WOIssueVO that setVO accepts.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        IssuingResult issuing = WarehouseServerActionManager.getInstance().getWorkOrderItemIssuingResult(
                new WorkOrderItemPK(result.getOrderNumber(), result.getItemNumber()), withOtherLocation);
        return new WOIssueVO(issuing, withOtherLocation);
    }

    /**
     * No lookup by typed text is offered.
     */
    public Object getLookUpPK(String text) {
        return null;
    }
}
