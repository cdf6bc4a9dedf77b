/*
 * Contract for an editor element: an optional quick-setting panel plus one editable color.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Component;

public interface EditorElement {
	
	public Component getQuichSettingComponent();
	
	public Color getColor();
	
	public void setColor(Color color);
	
}
