package bb.gui.swing.editor;

import bb.gui.swing.AbstractCellEditor;
import bb.gui.swing.renderer.PanelRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor that shows the cell with its own panel renderer, so the buttons that the renderer draws
 * can be clicked.
 */
public abstract class PanelEditor extends AbstractCellEditor implements TableCellEditor {

	private PanelRenderer renderer = null;

	private Object value = null;

	/**
	 * The renderer whose panel this editor shows.
	 */
	protected abstract PanelRenderer createPanelRenderer();

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (renderer == null) {
			renderer = createPanelRenderer();
		}
		this.value = value;
		return renderer.getTableCellRendererComponent(table, value, true, true, row, column);
	}

	public Object getCellEditorValue() {
		return value;
	}
}
