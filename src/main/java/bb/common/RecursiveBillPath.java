package bb.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The recursive paths that the server finds in a bill of materials. Each path is an ArrayList of
 * PartBasicInfo, from the first part round to the part that uses it again.
 */
public class RecursiveBillPath implements Serializable {

	private List paths = new ArrayList();

	/**
	 * Iterates over the paths, each an ArrayList of PartBasicInfo.
	 */
	public Iterator getPaths() {
		return paths.iterator();
	}
}
