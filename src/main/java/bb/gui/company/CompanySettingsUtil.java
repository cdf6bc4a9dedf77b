package bb.gui.company;

import bb.common.AccountingConfigurationVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.ZipCodeTarget;

import java.awt.Color;
import java.awt.Component;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import twaver.TWaverUtil;

/** 此类作为static的语言获取方法, and the company's settings as the screens read them */
public final class CompanySettingsUtil {

    /**
     * Every lookup in this class reads from the "CompanySettingAccess" module.
     */
    private static String module = "CompanySettingAccess";

    /**
     * Decimal places of quantities and prices when the company sets none.
     */
    private static final int DEFAULT_DECIMAL_LENGTH = 2;

    public static String getString( String caption ) {
        return BB2Translator.getString(module, caption);
    }

    public static String getString( String caption, String replaceMent ) {
        return BB2Translator.getString(module, caption, replaceMent);
    }

    public static String getString( String caption, Object[] formatParam ) {
        return BB2Translator.getString(module, caption, formatParam);
    }

    /**
     * The company's setting of that name, read from the company's settings: true only when the
     * settings hold a boolean property of the name that is set.
     */
    public static boolean getCompanySettingBooleanValue(String name) {
        Object value = getCompanySetting(name);
        return value instanceof Boolean && ((Boolean) value).booleanValue();
    }

    /**
     * Customers' and vendors' addresses kept apart.
     */
    public static boolean isSeparateCVAddress(Component parent) {
        CompanyVO co = CompanySettingConst.getCompanySettings();
        return co != null && co.isSeparateCV();
    }

    public static boolean isShowOrgAndLevelForPart(Component parent) {
        CompanyVO co = CompanySettingConst.getCompanySettings();
        return co != null && co.isShowOrgAndLevelForPart();
    }

    public static boolean isUseBomApproval(Component parent) {
        CompanyVO co = CompanySettingConst.getCompanySettings();
        return co != null && co.isUseBomApproval();
    }

    /**
     * Changes of approved orders need approval again.
     */
    public static boolean isUseChangedApproval(Component parent) {
        CompanyVO co = CompanySettingConst.getCompanySettings();
        return co != null && co.isUseOrderChangeApproval();
    }

    /**
     * The background of the fields whose change needs approval again; null when changes need none.
     */
    public static Color getChangedApprovalColor(Component parent) {
        return isUseChangedApproval(parent) ? ThemeManager.getReviewBackground() : null;
    }

    public static boolean isShowTimeZone(Component parent) {
        CompanyVO co = CompanySettingConst.getCompanySettings();
        return co != null && co.isShowTimeZone();
    }

    public static boolean isEnableTracking() {
        try {
            return CompanySettingServerActionManager.getInstance().isEnableTracking();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }
    }

    /**
     * Accounting by the Chinese rules.
     */
    public static boolean isChinaAccount() {
        AccountingConfigurationVO conf = getAccountingConfiguration();
        return conf != null && "CHINA".equalsIgnoreCase(conf.getLocalSettings());
    }

    /**
     * Ledger entries carry a summary, as the Chinese style of the general ledger has it.
     */
    public static boolean setChinaAccountSummary() {
        AccountingConfigurationVO conf = getAccountingConfiguration();
        return conf != null && Constant.GLStyle.CNSTYLE.equals(conf.getGlStyle());
    }

    public static boolean isUseJournalAccount() {
        AccountingConfigurationVO conf = getAccountingConfiguration();
        return conf != null && conf.isUseJournalAccount();
    }

    public static boolean isShowEngGroupUser(Component parent) {
        return getCompanySettingBooleanValue("showEngGroupUser");
    }

    public static boolean isUseOperationScrap() {
        return getCompanySettingBooleanValue("useOperationScrap");
    }

    public static boolean isUseRecoilConsumable() {
        return getCompanySettingBooleanValue("useRecoilConsumable");
    }

    public static boolean isUnbilled() {
        return getCompanySettingBooleanValue("unbilled");
    }

    public static boolean isUseIncludeTaxCostforPO() {
        return getCompanySettingBooleanValue("useIncludeTaxCostforPO");
    }

    public static boolean isCosl(Component parent) {
        return getCompanySettingBooleanValue("cosl");
    }

    public static boolean isUseMultiQtyforApplying() {
        return getCompanySettingBooleanValue("useMultiQtyforApplying");
    }

    public static boolean isInDirectExchangeRate() {
        return getCompanySettingBooleanValue("inDirectExchangeRate");
    }

    public static boolean isAPAccural() {
        return getCompanySettingBooleanValue("APAccural");
    }

    public static boolean isUsePOSReceive() {
        return getCompanySettingBooleanValue("usePOSReceive");
    }

    public static boolean isShowNumberTailZero() {
        return getCompanySettingBooleanValue("showNumberTailZero");
    }

    public static boolean isPrintBarCodeForOrder(Component parent) {
        return getCompanySettingBooleanValue("printBarCodeForOrder");
    }

    public static boolean isMpnUsedOneTime() {
        return getCompanySettingBooleanValue("mpnUsedOneTime");
    }

    public static boolean isEnableResetAvgHrs() {
        return getCompanySettingBooleanValue("enableResetAvgHrs");
    }

    /**
     * Decimal places of quantities and prices.
     */
    public static int getDecimalLength() {
        Object value = getCompanySetting("decimalLength");
        if (value instanceof Number && ((Number) value).intValue() >= 0) {
            return ((Number) value).intValue();
        }
        return DEFAULT_DECIMAL_LENGTH;
    }

    /**
     * The character between the parts of a warehouse location, such as the "-" in "A-01-02".
     */
    public static String getWarehouseLocationSplitChar() {
        Object value = getCompanySetting("warehouseLocationSplitChar");
        if (value != null && value.toString().length() > 0) {
            return value.toString();
        }
        return "-";
    }

    /**
     * The revision a new part starts with.
     */
    public static String getPartRev() {
        Object value = getCompanySetting("partRev");
        return value == null ? "" : value.toString();
    }

    /**
     * Lets the user pick a zip code; null when none is picked.
     */
    public static String pickZipCode(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ZipCodeTarget());
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        Object result = ui.getSelectedObject();
        return result == null ? null : result.toString();
    }

    private static AccountingConfigurationVO getAccountingConfiguration() {
        try {
            return CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    /**
     * The value of the company settings' property of that name; null when they hold none.
     */
    private static Object getCompanySetting(String name) {
        // Before sign-in there is no company to ask.
        if (ClientContext.getCompany() == null) {
            return null;
        }
        CompanyVO co = CompanySettingConst.getCompanySettings();
        if (co == null) {
            return null;
        }
        try {
            BeanInfo info = Introspector.getBeanInfo(co.getClass());
            PropertyDescriptor[] properties = info.getPropertyDescriptors();
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].getName().equalsIgnoreCase(name) && properties[i].getReadMethod() != null) {
                    return properties[i].getReadMethod().invoke(co, new Object[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
