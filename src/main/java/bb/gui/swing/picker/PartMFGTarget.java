/*
 * Backs a picker listing the manufacturers of one part. Both query methods reload the part by its
 * key from the engineering server and use its manufacturer set, ignoring the search input and the
 * paging arguments. Without a key, or when the part is not found, getObjects returns null and
 * getObjectsCount returns 0. setPartPK lets one instance be pointed at another part before the
 * next query.
 */
package bb.gui.swing.picker;

import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.ElementAttribute;

public class PartMFGTarget implements PickerTarget {

    private PartPK pk = null ;
    private Set manufacturers = new HashSet();

    public PartMFGTarget() {
    	
    }
    public PartMFGTarget(PartPK pk) {
        this.pk = pk ;
	}
    
    /**
     * The whole manufacturer collection is returned in one piece, whatever page is asked for.
     */
    public Collection getObjects(String input, final int pageCount, final int pageSize) throws Exception {
		if(pk == null )
			return null;

		PartVO vo = EngServerActionManager.getInstance().findPart(pk);
		if(vo == null)
			return null; 
	    return vo.getManufacturers();
    }

    public int getObjectsCount(String input) throws Exception {
		if(pk == null )
			return 0;

		PartVO vo = EngServerActionManager.getInstance().findPart(pk);
		if(vo == null)
			return 0; 
		// The set is also stored in the manufacturers field before its size is returned.
		manufacturers = vo.getManufacturers();
	    return manufacturers.size();
    }

    public String getWindowTitle() {
        return BB2Translator.getString("PartMFGTarget.PickMFG");
    }

    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
        columns.add(PickerUI.createColumn("bb2.manufacturerId", BB2Translator.getString("PartMFGTarget.ManufacturerId"), false));
        columns.add(PickerUI.createColumn("bb2.manufacturerName", BB2Translator.getString("PartMFGTarget.ManufacturerName"), false));
        columns.add(PickerUI.createColumn("bb2.manufacturerPartNumber", BB2Translator.getString("PartMFGTarget.ManufacturerPartNumber"), true));
        columns.add(PickerUI.createColumn("bb2.manufacturerPartRev", BB2Translator.getString("PartMFGTarget.ManufacturerPartRev"), false));
        return columns;
    }

    public Object getResult(Object selectedObject) {
        // The PartManufacturerVO itself is the result; any other object yields null.
        if (selectedObject instanceof PartManufacturerVO) {
            return (PartManufacturerVO) selectedObject;
        }else{
            return null;
        }
    }

    public void setPartPK(PartPK pk) {
        this.pk = pk ;
	}
	public void setupComponent(PickerUI ui) {

    }
}
