/*
 * Fetches the quality info center result on a background detail thread. A non-null result fills a
 * new QualityInfoCenterUI, whose title is set to this pane's localized label before it is shown as
 * a tab. getSearchResultUI returns null at once, because showing the UI happens in the thread's
 * callback.
 */
package bb.gui.manage;

import bb.common.QualityInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageQualityPane extends HomePageBaseSearchPane {

  public ManagementHomePageQualityPane() {
    super(ManagementUtil.getString("ManagementHomePageQualityPane.QualityInfoBox"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {

    new AbstractDetailThread(ManagementHomePageQualityPane.this) {
      @Override
      public void actionPerformed(Object vo) throws Exception {
        if (vo == null) {
          return;
        }

        QualityInfoCenterUI ui = new QualityInfoCenterUI();
        ui.setVO((QualityInfoCenterResult)vo);
        // The tab title uses the same localized key as this pane's label, so the two read alike.
        ui.setTitle(ManagementUtil
                .getString("ManagementHomePageQualityPane.QualityInfoBox"));
        AbstractMainUI.getInstance().showTab(ui);
      }

      @Override
      public Object queryFromServer() throws ServerActionException {
        return ManageServerActionManager.getInstance()
                .getQualityInfoCenterResult();
      }
    }.execute();

    return null;
  }
}
