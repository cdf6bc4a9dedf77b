/*
 * A TWaver link whose ID is the two node IDs joined as from-to, with equality and hash based on
 * that ID, so two links between the same ordered pair count as equal.
 */
package bb.gui.swing.topo.element;

import java.awt.Color;

import twaver.Link;
import twaver.Node;

public class Connection extends Link 
{
	private Node from;
	private Node to;
	
	public Connection()
	{
		init();		
	}

	public Connection(Node from, Node to)
	{
		this(from, to, "");		//$NON-NLS-1$
	}

	public Connection(Node from, Node to, String displayName) 
	{
		super(from.getID().toString() + "-" + to.getID().toString(), from, to); //$NON-NLS-1$
		init();
		setDisplayName(displayName);
		this.from = from;
		this.to = to;
	}

	private void init() 
	{
		// Starts as a thin black line with an arrow only at the to end; callers may add the from
		// arrow later.
		putLinkOutlineWidth(0);
		putLinkWidth(1);
		putLinkColor(Color.black);
		putLinkFromArrowStyle(4);
		putLinkToArrowStyle(4);
		putLinkFromArrow(false);
		putLinkToArrow(true);
        putBorderVisible(false);
	}

    public boolean equals(Object obj)
    {
    	if (this == obj)
    		return true;
    	
    	if ((obj instanceof Connection) == false)
    		return false;
    	
    	Connection link = (Connection) obj;
    	return (this.getID().toString().equals(link.getID().toString()));
    }
    
    public int hashCode()
    {
    	// This hash is derived from the ID, so links that are equal here hash the same.
    	return this.getID().toString().hashCode();
    }
}
