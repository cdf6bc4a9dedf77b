/*
 * Builds a stock transaction report window for one part over a date range, with eight tabs, each
 * an anonymous list that pages its rows from the server. Every tab reads the shared vo field for
 * the part key and the from and to dates, so vo must be set before any tab is loaded. setVO stores
 * the criteria, sets the title and lookup text, loads all tabs through initData, and then fills
 * the info pane. retrieveVO replaces vo with fresh part info for a key while keeping the current
 * date range. For printing, getConcretSettingPane must be called before getConcretGenerator, which
 * reads the pane field it sets.
 */
package bb.gui.ware.warehouse;

import bb.common.PartPK;
import bb.common.ReturnToVendorByDateListResult;
import bb.common.StockTransactionAdjustmentResult;
import bb.common.StockTransactionPOReceiverResult;
import bb.common.StockTransactionPartInfoResult;
import bb.common.StockTransactionSOShipperResult;
import bb.common.StockTransactionWOReceiverResult;
import bb.common.StockTransactionWOShipperResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.rtv.RTVItemListUI;
import bb.gui.sales.rma.RmaItemListUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.loan.OnLoanItemListUI;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.table.TTable;

/**
 * description : Stock Transaction Report
 */
public class StockTransactionUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * The lookup entry in this spec supplies the lookup pane whose text setVO fills with the part
     * number.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");

    /**
     * Gaps of 5 pixels; the tab pane goes in the center and infoPane at the north.
     */
    JPanel mainPane = new JPanel(new BorderLayout(5, 5));

    /**
     * Shows the part details; setVO fills it only after all tabs have been loaded.
     */
    StockTransactionUIInfoPane infoPane = new StockTransactionUIInfoPane();
    JTabbedPane tab = new JTabbedPane();
    /**
     * Each list field stays null until init creates it, and initData dereferences all eight, so
     * init must run first.
     */
    AbstractListUI receiverFromPO = null;
    AbstractListUI receiverFromWO = null;
    AbstractListUI shipperToSO = null;
    AbstractListUI shipperToWO = null;
    AbstractListUI onLoanRecords = null;
    AbstractListUI RTVItemRecords = null;
    AbstractListUI  RmaItemRecords = null;
    AbstractListUI inventoryAdjustment = null;

    /**
     * Shared query criteria for every tab; it is null until setVO or retrieveVO assigns it, and
     * each query and getLookUpPK dereference it.
     */
    StockTransactionVO vo;

    /**
     * Set by getConcretSettingPane and handed to the print generator by getConcretGenerator.
     */
    StockTransactionUIPrintSettingPane printSettingPane;

    /**
     * Any exception from layout or window setup is printed and not rethrown, so construction
     * always completes.
     */
    public StockTransactionUI() {
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds all eight lists and adds them as tabs but loads no data; loading waits for setVO.
     */
    private void init() {
        add(mainPane);
        // Empty border of 10 pixels on the top, left and right and none at the bottom.
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // Added without a constraint, so BorderLayout places the tab pane in the center.
        mainPane.add(tab);
        mainPane.add(infoPane, BorderLayout.NORTH);
        add(windowButtonPane, BorderLayout.SOUTH);

        // The five lists built directly on AbstractListUI share one pattern: an XML file sets the
        // table columns, queryFromServer fetches one page, and getTotalCount counts with the same
        // four filters so the paging lines up.
        receiverFromPO = new AbstractListUI() {
            {
                // Instance initializer; it runs after the AbstractListUI constructor, so the
                // operation pane already exists when the quick search pane is removed.
                getOperationPane().deleteQuickSearchPane();
            }
            protected twaver.table.TTable createTable() {
                HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/StockTransactionPOReceiverResult.xml");
                return table;
            }

            // firstIndex and length select one page; for example, firstIndex 20 and length 20 ask
            // for rows 20 to 39 of the filtered result.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findStockTransactionPOReceiverResults(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(), firstIndex, length);
            }

            // Uses the same dates, part number and part type as queryFromServer, so the total
            // matches the rows that can be paged.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getStockTransactionPOReceiverResultsCount(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType());
            }

            protected Class getVOClass() {
                return StockTransactionPOReceiverResult.class;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("WarehouseHomePage.ReceiverRecordsFromPORMA");
            }
        };

        // Same pattern as the PO list, backed by the WO receiver queries and their column file.
        receiverFromWO = new AbstractListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }
            protected twaver.table.TTable createTable() {
                HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/StockTransactionWOReceiverResult.xml");
                return table;
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findStockTransactionWOReceiverResults(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getStockTransactionWOReceiverResultsCount(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType());
            }

            protected Class getVOClass() {
                return StockTransactionWOReceiverResult.class;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("WarehouseHomePage.ReceiverRecordsFromWO");
            }
        };

        // Same pattern, backed by the SO shipper queries.
        shipperToSO = new AbstractListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }
            protected twaver.table.TTable createTable() {
                HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/StockTransactionSOShipperResult.xml");
                return table;
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findStockTransactionSOShipperResults(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getStockTransactionSOShipperResultsCount(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType());
            }

            protected Class getVOClass() {
                return StockTransactionSOShipperResult.class;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("WarehouseHomePage.ShipperRecordsToSO");
            }
        };

        // Same pattern, backed by the WO shipper queries.
        shipperToWO = new AbstractListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }
            protected twaver.table.TTable createTable() {
                HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/StockTransactionWOShipperResult.xml");
                return table;
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findStockTransactionWOShipperResults(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getStockTransactionWOShipperResultsCount(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType());
            }

            protected Class getVOClass() {
                return StockTransactionWOShipperResult.class;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("WarehouseHomePage.ShipperRecordsToWO");
            }
        };

        // Same pattern, backed by the inventory adjustment queries.
        inventoryAdjustment = new AbstractListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }
            protected twaver.table.TTable createTable() {
                HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/StockTransactionAdjustmentResult.xml");
                return table;
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findStockTransactionAdjustmentResults(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getStockTransactionAdjustmentResultsCount(vo.getFrom(), vo.getTo(), vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType());
            }

            protected Class getVOClass() {
                return StockTransactionAdjustmentResult.class;
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("WarehouseHomePage.InventoryAdjustmentRecords");
            }

        };

        // Extends OnLoanItemListUI, so it keeps that class's table and row type; only the queries
        // are replaced, and its operation buttons are removed as well as quick search.
        onLoanRecords = new OnLoanItemListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
                getOperationPane().removeAllOperationButton();
            }

            // Passes the whole PartPK, null for three other filters, true for the flag and then
            // the date range; getTotalCount passes the same values so the count and the pages
            // agree.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        findOnLoanItemsByDate(vo.getPartPk(), null, null, null, true, vo.getFrom(), vo.getTo(), firstIndex, maxLength);
            }

          public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                    getOnLoanItemsCountByDate(vo.getPartPk(), null, null, null, true, vo.getFrom(), vo.getTo());
           }
        };

        // Extends RTVItemListUI, removes its search pane and buttons, and switches the row type to
        // ReturnToVendorByDateListResult.
        RTVItemRecords = new RTVItemListUI() {
           {
                getOperationPane().deleteQuickSearchPane();
                getOperationPane().removeAllOperationButton();
           }

            public Class getVOClass() {
                return ReturnToVendorByDateListResult.class;
            }

            // Passes part number and type separately, null for the other filters, true for the
            // flag and the date range; the count call mirrors these arguments.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().
                findReturnToVendorItemsListResults(vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),
                                                   null, null, null, null,  null, null, null,  true, vo.getFrom(), vo.getTo(),
                                                   null, null, null,  null, null, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().
                    getReturnToVendorItemsListResultsCount(vo.getPartPk().getPartNumber(), vo.getPartPk().getPartType(),
                                                           null, null, null, null,  null, null, null,  true, vo.getFrom(), vo.getTo(),
                                                           null, null, null,  null, null);
            }
    };

        // Extends RmaItemListUI with its own column file and date-based queries; unlike the
        // on-loan and RTV tabs it passes false for the flag.
        RmaItemRecords = new RmaItemListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
                getOperationPane().removeAllOperationButton();
            }

            protected String getConfFileName() {
                return "RmaByDate.xml";
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The eight nulls, the false flag and the dates are repeated in getTotalCount so
                // both calls filter alike.
                return SalesServerActionManager.getInstance()
                        .findRmaItemsByDate(vo.getPartPk(), null, null, null, null, null, null, null, null, false, vo.getFrom(), vo.getTo(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance()
                        .getRmaItemsCountByDate(vo.getPartPk(), null, null, null, null, null, null, null, null, false, vo.getFrom(), vo.getTo());
            }
        };

        // Tabs are added in this order, so index 0 is the PO receiver list; each list's untitled
        // main pane is wrapped in a scroll pane.
        tab.add(new JScrollPane(receiverFromPO.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.ReceiverRecordsFromPORMA"));
        tab.add(new JScrollPane(receiverFromWO.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.ReceiverRecordsFromWO"));
        tab.add(new JScrollPane(shipperToSO.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.ShipperRecordsToSO"));
        tab.add(new JScrollPane(shipperToWO.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.ShipperRecordsToWO"));
        tab.add(new JScrollPane(inventoryAdjustment.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.InventoryAdjustmentRecords"));        
        tab.add(new JScrollPane(onLoanRecords.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.onLoanRecords"));
        tab.add(new JScrollPane(RTVItemRecords.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.RTVItemRecords"));
        tab.add(new JScrollPane(RmaItemRecords.getMainPaneWithoutTitle()), WareHouseUtil.getString("WarehouseHomePage.RmaItemRecords"));
    }

    /**
     * Loads the tabs in tab order; an exception from any list stops the loop, and the tabs after
     * it keep their old rows.
     */
    private void initData() throws Exception {
        receiverFromPO.initData();
        ((HyperElementTable) receiverFromPO.getTable()).packColumns();
        receiverFromWO.initData();
        ((HyperElementTable) receiverFromWO.getTable()).packColumns();
        shipperToSO.initData();
        ((HyperElementTable) shipperToSO.getTable()).packColumns();
        shipperToWO.initData();
        ((HyperElementTable) shipperToWO.getTable()).packColumns();
        inventoryAdjustment.initData();
        ((HyperElementTable) inventoryAdjustment.getTable()).packColumns();
        onLoanRecords.initData();
        RTVItemRecords.initData();
        RmaItemRecords.initData();
    }

    /**
     * A null vo is ignored and the previous criteria stay in place.
     */
    public void setVO(StockTransactionVO vo) {
        if (vo == null) return;
        this.vo = vo;
        // The title is the localized prefix, then the part number, then a closing quote; for part
        // number A-100 it ends with A-100".
        setTitle(WareHouseUtil.getString("WarehouseHomePage.StockTransactionReportfor") + vo.getPartInfo().getPart().getPartPk().getPartNumber() + "\"");
        windowButtonPane.getLookUpPane().setLookupText(vo.getPartInfo().getPart().getPartPk().getPartNumber());
        try {
            // A load failure is printed and shown to the user, but execution continues, so the
            // info pane below is still filled.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUI.showException(this, e);
        }
        infoPane.setVO(vo.getPartInfo());
    }

    /**
     * Needs a current vo, since the date range is copied from it before the server call.
     */
    public Object retrieveVO(Object key) throws ServerActionException {

        Date from = vo.getFrom();
        Date to = vo.getTo();
        PartPK pk = null;

        // A null key reloads the current part; any other key must be a PartPK, or the cast throws
        // ClassCastException.
        if (key == null) {
            pk = vo.getPartPk();
        } else {
            pk = (PartPK) key;
        }

        StockTransactionPartInfoResult result =
                WarehouseServerActionManager.
                    getInstance().
                    getStockTransactionPartInfoResultByPartPk(pk);

        // On success, vo is replaced, so later tab queries use the new part with the old dates;
        // when the server returns null, vo is left unchanged and null is returned.
        if (result != null) {
            vo = new StockTransactionVO(result, from, to);
            return vo;
        } else {
            return null;
        }

    }

    /**
     * Only the part number comes from the typed text; the part type is kept from the current vo,
     * so text B-200 with current type T yields PartPK("B-200", T).
     */
    public Object getLookUpPK(String text) {
        return new PartPK(text, vo.getPartPk().getPartType());
    }

    /**
     * Each call creates a new pane and overwrites the field read by getConcretGenerator.
     */
    public PrintSettingPane getConcretSettingPane() {
        printSettingPane = new StockTransactionUIPrintSettingPane(this);
        return printSettingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        // Passes null if getConcretSettingPane has not been called yet.
        StockTransactionUIPrintGenerator generator = new StockTransactionUIPrintGenerator(printSettingPane);
        return generator;
    }

    /**
     * The print data is a one-element array holding the current vo.
     */
    public Object[] getTemplatePrintData() {
        Object[] data = {vo};
        return data;
    }
}
