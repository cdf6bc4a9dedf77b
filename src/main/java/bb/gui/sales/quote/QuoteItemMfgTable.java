/*
 * Manufacturer table for one quote item. It reads the item's manufacturer list, reports each
 * entry's ii from its key, and turns a table row into a new manufacturer entry.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemManufacturerPK;
import bb.common.QuoteItemManufacturerVO;
import bb.common.QuoteItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class QuoteItemMfgTable extends MfgTable<QuoteItemVO, QuoteItemManufacturerVO> {

    public QuoteItemMfgTable() {
        super(false);
    }

    @Override
    public Collection<QuoteItemManufacturerVO> getItemMfgs() {
        return getItemVo().getQuoteItemManufacturer();
    }

    @Override
    public Short getItemMfgII(QuoteItemManufacturerVO itemMfg) {
        return itemMfg.getPk().getIi();
    }

    @Override
    protected QuoteItemManufacturerVO convertPartMfgToItemMfg(int row) {

        // The new entry's key combines the current item's quote number and quote item number with
        // the row's ii, and the name and manufacturer part number come from the row. getItemVo
        // must be set before this is called.
        QuoteItemManufacturerVO itemMfg = new QuoteItemManufacturerVO();
        QuoteItemManufacturerPK pk = new QuoteItemManufacturerPK();
        pk.setQuoteItemNumber(getItemVo().getPk().getQuoteItemNumber());
        pk.setQuoteNumber(getItemVo().getPk().getQuoteNumber());
        pk.setIi(getRowPropertyII(row));
        itemMfg.setManufacturerName(this.getRowPropertyMfg(row));
        itemMfg.setManufacturerPartNumber(this.getRowPropertyMpn(row));
        itemMfg.setPk(pk);
        return itemMfg;
    }

}
