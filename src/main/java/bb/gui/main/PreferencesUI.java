package bb.gui.main;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PreferencesPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import free.FreeIconStore;
import free.FreePreferencesNoteDisconnectionPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class PreferencesUI extends JDialog {
    BorderLayout layout = new BorderLayout();
    JPanel treePane = new JPanel();
    JPanel mainPane = new JPanel();
    BorderLayout treePaneLayout = new BorderLayout();
    JScrollPane treeScroll = new JScrollPane();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();

    DefaultMutableTreeNode root = new DefaultMutableTreeNode("");

    DefaultTreeModel model = new DefaultTreeModel(root);

    JTree tree = new JTree(model);

    CardLayout mainPaneLayout = new CardLayout();

    JButton resetButton = new BB2UIButton(GeneralUtil
            .getString("PreferencesUI.Reset"), IconStore.RESET_ICON);

    /**
     * Constractor
     * 
     * @param parent 親Window
     */
    public PreferencesUI(Window parent) {
        super(parent);
        jbInit();
        initPage();
        pack();
        setSize(550, 400);
        setIconImage(FreeIconStore.BB2_FRAME_ICON);
        ClientUtil.setupWindow(this);
        setModal(true);
    }

    private void initPage() {
        addPage(BB2Translator.getString("PreferencesUI.Display"),
                new PreferencesUIFontPane());
        addPage(StringUtil.removeLastColon(GeneralUtil
                .getString("FreePagePane.NoteForDisconnection")),
                new FreePreferencesNoteDisconnectionPane());
    }

    public void addPage(String name, JComponent component) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
        root.add(node);
        model = new DefaultTreeModel(root);
        tree.setModel(model);
        mainPane.add(component, name);
    }

    private void jbInit() {
        this.setTitle(GeneralUtil.getString("PreferencesUI.Title", new String[] {
                SystemVersion.getVersion()
        }));
        this.getContentPane().setLayout(layout);
        treePane.setLayout(treePaneLayout);
        tree.setPreferredSize(new Dimension(150, 72));
        mainPane.setLayout(mainPaneLayout);
        layout.setHgap(10);
        centerPane.setLayout(centerPaneLayout);
        centerPaneLayout.setHgap(10);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.getContentPane().add(buttonPane, BorderLayout.SOUTH);
        this.getContentPane().add(centerPane, BorderLayout.CENTER);
        centerPane.add(mainPane, BorderLayout.CENTER);
        centerPane.add(treePane, BorderLayout.WEST);

        treePane.add(treeScroll, BorderLayout.CENTER);
        treeScroll.getViewport().add(tree, null);
        tree.setShowsRootHandles(true);
        tree.setRootVisible(false);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                setIcon(null);
                return this;
            }
        });
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {
                if (tree.getSelectionPath() == null) {
                    return;
                }
                Object o = tree.getSelectionPath().getLastPathComponent();
                DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) o;
                String name = (String) selectedNode.getUserObject();
                mainPaneLayout.show(mainPane, name);
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onClose();
            }
        });
        buttonPane.getLeftButtonPane().add(resetButton, null);
        resetButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onReset();
            }
        });
    }

    private void onClose() {
        for (int i = 0; i < mainPane.getComponentCount(); i++) {
            Component c = mainPane.getComponent(i);
            if (c instanceof PreferencesPane) {
                ((PreferencesPane) c).apply();
            }
        }
    }

    private void onReset() {
        for (int i = 0; i < mainPane.getComponentCount(); i++) {
            Component c = mainPane.getComponent(i);
            if (c instanceof PreferencesPane) {
                ((PreferencesPane) c).reset();
            }
        }
    }

}
