package bb.gui.swing.renderer;

import static org.junit.Assert.assertTrue;

import bb.common.WorkOrderItemVO;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import javax.swing.JComponent;

import org.junit.Test;

/**
 * An open WO item that has no hold shows its Part Detail button enabled.
 */
public class PartTimeDetailRendererTest {

	@Test
	public void openItemWithoutHoldHasItsPartDetail() {
		WorkOrderItemVO item = new WorkOrderItemVO();
		item.setStatus("OPEN");
		HyperElementTable table = new HyperElementTable();
		table.addElement(item);
		ArrayList<JComponent> buttons = new ArrayList<JComponent>(new PartTimeDetailRenderer().getComponents(table, null, 0, 0));
		assertTrue(buttons.get(0).isEnabled());
	}
}
