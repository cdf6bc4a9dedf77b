/*
 * Provides a home-page search entry that builds a GL auto-approve list backed by the server's
 * full, unfiltered auto-approve data. The anonymous GLAutoApproveListUI fetches rows page by page
 * through queryFromServer and reports the overall count through getTotalCount, both through the
 * AccountingServerActionManager singleton.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * A search pane to find All AutoGLApprovedBy
 */
public class AllAutoGLApprovedBySearchPane extends HomePageBaseSearchPane {
    public AllAutoGLApprovedBySearchPane() {
        super(AccountingUtil.getString("GLHomePage.SystemGLType"));
 
    }

    /*
     * @see bb.gui.swing.homepage.HomePageBaseSearchPane#getSearchResultUI()
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each call builds a fresh list UI, and its title and header are set to the same localized
        // string before it is returned.
        GLAutoApproveListUI annualUI = new GLAutoApproveListUI() {

            @Override
            public Collection queryFromServer(int firstRecord, int maxCount)
                    throws ServerActionException {
                // firstRecord and maxCount are passed through unchanged, so the server does the
                // paging.
                return AccountingServerActionManager.getInstance().findAllGLAutoApproves(
                        firstRecord, maxCount);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The total from getAllGLAutoApproves lets the base list size its paging
                // independently of the page just fetched.
                return AccountingServerActionManager.getInstance().getAllGLAutoApproves();
            }
        };
        annualUI.setTitle(AccountingUtil.getString("AllAutoGLApprovedBySearchPane.AllSystemGLType"));
        annualUI.setHeaderTitle(AccountingUtil
                .getString("AllAutoGLApprovedBySearchPane.AllSystemGLType"));
        return annualUI;
    }


}
