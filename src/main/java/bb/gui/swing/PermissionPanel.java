/*
 * Wraps a component and, when the user lacks a permission, replaces it on screen with a grey "No
 * Permission" text. It also offers static checks that mask cost and price strings. All checks read
 * one static permission set that is fetched from the security server on first use and kept until
 * clearCache drops it. The panel decides permission once, at construction, so a later cache reload
 * does not change an existing panel.
 */
package bb.gui.swing;

import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.SecurityServerActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 不含有权限时显示No Permission字样
 */
public class PermissionPanel extends JPanel {
    private boolean permissible = true;
    private boolean childrenRemoved = false;
    private boolean havePricePermission=true;
    private boolean haveCostPermission=true;
    static {
        // CacheManager receives the method name as a string, so renaming clearCache means changing
        // this string too.
        CacheManager.registerCache(PermissionPanel.class, "clearCache");
    }

    /**
     * Shared across all panels; null means not loaded yet, or the last load failed.
     */
    private static Collection<String> PERMISSIONS = null;

    /**
     * Built lazily by the constructor and read only for its text and preferred size when painting.
     */
    private static JLabel NO_PERMISSION_LABEL = null;

    public PermissionPanel() {
        // A panel built with no argument starts without permission and shows the placeholder.
        this(false);
    }

    public PermissionPanel(String permission) {
        this(containPermission(permission));
    }

    public PermissionPanel(boolean permissible) {
        this(permissible, null);
    }

    public PermissionPanel(String permission, Component component) {
        this(containPermission(permission), component);
    }

    public PermissionPanel(boolean permissible, Component component) {
        super(new BorderLayout());
        if (component != null) {
            add(component);
        }
        this.permissible = permissible;
        if (NO_PERMISSION_LABEL == null) {
            // Recreated here after clearCache, so a language change is picked up by the next panel
            // built.
            NO_PERMISSION_LABEL = new JLabel(GeneralUtil.getString("PPanel.NoPermission"));
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (!permissible) {
            if (!childrenRemoved) {
                // Freezing the current preferred size before removing the children keeps the
                // layout from shrinking the panel to nothing.
                setPreferredSize(getPreferredSize());
                removeAll();
                // The flag makes the children's removal happen on the first paint only.
                childrenRemoved = true;
            }
            Graphics2D g2d = (Graphics2D) g;
            // Painting over the whole area hides whatever super.paint drew.
            g2d.setColor(getBackground());
            g2d.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(Color.lightGray);
            // clearCache may null the label after this panel was built, so the text is skipped
            // rather than failing.
            if(NO_PERMISSION_LABEL!=null){
                // Centers the text: at width 200 with a label 80 wide, x = 60; at height 30 with a
                // label 16 high, the baseline y = (30 + 16) / 2 - 4 = 19.
                g.drawString(NO_PERMISSION_LABEL.getText(),
                        (getWidth() - NO_PERMISSION_LABEL.getPreferredSize().width) / 2,
                        (getHeight() + NO_PERMISSION_LABEL.getPreferredSize().height) / 2 - 4);
            }
        }


    }

    public boolean isPermissible() {
        return permissible;
    }

    public static void initPermission() {
        try {
            if (PERMISSIONS == null) {
                // Fetched once and then reused until clearCache.
                PERMISSIONS = SecurityServerActionManager.getInstance().findPermissionsBySelf();
            }
        } catch (ServerActionException e) {
            // After a failure PERMISSIONS stays null, so containPermission answers false and the
            // next call tries the server again.
            ClientUtil.showException(e);
        }
    }

    public static boolean containPermission(String permission) {
        initPermission();
        return (PERMISSIONS != null) && PERMISSIONS.contains(permission);
    }

    public static void clearCache() {
        PERMISSIONS = null;
        NO_PERMISSION_LABEL = null;
    }

    public static String getCost(String cost) {
        // Without the cost right the caller gets the localized no-permission text instead of the
        // value.
        if (containPermission(COST)) {
            return cost;
        } else {
            return GeneralUtil.getString("PPanel.NoPermission");
        }
    }

    public static String getPrice(String price) {
        if (containPermission(PRICE)) {
            return price;
        } else {
            return GeneralUtil.getString("PPanel.NoPermission");
        }
    }

    public static final String COST = "VIEW_INVENTORY_COST";
    public static final String PRICE = "VIEW_SALES_PRICE";

    public static boolean haveCostPermission() {
        return containPermission(COST);
    }

    public static boolean havePricePermission() {
        return containPermission(PRICE);
    }

    public static PermissionPanel getCostPanel(Component component){
        return new PermissionPanel(COST,component);
    }

    public static PermissionPanel getPricePanel(Component component){
        return new PermissionPanel(PRICE,component);
    }

    public static PermissionPanel getPermissionPanel(boolean havePermission, Component component){
        return new PermissionPanel(havePermission,component);
    }

    public boolean isHavePricePermission() {
        // Queries the shared set on every call and stores the answer in the field before returning
        // it.
        havePricePermission=containPermission(PRICE);
        return havePricePermission;
    }

    public boolean isHaveCostPermission() {
        haveCostPermission=containPermission(COST);
        return haveCostPermission;
    }
}
