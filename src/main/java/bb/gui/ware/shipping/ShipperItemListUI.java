/*
 * Abstract base for shipper item lists whose rows are ShipperItemListResult objects handled by
 * ShipperItemActionManager. Its table makes the Location column editable, with a map renderer and
 * editor.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;

import twaver.table.TTable;
import twaver.table.TTableColumn;

public abstract class ShipperItemListUI extends AbstractListUI
{
    public ShipperItemListUI()
    {
        super(false);
    }

    public AbstractActionManager createActionManager()
    {
        return new ShipperItemActionManager(this);
    }

    protected Class getVOClass()
    {
        return ShipperItemListResult.class;
    }

    protected TTable createTable()
    {
        TTable table=super.createTable();
        // The column is found by its localized header text; when no column matches, the table is
        // returned unchanged.
        TTableColumn column = table.getColumnByName(WareHouseUtil.getString("ShipperItemListResult.Location"));
        if(column != null)
        {
            column.setEditable(true);
            column.setRenderer(new MapRenderer());
            column.setEditor(new MapEditor());
        }
        return table;
    }
}
