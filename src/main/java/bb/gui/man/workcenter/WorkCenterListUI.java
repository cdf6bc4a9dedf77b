/*
 * Base list view for work centers that plugs in the action manager, VO class, print options, quick
 * search queries and clickable columns. A "print barcode" checkbox offered as a print option
 * decides whether printing uses a barcode table or the default table. Clicks on the first two
 * columns go to the work center action manager's detail and group detail actions. Quick search
 * pages through work centers by number, and the count uses the same search text.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BarcodeRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class WorkCenterListUI extends AbstractListUI {
    protected AbstractActionManager createActionManager() {
        return new WorkCenterActionManager(this);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("WorkCenterListUI.ReturnText");
    }

    protected Class getVOClass() {
        return WorkCenterVO.class;
    }

    /**
     * The checkbox is stored under a translated label. getCloneTable looks it up under the same
     * label, so both must use the same key.
     */
    public Map<String, JComponent> createPrintOptionComponents() {
        Map<String, JComponent> ocs = new HashMap<String, JComponent>();
        ocs.put(GeneralUtil.getString("General.PrintBarcode"), new JCheckBox());
        return ocs;
    }

    /**
     * Called for printing. When the barcode option is ticked, it returns a new table instead of
     * the inherited clone.
     */
    public TTable getCloneTable() {
        Map<String, JComponent> ocs = getPrintOptionComponents();

        JCheckBox cbPrintBarcode = (JCheckBox) ocs.get(GeneralUtil.getString("General.PrintBarcode"));
        if (cbPrintBarcode.isSelected()) {
            HyperElementTable table = new HyperElementTable();
            ArrayList<ElementAttribute> attributes = new ArrayList();
            // The barcode column's renderer string joins the BarcodeRenderer class name with
            // "@workCenterId", so each barcode is drawn from that row's work center id.
            ElementAttribute attribute = HyperElementTable.createClientProperty("barcode", GeneralUtil.getString("General.Barcode"), false, 15);
            attribute.setRendererClass(BarcodeRenderer.class.getName() + "@workCenterId");
            attributes.add(attribute);
            // The columns configured in WorkCenterVO.xml are combined with the barcode column, and
            // the merged list is registered on the table.
            attributes = ConfigurationBuilder.getElementTableAttribute(attributes, "WorkCenterVO.xml");
            table.registerElementClassAttributes(attributes);
            table.initExtendColumn();
            return table;
        }

        return super.getCloneTable();
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // The click's row, column and value are not used. The detail action is fired with a null
        // event and works from the action manager's own state.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                WorkCenterActionManager actionManager = (WorkCenterActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        table.setHyperAction(1, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                WorkCenterActionManager actionManager = (WorkCenterActionManager) getActionManager();
                // Column 1 opens the group detail, with this list passed as the owner UI.
                actionManager.getGroupDetailAction(WorkCenterListUI.this).actionPerformed(null);
            }
        });
        return table;
    }

    /**
     * Returns one page of work centers matched by number. getCountOnQuickSearch gives the total
     * for the same text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findWorkCenterByWcNumber(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance().getWorkCenterByWcNumber(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("WorkCenterListUI.WorkCenterstartwith") + " " + searchText;
    }
}
