/*
 * Binds the generic manufacturer table to purchase order items. It reads the current item's
 * manufacturer entries, reports each entry's item number, and turns a table row into a purchase
 * order item manufacturer record.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemManufacturerPK;
import bb.common.PurchaseOrderItemManufacturerVO;
import bb.common.PurchaseOrderItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class POItemMfgTable extends MfgTable<PurchaseOrderItemVO, PurchaseOrderItemManufacturerVO> {

    public POItemMfgTable() {
        super(false);
    }

    public Collection<PurchaseOrderItemManufacturerVO> getItemMfgs() {
        return getItemVo().getPurchaseOrderItemManufacturer();
    }

    public Short getItemMfgII(PurchaseOrderItemManufacturerVO itemMfg) {
        return itemMfg.getPk().getItemNumber();
    }

    /**
     * The new key copies the order number and item line number from the current item and takes its
     * item number from the row. The manufacturer name and part number also come from the row.
     */
    protected PurchaseOrderItemManufacturerVO convertPartMfgToItemMfg(int row) {
        PurchaseOrderItemManufacturerVO itemMfg = new PurchaseOrderItemManufacturerVO();
        PurchaseOrderItemManufacturerPK pk = new PurchaseOrderItemManufacturerPK();
        pk.setPurchaseOrderItemNumber(getItemVo().getPk().getPurchaseOrderItemNumber());
        pk.setPurchaseOrderNumber(getItemVo().getPk().getPurchaseOrderNumber());
        pk.setItemNumber(getRowPropertyII(row));

        itemMfg.setManufacturerName(getRowPropertyMfg(row));
        itemMfg.setManufacturerPartNumber(getRowPropertyMpn(row));
        itemMfg.setPk(pk);
        return itemMfg;
    }
}
