/*
 * Search-by-date entry on the PAR home page. It has five input rows: from date (preset to the
 * month's first day), to date, part number, part type and department or vendor. The result list
 * reads each row through getValue by its index and passes the same five filters to both the page
 * query and the count. Quick search is removed from the result screen. The header lists only the
 * date, part and department filters that are set.
 */
package bb.gui.quality.par;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class ParHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    public ParHomePageByDateSearchPane() {
        // The label and component arrays are parallel, so index i of one pairs with index i of the
        // other. The accessors below rely on these positions: 0 from date, 1 to date, 2 part, 3
        // type, 4 department. Reordering either array breaks their casts.
        super(new String[] {
                                    GeneralUtil.getString("General.FromDateSemicolon"), //$NON-NLS-1$
                                    GeneralUtil.getString("General.ToDateSemicolon"), //$NON-NLS-1$
                                    QualityUtil.getString("ParHomePageByDateSearchPane.Part"), //$NON-NLS-1$
                                    QualityUtil.getString("ParHomePageByDateSearchPane.Type"), //$NON-NLS-1$
                                    QualityUtil.getString("ParHomePageByDateSearchPane.Department"), //$NON-NLS-1$
                            }, new JComponent[] {
                                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                                    new JDatePicker(),
                                    new PartNumberBrowsePane(),
                                    new PartTypeWithAllComboBox(),
                                    new AddressBrowserPickPane(new String[] {Constant.CVAddressType.VENDOR,
                                    Constant.CVAddressType.DEPARTMENT})
                            }, QualityUtil.getString("ParHomePageByDateSearchPane.SearchByDate")); //$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ParListUI ui = new ParListUI() {
            {
                // The instance initializer runs while the anonymous list is built and removes its
                // quick-search box.
                getOperationPane().deleteQuickSearchPane();
            }

            // The cast assumes row 0 yields a Date. The from-date picker sits at that index in the
            // constructor.
            private Date getFromDate(){
                return (Date) getValue(0);
            }

            private Date getToDate(){
                return (Date) getValue(1);
            }

            private String getPartNumber(){
                return (String) getValue(2);
            }

            private String getPartType(){
                return (String) getValue(3);
            }

            // Row 4 is the address picker limited to vendor and department address types, and its
            // value is sent as the vendor ID.
            private String getVendorID(){
                return (String) getValue(4);
            }

            // firstIndex and length select one page. For example, firstIndex 0 and length 50 ask
            // for the first 50 matches for the five filters.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPARsByDate(getPartNumber(),
                        getPartType(),
                        getVendorID(),
                        getFromDate(),
                        getToDate(),
                        firstIndex,
                        length);
            }

            // Gives the total used for paging, passing the same five filters in the same order as
            // queryFromServer.
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getOpenPARsCountByDate(
                        getPartNumber(),
                        getPartType(),
                        getVendorID(),
                        getFromDate(),
                        getToDate());
            }

            // Names the column configuration file for this list.
            protected String getConfFileName() {
                return "PreventiveActionRequestVOByDate.xml"; //$NON-NLS-1$
            }

            public String getHeaderTitle() {
                String title = QualityUtil.getString("ParHomePageByDateSearchPane.HeaderTitle"); //$NON-NLS-1$

                // Each set filter appends a space, its label, a space and its value. For example,
                // with only part number P1 set, the result is the header text followed by " ", the
                // Part label, " " and "P1".
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + //$NON-NLS-1$ //$NON-NLS-2$
                            ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + //$NON-NLS-1$ //$NON-NLS-2$
                            ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title += " " + QualityUtil.getString("ParHomePageByDateSearchPane.Part") + " " +
                            //$NON-NLS-1$ //$NON-NLS-2$
                            getPartNumber();
                }
                if (!ClientUtil.isNullObject(getVendorID())) {
                    title += " " + QualityUtil.getString("ParHomePageByDateSearchPane.Department") + " " + //$NON-NLS-1$ //$NON-NLS-2$
                            getVendorID();
                }

                return title;
            }

        };
        return ui;
    }

}
