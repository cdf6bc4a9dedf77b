// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

import twaver.Element;

/**
 * Loads the children of an element when its tree node is first expanded.
 */
public interface LazyLoader {

	boolean isLoaded(Element element);

	boolean isLeaf(Element element);

	void load(Element element);
}
