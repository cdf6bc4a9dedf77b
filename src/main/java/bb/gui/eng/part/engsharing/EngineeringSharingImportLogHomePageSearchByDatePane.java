/*
 * Provides a home-page search form for engineering-sharing import logs and produces the list that
 * shows the matching logs. The constructor pairs eight labels with eight input components by
 * position. getSearchResultUI returns an anonymous EngineeringSharingImportLogListUI whose
 * accessors read those inputs by the same index and pass them to EngServerActionManager, both for
 * the total count and for each page of rows.
 */
package bb.gui.eng.part.engsharing;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EngineeringSharingImportLogHomePageSearchByDatePane extends HomePageMultiRowSearchPane {

    public EngineeringSharingImportLogHomePageSearchByDatePane() {
        // The label array and the component array must stay the same length and in the same order,
        // because the result list reads values by these positions (0 to 7). The from-date starts
        // at ClientUtil.getMonthFirstDay() and the to-date starts empty.
        super(new String[]{
            EngineeringUtil.getString("AddPartUI.part"),
            EngineeringUtil.getString("UWPartFirstPane.PartType"),
            EngineeringUtil.getString("EcnHomePageSearchPane.ECN"),
            GeneralUtil.getString("General.FromSemicolon"),
            GeneralUtil.getString("General.ToSemicolon"),
            EngineeringUtil.getString("EngineeringSharingImportLogHomePageSearchByDatePane.ImportType"),
            EngineeringUtil.getString("EngineeringSharingImportLogHomePageSearchByDatePane.ImportDataType"),
            GeneralUtil.getString("General.StatusColon")
        },
                new JComponent[]{
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new JTextField(),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new JTextField(),
                    new JTextField(),
                    new GeneralStatusComboBox(new String[] {
                        "Not Acknowledged", "Acknowledged", "ALL"
                    })
                }, EngineeringUtil.getString("EngineeringSharingImportLogHomePageSearchByDatePane.2SearchEngineeringSharingImportLog"));
    }
    

    /**
     * Builds a new list view on each call. It supplies the count, the page query and the header
     * title that the abstract list needs.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        final EngServerActionManager manager = EngServerActionManager.getInstance();
        EngineeringSharingImportLogListUI ui = new EngineeringSharingImportLogListUI() {

            // Each accessor casts getValue(i) for the component at position i in the constructor.
            // Changing the component order or type breaks these casts.
            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            private String getEcnNumber() {
                return (String) getValue(2);
            }

            private Date getDateFrom() {
                return (Date) getValue(3);
            }

            private Date getDateTo() {
                return (Date) getValue(4);
            }

            private String getImportType() {
                return (String) getValue(5);
            }
            
            private String getImportDataType() {
                return (String) getValue(6);
            }

            private String getStatus() {
                return (String) getValue(7);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count and the page query pass the same filters in the same order, so the
                // total matches the rows that can be paged. The manager's order differs from the
                // form's order: status comes before import type, and the ECN comes last.
                return manager.getEngineeringSharingImportLogsCount(getPartNumber(), getPartType(), getDateFrom(), getDateTo(), 
                    getStatus(), getImportType(), getImportDataType(), getEcnNumber());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The list's paging supplies firstIndex and maxLength.
                return manager.findEngineeringSharingImportLogs(getPartNumber(), getPartType(), getDateFrom(), getDateTo(), 
                    getStatus(), getImportType(), getImportDataType(), getEcnNumber(), firstIndex, maxLength);
             }

            @Override
            public String getHeaderTitle() {
                return EngineeringUtil.getString("EngineeringSharingImportLogHomePageSearchByDatePane.2SearchEngineeringSharingImportLog");
            }
        };
        return ui;
    }
}
