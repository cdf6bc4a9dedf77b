/*
 * Toolbar icon button with zero margins so it fits its icon tightly, with an optional tooltip.
 */
package bb.gui.swing;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

// 工具条上的button
public class ToolbarButton  extends JButton{

	public ToolbarButton(Icon icon){
		this(icon, null);
	}
	
	public ToolbarButton(Icon icon, String toolTip){
		super(icon);
		setMargin(new Insets(0, 0, 0, 0));
		setToolTipText(toolTip);
	}
}
