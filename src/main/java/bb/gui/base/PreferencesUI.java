/*
 * Preferences window with a tree of page names on the left and a card panel on the right that
 * shows the page picked in the tree. addPage links a tree node and a card through one name, and
 * the overridable initPage registers the pages, by default only the display page. Constructors
 * must build the tree, then lay out the window, then add the pages.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.company.init.WizardUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Node;
import twaver.tree.TTree;

/**
 * A Preferences editor that shows one page per added pane, selected from a tree.
 * OK applies and Reset resets every page that is a PreferencesPane.
 */
public class PreferencesUI extends ClientUI {

    BorderLayout layout = new BorderLayout();

    protected JPanel treePane = new JPanel();

    JPanel mainPane = new JPanel();

    BorderLayout treePaneLayout = new BorderLayout();

    JScrollPane treeScroll = new JScrollPane();

    protected ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh@false|ok");

    JPanel centerPane = new JPanel();

    protected TTree tree;

    CardLayout mainPaneLayout = new CardLayout();

    protected JButton resetButton = new BB2UIButton("Reset", IconStore.RESET_ICON);

    //isChangeColor是否改变颜色
    private boolean isChangeColor = false;

    public PreferencesUI() {
        // initTree must run first because init wires the tree into the scroll pane and its
        // listeners, and init must precede initPage so mainPane already has its CardLayout when
        // named cards are added.
        initTree();
        init();
        initPage();
        ClientUtil.setupWindow(this);
    }

    /**
     * 构造出需要变换颜色的显示界面
     *
     * @param isChangeColor
     */
    public PreferencesUI(boolean isChangeColor) {
        // Set before initTree, which reads it to choose the tree's renderer.
        this.isChangeColor = isChangeColor;
        initTree();
        init();
        initPage();
        ClientUtil.setupWindow(this);
    }

    protected void initPage() {
        addPage(BB2Translator.getString("PreferencesUI.Display"), new PreferencesUIDisplayPane());
    }

    /**
     * The name is both the node label and the card key, and showPage finds the card by the
     * selected node's name, so each page needs a distinct name.
     */
    public void addPage(String name, JComponent component) {
        Node node = new Node();
        node.setName(name);
        node.setUserObject(component);
        node.setIcon(SetupUI.ICON_OK);
        tree.getDataBox().addElement(node);
        ClientUtil.setupWindow(component);
        mainPane.add(component, name);
    }

    private void init() {
        buttonPane.getRefreshButton().setVisible(false);
        setTitle(BB2Translator.getString("PreferencesUI.Title"));
        setLayout(layout);
        treePane.setLayout(treePaneLayout);
        mainPane.setLayout(mainPaneLayout);
        layout.setHgap(10);
        centerPane.setLayout(new BorderLayout(10,0));
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(buttonPane, BorderLayout.SOUTH);
        add(centerPane, BorderLayout.CENTER);
        centerPane.add(mainPane, BorderLayout.CENTER);
        centerPane.add(treePane, BorderLayout.WEST);
        treePane.add(treeScroll, BorderLayout.CENTER);
        treePane.add(new JSeparator(JSeparator.VERTICAL), BorderLayout.EAST);
        treeScroll.getViewport().add(tree, null);
        tree.setShowsRootHandles(true);
        // The root is hidden, so pages appear as top-level rows.
        tree.setRootVisible(false);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
                // Acts only when exactly one element is selected; clearing the selection leaves
                // the current card showing.
                if(tree.getDataBox().getSelectionModel().size()==1){
                    Element element = tree.getDataBox().getSelectionModel().lastElement();
                    showPage(element);
                }
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // OK only applies the panes here; this handler itself does not close or dispose
                // the window.
                onClose();
            }
        });
        buttonPane.getLeftButtonPane().add(resetButton, null);
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onReset();
            }
        });
    }

    protected void showPage(Element element) {
        String name = element.getName();
        mainPaneLayout.show(mainPane, name);
    }

    private void onClose(){
        // Walks the cards in the order they were added and skips components that are not a
        // PreferencesPane.
        for(int i=0; i<mainPane.getComponentCount(); i++){
            Component c = mainPane.getComponent(i);
            if(c instanceof PreferencesPane){
                ((PreferencesPane)c).apply();
            }
        }
    }

    private void onReset(){
        for(int i=0; i<mainPane.getComponentCount(); i++){
            Component c = mainPane.getComponent(i);
            if(c instanceof PreferencesPane){
                ((PreferencesPane)c).reset();
            }
        }
    }
    /**
     * 设置无border
     */
    public void setPaneBorder() {
        // Drops the 10-pixel padding that init puts around the center area.
        centerPane.setBorder(null);
    }

    /**
     * 初始化Tree
     */
    private void initTree(){
        // With isChangeColor set, every node is drawn with the wizard background colour when not
        // selected; otherwise the default TTree renderer is used.
        if(isChangeColor){
             tree = new TTree(){
                public void prepareRenderer(JLabel renderer, Element element){
                    ((DefaultTreeCellRenderer)renderer).setBackgroundNonSelectionColor(WizardUI.WIZARD_BACKGROUND);
                }
            };
        }else{
            tree = new TTree();
        }
    }

}
