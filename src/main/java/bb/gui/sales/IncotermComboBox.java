/*
 * A combo box whose items are the ids of every incoterm returned by IncotermActionManager, loaded
 * once at construction.
 */
package bb.gui.sales;

import bb.common.IncotermVO;
import bb.gui.sales.incoterm.IncotermActionManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * show all incoterm combobox
 *
 *
 */
public class IncotermComboBox extends JComboBox{
	public IncotermComboBox(){
		Vector<String> v = new Vector<String>();
		// The empty first item lets no incoterm be chosen, and it is the only item when the lookup
		// returns null or nothing.
		v.addElement("");
		Collection incoterms = IncotermActionManager.getAllIncoterm();
		if(incoterms != null && incoterms.size() > 0){			
			Iterator it = incoterms.iterator();
			while(it.hasNext()){
				IncotermVO inco = (IncotermVO)it.next();
				v.add(inco.getId());
			}
		}
		ComboBoxModel model = new DefaultComboBoxModel(v);
		setModel(model);
	}
}
