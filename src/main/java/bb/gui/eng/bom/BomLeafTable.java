/*
 * Table of BB2Node elements whose columns come from a list of ElementAttribute definitions,
 * usually built by the static getColumnDefination. Callers build that list first, with or without
 * cost columns, and pass it to the constructor. The constructor registers the attributes for
 * BB2Node and then runs init. Each definition pairs a bb2-prefixed property name with a localised
 * header and, in most cases, a renderer. Once set up, the model is sorted on the first column.
 */
package bb.gui.eng.bom;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class BomLeafTable extends HyperElementTable {

    public BomLeafTable(List<ElementAttribute> attributes) {
        // Attributes are registered before init, which sets the element class and builds the extra
        // columns; init is only called from here.
        registerElementClassAttributes(BB2Node.class, attributes);
        init();
	}

	private void init() {
        setElementClass(BB2Node.class);
        initExtendColumn();

        // Sorts on column 0, which for lists from getColumnDefination is the part number.
        getTableModel().sortColumn(0,false);
    }
      
    public static List<ElementAttribute> getColumnDefination(){
    	// Same as the boolean form with cost off, giving 16 columns.
    	return getColumnDefination( false );
    }
    
    /**
     * Builds a new list on each call, and its order sets the column positions. Without cost there
     * are 16 columns; with cost there are 19, the three cost columns are appended last, and so
     * every earlier index is the same in both forms.
     */
    public static List<ElementAttribute> getColumnDefination( boolean withCost ){       
        List<ElementAttribute> columnDefination = new ArrayList<ElementAttribute>();
        columnDefination.add( HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil.getString("BomTreeTableModel.Column.PartNumber"), false, new PartWithoutPARenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.partPk.partType", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new CenteredRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil.getString("InventoryListResu.CommodityCode"), false ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.saleable", EngineeringUtil.getString("BomTreeTableModel.Column.Saleable"), false, new BooleanRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.makeBuy", EngineeringUtil.getString("BomTreeTableModel.Column.MakeBuy"), false, new MakeBuyRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.fixedQty", EngineeringUtil.getString("BomTreeTableModel.Column.FixedQty"), false, new NumberRenderer() ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.spareQty", EngineeringUtil.getString("BomTreeTableModel.Column.SpareQty"), false, new NumberRenderer() ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.totalQty", EngineeringUtil.getString("BomTreeTableModel.Column.TotalQty"), false, new BomLeafTotalRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer() ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil.getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer() ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil.getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil.getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
       
       
        // The property string names bb.gui.base.WeightUnit with a (Float, String) signature and
        // the properties weight+weightUnit, so this one column shows weight and unit together.
        columnDefination.add( HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit"        		
        		,EngineeringUtil.getString("BomTreeTableModel.Column.WT_unit"),false, new RightRenderer() ));

        // Description is the only definition given a boolean argument in place of a renderer.
        columnDefination.add( HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true ));
        columnDefination.add( HyperElementTable.createClientProperty("bb2.buyerCode", EngineeringUtil.getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer() ));
        // When cost is requested, list price uses the price-controlled renderer, while standard
        // and average cost use the cost-controlled renderer.
        if (withCost){
	        columnDefination.add( HyperElementTable.createClientProperty("bb2.listPrice" , EngineeringUtil.getString("BomTreeTableModel.ListPrice"), false, new PriceControlledDecimalRenderer()));
	        columnDefination.add( HyperElementTable.createClientProperty("bb2.standardCost" , EngineeringUtil.getString("BomTreeTableModel.StdCost"), false, new CostControlledDecimalRenderer()));
	        columnDefination.add( HyperElementTable.createClientProperty("bb2.averageCost" , EngineeringUtil.getString("BomTreeTableModel.AvgCost"), false, new CostControlledDecimalRenderer() ));
        }
        
        return columnDefination;
    }
}
