package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.MainTabPopupMenuFactory;

import free.FreeTabbedPane;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tabs of the screens of the main window. It keeps the order in which the tabs were shown, so
 * that the tool bar can go back and forth among them, and gives each tab its context menu.
 */
public class MainTabbedPane extends FreeTabbedPane {

    private Navigator navigator = new Navigator();

    public MainTabbedPane() {
        super(TOP);
        setTabLayoutPolicy(SCROLL_TAB_LAYOUT);
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                navigator.visit(getSelectedComponent());
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
    }

    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        int index = indexAtLocation(e.getX(), e.getY());
        if (index < 0 || !(getComponentAt(index) instanceof ClientUI)) {
            return;
        }
        JPopupMenu menu = MainTabPopupMenuFactory.createTabPopupMenu((ClientUI) getComponentAt(index));
        if (menu != null) {
            menu.show(this, e.getX(), e.getY());
        }
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Closes every tab but the one given; a tab whose screen refuses to close stays. Null closes
     * them all.
     */
    public void removeAllExcept(ClientUI ui) {
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] != ui && components[i] instanceof ClientUI && indexOfComponent(components[i]) >= 0) {
                AbstractMainUI.getInstance().removeTab((ClientUI) components[i]);
            }
        }
    }

    /**
     * The order in which the tabs were shown. Going back or forth selects the tab before or after
     * the current one in that order; tabs that have been closed are passed over.
     */
    public class Navigator {

        private ArrayList<Component> history = new ArrayList<Component>();

        private int current = -1;

        private boolean moving = false;

        void visit(Component c) {
            if (moving || c == null) {
                return;
            }
            if (current >= 0 && history.get(current) == c) {
                return;
            }
            while (history.size() > current + 1) {
                history.remove(history.size() - 1);
            }
            history.add(c);
            current = history.size() - 1;
        }

        public void back() {
            move(-1);
        }

        public void next() {
            move(1);
        }

        private void move(int step) {
            int index = current + step;
            while (index >= 0 && index < history.size()) {
                Component c = history.get(index);
                if (indexOfComponent(c) >= 0) {
                    current = index;
                    moving = true;
                    try {
                        setSelectedComponent(c);
                    } finally {
                        moving = false;
                    }
                    return;
                }
                history.remove(index);
                if (step < 0) {
                    index--;
                    current--;
                }
            }
        }
    }
}
