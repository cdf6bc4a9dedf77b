/*
 * Shows the company structure as a TNetwork graph: a root node for our own company, optional group
 * nodes, and one node per subcompany, joined by CompanyLinks. One lazily created instance owns a
 * SubcompanyPingThread that periodically checks each subcompany and marks its link. clearCache,
 * registered with CacheManager, stops that thread and drops the instance, so the next getInstance
 * builds a fresh one. refresh clears and rebuilds the graph from server data; it is called from
 * init, the refresh button and the structure search pane.
 */
package bb.gui.acc.multicom;

import bb.common.CompanyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.SubcompanyVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.topo.AutoLayoutComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;

/**
 * This UI displays all company structure.
 * The color of the links indicate whether this company is accessible.
 */
public class StructureManagementUI extends ClientUI {

    /**
     * Holds the instance returned by getInstance until clearCache sets it back to null.
     */
    private static StructureManagementUI instance = null;

    static {
        // clearCache is registered by method name so that CacheManager can reach this static
        // method.
        CacheManager.registerCache(StructureManagementUI.class, "clearCache");
    }
    /**
     * Built with this UI, whose network it reads and redraws; it is started only in the
     * constructor, after init has built the network.
     */
    private SubcompanyPingThread pingThread = new SubcompanyPingThread(this);
    private TNetwork network = new TNetwork();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,add|close");
    private AutoLayoutComboBox cbLayout = new AutoLayoutComboBox(network, true, true, 1);
    private JButton btnAdd = buttonPane.getAddButton();
    private JButton btnRefresh = new RefreshButton();

    /**
     * Constructor.
     */
    private StructureManagementUI() {
        init();
        // The ping thread starts after init has already filled the graph through refresh, and it
        // sleeps ten seconds before its first check.
        pingThread.start();
        ClientUtil.setupWindow(this);
    }

    /**
     * Creates the instance on the first call and returns that same one until clearCache resets it.
     */
    public static StructureManagementUI getInstance() {
        if (instance == null) {
            instance = new StructureManagementUI();
        }
        return instance;
    }

    private void init() {
        setTitle(AccountingUtil.getString("StructureManagementUI.Title"));
        setLayout(new BorderLayout());
        JPanel networkParent = new JPanel(new BorderLayout()); //The BorderLayout is used to expand the TNetwork everywhere.
        networkParent.add(network, BorderLayout.CENTER);
        network.setBackground(new ColorBackground(Color.white));
        networkParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        network.getToolbar().add(Box.createGlue());
        network.getToolbar().add(new JLabel(AccountingUtil.getString("StructureManagementUI.LayoutStyle")));
        network.getToolbar().add(cbLayout);
        addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent e) {
                // Layout runs only while the window is showing, so resizing a hidden window does
                // nothing here.
                if (isShowing()) {
                    layoutNetwork();
                }
            }
        });
        add(networkParent, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        btnAdd.setText(AccountingUtil.getString("StructureManagementUI.Add"));
        btnAdd.setToolTipText(AccountingUtil.getString("StructureManagementUI.AddTip"));
        btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                MulticomUtil.showAddSubcompanyUI();
            }
        });
        network.addElementDoubleClickedActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Only subcompany nodes open a detail window; double-clicking the root node or a
                // group node is ignored.
                if (e.getSource() instanceof CompanyNode) {
                    CompanyNode node = (CompanyNode) e.getSource();
                    if (node.isSubCompany()) {
                        showSubcompanyUI(node);
                    }
                }
            }
        });
        network.setPopupMenuFactory(new MulticomNetworkMenu(this));

        btnRefresh.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        // Index 0 puts the refresh button first in the left button pane.
        buttonPane.getLeftButtonPane().add(btnRefresh, 0);
        refresh();
    }

    /**
     * Show the details of the sub-company.
     * @param node
     */
    public void showSubcompanyUI(final CompanyNode node) {
        // Each node action checks isSubCompany, so calling it on the root company node does
        // nothing.
        if (node.isSubCompany()) {
            MulticomUtil.showSubcompanyDetailUI(node.getVO());
        }
    }

    /**
     * Show the delete UI.
     * @param node The sub-company need to be deleted.
     */
    public void deleteSubcompany(final CompanyNode node) {
        if (node.isSubCompany()) {
            boolean success = MulticomUtil.deleteSubcompany(this, node.getVO());
            // The graph is rebuilt only when the delete reports success.
            if (success) {
                refresh();
            }
        }
    }

    /**
     * Update the sub-company.
     * @param node The company node need to be updated.
     */
    public void updateSubcompany(final CompanyNode node) {
        if (node.isSubCompany()) {
            SubcompanyVO vo = node.getVO();
            MulticomUtil.showUpdateSubcompanyUI(this, vo);
        }
    }

    /**
     * Refresh all data.
     */
    public void refresh() {
        // Clearing first makes each refresh rebuild every node and link, so accessibility marks
        // the ping thread set on the old links are gone until its next round.
        network.getDataBox().clear();
        try {
            //Add the 'my self'.
            CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            String id = companyVO.getId();
            CustomerVendorAddressVO myselfVO = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
            SubcompanyVO myselfSubcompanyVO = new SubcompanyVO();
            // If no address record matches our company id, the root node gets an empty
            // SubcompanyVO with no address ID or name.
            if (myselfVO != null) {
                myselfSubcompanyVO.setAddressID(myselfVO.getId());
                myselfSubcompanyVO.setCompanyName(myselfVO.getName());
            }
            // The root node is built with false, and every subcompany node below is built with
            // true.
            CompanyNode carrotNode = new CompanyNode(myselfSubcompanyVO, false);
            network.getDataBox().addElement(carrotNode);

            //Fill all sub-company.
            Collection subcompanies = CompanySettingServerActionManager.getInstance().findAllSubcompanysById("", 0, Integer.MAX_VALUE);
            for (Iterator it = subcompanies.iterator(); it.hasNext();) {
                SubcompanyVO vo = (SubcompanyVO) it.next();
                // A subcompany whose address ID matches our company id, ignoring case, only
                // triggers a warning; it is still added to the graph.
                if (vo.getAddressID().equalsIgnoreCase(companyVO.getId())) {
                    CommonUI.showMessage(this, "ID of company " + vo.getCompanyName() + " equals to our company id. This should not right. Please check");
                }
                String groupName = vo.getGroup();
                GroupNode groupNode = null;
                // A null or blank group name puts the subcompany directly under the root node.
                boolean hasGroup = groupName != null && groupName.trim().length() > 0;
                if (hasGroup) {
                    // A group node is created and linked to the root only when no element with
                    // that group name as ID exists yet. For example, A and B in group East plus C
                    // with no group give root to East, East to A, East to B and root to C,
                    // provided the lookup finds the East node made for A.
                    groupNode = (GroupNode) network.getDataBox().getElementByID(groupName);
                    if (groupNode == null) {
                        groupNode = new GroupNode(groupName);
                        network.getDataBox().addElement(groupNode);
                        CompanyLink link = new CompanyLink(carrotNode, groupNode);
                        network.getDataBox().addElement(link);
                    }
                }
                CompanyNode companyNode = new CompanyNode(vo, true);
                network.getDataBox().addElement(companyNode);
                if (hasGroup) {
                    network.getDataBox().addElement(new CompanyLink(groupNode, companyNode));
                } else {
                    network.getDataBox().addElement(new CompanyLink(carrotNode, companyNode));
                }
            }
            // Layout runs once every element has been added, so node positions reflect the whole
            // graph.
            layoutNetwork();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Layout the network.
     */
    private void layoutNetwork() {
        network.doLayout(1, false);
        network.layoutToOverview(false);
    }

    public JButton getDefaultButton() {
        return buttonPane.getCloseButton();
    }

    public TNetwork getNetwork() {
        return network;
    }

    /**
     * The ping thread of the old instance is stopped here.
     */
    public static void clearCache() {
        // setStop ends the old thread's loop and interrupt wakes it from its sleep; the instance
        // is set to null either way.
        if (instance != null) {
            instance.pingThread.setStop(true);
            instance.pingThread.interrupt();
        }
        instance = null;
    }
}
