/*
 * Popup button offering lookups for the part held by the given PartUI: a where-used entry, a
 * separator, then eight related-document lists (PO, SO, WO, RMA, quote, AR invoice, NCR and
 * receiver). Each menu item's listener calls a static action manager with partUI.vo.getPk(), which
 * is read at click time. The button's text, mnemonic and window setup are applied after the menu
 * is filled.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.po.PurchaseOrderItemActionManager;
import bb.gui.quality.ncr.NcrActionManager;
import bb.gui.sales.quote.QuoteItemActionManager;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.sales.so.SalesOrderItemActionManager;
import bb.gui.swing.JPopupButton;
import bb.gui.ware.receiving.ReceiverItemActionManager;
import bb.gui.wo.workorder.WorkOrderItemActionManager;

import javax.swing.JMenuItem;

/**
 * <p>Class: bb.gui.eng.part.PartUIWhereUsedPopupButton</p>
 */
public class PartUIWhereUsedPopupButton extends JPopupButton {
    /**
     * Held by reference: every action reads partUI.vo when clicked, so vo must be set by then, and
     * the actions follow whichever part it holds at that moment.
     */
    private PartUI partUI = null;

    public PartUIWhereUsedPopupButton(PartUI partUI) {
        this.partUI = partUI;
        init();
    }

    private void init() {
        //showWhereUsedOfPart
        JMenuItem whereUsedMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.WhereUsed"), IconStore.BB2UIBUTTON_ICON);
        // The where-used item is added at once, above the separator; the related-document items
        // below are built first and added later as a block.
        whereUsedMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Passes partUI as well as the key, as the invoice action does; the other
                        // seven related-document actions pass only the key.
                        PartActionManager.showWhereUsedOfPart(partUI, partUI.vo.getPk());
                    }
                }
        );
        getPopupMenu().add(whereUsedMenuItem);

        getPopupMenu().addSeparator();

        //Related Child Document:All PO
        JMenuItem poMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_PO"), IconStore.BB2UIBUTTON_ICON);
        poMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Only this action adds a second argument, fixed to false.
                        PurchaseOrderItemActionManager.showPurchaseOrderItemsOfPart(partUI.vo.getPk(), false);
                    }
                }
        );

        //Related Child Document:All SO
        JMenuItem soMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_SO"), IconStore.BB2UIBUTTON_ICON);
        soMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        SalesOrderItemActionManager.showSalesOrderItemsOfPart(partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All WO
        JMenuItem woMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_WO"), IconStore.BB2UIBUTTON_ICON);
        woMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        WorkOrderItemActionManager.showWorkOrderItemsOfPart(partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All RMA
        JMenuItem rmaMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_RMA"), IconStore.BB2UIBUTTON_ICON);
        rmaMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        RmaActionManager.showRMAOfPart(partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All QT
        JMenuItem qtMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_QT"), IconStore.BB2UIBUTTON_ICON);
        qtMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        QuoteItemActionManager.showQuoteItemsOfPart(partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All Invoice
        JMenuItem invoiceMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_Invoice"), IconStore.BB2UIBUTTON_ICON);
        invoiceMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        ARInvoiceActionManager.showArInvoiceItemsOfPart(partUI, partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All NCR
        JMenuItem ncrMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_Ncr"), IconStore.BB2UIBUTTON_ICON);
        ncrMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        NcrActionManager.showNCRsOfPart(partUI.vo.getPk());
                    }
                }
        );

        //Related Child Document:All Receiver
        JMenuItem receiverMenuItem = new JMenuItem(EngineeringUtil.getString("PartUIWhereUsedPopupButton.MenuItem.All_Receiver"), IconStore.BB2UIBUTTON_ICON);
        receiverMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        ReceiverItemActionManager.showReceiversOfPart(partUI.vo.getPk());
                    }
                }
        );

        // Menu order comes from these add calls, not from the order in which the items were built
        // above.
        getPopupMenu().add(poMenuItem);
        getPopupMenu().add(soMenuItem);
        getPopupMenu().add(woMenuItem);
        getPopupMenu().add(rmaMenuItem);
        getPopupMenu().add(qtMenuItem);
        getPopupMenu().add(invoiceMenuItem);
        getPopupMenu().add(ncrMenuItem);
        getPopupMenu().add(receiverMenuItem);

        // Swing binds the mnemonic even if no 'R' appears in the localized text; it is underlined
        // only when one does.
        this.setMnemonic('R');
        this.setText(EngineeringUtil.getString("PartUIWhereUsedPopupButton.Button.Related_Informations"));
        ClientUtil.setupWindow(this);
    }
}
