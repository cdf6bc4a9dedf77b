/*
 * Builds the main application window: a tool bar on top, a split pane with the module tree on the
 * left and the tabbed screens on the right, a status bar below and a menu bar. The constructor
 * calls initContent, which creates the parts, wires the mail and message buttons and selects the
 * tree root when isSelectRootOnStart allows. Screens reach the tabs through showTab, which adds a
 * screen only once and then selects it. removeTreePane and addTreePane move the single tree pane
 * between the split pane and a floating internal frame.
 */
package free;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MessageGlassPane;
import bb.gui.main.DefaultMainUIStatusBar;
import bb.gui.main.MainTabbedPane;
import bb.gui.main.MainUIMenuBar;
import bb.gui.main.MainUIStatusBar;
import bb.gui.main.MainUIToolBar;
import bb.gui.main.MainUITreePane;
import bb.gui.main.ReportBugUI;
import bb.gui.message.notice.NoticeCenterUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import twaver.Element;

/**
 * The main window: the tool bar, the module tree and the tabs of the screens side by side, the
 * status bar and the menu bar. Its content is made for the session that has signed in.
 * MainUI
 *
 */
public class MainUI extends AbstractMainUI {

    /**
     * Read through getMainTreeXML, which subclasses override; initContent runs inside this
     * constructor, so an override runs before subclass fields are set, and POSMainUI's override
     * only returns a static constant.
     */
    private static final String MAIN_TREE_XML = "/bb/gui/conf/MainTree.xml";

    private static final String MENU_BAR_XML = "/bb/gui/conf/MainMenuBar.xml";

    /**
     * Used both as the first divider position and as the width of the floating tree frame.
     */
    private static final int TREE_WIDTH = 230;

    private MainUIToolBar toolbar = null;

    private MainUIStatusBar statusBar = null;

    private MainUITreePane treePane = null;

    private MainTabbedPane tabbedPane = null;

    private JSplitPane splitPane = null;

    private MainUIMenuBar menuBar = null;

    /**
     * Made by the first removeTreePane and reused after that; initContent sets it back to null.
     */
    private JInternalFrame treeFrame = null;

    private NoticeCenterUI noticeCenterUI = null;

    public MainUI() {
        setTitle(ClientUtil.getBB2ProductFullName());
        setIconImage(FreeIconStore.BB2_FRAME_ICON);
        // closing() asks the user first and disposes the window itself.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // setSize and centering give the bounds the window takes when it leaves the maximized
        // state set below.
        initContent();
        setSize(1024, 740);
        setLocationRelativeTo(null);
        setExtendedState(MAXIMIZED_BOTH);
    }

    /**
     * Makes the content of the window for the session that has signed in.
     */
    void initContent() {
        toolbar = new MainUIToolBar();
        statusBar = new DefaultMainUIStatusBar();
        tabbedPane = new MainTabbedPane();
        treePane = new MainUITreePane(getMainTreeXML());
        noticeCenterUI = new NoticeCenterUI();
        treeFrame = null;

        JPanel tabPane = new JPanel(new BorderLayout());
        // messagePane comes from AbstractMainUI; while hidden, BorderLayout gives it no space
        // above the tabs.
        messagePane.setVisible(false);
        tabPane.add(messagePane, BorderLayout.NORTH);
        tabPane.add(tabbedPane, BorderLayout.CENTER);

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, tabPane);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerLocation(TREE_WIDTH);

        JPanel content = new JPanel(new BorderLayout());
        content.add(toolbar, BorderLayout.NORTH);
        content.add(splitPane, BorderLayout.CENTER);
        content.add(statusBar, BorderLayout.SOUTH);
        setContentPane(content);

        menuBar = new MainUIMenuBar(this);
        setJMenuBar(menuBar);

        // Each press builds a new ReportBugUI, so each press opens another tab.
        toolbar.getMailButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showTab(new ReportBugUI(MainUI.this));
            }
        });
        // The notice tree becomes a tab beside the module tree; the message button switches to it
        // and selects the node from getAllNode after clearing the old selection.
        treePane.getTabbedPane().addTab(noticeCenterUI.getTitle(), noticeCenterUI.getTreePane());
        toolbar.getMessageButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                treePane.getTabbedPane().setSelectedComponent(noticeCenterUI.getTreePane());
                noticeCenterUI.getTreePane().getTree().clearSelection();
                noticeCenterUI.getTreePane().getAllNode().setSelected(true);
            }
        });

        // The root is looked up by the name 2BizBox; when no such node exists, nothing is
        // selected.
        if (isSelectRootOnStart()) {
            Element root = getMainTreeNode("2BizBox");
            if (root != null) {
                treePane.getMainTree().getDataBox().getSelectionModel().setSelection(root);
            }
        }
        validate();
    }

    public void showTab(ClientUI ui) {
        if (ui == null) {
            return;
        }
        // indexOfComponent gives -1 for a screen not yet shown, so showing the same screen again
        // only selects its tab.
        if (tabbedPane.indexOfComponent(ui) < 0) {
            tabbedPane.addTab(ui.getTitle(), ui);
        }
        selectTab(ui);
    }

    /**
     * Shows the new screen in a tab right after the tab of the screen that opened it.
     */
    public void showTab(ClientUI newUI, ClientUI preUI) {
        if (newUI == null) {
            return;
        }
        // Example: with the opener at index 2, the new screen goes in at 3 and later tabs shift
        // right; with no opener, an opener not in the tabs, or a screen already shown, showTab
        // appends or just selects it.
        int index = preUI == null ? -1 : tabbedPane.indexOfComponent(preUI);
        if (tabbedPane.indexOfComponent(newUI) < 0 && index >= 0) {
            tabbedPane.insertTab(newUI.getTitle(), null, newUI, null, index + 1);
        }
        showTab(newUI);
    }

    private void selectTab(final ClientUI ui) {
        tabbedPane.setSelectedComponent(ui);
        // Before the window is visible only the tab is selected; otherwise the glass pane update
        // is queued on the event thread after pending events.
        if (!isVisible()) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MessageGlassPane.getInstance().setClientUI(ui);
            }
        });
    }

    public MainUIToolBar getToolbar() {
        return toolbar;
    }

    public MainUIStatusBar getStatusBar() {
        return statusBar;
    }

    public String getMenuBarXML() {
        return MENU_BAR_XML;
    }

    public String getMainTreeXML() {
        return MAIN_TREE_XML;
    }

    public MainUITreePane getMainTreePane() {
        return treePane;
    }

    public boolean isSelectRootOnStart() {
        return true;
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }

    public MainTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * Takes the tree out of the split pane into a frame over the left edge of the window, which is
     * shown while the mouse is near that edge.
     */
    public void removeTreePane() {
        splitPane.setLeftComponent(null);
        if (treeFrame == null) {
            treeFrame = new JInternalFrame(GeneralUtil.getString("MainUITreePane.TabTitle"), true, false, false, false);
            getLayeredPane().add(treeFrame, JLayeredPane.PALETTE_LAYER);
        }
        treeFrame.getContentPane().add(treePane, BorderLayout.CENTER);
        // The frame covers the split pane's left edge in layered-pane coordinates, with its
        // height, and starts hidden.
        Point location = SwingUtilities.convertPoint(splitPane, 0, 0, getLayeredPane());
        treeFrame.setBounds(location.x, location.y, TREE_WIDTH, splitPane.getHeight());
        treeFrame.setVisible(false);
    }

    /**
     * Puts the tree back into the split pane.
     */
    public void addTreePane() {
        if (treeFrame != null) {
            treeFrame.setVisible(false);
            treeFrame.getContentPane().remove(treePane);
        }
        // The divider location is saved and restored so putting the tree back does not move the
        // divider.
        int location = splitPane.getDividerLocation();
        splitPane.setLeftComponent(treePane);
        splitPane.setDividerLocation(location);
    }

    public JInternalFrame getTreeFrame() {
        return treeFrame;
    }

    public Dimension getMainAreaSize() {
        return tabbedPane.getSize();
    }

    public NoticeCenterUI getNoticeCenterUI() {
        return noticeCenterUI;
    }

    public MainUIMenuBar getMainUIMenuBar() {
        return menuBar;
    }

    public MainUIMenuBar getFreeMenuBar() {
        return menuBar;
    }
}
