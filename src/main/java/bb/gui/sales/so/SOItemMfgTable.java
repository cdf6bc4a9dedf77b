/*
 * Adapts the generic manufacturer table to sales order items, with the base built as super(false).
 * It reads the current item's manufacturer list, reads each entry's ii from its key, and turns a
 * table row into a new manufacturer entry.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemManufacturerPK;
import bb.common.SalesOrderItemManufacturerVO;
import bb.common.SalesOrderItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class SOItemMfgTable extends MfgTable<SalesOrderItemVO,SalesOrderItemManufacturerVO>
{
    public SOItemMfgTable()
    {
        super(false);
    }

    public Collection<SalesOrderItemManufacturerVO> getItemMfgs()
    {
        return getItemVo().getSalesOrderItemManufacturer();
    }

    public Short getItemMfgII(SalesOrderItemManufacturerVO itemMfg)
    {
        return itemMfg.getPk().getIi();
    }

    /**
     * The new entry's key takes its order and item numbers from the item being shown and its ii
     * from the row, which ties it to that item; the name and part number also come from the row.
     */
    protected SalesOrderItemManufacturerVO convertPartMfgToItemMfg(int row)
    {
        SalesOrderItemManufacturerVO siMfr = new SalesOrderItemManufacturerVO();

        SalesOrderItemManufacturerPK pk = new SalesOrderItemManufacturerPK();
        pk.setSalesOrderItemNumber(getItemVo().getPk().getSalesOrderItemNumber());
        pk.setSalesOrderNumber(getItemVo().getPk().getSalesOrderNumber());
        pk.setIi(getRowPropertyII(row));

        siMfr.setManufacturerName(getRowPropertyMfg(row));
        siMfr.setManufacturerPartNumber(getRowPropertyMpn(row));

        siMfr.setPk(pk);

        return siMfr;
    }
}
