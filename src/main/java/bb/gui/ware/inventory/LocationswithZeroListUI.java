/*
 * A list screen whose table shows location, part, model, active flag and description columns for
 * PartOnhandVO rows. The constructor removes the quick-search pane from the inherited operation
 * pane. createTable builds the column list, registers it for BB2Node elements and returns the
 * table.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class LocationswithZeroListUI extends AbstractListUI {
    public LocationswithZeroListUI() {
        getOperationPane().deleteQuickSearchPane();
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    @SuppressWarnings("unchecked")
    protected Class getVOClass() {
        return PartOnhandVO.class;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }


    protected TTable createTable() {
        HyperElementTable table;
        table = new HyperElementTable();
        ArrayList<ElementAttribute> att;
        att = new ArrayList<ElementAttribute>();
        // Each column key below starts with this prefix, which the other list screens in this
        // package also use for their keys.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "pk.location", WareHouseUtil.getString("LocationswithZeroListUI.Location"), false));
        // This key builds a bb.common.PartPK from pk.partNumber and pk.partType and shows it
        // through PartRenderer. Its header reuses the label under another pane's resource key,
        // passed through StringUtil.removeLastColon.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:pk.partNumber+pk.partType", StringUtil.removeLastColon(WareHouseUtil.getString("InventoryHomePagePartsWithoutLocationPane.Part")), false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "modelNumber", WareHouseUtil.getString("LocationswithZeroListUI.Model"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "active", WareHouseUtil.getString("LocationswithZeroListUI.Active"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "bb2description", WareHouseUtil.getString("LocationswithZeroListUI.Description"), false));
        // Any new column must go into att before this call so it is part of the list registered
        // for BB2Node.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }
}
