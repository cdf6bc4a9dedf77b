/*
 * Read-only counterpart that wraps a check-run item VO as a twaver element named by check number
 * instead of vendor ID. It has only getters, each reading from the VO, and returns empty strings
 * where the key or the address info is missing.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.IconStore;

import java.math.BigDecimal;

import twaver.BaseElement;

public class AccountPayableCheckRunItemVONode extends BaseElement {
    AccountPayableCheckRunItemVO vo;
    public AccountPayableCheckRunItemVONode(AccountPayableCheckRunItemVO vo) {

        setName(vo.getCheckNumber());
        putClientProperty("element.tree.icon", IconStore.FILE_ICON);
        this.vo = vo;
    }

    public String getCheckNumber() {
        return vo.getCheckNumber();
    }

    public String getVendorId() {
        return vo.getVendorId();
    }

    public String getVendorInvoice() {
        return vo.getVendorInvoice();
    }

    public BigDecimal getVendorTotal() {
        return vo.getVendorTotal();
    }

    public String getApNumber() {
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
    public AccountPayableCheckRunItemVO getVo() {
        return vo;
    }

    /**
     * Same null rule as getApNumber: missing address info gives an empty name.
     */
    public String getVendorName() {
        return vo.getCustomerAddressInfo() == null ? "" : vo.getCustomerAddressInfo().getName();
    }
}
