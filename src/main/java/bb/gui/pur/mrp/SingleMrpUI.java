/*
 * Shows the MRP result for one part: a general pane on top, a tab pane of on-order, orphaned,
 * on-demand, receiver, shipper and invoice data, and a row for adding the part's must-order
 * quantity to a purchase or work-order work sheet. retrieveVO asks the purchasing server for an
 * MrpItemResult, using a part key from getLookUpPK or, on refresh, the part already shown. It
 * stores the result in mrp. setVO rebuilds every tab from a result and drops each tab that has no
 * rows, lacks permission or fails to load. The minQty field and the Min Qty and tolerance
 * checkboxes shape the server query, and printing is handed to SingleMrpPrintGenerator.
 */
package bb.gui.pur.mrp;

import bb.common.BB2Part;
import bb.common.MrpItemResult;
import bb.common.PurchaseWorkSheetVO;
import bb.common.WorkOrderWorkSheetVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.ws.PurchaseWorkSheetUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.wws.WorkOrderSheetDetailUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import twaver.table.TTable;

/**
 * The layout and component fields are created when the object is built, and init wires them into
 * one window; setVO only refills the tab pane, the general pane and the add pane.
 */
public class SingleMrpUI extends ClientUI implements DetailUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel mrpPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Holds the result on screen; it stays null until a part is loaded. retrieveVO and setVO
     * replace it, and refresh and getLookUpPK read the current part from it.
     */
    MrpItemResult mrp = null;
    BorderLayout paneLayout = new BorderLayout();
    JPanel pane = new JPanel();

    /**
     * These tabs are rebuilt from scratch on every setVO call. The three TTable fields hold the
     * table found inside the scroll pane that the matching tab returned.
     */
    SingleMrpUIOnOrderTab onOrderTab = null;
    SingleMrpUIOrphanedSOTab orphanedSOTab = null;
    SingleMrpUIOnDemandTab onDemandTab = null;
    SingleMrpUIReceiversTab receviersTab = null;
    TTable receviersTable = null;
    SingleMrpUIShippersTab shippersTab = null;
    TTable shippersTable = null;
    SingleMrpUIInvoiceTab invoiceTab = null;
    TTable invoiceTable = null;
    JTabbedPane tab = new JTabbedPane();
    SingleMrpUIGeneralPane generalPane = null;
    MRPUIAddToPOWorkSheetPane addPane = new MRPUIAddToPOWorkSheetPane();
    JPanel operationPane = new JPanel();
    AddButton btnAdd2POWorkSheet = new AddButton();
    AddButton btnAdd2WOWorkSheet = new AddButton();
    /**
     * One row and three columns for the operation row, which holds addPane at cell 0,0 and the two
     * work-sheet buttons at 1,0 and 2,0.
     */
    double[] rows = { -2.0 };
    double[] columns = { -2.0, -2.0, -2.0 };
    TableLayoutEx layout1 = new TableLayoutEx(columns, rows, 5, 5);
    /**
     * Passed to the server on every load. A lookup sets it from cbMinQty and setMinQty sets it
     * directly; a plain refresh reuses whatever value it last held.
     */
    boolean minQty = false;
    JCheckBox cbMinQty = new JCheckBox(PurchasingUtil.getString("SingleMrpUI.minQty"), false);
    JCheckBox cbInSTO = new JCheckBox(EngineeringUtil.getString("PartOnloanUI.InSTO"), false);
    JCheckBox cbIncludeTolerance = new JCheckBox(CompanySettingsUtil.getString("CompanyUIDefaultsPane.MrpSumScrapQty"), false);

    public SingleMrpUI() {
        this(null);
    }

    /**
     * The tabs built here are not added to the tab pane, and the result is stored but not
     * displayed; setVO creates fresh tabs and shows them. init must run before any setVO call
     * because it creates generalPane.
     */
    public SingleMrpUI(MrpItemResult mrp) {
        if (mrp != null) {
            onOrderTab = new SingleMrpUIOnOrderTab(mrp);
            orphanedSOTab = new SingleMrpUIOrphanedSOTab(mrp);
            onDemandTab = new SingleMrpUIOnDemandTab(mrp);
            receviersTab = new SingleMrpUIReceiversTab();
            shippersTab = new SingleMrpUIShippersTab();
            invoiceTab = new SingleMrpUIInvoiceTab();
        }
        this.mrp = mrp;
        init();
        setTitle(PurchasingUtil.getString("SingleMrpUI.Title"));
        ClientUtil.setupWindow(this);
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        BB2Part pk = null;
        boolean includeTolerance = cbIncludeTolerance.isSelected();
        if (key == null) {
            // A null key means a plain refresh: reload the part already shown, keep the last
            // minQty and take includeTolerance from its checkbox. With no part shown yet there is
            // nothing to reload.
            if (mrp == null) {
                return null;
            }
            // Rebuilds the key from the current part with the same "INVENTORY" argument that
            // getLookUpPK uses, so refresh and lookup query the same kind of key.
            pk = new BB2Part(mrp.getPart(), "INVENTORY");
        } else {
            pk = (BB2Part) key;
            // Only a lookup (non-null key) reads the minQty checkbox; minQty is stored in the field
            // so later refreshes reuse it, while includeTolerance is read from its checkbox each call.
            minQty = cbMinQty.isSelected();
        }
        // includeTolerance is read from its checkbox on every call, so a refresh picks up a
        // changed tolerance box but keeps the old Min Qty choice.
        MrpItemResult tempvo = PurchasingServerActionManager.getInstance().getMrpItemResult(pk.getPartPk(), minQty, includeTolerance);
        if (tempvo != null) {
            this.mrp = tempvo;
            return mrp;
        } else {
            return null;
        }
    }

    @Override
    public Object getLookUpPK(String text) {
        // Lookups keep the part type of the part currently shown; with no part shown yet the type
        // is left empty.
        return new BB2Part(text, mrp == null ? null : mrp.getPart().getPartType(), "INVENTORY");
    }

    /**
     * A null result is ignored and the current view stays as it is. Otherwise all six tabs are
     * added in a fixed order, which sets their order on screen, and then each one with nothing to
     * show is removed again.
     */
    public void setVO(MrpItemResult mrp) throws ServerActionException {
        if (mrp == null) {
            return;
        }
        this.mrp = mrp;
        // install data
        tab.removeAll();
        // onOrder
        onOrderTab = new SingleMrpUIOnOrderTab(mrp);
        tab.add(onOrderTab, PurchasingUtil.getString("SingleMrpUI.OnOrder"));
        // orphanedSO
        orphanedSOTab = new SingleMrpUIOrphanedSOTab(mrp);
        tab.add(orphanedSOTab, PurchasingUtil.getString("SingleMrpUI.Orphaned"));
        // onDemand
        onDemandTab = new SingleMrpUIOnDemandTab(mrp);
        tab.add(onDemandTab, PurchasingUtil.getString("SingleMrpUI.OnDemand"));
        // receivers
        receviersTab = new SingleMrpUIReceiversTab();
        tab.add(receviersTab, PurchasingUtil.getString("SingleMrpUI.Receivers"));
        // shippers
        shippersTab = new SingleMrpUIShippersTab();
        tab.add(shippersTab, PurchasingUtil.getString("SingleMrpUI.Shippers"));
        // Invoice#
        invoiceTab = new SingleMrpUIInvoiceTab();
        tab.add(invoiceTab, PurchasingUtil.getString("SingleMrpUI.Invoices"));

        // Puts the part number back in the lookup field so it matches the part whose data is now
        // shown.
        buttonPane.getLookUpPane().setLookupText(mrp.getPart().getPartNumber());
        setTitle(PurchasingUtil.getString("SingleMrpUI.ActuralTitle", mrp.getPart().getPartNumber()));

        // general info
        generalPane.setData(mrp);
        // install data for MustOrder
        addPane.setVO(mrp.getMustOrder(), mrp.getPart());

        // general data check
        List woOnDemand = mrp.getStockOnDemandList();
        List soOnDemand = mrp.getSoOnDemandList();
        List poOnOrder = mrp.getPoOnOrderList();
        List woOnOrder = mrp.getWoOnOrderList();
        List swsOnOrder = mrp.getSwsOnOrderList();
        List orphSO = mrp.getOrphanedSoOnDemandList();
        List orphWO = mrp.getOrphanedWoOnDemandList();
        List dwoOnOrder = mrp.getDwoOnOrderList();
        List dwoOnDemand = mrp.getDwoOnDemandList();
        List npOnDemand = mrp.getNonproPickingOnDemandList();

        // A list counts as empty when it is null or has no rows, and only non-empty lists are
        // installed into their tables.
        boolean noWOOnOrder = (woOnOrder == null) || (woOnOrder.size() == 0);
        if (!noWOOnOrder) {
            onOrderTab.woTable.installTableData(woOnOrder);
        }

        boolean noPOOnOrder = (poOnOrder == null) || (poOnOrder.size() == 0);
        if (!noPOOnOrder) {
            onOrderTab.poTable.installTableData(poOnOrder);
        }

        boolean noSWSOnOrder = (swsOnOrder == null) || (swsOnOrder.size() == 0);
        if (!noSWSOnOrder) {
            onOrderTab.swsTable.installTableData(swsOnOrder);
        }

        boolean noDWOOnOrder = (dwoOnOrder == null) || (dwoOnOrder.size() == 0);
        if (!noDWOOnOrder) {
            onOrderTab.dwoTable.installTableData(dwoOnOrder);
        }
        // The flags go in the order PO, WO, SWS, DWO, not the order the lists were checked.
        // Example: only two PO rows gives (true, false, false, false), so the tab stays with PO
        // data only.
        onOrderTab.setUIByData(!noPOOnOrder, !noWOOnOrder, !noSWSOnOrder, !noDWOOnOrder);
        // The on-order tab is removed only when all four of its lists are empty.
        if (noWOOnOrder && noPOOnOrder && noSWSOnOrder && noDWOOnOrder) {
            tab.remove(onOrderTab);
        }

        boolean noWOOnDemand = (woOnDemand == null) || (woOnDemand.size() == 0);
        if (!noWOOnDemand) {
            onDemandTab.woTable.installTableData(woOnDemand);
        }
        boolean noSOOnDemand = (soOnDemand == null) || (soOnDemand.size() == 0);
        if (!noSOOnDemand) {
            onDemandTab.soTable.installTableData(soOnDemand);
        }

        boolean noDwoOnDemand = (dwoOnDemand == null) || (dwoOnDemand.size() == 0);
        if (!noDwoOnDemand) {
            onDemandTab.dwoTable.installTableData(dwoOnDemand);
        }
        
        // non-production picking on demand table
        boolean noNPOnDemand = (npOnDemand == null) || (npOnDemand.size() == 0);
        if (!noNPOnDemand) {
            onDemandTab.npTable.installTableData(npOnDemand);
        }
        

        // The flags here go in the order SO, WO, DWO, non-production picking.
        onDemandTab.setUIByData(!noSOOnDemand, !noWOOnDemand, !noDwoOnDemand, !noNPOnDemand);

        if (noWOOnDemand && noSOOnDemand && noDwoOnDemand && noNPOnDemand) {
            tab.remove(onDemandTab);
        }

        boolean noOrphanedSO = (orphSO == null) || (orphSO.size() == 0);
        boolean noOrphanedWO = (orphWO == null) || (orphWO.size() == 0);
        if (!noOrphanedSO) {
            orphanedSOTab.orphaneSotable.installTableData(orphSO);
        }
        if (!noOrphanedWO) {
            orphanedSOTab.woNotSetupTable.installTableData(orphWO);
        }
        orphanedSOTab.setUIByData(noOrphanedSO, noOrphanedWO);
        if (noOrphanedSO && noOrphanedWO) {
            tab.remove(orphanedSOTab);
        }

        // These stay null whenever their tab is dropped, so the final check below counts a
        // missing, forbidden or failed tab as having no data.
        JScrollPane receiverPane = null;
        JScrollPane shipperPane = null;
        JScrollPane invoicePane = null;
        try {
            // Each of the three history tabs follows the same rule: it needs the named permission,
            // loads by part number and part type, and is removed when that returns null or throws.
            // Any exception is printed to standard error rather than shown to the user.
            if (PermissionPanel.containPermission("FIND_RECEIVER")) {
                receiverPane = receviersTab.getTable(mrp.getPart().getPartNumber(), mrp.getPart().getPartType());
                if (receiverPane != null) {
                    receviersTab.setUIByData(receiverPane);
                    // The table is taken as the first component of the viewport. Any other
                    // component type throws a ClassCastException here, which the catch below turns
                    // into removing the tab.
                    receviersTable = (TTable) receiverPane.getViewport().getComponent(0);
                } else {
                    tab.remove(receviersTab);
                }
            } else {
                tab.remove(receviersTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tab.remove(receviersTab);
        }

        try {
            if (PermissionPanel.containPermission("FIND_SHIPPER")) {
                shipperPane = shippersTab.getTable(mrp.getPart().getPartNumber(), mrp.getPart().getPartType());
                if (shipperPane != null) {
                    shippersTab.setUIByData(shipperPane);
                    shippersTable = (TTable) shipperPane.getViewport().getComponent(0);
                } else {
                    tab.remove(shippersTab);
                }
            } else {
                tab.remove(shippersTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tab.remove(shippersTab);
        }

        try {
            if (PermissionPanel.containPermission("FIND_AR")) {
                invoicePane = invoiceTab.getTable(mrp.getPart().getPartNumber(), mrp.getPart().getPartType());
                if (invoicePane != null) {
                    invoiceTab.setUIByData(invoicePane);
                    invoiceTable = (TTable) invoicePane.getViewport().getComponent(0);
                } else {
                    tab.remove(invoiceTab);
                }
            } else {
                tab.remove(invoiceTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tab.remove(invoiceTab);
        }

        // This condition holds exactly when every tab above has been removed. A single tab with a
        // centered bold message naming the part is then added, so the tab pane is never left
        // blank.
        if (noWOOnOrder && noPOOnOrder && noSWSOnOrder && noDWOOnOrder && noWOOnDemand && noSOOnDemand && noDwoOnDemand && noNPOnDemand
                && noOrphanedSO && noOrphanedWO && receiverPane == null
                && shipperPane == null && invoicePane == null) {
            JLabel lb = new JLabel(PurchasingUtil.getString("SingleMrpUI.NoMRPMessage", mrp.getPart().getPartNumber()), SwingConstants.CENTER);
            ClientUtil.setBoldFont(lb);
            tab.add(lb, PurchasingUtil.getString("SingleMrpUI.NoData"));
        }
    }

    /**
     * Lays out the window: generalPane at the top, the tabs in the center with the operation row
     * below them, and the shared button pane at the bottom of the window.
     */
    private void init() {
        btnAdd2POWorkSheet.setForeground(Color.PINK);
        btnAdd2WOWorkSheet.setForeground(Color.orange);
        btnAdd2POWorkSheet.setText(PurchasingUtil.getString("SingleMrpUITables.AddtoPurchasingWorkSheet"));
        btnAdd2WOWorkSheet.setText(PurchasingUtil.getString("MRPUI.AddToWorkOrderWorkSheet"));
        addPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // generalPane is created here rather than where the field is declared because it is given
        // this UI; setVO depends on it already existing.
        generalPane = new SingleMrpUIGeneralPane(this);
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        mrpPane.setLayout(borderLayout1);
        borderLayout1.setVgap(3);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 5, 0, 5));
        paneLayout.setVgap(5);
        pane.setLayout(paneLayout);
        mainPaneLayout.setHgap(0);
        mainPaneLayout.setVgap(5);
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(mrpPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mrpPane.add(pane, BorderLayout.CENTER);

        pane.add(tab, BorderLayout.CENTER);
        pane.add(operationPane, BorderLayout.SOUTH);
        layout1.setVGap(5);
        operationPane.setLayout(layout1);
        operationPane.add(addPane, "0,0");
        operationPane.add(btnAdd2POWorkSheet, "1,0");
        operationPane.add(btnAdd2WOWorkSheet, "2,0");
        // The two buttons share addPane: each reads its current agent when clicked, so both act on
        // the must-order data last installed by setVO.
        btnAdd2POWorkSheet.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnAddPOWs_actionPerformed();
            }

        });
        btnAdd2WOWorkSheet.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                btnAddWOWs_actionPerformed();
            }

        });

        JPanel cbPane = new JPanel(new BorderLayout());
        cbPane.add(cbMinQty, BorderLayout.WEST);
        cbPane.add(cbIncludeTolerance, BorderLayout.EAST);
        // The checkboxes sit beside the lookup field because retrieveVO reads them when loading a
        // part.
        buttonPane.getLookUpPane().add(cbPane, BorderLayout.WEST);

    }

    /**
     * Wraps addPane's single agent in a list and asks the purchasing server to add it to a
     * purchase work sheet. The returned sheet opens in a new tab of the main window, and a server
     * failure is shown as an error on this window instead.
     */
    private void btnAddPOWs_actionPerformed() {
        ArrayList<WorkSheetPartAgent> list = new ArrayList<WorkSheetPartAgent>();
        WorkSheetPartAgent agent = addPane.getAgent();
        list.add(agent);
        try {
            PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().addPurchaseWorkSheet(list);
            PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }

    }

    /**
     * Does the same as the purchase button but goes through the work-order server, and opens the
     * returned work-order work sheet in a new tab of the main window.
     */
    private void btnAddWOWs_actionPerformed() {

        ArrayList<WorkSheetPartAgent> list = new ArrayList<WorkSheetPartAgent>();
        WorkSheetPartAgent agent = addPane.getAgent();
        list.add(agent);
        try {
            WorkOrderWorkSheetVO vo = WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet(list);
            WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }

    }

    /**
     * Sets the flag used by later refreshes; the next lookup with a key overwrites it from the Min
     * Qty checkbox.
     */
    public void setMinQty(boolean minQty) {
        this.minQty = minQty;
    }

    @Override
    public Object[] getTemplatePrintData() {
        return null;
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // Printing goes through SingleMrpPrintGenerator, which is handed this UI.
        return new SingleMrpPrintGenerator(this);
    }

}
