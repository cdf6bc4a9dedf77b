/*
 * Wraps one check-run item VO as a tree node named by vendor ID, with the VO also stored as the
 * node's user object. Getters read straight from the VO, and the setters for check number, check
 * total and memo write into that same VO, so the changes are seen through getVo and by any other
 * holder of it.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;

import java.math.BigDecimal;
import java.util.Date;

public class AccountPayableCheckRunItemVOAddNode extends BB2Node {
    AccountPayableCheckRunItemVO vo;
    public AccountPayableCheckRunItemVOAddNode(AccountPayableCheckRunItemVO vo) {

        setName(vo.getVendorId());
        setUserObject(vo);
        putClientProperty("element.tree.icon", IconStore.FILE_ICON);
        this.vo = vo;
    }

    public String getCheckNumber() {
        return vo.getCheckNumber();
    }

    public void setCheckNumber(String cn){
        vo.setCheckNumber(cn);
    }

    public String getVendorId() {
        return vo.getVendorId();
    }

    public String getVName() {
        // Missing address info yields an empty name instead of dereferencing null.
        if (vo.getCustomerAddressInfo() == null) {
            return "";
        }
        return vo.getCustomerAddressInfo().getName();
    }

    public String getVendorInvoice() {
        return vo.getVendorInvoice();
    }

    public BigDecimal getVendorTotal() {
        return vo.getVendorTotal();
    }

    public String getApNumber() {
        // Without a primary key the AP number is an empty string.
        if (vo.getPk() == null) {
            return "";
        }
        return vo.getPk().getApNumber();
    }

    public BigDecimal getToBePaid() {
        return vo.getToBePaid();
    }

    public String getCurrency() {
        return vo.getCurrency();
    }

    public String getStatus()
    {
        return vo.getStatus();
    }
    public BigDecimal getApTotal(){
        return vo.getApTotal();
    }

    public BigDecimal getPaid() {
        return vo.getPaid();
    }

    public BigDecimal getDue(){
        return vo.getDue();
    }

    public BigDecimal getCheckTotal(){
        return vo.getCheckTotal();
    }

    public void setCheckTotal(BigDecimal ct){
        vo.setCheckTotal(ct);
    }

    public String getMemo(){
        return vo.getMemo();
    }

    public void setMemo(String me){
        vo.setMemo(me);
    }

    public Date getPayDate(){
        return vo.getPayDate();
    }

    public AccountPayableCheckRunItemVO getVo() {
        return vo;
    }
}
