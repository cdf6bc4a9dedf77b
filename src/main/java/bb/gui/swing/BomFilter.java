/*
 * Lets a tree table expand only the elements that BomTTreeTable.isBom accepts.
 */
package bb.gui.swing;

import bb.gui.eng.bom.BomTTreeTable;

import twaver.Element;

/**
 * 树表格Bom过滤器
 *
 */
public class BomFilter implements ExpandFilter {
	public boolean isExpandable(Element element) {
		return BomTTreeTable.isBom(element);
	}
}
