/*
 * Defines an abstract table of on-time delivery rows for BB2Node elements. Its columns are id,
 * name, total item count, on-time delivered item count, on-time rate and a clickable detail
 * column. The constructor builds the column attributes with their renderers, registers them and
 * then calls initExtendColumn. The detail renderer remembers the table it last drew a cell for.
 * When a detail link is activated on an OntimeDeliveryRateListResult, the renderer calls that
 * table's showDetail with the row's id, which each subclass implements.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateListResult;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.PercentRenderer;
import bb.gui.swing.renderer.CVAddressWithAllRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;

public abstract class OntimeDeliveryRateTable extends HyperElementTable {

    public OntimeDeliveryRateTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every property key below starts with this prefix, for example "bb2.id" and
        // "bb2.totalItemCount".
        String key = "bb2."; //$NON-NLS-1$
        att.add(createClientProperty(key + "id", //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.ID"), //$NON-NLS-1$
                false,
                new CVAddressWithAllRenderer()));
        att.add(createClientProperty(key + "name", //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.name"), //$NON-NLS-1$
                false,
                true));
        att.add(createClientProperty(key + "totalItemCount", //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.TotalItemCount"), //$NON-NLS-1$
                false,
                new NumberWithoutTailZeroRenderer()));
        att.add(createClientProperty(key + "onTimeDelivedItemCount", //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.OnTimeDelivedItemCount"), //$NON-NLS-1$
                false,
                new NumberWithoutTailZeroRenderer()));
        att.add(createClientProperty(key + "onTimeDeliveryRate", //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.OnTimeDeliveryRate"), //$NON-NLS-1$
                false,
                new PercentRenderer()));
        // The detail column's key is "bb2.text:" followed by the localized Detail label, so the
        // key changes with the resource string. That same string is used as the column header.
        att.add(createClientProperty(
                key + "text:" + //$NON-NLS-1$
                        PurchasingUtil.getString("OntimeDeliveryRateTable.Detail"), //$NON-NLS-1$
                PurchasingUtil.getString("OntimeDeliveryRateTable.Detail"),
                false,
                new OntimeDeliveryRateRenderer(), false, true));
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

    /**
     * Display the detail of passed in address(vendor) id
     */
    protected abstract void showDetail(String id);

    /**
     * Three order-type codes at fixed positions: index 0 is "PO", 1 is "SO" and 2 is "WO".
     */
    public static String[] ORDER_TYPE = {"PO", "SO", "WO"};
    
    public static class OntimeDeliveryRateRenderer extends CenteredHyperRenderer
            implements CustomRenderer {
        /**
         * Holds the last OntimeDeliveryRateTable this renderer drew a cell for. It stays null
         * until a cell is rendered, and actionPerformed calls showDetail through it.
         */
        OntimeDeliveryRateTable table = null;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // Cells rendered in other JTable types leave the remembered table unchanged.
            if (table instanceof OntimeDeliveryRateTable) {
                this.table = (OntimeDeliveryRateTable) table;
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                    row, column);
        }

        @Override
        public void actionPerformed(Component parent, Object value) {
            // Values that are not OntimeDeliveryRateListResult are ignored, so clicks on them do
            // nothing.
            if (value instanceof OntimeDeliveryRateListResult) {
                table.showDetail(
                        ((OntimeDeliveryRateListResult) value).getId());
            }
        }
    }
}
