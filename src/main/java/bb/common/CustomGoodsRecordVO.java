/*
 * Links an employeeId and a goodsId, both plain strings, with a putDate. Nothing here checks that
 * either id matches an existing employee or goods entry, and no equals or hashCode is defined.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomGoodsRecordVO extends VO implements Serializable {

    private String employeeId;
    private String goodsId;
    /**
     * A mutable Date returned by reference, so a caller that changes it changes this record.
     */
    private Date putDate;
    private Long ii;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Date getPutDate() {
        return putDate;
    }

    public void setPutDate(Date putDate) {
        this.putDate = putDate;
    }

    public Long getIi() {
        return ii;
    }
}
