/*
 * Moves a ClientUI out of the main window's tabs into its own 800×600 frame. On close, the frame
 * puts the UI back as a main-window tab and refreshes it. The constructor removes the tab, adds
 * the UI to the content pane and installs the close handling. windowClosing disposes the frame,
 * which fires windowClosed; that detaches the UI and returns it to the main window only when
 * needToPutBackToMainUI is set. refresh reloads list UIs directly; for other UIs it clicks the
 * first RefreshButton found in a depth-first search.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.WindowUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.main.MainUIActionManager;
import bb.gui.main.SystemFinalizer;
import bb.gui.wo.wws.WorkOrderSheetDetailUI;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class DetachUI extends JFrame {
	private ClientUI ui = null;

	private boolean needToPutBackToMainUI = true;

	public  DetachUI(ClientUI ui) {
		this.ui = ui;
		// Closing is routed through the window listener instead of the default action.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The normal-close flag is set only around the removeTab call, then cleared, so that
		// removal is treated as an ordinary close.
		if (ui instanceof UpdateUI) {
			((UpdateUI)ui).setNormalClose(true);
		}
		if (ui instanceof WorkOrderSheetDetailUI) {
			((WorkOrderSheetDetailUI)ui).setNormalClose(true);
		}
		AbstractMainUI.getInstance().removeTab(ui);
		if (ui instanceof UpdateUI) {
			((UpdateUI)ui).setNormalClose(false);
		}
		if (ui instanceof WorkOrderSheetDetailUI) {
			((WorkOrderSheetDetailUI)ui).setNormalClose(false);
		}
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(ui, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {

			// invoked is always true here, so closing always disposes the frame and then triggers
			// windowClosed.
			public void windowClosing(WindowEvent e) {

				boolean invoked = true;
				if (!needToPutBackToMainUI) {

				}

				if (invoked) {
					dispose();
				}
			}

			public void windowClosed(WindowEvent e) {
				// The UI is removed from this frame before showTab, because a Swing component can
				// have only one parent.
				getContentPane().remove(getClientUI());
				getRootPane().setDefaultButton(null);
				// If the flag is off, or the main UI is absent or hidden, the UI is simply dropped
				// with the frame.
				if (needToPutBackToMainUI
						&& AbstractMainUI.isInstanced()
						&& AbstractMainUI.getInstance().isShowing()) {
					AbstractMainUI.getInstance().showTab(getClientUI());
					refresh();
				}
			}
		});
		setSize(800, 600);
		setTitle(WindowUtil.getWindowTitle(ui));
		// The finalizer disposes this frame at system cleanup if it is still reachable.
		MainUIActionManager.addSysteFinalizer(disposer(new WeakReference<DetachUI>(this)));
		setIconImage(FreeIconStore.BB2_FRAME_ICON);
	}

	/**
	 * Made in a static method, so the finalizer holds the frame only through the weak reference.
	 */
	private static SystemFinalizer disposer(final WeakReference<DetachUI> frameRef) {
		return new SystemFinalizer() {
			public void cleanup() {
				DetachUI frame = frameRef.get();
				if (frame != null) {
					frame.dispose();
				}
			}
		};
	}

	private ClientUI getClientUI() {
		return ui;
	}

	public void setClientUI(ClientUI ui) {
		// Null or the same UI is ignored; otherwise the old UI is swapped out and the new one
		// relaid out.
		if (ui == null || ui == this.ui) {
			return;
		}
		getContentPane().remove(this.ui);
		this.ui = ui;
		getContentPane().add(ui, BorderLayout.CENTER);
		ui.revalidate();
	}

	public boolean isNeedToPutBackToMainUI() {
		return needToPutBackToMainUI;
	}

	public void setNeedToPutBackToMainUI(boolean needToPutBackToMainUI) {
		this.needToPutBackToMainUI = needToPutBackToMainUI;
	}

	private void refresh() {
		if (getClientUI() instanceof AbstractListUI) {
			AbstractListUI listUI = (AbstractListUI) getClientUI();
			listUI.refresh();
			return;
		}
		ClientUI clientUI = getClientUI();
		for (int i = 0; i < clientUI.getComponentCount(); i++) {
			RefreshButton refresh = null;
			// Each direct child is cast to JComponent, so a plain AWT child here would throw
			// ClassCastException.
			JComponent component = (JComponent) clientUI.getComponent(i);
			if (component instanceof RefreshButton) {
				refresh = (RefreshButton) component;
				refresh.onClick();
				return;
			} else {
				refresh = getRefreshButton(component);
				if (refresh != null) {
					refresh.onClick();
					return;
				}
			}
		}
	}

	/**
	 * Searches depth-first and returns the first RefreshButton. Every HyperElementTable passed on
	 * the way reloads its own data, so tables found before the button are refreshed as a side
	 * effect.
	 */
	private RefreshButton getRefreshButton(JComponent parent) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			RefreshButton refresh = null;
			if (parent.getComponent(i) instanceof HyperElementTable) {
				HyperElementTable table = (HyperElementTable) parent
						.getComponent(i);
				table.installTableData(table.getData());
			}
			if (parent.getComponent(i) instanceof JComponent) {
				JComponent component = (JComponent) parent.getComponent(i);
				if (component instanceof RefreshButton) {
					refresh = (RefreshButton) component;
					return refresh;
				} else {
					refresh = getRefreshButton(component);
					if (refresh != null) {
						return refresh;
					}
				}
			}
		}
		return null;
	}
}
