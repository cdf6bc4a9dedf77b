/*
 * Byte table cell editor, right-aligned by default, whose text component gets select-all behaviour
 * and a popup menu.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.ByteEditor;

public class BB2ByteEditor extends ByteEditor{
	public BB2ByteEditor(){
		this("right");
	}
	
	public BB2ByteEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}
}
