/*
 * A drop-down of catalog IDs loaded from the sales server. Each entry shows the ID, a colon and at
 * most ten characters of the description, and an "All" entry can come first. map links each bare
 * ID to its display string, so callers can select and read items by ID alone. clearData marks
 * every instance stale, and each one reloads on its next focus gain.
 */
package bb.gui.sales.so;

import bb.common.BB2DoubleString;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class CatalogIDIncludeAllComboBox extends JComboBox {
	
	
	private DefaultComboBoxModel model = null;
	Vector<String> vData = new Vector<String>();
	Collection<BB2DoubleString> data = null;
	/**
	 * Maps a catalog ID to its display text; the All entry maps to itself.
	 */
	HashMap<String, String> map = new HashMap<String, String>();
	private boolean includeAll = true;
	/**
	 * Static, so clearData flags every instance; each box reloads once on its next focus gain,
	 * by comparing its own count with the shared clear count.
	 */
	private static int clearCount = 0;
	/**
	 * Starts equal to the shared count, so a new box does not reload on its first focus.
	 */
	private int loadedCount = clearCount;
	
	
	/**
	 * Default Constructor
	 */
	public CatalogIDIncludeAllComboBox() {
		this(true);
	}
	
	public CatalogIDIncludeAllComboBox(boolean includeAll) {
		this.includeAll = includeAll;
		init();
		addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e) {
				if(loadedCount != clearCount){
					loadedCount = clearCount;
					vData.clear();
					init();
				}
			}
			public void focusLost(FocusEvent e) {
				
			}});
	}
	
	
	/**
	 * Runs at construction and on each reload; it rebuilds vData but only adds to map, overwriting
	 * the IDs already present.
	 */
	private void init(){
		try {
			data = SalesServerActionManager.getInstance().getAllCatalogsId();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		
		if(includeAll){
			map.put(GeneralUtil.getString("PartTypeWithAllComboBox.All"), GeneralUtil.getString("PartTypeWithAllComboBox.All"));
			vData.add(GeneralUtil.getString("PartTypeWithAllComboBox.All"));
		}
		
		if(data != null && !data.isEmpty()){
			Iterator it = data.iterator();
			while(it.hasNext()){
				BB2DoubleString doubleString = (BB2DoubleString)it.next();
				int len = doubleString.getDescription().length();
				// For ID "C01" with the description "Front panel assembly", the entry is
				// "C01:Front pane".
				map.put(doubleString.getIdentifier(), doubleString.getIdentifier() + ":" + doubleString.getDescription().substring(0,len>10?10:len));
				vData.add(doubleString.getIdentifier() + ":" + doubleString.getDescription().substring(0,len>10?10:len));
			}
			model = new DefaultComboBoxModel(vData);
		}
		// A failed or empty server result keeps any earlier model; only the first load falls back
		// to an empty model.
		if(model == null){
			model = new DefaultComboBoxModel();
		}
		setModel(model);
	}
	
	public String getCatalogID(){
		if(getSelectedItem() == null)
			return null;
		String temp = getSelectedItem().toString();
		// Character code 58 is ':', so the text before the first colon is returned, as in "C01"
		// from "C01:Front pane"; text without a colon, such as All, comes back whole.
		if(temp != null)
			return temp.indexOf(58) == -1 ? temp : temp.substring(0, temp.indexOf(58));
		else 
			return null;
	}

	public void setSelectedItem(Object anObject) {
		String s = (String)anObject;
		if(s != null){
			// Accepts either a bare ID or a display string and selects the mapped display string;
			// an ID not in map selects null, and a non-String argument fails the cast.
			String catalog = s.indexOf(58) == -1?s:s.substring(0, s.indexOf(58));
			super.setSelectedItem(map.get(catalog));
		}else
			super.setSelectedItem(anObject);
	}
	
	public static void clearData(){
		clearCount++;
	}


}
