/*
 * Double table cell editor, right-aligned by default, whose text component gets select-all
 * behaviour and a popup menu.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.DoubleEditor;

public class BB2DoubleEditor extends DoubleEditor{
	public BB2DoubleEditor(){
		this("right");
	}
	
	public BB2DoubleEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}
}
