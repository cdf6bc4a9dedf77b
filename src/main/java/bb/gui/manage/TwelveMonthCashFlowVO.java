/*
 * Holds one table row: a caption and its map from column key to value.
 */
package bb.gui.manage;

import java.util.TreeMap;

public class TwelveMonthCashFlowVO {
	TreeMap map = null;
	String name;
	public TwelveMonthCashFlowVO(String name,TreeMap map) {
		this.name=name;
		this.map=map;
	}
	public TreeMap getMap() {
		return map;
	}
	public String getName() {
		return name;
	}
	
}
