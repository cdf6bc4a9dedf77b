/*
 * Base for line-item nodes: drawn smaller with another shape, grey once explored if the item
 * exists, and always layoutable.
 */
package bb.gui.swing.topo.element;

import java.awt.Color;

public abstract class LineItemNode extends OrderNode
{
    public LineItemNode(String id)
    {
    	super(id);
    }
    
    protected void init()
    {
    	super.init();
        setSize(85, 20);
        putCustomDrawShapeFactory(2);
    }
    
    public void setExplored(boolean explored)
    {
    	super.setExplored(explored);
        if (isExist() && explored)
        {
			putCustomDrawFillColor(Color.gray);
        }
    }
	
	public boolean isLayoutable()
	{
		return true;
	}
}
