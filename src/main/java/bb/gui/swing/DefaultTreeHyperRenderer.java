/*
 * Tree cell renderer that shows each ElementNode by its element's name and turns linkable names
 * into underlined HTML text, blue when not selected. isTreeHyperLinkable and isHyperLinkable apply
 * the same name rule: null, "", ".", "NA" and "<html><br></html>" are not links, and every other
 * name is. The first checks a tree element; the second checks the element behind a TTreeTable row.
 */
package bb.gui.swing;

import bb.gui.base.BB2Node;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import twaver.Element;
import twaver.table.TTreeTable;
import twaver.tree.ElementNode;

/**
 * 默认的树表超链渲染器
 */
public class DefaultTreeHyperRenderer extends DefaultTreeCellRenderer
		implements TreeHyperLinkable {

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// The super call sets colours and the inherited selected field, which is then passed to
		// getRendererHtmlText.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		String text = "";
		Element element = null;
		if (value instanceof ElementNode) {
			ElementNode node = (ElementNode) value;
			if (node != null) {
				element = node.getElement();
				if (element != null) {
					text = node.getElement().getName();
				}
			}
		}
		// A value that is not an ElementNode leaves element null, which is never linkable, so the
		// cell shows empty plain text.
		if (isTreeHyperLinkable(element)) {
			setText(getRendererHtmlText(text, selected));
		} else {
			setText(text);
		}
		return this;
	}

	public boolean isTreeHyperLinkable(Element element) {
		Object value = null;
		if (element != null) {
			if (element != null) {
				value = element.getName();
			}
		}

		if (value == null) {
			return false;
		}
		if (value instanceof String) {
			String s = (String) value;
			if (s.equals("") || s.equals(".") || s.equals("NA")
					|| s.equals("<html><br></html>")) {
				// empty or placeholder names are not links
				return false;
			}
			return true;
		}
		return true;
	}

	public boolean isHyperLinkable(JTable table, int row, int column) {
		TTreeTable ttable = null;
		if (table instanceof TTreeTable) {
			ttable = (TTreeTable) table;
		}
		Object value = null;
		if (ttable != null) {
			// The row's element is cast to BB2Node, so a tree table holding other element types
			// throws ClassCastException here.
			BB2Node node = (BB2Node) ttable.getElementByRowIndex(row);
			if (node != null) {
				value = node.getName();
			}
		}
		if (value == null) {
			return false;
		}
		if (value instanceof String) {
			String s = (String) value;
			if (s.equals("") || s.equals(".") || s.equals("NA")
					|| s.equals("<html><br></html>")) {
				// empty or placeholder names are not links
				return false;
			}
			return true;
		}
		return true;
	}

	protected String getRendererHtmlText(String text, boolean selected) {
		return getRendererHtmlText(text, selected, false);
	}

	/**
	 * Example: text "Pump", not selected, bold true gives "<html><font
	 * color='blue'><u><b>Pump</b></u></font></html>"; when selected, the font tag is dropped and
	 * only the underline remains.
	 */
	protected String getRendererHtmlText(String text, boolean selected,
			boolean bold) {
		if (bold) {
			text = "<b>" + text + "</b>";
		}
		if (selected) {
			return "<html><u>" + text + "</u></html>";
		} else {
			return "<html><font color='blue'><u>" + text + "</u></font></html>";
		}
	}
}
