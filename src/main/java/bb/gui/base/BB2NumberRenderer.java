/*
 * Renders numbers with ClientUtil's default format and CountAndMony values with their toString,
 * copying the text into the tooltip; any other value shows empty.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.manage.CountAndMony;

import twaver.table.renderer.NumberRenderer;

/**
 * 使用ClientUtil中工具类进行转换，方便界面上数字显示的统一
 * 
 */
public class BB2NumberRenderer extends NumberRenderer{

	@Override
	protected void setValue(Object obj) {
		String s = "";
		if(obj instanceof Number){
			s = ClientUtil.getNumberString((Number)obj);
		}
		// This check runs second, so a CountAndMony value always shows its toString text, even if
		// it is also a Number.
		if (obj instanceof CountAndMony) {
			s = obj.toString();
		}
		this.setText(s);
		this.setToolTipText(s);
	}
}
