/*
 * Tree node with a "-" icon and an empty name; the second constructor also sets a display name.
 */
package bb.gui.acc.budget;

import twaver.Node;

public class BlankRowNode extends Node {
	public BlankRowNode() {
		this.setIcon("-");
		this.setName("");
	}
	
	public BlankRowNode(String displayName) {
		this.setIcon("-");
		this.setName("");
		this.setDisplayName(displayName);
	}
}
