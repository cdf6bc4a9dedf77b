/*
 * Searches for calibrations whose next inspection falls within a given number of days, defaulting
 * to 14. The input must be a plain non-negative int before any list is built. Quick search from
 * the list applies the same check to its new text.
 */
package bb.gui.man.calibration;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CalibrationHomePageByDaysSearchPane extends HomePageSingleTextFieldSearchPane {


    public CalibrationHomePageByDaysSearchPane() {
        super(ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.Super"), true);
        // Prefills the field with the same default that an empty input falls back to.
        getTextField().setText("14");
    }


    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        String txtDays = input;
        // The pattern must match the whole string: "0", "7" and "120" pass, while "014", "-3" and
        // "1.5" fail. fitsInt then rejects digit strings above Integer.MAX_VALUE, such as
        // "2147483648". On failure a message is shown and no list is returned.
        if (txtDays.equals("")) txtDays = "14";
        else if (!txtDays.matches("[0-9]|[1-9][0-9]*") || !fitsInt(txtDays)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.InvalidDataMessage"));
            return null;
        }
        final String text = txtDays;
        CalibrationListUI ui = new CalibrationListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findCalibrationsByNextInspectionInDays(new Integer(text), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getCalibrationsByNextInspectionInDaysCount(new Integer(text));
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // An invalid quick-search text, including an empty one, shows the message and
                // reports a count of zero.
                if (!searchText.matches("[0-9]|[1-9][0-9]*") || !fitsInt(searchText)) {
                    CommonUI.showMessage(this, ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.InvalidDataMessage"));
                    return 0;
                }
                return ManServerActionManager.getInstance().getCalibrationsByNextInspectionInDaysCount(new Integer(searchText));
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                if (!searchText.matches("[0-9]|[1-9][0-9]*") || !fitsInt(searchText)) {
                    CommonUI.showMessage(this, ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.InvalidDataMessage"));
                    // The data call returns null for the same invalid text.
                    return null;
                }
                return ManServerActionManager.getInstance().findCalibrationsByNextInspectionInDays(new Integer(searchText), firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                return ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.HeaderTitle", searchText);
            }
        };
        // Search text and header use the raw input, so an empty entry shows empty text while the
        // queries use 14.
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageByDaysSearchPane.HeaderTitle", input));
        return ui;
    }

    /**
     * True only when Integer.parseInt accepts the string.
     */
    private static boolean fitsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
}
