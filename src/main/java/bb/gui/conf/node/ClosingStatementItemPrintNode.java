/*
 * Read-only tree node for printing a closing statement item. It keeps the
 * ClosingStatementItemResult, names itself by account number, and picks a folder icon for accounts
 * with child items and a file icon otherwise. It exposes the VO's fields, with debit, credit and
 * balance returned as raw BigDecimal values with no rounding.
 */
package bb.gui.conf.node;

import bb.common.ClosingStatementItemResult;
import bb.gui.IconStore;

import java.math.BigDecimal;

import twaver.BaseElement;

public class ClosingStatementItemPrintNode extends BaseElement {

    private ClosingStatementItemResult vo;

    public ClosingStatementItemPrintNode(ClosingStatementItemResult vo) {
        this.vo = vo;
        setName(vo.getAccountNumber());
        if (vo.getItems() != 0) {
            putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        } else {
            putClientProperty("element.tree.icon", IconStore.FILE_ICON);
        }
    }

    public String getLevel() {
        return vo.getLevel();
    }

    public ClosingStatementItemResult getVO() {
        return vo;
    }

    public String getItems() {
        // Zero items returns an empty string, so leaf rows show a blank cell; any other count is
        // shown as its number.
        return vo.getItems() == 0 ? "" : String.valueOf(vo.getItems());
    }

    public String getAccountType() {
        return vo.getAccountType();
    }

    public String getAccountNumber() {
        return vo.getAccountNumber();
    }

    public BigDecimal getDebit() {
        return vo.getDebit();
    }

    public BigDecimal getCredit() {
        return vo.getCredit();
    }

    public BigDecimal getBalance() {
        return vo.getBalance();
    }

    public String getDescription() {
        return vo.getAccountDescription();
    }
}
