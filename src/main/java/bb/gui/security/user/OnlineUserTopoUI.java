/*
 * Draws every system user, plus employees holding open time cards, as a TWaver network graph
 * rooted at one company node. The constructor first builds the toolbar and event handlers. It then
 * queries the server and fills the network's data box, and finally runs the first layout. User
 * type nodes link to the company node, department nodes link to a type node, and each user links
 * to its department node, or to its type node when it has no department. Toolbar check boxes scan
 * the same data box to show or hide groups of elements and then lay the graph out again, and a
 * popup menu or a double-click opens user or employee details.
 */
package bb.gui.security.user;

import bb.common.BizboxUserListResult;
import bb.common.WorkOrderTimeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.security.SecurityUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.topo.AutoLayoutComboBox;
import bb.gui.swing.topo.CompanyNode;
import bb.gui.swing.topo.DepartmentNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.ResizableNode;
import twaver.TView;
import twaver.network.TNetwork;

/**
 * The online user topology tab.
 */
public class OnlineUserTopoUI extends ClientUI {
    /**
     * Holds the graph; its data box is the one store that initData fills and that every toolbar
     * and mouse handler scans.
     */
    private TNetwork network = new TNetwork();

    /**
     * Root of the graph; initData adds it first so that type nodes and the workers group can link
     * to it.
     */
    private ResizableNode companyNode = new CompanyNode();

    /**
     * Layout selector bound to network; each visibility toggle calls its layoutNetwork so the
     * graph is laid out again after elements are shown or hidden.
     */
    private AutoLayoutComboBox cbLayout = new AutoLayoutComboBox(network, true, true, 1);

    /**
     * Initial states: company and type nodes shown, offline users and workers hidden; initData
     * reads these boxes so new nodes start in the matching state.
     */
    private JCheckBox cbShowCompany = new JCheckBox(SecurityUtil.getString("OnlineUserTopoUI.ShowCompany"), true);

    private JCheckBox cbShowType = new JCheckBox(SecurityUtil.getString("OnlineUserTopoUI.ShowType"), true);

    private JCheckBox cbShowOffline = new JCheckBox(SecurityUtil.getString("OnlineUserTopoUI.ShowOffline"), false);

    private JCheckBox cbShowWorkers = new JCheckBox(SecurityUtil.getString("OnlineUserTopoUI.ShowWorkers"), false);

    /**
     * initLayout runs last because it lays out the elements initData has added; a
     * ServerActionException from either server query in initData aborts construction.
     */
    public OnlineUserTopoUI() throws ServerActionException {
        super(SecurityUtil.getString("OnlineUserTopoUI.Super"));
        initNetwok();
        initData();
        initLayout();
    }

    private void initNetwok() {
        // The glue takes up spare width, so the controls added after it sit at the far end of the
        // toolbar.
        network.getToolbar().add(Box.createGlue());

        cbShowCompany.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only the single company node is toggled; its links are left as they are.
                companyNode.setVisible(cbShowCompany.isSelected());
                cbLayout.layoutNetwork();
            }
        });

        network.getToolbar().add(cbShowCompany);

        cbShowType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    // Hides or shows both user type nodes, including the workers group node, and
                    // department nodes; user nodes and links keep their own visibility.
                    if (!(element instanceof UserTypeNode) && !(element instanceof DepartmentNode)) {
                        continue;
                    }
                    element.setVisible(cbShowType.isSelected());
                }
                cbLayout.layoutNetwork();
            }
        });

        network.getToolbar().add(cbShowType);

        cbShowOffline.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    // Only user nodes carry a BizboxUserListResult; when the box is cleared, a
                    // user stays visible only if its status is 1, so status 0 or any other value
                    // is hidden.
                    if (element.getUserObject() instanceof BizboxUserListResult) {
                        BizboxUserListResult user = (BizboxUserListResult) element.getUserObject();
                        boolean showAll = cbShowOffline.isSelected();
                        if (showAll) {
                            element.setVisible(true);
                        } else {
                            element.setVisible(user.getStatus() == 1);
                        }
                    }
                }
                cbLayout.layoutNetwork();
            }
        });

        network.getToolbar().add(cbShowOffline);

        cbShowWorkers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    // A time card user object marks a worker node, so only those nodes are
                    // toggled.
                    if (element.getUserObject() instanceof WorkOrderTimeCardVO) {
                        element.setVisible(cbShowWorkers.isSelected());
                    }
                }
                cbLayout.layoutNetwork();
            }
        });

        network.getToolbar().add(cbShowWorkers);

        BB2UIButton btnListUI = new BB2UIButton();
        btnListUI.setIcon(IconStore.USER_ICON);
        btnListUI.setText(SecurityUtil.getString("OnlineUserTopoUI.ListView"));
        btnListUI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OnlineUserListUI ui = new OnlineUserListUI();
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        network.getToolbar().add(cbLayout);
        network.getToolbar().add(btnListUI);

        network.setPopupMenuGenerator(new PopupMenuGenerator() {
            public JPopupMenu generate(TView view, MouseEvent e) {
                // The menu acts on the last selected element, not necessarily the one under the
                // mouse; with no selection or a non-user element, null is returned and no menu is
                // offered.
                Element node = network.getDataBox().getSelectionModel().lastElement();
                Object obj = node == null ? null : node.getUserObject();
                if (obj != null && obj instanceof BizboxUserListResult) {
                    JPopupMenu menu = new JPopupMenu();
                    JMenuItem detailItem = new JMenuItem(SecurityUtil.getString("OnlineUserTopoUI.Detail"));
                    menu.add(detailItem);
                    final BizboxUserListResult result = (BizboxUserListResult) obj;
                    detailItem.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            UserActionManager.showUser(network, result.getUserName());
                        }
                    });
                    return menu;
                }
                return null;
            }
        });

        network.addElementDoubleClickedActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both checks run independently: a user node opens the user details by user name,
                // and a worker node opens the employee card by employee id.
                Element element = (Element) e.getSource();
                if (element.getUserObject() instanceof BizboxUserListResult) {
                    BizboxUserListResult vo = (BizboxUserListResult) element.getUserObject();
                    UserActionManager.showUser(network, vo.getUserName());
                }
                if (element.getUserObject() instanceof WorkOrderTimeCardVO) {
                    WorkOrderTimeCardVO vo = (WorkOrderTimeCardVO) element.getUserObject();
                    EmployeeActionManager.showEmployeeCard(network, vo.getEmployeeId());
                }
            }
        });

        this.add(network, BorderLayout.CENTER);
    }

    private void initData() throws ServerActionException {
        // Visibility is set before the node is added, so it starts in the state the check box
        // shows.
        companyNode.setVisible(cbShowCompany.isSelected());
        network.getDataBox().addElement(companyNode);

        // Asks for every user with 0 and Integer.MAX_VALUE as the range; each element is cast to
        // BizboxUserListResult.
        Collection users = SecurityServerActionManager.getInstance().findAllUsers(0, Integer.MAX_VALUE);
        for (Iterator it = users.iterator(); it.hasNext();) {
            BizboxUserListResult user = (BizboxUserListResult) it.next();

            String type = SecurityUtil.getUserTypeString(user.getType());
            // Type nodes are shared: a new one, with its grey link to the company node, is made
            // only when no element yet has the type string as its ID.
            UserTypeNode typeNode = (UserTypeNode) network.getDataBox().getElementByID(type);
            if (typeNode == null) {
                typeNode = new UserTypeNode(type);
                typeNode.setVisible(cbShowType.isSelected());
                network.getDataBox().addElement(typeNode);
                Link link = new Link(typeNode, companyNode);
                link.putLinkWidth(1);
                link.putLinkOutlineWidth(0);
                link.putLinkColor(Color.lightGray);
                network.getDataBox().addElement(link);
            }

            // The name is trimmed and upper-cased before lookup, so " sales" and "Sales" both give
            // the key "SALES"; null stays null, and a null or blank name gets no node, which
            // leaves departmentNode null.
            String department = formatDepartment(user.getDepartment());
            DepartmentNode departmentNode = (DepartmentNode) network.getDataBox().getElementByID(department);
            if ((departmentNode == null) && (department != null) && !department.trim().equals("")) {
                departmentNode = new DepartmentNode(formatDepartment(department));
                departmentNode.setSize(100, 25);
                departmentNode.putCustomDrawShapeFactory(3);
                departmentNode.putCustomDrawGradientFactory(5);

                network.getDataBox().addElement(departmentNode);

                Link link = new Link(departmentNode, typeNode);
                link.putLinkWidth(1);
                link.putLinkOutlineWidth(0);
                link.putLinkColor(Color.lightGray);
                network.getDataBox().addElement(link);
            }

            Node node = new Node();
            node.setUserObject(user);
            // Status 1 counts as online; the four images cover online or offline crossed with
            // locked or not, and offline users start hidden unless Show Offline is checked.
            boolean online = user.getStatus() == 1;
            if (online) {
                node.setImage(user.isLocked() ? "/bb/gui/images/lockedOnlineUser.png" : "/bb/gui/images/user.png");
            } else {
                node.setImage(user.isLocked() ? "/bb/gui/images/lockedUser.png" : "/bb/gui/images/offline.gif");
                node.setVisible(cbShowOffline.isSelected());
            }

            node.setName(user.getUserName());
            network.getDataBox().addElement(node);

            // A user without a department hangs directly off its type node; user links are black,
            // while structural links are light grey.
            Link link = null;
            if (departmentNode != null) {
                link = new Link(node, departmentNode);
            } else {
                link = new Link(node, typeNode);
            }
            link.putLinkWidth(1);
            link.putLinkOutlineWidth(0);
            link.putLinkColor(Color.black);
            network.getDataBox().addElement(link);
        }

        // One group node for workers is added even when no open time cards come back.
        UserTypeNode workerTypeNode = new UserTypeNode(SecurityUtil.getString("OnlineUserTopoUI.Workers"));
        network.getDataBox().addElement(workerTypeNode);
        Link link = new Link(workerTypeNode, companyNode);
        link.putLinkWidth(1);
        link.putLinkOutlineWidth(0);
        link.putLinkColor(Color.lightGray);
        network.getDataBox().addElement(link);

        // Called with an empty employee pattern and 0 to Integer.MAX_VALUE as the range.
        Collection workers = (ManServerActionManager.getInstance().findOpenTimeCardsByEmployeeLike("", 0, Integer.MAX_VALUE));
        for (Iterator it = workers.iterator(); it.hasNext();) {
            WorkOrderTimeCardVO timecard = (WorkOrderTimeCardVO) it.next();
            String empID = timecard.getEmployeeId();
            // The node ID is the employee id, so an employee with several open cards appears once,
            // using the first card's status; the check also skips an id that any other element
            // already uses.
            if (!network.getDataBox().containsByID(empID)) {
                Node node = new Node(empID);
                node.setUserObject(timecard);
                node.setImage("/bb/gui/images/user.png");
                // Status is trimmed and compared ignoring case: " run " picks the running image,
                // "setup" picks the setup image, and any other value or null keeps user.png.
                String status = timecard.getStatus();
                if ((status != null) && status.trim().equalsIgnoreCase("RUN")) {
                    node.setImage("/bb/gui/images/worker_running.png");
                }
                if ((status != null) && status.trim().equalsIgnoreCase("SETUP")) {
                    node.setImage("/bb/gui/images/worker_setup.png");
                }

                node.setName(timecard.getEmployeeId());
                node.setToolTipText(timecard.getEmployeeName());
                node.setVisible(cbShowWorkers.isSelected());
                network.getDataBox().addElement(node);

                // Reuses the link variable declared above for the workers group link.
                link = new Link(workerTypeNode, node);
                link.putLinkWidth(1);
                link.putLinkOutlineWidth(0);
                link.putLinkColor(Color.lightGray);
                network.getDataBox().addElement(link);
            }
        }
    }

    private void initLayout() {
        network.doLayout(1, false);
        this.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                // Fits the graph to the panel on every resize, but only while the network is on
                // screen.
                if (network.isShowing()) {
                    network.layoutToOverview(false);
                }
            }
        });
    }

    /**
     * Null passes through unchanged so that initData can test it; otherwise " hr " becomes "HR".
     */
    private String formatDepartment(String department) {
        if (department != null) {
            return department.trim().toUpperCase();
        }
        return null;
    }
}
