/*
 * Supplies the list actions for terms-and-conditions records, plus a shared lookup that returns a
 * record with its document bytes. getTermsConditionVOfromName first checks a static in-memory map.
 * It then compares the server's reported length with a PDF copy under the user's home folder,
 * reading the local copy when the lengths match and otherwise downloading the full record and
 * rewriting the copy. The add and edit panes call clearCache after saving. The static helpers
 * showDetailUI and showUpdateUI fetch a record by order type and open it in a main-window tab.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class TermsActionManager extends AbstractActionManager {
    static {
        // Registering clearCache by name lets the cache manager empty this map together with the
        // other client caches.
        CacheManager.registerCache(TermsActionManager.class, "clearCache");
    }
    public TermsActionManager(TermsListUI ui) {
        super(ui);
    }

    /**
     * Keyed by order type and static, so every instance and renderer shares one map for the life
     * of the client.
     */
    private static Map<String, TermsConditionVO> termsCache = new HashMap<>();

    public static void clearCache() {
        termsCache.clear();
    }

    /**
     * Returns null when the server has no info for the name or a server call fails; errors are
     * shown to the user rather than thrown.
     */
    public static TermsConditionVO getTermsConditionVOfromName(String termName) {
        TermsConditionVO result = termsCache.get(termName);
        if (result == null) {
            try {

                // Asks first for the record's info only, so the document bytes are fetched just
                // when the local copy is missing or its length differs.
                TermsConditionVO infoReslt = CompanySettingServerActionManager.getInstance()
                        .getTermsConditionsInfoByOrderType(termName);

                if (infoReslt != null) {

                    // Local copy of the document, reused while its length matches the server's
                    File file = new File(System.getProperty("user.home") + File.separatorChar + "BB2" + File.separatorChar + ClientContext.getCompany() + File.separatorChar + termName + ".pdf");
                    // Creates the per-company folder so the file write further down has a place to
                    // go.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // The local copy is used only if it exists and its byte length equals the
                    // server's: a 20480-byte file against a server length of 20480 is read, while
                    // 20000 against 20480 leads to a download.
                    if (file.exists() && ((!file.exists()) || (file.length() - infoReslt.getLength().intValue()) == 0)) {
                        try {
                            FileInputStream input = new FileInputStream(file);
                            // Built from the file alone, so the summary and other server fields
                            // stay unset in this cached record.
                            result = new TermsConditionVO();
                            result.setExtension("pdf");
                            result.setLength((int) file.length());
                            result.setOrderType(termName);
                            byte[] document = new byte[(int) file.length()];
                            input.read(document);
                            input.close();
                            result.setDocument(document);
                            termsCache.put(termName, result);
                        } catch (Exception e) {
                            ClientUtil.showException(e);
                        }
                    } else {
                        // Caching happens before the file write, so a failed write below still
                        // leaves this result cached and returned.
                        result = CompanySettingServerActionManager.getInstance().getTermsConditionsByOrderType(termName);
                        termsCache.put(termName, result);
                        try {
                            FileOutputStream output = new FileOutputStream(file);
                            output.write(result.getDocument());
                            output.close();
                        } catch (Exception e) {
                            ClientUtil.showException(e);
                        }
                    }
                }
            } catch (
                    ServerActionException e) {
                ClientUtil.showException(e);
            }
        }

        return result;
    }
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new TermsAddPane(), CompanySettingsUtil.getString("TermsAddPane.2AddTerms"));
    }

    protected void deleteVO(Object o) throws ServerActionException {
        // Deletes by order type, which serves as the record's key throughout this class.
        CompanySettingServerActionManager.getInstance().deleteTermsCondition(((TermsConditionVO) o).getOrderType());
    }

    protected ClientUI getDetailUI(Object o) {
        TermsUI ui = new TermsUI();
        ui.setVO((TermsConditionVO) o);
        return ui;
    }

    protected ClientUI getEditUI(Object o) {
        TermsConditionVO vo = (TermsConditionVO) o;
        // Reloads the record from the server by order type instead of editing the list's own
        // object.
        return showUpdateUI(getListUI(), vo.getOrderType());
    }

    protected boolean isDeletable() {
        return true;
    }

    public static void showDetailUI(Component parent, String term) {
        try {
            TermsConditionVO vo = CompanySettingServerActionManager.getInstance()
                    .getTermsConditionsByOrderType(term);
            if (vo == null) {
                CommonUI.showNoData(parent);
            } else {
                TermsUI ui = new TermsUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (
                ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public static ClientUI showUpdateUI(Component parent, String term) {
        try {
            TermsConditionVO vo = CompanySettingServerActionManager.getInstance()
                    .getTermsConditionsByOrderType(term);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            } else {
                TermsEditUI ui = new TermsEditUI(vo);
                AbstractMainUI.getInstance().showTab(ui);
                return ui;
            }
        } catch (
                ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }
}
