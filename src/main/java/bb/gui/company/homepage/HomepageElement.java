/*
 * Common contract for homepage elements that open links and switch between the editing and viewing
 * looks.
 */
package bb.gui.company.homepage;

import java.awt.Component;

import twaver.Element;

public interface HomepageElement extends Element{
	public void openURL(Component parent) throws Exception;
	public void updateElement(boolean editable,boolean focused);
}
