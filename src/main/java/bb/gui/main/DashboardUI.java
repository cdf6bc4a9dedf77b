/*
 * Shows the dashboard as one shared, lazily built screen whose tabbed pane holds six module info
 * centers, each tab titled with its center's own title. The static block registers clearCache with
 * the cache manager, so clearing caches drops the instance and the next getInstance call builds a
 * fresh one.
 */
package bb.gui.main;

import bb.gui.CacheManager;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.manage.AccountingInfoCenterUI;
import bb.gui.manage.PurchaseInfoCenterUI;
import bb.gui.manage.QualityInfoCenterUI;
import bb.gui.manage.SalesInfoCenterUI;
import bb.gui.manage.WarehousingInfoCenterUI;
import bb.gui.manage.WorkOrderInfoCenterUI;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

/**
 * The dashboard of the tool bar: the info centers of the modules, one tab each.
 */
public class DashboardUI extends ClientUI {

    private static DashboardUI instance = null;

    private JTabbedPane tabbedPane = new JTabbedPane();

    static {
        CacheManager.registerCache(DashboardUI.class, "clearCache");
    }

    public static DashboardUI getInstance() {
        if (instance == null) {
            instance = new DashboardUI();
        }
        return instance;
    }

    public static void clearCache() {
        instance = null;
    }

    private DashboardUI() {
        setTitle(BB2Translator.getString("MainUIToolBar.Dashboard"));
        addInfoCenter(new AccountingInfoCenterUI());
        addInfoCenter(new SalesInfoCenterUI());
        addInfoCenter(new PurchaseInfoCenterUI());
        addInfoCenter(new WarehousingInfoCenterUI());
        addInfoCenter(new WorkOrderInfoCenterUI());
        addInfoCenter(new QualityInfoCenterUI());
        add(tabbedPane, BorderLayout.CENTER);
    }

    private void addInfoCenter(ClientUI ui) {
        // Tabs appear in the order of the constructor's calls, from accounting first to quality
        // last.
        tabbedPane.addTab(ui.getTitle(), ui);
    }
}
