/*
 * Links a manufacturer name and manufacturer part number to an AR item entry identified by an
 * AccountsReceivableItemManufacturerPK key, which is held by reference.
 */
package bb.common;

import java.io.Serializable;

public class AccountsReceivableItemManufacturerVO extends VO implements Serializable {

    private AccountsReceivableItemManufacturerPK pk;
    private String manufacturerName;
    private String manufacturerPartNumber;

    public AccountsReceivableItemManufacturerPK getPk() {
        return pk;
    }

    /**
     * Stores the caller's key object itself, so later edits to it change this entry's key.
     */
    public void setPk(AccountsReceivableItemManufacturerPK pk) {
        this.pk = pk;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }
}
