/*
 * Declares a list view that reports zero rows and returns null for both its VO class and its
 * server query.
 */
package bb.gui.acc.apcashier;

import bb.gui.base.AbstractListUI;

import java.util.Collection;

public class PayableListUI extends AbstractListUI {
    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    protected Class getVOClass() {
        return null;
    }

    @Override
    public Collection queryFromServer(int firstIndex, int length) {
        return null;
    }
}
