/*
 * Builds the serial-number search box on the quality home page from seven captioned filter inputs
 * and a search button. Its result view asks the quality server for the row count and for each page
 * of serial numbers, using those filters.
 */
package bb.gui.quality.serial;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SerialHomePageSearchPane extends HomePageMultiRowSearchPane {
    public SerialHomePageSearchPane() {
        // Captions and components are parallel arrays. Index 0 is the serial number and index 6
        // the reference number, and the getValue positions in getSearchResultUI depend on this
        // order.
        super(
            new String[] {
            QualityUtil.getString("SerialHomePageSearchPane.SerialNumber"),
            QualityUtil.getString("SerialHomePageSearchPane.PartNumber"),
            QualityUtil.getString("SerialHomePageSearchPane.PartType"),
            QualityUtil.getString("SerialHomePageSearchPane.WONumber"),
            QualityUtil.getString("SerialHomePageSearchPane.PONumber"),
            QualityUtil.getString("SerialHomePageSearchPane.SONumber"),
            QualityUtil.getString("SerialHomePageSearchPane.RefNumber") },
            new JComponent[] {
            new JTextField(),
            new PartNumberBrowsePane(),
            new PartTypeWithAllComboBox(),
            new JTextField(),
            new JTextField(),
            new JTextField(),
            new JTextField() },
            QualityUtil.getString("SerialHomePageSearchPane.Search"));
    }

    /**
     * Returns a list view whose private accessors read the filters by position through getValue
     * and cast each one to String, including the part type from the combo box at index 2.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        SerialNumberListUI ui = new SerialNumberListUI() {
            private String getSerialNumber() {
                return (String) getValue(0);
            }
            private String getPartNumber() {
                return (String) getValue(1);
            }
            private String getPartTyper() {
                return (String) getValue(2);
            }
            private String getWONumber() {
                return (String) getValue(3);
            }
            private String getPONumber() {
                return (String) getValue(4);
            }
            private String getSONumber() {
                return (String) getValue(5);
            }
            private String getRefNumber() {
                return (String) getValue(6);
            }
        // Fetches the page that starts at firstIndex with length maxLength, using the same seven
        // filters in the same order as getTotalCount so the total and the pages agree.
        public Collection queryFromServer(int firstIndex, int maxLength) throws
        ServerActionException {
            return QualityServerActionManager.getInstance().
            findSerialNumbersBySerialNumber(getSerialNumber(),
            getPartNumber(),
            getPartTyper(),
            getWONumber(),
            getPONumber(),
            getSONumber(),
            getRefNumber(),
            firstIndex, maxLength);
        }

        // Counts all matches for the seven filters. It has no paging arguments, so the list view
        // can size its pages from the total.
        public int getTotalCount() throws ServerActionException {
            return QualityServerActionManager.getInstance().
            getSerialNumbersCountBySerialNumber(getSerialNumber(),
            getPartNumber(),
            getPartTyper(),
            getWONumber(),
            getPONumber(),
            getSONumber(),
            getRefNumber());
        }

            // The result header reuses the search button's caption.
            public String getHeaderTitle() {
                return QualityUtil.getString(
                        "SerialHomePageSearchPane.Search");
            }
        };
        return ui;
    }
}
