/*
 * Abstract list screen whose rows are BOM change-log records (BillLogVO) shown read-only, with
 * each row's old part values beside its new ones. createTable registers ten columns on BB2Node
 * rows in a fixed order. It then groups the old-part and new-part triples under two localized
 * header groups by column position.
 */
package bb.gui.eng.bom;

import bb.common.BillLogVO;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.BillRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class BOMLogListUI extends AbstractListUI{

	public BOMLogListUI() {
		super(false);
	}



	@Override

    protected Class getVOClass() {

        // Ties this list to BillLogVO as its value-object class.
        return BillLogVO.class;

    }

	

    @Override

    protected TTable createTable() {

        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // The key names a BB2BillPK built from the record's billNumber and billType fields, so a
        // single column shows the bill as one value drawn by BillRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.BB2BillPK:billNumber+billType", EngineeringUtil.getString("BOMLogListUI.BOM"), false, new BillRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.billItemNumber", EngineeringUtil.getString("BOMLogListUI.Item"), false, new CenteredRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.lastChangeTime", EngineeringUtil.getString("BOMLogListUI.LastChangeDate"), false, new TimeRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.lastChangeUser", EngineeringUtil.getString("BOMLogListUI.LastChangeUser"), false, new CenteredRenderer()));
        
        // Zero-based position 4 is the first of the old-part triple (part, quantity, spare flag at
        // 4, 5, 6). The grouping below depends on this order.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", EngineeringUtil.getString("BOMLogListUI.Part"), false, new PartRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil.getString("BOMLogListUI.Qty"), false, new NumberRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.sparePart", EngineeringUtil.getString("BOMLogListUI.SparePart"), false, new CenteredRenderer()));
        
        // The new-part triple (positions 7, 8, 9) reuses the same Part, Qty and SparePart header
        // texts. Only the group headers added below tell the two triples apart.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:newPartNumber+newPartType", EngineeringUtil.getString("BOMLogListUI.Part"), false, new PartRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.newPartQuantity", EngineeringUtil.getString("BOMLogListUI.Qty"), false, new NumberRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty("bb2.newSparePart", EngineeringUtil.getString("BOMLogListUI.SparePart"), false, new CenteredRenderer()));

        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        // Keys are the localized group titles and values are the column positions each group
        // spans.
        Map map = new HashMap();
      
        // The grouping addresses columns by index, so adding, removing or reordering an attribute
        // above means updating these arrays to match.
        map.put(EngineeringUtil.getString("BOMLogListUI.OldPart"), new int[]{4, 5, 6});
        map.put(EngineeringUtil.getString("BOMLogListUI.NewPart"), new int[]{7, 8, 9});
        ClientUtil.setMultiGroupColumnForTable(table, map);
        return table;
    }


}
