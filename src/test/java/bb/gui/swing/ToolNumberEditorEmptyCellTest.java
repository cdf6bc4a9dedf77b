package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The tool number editor of the tool import tables opens on a row whose tool number is still
 * empty.
 */
public class ToolNumberEditorEmptyCellTest {

	@Test
	public void anEmptyCellOpensTheEditor() {
		ToolNumberEditor editor = new ToolNumberEditor("toolOnhandVo.pk.partType");
		editor.getTableCellEditorComponent(new JTable(), null, false, 0, 0);
		assertEquals("", editor.getText());
	}
}
