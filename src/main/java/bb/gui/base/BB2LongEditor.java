/*
 * Long table cell editor, right-aligned by default, whose text component gets select-all behaviour
 * and a popup menu.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.LongEditor;

public class BB2LongEditor extends LongEditor{
	public BB2LongEditor(){
		this("right");
	}
	
	public BB2LongEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}

}
