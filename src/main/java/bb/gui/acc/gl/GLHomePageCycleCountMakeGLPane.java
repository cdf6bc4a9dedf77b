/*
 * Home-page search that looks up cycle count results for one worksheet and opens them in a
 * CycleCountMakeGLUI. The results are filtered by page, part number, part type and location.
 * checkData first makes sure the worksheet number is numeric and exists on the server. The page
 * number is validated next, then the list is fetched. A non-empty list is wrapped in a
 * CycleCountWorkSheetVO that also carries the filters; an empty one shows a no-data message and
 * returns null.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.CycleCountWorkSheetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomePageCycleCountMakeGLPane extends HomePageMultiRowSearchPane {

    public GLHomePageCycleCountMakeGLPane() {
        super(new String[] { WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page"),
                WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartNumber"),
                WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartType"),
                WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.OldLocation") }, new JComponent[] {
                new JTextField(), new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
                new JTextField() }, WareHouseUtil.getString("GLHomePageCycleCountMakeGLPane.Title"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // These are raw container child indexes, not input indexes. The casts expect the five
        // inputs at the odd positions 1, 3, 5, 7 and 9.
        String wsNumber = ((JTextField) this.getComponent(1)).getText();
        if (!checkData(wsNumber))
            return null;
        String pageNumber = ((JTextField) this.getComponent(3)).getText();

        String property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page");

        // A null or blank page becomes "0", so an empty field is checked and sent as page 0.
        pageNumber = pageNumber == null || "".equals(pageNumber) ? "0" : pageNumber;
        // On failure, the message names the page field without its trailing colon, and focus goes
        // back to that field.
        if (!ClientUtil.isDoubleDigit(pageNumber, false)) {
            CommonUI.showMessage(this,
                    BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(property));
            ((JTextField) this.getComponent(3)).requestFocus();
            return null;
        }

        String pnLike = ((PartNumberBrowsePane) this.getComponent(5)).getText();
        String partType = ((PartTypeWithAllComboBox) this.getComponent(7)).getSelectedItem().toString();
        String location = ((JTextField) this.getComponent(9)).getText();

        // wsNumber parses safely here because checkData already converted it successfully.
        List list = WarehouseServerActionManager.getInstance().findMakeGLCycleCountListResults(new Integer(wsNumber),
                new Integer(pageNumber), pnLike, partType, location, null, Integer.MIN_VALUE, Integer.MAX_VALUE);

        CycleCountMakeGLUI ui = new CycleCountMakeGLUI();
        // Both null and empty lists end in the no-data message with no UI opened.
        if (list != null && !list.isEmpty()) {
            // The VO keeps the filter values next to the rows.
            CycleCountWorkSheetVO vo = new CycleCountWorkSheetVO((ArrayList) list, new Integer(wsNumber).intValue());
            vo.setPageNumber(new Integer(pageNumber));
            vo.setPartNumber(pnLike);
            vo.setPartType(partType);
            vo.setLocation(location);
            ui.setVO(vo);
        } else {
            CommonUI.showNoData(this);
            return null;
        }
        return ui;
    }

    /**
     * The worksheet number must be present and name an existing cycle count worksheet. Non-numeric
     * text shows an invalid entry message and returns false.
     */
    private boolean checkData(String wsNumber) throws ServerActionException {
        // Text is not trimmed, so an entry of only spaces passes this test and then fails the
        // parse as non-numeric.
        if (wsNumber == null || "".equals(wsNumber)) {
            CommonUI.showMessage(this,
                    WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.WorkSheetrequried"));
            return false;
        } else {
            int ws;
            try {
                // new Integer also throws for numbers outside the int range; for example,
                // 99999999999 is reported as an invalid entry.
                ws = new Integer(wsNumber);
            } catch (NumberFormatException e) {
                CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " "
                        + StringUtil.removeLastColon(WareHouseUtil
                                .getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet")));
                ((JTextField) this.getComponent(1)).requestFocus();
                return false;
            }
            // Existence is a server call, made on every search that gets past the parse.
            boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws);
            if (!isExist) {
                // The number is placed between two localized fragments with no spaces added. For
                // worksheet 12, the message is the first fragment, then 12, then the second
                // fragment.
                CommonUI.showMessage(this, WareHouseUtil
                        .getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet")
                        + ws
                        + WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));

                return false;
            }
            return true;

        }

    }
}
