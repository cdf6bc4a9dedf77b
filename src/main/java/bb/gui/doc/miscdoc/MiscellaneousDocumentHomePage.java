/*
 * Builds the miscellaneous document home page. The first group of the first tab holds the
 * add-document entry and the settings pane. The second group holds the document-log entries: a
 * titled entry with no pane, then the search by date.
 */
package bb.gui.doc.miscdoc;

import bb.gui.base.BaseHomePage;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class MiscellaneousDocumentHomePage extends BaseHomePage {

    public MiscellaneousDocumentHomePage() {
        super(2);
        setTitle(DocumentUtil.getString("DocumentHomePage.Doc"));
        HomePageTabPane tabPane = getTabPane(0);
        HomePageGroupPane group = tabPane.getGroupPane(0);
        group = tabPane.getGroupPane(0);
        group.addSearchPane(new MiscellaneousDocumentHomePageAddPane());
        group.addSearchPane(new HomePageMiscDocumentSettingPane());
        group = tabPane.getGroupPane(1);
        group.addSearchPane(null, DocumentUtil
                .getString("DocumentHomePage.MiscellaneousDocumentLog"));
        group.addSearchPane(new MiscDocLogHomePageByDateSearchPane());
    }

}
