package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.help.HelpTarget;
import bb.gui.main.MainTabCloseListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Base of every screen that opens in a tab of the main window. It keeps the tab title and the
 * listeners that are asked before and told after the tab closes.
 */
public class ClientUI extends JPanel implements HelpTarget {

	private String title = "";

	private ArrayList tabCloseListeners = new ArrayList();

	public ClientUI() {
		super(new BorderLayout());
	}

	public ClientUI(String title) {
		this();
		setTitle(title);
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Also renames the tab when this screen is already shown in one.
	 */
	public void setTitle(String title) {
		this.title = title;
		Component parent = getParent();
		if (parent instanceof JTabbedPane) {
			JTabbedPane tab = (JTabbedPane) parent;
			int index = tab.indexOfComponent(this);
			if (index >= 0) {
				tab.setTitleAt(index, title);
			}
		}
	}

	public void addTabCloseListener(MainTabCloseListener listener) {
		tabCloseListeners.add(listener);
	}

	public void removeTabCloseListener(MainTabCloseListener listener) {
		tabCloseListeners.remove(listener);
	}

	public ArrayList getTabCloseListeners() {
		return tabCloseListeners;
	}

	/**
	 * Opens this screen in a tab of the main window.
	 */
	public void setVisible() {
		AbstractMainUI.getInstance().showTab(this);
	}

	/**
	 * Closes the tab of this screen; a screen shown in its own window closes that window, while a
	 * screen that only stands inside another window's screen (a wizard's page) leaves it open.
	 */
	public void dispose() {
		Window window = SwingUtilities.getWindowAncestor(this);
		if (getParent() instanceof JTabbedPane || AbstractMainUI.getInstance() == window) {
			AbstractMainUI.getInstance().removeTab(this);
		} else if (window instanceof RootPaneContainer && getParent() == ((RootPaneContainer) window).getContentPane()) {
			window.dispose();
		}
	}

	/**
	 * Whether the Escape key may close this screen.
	 */
	public boolean isCloseable() {
		return true;
	}

	public String getHelpKey() {
		return ClientUtil.getClassNameWithoutPackage(this);
	}

	/**
	 * The message shown over this screen by the message glass pane, or null for none.
	 */
	public String getMessage() {
		return null;
	}

	public JComponent getMessageComponennt() {
		return null;
	}

	public boolean isNeedSetupDetailUICustomPane() {
		return false;
	}
}
