/*
 * Shows part catalogs as a two-level tree table. setRoot fills the data box with top-level catalog
 * nodes marked by the "catalogflag" client property, and the lazy loader asks the server for a
 * catalog's parts only when that node is first expanded. isCatalog reads that flag to decide
 * whether a node can expand or is a leaf; part nodes made in addChildNode never get the flag, so
 * they end the tree. The "isLoaded" client property records that a node's children have been
 * fetched, so the loader does not query again.
 */
package bb.gui.sales.so;

import bb.common.BB2DoubleString;
import bb.common.PartCatalogVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ExpandFilter;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class AllPartCatalogTTreeTable extends HyperTTreeTable {
    private TDataBox box;

    public AllPartCatalogTTreeTable(List<ElementAttribute> attributes) {
        // Attributes are registered for BB2Node before init sets BB2Node as the element class and
        // builds the extend column.
        registerElementClassAttributes(BB2Node.class, attributes);
        init();
    }

    /**
     * @param list List of BB2DoubleString
     */
    public void setRoot(ArrayList<BB2DoubleString> list) {
        // Clears every node, including children loaded earlier, so each call replaces the whole
        // tree and later expansions query the server afresh.
        box.clear();
        for (BB2DoubleString doubleString : list) {
            PartCatalogVO partCatalogVO = new PartCatalogVO();
            partCatalogVO.setCatalog(doubleString.getIdentifier());
            partCatalogVO.setComments(doubleString.getDescription());
            BB2Node node = new BB2Node();
            node.setUserObject(partCatalogVO);
            // This flag makes isCatalog true, so the node gets an expander and the lazy loader
            // fetches its parts.
            node.putClientProperty("catalogflag", true);
            node.setName(doubleString.getIdentifier());
            box.addElement(node);
        }
        this.packColumns();
    }

    /**
     * Expand filter that allows expanding only nodes for which isCatalog is true.
     */
    class Filter implements ExpandFilter {
        public boolean isExpandable(Element element) {
            return isCatalog(element);
        }
    }

    /**
     * Initialize the panel
     */
    private void init() {
        box = getDataBox();
        getTree().setRootVisible(false);
        setElementIconGenerator();
        getTree().setTTreeSelectionMode(2);
        setElementClass(BB2Node.class);
        setRowHeight(20);
        initExtendColumn();
        // The tree column shows each node's name, which is the catalog identifier for top-level
        // nodes and the part number for children.
        getColumnByName("table.column.tree").setDisplayName("Catalog");
        getTree().setLazyLoader(new LazyLoader() {
            @Override
            public void load(final Element element) {
                if (isCatalog(element)) {
                    PartCatalogVO nodeVO = (PartCatalogVO) element.getUserObject();
                    addChildNode(nodeVO.getCatalog(), element);
                } else {
                    element.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }

            @Override
            public boolean isLoaded(Element element) {
                // Any non-null value counts as loaded. For a catalog it is set only after a
                // non-null server reply, so a null reply leaves the node unloaded and the next
                // expansion queries again.
                return element.getClientProperty("isLoaded") != null;
            }

            @Override
            public boolean isLeaf(Element element) {
                return !isCatalog(element);
            }
        });
    }

    //对当前CataLog进行Search!////
    private void addChildNode(final String catalogID, final Element element) {
        (new AbstractDetailThread(this) {
            // Queries the server for the parts of the captured catalogID; actionPerformed then
            // treats its argument as a collection of PartCatalogVO records.
            public Object queryFromServer() throws ServerActionException {
                return SalesServerActionManager.getInstance().getPartCatalogs(catalogID);
            }

            public void actionPerformed(Object vo) throws Exception {
                Collection list = (Collection) vo;
                if (list != null) {
                    for (Iterator it = list.iterator(); it.hasNext(); ) {
                        BB2Node node = new BB2Node();
                        PartCatalogVO o = (PartCatalogVO) it.next();
                        node.setUserObject(o);
                        // Part nodes are named by the part number in the record's primary key and
                        // carry no catalog flag, so they show as leaves.
                        node.setName(o.getPk().getPartNumber());
                        // Each node is attached under its catalog element and also added to the
                        // data box.
                        element.addChild(node);
                        box.addElement(node);
                    }
                    element.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }

        }).execute();
    }

    public static boolean isCatalog(Element element) {
        try {
            // Only a flag equal to Boolean.TRUE counts; a missing or false flag returns false, and
            // any exception is shown to the user and also yields false.
            boolean isCatalog = ((element.getClientProperty("catalogflag") != null) && (element.getClientProperty("catalogflag").equals(Boolean.valueOf(true))));
            if (!isCatalog)
                return false;
        } catch (Exception e) {
            ClientUtil.showException(e);
            return false;
        }
        return true;
    }

    public static List<ElementAttribute> getInitTreeTable() {
        List<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        // Column headers are resource strings with the trailing colon removed; each key reads a
        // "bb2."-prefixed property of the node.
        attribute.add(HyperElementTable.createClientProperty("bb2.name", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Name")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.pk.partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartType")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.pk.partFrom", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartFrom")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")), false, String.class, null,
                true));
        return attribute;
    }

}
