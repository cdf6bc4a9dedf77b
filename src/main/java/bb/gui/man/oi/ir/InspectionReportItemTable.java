/*
 * Grid of inspection items for one report. It has fixed columns for item number, description and
 * requirement, followed by one checkbox column per unit of the report quantity, grouped under an
 * inspection-result header. initTable must run first: it sets the report number and quantity that
 * beforeRowAdded and getResult rely on, loads every inspection item for the instruction type and
 * ticks the cells recorded in saved report items. getResult turns the ticked grid back into report
 * item VOs.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionItemVO;
import bb.common.InspectionReportItemPK;
import bb.common.InspectionReportItemQtyPK;
import bb.common.InspectionReportItemQtyVO;
import bb.common.InspectionReportItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxQuickFinder;
import twaver.ElementAttribute;

public class InspectionReportItemTable extends HyperElementTable{
    /**
     * Finds rows by the "itemNumber" client property that beforeRowAdded sets on each row.
     */
    private DataBoxQuickFinder finder = getDataBox().createClientPropertyFinder("itemNumber");
    private boolean editable = false;
    private int qty = 0;
    private String irNumber = null;
    
    public InspectionReportItemTable(boolean editable){
        this.editable = editable;
    }
    
    
    public void initTable(String irNumber, Integer oiType, int qty, Set<InspectionReportItemVO> items){
        this.irNumber = irNumber;
        // qty is stored before any rows are installed, because beforeRowAdded creates one FALSE
        // cell per unit and getResult loops over the same count.
        this.qty = qty;
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        
        attributes.add(HyperElementTable.createClientProperty("itemNumber", ManufacturingUtil.getString("InspectionReportItemTable.ItemNumber"), false));
        attributes.add(HyperElementTable.createClientProperty("inspectionDescription", ManufacturingUtil.getString("InspectionReportItemTable.InspectionDescription"), false, true));
        attributes.add(HyperElementTable.createClientProperty("inspectionRequest", ManufacturingUtil.getString("InspectionReportItemTable.InspectionRequest"), false,true));
        
        // Result columns follow the three fixed ones, so property key "i" has header "i+1" at
        // table column i+3. For qty 3, keys "0", "1" and "2" show as "1", "2" and "3" in columns 3
        // to 5; a qty of 0 adds no result columns.
        int[] groupColumns = new int[qty];
        for(int i = 0;i < qty;i++){
            groupColumns[i] = 3 + i;
            ElementAttribute att = HyperElementTable.createClientProperty(i+"", (i+1)+"", editable, new BooleanRenderer());
            att.setMinPackWidth(30);
            attributes.add(att);
        }
        
        registerElementClassAttributes(BB2Node.class,attributes);
        initExtendColumn();
        setEditable(editable);
        ClientUtil.setGroupColumnForTable(this, groupColumns, ManufacturingUtil.getString("InspectionReportItemTable.InspectionResult"));
        
        try {
            // Offset 0 with Integer.MAX_VALUE as the length asks for every inspection item of this
            // instruction type in one call.
            Collection<InspectionItemVO> result = ManServerActionManager.getInstance().findAllInspectionItem(oiType, 0, Integer.MAX_VALUE);
            installTableData(result);
            if(items != null){
                for (InspectionReportItemVO item : items) {
                    // Saved items whose item number has no row are skipped; each saved unit index
                    // ii ticks the cell with the same key.
                    BB2Node node = (BB2Node)finder.findFirst(item.getPk().getItemNumber());
                    if(node != null && item.getItems() != null){
                        for (InspectionReportItemQtyVO qtyItem : item.getItems()) {
                            node.putClientProperty(qtyItem.getPk().getIi()+"", Boolean.TRUE);
                        }
                    }
                }
            }
        } catch (ServerActionException e) {
            // On a server error the message is shown, the columns stay set up and no saved ticks
            // are applied.
            ClientUtil.showException(e);
        }
        
    }
    
    /**
     * Builds one item VO per row; a row with nothing ticked gets an empty set. Each ticked column
     * i becomes a unit entry whose ii equals i, stored as a byte.
     */
    public Set<InspectionReportItemVO> getResult(){
        Set<InspectionReportItemVO> result = new HashSet<InspectionReportItemVO>();
        
        for(Object o : getDataBox().getAllElements()){
            BB2Node node = (BB2Node)o;
            InspectionReportItemVO item = new InspectionReportItemVO();
            InspectionReportItemPK itemPk = new InspectionReportItemPK();
            itemPk.setInspectionReportNumber(irNumber);
            itemPk.setItemNumber((String)node.getClientProperty("itemNumber"));
            item.setPk(itemPk);
            
            Set<InspectionReportItemQtyVO> qtyItems = new HashSet<InspectionReportItemQtyVO>();
            
            for(int i = 0;i < qty;i++){
                if((Boolean)node.getClientProperty(i+"")==true){
                    InspectionReportItemQtyVO qtyItem = new InspectionReportItemQtyVO();
                    InspectionReportItemQtyPK qtyItemPk = new InspectionReportItemQtyPK();
                    qtyItemPk.setInspectionReportNumber(irNumber);
                    qtyItemPk.setItemNumber((String)node.getClientProperty("itemNumber"));
                    qtyItemPk.setIi((byte)i);
                    qtyItem.setPk(qtyItemPk);
                    qtyItems.add(qtyItem);
                }               
            }
            item.setItems(qtyItems);
            result.add(item);
        }
        
        return result;
    }
    
    
    /**
     * Copies the inspection item's key and texts from the row's user object into the client
     * properties the columns read, and starts every result cell at FALSE so each one holds a
     * Boolean before saved ticks are applied.
     */
    protected void beforeRowAdded( BB2Node node ) {
        InspectionItemVO item = (InspectionItemVO)node.getUserObject();
        node.putClientProperty("itemNumber", item.getPk().getItemNumber());
        node.putClientProperty("inspectionDescription", item.getInspectionDescription());
        node.putClientProperty("inspectionRequest", item.getInspectionRequest());
        for(int i = 0;i < qty;i++)
            node.putClientProperty(i+"", Boolean.FALSE);
    }
}
