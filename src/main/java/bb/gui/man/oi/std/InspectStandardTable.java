/*
 * Shows every cached inspect standard as a selectable row and turns the user's ticks into item
 * sets for either an inspection report or an operating instruction. One of the two init methods
 * must run first. It stores the order number, fills the table from the standard cache and
 * pre-ticks the rows it finds by ii through the finder. The matching result method then walks
 * every row and turns each ticked one into an item keyed by that stored number and the row's ii.
 */
package bb.gui.man.oi.std;

import bb.common.InspectionReportInspectStandardItemPK;
import bb.common.InspectionReportInspectStandardItemVO;
import bb.common.OperatingInstructionsInspectStandardItemPK;
import bb.common.OperatingInstructionsInspectStandardItemVO;
import bb.common.OperatingInstructionsInspectStandardVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxQuickFinder;
import twaver.ElementAttribute;

public class InspectStandardTable extends HyperElementTable{

    /**
     * Indexes rows by the ii client property, which beforeRowAdded sets from each row's VO.
     * findFirst gives null for an ii that has no row.
     */
    private DataBoxQuickFinder finder = getDataBox().createClientPropertyFinder("ii");
    
    /**
     * Set by init and copied into every key that the two result methods build.
     */
    private String orderNumber = null;
    
    private void init(String paraOrderNumber) {
        orderNumber = paraOrderNumber;
        setEditable(true);
        
        ArrayList<ElementAttribute> aList = getSelectableAttributes(true, false);
        aList.add(createClientProperty("description",
                ManufacturingUtil.getString("InspectStandardTable.Description"), false, true));
        
        registerElementClassAttributes(BB2Node.class, aList);
        initExtendColumn();
        
        // Rows come from the shared cache, so they show the standards known when it was last
        // loaded. A failed load gives an empty table.
        Collection result = OperatingInstructionsInspectStandardActionManager.getStandardCache().values();
        installTableData(result);
    }
    
    public void initInspectReportTable(String irNumber, Set<InspectionReportInspectStandardItemVO> set) {
        init(irNumber);
        
        if (set != null) {
            for (InspectionReportInspectStandardItemVO item : set) {
                // An item whose ii is not in the cache has no row and is skipped, so it drops out
                // of the result.
                BB2Node node = (BB2Node) finder.findFirst(item.getPk().getIi());
                if (node != null) {
                    node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
                }
            }
        }
    }
    
    public void initOperatingInstructionTable(String oiNumber, Set<OperatingInstructionsInspectStandardItemVO> set) {
        init(oiNumber);
        
        if (set != null) {
            for (OperatingInstructionsInspectStandardItemVO item : set) {
                BB2Node node = (BB2Node) finder.findFirst(item.getPk().getIi());
                if (node != null) {
                    node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
                }
            }
        }
    }
    
    /**
     * Builds a new set on each call. For example, with order number A1 and the rows for ii 3 and 5
     * ticked, it returns two items keyed (A1, 3) and (A1, 5).
     */
    public Set<InspectionReportInspectStandardItemVO> getInspectReportResult() {
        Set<InspectionReportInspectStandardItemVO> set = new HashSet<InspectionReportInspectStandardItemVO>();
        for (Object o : getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;
            Boolean result = (Boolean) node.getClientProperty("HyperElementTable.Select");
            if (!result)
                continue;
            InspectionReportInspectStandardItemVO item = new InspectionReportInspectStandardItemVO();
            InspectionReportInspectStandardItemPK pk = new InspectionReportInspectStandardItemPK();
            pk.setInspectionReportNumber(orderNumber);
            pk.setIi((Integer) node.getClientProperty("ii"));
            item.setPk(pk);
            set.add(item);
        }
        return set;
    }
   
    /**
     * Walks the rows the same way as getInspectReportResult, but puts the operating instruction
     * number into each key.
     */
    public Set<OperatingInstructionsInspectStandardItemVO> getOperatingInstructionResult() {
        Set<OperatingInstructionsInspectStandardItemVO> set = new HashSet<OperatingInstructionsInspectStandardItemVO>();
        for (Object o : getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;
            Boolean result = (Boolean) node.getClientProperty("HyperElementTable.Select");
            if (!result)
                continue;
            OperatingInstructionsInspectStandardItemVO item = new OperatingInstructionsInspectStandardItemVO();
            OperatingInstructionsInspectStandardItemPK pk = new OperatingInstructionsInspectStandardItemPK();
            pk.setOperatingInstructionsNumber(orderNumber);
            pk.setIi((Integer) node.getClientProperty("ii"));
            item.setPk(pk);
            set.add(item);
        }
        return set;
    }
    
    /**
     * Copies ii and description from the row's VO into client properties. The ii property feeds
     * both the finder and the result methods. The description property backs the description
     * column registered in init.
     */
    protected void beforeRowAdded(BB2Node row) {
        OperatingInstructionsInspectStandardVO item = (OperatingInstructionsInspectStandardVO) row.getUserObject();
        row.putClientProperty("ii", item.getIi());
        row.putClientProperty("description", item.getDescription());
    }
    
    
}
