// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An element that links can join.
 */
public class Node extends BaseElement {

	public Node() {
		super();
	}

	public Node(Object id) {
		super(id);
	}

	/**
	 * The links of the data box that start or end at this node.
	 */
	public List getAllLinks() {
		List links = new ArrayList();
		if (getDataBox() != null) {
			for (Iterator it = getDataBox().iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof Link && (((Link) o).getFrom() == this || ((Link) o).getTo() == this)) {
					links.add(o);
				}
			}
		}
		return links;
	}

	/**
	 * The links that start at this node.
	 */
	public List getFromLinks() {
		List links = new ArrayList();
		for (Object o : getAllLinks()) {
			if (((Link) o).getFrom() == this) {
				links.add(o);
			}
		}
		return links;
	}

	/**
	 * The links that end at this node.
	 */
	public List getToLinks() {
		List links = new ArrayList();
		for (Object o : getAllLinks()) {
			if (((Link) o).getTo() == this) {
				links.add(o);
			}
		}
		return links;
	}
}
