package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.textfield.QuickActionUI;

/**
 * Lookup pane that opens a part's details directly; it always returns null because the part is
 * shown by showPart instead.
 */
public class PartHomePageLookupPane extends PartHomePageBaseSearchPane {


    /**
     * Default Constructor
     */
    public PartHomePageLookupPane() {
        super(EngineeringUtil.getString("PartHomePageLookupSearchPane.SearchButton"), false);
    }

    /**
     * get the details result UI.
     *
     * @param pk the part pk to show
     * @return the detail result UI
     */
    @Override
    protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
        // The part number "NA" in any case is refused with a message before any server lookup.
        if ("NA".equalsIgnoreCase(pk.getPartNumber())) {
            CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageLookupSearchPane.NAhasnoinformation"));
            return null;
        }
        if (!PartActionManager.isPartExistent(pk)) {
            EngineeringUtil.showPartNotExist(this, pk);
            return null;
        }

        // Focus returns to the input so another part can be looked up right away.
        PartActionManager.showPart(this, pk);
        getComponentOne().requestFocus();

        // remember to dispose floating window after quick access
        final ClientUI parent = ClientUtil.getClientUIForComponent(this);
        // Only a floating quick action window is disposed; a pane embedded in another UI stays
        // open.
        if (parent instanceof QuickActionUI) {
            QuickActionUI quickUI = (QuickActionUI)parent;
            quickUI.dispose();
        }

        return null;
    }

}
