package bb.gui.swing;

import bb.gui.base.BB2Node;

import java.awt.Component;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import twaver.Element;

/**
 * Element table whose rows carry texts such as the description, comments and notes of their value
 * object: getDescriptionForRow gives them, keyed by description, comments and notes, and every
 * cell of the row shows them as its tooltip.
 */
public class HyperElementWithDescriptionTable extends HyperElementTable {

	public static final String description = "description";

	public static final String comments = "comments";

	public static final String notes = "notes";

	public static final String serials = "serials";

	public HyperElementWithDescriptionTable() {
		super();
	}

	/**
	 * The texts of the row; none here.
	 */
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		return null;
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		// A row's texts left on the shared renderer are cleared first; the renderer then sets its
		// own tooltip for the cell, and a row with texts replaces it below.
		if (renderer instanceof JComponent) {
			((JComponent) renderer).setToolTipText(null);
		}
		Component component = super.prepareRenderer(renderer, row, column);
		if (component instanceof JComponent) {
			Element element = getElementByRowIndex(row);
			if (element instanceof BB2Node) {
				Map<String, String> texts = getDescriptionForRow((BB2Node) element);
				if (texts != null && !texts.isEmpty()) {
					StringBuffer buffer = new StringBuffer("<html>");
					appendText(buffer, texts.get(description));
					appendText(buffer, texts.get(comments));
					appendText(buffer, texts.get(notes));
					appendText(buffer, texts.get(serials));
					buffer.append("</html>");
					((JComponent) component).setToolTipText(buffer.toString());
				}
			}
		}
		return component;
	}

	/**
	 * Makes each row as high as the highest cell of the row.
	 */
	public void packAllRows() {
		for (int row = 0; row < getRowCount(); row++) {
			int height = getRowHeight();
			for (int column = 0; column < getColumnCount(); column++) {
				Component component = prepareRenderer(getCellRenderer(row, column), row, column);
				height = Math.max(height, component.getPreferredSize().height);
			}
			setRowHeight(row, height);
		}
	}

	private static void appendText(StringBuffer buffer, String text) {
		if (text != null && !text.trim().equals("")) {
			if (buffer.length() > "<html>".length()) {
				buffer.append("<br>");
			}
			buffer.append(text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\n", "<br>"));
		}
	}
}
