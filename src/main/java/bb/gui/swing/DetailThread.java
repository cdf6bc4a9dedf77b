/*
 * Fetches a value object for a detail view. If none comes back it reports no data; otherwise it
 * passes the object to the target UI's setVO through reflection and shows that UI as a tab.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;

import java.awt.Component;
import java.lang.reflect.Method;

public abstract class DetailThread extends AbstractDetailThread {

	private ClientUI ui;

	public DetailThread(Component parent, ClientUI ui) {
		super(parent);
		this.ui = ui;
	}

	public abstract Object queryFromServer() throws ServerActionException;

	public void actionPerformed(Object vo) throws Exception {
		if (vo == null) {
			CommonUI.showNoData(parent);
		} else {
			Class[] paramTypes = new Class[1];
			paramTypes[0] = vo.getClass();
			// getMethod matches the exact runtime class of vo, so setVO must be public and
			// declared with that class. Otherwise NoSuchMethodException propagates to the caller.
			Method method = ui.getClass().getMethod("setVO", paramTypes);
			method.invoke(ui, vo);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

}
