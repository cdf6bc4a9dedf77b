/*
 * Wraps one tree table over its own TDataBox. The table header is added at NORTH because the table
 * is not inside a JScrollPane that would show it.
 */
package bb.gui.manage;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class ProfitAndLostStatementSingleTablePane extends JPanel {

	private ProfitLossStatementItemResultHyperTTreeTable tree;

	public ProfitAndLostStatementSingleTablePane() {
		// An empty name marks a total-only pane: addSingleElement hides the root when the box name
		// is empty.
		this("");
	}
	
	public ProfitAndLostStatementSingleTablePane(String dataBoxName) {
		//下方留10px边距
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(0, 0, 10, 0));
		TDataBox box = new TDataBox(dataBoxName);
		tree = new ProfitLossStatementItemResultHyperTTreeTable(box);
		add(tree.getTableHeader(),BorderLayout.NORTH);
		add(tree);
	}

	public ProfitLossStatementItemResultHyperTTreeTable getTree() {
		return tree;
	}

	/**
	 * Replaces only the field; the table added in the constructor stays on screen.
	 */
	public void setTree(ProfitLossStatementItemResultHyperTTreeTable tree) {
		this.tree = tree;
	}

}
