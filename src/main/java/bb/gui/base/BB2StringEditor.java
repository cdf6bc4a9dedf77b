package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.StringEditor;

/**
 * String cell editor, left-aligned by default, with select-all and popup menu added.
 */
public class BB2StringEditor extends StringEditor{
	public BB2StringEditor(){
		this("left");
	}
	
	public BB2StringEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}
}
