/*
 * Wraps an AccountsChartVO as a tree element keyed by its account number. It picks a folder icon
 * when the account has child items and a leaf icon otherwise. The getters read straight through to
 * the VO, and setCategoryId and setActive write into that same VO object.
 */
package bb.gui.conf.node;

import bb.common.AccountsChartVO;
import bb.gui.IconStore;

import twaver.BaseElement;

public class AccountsChartNode extends BaseElement {

    private AccountsChartVO vo;

    public AccountsChartNode(AccountsChartVO vo) {
        super(vo.getAccountNumber());
        this.vo = vo;
        setName(vo.getAccountNumber());
        // A nonzero item count marks the account as a parent in the tree, and zero makes it a
        // leaf.
        if (vo.getItems() != 0) {
            putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        } else {
            putClientProperty("element.tree.icon", IconStore.LEAF_ICON);
        }
    }

    public String getLevel() {
        return vo.getLevel();
    }

    public AccountsChartVO getVO() {
        return vo;
    }

    public String getItems() {
        // Zero items shows as an empty cell rather than "0"; for example, 3 items gives "3".
        return vo.getItems() == 0 ? "" : String.valueOf(vo.getItems());
    }

    public String getAccountType() {
        return vo.getAccountType();
    }

    public String getDebitOrCredit() {
        return vo.getDebitOrCredit();
    }

    public String getDeductable() {
        return vo.getDeductable();
    }

    public String getDescription() {
        return vo.getDescription();
    }

    public Long getCategoryId(){
        return vo.getCategoryId();
    }
    
    public void setCategoryId(Long l){
        vo.setCategoryId(l);
    }
    
    public boolean isActive(){
        return vo.isActive();
    }
    
    public void setActive(boolean active){
        vo.setActive(active);
    }
    
    public String getAccountSubType(){
        return vo.getAccountSubType();
    }

    public boolean isAuditForeignCurrency() {
        return vo.isAuditForeignCurrency();
    }

    public boolean isForeignCurrencyAcc() {
        return vo.isForeignCurrencyAcc();
    }

}
