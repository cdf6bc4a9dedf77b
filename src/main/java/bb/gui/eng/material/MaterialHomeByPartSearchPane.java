/*
 * Search pane that turns a part number and part type into a paged MaterialListUI of materials
 * whose part matches the key by a "like" query. The key is built once, when the search runs, and
 * captured by an anonymous subclass. Count and page queries therefore always use the same
 * criteria.
 */
package bb.gui.eng.material;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class MaterialHomeByPartSearchPane extends HomePageDoubleRowSearchPane {

    public MaterialHomeByPartSearchPane() {
        super(EngineeringUtil.getString("MaterialHomeByPartSearchPane.Part"),
                EngineeringUtil.getString("MaterialHomeByPartSearchPane.PartType"), new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(), EngineeringUtil.getString("MaterialHomeByPartSearchPane.2SearchbyPN"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        // No empty check is made here; the trimmed number and selected type go to the like queries
        // as they are.
        final PartPK pk = new PartPK(number, partType);
        MaterialListUI ui = new MaterialListUI() {

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartMaterialByPartLike(pk, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // This count must agree with queryFromServer's criteria so the paging total
                // matches the rows.
                return EngServerActionManager.getInstance().getPartMaterialCountByPartLike(pk);
            }
        };

        ui.setTitle(EngineeringUtil.getString("MaterialHomeByPartSearchPane.Title"));
        // The header message has the trimmed part number filled in.
        ui.setHeaderTitle(EngineeringUtil.getString("MaterialHomeByPartSearchPane.HeaderTitle", number));
        return ui;
    }
}
