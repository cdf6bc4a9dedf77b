/*
 * Hyperlink renderer for a cell holding one or more comma-separated chart-of-accounts entries. A
 * click opens the account detail directly when there is a single entry, or offers a popup menu of
 * the entries when there are several.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Util;
import bb.gui.acc.gl.ChartOfAccountsManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MultiAccountsChartRenderer extends CenteredHyperRenderer implements ActionRenderer {
    public void actionPerformed(final Component parent, Object value) {
        String text = value.toString().trim();

        String AccountsCharts[] = BB2Util.splitStrings(text, ",");

        // When the split yields no entries, neither branch matches and the click does nothing.
        if (AccountsCharts.length == 1) {
            ChartOfAccountsManager.showAccountDetail(parent, AccountsCharts[0]);
        }
        if (AccountsCharts.length > 1) {
            JPopupMenu m = showPopupMeun(parent, AccountsCharts);
            // setLocation on the popup takes screen coordinates, which MouseInfo supplies, so the
            // menu appears at the pointer.
            Point p = MouseInfo.getPointerInfo().getLocation();
            m.setLocation(p);
            m.setVisible(true);
        }
    }

    private JPopupMenu showPopupMeun(final Component parent, String[] AccountsCharts) {
        JPopupMenu menu = new JPopupMenu();
        // Each menu item's listener captures its own entry, so choosing an item opens that
        // account.
        for (final String accountsChart : AccountsCharts) {
            JMenuItem item = new JMenuItem(accountsChart);
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ChartOfAccountsManager.showAccountDetail(parent, accountsChart);
                }
            });
            menu.add(item);
        }
        return menu;
    }
}
