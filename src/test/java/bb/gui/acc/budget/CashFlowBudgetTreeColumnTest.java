/*
 * Checks that the tree column of CashFlowBudgetTreeTable paints each account row's own element.
 * Two account nodes are added to the data box, and the tree's renderer is wrapped to record the
 * element it is given. Each row's tree cell is then painted into an offscreen image and the
 * recorded element is compared.
 */
package bb.gui.acc.budget;

import static org.junit.Assert.assertSame;

import bb.common.BudgetListResult;
import bb.gui.ClientContext;
import bb.gui.conf.node.BudgetListResultNode;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import org.junit.Test;

import twaver.Element;
import twaver.tree.ElementNode;

public class CashFlowBudgetTreeColumnTest {

	/**
	 * Set by the wrapping renderer while a cell paints and read by the assertion afterwards.
	 */
	private Element painted;

	@Test
	public void theTreeColumnPaintsTheAccountOfEachRow() throws Exception {
		ClientContext.setCompany("DEMO");
		CashFlowBudgetTreeTable table = new CashFlowBudgetTreeTable(false, true);
		table.initTable(Arrays.asList("Dec26", "Jan27"));
		// as the screen adds them: the accounts after the total and report rows, which the table
		// sends to the top and the bottom
		table.getDataBox().addElement(new BudgetListResultNode(account("6010")));
		table.getDataBox().addElement(new BudgetListResultNode(account("4010")));
		// Gives the table a height that covers every row, so each row has bounds to paint in.
		table.setSize(600, table.getRowCount() * table.getRowHeight());

		// the tree column's renderer tells which element it paints
		final TreeCellRenderer renderer = table.getTree().getCellRenderer();
		table.getTree().setCellRenderer(new TreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				painted = ((ElementNode) value).getElement();
				// Delegates to the original renderer, so painting is unchanged apart from the
				// recording.
				return renderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			}
		});
		// Finds the tree column's view index from its identifier rather than assuming its
		// position.
		int column = table.getColumnModel().getColumnIndex(table.getTreeColumn().getIdentifier());
		for (String account : new String[] {"6010", "4010"}) {
			Element element = table.getDataBox().getElementByID(account);
			int row = table.getRowIndexByElement(element);
			Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
			cell.setBounds(0, 0, 200, table.getHeight());
			BufferedImage image = new BufferedImage(200, table.getRowHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = image.createGraphics();
			g.setClip(0, 0, 200, table.getRowHeight());
			// Cleared so that a value left from the previous row cannot make this row's check
			// pass.
			painted = null;
			cell.paint(g);
			g.dispose();
			// assertSame checks identity: the painted element must be the very node found by the
			// account's ID, and the account number is the failure message.
			assertSame(account, element, painted);
		}
	}

	/**
	 * The number given here is what getElementByID is later asked for.
	 */
	private static BudgetListResult account(String number) {
		BudgetListResult vo = new BudgetListResult();
		vo.setAccountNumber(number);
		vo.setLevel("1");
		return vo;
	}
}
