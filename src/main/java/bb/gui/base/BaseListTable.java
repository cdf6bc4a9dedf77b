/*
 * Builds a sortable, configurable list table from an array of ConfigurationItem plus a
 * TableConfiguration, resolved either from a class or from a configuration file name. Construction
 * runs init once: each visible item becomes a named column, and the item's renderer and editor
 * class strings are turned into instances by reflection. init also applies the width, row-packing
 * and sortability rules. Afterwards getOrderBy turns the table's current sort columns back into
 * the items' sort expressions. Those expressions are looked up by column position, with sortMap as
 * the fallback for items that define none.
 */
package bb.gui.base;

import bb.common.OrderBy;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.conf.ConfigurationItem;
import bb.gui.conf.TableConfiguration;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HyperTable;
import bb.gui.swing.MaxRowHeight;

import free.FreeTableHeaderRenderer;
import free.FreeUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class BaseListTable extends HyperTable {
    /**
     * One item per column position; the same index is used for the column-name array in init and
     * for the "allColumns" client property in getOrderBy.
     */
    private ConfigurationItem[] configurationItems = null;
    private TableConfiguration tableConf = null;
    /**
     * Fallback sort expressions keyed by column index, read by getOrderBy only when the item at
     * that index has no sortBy of its own.
     */
    private HashMap<Integer, String> sortMap = new HashMap<Integer, String>();


    public BaseListTable(Class clazz) {
        this(clazz, ConfigurationBuilder.getItemConfiguration(clazz));
    }

    public BaseListTable(String confFileName) {
        this(confFileName, ConfigurationBuilder.getItemConfiguration(confFileName));
    }

    public BaseListTable(String confFileName, ConfigurationItem[] configurationItems) {
        this(ConfigurationBuilder.getTableConfiguration(confFileName), configurationItems);
    }

    public BaseListTable(Class clazz, ConfigurationItem[] configurationItems) {
        this(ConfigurationBuilder.getTableConfiguration(clazz), configurationItems);
    }

    /**
     * Every other constructor ends here, so init always runs with both fields set;
     * configurationItems must be non-null or init fails on its length.
     */
    public BaseListTable(TableConfiguration tableConf, ConfigurationItem[] configurationItems) {
        this.tableConf = tableConf;
        this.configurationItems = configurationItems;
        init();
    }

    @Override
    public void prepareTableHeaderRenderer(JLabel label, TTableColumn column) {
        // After the header label is prepared, the table's own background is set to white, not the
        // label's.
        super.prepareTableHeaderRenderer(label, column);
        this.setBackground(Color.white);
    }

    private void init() {
        // Sized to all items, so invisible items leave a null slot and visible names keep the same
        // index as their item.
        String[] columnNames = new String[configurationItems.length];
        for (int i = 0; i < configurationItems.length; i++) {
            if (configurationItems[i].isVisible()) {
                columnNames[i] = configurationItems[i].getName();
            }
        }
        setColumnIdentifiers(columnNames);

        boolean hasExten = false;
        for (int i = 0; i < configurationItems.length; i++) {
            if (configurationItems[i].isVisible()) {
                // The column is looked up by the name just registered in setColumnIdentifiers.
                TTableColumn column = getColumnByName(configurationItems[i].getName());
                if (configurationItems[i].getRendererClass() != null) {
                    // "className@arg1+arg2" passes constructor arguments to the renderer
                    String renderString = configurationItems[i].getRendererClass();
                    String className = renderString;
                    String[] args = new String[0];

                    // indexOf must be greater than 0, so a string with no '@' or one starting with
                    // '@' is taken whole as the class name with no arguments; for example
                    // "a.R@2+left" gives class "a.R" and arguments ["2", "left"].
                    if (renderString.indexOf("@") > 0) {

                        className = renderString.substring(0, renderString.indexOf("@"));
                        args = renderString.substring(renderString.indexOf("@") + 1).split("\\+");
                    }
                    // The created object must implement TableCellRenderer, otherwise the cast
                    // throws ClassCastException.
                    TableCellRenderer renderer = (TableCellRenderer) ReflectUtil.createInstance(className, args);

                    column.setCellRenderer(renderer);
                }
                // Unlike the renderer check, the editor is also skipped when the configured string
                // is empty.
                if (configurationItems[i].getEditorClass() != null && !configurationItems[i].getEditorClass().equals("")) {
                    String editorString = configurationItems[i].getEditorClass();
                    String className = editorString;
                    String[] args = new String[0];
                    if (editorString.indexOf("@") > 0) {
                        className = editorString.substring(0, editorString.indexOf("@"));
                        args = editorString.substring(editorString.indexOf("@") + 1).split("\\+");
                    }

                    TableCellEditor cellEditor = (TableCellEditor) ReflectUtil.createInstance(className, args);
                    column.setCellEditor(cellEditor);
                    // A column becomes editable only when an editor was configured for it.
                    column.setEditable(true);
                }

                // Columns flagged as extend may take leftover width, but automatic packing stops
                // at 100.
                if (configurationItems[i].isExtend()) {
                    hasExten = true;
                    column.setExtraWidthAssignable(true);
                    column.setMaxPackWidth(100);
                }

                column.setMinPackWidth(15);
                // A column whose name contains, ignoring case, the translated word for comment,
                // description, note or remark gets the same extra-width treatment as an extend
                // column.
                if (column.getName().toLowerCase().indexOf(BB2Translator.getString("BaseListTable.comment").toLowerCase()) != -1 || column.getName().toLowerCase().indexOf(BB2Translator.getString("BaseListTable.description").toLowerCase()) != -1 || column.getName().toLowerCase().indexOf(BB2Translator.getString("BaseListTable.note").toLowerCase()) != -1 || column.getName().toLowerCase().indexOf(BB2Translator.getString("BaseListTable.remark").toLowerCase()) != -1) {
                    hasExten = true;
                    column.setExtraWidthAssignable(true);
                    column.setMaxPackWidth(100);
                }

                column.setRowPackParticipable(configurationItems[i].isRowPackParticipable());
                // A renderer implementing MaxRowHeight forces row packing on, whatever the item
                // configured.
                if (column.getRenderer() instanceof MaxRowHeight) {
                    column.setRowPackParticipable(true);
                }
                // Sortability depends only on the item's own sortBy; sortMap is not consulted
                // here.
                column.setSortable((configurationItems[i].getSortBy() != null));
                column.setHeaderRenderer(new FreeTableHeaderRenderer(this));
            }
        }
        // When no column claimed extra width, every published column gets it, so spare width is
        // spread across all of them.
        if (!hasExten) {
            for (int i = 0; i < this.getTableModel().getColumnCount(); i++) {
                TTableColumn column = this.getTableModel().getPublishedColumn(i);
                column.setExtraWidthAssignable(true);
                column.setMaxPackWidth(100);
            }
        }
        // Rows are four pixels taller than the current font size; packing runs last so it sees
        // every width rule set above.
        setRowHeight(FreeUtil.getFontSize() + 4);
        packColumns();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return super.isCellEditable(row, col);
    }

    public ConfigurationItem[] getConfigurationItems() {
        return configurationItems;
    }

    /**
     * Keeps the items whose print flag is set, in their original order; returns an empty array
     * when none qualify.
     */
    public ConfigurationItem[] getPrintConfigurationItems() {
        ArrayList<ConfigurationItem> list = new ArrayList<ConfigurationItem>();
        for (int i = 0; i < configurationItems.length; i++) {
            if (configurationItems[i].isPrint()) {
                list.add(configurationItems[i]);
            }
        }
        ConfigurationItem[] printConf = new ConfigurationItem[list.size()];
        list.toArray(printConf);
        return printConf;
    }

    public void setColumnVisable(int col, boolean isVisable) {
        // Only the item's flag changes; the columns already built by init are left as they are.
        configurationItems[col].setVisible(isVisable);
    }

    public OrderBy getOrderBy() {
        // Insertion order preserves the sort-priority order of the column list; a repeated sort
        // expression keeps its first position but takes the later direction.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        Iterator it = this.getTableModel().getSortColumnList().iterator();
        while (it.hasNext()) {
            TTableColumn column = (TTableColumn) it.next();
            // Requires the "allColumns" client property to be a list of columns in configuration
            // order; a column missing from it gives index -1 and the array access fails.
            ArrayList<TTableColumn> allColumns = (ArrayList) this.getClientProperty("allColumns");
            int index = allColumns.indexOf(column);

            String sortByString = configurationItems[index].getSortBy();
            if (sortByString == null) {
                sortByString = sortMap.get(index);
            }
            if (sortByString != null) {
                String sorModel;
                // sort mode 1 is ascending
                if (column.getSortMode() == 1) {
                    // Any sort mode other than 1 is treated as descending.
                    sorModel = "asc";
                } else {
                    sorModel = "desc";
                }
                map.put(sortByString, sorModel);
            }
        }
        if (map.isEmpty()) {
            // Returns null rather than an empty OrderBy when no sorted column maps to an
            // expression.
            return null;
        }
        OrderBy orderBy = new OrderBy();
        orderBy.setOrderBy(map);
        return orderBy;
    }

    public HashMap<Integer, String> getSortMap() {
        // Returns the live map, so callers that change it affect later getOrderBy calls.
        return sortMap;
    }

    public void setSortMap(HashMap<Integer, String> sortMap) {
        this.sortMap = sortMap;
    }
}
