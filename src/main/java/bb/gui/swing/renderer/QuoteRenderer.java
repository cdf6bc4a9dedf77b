/*
 * Centered hyperlink cell that opens a quote screen. It reflectively calls showQuoteUI(Component,
 * String) on the quote manager under the main GUI package, passing the cell text.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class QuoteRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public QuoteRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		
		String className=AbstractMainUI.getInstance().getGUIMainPackage()+".sales.quote.QuoteActionManager";
		try {
			//get the class
			Class clazz=Class.forName(className);
			//get the usage method
			Method m=clazz.getMethod("showQuoteUI", new Class[]{Component.class,String.class});
			//invoke the method
			m.invoke(clazz,new Object[]{parent,value.toString()});
			
		} catch (Exception e) {
			// Lookup and call failures are shown in an exception dialog.
			ClientUtil.showException(e);
		}

	}

}
