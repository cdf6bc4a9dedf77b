/*
 * Shows a tree whose node icons follow expansion state, and whose popup menu offers expand-all and
 * collapse-all. While the tree selection mode is 4, deselecting a node clears the selection of any
 * ancestor that is left with no selected child. That ancestor walk is queued on the event thread
 * and sets isAdjusting, so the selection changes it makes are ignored by the same listener instead
 * of starting further walks.
 */
package bb.gui.security;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import twaver.Element;
import twaver.Generator;
import twaver.PopupMenuGenerator;
import twaver.TView;
import twaver.tree.TTree;

public class BaseTTree extends TTree {
    /**
     * True only while the queued ancestor walk runs; the property listener returns early while it
     * is set.
     */
    private boolean isAdjusting = false;

    public BaseTTree() {
        initTree();
    }

    private void initTree() {
        // The icon is chosen on each request from the current look and feel: a node with children
        // gets the open icon when its path is expanded and the closed icon when collapsed, and a
        // childless node gets the leaf icon.
        setElementIconGenerator(new Generator() {
            @Override
            public Object generate(Object object) {
                Element node = (Element) object;
                if (node.childrenSize() > 0) {
                    TreePath path = getTreePathByElement(node);
                    if (!isCollapsed(path)) {
                        return UIManager.getIcon("Tree.openIcon");
                    } else {
                        return UIManager.getIcon("Tree.closedIcon");
                    }
                } else {
                    return UIManager.getIcon("Tree.leafIcon");
                }
            }
        });
        // A new two-item menu is built for each request; the view and mouse event are not
        // consulted, so the menu is the same wherever the click lands.
        super.setPopupMenuGenerator(new PopupMenuGenerator() {
            @Override
            public JPopupMenu generate(TView view, MouseEvent arg) {
                JPopupMenu menu = new JPopupMenu();
                JMenuItem openAll = new JMenuItem(SecurityUtil.getString("BaseTTree.ExpandALL"));
                openAll.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        expandAll();
                    }
                });
                JMenuItem closeAll = new JMenuItem(SecurityUtil.getString("BaseTTree.CollapseALL"));
                closeAll.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        collapseAll();
                    }
                });
                menu.add(openAll);
                menu.add(closeAll);
                return menu;
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (isAdjusting) {
                    return;
                }
                // Only selection mode 4 gets the ancestor cleanup; in any other mode deselection
                // leaves ancestors as they are.
                if (4 != getTTreeSelectionMode()) {
                    return;
                }
                if (!evt.getPropertyName().equals("selected")) {
                    return;
                }
                final Element element = (Element) evt.getSource();
                // Only deselections start the walk; a newly selected node never changes its
                // ancestors here.
                if (element.isSelected()) {
                    return;
                }
                // Deselect ancestors that no longer have any selected child
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        isAdjusting = true;
                        Element parent = element.getParent();
                        // The walk goes all the way to the root, so one deselection can cascade.
                        // For example, deselecting the only selected child of a selected parent
                        // removes the parent; if that parent was the grandparent's only selected
                        // child, the grandparent is removed on the next pass.
                        while (parent != null) {
                            if (parent.isSelected()) {
                                boolean nonSelected = true;
                                Iterator it = parent.children();
                                while (it.hasNext()) {
                                    Element child = (Element) it.next();
                                    if (child.isSelected()) {
                                        nonSelected = false;
                                        break;
                                    }
                                }
                                if (nonSelected) {
                                    box.getSelectionModel().removeSelection(parent);
                                }
                            }
                            parent = parent.getParent();
                        }
                        isAdjusting = false;
                    }
                });
            }
        });
    }
}
