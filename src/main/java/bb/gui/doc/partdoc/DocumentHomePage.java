/*
 * Assembles the document home page. In the first tab, one group holds the add-document pane, a
 * text-only entry and the document search form, and the second group holds a text-only entry and
 * the document-log search. A separately built control tab holds the document settings search pane
 * and is added under the Control title.
 */
package bb.gui.doc.partdoc;

import bb.gui.base.BaseHomePage;
import bb.gui.company.DocumentSettingSearchPane;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class DocumentHomePage extends BaseHomePage {
  public DocumentHomePage() {
    super(2);
    setTitle(DocumentUtil.getString("DocumentHomePage.Document"));
    HomePageTabPane tabPane = getTabPane(0);
    HomePageGroupPane group = tabPane.getGroupPane(0);
    group.addSearchPane(new DocumentHomePageAddPartDocumentPane());
    group.addSearchPane(null,DocumentUtil.getString("DocumentHomePage.2SearchDocument"));
    group.addSearchPane(new DocumentByPNSearchHomePage());
    
    group = tabPane.getGroupPane(1);
    group.addSearchPane(null, DocumentUtil.getString("DocumentHomePage.DocumentLog"));
    group.addSearchPane(new DocumentLogFullSearchHomePage());
    
    HomePageTabPane controlTab = new HomePageTabPane(1,1);
    group = controlTab.getGroupPane(0);
    group.addSearchPane(new DocumentSettingSearchPane());
    addTabPane(controlTab,DocumentUtil.getString("DocumentHomePage.Control"));
  }
}
