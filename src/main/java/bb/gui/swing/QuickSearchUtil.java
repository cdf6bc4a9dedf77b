/*
 * Checks which key presses a quick-search field accepts.
 */
package bb.gui.swing;

import java.awt.event.KeyEvent;

public class QuickSearchUtil {
	
	/**
	 * 判断输入字符 是否合法
	 * @param e
	 * @return
	 */
	public static boolean isEnterLegal(KeyEvent e){
		// Backspace and Delete are always accepted; any other key passes unless its character is
		// an asterisk or a question mark.
		int keyCode = e.getKeyCode();    
        if (keyCode == KeyEvent.VK_BACK_SPACE
			|| keyCode == KeyEvent.VK_DELETE) {
			return true;
		}
		String input =  String.valueOf(e.getKeyChar());
		if(RegexUtil.isMatch("[^\\*\\?]*", input)){
			return true;
		}
		return false;
	}
}
