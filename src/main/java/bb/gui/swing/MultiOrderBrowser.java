/*
 * Opens order details from a comma-separated text of order numbers. A single number goes straight
 * to ClientUtil.rendererForOrders. Several numbers produce a popup menu at the mouse pointer with
 * one item per number, and each item opens its own order.
 */
package bb.gui.swing;

import bb.common.BB2Util;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MultiOrderBrowser {
	public static void doAction(Component parent, Object value) {
		// value must be non-null; if splitting yields no numbers, neither branch runs and nothing
		// happens.
		String text = value.toString().trim();
		String[] orderNumbers = BB2Util.splitStrings(text, ",");
		if (orderNumbers.length == 1) {
			ClientUtil.rendererForOrders(parent, orderNumbers[0]);
		}
		if (orderNumbers.length > 1) {
			JPopupMenu m=	showPopupMeun(parent, orderNumbers);
			// The menu is placed at the pointer's screen position rather than relative to parent,
			// which is only set as its invoker.
			Point p = MouseInfo.getPointerInfo().getLocation();
			
			m.setLocation(p);
			m.setInvoker(parent);
			m.setVisible(true);
		}
	}

	private static JPopupMenu showPopupMeun(final Component parent,
			String[] orderNumbers) {
		JPopupMenu menu = new JPopupMenu();
		for (final String orderNumber : orderNumbers) {
			JMenuItem item = new JMenuItem(orderNumber);
			item.addActionListener(new ActionListener() {				
				@Override
				public void actionPerformed(ActionEvent e) {										
					ClientUtil.rendererForOrders(parent, orderNumber);					
				}
			});
			menu.add(item);
		}
		return menu;
	}

}
