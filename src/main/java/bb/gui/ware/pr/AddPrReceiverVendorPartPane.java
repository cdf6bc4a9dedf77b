/*
 * Supplies the home-page add entry for proforma receivers: the add action opens an
 * AddPRFromPFPane, and the title comes from the warehouse resource strings.
 */
package bb.gui.ware.pr;

import bb.gui.base.AddActionPane;
import bb.gui.pur.vg.AddPRFromPFPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class AddPrReceiverVendorPartPane extends HomePageAddPane {

    @Override
    public AddActionPane getAddActionPane() {
        return new AddPRFromPFPane();
    }

    @Override
    public String getAddUiTitle() {
        return WareHouseUtil.getString("AddPrReceiverVendorPartPane.2AddProformaReceiver");
    }
}
