package bb.gui.print;

import java.util.ArrayList;

/**
 * The columns of a printed list put together in groups; each group holds column indexes.
 */
public class PrintJobAdvanceModel {

	private int groupSize = 0;

	private ArrayList<ArrayList<Integer>> groups = new ArrayList<ArrayList<Integer>>();

	public int getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(int groupSize) {
		this.groupSize = groupSize;
	}

	public ArrayList<ArrayList<Integer>> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<ArrayList<Integer>> groups) {
		this.groups = groups;
	}
}
