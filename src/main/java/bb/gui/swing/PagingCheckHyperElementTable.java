/*
 * An abstract checkbox table that remembers the user objects of checked rows in a vector across
 * page loads. A data-box listener adds or removes objects as each node's select flag changes, and
 * installTableData re-checks nodes whose objects match remembered ones. The isUpdate flag mutes
 * the listener while it runs and while checks are restored. Subclasses supply the column
 * attributes and may override equal for classes without their own equals.
 */
package bb.gui.swing;

import bb.gui.base.BB2Node;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import twaver.ElementAttribute;
import twaver.TDataBox;

public abstract class PagingCheckHyperElementTable extends HyperElementTable {

	boolean isUpdate = false;
	
	Vector vector = new Vector();
	
	TDataBox box = this.getDataBox();
	
	public PagingCheckHyperElementTable(){
		
		// getElementAttribute is called from this constructor, before subclass field initializers
		// run.
		registerElementClassAttributes(BB2Node.class, getElementAttribute());
		
		this.setEditable(true);
				
		this.initExtendColumn();
		
		// keep the checked user objects across pages
		box.addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if(evt.getPropertyName().equals("CP:HyperElementTable.Select")){
					// Events that arrive while isUpdate is set are ignored. The flag is cleared at
					// the end of every event, including events for other properties.
					if(isUpdate)
						return;
					isUpdate = true;
					
					if(evt.getOldValue() != null && evt.getOldValue().equals(false) && evt.getNewValue().equals(true)){
						BB2Node node = (BB2Node) evt.getSource();
						vector.addElement(node.getUserObject());
					}
					
					if(evt.getOldValue() != null && evt.getOldValue().equals(true) && evt.getNewValue().equals(false)){
						BB2Node node = (BB2Node) evt.getSource();
						Iterator it = vector.iterator();
						Object obj = null;
						Object obj2 = node.getUserObject();
						// Classes that declare their own equals use Vector.remove; other objects
						// are matched one by one through equals(Object, Object), which falls back
						// to equal.
						if(!hasEqualsMethod(obj2)) {
						    while(it.hasNext()){
							    obj = it.next();
							    if(PagingCheckHyperElementTable.this.equals(obj2, obj)){
								    it.remove();
								    break;
							    }
						    }
						}
						else {
							vector.remove(node.getUserObject());
						}
					}
				}
				isUpdate = false;
			}
		});
	}
	
	
	public void installTableData(final Object data){
		super.installTableData(data);
		Iterator it = vector.iterator();
		while(it.hasNext()){
			Iterator iter = this.box.getAllElements().iterator();
			final Object obj = it.next();
			while(iter.hasNext()){
				final BB2Node node = (BB2Node) iter.next();	
				// The check is restored later on the event thread with isUpdate set, so the
				// listener does not add the object a second time.
				if(equals(node.getUserObject(),obj)) 
					SwingUtilities.invokeLater(new Runnable(){
						public void run() {
							isUpdate = true;
							node.putClientProperty("HyperElementTable.Select", true);
							isUpdate = false;
						}
					});
			}
		}			
	}
	
	public void selectAll(){		
		Iterator it = this.getDataBox().getAllElements().iterator();
		BB2Node node = null;
		while(it.hasNext()){
			node = (BB2Node)it.next();			
			// Only nodes in the other state are changed, so each change fires the listener and
			// updates the checked vector.
			if(node.getClientProperty("HyperElementTable.Select").equals(false))				
				node.putClientProperty("HyperElementTable.Select", true);
		}			
	}
	
	public void unSelectAll(){		
		Iterator it = this.getDataBox().getAllElements().iterator();
		BB2Node node = null;
		while(it.hasNext()){
			node = (BB2Node)it.next();			
			if(node.getClientProperty("HyperElementTable.Select").equals(true))				
				node.putClientProperty("HyperElementTable.Select", false);
		}
		
	}

	/**
	 * Returns the live vector, not a copy.
	 */
	public Vector getCheckedData(){
		return vector;		
	}
	
	public boolean equals(Object obj1, Object obj2){
		Class clazz1 = obj1.getClass();
		Class clazz2 = obj2.getClass();
		if(!clazz1.equals(clazz2))
			return false;
		// hasEqualsMethod looks only at methods declared by the object's own class, with any
		// parameters, so an inherited equals does not count.
		if(hasEqualsMethod(obj1)){
			return obj1.equals(obj2);
		}
		else {
			return equal(obj1, obj2);
		}	
	}
	// if the specific object class has not implement equals() method, override this method
	public boolean equal(Object obj1, Object obj2){	
		return false;
	}
	
	public boolean hasEqualsMethod(Object obj){		
		Class clazz = obj.getClass();
		Method[] methods = clazz.getDeclaredMethods();		
		for(int i = 0, count = methods.length; i < count; i++){
			if(methods[i].getName().equals("equals"))
				return true;
		}
		return false;
	}
	

	public abstract ArrayList<ElementAttribute> getElementAttribute();
	
	
}
