/*
 * Integer table cell editor, right-aligned by default, with select-all behaviour and a popup menu.
 * Its validInputValue accepts every input.
 */
package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.IntegerEditor;

public class BB2IntegerEditor extends IntegerEditor {
	public BB2IntegerEditor()
	{	
		this("right");
	}
	
	public BB2IntegerEditor(String alignment) {
		super(alignment);
        WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
    }
	
	public boolean validInputValue(Object inputValue)
	{
		return true;
	}
}
