/*
 * Shows the query dialog modally and returns its query string, or null if Query was not pressed.
 */
package bb.gui.base;

import java.awt.Window;
import java.util.Vector;

public class QueryUIFactory {
	public static String createQuery(Window parent, String poClassName,
			Vector queryItems) {
		QueryUI ui = new QueryUI(parent, poClassName, queryItems);
		ui.buildUI();
		ui.setVisible(true);
		return ui.getQuery();
	}
}
