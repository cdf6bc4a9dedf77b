/*
 * Home-page search pane that takes a BOM number in a text field and a part type, and returns a
 * MaterialBomListUI bound to them. The number and type are read once, when the search runs, and
 * captured by an anonymous subclass. Paging, counts and printing therefore keep using the same
 * criteria. Quick search inside the result list swaps in its own search text but keeps the
 * captured part type.
 */
package bb.gui.eng.material;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class MaterialHomeByBomSearchPane extends HomePageDoubleRowSearchPane {

    public MaterialHomeByBomSearchPane() {
        super(EngineeringUtil.getString("MaterialHomeByPartSearchPane.BOM"),
                EngineeringUtil.getString("MaterialHomeByPartSearchPane.PartType"), new JTextField(),
                new PartTypeWithAllComboBox(), EngineeringUtil.getString("MaterialHomeByPartSearchPane.SearchbyBOM"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Trimmed so surrounding spaces do not reach the server query; final because the anonymous
        // list class captures it.
        final String number = ((JTextField) getComponentOne()).getText().trim();
        final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        MaterialBomListUI ui = new MaterialBomListUI() {

            // The quick-search count and data use the same server calls as the main query, with
            // the typed search text in place of the BOM number.
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return EngServerActionManager.getInstance().getPartMaterialBomListResultsCount(searchText, partType);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartMaterialBomListResults(searchText, partType, firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return EngineeringUtil.getString("MaterialHomeByPartSearchPane.SearchMaterailForBOMStartingwith")
                        +searchText;
            }

            // The main query and getTotalCount must use identical criteria so the paging total
            // matches the rows returned.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartMaterialBomListResults(number,partType, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getPartMaterialBomListResultsCount(number,partType);
            }
        };
        ui.setTitle(EngineeringUtil.getString("MaterialHomeByPartSearchPane.SearchMaterial"));
        // The header shows the trimmed BOM number after the localized prefix.
        ui.setHeaderTitle(EngineeringUtil.getString("MaterialHomeByPartSearchPane.SearchMaterailForBOMstartwith")+" " + number);
        return ui;
    }
}
