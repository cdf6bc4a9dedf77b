/*
 * Adapts the generic manufacturer table to RMA items. It reads the current item's manufacturer
 * records and keys each record by its item number. It builds a new record from a table row by
 * combining the current item's RMA number and RMA item number with the row's item number,
 * manufacturer name and manufacturer part number.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationItemManufacturerPK;
import bb.common.ReturnMaterialAuthorizationItemManufacturerVO;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class RmaItemMfgTable  extends MfgTable<ReturnMaterialAuthorizationItemVO, ReturnMaterialAuthorizationItemManufacturerVO>{

    public RmaItemMfgTable() {
        super(false);
    }

    @Override
    public Collection<ReturnMaterialAuthorizationItemManufacturerVO> getItemMfgs() {
        return getItemVo().getReturnMaterialAuthorizationItemManufacturer();
    }

    @Override
    public Short getItemMfgII(ReturnMaterialAuthorizationItemManufacturerVO mo) {
        return mo.getPk().getItemNumber();
    }

    @Override
    protected ReturnMaterialAuthorizationItemManufacturerVO convertPartMfgToItemMfg(int rowIndex) {
        // getItemVo() must already be set, because its primary key supplies the RMA and item
        // numbers. A null item throws NullPointerException here.
        ReturnMaterialAuthorizationItemManufacturerVO vo = new ReturnMaterialAuthorizationItemManufacturerVO();
        ReturnMaterialAuthorizationItemManufacturerPK pk = new ReturnMaterialAuthorizationItemManufacturerPK();
        pk.setRmaNumber(getItemVo().getPk().getRmaNumber());
        pk.setRmaItemNumber(getItemVo().getPk().getRmaItemNumber());
        pk.setItemNumber(getRowPropertyII(rowIndex));
        vo.setManufacturerName(getRowPropertyMfg(rowIndex));
        vo.setManufacturerPartNumber(getRowPropertyMpn(rowIndex));
        vo.setPk(pk);
        return vo;
    }    
}
