/*
 * Builds a select statement from tables and columns the user checks in a tree. The left side holds
 * two trees: one with fixed clause nodes (SELECT, FROM, WHERE, GROUP, ORDER) and one listing table
 * names fetched from the server, whose columns load on first expand. Every "selected" property
 * change on the table tree calls setSqlQuery, which rebuilds the SELECT and FROM children from the
 * current selection; generalSql then joins those children into text in the read-only editor.
 * Nothing in this class adds children to the WHERE, GROUP or ORDER nodes.
 */
package bb.gui.company.customsearch;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.tree.LazyLoader;
import twaver.tree.TTree;
import twaver.tree.TTreeCellIcon;

public class CustomSearchSqlWizard extends ClientUI {

    TTree sqlTree = new TTree();
    TTree allDBTablesTree = new TTree();
    /**
     * These constants serve both as node names and as keys into sqlQueryNodes.
     */
    private static final String ROOT = "ROOT";
    private static final String SELECT = "SELECT";
    private static final String FROM = "FROM";
    private static final String GROUP = "GROUP";
    private static final String ORDER = "ORDER";
    private static final String WHERE = "WHERE";
    private JSplitPane mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    private JSplitPane leftSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    /**
     * Maps clause names to their nodes in sqlTree; ROOT itself is not stored, so lookups by ROOT
     * return null.
     */
    private Map<String, BB2Node> sqlQueryNodes = new HashMap<>();
    private CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
    private JEditorPane txtSql = new JEditorPane();

    public CustomSearchSqlWizard() {
        init();
    }

    /**
     * Both trees are filled before layout, so the constructor makes the server call in
     * initDBTables.
     */
    private void init() {
        initTree();
        initDBTables();
        this.setLayout(new BorderLayout());
        this.add(mainSplit);
        mainSplit.setLeftComponent(leftSplit);
        mainSplit.setRightComponent(new JScrollPane(txtSql));
        leftSplit.setLeftComponent(new JScrollPane(sqlTree));
        leftSplit.setRightComponent(new JScrollPane(allDBTablesTree));
        // The left side takes 40% of any extra width; the two trees split theirs evenly.
        mainSplit.setResizeWeight(0.4);
        leftSplit.setResizeWeight(0.5);
        txtSql.setBackground(Color.white);
        txtSql.setEditable(false);
        this.setTitle("SQL wizard");

        // setEditorKit installs a new document, so it comes before any text is set; the font is
        // applied afterwards.
        txtSql.setEditorKit(new SyntaxStyledEditorKit());
        txtSql.setFont(FreeUtil.getFont13Plain());
    }

    private void initTree() {
        sqlTree.setRootVisible(false);
        TDataBox box = sqlTree.getDataBox();
        // ROOT has no parent and is hidden by setRootVisible(false), so the clause nodes appear as
        // the top level.
        BB2Node parent = createNode(ROOT, box, null);
        BB2Node selectNode = createNode(SELECT, box, parent);
        sqlQueryNodes.put(SELECT, selectNode);
        BB2Node fromNode = createNode(FROM, box, parent);
        sqlQueryNodes.put(FROM, fromNode);
        BB2Node whereNode = createNode(WHERE, box, parent);
        sqlQueryNodes.put(WHERE, whereNode);
        BB2Node groupNode = createNode(GROUP, box, parent);
        sqlQueryNodes.put(GROUP, groupNode);
        BB2Node orderNode = createNode(ORDER, box, parent);
        sqlQueryNodes.put(ORDER, orderNode);
        setElementIconGenerator(sqlTree);
    }

    /**
     * Adds the node to the box first and attaches it only when a parent is given; the node is
     * returned so callers can register or tag it.
     */
    private BB2Node createNode(String name, TDataBox box, BB2Node parent) {
        BB2Node node = new BB2Node();
        node.setName(name);
        box.addElement(node);
        if (parent != null) {
            node.setParent(parent);
        }
        return node;
    }

    private void initDBTables() {
        try {
            // Each row is a map read by its TABLE_NAME key; one node per row goes under a single
            // "Table" parent.
            Collection<Map> c = manager.findTablesByName("");
            Iterator<Map> it = c.iterator();
            TDataBox box = allDBTablesTree.getDataBox();
            BB2Node parent = createNode("Table", box, null);
            while (it.hasNext()) {
                Map map = it.next();
                String tableName = (String) map.get("TABLE_NAME");
                createNode(tableName, box, parent);
            }
            allDBTablesTree.setTTreeSelectionMode(1);
            allDBTablesTree.setRootVisible(false);
            setElementIconGenerator(allDBTablesTree);
            setLazyLoader();
            allDBTablesTree.setTTreeSelectionMode(4);
            // Any exception above skips everything after it in the block, including the icon
            // generator, lazy loader, listener and check filter, and only shows a dialog.
            initCheckListenter();
            initCheckFilter();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Prints every property name, but only a "selected" change (case-insensitive) rebuilds the
     * query, and each time the whole SELECT and FROM lists are regenerated from scratch.
     */
    private void initCheckListenter() {
        allDBTablesTree.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                System.out.println(TWaverUtil.getPropertyName(evt));
                if (TWaverUtil.getPropertyName(evt).equalsIgnoreCase("selected")) {
                    setSqlQuery();
                }
            }
        });
    }

    /**
     * Iterates over a copy of the children so removing them from the box does not change the
     * collection being walked; clearChildren then detaches whatever link the node still holds.
     */
    private void clearChildren(TDataBox box, BB2Node node) {
        Iterator<Element> it = new ArrayList<>(node.getChildren()).iterator();
        while (it.hasNext()) {
            box.removeElement(it.next());
        }
        node.clearChildren();
    }

    /**
     * The selection can mix tables and columns; a column node is recognised by its COLUMN_NAME
     * marker and becomes "TABLE.COL AS COL", e.g. column NAME under table AB gives "AB.NAME AS
     * NAME", while any other node goes to FROM.
     */
    private void setSqlQuery() {
        Collection allCheckedElements = allDBTablesTree.getDataBox().getSelectionModel().getAllSelectedElement();
        // The raw collection is iterated as BB2Node, so every selected element must be a BB2Node
        // or the cast fails.
        Iterator<BB2Node> it = allCheckedElements.iterator();
        TDataBox sqlBox = sqlTree.getDataBox();
        BB2Node selectNode = sqlQueryNodes.get(SELECT);
        BB2Node fromNode = sqlQueryNodes.get(FROM);
        // Both lists are emptied before the loop so the rebuilt children follow the current
        // selection order only.
        clearChildren(sqlBox, selectNode);
        clearChildren(sqlBox, fromNode);
        while (it.hasNext()) {
            // Checking a column does not add its table to FROM; only checked table nodes appear
            // there.
            BB2Node node = it.next();
            if (isColumn(node)) {
                BB2Node parent = (BB2Node) node.getParent();
                String tableName = parent.getName();
                String columnName = node.getName();
                String sqlQuery = tableName + "." + columnName + " AS " + columnName;
                createNode(sqlQuery, sqlTree.getDataBox(), selectNode);
            } else {
                String tableName = node.getName();
                createNode(tableName, sqlTree.getDataBox(), fromNode);
            }
        }
        generalSql();
    }

    /**
     * For SELECT children "AB.ID AS ID" and "AB.NAME AS NAME" and FROM child "AB", the result is
     * "select AB.ID AS ID,\n        AB.NAME AS NAME\n         from AB AB", each table aliased by
     * its own name.
     */
    private void generalSql() {
        String sql = "select ";
        BB2Node selectNode = sqlQueryNodes.get(SELECT);
        BB2Node fromNode = sqlQueryNodes.get(FROM);
        Iterator<Element> it = selectNode.children();
        while (it.hasNext()) {
            String name = it.next().getName();
            // The text equals "select " only before the first item is appended, so only the first
            // item skips the indent.
            if (sql.equalsIgnoreCase("select ")) {
                sql = sql + name + ",\n";
            } else {
                sql = sql + "        " + name + ",\n";
            }
        }
        // Drops the last ",\n" and keeps a newline; with no SELECT children nothing is removed and
        // "from" follows directly on the same line.
        if (sql.endsWith(",\n")) {
            sql = sql.substring(0, sql.length() - 2) + "\n";
        }
        sql = sql + "         from ";
        it = fromNode.children();
        while (it.hasNext()) {
            String name = it.next().getName();
            sql = sql + name + " " + name + ",";
        }
        // Removes the trailing comma left by the FROM loop; with no tables the text ends at "from
        // ".
        if (sql.endsWith(",")) {
            sql = sql.substring(0, sql.length() - 1);
        }
        txtSql.setText(sql);
    }

    /**
     * Makes every element checkable except the group node; the test is by name, so any element
     * named "Table" is excluded.
     */
    private void initCheckFilter() {
        allDBTablesTree.setCheckableFilter(new CheckableFilter() {
            public boolean isCheckable(Element element) {
                if (element.getName().equals("Table")) {
                    return false;
                }
                return true;
            }
        });
    }

    private void setLazyLoader() {
        allDBTablesTree.setLazyLoader(new LazyLoader() {
            public void load(Element element) {
                // Columns never load children, and a table loads its columns once; the isLoaded
                // property blocks repeat calls to the server.
                if (isLeaf(element) || isLoaded(element)) {
                    return;
                } else {
                    addChildNode((BB2Node) element, allDBTablesTree.getDataBox());
                    // The flag is set even when addChildNode caught a server error, so a failed
                    // fetch is not retried for that node.
                    element.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }

            public boolean isLoaded(Element element) {
                return element.getClientProperty("isLoaded") != null;
            }

            public boolean isLeaf(Element element) {
                return isColumn(element);
            }
        });
    }

    /**
     * Any non-null COLUMN_NAME property counts; addChildNode sets it to true on each column node.
     */
    private boolean isColumn(Element element) {
        return element.getClientProperty("COLUMN_NAME") != null;
    }

    private void addChildNode(BB2Node node, TDataBox box) {
        try {
            String tableName = node.getName();
            Collection<Map> c = manager.findTableColumnsByName(tableName, "");
            Iterator<Map> cIt = c.iterator();
            while (cIt.hasNext()) {
                Map map = cIt.next();
                // Each row is a map read by COLUMN_NAME; the new node becomes a child of the table
                // node being expanded.
                String columnName = (String) map.get("COLUMN_NAME");
                BB2Node columnNode = createNode(columnName, box, node);
                columnNode.putClientProperty("COLUMN_NAME", true);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * With a lazy loader, leaf status comes from isLeaf, so an unexpanded table shows a folder
     * icon before its columns are loaded; without one, as in sqlTree, a node is a leaf when it has
     * no children.
     */
    private void setElementIconGenerator(final TTree tree) {
        tree.setElementIconGenerator(new Generator() {
            public Object generate(Object object) {
                Element node = (Element) object;
                TTreeCellIcon icon = new TTreeCellIcon(node, tree) {
                    protected Icon getElementIcon() {
                        String url;
                        if (tree.getLazyLoader() == null) {
                            if (element.childrenSize() == 0) {
                                //this element is leaf.
                                url = "leafIcon";
                            } else {
                                //this element has children, so we check whether this node is expanded or not.
                                if (tree.isExpanded(element)) {
                                    url = "openIcon";
                                } else {
                                    url = "closedIcon";
                                }
                            }
                        } else {
                            if (tree.getLazyLoader().isLeaf(element)) {
                                //this element is leaf.
                                url = "leafIcon";
                            } else {
                                //this element is not leaf.
                                //We check whether this node is expanded or not.
                                if (tree.isExpanded(element)) {
                                    url = "openIcon";
                                } else {
                                    url = "closedIcon";
                                }
                            }
                        }
                        //get boundColor from ElementBodyColorGenerator.
                        Color color = (Color) (TUIManager.getElementBodyColorGenerator()).generate(element);
                        return TWaverUtil.getImageIcon(url, color);
                    }
                };
                return icon;
            }
        });
    }
}
