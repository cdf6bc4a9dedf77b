/*
 * Resizable node drawn only as the outline of a subclass-chosen shape, with the outline color
 * serving as the node's color.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Component;

import twaver.ResizableNode;

public abstract class AbstractShapeNode extends ResizableNode implements EditorElement
{
	public AbstractShapeNode()
	{
		init();
	}

	public AbstractShapeNode(Object id)
	{
		super(id);
		init();
	}

	/**
	 * Runs from both constructors, so every node starts with a solid.4 outline stroke, no fill and
	 * no 3D effect; getShapeType is called here, before subclass fields are initialized.
	 */
	private void init()
	{
		putCustomDraw(true);
		putCustomDrawShapeFactory(getShapeType());
		putCustomDrawOutline(true);
		putCustomDrawFill(false);
		putCustomDrawOutline3D(false);
		putCustomDrawOutlineStroke("solid.4");
	}

	/**
	 * Returns null, so shapes offer no quick-setting component.
	 */
	public Component getQuichSettingComponent()
	{
		return null;
	}

	public Color getColor()
	{
		return getCustomDrawOutlineColor();
	}

	public void setColor(Color color)
	{
		putCustomDrawOutlineColor(color);
	}

	public abstract int getShapeType();
}
