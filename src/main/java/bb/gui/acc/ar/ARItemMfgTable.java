/*
 * Adapts MfgTable to accounts-receivable items. It reads the current item's manufacturer records
 * and turns a table row into a new manufacturer value object, keyed by the item's invoice and item
 * numbers plus the row's ii value.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemManufacturerPK;
import bb.common.AccountsReceivableItemManufacturerVO;
import bb.common.AccountsReceivableItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class ARItemMfgTable extends MfgTable<AccountsReceivableItemVO, AccountsReceivableItemManufacturerVO>{
    
    public ARItemMfgTable() {
        super(false);
    }
    
    @Override
    public Collection<AccountsReceivableItemManufacturerVO> getItemMfgs() {
        // getItemVo must return an item here, or this throws NullPointerException.
        return getItemVo().getAccountsReceivableItemManufacturer();
    }

    @Override
    public Short getItemMfgII(AccountsReceivableItemManufacturerVO itemMfg) {
        return itemMfg.getPk().getIi();
    }

    @Override
    protected AccountsReceivableItemManufacturerVO convertPartMfgToItemMfg(int row) {
        AccountsReceivableItemManufacturerVO itemMfg = new AccountsReceivableItemManufacturerVO();
        AccountsReceivableItemManufacturerPK pk = new AccountsReceivableItemManufacturerPK();
        // The item's invoice item number is stored in the key's sales-order item number field.
        pk.setSalesOrderItemNumber(getItemVo().getPk().getInvoiceItemNumber());
        pk.setInvoiceNumber(getItemVo().getPk().getInvoiceNumber());
        pk.setIi(getRowPropertyII(row));

        itemMfg.setManufacturerName(getRowPropertyMfg(row));
        itemMfg.setManufacturerPartNumber(getRowPropertyMpn(row));
        itemMfg.setPk(pk);

        return itemMfg;
    }
    
}
