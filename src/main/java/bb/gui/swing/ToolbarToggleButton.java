/*
 * Toolbar toggle button with zero margins and an optional tooltip; the String constructor loads
 * its icon by name through ClientUtil.getImageIcon.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;

// 工具条上的toggleButton
public class ToolbarToggleButton extends JToggleButton {
	public ToolbarToggleButton(Icon icon){
		// A null tooltip turns the button's tooltip off.
		this(icon, null);
	}
	
	public ToolbarToggleButton(String icon, String toolTip){
		this(ClientUtil.getImageIcon(icon), toolTip);
	}
	
	public ToolbarToggleButton(Icon icon, String toolTip){
		super(icon);
	
		setMargin(new Insets(0, 0, 0, 0));
		setToolTipText(toolTip);
	}
}
