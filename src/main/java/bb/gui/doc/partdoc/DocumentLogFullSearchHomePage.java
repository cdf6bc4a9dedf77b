/*
 * Builds a home-page search form for document log entries with twelve labelled filters and turns a
 * submitted search into a paged result list. The constructor pairs labels with inputs by array
 * position. getSearchResultUI returns an anonymous PartDocumentListUI whose private getters read
 * the inputs back by the same index. The count and page queries send the same twelve filters, in
 * the same order, to DocumentServerActionManager, and the header title lists each filter that has
 * a value.
 */
package bb.gui.doc.partdoc;

import bb.common.DocumentAction;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageWithAllComboBox;
import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.swing.DocumentActionComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DocumentLogFullSearchHomePage extends HomePageMultiRowSearchPane implements Cloneable {
  public DocumentLogFullSearchHomePage() {
    // Positions 0 to 9 are read back as String and positions 10 and 11 as Date. The from-date
    // picker starts at ClientUtil.getMonthFirstDay(), while the to-date picker is created with no
    // argument. Moving any entry here means changing the matching getValue index below.
    super(new String[]{
        DocumentUtil.getString("PartDocumentHomePageSearchPane.PartNumber"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.DocumentType"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.Language"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.Action"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.Operator"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.wanIP"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.lanIP"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.macAddress"),
        DocumentUtil.getString("UploadDocumentUI.SecurityLevel"),
        DocumentUtil.getString("PartDocumentHomePageSearchPane.description"),
        GeneralUtil.getString("General.FromDateSemicolon"),
        GeneralUtil.getString("General.ToDateSemicolon")},

          new JComponent[]{
        new PartNumberBrowsePane(),
        new DocumentTypeWithNullComboBox(),
        new LanguageWithAllComboBox(),
        new DocumentActionComboBox(DocumentAction.PartDocAction.PART_DOC_ACTION),
        new JTextField(), new JTextField(), new JTextField(), new JTextField(),
        new DocumentPublicComboBox(),
        new JTextField(),
        new JDatePicker(ClientUtil.getMonthFirstDay()),
        new JDatePicker()
    },
    DocumentUtil.getString("DocumentLogFullSearchHomePage.2SearchDocumentLog"));

  }


  public ClientUI getSearchResultUI() throws ServerActionException {
    PartDocumentListUI ui = new PartDocumentListUI() {
      {
        // Runs at construction and removes the quick-search pane, so only this form's filters
        // drive the log query.
        getOperationPane().deleteQuickSearchPane();
      }
      private String getPartNumber() {
        return (String) getValue(0);
      }

      private String getDocumentType() {
        return (String) getValue(1);
      }

      private String getLanguage() {
        return (String) getValue(2);
      }
      private String getAction() {
        return (String) getValue(3);
      }

      private String getOperator() {
        return (String) getValue(4);
      }
      private String getwanIP() {
        return (String) getValue(5);
      }
      private String getlanIP() {
        return (String) getValue(6);
      }

      private String getmacAddress() {
        return (String) getValue(7);
      }
      private String getSecurityLevel() {
        return (String) getValue(8);
      }

      private String getdescription() {
        return (String) getValue(9);
      }
      // The two date inputs are cast to Date, so getValue for indices 10 and 11 is expected to
      // return Date objects or null.
      private Date getFromDate() {
        return (Date) getValue(10);
      }
      private Date getToDate() {
        return (Date) getValue(11);
      }


      // This count query must receive the same filters as queryFromServer, in the same order, so
      // the total agrees with the pages that are shown.
      public int getTotalCount() throws ServerActionException {
        return DocumentServerActionManager.getInstance().getfindPartDocumentLogCount(
            getPartNumber(),
            getDocumentType(),
            getLanguage(),
            getAction(),
            getOperator(),
            getwanIP(),
            getlanIP(),
            getmacAddress(),
            getSecurityLevel(),
            getdescription(),        
            getFromDate(),
            getToDate());
      }

      /**
       * Gets one page of document log entries from the server.
       *
       * @param firstIndex index of the first entry to return
       * @param length maximum number of entries to return
       * @return Collection of log entries
       * @throws ServerActionException
       */
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        // firstIndex and length select the page. The twelve filters before them follow the order
        // used in getTotalCount.
        return DocumentServerActionManager.getInstance().findPartDocumentLog(
           getPartNumber(),
            getDocumentType(),
            getLanguage(),
            getAction(),
            getOperator(),
            getwanIP(),
            getlanIP(),
            getmacAddress(),
            getSecurityLevel(),
            getdescription(),
            
            getFromDate(),
            getToDate(),
            firstIndex, length);
      }
      public String getHeaderTitle() {
        // Starts from the DocumentLog text and appends a label and value for each filter that is
        // set. For example, an operator of admin plus a from date gives the DocumentLog text, then
        // the Operator label and admin, then the FromDateSemicolon label and the date formatted by
        // ClientUtil.getDateLocalString.
        String title = DocumentUtil.getString("DocumentLogFullSearchHomePage.DocumentLog");
        if (!ClientUtil.isNullObject(getPartNumber())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.PartNumber") + " " + getPartNumber());
        }
        if (!ClientUtil.isNullObject(getDocumentType())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.DocumentType") + " " + getDocumentType());
        }
        // Blank language values are skipped too, because the value becomes part of the key
        // LanguageComboBox.<code> that is used to look up the language's display name.
        if (!ClientUtil.isNullObject(getLanguage()) && !getLanguage().trim().isEmpty()) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.Language") + " " +
                  GeneralUtil.getString("LanguageComboBox." + getLanguage()));
        }
        if (!ClientUtil.isNullObject(getAction())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.Action") + " " + getAction());
        }
        if (!ClientUtil.isNullObject(getOperator())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.Operator") + " " + getOperator());
        }
        if (!ClientUtil.isNullObject(getwanIP())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.wanIP") + " " + getwanIP());
        }
        if (!ClientUtil.isNullObject(getlanIP())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.lanIP") + " " + getlanIP());
        }
        if (!ClientUtil.isNullObject(getmacAddress())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.macAddress") + " " + getmacAddress());
        }
        // This label uses the UploadDocumentUI resource key, matching the label given to index 8
        // in the constructor.
        if (!ClientUtil.isNullObject(getSecurityLevel())) {
          title += (" " + DocumentUtil.getString("UploadDocumentUI.SecurityLevel") + " " + getSecurityLevel());
        }
        if (!ClientUtil.isNullObject(getdescription())) {
          title += (" " + DocumentUtil.getString("PartDocumentHomePageSearchPane.description") + " " + getdescription());
        }
     
        if (!ClientUtil.isNullObject(getFromDate())) {
          title += (" " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate()));
        }
        if (!ClientUtil.isNullObject(getToDate())) {
          title += (" " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate()));
        }
        return title;
      }

    };
    return ui;
  }

}
