/*
 * Supplies the home-page entry that opens the upload screen. Its button text is a localized string
 * wrapped in HTML so Swing draws it in blue, and getSearchResultUI returns a new UploadDocumentUI
 * on every call.
 */
package bb.gui.doc.partdoc;

import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class DocumentHomePageAddPartDocumentPane extends HomePageAddPane {

  public DocumentHomePageAddPartDocumentPane() {
  }
  
  public AddActionPane getAddActionPane() {
    return null;
  }

  public String getAddUiTitle() {
    return null;
  }

  public String getButtonText() {
    return "<html><font color=blue>"+
    DocumentUtil.getString("DocumentHomePage.2AddDocumentcolor")
    +"</font></html>";
   
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    return new UploadDocumentUI();
  }
}
