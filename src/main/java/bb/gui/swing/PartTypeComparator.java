/*
 * Orders PartPK or BB2Part objects by the compareTo of their part types. Any other pairing counts
 * as equal, including null or mixed types.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartPK;

import java.util.Comparator;

public class PartTypeComparator implements Comparator {

	public int compare(Object part1, Object part2) {
		if(part1 instanceof PartPK && part2 instanceof PartPK)
		{
			return ((PartPK)part1).getPartType().compareTo(((PartPK)part2).getPartType());
		}
		if(part1 instanceof bb.common.BB2Part && part2 instanceof bb.common.BB2Part)
		{
			return ((bb.common.BB2Part)part1).getPartType().compareTo(((bb.common.BB2Part)part2).getPartType());
		}

		// For example, a PartPK against a BB2Part, or null on either side, reaches here and sorts
		// as equal.
		return 0;
	}
}
