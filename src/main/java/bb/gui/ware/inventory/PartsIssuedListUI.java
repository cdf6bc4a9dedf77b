/*
 * Abstract list screen for PartIssuedListResult rows, built without quick search, that shows a
 * PartsIssuedListUIInfoPane of totals and adds the first record to the data it hands to print
 * templates.
 */
package bb.gui.ware.inventory;

import bb.common.PartIssuedListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintPage;

import java.util.ArrayList;

public abstract class PartsIssuedListUI extends AbstractListUI {

    public PartsIssuedListUI() {
        super(false);
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        return new PartsIssuedListUIInfoPane();
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    protected Class getVOClass() {
        return PartIssuedListResult.class;
    }
    
    /**
     * Takes the base print data and, when objs[0] holds at least one record, copies it into a new
     * array one slot longer and puts the first record at index 2. Null data, a null first slot or
     * an empty record list returns the base array unchanged.
     */
    public Object[] getTemplatePrintData(PrintPage[] pages) {
		Object[] objs = super.getTemplatePrintData(pages);
		if (objs == null || objs[0] == null || ((ArrayList) objs[0]).size() <=0) {
			return objs;
		}
		Object[] newObjs = new Object[objs.length + 1];
		System.arraycopy(objs, 0, newObjs, 0, objs.length);
		ArrayList records = (ArrayList) objs[0];
		newObjs[2] = records.get(0);
		return newObjs;
	}
}
