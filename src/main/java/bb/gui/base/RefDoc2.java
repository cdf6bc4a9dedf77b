/*
 * Wraps an ordered set of refdoc elements and renders their strings either as a Vector or as one
 * HTML label.
 */
package bb.gui.base;

import bb.common.RefdocElement;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

public class RefDoc2 {
	private LinkedHashSet<RefdocElement> refdoc;

	public RefDoc2(LinkedHashSet<RefdocElement> refdoc) {
		this.refdoc = refdoc;
	}

	public LinkedHashSet<RefdocElement> getRefdoc() {
		return refdoc;
	}

	public void setRefdoc(LinkedHashSet<RefdocElement> refdoc) {
		this.refdoc = refdoc;
	}

	/**
	 * Returns null, not an empty Vector, when the set is null or empty. Otherwise the strings
	 * follow the set's insertion order.
	 */
	public Vector getRefdoc2() {
		if (refdoc == null || refdoc.isEmpty())
			return null;
		Vector<String> result = new Vector<String>();
		Iterator<RefdocElement> it = refdoc.iterator();
		while (it.hasNext()) {
			RefdocElement item = it.next();
			result.addElement(item.getRefDocString());
		}

		return result;
	}

	/**
	 * Puts <br> only between entries, so entries "A" and "B" give "<html>A<br>B</html>". A null or
	 * empty set gives "".
	 */
	public String toString() {
		if (refdoc == null || refdoc.isEmpty())
			return "";
		String result = "<html>";
		Iterator<RefdocElement> it = refdoc.iterator();
		while (it.hasNext()) {
			RefdocElement item = it.next();
			result += item.getRefDocString();
			if (it.hasNext()) {
				result += "<br>";
			}
		}
		result += "</html>";
		return result;
	}

}
