/*
 * Tree node for a budget list row. The BudgetListResult is stored as the user object and read back
 * by getVO, and the account number serves as both id and name.
 */
package bb.gui.conf.node;

import bb.common.BudgetListResult;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;

public class BudgetListResultNode extends BB2Node {

    public BudgetListResultNode(BudgetListResult vo) {
        this(vo, false);
    }

    public BudgetListResultNode(BudgetListResult vo, boolean addActual) {
        super(vo.getAccountNumber());
        setUserObject(vo);
        setName(vo.getAccountNumber());
        String checkedItem = vo.getCheckedItem();
        // A null or empty checked item leaves the node unselected, and any other value selects it.
        setSelected(checkedItem != null && !"".equalsIgnoreCase(checkedItem));
        if (vo.getItems() != 0) {
            putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        } else {
            // Accounts without child items get a file icon rather than the folder icon.
            putClientProperty("element.tree.icon", IconStore.FILE_ICON);
        }
    }

    public BudgetListResult getVO() {
        return (BudgetListResult) getUserObject();
    }
}
