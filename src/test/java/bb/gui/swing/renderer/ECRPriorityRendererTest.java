package bb.gui.swing.renderer;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

/**
 * An ECR without a priority shows a blank cell.
 */
public class ECRPriorityRendererTest {

	@Test
	public void noPriorityShowsBlank() {
		ECRPriorityRenderer renderer = new ECRPriorityRenderer();
		renderer.getTableCellRendererComponent(new JTable(1, 1), null, false, false, 0, 0);
		assertEquals("", renderer.getText());
	}
}
