/*
 * Manufacturer table for one return-to-vendor item, built on the generic MfgTable. It reads the
 * manufacturer VOs of the current item VO. It turns table row i into a new manufacturer VO whose
 * key combines the item's RTV number and RTV item number with the row's item number, and it copies
 * the row's manufacturer name and part number.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorItemManufacturerPK;
import bb.common.ReturnToVendorItemManufacturerVO;
import bb.common.ReturnToVendorItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class RTVItemMfgTable
    extends MfgTable<ReturnToVendorItemVO, ReturnToVendorItemManufacturerVO> {

  public RTVItemMfgTable() {
    super(false);
  }

  public Collection<ReturnToVendorItemManufacturerVO> getItemMfgs() {
    return getItemVo().getReturnToVendorItemManufacturer();
  }

  public Short getItemMfgII(ReturnToVendorItemManufacturerVO itemMfg) {
    return itemMfg.getPk().getItemNumber();
  }

  /**
   * The item VO must already be set, because both RTV key parts come from it; only the item
   * number, name and part number come from row i.
   */
  protected ReturnToVendorItemManufacturerVO convertPartMfgToItemMfg(int i) {
    ReturnToVendorItemManufacturerVO rtviMfr = new ReturnToVendorItemManufacturerVO();
    ReturnToVendorItemManufacturerPK pk = new ReturnToVendorItemManufacturerPK();
    pk.setReturnToVendorNumber(getItemVo().getPk().getReturnToVendorNumber());
    pk.setReturnToVendorItemNumber(getItemVo().getPk().
                                   getReturnToVendorItemNumber());
    pk.setItemNumber(getRowPropertyII(i));
    rtviMfr.setManufacturerName(getRowPropertyMfg(i));
    rtviMfr.setManufacturerPartNumber(getRowPropertyMpn(i));
    rtviMfr.setPk(pk);
    return rtviMfr;
  }

}
