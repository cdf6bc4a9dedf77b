/*
 * Builds a six-row form (date type, date range, part number, part type, vendor or department
 * address) for listing work-order pick items. getSearchResultUI copies the inputs into final
 * locals, then starts an AbstractDetailThread. That thread's queryFromServer runs the warehouse
 * query, and its actionPerformed either opens a PickListForWOByVendorUI or reports no data.
 * Because the result window is opened from inside that thread object, the method itself always
 * returns null.
 */
package bb.gui.ware.picklist;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class PickListHomePageForWOByVendorPane extends HomePageMultiRowSearchPane {

    public PickListHomePageForWOByVendorPane() {
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.PartNumber"),
                    WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.partType"),
                    WareHouseUtil.getString("PickListHomePageForWOByVendorPane.VendorNumber")},
                new JComponent[]{
                    new DateTypeComboBox(new String[]{"STARTDATE", "WO DATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new PartNumberBrowsePane(true),
                    new PartTypeWithAllComboBox(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT})},
                WareHouseUtil.getString("PickListHomePageForWOByVendorPane.PickListForWOByDate"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The values are final because the anonymous thread class below reads them. They are read
        // once, before execute(), so both overridden methods work with the same inputs.
        final String dateType = (String) ((DateTypeComboBox) getInputComponent(0)).getSelectedItem();
        final Date fromDate = ((JDatePicker) getInputComponent(1)).getDate();
        final Date toDate = ((JDatePicker) getInputComponent(2)).getDate();
        final String partNumber = ((PartNumberBrowsePane) getInputComponent(3)).getText();
        final String partType = (String) ((PartTypeWithAllComboBox) getInputComponent(4)).getSelectedItem();
        // Only the address is uppercased; the part number is passed exactly as typed.
        final String vendoryId = ((AddressBrowserPickPane) getInputComponent(5)).getText().toUpperCase();

        new AbstractDetailThread(this) {
            @Override
            public void actionPerformed(Object vo) throws Exception {
                // Any value that is not a Collection, null included, is reported as no data
                // instead of being opened.
                if (vo instanceof Collection) {
                    // The search inputs are bundled with the rows, so the result window carries
                    // the criteria that produced it.
                    PickListForWOByVendorData data = new PickListForWOByVendorData(dateType, fromDate, toDate,
                            partNumber, partType, vendoryId, (Collection) vo);
                    PickListForWOByVendorUI ui = new PickListForWOByVendorUI(false);
                    ui.setVO(data);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(PickListHomePageForWOByVendorPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findWoItemPickListResultsByDate(dateType, fromDate, toDate,
                        partNumber, partType, vendoryId);
            }
        }.execute();
        // The window is opened by ui.setVisible() in the callback, so nothing is returned for the
        // caller to show.
        return null;
    }
}
