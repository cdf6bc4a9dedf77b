/*
 * Searches work instructions by several filters and shows the matches as a paged list. The seven
 * input rows are set ID, part number, part type (with an all option), part-from, status, a
 * rev-mismatch checkbox and a list-all-locations checkbox. getSearchResultUI returns an anonymous
 * WorkInstructionListUI whose getters read those inputs by position through getValue. The count,
 * page and header callbacks call these getters every time they run, so they reflect the current
 * values rather than a snapshot. Quick search is removed, because the filter rows take its place.
 */
package bb.gui.man.wi;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.base.PartFromTextField;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkInstructionHomePageSearchPane extends HomePageMultiRowSearchPane {

    public WorkInstructionHomePageSearchPane() {
        // Labels and components are paired by index, and the getters below depend on this order: 0
        // is set ID, 1 part, 2 type, 3 part-from, 4 status, 5 rev mismatch and 6 the
        // list-all-locations checkbox.
        super(new String[] { ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Status"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.OnlyShowRevMismatchedItem"),
                             WareHouseUtil.getString("WarehouseHomePageSearchInventoryLogPane.Listalllocations") },
                  new JComponent[] { new JTextField("01"), new PartNumberBrowsePane(),
                                     new PartTypeWithAllComboBox(), new PartFromComboBox(),
                                     new GeneralStatusComboBox(new String[] { "ALL", "NOT APPROVED", "APPROVED", "HOLD",
                                                                              "DO NOT USE" }),
                                     new JCheckBox(), new JCheckBox() },
                  ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.2SearchWI"));

        // Index 5 is the rev-mismatch checkbox. Making it non-opaque lets the row background show
        // through instead of the checkbox painting its own.
        getInputComponent(5).setOpaque(false);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkInstructionListUI ui = new WorkInstructionListUI() {
        {getOperationPane().deleteQuickSearchPane();}
            // Each getter casts getValue for one row index. The String getters return null when
            // nothing is set, and that null goes straight into the server calls and the header
            // checks.
            private String getSetID() {
                return (String)getValue(0);
            }

            private String getPartNumber() {
                return (String)getValue(1);
            }

            private String getPartType() {
                return (String)getValue(2);
            }

            private String getPartFrom() {
                return (String)getValue(3);
            }

            private String getStatus() {
                return (String)getValue(4);
            }

            // A missing rev-mismatch value is treated as false, which turns the mismatch filter
            // off rather than failing on unboxing.
            private boolean getRevMismath() {
                Boolean result = (Boolean)getValue(5);
                if (result != null) {
                    return (result.booleanValue());
                }
                return (false);
            }

            // Reads the seventh row, the checkbox labelled with the warehouse list-all-locations
            // text. As with rev mismatch, a null value becomes false.
            private boolean isAccurateToPart() {
                Boolean result = (Boolean)getValue(6);
                if (result != null) {
                    return result.booleanValue();
                }
                return false;
            }

            public int getTotalCount() throws ServerActionException {
                // The count call takes isAccurateToPart as its second argument, while the find
                // call below takes it last. Keep both argument orders in step with their server
                // methods so the count and the rows use the same filters.
                return (ManServerActionManager.getInstance().getWorkInstructionsCountByPartLike(getPartNumber(),
                                                                                                    isAccurateToPart(),
                                                                                                    getPartType(),
                                                                                                    getPartFrom(),
                                                                                                    getSetID(),
                                                                                                    getStatus(),
                                                                                                    getRevMismath()));
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // firstIndex and length page through the same filtered set whose size
                // getTotalCount reports.
                return (ManServerActionManager.getInstance().findWorkInstructionsByPartLike(getPartNumber(),
                                                                                                getPartType(),
                                                                                                getPartFrom(),
                                                                                                getSetID(),
                                                                                                getStatus(),
                                                                                                getRevMismath(),
                                                                                                firstIndex, length,
                                                                                                isAccurateToPart()));
            }

            @Override
            public String getHeaderTitle() {
                String title =
                    ManufacturingUtil.getString("WorkInstructionHomePageSearchPane.WIList");
                if (!ClientUtil.isNullObject(getSetID()))
                    title =
                            title + " " + ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID") +
                            " " + getSetID();

                if (!ClientUtil.isNullObject(getPartNumber()))
                    title =
                            title + " " + ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part") +
                            " " + getPartNumber();

                if (!ClientUtil.isNullObject(getPartType()))
                    title =
                            title + " " + ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type") +
                            " " + getPartType();

                // Part-from is shown through PartFromTextField.getI18nString, so the header
                // carries its localized text rather than the raw combo value.
                if (!ClientUtil.isNullObject(getPartFrom()))
                    title =
                            title + " " + ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom") +
                            " " + PartFromTextField.getI18nString(getPartFrom());
                return title;
            }
        };
        return ui;
    }
}
