/*
 * Loads the client's startup data in a fixed order while the splash window shows progress
 * messages. The order is the logged-in user, company settings and custom translations, the company
 * time zone and server time, then buyer codes, currencies, print logos, permissions and the
 * quick-entry helper. Any exception stops the sequence and passes to the caller. The company
 * address and fiscal-year checks run only when defaultInit is true.
 */
package bb.gui.main;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CurrencyActionManager;
import bb.gui.company.QuickActionCodeAssistUI;
import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.PermissionPanel;

import java.util.Date;
import java.util.TimeZone;

public class ClientInitializer {

    public static void initBB2(boolean defaultInit) throws Exception {
        CommonUI.showSpalshWindow(BB2Translator.getString("ClientInitializer.ConnectingToServer"));

        // 取得登录用户信息
        CommonUI.showSpalshWindow(BB2Translator.getString("ClientInitializer.Gettingcompanyinformation"));
        UserActionManager.getUserBySelf();
        // 取出公司及系统信息，放入到类 CompanySettingServerActionManager中
        CompanySettingServerActionManager.getInstance().getCompanySettings();
        // 取出自定义语言信息
        CompanySettingServerActionManager.getInstance().findAllCustomTranslation();
        // 设置时区
        TimeZone.setDefault(ClientUtil.getCompanyTimeZone());
        // 提示取得一下服务器时间
        CommonUI.showSpalshWindow(BB2Translator.getString("ClientInitializer.Getservertime"));
        // The server's clock value seeds BB2TimeFactory, which ClientChecker later reads for the
        // account-expiry comparison.
        long time = FacadeWrapper.getInstance().getServerTime();
        BB2TimeFactory.initServerTime(time);
        String timeString = ClientUtil.getTimeLocalString(new Date(time));
        CommonUI.showSpalshWindow(BB2Translator.getString("general", "ClientInitializer.ServertimeResult", timeString));

        // These calls are made for their loading side effects; their return values are discarded.
        CompanySettingConst.getBuyerCodes();
        // 記錄客戶端貨幣
        CurrencyActionManager.getCurrencyCache();
        // 记录自定义Logo信息
        PrintLogoActionManager.getPrintLogoVOfromName("Detail");
        PrintLogoActionManager.getPrintLogoVOfromName("Report");

        PermissionPanel.initPermission();
        // 初始化快速记账助手
        QuickActionCodeAssistUI.getInstance();
        if (defaultInit) {
            // CompanyInitializeChecker.check queues its address check on the event thread, so that
            // check may run after initBB2 has returned.
            CompanyInitializeChecker.check();
            FiscalYearSettingsChecker.check();
        }
    }
}
