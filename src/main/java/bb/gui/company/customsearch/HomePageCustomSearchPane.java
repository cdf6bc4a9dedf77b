/*
 * Swing search pane whose inputs, button text, permission, SQL lists, result columns and title all
 * come from one CustomSearchModel. initComponent builds a label and a component for each search
 * component and records each key's position in map. When a search runs, CustomSearchListUI first
 * reads the inputs into valueMap in getTotalCount. It then passes those same values to the server
 * for the count, page and total queries. CustomSearchTable turns each returned row into a table
 * node, either by copying map entries by column key or by wrapping a value object when the model
 * names a class.
 */
package bb.gui.company.customsearch;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ReflectUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class HomePageCustomSearchPane extends HomePageMultiRowSearchPane {
    CustomSearchModel model = null;
    /**
     * Search key to index in components; valueMap holds each key's value as last read, shared by
     * the count, page and total queries.
     */
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    HashMap<String, Object> valueMap = new HashMap<String, Object>();

    /**
     * The superclass receives empty arrays, and initComponent then replaces components, labels and
     * labelStrings from the model. A failure there, such as an unknown component class, is shown
     * to the user rather than thrown, which leaves the pane partly built.
     */
    public HomePageCustomSearchPane(CustomSearchModel model) {
        super(new String[]{}, new JComponent[]{}, "");
        this.model = model;
        try {
            initComponent();
        }
        catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    public void initComponent() throws Exception {
        removeAll();
        setLayout(createLabelValueLayout());
        components = new JComponent[model.getCustomSearchComponents().size()];
        labelStrings = new String[model.getCustomSearchComponents().size()];
        Iterator it = model.getCustomSearchComponents().iterator();
        int index = 0;
        while (it.hasNext()) {
            CustomSearchComponent csc = (CustomSearchComponent) it.next();
            labelStrings[index] = csc.getLabel();
            // An empty class name gives a text field. Otherwise the named class is created through
            // its no-argument constructor and must be a JComponent, or the cast throws.
            if (csc.getComponent() == null || csc.getComponent().isEmpty()) {
                components[index] = new JTextField();
            }
            else {
                components[index] = (JComponent) Class.forName(csc.getComponent()).newInstance();
            }
            // A key used twice keeps the later component's index, so only that input feeds the
            // queries.
            map.put(csc.getKey(), index);
            index++;
        }
        labels = new JLabel[labelStrings.length];
        // Each label is added just before its component, giving label-value pairs in model order,
        // followed by the help and search buttons.
        for (int i = 0; i < labelStrings.length; i++) {
            labels[i] = new JLabel(labelStrings[i]);
            add(labels[i], null);
            if (components[i] instanceof JTextField) {
                ((JTextField) components[i]).setColumns(10);
            }
            add(components[i], null);
        }
        add(helpButton, null);
        add(getSearchButton(), null);

        getSearchButton().setText(model.getButtonText());
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The permission is checked when a search starts. Without it, a ServerActionException
        // naming the permission is thrown and no list UI is created.
        if (!PermissionPanel.containPermission(model.getPermission())) {
            throw new ServerActionException("You have no permission '" + model.getPermission() + "'");
        }
        CustomSearchListUI ui = new CustomSearchListUI();
        return ui;
    }

    public class CustomSearchTable extends HyperElementTable {
        @Override
        public void installTableData(Object data) {
            super.installTableData(data);
        }

        @Override
        protected void setData(Object data) {
            // Rows are added inside one batch, and null rows are skipped.
            getDataBox().startBatch();
            Iterator items = ((Collection) data).iterator();
            while (items.hasNext()) {
                Object vo = items.next();
                if (vo == null) {
                    continue;
                }
                BB2Node element = new BB2Node();
                // With no class configured, each Map row is copied into client properties, one per
                // column, so every value sits under its column key. A row that is not a Map is
                // still added, with no properties set. The local map here shadows the pane's
                // key-to-index field.
                if (model.getClazz() == null || model.getClazz().isEmpty()) {
                    if (vo instanceof Map) {
                        Map map = (Map) vo;
                        map.keySet().iterator();
                        ArrayList<ElementAttribute> columns = model.getCustomSearchTableColumns();
                        Iterator<ElementAttribute> it = columns.iterator();
                        while (it.hasNext()) {
                            ElementAttribute attribute = it.next();
                            String key = attribute.getClientPropertyKey();
                            element.putClientProperty(key, getValueOfMap(map,key));
                        }
                    }
                }
                else {
                    element.setUserObject(vo);
                }
                beforeRowAdded(element);
                getDataBox().addElement(element);
            }
            getDataBox().endBatch();
        }
    }

    /**
     * A plain key is looked up directly. A key of the form "Object:<class>:<fields>" builds a new
     * instance of the class and sets one bean property for each "+"-separated field. For
     * "Object:bb.common.X:a.id+a.name" it reads the map entries "a$id" and "a$name" and sets the
     * properties id and name. A key without exactly three colon-separated parts yields null, and
     * any failure is shown to the user and also yields null.
     */
    public static Object getValueOfMap(Map map, String key) {
        try {
            if (key.startsWith("Object:")) {
                String[] strs = key.split(":");
                if (strs.length == 3) {
                    String clazz = strs[1];
                    String multipleKey = strs[2];
                    Object object = Class.forName(clazz).newInstance();
                    String[] keys = multipleKey.split("\\+");
                    for (int i = 0; i < keys.length; i++) {
                        String k = keys[i].substring(keys[i].indexOf(".") + 1).trim();
                        Object value = map.get(keys[i].trim().replace(".", "$"));
                        ReflectUtil.setBeanValue(object, k, value);
                    }
                    return object;
                }
                return null;
            }
            return map.get(key);
        }
        catch (Exception e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    public class CustomSearchListUI extends AbstractListUI {

        @Override
        public int getTotalCount() throws ServerActionException {
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                int index = map.get(key);
                valueMap.put(key, getValue(index));
            }
            return CompanySettingServerActionManager.getInstance().getCustomSearchResultCount(model.getCountSqls(), valueMap);
        }

        @Override
        protected Class getVOClass() {
            try {
                if (model.getClazz() == null || model.getClazz().isEmpty()) {
                    return null;
                }
                return Class.forName(model.getClazz());
            }
            catch (ClassNotFoundException e) {
                return null;
            }
        }

        @Override
        public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            return CompanySettingServerActionManager.getInstance().findCustomSearchResult(model.getResultSqls(), valueMap, model.getClazz(), firstIndex, maxLength);

        }

        @Override
        protected TTable createTable() {
            CustomSearchTable table = new CustomSearchTable();
            table.registerElementClassAttributes(model.getCustomSearchTableColumns());
            table.initExtendColumn();
            return table;
        }

        /**
         * A totals area is shown only when the model has at least one TotalSql; otherwise
         * getInfoPane and getInfoPaneData return null.
         */
        @Override
        protected boolean hasInfoPane() {
            return !model.getTotalSqls().isEmpty();
        }

        @Override
        public ListUIInfoPane getInfoPane() {
            if (model.getTotalSqls().isEmpty()) {
                return null;
            }
            return new DefaultListUITotalInfoPane(this) {
                @Override
                protected void setVO(Object data, HyperElementTable table) {
                    table.installTableData(data);
                }
            };
        }

        @Override
        public Object getInfoPaneData() throws ServerActionException {
            if (model.getTotalSqls().isEmpty()) {
                return null;
            }
            return CompanySettingServerActionManager.getInstance().findCustomSearchTotalResult(model.getTotalSqls(), valueMap, model.getClazz());
        }

        @Override
        public String getHeaderTitle() {
            return model.getTitle();
        }
    }
}
