/*
 * A make/buy combo box built on MultiLanguageComboBox, with getMap supplying the localized MAKE
 * and BUY labels. Constructor flags optionally put an ALL entry first, selected, and an X entry
 * after the entries present at that point. cloneComponent repeats the same flags, so a copy gets
 * the same extra entries.
 */
package bb.gui.base;

import bb.gui.swing.CloneableComonent;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class MakeBuyComboBox extends MultiLanguageComboBox implements CloneableComonent {
	
	private boolean withAll = false;
	
	private boolean includeX = true;
	
	public MakeBuyComboBox() {
		this(false, true);
	}
	
	public MakeBuyComboBox(boolean withAll) {
        this(withAll, true);
	}

	public MakeBuyComboBox(boolean withAll, boolean includeX) {
		
		this.includeX = includeX;
		
		this.withAll = withAll;
		
		if (withAll) {
			addItem("ALL", GeneralUtil.getString("MakeBuyComboBox.ALL"), 0);
			setSelectedIndex(0);
		}
		
		if (includeX) {
		    addItem("X", GeneralUtil.getString("MakeBuyComboBox.X"), getItemCount());
		}
	}
	
	protected Map<String, String> getMap() {
        String make = GeneralUtil.getString("MakeBuyComboBox.MAKE");
        String buy = GeneralUtil.getString("MakeBuyComboBox.BUY");
        
		Map<String, String> map = new HashMap<String, String>();
		map.put("MAKE", make);
		map.put("BUY",buy);
		return map;
	}

	public JComponent cloneComponent() throws Exception {
		return new MakeBuyComboBox(withAll, includeX);
	}
}
