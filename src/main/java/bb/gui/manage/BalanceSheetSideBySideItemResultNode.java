/*
 * Wraps one item result as a twaver tree element. Its name is the account number, or an empty
 * string when that is empty, and setVO looks nodes up by this name when linking children to
 * parents. Items with a non-zero count get a folder icon, and the others get a file icon. The
 * getters return display strings, and the tree table's filters read getBalance and getPercentage.
 */
package bb.gui.manage;

import bb.common.BalanceSheetSideBySideItemResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;

import twaver.BaseElement;

public class BalanceSheetSideBySideItemResultNode extends BaseElement {

    private BalanceSheetSideBySideItemResult vo = null;

    public BalanceSheetSideBySideItemResultNode(BalanceSheetSideBySideItemResult vo) {
        this.vo = vo;
        if (ClientUtil.stringIsEmpty(vo.getAccountNumber())) {
            setName("");
        } else {
            setName(vo.getAccountNumber());
        }
        if (vo.getItems() != 0) {
            putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        } else {
            putClientProperty("element.tree.icon", IconStore.FILE_ICON);
        }
    }

    public String getItems() {
        // Zero items shows as a blank cell rather than "0".
        return vo.getItems() == 0 ? "" : String.valueOf(vo.getItems());
    }

    public String getAccountDescription() {
        return vo.getAccountDescription();
    }

    public String getBalance() {
        return ClientUtil.getNumberStringWithTwoDigits(vo.getBalance());
    }

    public String getPercentage() {
        return ClientUtil.getNumberString(vo.getPercentage());
    }

    public BalanceSheetSideBySideItemResult getVo() {
        return vo;
    }
}
