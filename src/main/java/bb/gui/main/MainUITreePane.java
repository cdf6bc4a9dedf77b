package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.MainTreeHelper;
import bb.gui.swing.QuickSearchBox;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.tree.TTree;

/**
 * The module tree of the main window, under the quick search box. Selecting a node opens the page
 * that it names in a tab; a page is made once and shown again until its cache is cleared. Where
 * the user has chosen nodes of his own (My 2BizBox), a second tab holds a tree of just those.
 */
public class MainUITreePane extends JPanel {

    /**
     * The pages made so far, by class name.
     */
    private static HashMap<String, ClientUI> homepageCache = new HashMap<String, ClientUI>();

    static {
        CacheManager.registerCache(MainUITreePane.class, "clearCache");
    }

    private TTree mainTree = new TTree();

    private TTree myTree = new TTree();

    private JComponent mainTreePane = new JScrollPane(mainTree);

    private JComponent myTreePane = new JScrollPane(myTree);

    private JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);

    private QuickSearchBox quickSearchBox = new QuickSearchBox();

    public MainUITreePane(String mainTreeXML) {
        super(new BorderLayout(0, 3));
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 0));
        try {
            mainTree.setDataBox(MainTreeHelper.createMainTree(mainTreeXML));
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        mainTree.expandRoot();
        installOpenListener(mainTree);
        installOpenListener(myTree);
        myTree.setRootVisible(false);

        tabbedPane.addTab(GeneralUtil.getString("MainUITreePane.TabTitle"), mainTreePane);
        add(quickSearchBox, BorderLayout.NORTH);
        add(tabbedPane, BorderLayout.CENTER);
        adjustMyTreeVisible();
    }

    /**
     * Opens the page of the node that becomes selected.
     */
    private void installOpenListener(final TTree tree) {
        tree.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent event) {
                Element element = tree.getDataBox().getSelectionModel().lastElement();
                if (element == null) {
                    return;
                }
                ClientUI ui = getHomePage(element);
                if (ui != null) {
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        });
    }

    /**
     * The page that the node opens, made on first use; null for a node that opens none, or whose
     * page cannot be made.
     */
    public ClientUI getHomePage(Element element) {
        Object className = element.getClientProperty(MainTreeHelper.CLASS_NAME);
        if (className == null) {
            return null;
        }
        ClientUI ui = homepageCache.get(className.toString());
        if (ui == null) {
            try {
                ui = (ClientUI) Class.forName(className.toString()).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                ClientUtil.showException(e);
                return null;
            }
            homepageCache.put(className.toString(), ui);
        }
        return ui;
    }

    public static void clearHomepageCache(String className) {
        homepageCache.remove(className);
    }

    public static void clearCache() {
        homepageCache.clear();
    }

    /**
     * Fills the tree of the user's own nodes from his saved choice, and shows its tab only when he
     * has chosen any.
     */
    public void adjustMyTreeVisible() {
        Properties p = ClientUtil.loadMyBB2Properties();
        TDataBox myBox = myTree.getDataBox();
        myBox.clear();
        HashMap<Object, Node> copies = new HashMap<Object, Node>();
        for (Iterator it = mainTree.getDataBox().iteratorReverse(); it.hasNext();) {
            Element element = (Element) it.next();
            if (!"true".equals(p.getProperty(element.getID().toString()))) {
                continue;
            }
            Node copy = new Node(element.getID());
            copy.setName(element.getName());
            copy.putClientProperty(MainTreeHelper.NAME_KEY, element.getClientProperty(MainTreeHelper.NAME_KEY));
            copy.putClientProperty(MainTreeHelper.CLASS_NAME, element.getClientProperty(MainTreeHelper.CLASS_NAME));
            copy.putClientProperty("element.tree.icon", element.getClientProperty("element.tree.icon"));
            if (element.getParent() != null) {
                copy.setParent(copies.get(element.getParent().getID()));
            }
            copies.put(element.getID(), copy);
            myBox.addElement(copy);
        }
        myTree.expandAll();
        if (isCustom()) {
            if (tabbedPane.indexOfComponent(myTreePane) < 0) {
                tabbedPane.insertTab(GeneralUtil.getString("MainUITreePane.MyTabTitle"), null, myTreePane, null, 0);
            }
            tabbedPane.setSelectedComponent(myTreePane);
        } else if (tabbedPane.indexOfComponent(myTreePane) >= 0) {
            tabbedPane.remove(myTreePane);
        }
    }

    /**
     * Whether the user has chosen nodes of his own.
     */
    public boolean isCustom() {
        return !myTree.getDataBox().isEmpty();
    }

    public TTree getMainTree() {
        return mainTree;
    }

    public TTree getMyTree() {
        return myTree;
    }

    public JComponent getMainTreePane() {
        return mainTreePane;
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    public QuickSearchBox getQuickSearchBox() {
        return quickSearchBox;
    }
}
