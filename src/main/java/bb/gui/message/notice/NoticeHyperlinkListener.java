/*
 * Handles link activations in notice bodies by turning the link URL into an order reference and
 * opening a matching view. openOrder shows a waiting dialog, then queues the work on the event
 * dispatch thread, where the reference is decoded and routed by its form: "{name}args" calls the
 * same-named public static method of this class by reflection, "Onhand-" and "Onorder-" open MRP
 * on-hand and on-order views, and anything else goes to ClientUtil.rendererForOrders. The waiting
 * dialog is closed in a further queued task. The static renderers take comma-separated part
 * fields.
 */
package bb.gui.message.notice;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.drawing.DwfHomePageSearchPane;
import bb.gui.eng.drawing.DwgHomePageSearchPane;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.message.MessageUtil;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.WaitingUI;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class NoticeHyperlinkListener implements HyperlinkListener {
	/**
	 * When true, the window holding the clicked pane is disposed before the target opens, even
	 * when the URL yields no order number.
	 */
	boolean closeWindow = false;

	public NoticeHyperlinkListener() {
		this(false);
	}

	public NoticeHyperlinkListener(boolean closeWindow) {
		this.closeWindow = closeWindow;
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Only activation is handled; hover enter and exit events are ignored.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) e.getSource();

			String orderNumber = MessageUtil.getOrderNumberFromURL(e.getURL());
			if (closeWindow) {
				// Disposal happens before the null check, so a link without an order number still
				// closes the window.
				ClientUtil.getWindowForComponent(pane).dispose();
			}
			if (orderNumber == null) {
				return;
			}

			openOrder(pane, orderNumber);
		}
	}

	public void openOrder(final JComponent parent, final String orderNumber) {
		// The dialog is shown at once, before the work is queued, so it is visible while the work
		// waits its turn on the event thread.
		final WaitingUI ui = WaitingUI.getInstance();
		ui.setVisible(true);
		Runnable work = new Runnable() {
			public void run() {
				// 链接中用@代替.
				String finalorderNumber = orderNumber.replace("@", ".");
				if (finalorderNumber.startsWith("{") && finalorderNumber.contains("}")) {
					// {方法名}参数：通过反射调用本类的同名静态方法
					String method = finalorderNumber.substring(0, finalorderNumber.indexOf("}") + 1);
					method = method.substring(1, method.length() - 1);
					String id = finalorderNumber.substring(finalorderNumber.indexOf("}") + 1,
							finalorderNumber.length());
					invokeMethod(method, id);
				} else if (finalorderNumber.startsWith("Onhand-")) {
					rendererForPartOnhand(parent, finalorderNumber);
				} else if (finalorderNumber.startsWith("Onorder-")) {
					rendererForPartOnorder(parent, finalorderNumber);
				} else {
					ClientUtil.rendererForOrders(parent, finalorderNumber);
				}

				// Queued as a separate event, so the repaint and the dialog's disposal run only
				// after the routing work above has returned.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						AbstractMainUI.getInstance().repaint();
						ui.dispose();
					}
				});
			}
		};
		// The work runs on the event dispatch thread after the current event finishes, not on a
		// background thread.
		SwingUtilities.invokeLater(work);
	}

	public static void invokeMethod(String methodName, String id) {
		try {
			Class clazz = NoticeHyperlinkListener.class;
			// getMethod finds only public methods taking one String; the null receiver below needs
			// a static method. Any lookup or invocation failure is reported through
			// ClientUtil.showException.
			Method m = clazz.getMethod(methodName, new Class[] { String.class });
			if (m == null) {
				return;
			}
			m.invoke(null, new Object[] { id });
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	public static void rendererForDwf(String id) {
		// The id needs at least three non-trailing fields: "P1,A," splits to only two elements,
		// because split drops trailing empty strings, and texts[2] then throws.
		String[] texts = id.split(",");
		String pn = texts[0];
		String pa = texts[1];
		String pf = texts[2];

		DwfHomePageSearchPane searchPane = new DwfHomePageSearchPane(pn, pa, pf);
		searchPane.getSearchButton().doClick();
	}

	public static void rendererForDwg(String id) {
		String[] texts = id.split(",");
		String pn = texts[0];
		String pa = texts[1];
		String pf = texts[2];

		// The three parsed fields fill input components 0 to 2 of the search pane before its
		// search button is clicked.
		DwgHomePageSearchPane searchPane = new DwgHomePageSearchPane();
		((PartNumberBrowsePane) searchPane.getInputComponent(0)).setText(pn);
		((PartTypeWithAllComboBox) searchPane.getInputComponent(1)).setSelectedItem(pa);
		((PartFromComboBox) searchPane.getInputComponent(2)).setSelectedItem(pf);

		searchPane.getSearchButton().doClick();
	}

	public static void rendererForOndemand(String orderNumber) {
		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];

		MrpActionCenter.showOnDemandUI(new BB2Part(pn, pa, pf), null);
	}

	public static void rendererForPartOnhand(JComponent parent, String orderNumber) {
		// replaceFirst treats the prefix as a regex; "Onhand-" has no special characters, so only
		// the leading prefix is removed.
		orderNumber = orderNumber.replaceFirst("Onhand-", "");

		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];

		MrpActionCenter.showOnHandUI(new BB2Part(pn, pa, pf), parent);
	}

	public static void rendererForPartOnorder(JComponent parent, String orderNumber) {
		orderNumber = orderNumber.replaceFirst("Onorder-", "");

		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];

		MrpActionCenter.showOnOrderUI(new BB2Part(pn, pa, pf), parent);
	}

	public static void rendererForPart(String id) {
		String[] texts = id.split(",");
		// Only the first two fields are used here, so two comma-separated values are enough.
		String pn = texts[0];
		String pa = texts[1];

		PartActionManager.showPart(null, new PartPK(pn, pa));
	}
}
