/*
 * Lets the user define preview columns in an editable design table (key, class, renderer, display
 * name) and shows a list below it that runs a fixed query through those columns. The constructor
 * seeds one row with key "SO". When a watched property of a design row changes, changePreviewTable
 * rebuilds previewTable's attributes from every row and a new list UI replaces the old one at the
 * bottom of mainPane. The preview list always reports a total of 1 and queries the server with a
 * fixed SQL string and an empty parameter map.
 */
package bb.gui.company.customsearch;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.TTable;

public class CustomSearchTableWizard extends ClientUI {

    ArrayList<String> keys = new ArrayList<>();
    HyperElementTable designTable = null;
    HyperElementTable previewTable = new HyperElementTable();
    AbstractListUI listUI = null;
    JPanel mainPane = new JPanel(new BorderLayout());

    public CustomSearchTableWizard() {
        keys = new ArrayList<>();
        keys.add("SO");
        // init must run first because it creates designTable, which installTableData then fills.
        init();
        designTable.installTableData(keys);
    }

    private void init() {
        initDesingTable();
        mainPane.add(new JScrollPane(designTable), BorderLayout.CENTER);
        listUI = createPreviewList();
        mainPane.add(listUI, BorderLayout.SOUTH);
        this.setLayout(new BorderLayout());
        this.add(mainPane);
    }

    private void initDesingTable() {
        designTable = new HyperElementTable() {
            @Override
            protected void putNodeUserObject(BB2Node bbObject, Object vo) {
                if (vo instanceof String) {
                    bbObject.putClientProperty("key1", (String) vo);
                }
            }

        };
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        attributes.add(HyperElementTable.createClientProperty("key1", "Key"));
        attributes.add(HyperElementTable.createClientProperty("clazz", "Class", true));
        attributes.add(HyperElementTable.createClientProperty("renderer", "Renderer", true));
        attributes.add(HyperElementTable.createClientProperty("display", "Display Name", true));
        designTable.registerElementClassAttributes(attributes);
        designTable.initExtendColumn();
        designTable.setEditable(true);
        designTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = TWaverUtil.getPropertyName(evt);
                if (propertyName.equals("key")
                        || propertyName.equals("clazz")
                        || propertyName.equals("renderer")
                        || propertyName.equals("display")) {
                    // The old list is removed before the rebuild so mainPane's SOUTH slot holds
                    // only the new one.
                    mainPane.remove(listUI);
                    changePreviewTable();
                    // The return value is unused because createPreviewList assigns the listUI
                    // field itself, which the next line adds.
                    createPreviewList();
                    mainPane.add(listUI, BorderLayout.SOUTH);
                    mainPane.revalidate();
                    mainPane.repaint();
                }
            }
        });
    }

    /**
     * Every list built here uses the one shared previewTable, so a new list shows the same table
     * with its updated columns.
     */
    private AbstractListUI createPreviewList() {
        listUI = new AbstractListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                return 1;
            }

            @Override
            protected Class getVOClass() {
                return null;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                String sql = "select so.so as SO from so";
                // firstIndex and maxLength are passed straight to the server for paging.
                return CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, new HashMap<>(), firstIndex, maxLength);
            }

            @Override
            protected TTable createTable() {
                return previewTable;
            }

        };
        return listUI;
    }

    private void changePreviewTable() {
        try {
            ArrayList<ElementAttribute> attributes = new ArrayList<>();
            Iterator<BB2Node> it = designTable.getDataBox().getAllElementsReverse().iterator();
            while (it.hasNext()) {
                BB2Node node = it.next();
                String key = (String) node.getClientProperty("key1");
                String clazz = (String) node.getClientProperty("clazz");
                String renderer = (String) node.getClientProperty("renderer");
                String displayName = (String) node.getClientProperty("display");
                ElementAttribute attribute = HyperElementTable.createClientProperty(key, displayName);
                if (clazz != null && !clazz.isEmpty()) {//空对象判断
                    // Class.forName needs a fully qualified name such as "java.lang.Integer"; an
                    // unknown name throws, and the catch below leaves previewTable's previous
                    // attributes because registration comes after the loop.
                    attribute.setJavaClass(Class.forName(clazz));
                }
                if (renderer != null && !renderer.isEmpty()) {
                    attribute.setRendererClass(renderer);
                }
                attributes.add(attribute);
            }
            // Registration happens only after every row converted, so any failure above leaves the
            // table unchanged.
            previewTable.registerElementClassAttributes(attributes);
            previewTable.initExtendColumn();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
