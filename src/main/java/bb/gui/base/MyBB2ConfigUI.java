/*
 * A single-instance dialog that shows the logged-in user's name and account times above a
 * tri-state check-box tree. The tree is built from the main window's main-tree XML. The check
 * state of each node is restored from the saved personal properties, keyed by node ID. On OK the
 * dialog writes the selection of every node back to those properties, then asks the main window to
 * adjust its personal tree and main menu.
 */
package bb.gui.base;

import bb.common.BizboxUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.conf.MainTreeHelper;
import bb.gui.security.BaseTTree;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import free.MainUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Node;

/**
 * 
 * @function BB2 User Layout Defination Dialog.
 */
public class MyBB2ConfigUI extends ClientUI {

    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
    private final BaseTTree tree = new BaseTTree();
    private DisplayTextField txtLastLogin = new DisplayTextField();
    private DisplayTextField txtUsername = new DisplayTextField();
    private DisplayTextField txtCreateTime = new DisplayTextField();
    private DisplayTextField txtExpireTime = new DisplayTextField();
    private JPanel mainPane = new JPanel(new BorderLayout(5, 5));

    private static MyBB2ConfigUI instance = null;

    /**
     * The dialog is created on the first call and reused afterwards. Its data is loaded only in
     * the constructor, so it is not refreshed when the dialog is shown again.
     */
    public static MyBB2ConfigUI getInstance() {
        if (instance == null)
            instance = new MyBB2ConfigUI();
        return instance;
    }

    private MyBB2ConfigUI() {
        this.setTitle(GeneralUtil.getString("MyBB2ConfigUI.Title"));

        ClientUtil.setupWindow(this);

        final JPanel userPanel = new JPanel();
        // -1.0 fills the remaining space, -2.0 uses the preferred size
        final double rows[] = { -1.0 };
        // The eight columns make four label/field pairs: each label takes its preferred width, and
        // each field shares the remaining space.
        final double columns[] = { -2.0, -1.0, -2.0,
                -1.0, -2.0, -1.0,
                -2.0, -1.0 };
        final TableLayoutEx userPaneLayout = new TableLayoutEx(columns, rows);
        userPanel.setLayout(userPaneLayout);
        this.add(userPanel, BorderLayout.NORTH);

        userPanel.add(new JLabel(GeneralUtil.getString("MyBB2ConfigUI.UserName")), "0,0");
        userPanel.add(this.txtUsername, "1,0");
        userPanel.add(new JLabel(GeneralUtil.getString("MyBB2ConfigUI.CreateTime")), "2,0");
        userPanel.add(this.txtCreateTime, "3,0");
        userPanel.add(new JLabel(GeneralUtil.getString("MyBB2ConfigUI.ExpireTime")), "4,0");
        userPanel.add(this.txtExpireTime, "5,0");
        userPanel.add(new JLabel(GeneralUtil.getString("MyBB2ConfigUI.LastLogin")), "6,0");
        userPanel.add(this.txtLastLogin, "7,0");

        final JPanel treePanel = new JPanel();
        treePanel.setLayout(new BorderLayout());
        final JScrollPane scrollPane = new JScrollPane();
        // One scroll step moves the tree by 10 pixels.
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);
        treePanel.add(scrollPane);

        final JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        scrollPane.setViewportView(panel);

        // The data is loaded before the tree is added. If loading fails, the error is shown and
        // the dialog is still built with whatever the tree holds.
        this.initData();
        panel.add(this.tree, BorderLayout.CENTER);

        this.windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {

                // The properties are loaded fresh, so keys for nodes not in the tree are kept.
                // Then each node's ID is stored with "true" or "false", the root included.
                final Iterator it = MyBB2ConfigUI.this.tree.getDataBox().iterator();
                final Properties p = ClientUtil.loadMyBB2Properties();
                while (it.hasNext()) {
                    final Node node = (Node) it.next();
                    p.setProperty(node.getID().toString(), new Boolean(node.isSelected()).toString());
                }
                ClientUtil.saveMyBB2Properties(p);

                // The cast below requires the main window to be a MainUI; any other main window
                // throws ClassCastException.
                AbstractMainUI.getInstance().adjustMyTreeVisible();
                ((MainUI) (AbstractMainUI.getInstance())).getFreeMenuBar().adjustMainMenu();

            }
        });

        this.mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.mainPane.add(treePanel);
        this.mainPane.add(userPanel, BorderLayout.NORTH);
        this.add(this.mainPane, BorderLayout.CENTER);
        this.add(this.windowButtonPane, BorderLayout.SOUTH);
    }

    private void initData() {
        this.tree.setRootVisible(false);
        this.tree.setEnableTristateCheckBox(true);
        this.tree.setTTreeSelectionMode(4);

        try {
            // Replaces the tree's data box. init then reads the nodes of this new box.
            this.tree.setDataBox(MainTreeHelper.createMainTree(MainUI.getInstance()
                    .getMainTreeXML()));

            this.init();

            // The user's details come from the server. A null result or a server error ends in the
            // catch block below, which leaves the text fields empty.
            final BizboxUserVO vo = SecurityServerActionManager.getInstance().getUserBySelf();
            this.txtCreateTime.setText(ClientUtil.getTimeLocalString(vo.getCreateTime()));
            this.txtExpireTime.setText(ClientUtil.getTimeLocalString(vo.getExpireDate()));
            this.txtLastLogin.setText(ClientUtil.getTimeLocalString(vo.getLastLogin()));
            this.txtUsername.setText(vo.getUserName());
        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }
    }

    /**
     * A node with no stored value is taken as the root and keeps its current check state; when
     * several nodes lack a value, the last one seen wins. The other nodes take their stored value,
     * and new Boolean is true only for "true", in any case. Example: stored {A=true, B=false} and
     * a node R with no entry leave A checked and B unchecked, and R is then checked because A is.
     */
    private void init() {
        final Properties p = ClientUtil.loadMyBB2Properties();
        final Iterator it = this.tree.getDataBox().iterator();
        Node root = null;
        boolean hasSelected = false;
        while (it.hasNext()) {
            final Node node = (Node) it.next();
            final String value = p.getProperty(node.getID().toString());
            if (value == null) {
                root = node;
                continue;
            }

            final boolean selected = new Boolean(value);
            if (selected) {
                hasSelected = true;
            }
            node.setSelected(selected);
        }
        // The root is checked only when at least one stored node is checked. On first use nothing
        // is stored, so every node keeps its default state.
        if (root != null && hasSelected) {
            root.setSelected(true);
        }
        // Every branch is expanded, so the user sees all entries without opening nodes.
        this.tree.expandAll();

    }

}
