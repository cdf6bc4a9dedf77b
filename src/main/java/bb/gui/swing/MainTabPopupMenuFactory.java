/*
 * Builds the right-click menu for a main-window tab. The menu offers close, close others, close
 * all and detach for the given page, then a "go to" item for each open tab. All actions work
 * through the main UI singleton's tabbed pane.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MainTabPopupMenuFactory {

	public static JPopupMenu createTabPopupMenu(final ClientUI ui) {
		// A null page yields no menu; callers get null back.
		if (ui != null) {
			JPopupMenu menu = new JPopupMenu();
			JMenuItem item = null;
			item = new JMenuItem(GeneralUtil.getString("MainTabPopupMenuFactory.Close"));
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					ui.dispose();
				}
			});
			menu.add(item);
			item = new JMenuItem(GeneralUtil.getString("MainTabPopupMenuFactory.CloseOthers"));
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// The clicked page is passed as the one to keep.
					AbstractMainUI.getInstance().getTabbedPane().removeAllExcept(ui);
				}
			});
			menu.add(item);
			item = new JMenuItem(GeneralUtil.getString("MainTabPopupMenuFactory.CloseAll"));
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Passing null keeps no tab, so every tab is removed.
					AbstractMainUI.getInstance().getTabbedPane().removeAllExcept(null);
				}
			});
			menu.add(item);
			menu.addSeparator();
			item = new JMenuItem(GeneralUtil.getString("MainTabPopupMenuFactory.Detach"));
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					DetachUI detachUI = new DetachUI(ui);
					detachUI.setVisible(true);
				}
			});
			menu.add(item);
			menu.addSeparator();
			// The tab list is read once, when the menu is built, so tabs opened later do not
			// appear until a new menu is created. Every tab component is cast to ClientUI.
			for (int i = 0; i < AbstractMainUI.getInstance().getTabbedPane().getTabCount(); i++) {
				final ClientUI page = (ClientUI) AbstractMainUI.getInstance().getTabbedPane().getComponentAt(i);
				item = new JMenuItem(GeneralUtil.getString("MainTabPopupMenuFactory.Goto") + " - " + page.getTitle());
				item.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						AbstractMainUI.getInstance().showTab(page);
					}
				});
				menu.add(item);
			}

			return menu;
		}
		return null;
	}
}
