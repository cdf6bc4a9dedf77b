/*
 * Defines the asset-type list's table and links the list to AssetTypeActionmanager for its
 * operations, with the quick-search pane removed. For BB2Node rows the table shows the id, drawn
 * with AssetTypeRenderer, and the name, read from the "bb2.id" and "bb2.name" client properties.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.AssetTypeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class AssetTypeListUI extends AbstractListUI
{
    public AssetTypeListUI()
    {
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager()
    {
        return new AssetTypeActionmanager(this);
    }

    protected Class getVOClass()
    {
        return AssetTypeVO.class;
    }

    public TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        attrs.add(HyperElementTable.createClientProperty("bb2.id",
                AccountingUtil.getString("AssetTypeListUI.IDs"), false, new AssetTypeRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.name",
                AccountingUtil.getString("AssetTypeListUI.AssetType"), false));

        // Both column attributes are registered before initExtendColumn is called.
        table.registerElementClassAttributes(BB2Node.class, attrs);
        table.initExtendColumn();
        return table;
    }
}
