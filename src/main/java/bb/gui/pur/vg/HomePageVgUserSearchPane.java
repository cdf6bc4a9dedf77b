/*
 * Home page search by vendor address ID and user name. getSearchResultUI reads both inputs once
 * and builds a VG user list. That list's count and page queries send the same two values to the
 * address server, so paging keeps using what was entered at search time.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

/**
 * 根据address id或者user name查找vg user的search pane
 */
public class HomePageVgUserSearchPane extends HomePageDoubleRowSearchPane {

    public HomePageVgUserSearchPane() {
        super(PurchasingUtil.getString("HomePageVgUserSearchPane.AddressID"), PurchasingUtil.getString("HomePageVgUserSearchPane.UserName"),
              new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(), PurchasingUtil.getString("HomePageVgUserSearchPane.Search"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Both values are captured by the anonymous list below; neither is checked for empty.
        final String addressId = ((AddressBrowserPickPane) getComponentOne()).getText();
        final String userName = ((JTextField) getComponentTwo()).getText();
        VgUserListUI ui = new VgUserListUI() {

            @Override
            public int getTotalCount() throws ServerActionException {
                return AddressServerActionManager.getInstance().getVgUserCount(addressId, userName);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Pages use the same two filters as the count, so the total matches the rows.
                return AddressServerActionManager.getInstance().findVgUser(addressId, userName, firstIndex, length);
            }
        };
        ui.setTitle(PurchasingUtil.getString("VgHomePage.VgUser"));
        // The two values fill the header text in order: address ID, then user name.
        ui.setHeaderTitle(PurchasingUtil.getString("VgHomePage.VgUserInfo", new String[]{addressId, userName}));
        return ui;
    }
}
