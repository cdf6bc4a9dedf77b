package bb.gui.base;

import bb.gui.WindowUtil;

import twaver.table.editor.ShortEditor;

/**
 * Short cell editor, right-aligned by default, with select-all and popup menu added.
 */
public class BB2ShortEditor extends ShortEditor{
	public BB2ShortEditor(){
		this("right");
	}
	
	public BB2ShortEditor(String alignment) {
		super(alignment);
		WindowUtil.addSelectAllAndPopuMenu(this.getComponent());
	}

}
