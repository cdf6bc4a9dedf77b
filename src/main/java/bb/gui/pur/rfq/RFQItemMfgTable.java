package bb.gui.pur.rfq;

import bb.common.RequestForQuoteItemManufacturerPK;
import bb.common.RequestForQuoteItemManufacturerVO;
import bb.common.RequestForQuoteItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

/** 
 * Displays manufacturers either in {@link PartMfgVO} or {@link RequestForQuoteItemManufacturerVO}
 * format.  If displaying {@link PartVO} format, the manufacturers are converted into
 * {@link RequestForQuoteItemManufacturerVO} format.
 */
public class RFQItemMfgTable extends MfgTable<RequestForQuoteItemVO, RequestForQuoteItemManufacturerVO> {

    /**
     * The false flag goes to MfgTable as is; its meaning is defined there, so check it before
     * changing.
     */
    public RFQItemMfgTable() {
        super(false);
    }

    @Override
    public Collection<RequestForQuoteItemManufacturerVO> getItemMfgs() {
        return getItemVo().getRequestForQuoteItemManufacturer();
    }

    @Override
    public Short getItemMfgII(RequestForQuoteItemManufacturerVO itemMfg) {
        // Reads the ii field of the key, the same field convertPartMfgToItemMfg fills from the
        // row.
        return itemMfg.getPk().getIi();
    }
    
    /**
     * Converts a manufacturer of the {@link PartVO} format from the given row
     * into the {@link RequestForQuoteItemManufacturerVO} format.
     * @param row Row of manufacturer in {@link PartVO} format.
     * @return the converted manufacturer in {@link RequestForQuoteItemManufacturerVO}
     *      format.
     */
    @Override
    protected RequestForQuoteItemManufacturerVO convertPartMfgToItemMfg(int row) {
        RequestForQuoteItemManufacturerVO itemMfg = new RequestForQuoteItemManufacturerVO();
        RequestForQuoteItemManufacturerPK pk = new RequestForQuoteItemManufacturerPK();
        // The new manufacturer inherits the RFQ number and item number of the current item, so it
        // always belongs to the item shown in this table.
        pk.setRequestForQuoteItemNumber(getItemVo().getPk().getRequestForQuoteItemNumber());
        pk.setRequestForQuoteNumber(getItemVo().getPk().getRequestForQuoteNumber());
        // Only the ii part of the key comes from the row; getItemMfgII reads this same field back.
        pk.setIi(getRowPropertyII(row));
        itemMfg.setManufacturerName(getRowPropertyMfg(row));
        itemMfg.setManufacturerPartNumber(getRowPropertyMpn(row));
        itemMfg.setPk(pk);
        return itemMfg;
    }
}
