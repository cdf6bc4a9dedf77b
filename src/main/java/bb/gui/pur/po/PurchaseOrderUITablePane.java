/*
 * Builds the tabbed lower half of a purchase order screen. The tabs hold item lines with totals,
 * receivers, GL transactions, attached documents and return-to-vendor shippers, plus an optional
 * review tab. The document tab is wired fully here: its upload and edit buttons open dialogs, its
 * delete button calls the purchasing server, and a data-box listener keeps the tab title showing
 * the document count. RTV shippers are fetched lazily the first time their tab is selected, using
 * the order stored by setVO, so setVO must come before that tab is opened. The other tables are
 * exposed through getters for the owning screen to fill.
 */
package bb.gui.pur.po;

import bb.common.MiscDocAgent;
import bb.common.OrderApprovalVO;
import bb.common.PurchaseOrderDocumentVO;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.base.AddUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.EditButton;
import bb.gui.swing.GLTable;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.workorder.orderapproval.OrderApprovalTreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class PurchaseOrderUITablePane extends JPanel {

    /**
     * Owning screen, stored by the constructor; the button listeners below declare their own local
     * ui for the dialogs, which hides this field inside them.
     */
    PurchaseOrderUI ui = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel receiversPane = new JPanel();
    JPanel itemPane = new JPanel();
    BorderLayout receiverPaneLayout = new BorderLayout();
    JScrollPane receiverScroll = new JScrollPane();
    /**
     * Built by the overridable createItemsTable during field initialization, which runs before the
     * constructor body, so a subclass override runs before that subclass's own fields are
     * assigned.
     */
    PurchaseOrderItemsTable itemTable = createItemsTable();

    JPanel poDocPane = new JPanel(new BorderLayout());
    JPanel poDocButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    PurchaseOrderDocumentsTable documentTable = new PurchaseOrderDocumentsTable();
    BB2UIButton btnUpLoadPoDoc = new BB2UIButton(
        PurchasingUtil.getString("PurchaseOrderUITablePane.UploadDocument"), IconStore.OPEN_ICON);
    BB2UIButton btnDeletePoDoc = new BB2UIButton(
        PurchasingUtil.getString("PurchaseOrderUITablePane.DeleteDocument"), IconStore.DELETE_ICON);
    EditButton btnEditPoDoc = new EditButton();

    BorderLayout itemPaneLayout = new BorderLayout();
    HyperElementTable receiverTable = new HyperElementTable("/bb/gui/conf/resource/PORecerverItemListResult.xml");
    JScrollPane itemScroll = new JScrollPane();
    JTabbedPane tab = new JTabbedPane();
    JPanel transPane = new JPanel();
    JScrollPane transScroll = new JScrollPane();
    BorderLayout transPaneLayout = new BorderLayout();
    GLTable transactionTable = new GLTable("PO");
    TotalNumbersPane totalNumbersPane = new TotalNumbersPane(true, 0);
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    OrderApprovalTreeTable reviewTable = new OrderApprovalTreeTable();
    /**
     * Set by instllReviewData and empty until then.
     */
    String orderNumber = "";

    private JScrollPane rtvShipperScroll = new JScrollPane();
    HyperElementTable rtvShipperTable = new HyperElementTable(
        "/bb/gui/conf/resource/RtvShipperItemListResult.xml");
    /**
     * Order used by the lazy RTV load; null until setVO is called.
     */
    private PurchaseOrderVO vo = null;
    /**
     * Becomes true after the first RTV load attempt that had an order number, so the server is
     * queried at most once per pane, even when that attempt failed or returned nothing.
     */
    private boolean rtvInstalled = false;

    public PurchaseOrderUITablePane(PurchaseOrderUI ui) {
        this.ui = ui;
        init();
    }

    /**
     * Adds the five fixed tabs in the order items, receivers, transactions, documents, RTV
     * shippers, then attaches listeners; a review tab added later by instllReviewData comes after
     * these.
     */
    private void init() {
        // 初始化 doc table
        documentTable.setDeleteButton(btnDeletePoDoc);
        documentTable.setUpdateButton(btnEditPoDoc);

        // button pane
        poDocButtonPane.add(btnUpLoadPoDoc);
        poDocButtonPane.add(btnEditPoDoc);

        // button pane
        poDocButtonPane.add(btnDeletePoDoc);

        // poDocument pane
        poDocPane.add(new JScrollPane(documentTable), BorderLayout.CENTER);
        poDocPane.add(poDocButtonPane, BorderLayout.SOUTH);

        receiversPane.setLayout(receiverPaneLayout);
        this.setLayout(borderLayout1);
        itemPane.setLayout(itemPaneLayout);
        this.setPreferredSize(new Dimension(300, 300));
        transPane.setLayout(transPaneLayout);
        jPanel7.setLayout(borderLayout6);
        add(tab, BorderLayout.CENTER);
        receiversPane.add(receiverScroll, BorderLayout.CENTER);
        transPane.add(transScroll, BorderLayout.CENTER);

        transScroll.getViewport().add(transactionTable, null);
        tab.add(itemPane,
            PurchasingUtil.getString("PurchaseOrderUITablePane.PurchaseOrderItems"));
        tab.add(receiversPane, PurchasingUtil.getString("PurchaseOrderUITablePane.Receivers"));
        tab.add(transPane, PurchasingUtil.getString("PurchaseOrderUITablePane.Transactions"));
        tab.add(poDocPane, PurchasingUtil.getString("PurchaseOrderUITablePane.PODocuments"));
        tab.add(rtvShipperScroll, PurchasingUtil.getString("PurchaseOrderUI.RTVShippers"));

        rtvShipperScroll.getViewport().add(rtvShipperTable);

        itemPane.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(itemScroll, BorderLayout.CENTER);
        jPanel7.add(totalNumbersPane, BorderLayout.SOUTH);
        itemScroll.getViewport().add(itemTable, null);
        receiverScroll.getViewport().add(receiverTable, null);

        //button action
        btnUpLoadPoDoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AddUI ui = AddUI.createAddDialog(
                    new PODocumentAddPane(documentTable),
                    PurchasingUtil.getString("PurchaseOrderUITablePane.UploadPODocument"));
                ui.setVisible();
            }

        });
        btnEditPoDoc.setText(PurchasingUtil.getString("PurchaseOrderUITablePane.EditPODocument"));
        btnEditPoDoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AddUI ui = AddUI.createAddDialog(
                    new PODocumentAddPane(documentTable, (PurchaseOrderDocumentVO) documentTable.getSelectedObject()),
                    PurchasingUtil.getString("PurchaseOrderUITablePane.UpdatePODocument"));
                ui.setVisible();
            }

        });

        btnDeletePoDoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // This is the number of selected rows, not an index; with zero or several rows
                // selected the handler ends without asking.
                int row = documentTable.getSelectedRowCount();
                if (row != 1) {
                    return;
                }
                // Only an explicit yes deletes.
                if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
                    PurchaseOrderUITablePane.this,
                    PurchasingUtil.getString("PurchaseOrderUITablePane.Areyousuretodelete"),
                    PurchasingUtil.getString("PurchaseOrderUITablePane.Confirm"), JOptionPane.YES_NO_OPTION)) {
                    PurchaseOrderDocumentVO vo = (PurchaseOrderDocumentVO) documentTable.getSelectedObject();
                    MiscDocAgent agent = PurchaseOrderDocumentsTable.createAgent(vo);
                    try {
                        // The server returns the document collection after the deletion, and that
                        // replaces the table contents; on a server error the table is left as it
                        // was and the error is shown.
                        Collection data = PurchasingServerActionManager.getInstance().deletePODoc(agent);
                        documentTable.installTableData(data);
                    } catch (ServerActionException se) {
                        ClientUtil.showException(se);
                    }
                }

            }

        });
        // for load rtv shipper
        tab.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                // Every tab change reaches this listener, but only selecting the RTV shipper tab
                // triggers the load, and setRtvShipper itself prevents a second load.
                if (tab.getSelectedComponent() == rtvShipperScroll) {
                    setRtvShipper();
                }
            }

        });

        //处理文档 tab计数
        documentTable.getDataBox().addDataBoxListener(new DataBoxListener() {
            // Recounts on each add and on clear so the title follows reinstalled data; a removal
            // alone leaves the title unchanged.
            public void elementAdded(DataBoxEvent arg0) {
                setDocumentTableCount();
            }

            public void elementRemoved(DataBoxEvent arg0) {
            }

            public void elementsCleared(DataBoxEvent arg0) {
                setDocumentTableCount();
            }
        });
    }

    /**
     * Counts the elements in the document table's data box, treating a missing table, box or
     * element list as zero, and retitles every tab whose title starts with the localized documents
     * title. Matching by prefix finds a title that already has a count suffix: a title ending in
     * (2) becomes the base title followed by (3) after a third element is added.
     */
    private void setDocumentTableCount() {
        int count = 0;
        if (documentTable != null && documentTable.getDataBox() != null
            && documentTable.getDataBox().getAllElements() != null) {
            count = documentTable.getDataBox().getAllElements().size();
        }
        String title = PurchasingUtil.getString("PurchaseOrderUITablePane.PODocuments");
        for (int i = 0; i < tab.getTabCount(); i++) {
            String oraTitle = tab.getTitleAt(i);
            if (oraTitle.startsWith(title)) {
                tab.setTitleAt(i, title + "(" + count + ")");
            }
        }
    }

    /**
     * Only stores the order and does not reset rtvInstalled, so once shippers have been loaded a
     * new order does not refresh that tab.
     */
    public void setVO(PurchaseOrderVO vo) {
        this.vo = vo;
    }

    /**
     * Without an order or order number it returns before setting the flag, so selecting the tab
     * again after setVO can still load.
     */
    private void setRtvShipper() {
        if (!this.rtvInstalled) {
            Collection rtvShippers = null;
            try {
                if (vo == null || vo.getPurchaseOrderNumber() == null) {
                    return;
                }
                // Order numbers beginning with P are looked up through the purchasing server
                // manager, all others through ManServerActionManager.
                if (vo.getPurchaseOrderNumber().startsWith("P")) {
                    rtvShippers = PurchasingServerActionManager.getInstance().getRtvShipperByPoNumber(
                        vo.getPurchaseOrderNumber());
                } else {
                    rtvShippers = ManServerActionManager.getInstance().getRtvShipperByPoNumber(
                        vo.getPurchaseOrderNumber());
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }

            // A null or empty result, including after a server error, leaves the table as it was.
            if (rtvShippers == null || rtvShippers.size() == 0) {
                // nothing to do
            } else {
                rtvShipperTable.installTableData(rtvShippers);
            }
            this.rtvInstalled = true;
        }
    }

    /**
     * Factory for the item table, called with 1 and false; a subclass can override it to supply a
     * different items table.
     */
    protected PurchaseOrderItemsTable createItemsTable() {
        return new PurchaseOrderItemsTable(1, false);
    }

    public JTabbedPane getTab() {
        return tab;
    }

    public void addCommentNotePane(CommentNotePane pane) {
        CommentNotePane.addCommentNotePane(tab, pane);
    }

    /**
     * Loads the approval records for the order into the review tree, passing 0 and
     * Integer.MAX_VALUE as the range arguments, even when the review tab is not shown afterwards.
     */
    public void instllReviewData(String orderNumber) {
        this.orderNumber = orderNumber;
        OrderApprovalVO vo = new OrderApprovalVO();
        vo.setOrderNumber(orderNumber);
        vo.setOrderType("PurchaseOrder");
        try {
            Collection<OrderApprovalVO> data = WorkOrderServerActionManager.getInstance().findOrderApprovalByVO(vo,
                0, Integer.MAX_VALUE);
            reviewTable.setRoot(data, "PurchaseOrder");

            // The review tab is added only when the order change approval setting is on and the
            // order number starts with P; each call meeting both conditions appends another review
            // tab.
            if (!CompanySettingServerActionManager.getInstance().getCompanySettings().isUseOrderChangeApproval() ||
                !orderNumber.startsWith("P")) {
                return;
            }
            JScrollPane reviewScroll = new JScrollPane();
            reviewScroll.getViewport().add(reviewTable);
            tab.add(reviewScroll, PurchasingUtil.getString("PurchaseOrderUITablePane.review"));
            // The tab is highlighted only when row 0, column 1 of the review table holds WAITING;
            // with the constant first, a null cell compares false instead of throwing.
            if (!"WAITING".equals(reviewTable.getValueAt(0, 1))) {
                return;
            }
            // The review tab was just appended, so getTabCount() - 1 is its index.
            tab.setBackgroundAt(tab.getTabCount() - 1, ThemeManager.getReviewBackground());

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public TotalNumbersPane getTotalNumbersPane() {
        return totalNumbersPane;
    }

    public PurchaseOrderDocumentsTable getPurchaseOrderDocumentsTable() {
        return this.documentTable;
    }

    public PurchaseOrderItemsTable getItemsTable() {
        return itemTable;
    }

    public JScrollPane getItemScroll() {
        return itemScroll;
    }

    public HyperElementTable getReceiverTable() {
        return receiverTable;
    }

    public JPanel getReceiversPane() {
        return receiversPane;
    }

}
