/*
 * Shows a homepage layout read-only: elements cannot be moved, and releasing the mouse over a
 * homepage element opens its link. Added elements get the viewing look, and group nodes are made
 * uneditable with their attachment components placed on the canvas. Hover tracking keeps the
 * element under the pointer in lastElement, so an element is focused once when the pointer enters
 * it and restored when the pointer leaves for another element, empty space or the outside of the
 * canvas.
 */
package bb.gui.company.homepage;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.company.CompanySettingsUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.MovableFilter;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;

public class HomepageNetwork extends TNetwork{
	
	/**
	 * The element under the pointer at the last mouse event, or null when the pointer was over
	 * empty space.
	 */
	private HomepageElement lastElement = null;

	public HomepageNetwork() {
		init();
	}

	public HomepageNetwork(TDataBox box) {
		super(box);
		init();
		// Double-click-to-up is turned off only when the network is built on a given data box.
		setEnableDoubleClickToUp(false);
	}

	private void init() {
		getCanvas().addMouseMotionListener(new MouseMotionAdapter() {  
	        public void mouseMoved(MouseEvent e) { 	        	
	            mouseMovedAction(e);
	        }  
		});  
		
		// The exit goes through the same handler, so an exit point with no element under it
		// unfocuses the last element and clears lastElement.
		getCanvas().addMouseListener(new MouseAdapter() {
	        public void mouseExited(MouseEvent e) {
	        	mouseMovedAction(e);
	        }
	    });		
		
		addMovableFilter(new MovableFilter() {
			
			@Override
			public boolean isMovable(Element element) {
				return false;
			}
		});
		
		getCanvas().addMouseListener(new MouseAdapter() {
		      public void mouseReleased(MouseEvent e) {
		          // Opens on any mouse release, not only a double-click. The warning strips
		          // "<html>" from the name but keeps any "<br>".
		          Element element = getElementLogicalAt(e.getPoint());
		          if (element instanceof HomepageElement) {
		        	  HomepageElement homepageElement = (HomepageElement)element;
						try {
							homepageElement.openURL(HomepageNetwork.this);
						} catch (Exception ex) {
							String message = CompanySettingsUtil.getString("HomepageNetwork.CannotOpen", homepageElement.getName().replaceAll("<html>", ""));
							CommonUI.showWarning(HomepageNetwork.this, message);
						}
				}
		      }
		    });

		getDataBox().addDataBoxListener(new DataBoxAdapter(){

			@Override
			public void elementAdded(DataBoxEvent e) {
				Element element = e.getElement();
				if (element instanceof HomepageElement)
				{
					HomepageElement homepageElement = (HomepageElement)element;
					homepageElement.updateElement(false,false);
				}
				
				if(element instanceof GroupNode)
				{
					GroupNode noticeNode = (GroupNode)element;
					noticeNode.setEditable(false);
					GroupNodeAttachment attachment = noticeNode.getAttachment();
					if(attachment != null)
					{
						getCanvas().add(attachment);
						attachment.updateBounds();
					}
				}
			}
			
		});
		
		setNetworkBackground(new ColorBackground(Color.white));
	}
	
	/**
	 * The cursor is a hand over a document node with a URL or document key, over an image node
	 * with a URL, and over any subnetwork. It is the default over empty space or a link-less node;
	 * other element types keep the current cursor. Looks change only when the element under the
	 * pointer differs from lastElement.
	 */
	private void mouseMovedAction(MouseEvent e) 
	{
	    HomepageElement element = (HomepageElement)getElementLogicalAt(e.getPoint());
	    
	    // Still over the same element, or still over nothing, so only the cursor is refreshed and
	    // the looks stay.
	    if (element == lastElement)
	    {
	    	if (element != null)
	    	{
	    		if (element instanceof DocumentNode)
	    		{
	    			DocumentNode node = (DocumentNode)element;
	
	    			if (!ClientUtil.isNullObject(node.getURL()))
	    			{
	    				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	    			}
	    			else if(!ClientUtil.isNullObject(node.getDocumentPK()))
	    			{
	    				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	    			}
	    			else
	    			{
	    				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    			}
	    		}
	    		if (element instanceof ImageNode)
	    		{
	    			ImageNode node = (ImageNode)element;
	
	    			if (!ClientUtil.isNullObject(node.getURL()))
	    			{
	    				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	    			}
	    			else
	    			{
	    				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    			}
	    		}
	    		if (element instanceof BB2SubNetwork) {
	    			getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
	    	}
	    	else
	    	{
	    		getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    	}
	    	return;
	    }
	    
	    if (element != null)
		{
			if (element instanceof DocumentNode)
			{
				DocumentNode node = (DocumentNode)element;
				if (ClientUtil.isNullObject(node.getURL()) && ClientUtil.isNullObject(node.getDocumentPK()))
				{
					getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				else
				{
					getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
			}
			if (element instanceof ImageNode)
			{
				ImageNode node = (ImageNode)element;

				if (!ClientUtil.isNullObject(node.getURL()))
				{
					getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
				else
				{
					getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
			if (element instanceof BB2SubNetwork)
			{
				getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		}
		else
		{
			getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	    
		// The node's current label and underline colours are stored as client properties before
		// the focused look is applied.
		if (element != null)
	    {
	    	if (element instanceof DocumentNode)
	    	{
	    		DocumentNode node = (DocumentNode)element;
	    		node.putClientProperty("oldLabelColor", node.getLabelColor());
	    		node.putClientProperty("oldLabelUnderlineColor", node.getLabelUnderlineColor());
	    		
	    		node.updateElement(false,true);
	    	}
	    	if (element instanceof ImageNode)
	    	{
	    		element.updateElement(false,true);
	    	}
	    	if (element instanceof BB2SubNetwork)
	    	{
	    		BB2SubNetwork node = (BB2SubNetwork)element;	    		
	    		node.putClientProperty("oldLabelColor", node.getLabelColor());
	    		node.putClientProperty("oldLabelUnderlineColor", node.getLabelUnderlineColor());
	    		
	    		node.updateElement(false,true);
	    	}
	    }
	    
	    // The previous element returns to the plain viewing look only after the new one has been
	    // focused.
	    if (lastElement != null)
	    {
	    	lastElement.updateElement(false,false);	
	    }
	    
	    lastElement = element;
	}
	
}
