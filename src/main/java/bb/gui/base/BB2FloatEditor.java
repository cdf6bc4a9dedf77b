/*
 * Float table cell editor, right-aligned by default, whose text component gets select-all
 * behaviour and a popup menu.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.FloatEditor;

public class BB2FloatEditor extends FloatEditor{
	public BB2FloatEditor(){
		this("right");
	}
	
	public BB2FloatEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}

}
