/*
 * Home-page search entry for document type settings: it passes a localized title to its base pane
 * and, when asked for results, returns a new settings list UI.
 */
package bb.gui.doc.miscdoc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class HomePageMiscDocumentSettingPane extends HomePageBaseSearchPane {

    public HomePageMiscDocumentSettingPane() {
        super(DocumentUtil.getString("HomePageMiscDocumentSettingPane.2SearchAllDocumentTypeSetting"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new MiscDocumentSettingListUI();
    }
}
