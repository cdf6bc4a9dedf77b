/*
 * Base node for one order in the graph, tracking whether it has been explored and whether its data
 * was found. The fill colour follows those flags: blue when unexplored, dark orange when explored,
 * red when missing. A missing node stays red because setExplored only recolours nodes that exist.
 * Subclasses supply their neighbours through getConnectedObjects.
 */
package bb.gui.swing.topo.element;

import bb.gui.swing.topo.DataInfo;

import java.awt.Color;
import java.util.Collection;

import twaver.ResizableNode;

public abstract class OrderNode extends ResizableNode
{
	private boolean explored = false;
	private boolean exist = true;
	
    public OrderNode(String id)
    {
    	super(id);
    	
        // init is overridable and runs inside this constructor, so a subclass override runs before
        // that subclass's own field initialisers.
        init();
    }

    protected void init()
    {
        setSize(70, 26);
        putCustomDraw(true);
        putCustomDrawShapeFactory(1);
        putCustomDrawGradient(false);
        putCustomDrawFillColor(Color.blue);
        putCustomDrawOutlineColor(Color.black);
        putCustomDrawOutline(true);
        setName(getID().toString());
        putLabelPosition(1);
        putLabelColor(Color.white);
        putLabelHighlightable(false);
        putBorderInsets(1);
        putBorderColor(Color.white);
        putBorderStroke("solid.middle");
    }
    
	public boolean isExplored()
	{
		return explored;
	}
	
	public boolean isExist()
	{
		return exist;
	}
	
	protected void setExist(boolean exist)
	{
		this.exist = exist;
		if (exist == false)
		{
			putCustomDrawFillColor(Color.red);
		}
	}

    public void setExplored(boolean explored)
    {
        this.explored = explored;
        
        if (exist)
        {
	        if (explored)
	        {
				putCustomDrawFillColor(Color.orange.darker());
	        }
	        else 
	        {
				putCustomDrawFillColor(Color.blue);
	        }
        }
    }
	
	public boolean isLayoutable()
	{
		return !isExplored();
	}
	
	public abstract Collection<DataInfo> getConnectedObjects() throws Exception;
}
