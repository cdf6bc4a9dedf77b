/*
 * Renders numbers with zero decimals and copies the same text into the tooltip; any other value,
 * including null, renders as empty text.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import twaver.table.renderer.NumberRenderer;

public class BB2IntegerRenderer extends NumberRenderer{

	/**
	 * 使用ClientUtil中工具类进行转换，方便界面上整数显示的统一
	 */
	@Override
	protected void setValue(Object obj) {
		String s = "";
		if(obj instanceof Number){
			s = ClientUtil.getNumberString((Number)obj, 0);
		} 
		this.setText(s);
		this.setToolTipText(s);
	}
}
