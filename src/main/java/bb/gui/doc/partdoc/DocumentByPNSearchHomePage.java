/*
 * Builds a home-page search form for documents with seven labelled inputs and turns a submitted
 * search into a paged document list. The constructor pairs each label with an input component by
 * array position. getSearchResultUI returns an anonymous DocumentListUI whose private getters read
 * those inputs back by the same positions through getValue. That list UI sends the same seven
 * filters to DocumentServerActionManager twice, once for the total count and once per page, and
 * builds its header title from whichever filters are set.
 */
package bb.gui.doc.partdoc;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageWithAllComboBox;
import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class DocumentByPNSearchHomePage extends HomePageMultiRowSearchPane {
  public DocumentByPNSearchHomePage() {
    // Labels and components are parallel arrays: index 3 pairs the security-level label with a
    // DocumentPublicComboBox, and index 6 pairs the current-version label with a JCheckBox. The
    // getters below read values with these same indices, so reordering one array means changing
    // the other array and every matching getter.
    super(new String[]{
        DocumentUtil.getString("DocumentByPNSearchHomePage.DocumentNumber"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.DocumentType"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.Language"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.SecurityLevel"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.Description"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.Comments"),
        DocumentUtil.getString("DocumentByPNSearchHomePage.CurrentVersion")},
          new JComponent[]{
        new JTextField(), new DocumentTypeWithNullComboBox(), new LanguageWithAllComboBox(),
        new DocumentPublicComboBox(), new JTextField(), new JTextField(), new JCheckBox()},
          DocumentUtil.getString("DocumentByPNSearchHomePage.SearchDocument"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    DocumentListUI ui = new DocumentListUI() {
      {
        // Runs when the anonymous list UI is constructed and removes its quick-search pane, so
        // only this form's filters drive the query.
        getOperationPane().deleteQuickSearchPane();
      }
      private String getDocumentNumber() {
        return (String) getValue(0);
      }

      private String getDocumentType() {
        return (String) getValue(1);
      }

      private String getLanguage() {
        return (String) getValue(2);
      }

      private String getSecurityLevel() {
        return (String) getValue(3);
      }

      private String getDescription() {
        return (String) getValue(4);
      }

      private String getComments() {
        return (String) getValue(5);
      }

      private boolean isCurrentVersion() {
        // The checkbox value is unboxed here, so getValue(6) is expected to return a Boolean.
        return ((Boolean) getValue(6)).booleanValue();
      }


      /**
       * Gets one page of search results from the server.
       *
       * @param firstIndex int
       * @param maxLength  int
       * @return Collection
       * @throws ServerActionException
       */
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        // firstIndex and maxLength select the page. The filters come first, in the same order as
        // in getAllDocumentsCount, so that the count and the pages describe the same result set.
        return DocumentServerActionManager.getInstance().findAllDocuments(getDocumentNumber(),
            getDocumentType(), getLanguage(), getSecurityLevel(), getDescription(),
            getComments(), isCurrentVersion(), firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return DocumentServerActionManager.getInstance().getAllDocumentsCount(getDocumentNumber(),
            getDocumentType(), getLanguage(), getSecurityLevel(), getDescription(),
            getComments(), isCurrentVersion());
      }

      public String getHeaderTitle() {
        String title = DocumentUtil.getString("DocumentByPNSearchHomePage.SearchDocument");
        // Each filter that is set appends its label and value, separated by spaces. For example,
        // if only document number A1 is set, the title is the SearchDocument text followed by the
        // DocumentNumber label and A1. isCurrentVersion is never added to the title.
        if (!ClientUtil.isNullObject(getDocumentNumber())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.DocumentNumber") + " " + getDocumentNumber());
        }
        if (!ClientUtil.isNullObject(getDocumentType())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.DocumentType") + " " + getDocumentType());
        }
        // Language is also skipped when it is blank after trimming, because its value becomes part
        // of the resource key LanguageComboBox.<code>, which is looked up to show a display name
        // instead of the raw code.
        if (!ClientUtil.isNullObject(getLanguage()) && !"".equals(getLanguage().trim())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.Language") + " " +
              GeneralUtil.getString("LanguageComboBox." + getLanguage()));
        }
        if (!ClientUtil.isNullObject(getSecurityLevel())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.SecurityLevel") + " " + getSecurityLevel());
        }
        if (!ClientUtil.isNullObject(getDescription())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.Description") + " " + getDescription());
        }
        if (!ClientUtil.isNullObject(getComments())) {
          title += (" " + DocumentUtil.getString("DocumentByPNSearchHomePage.Comments") + " " + getComments());
        }

        return title;
      }
    };
    return ui;
  }
}
