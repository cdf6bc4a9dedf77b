/*
 * Home-page search form for misc-document log entries, with twelve labelled inputs running from
 * document type to a date range. The constructor pairs each label with the component at the same
 * position. getSearchResultUI returns a log list whose anonymous subclass reads those inputs back
 * by index. It passes them, with paging bounds, to the server for both the row query and the total
 * count. Inputs are read again on each query, so the list follows whatever the form holds at that
 * moment.
 */
package bb.gui.doc.miscdoc;

import bb.common.DocumentAction;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.MiscDocTypeWithAllCombobox;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DocumentActionComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class MiscDocLogHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
    public MiscDocLogHomePageByDateSearchPane() {
        // Both arrays hold twelve entries and must stay aligned: the label at index i names the
        // component at index i, and the getters below use those same indices, so reordering one
        // list means renumbering the getters. The start date picker is seeded with the first day
        // of the current month.
        super(new String[]{DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.DocType"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.FileName"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.Action"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.Operater"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.WanIP"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.LanIP"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.MacAddress"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.Description"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.Extension"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.Order"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.DateFrom"), DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.DateTo")},

                new JComponent[]{
                new MiscDocTypeWithAllCombobox(),
                new JTextField(),
                new DocumentActionComboBox(DocumentAction.MiscDocAction.MISC_DOC_ACTION),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JTextField(),
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker()
        },

                DocumentUtil.getString("MiscDocLogHomePageByDateSearchPane.2SearchbyDate")
        );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        // The instance initializer removes the list's quick-search pane, leaving this form as the
        // source of the filters.
        MiscDocumentLogListUI ui = new MiscDocumentLogListUI() {

            {
                getOperationPane().deleteQuickSearchPane();
            }

            // Index 0 is the document type combo; its value is cast to String.
            private String getDocType() {
                String docType = (String) getValue(0);
                return docType;
            }

            private String getFileName() {
                return (String) getValue(1);
            }

            private String getAction() {
                return (String) getValue(2);
            }

            private String getOperater() {
                return (String) getValue(3);
            }

            private String getWanIP() {
                return (String) getValue(4);
            }

            private String getLanIp() {
                return (String) getValue(5);
            }

            private String getMacAddress() {
                return (String) getValue(6);
            }

            private String getDescription() {
                return (String) getValue(7);
            }

            private String getExtension() {
                return (String) getValue(8);
            }

            // Index 9 is the text field labelled Order in the form.
            private String getOrderNumber() {
                return (String) getValue(9);
            }

            // Index 10 is the start date picker; index 11 is the end picker, built with no
            // argument.
            private Date getDateFrom() {
                return (Date) getValue(10);
            }

            private Date getDateTo() {
                return (Date) getValue(11);
            }


            // Fetches one page of at most length rows starting at firstIndex. The combo's "All"
            // choice is sent as an empty string, and every other filter is sent as read from the
            // form.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return CompanySettingServerActionManager.getInstance().findMiscDocLog(getDocType().equals("All") ? "" : getDocType(),getFileName(),getAction(),getOperater(),getWanIP(),getLanIp(),getMacAddress(),getDescription(),getExtension(),getOrderNumber(),getDateFrom(),getDateTo(),firstIndex,length);

            }

            // Passes exactly the same filter arguments as queryFromServer, so the count matches
            // the rows being paged through; any change to one argument list must be made in both.
            public int getTotalCount() throws ServerActionException {
                return CompanySettingServerActionManager.getInstance().getMiscDocLogCount(getDocType().equals("All") ? "" : getDocType(),getFileName(),getAction(),getOperater(),getWanIP(),getLanIp(),getMacAddress(),getDescription(),getExtension(),getOrderNumber(),getDateFrom(),getDateTo());
            }

            public String getHeaderTitle() {
                return DocumentUtil.getString("DocumentHomePage.DocumentLog");
            }
        };
        return ui;
    }
}
