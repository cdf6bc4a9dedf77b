/*
 * Provides a home-page search entry that builds a GL category list backed by the server's complete
 * category data. The anonymous GLCategoryListUI gets paged rows from findAllGLCategories and the
 * overall count from getAllGlCategories, both through the AccountingServerActionManager singleton.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * A search pane to find GLCategory
 */
public class AllGLCategorySearchPane extends HomePageBaseSearchPane {
    public AllGLCategorySearchPane() {
        super(CompanySettingsUtil.getString("CompanySettingHomePage.GLCategory"));
 
    }

    /*
     * @see bb.gui.swing.homepage.HomePageBaseSearchPane#getSearchResultUI()
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each call builds a fresh list UI, and its title and header both use the AllGLCategory
        // string before it is returned.
        GLCategoryListUI annualUI = new GLCategoryListUI() {

            @Override
            public Collection queryFromServer(int firstRecord, int maxCount)
                    throws ServerActionException {
                // firstRecord and maxCount are passed straight through, so the server does the
                // paging.
                return AccountingServerActionManager.getInstance().findAllGLCategories(
                        firstRecord, maxCount);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getAllGlCategories();
            }
        };
        annualUI.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllGLCategory"));
        annualUI.setHeaderTitle(CompanySettingsUtil
                .getString("CompanySettingHomePage.AllGLCategory"));
        return annualUI;
    }


}
