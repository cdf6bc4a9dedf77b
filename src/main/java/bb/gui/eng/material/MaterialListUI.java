/*
 * Base list view for part material results. Rows are PartMaterialListResult objects, actions go
 * through a MaterialActionManager, and subclasses supply the server query and count. The table
 * adds hyperlinks that open a part, a part revision or a bill of materials. Quick search matches
 * materials by part number through the server's part-like queries.
 */
package bb.gui.eng.material;

import bb.common.BillPK;
import bb.common.PartMaterialListResult;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class MaterialListUI extends AbstractListUI {
    protected AbstractActionManager createActionManager() {
        return new MaterialActionManager(this);
    }

    public String getHeaderTitle() {
        return ""; //$NON-NLS-1$
    }

    protected Class getVOClass() {
        return PartMaterialListResult.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Column 0 opens the part for the clicked row: the cell value gives the part number, and
        // the row's cell at index 3 gives the part type.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                String pn = value.toString();
                Vector currentRow = getTable().getRowDataByRowIndex(row);
                String type = currentRow.get(3).toString();
                PartActionManager.showPart(MaterialListUI.this, new PartPK(pn, type));
            }
        });
        table.setHyperAction(2, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                // Columns 2 and 3 read the first selected row, not the clicked row, and expect
                // that row vector to end with its PartMaterialListResult. The link therefore
                // depends on the click having selected the row.
                Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                PartMaterialListResult result = (PartMaterialListResult) o;
                PartActionManager.showPartRevision(result.getPartPk());
            }
        });
        table.setHyperAction(3, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                PartMaterialListResult result = (PartMaterialListResult) o;
                // The bill key reuses the part number and part type from the row's part key.
                BillPK billPk = new BillPK(result.getPartPk().getPartNumber(), result.getPartPk().getPartType());
                BomActionManager.showBomDetail(MaterialListUI.this, billPk);
            }
        });
        return table;
    }

    /**
     * Quick search uses a PartPK with the search text and an empty type; getCountOnQuickSearch
     * builds the same key, so paging and the total agree.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return EngServerActionManager.getInstance().findPartMaterialByPartLike(new PartPK(searchText, ""), firstIndex, length); //$NON-NLS-1$
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return EngServerActionManager.getInstance().getPartMaterialCountByPartLike(new PartPK(searchText, "")); //$NON-NLS-1$
    }

    public String getQuickSearchTitle(String searchText) {
        return EngineeringUtil.getString("MaterialListUI.Materialswhosepartnumbersstartwith") + searchText; //$NON-NLS-1$
    }
}
