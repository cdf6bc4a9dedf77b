/*
 * Arrow shape node painted by ArrowNodeUI, which builds its own path.
 */
package bb.gui.swing.capture;

public class ArrowNode extends AbstractShapeNode
{
	public int getShapeType()
	{
		return 1;
	}

	public String getUIClassID()
	{
		return ArrowNodeUI.class.getName();
	}
}
