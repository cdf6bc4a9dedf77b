/*
 * A list view whose rows are group-user records, drawn with a GroupUserTable; concrete subclasses
 * supply the rest.
 */
package bb.gui.company;

import bb.common.GroupUserVO;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class GroupUserListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {

        return GroupUserVO.class;
    }

    @Override
    protected TTable createTable() {
        return new GroupUserTable();
    }
}
