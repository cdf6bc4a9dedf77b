/*
 * Builds a homepage search form for tracking log records and turns its current field values into a
 * paged result list. The constructor gives the superclass eight labels and eight editors in
 * matching order, so position i in both arrays is one search criterion. getSearchResultUI returns
 * an anonymous TrackingListUI whose private getters read those positions back by index. The same
 * criteria feed a count query, a paged find query and the header title, so all three describe one
 * search.
 */
package bb.gui.quality.tracking;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TrackingHomepageSearchPane extends HomePageMultiRowSearchPane {

    public TrackingHomepageSearchPane() {
        // The label array and the component array must keep the same length and order, because the
        // result list reads criteria by index (0 from date, 1 to date, 2 tracking number, 3 part
        // number, 4 part type, 5 and 6 reference documents, 7 operator); inserting a field here
        // shifts every index after it.
        super(new String[]{QualityUtil.getString("TrackingHomepageSearchPane.DateFrom"),
                            QualityUtil.getString("TrackingHomepageSearchPane.To"),
                            QualityUtil.getString("TrackingHomepageSearchPane.TrackingNumber"),
                            QualityUtil.getString("TrackingHomepageSearchPane.PartNumber"),
                            QualityUtil.getString("TrackingHomepageSearchPane.PartType"),
                            QualityUtil.getString("TrackingHomepageSearchPane.RefDoc1"),
                            QualityUtil.getString("TrackingHomepageSearchPane.RefDoc2"),
                            QualityUtil.getString("TrackingHomepageSearchPane.Operator")},
                new JComponent[]{new JDatePicker(null),
                            new JDatePicker(null),
                            new JTextField(),
                            new PartNumberBrowsePane(),
                            new PartTypeWithAllComboBox(),
                            new JTextField(),
                            new JTextField(),
                            new JTextField()},
                QualityUtil.getString("TrackingHomepageSearchPane.Search"));
    }

    /**
     * Each call creates a new list UI. Its getters call getValue every time they run rather than
     * capturing values once, so the count, the page query and the title each read the criteria at
     * the moment they are called.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        TrackingListUI ui = new TrackingListUI() {

            // Indices 0 and 1 hold the two JDatePicker editors, so the value is cast to Date;
            // reordering the constructor arrays would make these casts throw ClassCastException.
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            // Indices 2 to 7 are cast to String, including the part number browse pane and the
            // part type combo box, so getValue must yield text for those components.
            private String getTrackingNumber() {
                return (String) getValue(2);
            }

            private String getPartNumber() {
                return (String) getValue(3);
            }

            private String getPartType() {
                return (String) getValue(4);
            }

            private String getRefDoc1() {
                return (String) getValue(5);
            }

            private String getRefDoc2() {
                return (String) getValue(6);
            }

            private String getOperator() {
                return (String) getValue(7);
            }

            // Location has no field on this pane, so a fixed empty string is sent in its slot to
            // both server calls and checked for the title.
            private String getPartLocation() {
                return "";
            }

            // Arguments go in the same order as in findLogTrackings, including the trailing 0, so
            // the total used for paging counts exactly the rows the page query can return.
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getLogTrackingsCount(this.getPartNumber(), this.getPartType(),
                                                                                     this.getTrackingNumber(), this.getRefDoc1(),
                                                                                     this.getRefDoc2(), this.getOperator(),
                                                                                     this.getPartLocation(), this.getFromDate(), this.getToDate(), 0);
            }

            // Applies the same filters as getTotalCount and forwards firstIndex and maxLength
            // unchanged to select one page.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return QualityServerActionManager.getInstance().findLogTrackings(this.getPartNumber(), this.getPartType(),
                                                                                 this.getTrackingNumber(), this.getRefDoc1(),
                                                                                 this.getRefDoc2(), this.getOperator(),
                                                                                 this.getPartLocation(), this.getFromDate(), this.getToDate(), 0, firstIndex, maxLength);
            }

            // Starts from the localized title and appends a space, the field label, another space
            // and the value for each criterion that isNullObject does not report as empty, in form
            // order. For example, with only tracking number T1 set, the result is the title
            // followed by the localized TrackingNumber label and T1. Dates are formatted with
            // getDateLocalString.
            public String getHeaderTitle() {
                String title = QualityUtil.getString("TrackingHomepageSearchPane.Title");
                if (!ClientUtil.isNullObject(this.getFromDate())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.DateFrom") + " " + ClientUtil.getDateLocalString(this.getFromDate());
                }
                if (!ClientUtil.isNullObject(this.getToDate())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.To") + " " + ClientUtil.getDateLocalString(this.getToDate());
                }
                if (!ClientUtil.isNullObject(this.getTrackingNumber())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.TrackingNumber") + " " + this.getTrackingNumber();
                }
                if (!ClientUtil.isNullObject(this.getPartNumber())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.PartNumber") + " " + this.getPartNumber();
                }
                if (!ClientUtil.isNullObject(this.getPartType())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.PartType") + " " + this.getPartType();
                }
                if (!ClientUtil.isNullObject(this.getRefDoc1())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.RefDoc1") + " " + this.getRefDoc1();
                }
                if (!ClientUtil.isNullObject(this.getRefDoc2())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.RefDoc2") + " " + this.getRefDoc2();
                }
                if (!ClientUtil.isNullObject(this.getOperator())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.Operator") + " " + this.getOperator();
                }
                // Location uses its own Location label, although the value checked here is always
                // the fixed empty string.
                if (!ClientUtil.isNullObject(this.getPartLocation())) {
                    title += " " + QualityUtil.getString("TrackingHomepageSearchPane.Location") + " " + this.getPartLocation();
                }
                return title;
            }
        };
        return ui;
    }
}
