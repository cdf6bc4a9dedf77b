/*
 * Abstract list screen for vendor critical levels. It hands add, edit, detail and delete to a
 * CriticalLevelActionmanager and builds a two-column table of level and description. Clicking a
 * level cell opens that level's detail tab.
 */
package bb.gui.company;

import bb.common.VendorCriticalLevelVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CriticalLevelListUI extends AbstractListUI
{
    public CriticalLevelListUI()
    {
        super();
        // The quick-search pane is removed right after the base constructor has built the
        // operation pane.
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager()
    {
        return new CriticalLevelActionmanager(this);
    }

    protected Class getVOClass()
    {
        return VendorCriticalLevelVO.class;
    }

    public TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributeList = new ArrayList<ElementAttribute>();

        // Columns are bound by client property key on BB2Node elements, and only the level column
        // gets the hyperlink renderer.
        attributeList.add(HyperElementTable.createClientProperty("bb2.criticalLevel", CompanySettingsUtil.getString("CriticalLevelListUI.CriticalLevel"),false,new CenteredHyperRenderer()));
        attributeList.add(HyperElementTable.createClientProperty("bb2.description",  CompanySettingsUtil.getString("CriticalLevelListUI.Description"),false));

        table.registerElementClassAttributes(BB2Node.class, attributeList);
        table.initExtendColumn();

        table.setHyperAction("bb2.criticalLevel", new HyperLinkAction()
        {
            public void hyperLinkClicked(int row, int column, Object value)
            {
                // The clicked value is cast to VendorCriticalLevelVO, so anything else delivered
                // here throws ClassCastException.
                CriticalLevelActionmanager.showDetailUI(CriticalLevelListUI.this, (VendorCriticalLevelVO) value);
            }
        });
        return table;
    }
}
