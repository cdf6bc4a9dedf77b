/*
 * Defines the list window for part use types, which shows one row per BB2Node in a three-column
 * table. The action manager is built from this list, and rows are typed by the PartUseTypeVO class
 * that getVOClass returns. The class is abstract and its constructor is package-private, so only
 * subclasses in this package create it.
 */
package bb.gui.wo.workorder;

import bb.common.PartUseTypeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.WOPartUseTypeRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartUseTypeListUI extends AbstractListUI
{   
    PartUseTypeListUI()
    {
        super(true);
    }

    protected AbstractActionManager createActionManager()
    {
        return new PartUseTypeActionManager(this);
    }
    
    protected Class getVOClass()
    {        
        return PartUseTypeVO.class;
    }

    /**
     * Builds the table by registering three columns for BB2Node rows: use type, part, and
     * description. Every property key has the same "bb2." prefix. The part column's key asks for a
     * BB2Part object built from partNumber, partType and partFrom, which BB2PartRenderer then
     * draws as one cell.
     */
    protected TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attr = new ArrayList<ElementAttribute>();
        String perfix = "bb2.";
        attr.add(HyperElementTable.createClientProperty(perfix + "useType", 
                WorkOrderUtil.getString("PartUseTypeListUI.UseType"), false, new WOPartUseTypeRenderer()));
        attr.add(HyperElementTable.createClientProperty(
                    perfix + "Object:bb.common.BB2Part(java.lang.String,java.lang.String,java.lang.String):partNumber+partType+partFrom", 
                    WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer()));
        attr.add(HyperElementTable.createClientProperty(perfix + "description", 
                WorkOrderUtil.getString("PartUseTypeListUI.Description"), false, new LeftRenderer(),true));
        // Columns must be registered before initExtendColumn runs, so the extension step sees all
        // three.
        table.registerElementClassAttributes(BB2Node.class, attr);
        table.initExtendColumn();
        
        return table;
    }    
}
