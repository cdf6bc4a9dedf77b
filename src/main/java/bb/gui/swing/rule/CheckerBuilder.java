/*
 * Collects checkers through chained append calls and runs them in one pass. The first failure's
 * message is passed to CommonUI.showMessage, anchored to the parent component.
 */
package bb.gui.swing.rule;

import bb.gui.CommonUI;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

public class CheckerBuilder {
	private Vector<Checker> checkers = new Vector<Checker>();
	private Component parent = null;

	public CheckerBuilder(Component parent) {
		this.parent = parent;
	}

	/**
	 * Null checkers are skipped silently, so optional checks can be appended without a guard.
	 */
	public CheckerBuilder append(Checker checker) {
		if (checker != null) {
			checkers.addElement(checker);
		}
		return this;
	}

	/**
	 * Runs the checkers in the order they were appended and stops at the first CheckException, so
	 * only one failure is reported; returns true only if none throw.
	 */
	public boolean check() {
		try {
			Checker checker;
			for (Iterator iter = checkers.iterator(); iter.hasNext();) {
				checker = (Checker) iter.next();
				checker.check();
			}
			return true;
		} catch (CheckException ex) {
			String message = ex.getMessage();
			// Capitalises the first letter, e.g. "name required" becomes "Name required"; the
			// message must be non-empty.
			message = message.substring(0, 1).toUpperCase()
					+ message.substring(1);

			CommonUI.showMessage(parent, message);
			return false;
		}
	}
}
