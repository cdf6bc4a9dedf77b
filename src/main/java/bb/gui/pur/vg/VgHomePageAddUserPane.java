/*
 * Home-page add entry for vendor-group users: each call to getAddActionPane builds a new
 * VgUserAddPane, and the button shows the same localized title wrapped in HTML so it renders in
 * blue.
 */
package bb.gui.pur.vg;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class VgHomePageAddUserPane extends HomePageAddPane
{
    public AddActionPane getAddActionPane()
    {
        return new VgUserAddPane();
    }

    public String getAddUiTitle()
    {
        return PurchasingUtil.getString("VgHomePage.2AddVgUser");
    }

    public String getButtonText()
    {
        return "<html><font color=blue>" + PurchasingUtil.getString("VgHomePage.2AddVgUser") + "</font></html>";
    }
}
