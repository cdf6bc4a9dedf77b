/*
 * Lists parts with their inspection types in a selectable table whose rows are
 * PartInspectionResult objects. It also supplies the info pane that assigns a new inspection type
 * to the selected rows. createTable registers three client-property columns for BB2Node elements,
 * and the info pane works on the same table through getTable.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.InspectionTypeRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 打开所有Part的界面
 */
public class PartWithInspectionTypeListUI extends AbstractListUI {
    
    public PartWithInspectionTypeListUI() {
        super(false);        
    }

    protected Class getVOClass() {
        return PartInspectionResult.class;
    }    

    protected boolean hasInfoPane() {
        return true;
    }    
    
    public ListUIInfoPane getInfoPane() {
        // Creates a new pane on each call and hands it this list, so the pane can reach the table
        // and refresh the list after an update.
        return new PartWithInspectionTypeListUIInfoPane(this);
    }
    
    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }
    
    public Collection queryFromServer(int start, int length)
            throws ServerActionException {
    	return null;
    }
        
    public int getTotalCount() throws ServerActionException {
    	return 0;
    }
    
    protected TTable createTable() {  
        HyperElementTable table = new HyperElementTable();  
        // Starts from the table's selectable attributes, called with true and false, and appends
        // the columns below to that list.
        ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(true,
                false);    
        // Every column key is this prefix plus a property name; the part column joins partNumber,
        // partType and partFrom into one BB2Part value, which BB2PartRenderer shows.
        final String prefix = "bb2.";
        
        //part number
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("PartClassInfoListUI.PartNumber"), false,
                new BB2PartRenderer()));
        
        //Inspection Type
        attributes.add(HyperElementTable.createClientProperty(prefix + "inspectionType",
                QualityUtil.getString("PartWithInspectionTypeListUI.InspectionType"), false, new InspectionTypeRenderer()));
        
        //Description
        attributes.add(HyperElementTable.createClientProperty(prefix + "description",
                WareHouseUtil.getString("PartClassInfoListUI.Description"), false,
                true));
        
        //common
        table.registerElementClassAttributes(BB2Node.class, attributes);
        // Runs after the attributes are registered for BB2Node, the same order
        // PoSurveyReportItemTable uses.
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }
}
