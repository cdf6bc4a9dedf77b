/*
 * Backs a cycle count list: a selected status row opens its worksheet view loaded from the server,
 * adding uses a CycleCountAddPane dialog, and editing gives no view. Static helpers open worksheet
 * views as main-window tabs, picking a cost or plain view, or a final-commit or update view, after
 * loading rows, page counts and totals; a ServerActionException at any step is shown against the
 * given parent and no tab opens. Two static builders set up HyperElementTable columns that read
 * client properties of BB2Node rows, mostly under bb2. keys.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListTotalResult;
import bb.common.CycleCountStatusVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.InventoryLogRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class CycleCountActionManager extends AbstractActionManager {

    public CycleCountActionManager(AbstractListUI findUI) {
        super(findUI);
    }

    /**
     * The selection must be a CycleCountStatusVO. Its worksheet number is reduced to an int (the
     * Integer round trip leaves the value unchanged), 1 is passed as the page number in the
     * worksheet VO, and the page count is taken from the selected row rather than from a server
     * call, unlike the static helpers.
     */
    @Override
    protected ClientUI getDetailUI(Object selected) throws ServerActionException {
        CycleCountStatusVO selectedVO = (CycleCountStatusVO) selected;
        CycleCountWorkSheetUI detailUI = new CycleCountWorkSheetUI();
        ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findPhysicalInventoryListResults(Integer.valueOf(
                        selectedVO.getWorkSheetNumber().intValue()).intValue(), 1, 0,
                Integer.MAX_VALUE);
        detailUI.setVO(new CycleCountWorkSheetVO(vo, Integer.valueOf(selectedVO.getWorkSheetNumber().intValue()).intValue(), 1,
                selectedVO.getTotalPages()));
        return detailUI;
    }

    /**
     * Returns null for every selection.
     */
    @Override
    protected ClientUI getEditUI(Object selected) throws ServerActionException {
        return null;
    }

    /**
     * A new add pane is created on each call.
     */
    @Override
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CycleCountAddPane(), "Add Cycle Count");
    }

    /**
     * costflag picks the cost view, which needs four server calls: the rows with average cost, the
     * worksheet page count, the totals for page pnum and the totals for the whole worksheet. The
     * plain view needs only the rows and the page count. The tab opens only after every call has
     * returned.
     */
    public static void showCycleCountDetailUI(Component parent, int wsnum, int pnum, boolean costflag) {
        try {
            if (costflag) {
                CycleCountWorkSheetByCostUI detailUI = new CycleCountWorkSheetByCostUI();
                ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(wsnum, pnum,
                        0, Integer.MAX_VALUE);
                int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(wsnum);
                CycleCountListTotalResult result1 = WarehouseServerActionManager.getInstance()
                        .getCycleCountListTotalResultWithAvgCost(wsnum, pnum);
                CycleCountListTotalResult result2 = WarehouseServerActionManager.getInstance()
                        .getCycleCountTotalResultWithAvgCost(wsnum);
                detailUI.setVO(new CycleCountWorkSheetVO(vo, wsnum, pnum, pageCounts, result1, result2));
                AbstractMainUI.getInstance().showTab(detailUI);
            } else {
                CycleCountWorkSheetUI detailUI = new CycleCountWorkSheetUI();
                ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCycleCountListResults(wsnum, pnum, 0, Integer.MAX_VALUE);
                int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(wsnum);
                detailUI.setVO(new CycleCountWorkSheetVO(vo, wsnum, pnum, pageCounts));
                AbstractMainUI.getInstance().showTab(detailUI);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
    
    /**
     * finalCommit picks the final-commit view, loaded with average-cost rows wrapped in a
     * CycleCountWorkSheetVO; otherwise the update view is first given the worksheet, page and page
     * count and then the plain row list as returned, without a VO wrapper.
     */
    public static void showCycleCountUpdateUI(Component parent, int wsnum, int pnum, boolean finalCommit) {
        try {
            if (finalCommit) {
                CycleCountFinalCommitWorkSheetUI detailUI = new CycleCountFinalCommitWorkSheetUI();
                ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(wsnum, pnum, 0, Integer.MAX_VALUE);
                int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(wsnum);
                detailUI.setVO(new CycleCountWorkSheetVO(vo, wsnum, pnum, pageCounts));
                AbstractMainUI.getInstance().showTab(detailUI);
            } else {
                CycleCountWorkSheetUpdateUI detailUI = new CycleCountWorkSheetUpdateUI();
                int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(wsnum);
                detailUI.setWorkSheetAndPageNumber(wsnum, pnum, pageCounts);
                detailUI.setVO(WarehouseServerActionManager.getInstance().findCycleCountListResults(wsnum, pnum, 0, Integer.MAX_VALUE));
                AbstractMainUI.getInstance().showTab(detailUI);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
    
    /**
     * Builds a fixed set of 15 columns for committing counts, keyed by bb2. client properties.
     * Only new location and new on-hand pass true as the third argument; every other column passes
     * false.
     */
    public static void initCommitTable(HyperElementTable table, boolean editable) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.pageNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Page"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.rowNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partClass", WareHouseUtil.getString("PartClassDetailUI.PartClass"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable
                .createClientProperty("bb2.startDate", WareHouseUtil.getString("PhysicalInventoryActionManager.StartDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", WareHouseUtil
                .getString("PhysicalInventoryActionManager.Part"), false, new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PhysicalInventoryActionManager.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("PhysicalInventoryActionManager.Unit"), false,
                new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.location", WareHouseUtil.getString("PhysicalInventoryActionManager.OldLocation"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.newLocation", WareHouseUtil.getString("PhysicalInventoryActionManager.NewLocation"), true, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.systemOnhand", WareHouseUtil.getString("PhysicalInventoryActionManager.SystemOnHand"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.newOnhand", WareHouseUtil.getString("PhysicalInventoryActionManager.NewOnHand"), true, BigDecimal.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.diffcount", WareHouseUtil.getString("PhysicalInventoryActionManager.Variance"), false, BigDecimal.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.committed",
                WareHouseUtil.getString("PhysicalInventoryActionManager.committed"), false, Boolean.class, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.countedDate", WareHouseUtil.getString("PhysicalInventoryActionManager.CountedDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.countedBy", WareHouseUtil.getString("PhysicalInventoryActionManager.CountedBy"), false, new CenteredRenderer()));
        
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        // With editable false the table's editable setting is left as it was, whereas
        // initCycleCountWorkSheetTable always sets it.
        if (editable) {
            table.setEditable(true);
        }
    }

	/**
	 * Same as the five-argument builder with no log column, so the trailing Item and Page columns
	 * are added.
	 */
	public static HyperElementTable initCycleCountWorkSheetTable(boolean editable, boolean showNewCount, boolean showAvgCost, boolean showOnhand) {
		return initCycleCountWorkSheetTable(editable, showNewCount, showAvgCost, showOnhand, false);
	}
    
    /**
     * Builds a new table whose columns depend on the flags, in this order: page, item, part class,
     * start date, part, description, unit, old location, new location, system on-hand if
     * showOnhand, the count, variance and committed if showNewCount, average cost if showAvgCost,
     * then either a log column or a second Item and Page pair. With every flag false that gives 12
     * columns; with every flag true, 15.
     */
    public static HyperElementTable initCycleCountWorkSheetTable(boolean editable, boolean showNewCount, boolean showAvgCost, boolean showOnhand,boolean isShowLog) {
    	// Without showNewCount the new location and count columns read the plain keys newLocation
    	// and newOnhand; with it they read bb2.newLocation and bb2.newOnhand, like the other
    	// columns.
    	String newOnhandKey = "newOnhand";
    	String newLocation = "newLocation";
    	HyperElementTable table = new HyperElementTable();
		if (showNewCount) {
			newOnhandKey = "bb2." + newOnhandKey;
			newLocation = "bb2." + newLocation;
		}

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.pageNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Page"), false, Integer.class, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.rowNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Item"), false, Integer.class, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partClass", WareHouseUtil.getString("PartClassDetailUI.PartClass"), false, new CenteredRenderer()));            	
        attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WareHouseUtil.getString("PhysicalInventoryActionManager.StartDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", WareHouseUtil.getString("PhysicalInventoryActionManager.Part"), false, new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PhysicalInventoryActionManager.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("PhysicalInventoryActionManager.Unit"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.location", WareHouseUtil.getString("PhysicalInventoryActionManager.OldLocation"), false, new CenteredRenderer()));
        // The new location and count columns pass true as the third argument whatever the flags
        // are.
        attributes.add(HyperElementTable.createClientProperty(newLocation, WareHouseUtil.getString("PhysicalInventoryActionManager.NewLocation"), true, new PhysicalInventoryNewLocationRenderer()));
        if (showOnhand) {
        	attributes.add(HyperElementTable.createClientProperty("bb2.systemOnhand", WareHouseUtil.getString("PhysicalInventoryActionManager.SystemOnHand"), false, new RightRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty(newOnhandKey, WareHouseUtil.getString("PhysicalInventoryActionManager.PhysicalInventoryCount"), true, BigDecimal.class, new RightRenderer()));
        // Variance and committed columns appear only with showNewCount, alongside the bb2. keys
        // chosen above.
        if (showNewCount) {
        	attributes.add(HyperElementTable.createClientProperty("bb2.diffcount",
					WareHouseUtil.getString("PhysicalInventoryActionManager.Variance"), false, BigDecimal.class, new PhysicalInventoryVarianceRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.committed",
            WareHouseUtil.getString("PhysicalInventoryActionManager.committed"), false, Boolean.class,new BooleanRenderer()));
		}
        if (showAvgCost) {
        	attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil.getString("PhysicalInventoryActionManager.AvgCost"), false, new RightRenderer()));
        }
        // Without the log column, Item and Page are shown again at the end under plain pk. keys,
        // which the listener below fills in.
        if(isShowLog){
        	attributes.add(HyperElementTable.createClientProperty("bb2.I18n:warehouse:PhysicalInventoryActionManager.Log", WareHouseUtil.getString("PhysicalInventoryActionManager.Log"), false,  new InventoryLogRenderer()));
        }else{
        	// These trailing copies come in Item then Page order, the reverse of the leading pair.
        	attributes.add(HyperElementTable.createClientProperty("pk.rowNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Item"), false, new CenteredRenderer()));
        	attributes.add(HyperElementTable.createClientProperty("pk.pageNumber",  WareHouseUtil.getString("PhysicalInventoryActionManager.Page"), false, new CenteredRenderer()));
        }
        
        table.registerElementClassAttributes(BB2Node.class, attributes);
        
        // copy the row and page numbers to plain keys for the trailing columns
        table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
			@Override
			public void elementAdded(DataBoxEvent e) {
				// Each element added to the table must be a BB2Node, as it is cast without a
				// check.
				BB2Node node = (BB2Node)e.getElement();
				// Values are copied once, when the node is added, so a later change to
				// bb2.pk.rowNumber or bb2.pk.pageNumber is not reflected in the trailing columns.
				// The listener is added even when the log column replaces those columns.
				node.putClientProperty("pk.rowNumber",node.getClientProperty("bb2.pk.rowNumber"));
				node.putClientProperty("pk.pageNumber",node.getClientProperty("bb2.pk.pageNumber"));
			}
		});
		// As in initCommitTable, initExtendColumn runs only after the attributes are registered.
		table.initExtendColumn();
        table.setEditable(editable);
        return table;
    }
  
}
