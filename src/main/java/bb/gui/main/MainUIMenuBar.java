/*
 * Builds the main window's menu bar from the XML resource that the window names: each menu element
 * becomes a menu, and its item and separator children become entries. Each item's action attribute
 * is turned into a listener by createAction. A menu flagged modules="true" is left empty and
 * remembered, and adjustMainMenu fills it with one submenu per module of the main tree. When the
 * tree pane is custom, that submenu shows only the pages saved in the My 2BizBox properties. A
 * parse failure is shown to the user and keeps only the menus added before it.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.MyBB2ConfigUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.tools.LabelPrinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The menu bar of the main window, built from the XML file that the main window names. Its module
 * menu lists the modules of the module tree with their home pages; where the user has chosen nodes
 * of his own (My 2BizBox), only those.
 */
public class MainUIMenuBar extends JMenuBar {

    private AbstractMainUI mainUI;

    private JMenu moduleMenu = null;

    public MainUIMenuBar(AbstractMainUI mainUI) {
        this.mainUI = mainUI;
        try {
            // A name without a leading slash is resolved against this class's package; a missing
            // resource yields null and ends in the catch below with no menus added.
            InputStream in = MainUIMenuBar.class.getResourceAsStream(mainUI.getMenuBarXML());
            Document doc;
            try {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            } finally {
                // Closing in finally releases the stream even when parsing throws.
                in.close();
            }
            NodeList menus = doc.getDocumentElement().getElementsByTagName("menu");
            for (int i = 0; i < menus.getLength(); i++) {
                add(createMenu((Element) menus.item(i)));
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        // Runs even after a failure; with no module menu found it returns at once.
        adjustMainMenu();
    }

    private JMenu createMenu(Element xmlMenu) {
        JMenu menu = new JMenu(getText(xmlMenu));
        // The XML children of this menu are ignored because adjustMainMenu fills it. If several
        // menus carry the flag, the last one becomes the module menu.
        if ("true".equals(xmlMenu.getAttribute("modules"))) {
            moduleMenu = menu;
            return menu;
        }
        NodeList children = xmlMenu.getChildNodes();
        // Child nodes include whitespace text and XML comments; only elements named separator or
        // item make entries.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("separator".equals(child.getNodeName())) {
                menu.addSeparator();
            } else if ("item".equals(child.getNodeName())) {
                JMenuItem item = new JMenuItem(getText((Element) child));
                item.addActionListener(createAction(((Element) child).getAttribute("action")));
                menu.add(item);
            }
        }
        return menu;
    }

    /**
     * The translation of "MainUIMenuBar." + nameKey, else the name that the file gives.
     */
    private static String getText(Element xmlNode) {
        String key = "MainUIMenuBar." + xmlNode.getAttribute("nameKey");
        String text = BB2Translator.getString(key);
        // With nameKey="File" the key is "MainUIMenuBar.File"; if the translator hands that key
        // back unchanged and name="File" is set, "File" is shown, while an empty name leaves the
        // key itself as the label.
        if (key.equals(text) && xmlNode.getAttribute("name").length() > 0) {
            return xmlNode.getAttribute("name");
        }
        return text;
    }

    /**
     * Actions are matched exactly; any other value, including a missing attribute, still gets a
     * listener that only shows the action string in a message dialog.
     */
    private ActionListener createAction(String action) {
        if ("logout".equals(action)) {
            return MainUIActionManager.createLogoutActionListener(mainUI);
        }
        if ("exit".equals(action)) {
            return MainUIActionManager.createExitActionListener(mainUI);
        }
        if ("changePassword".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new ChangePasswordUI().setVisible(true);
                }
            };
        }
        if ("preferences".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new PreferencesUI(mainUI).setVisible(true);
                }
            };
        }
        // This reuses the shared config screen, whereas the other actions here build a new window
        // or screen on every click.
        if ("myBB2Config".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainUI.showTab(MyBB2ConfigUI.getInstance());
                }
            };
        }
        if ("labelPrinter".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainUI.showTab(new LabelPrinter());
                }
            };
        }
        if ("whatsNew".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new WhatsNewDialog(mainUI).setVisible(true);
                }
            };
        }
        if ("reportBug".equals(action)) {
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainUI.showTab(new ReportBugUI(mainUI));
                }
            };
        }
        // Copied to a final local so the anonymous listener can capture it.
        final String unknown = action;
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JOptionPane.showMessageDialog(mainUI, unknown);
            }
        };
    }

    /**
     * Fills the module menu again from the module tree and the user's saved choice.
     */
    public void adjustMainMenu() {
        // Returns when no menu was flagged for modules or the window has no tree pane yet.
        if (moduleMenu == null || mainUI.getMainTreePane() == null) {
            return;
        }
        // Emptying first lets repeated calls, after the user changes his choice, rebuild the menu
        // rather than append to it.
        moduleMenu.removeAll();
        boolean custom = mainUI.getMainTreePane().isCustom();
        Properties p = ClientUtil.loadMyBB2Properties();
        List roots = mainUI.getMainTreePane().getMainTree().getDataBox().getRootElements();
        for (Iterator it = roots.iterator(); it.hasNext();) {
            // Children of each root are modules and their children are pages; deeper nodes are not
            // listed.
            twaver.Element root = (twaver.Element) it.next();
            for (Iterator modules = root.children(); modules.hasNext();) {
                twaver.Element module = (twaver.Element) modules.next();
                JMenu menu = new JMenu(module.getName());
                for (Iterator pages = module.children(); pages.hasNext();) {
                    // Final so the listener can capture it; the screen is looked up at click time,
                    // so getHomePage's cache decides whether it is new or reused.
                    final twaver.Element page = (twaver.Element) pages.next();
                    // The page ID is the property key, so with custom on, a page with ID 17 is
                    // listed only if the saved properties hold 17=true.
                    if (custom && !"true".equals(p.getProperty(page.getID().toString()))) {
                        continue;
                    }
                    JMenuItem item = new JMenuItem(page.getName());
                    item.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            ClientUI ui = mainUI.getMainTreePane().getHomePage(page);
                            if (ui != null) {
                                mainUI.showTab(ui);
                            }
                        }
                    });
                    menu.add(item);
                }
                // A module whose pages were all filtered out is left out, so the menu never shows
                // an empty submenu.
                if (menu.getItemCount() > 0) {
                    moduleMenu.add(menu);
                }
            }
        }
    }
}
