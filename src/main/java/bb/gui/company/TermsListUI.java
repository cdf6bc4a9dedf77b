/*
 * Base list view for terms records, showing a table of order type, extension, length, summary and
 * a download column. Its action manager is a TermsActionManager. The two nested renderers turn
 * cells into actions. The order-type link opens the record's detail tab, and the download cell
 * fetches the document through the shared cache and opens it.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.TermsTypeComboBox;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DownloadRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TermsListUI extends AbstractListUI {

    public TermsListUI() {
        // The quick-search box is removed from the operation pane of this list.
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager() {
        return new TermsActionManager(this);
    }

    protected Class getVOClass() {
        return TermsConditionVO.class;
    }

    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable
                .createClientProperty("bb2.orderType", CompanySettingsUtil.getString("TermsListUI.OrderType"), false, new TermRenderer()));
        attributes.add(HyperElementTable
                .createClientProperty("bb2.extension", CompanySettingsUtil.getString("TermsListUI.Extension"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable
                .createClientProperty("bb2.length", CompanySettingsUtil.getString("TermsListUI.length"), false, new NumberRenderer()));
        attributes.add(HyperElementTable
                .createClientProperty("bb2.summary", CompanySettingsUtil.getString("TermsListUI.Summary"), false,true));
        attributes.add(HyperElementTable
                .createClientProperty("bb2.text:DOWNLOAD", CompanySettingsUtil.getString("TermsListUI.DOWNLOAD"), false, new TermDownloadRenderer()));

        // Column values are read from the listed client properties of BB2Node elements.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        return table;
    }

    public static class TermRenderer extends CenteredHyperRenderer implements ActionRenderer {

        public void actionPerformed(Component parent, Object value) {
            // The cell value is the order type, used as the key for the detail lookup.
            TermsActionManager.showDetailUI(parent, value.toString());
        }

        public Component getTableCellRendererComponent(JTable table,
                                                      Object value, boolean isSelected, boolean hasFocus, int row,
                                                      int column) {
            super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
            if (value != null) {
                // Shows the order type's display label from TermsTypeComboBox rather than the raw
                // value; null cells keep the text set by the superclass.
                setText(getRendererHtmlText(TermsTypeComboBox.getLabelString(value.toString()), isSelected));
            }
            return this;
        }
    }

    public static class TermDownloadRenderer extends DownloadRenderer implements CustomRenderer {
        @Override
        public void actionPerformed(Component parent, Object value) {
            // Values that are not terms records are ignored.
            if (value instanceof TermsConditionVO) {
                TermsConditionVO vo = (TermsConditionVO) value;
                // The lookup goes through the shared cache by order type, so repeated downloads of
                // one record reuse the document fetched the first time.
                vo = TermsActionManager.getTermsConditionVOfromName(vo.getOrderType());
                // Null means the lookup found nothing or failed, and any error has already been
                // shown.
                if(vo==null){
                    return;
                }
                ClientUtil.createAndOpenFile(parent, vo.getOrderType(), vo.getExtension(), vo.getDocument());
            }
        }
    }
}
