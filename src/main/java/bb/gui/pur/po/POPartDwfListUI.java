/*
 * A list window for part drawing records that uses POPartDwfTable for its columns. All operation
 * buttons are removed, and the server query returns no rows and a total of zero, so the window
 * loads nothing by itself.
 */
package bb.gui.pur.po;

import bb.common.PartDwfAgent;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;

import java.util.Collection;

import twaver.table.TTable;

public class POPartDwfListUI extends AbstractListUI {

    public POPartDwfListUI() {
        super();
        getOperationPane().removeAllButton();
    }



    @Override
    protected TTable createTable() {

        POPartDwfTable dwfTable = new POPartDwfTable();


        return dwfTable;
    }




    @Override
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    @Override
    protected Class getVOClass() {
        return PartDwfAgent.class;
    }


}
