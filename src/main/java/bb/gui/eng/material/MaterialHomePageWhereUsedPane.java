/*
 * Where-used search pane that checks a part number and type, confirms the part exists, then
 * fetches the where-used result for that part and shows it in a MaterialWhereUsedUI. A failed
 * check shows a message and returns null, so no result screen is opened.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialWhereUsedResult;
import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class MaterialHomePageWhereUsedPane extends HomePageDoubleRowSearchPane {

    public MaterialHomePageWhereUsedPane() {
        super(EngineeringUtil.getString("MaterialHomePageWhereUsedPane.Part"),
                EngineeringUtil.getString("MaterialHomePageWhereUsedPane.Type"),
                new PartNumberBrowsePane(), new PartTypeComboBox(),
                EngineeringUtil.getString("MaterialHomeByPartSearchPane.LookUpWhereUsedWithMateriaInfo"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        String pn = ((PartNumberBrowsePane) getComponentOne()).getText();
        // String concatenation turns a null selected item into the text "null" instead of
        // throwing.
        String pa = "" + ((PartTypeComboBox) getComponentTwo()).getSelectedItem();
        PartPK pk = new PartPK(pn, pa);

        // The part number is not trimmed here, so a value of only spaces passes this check and is
        // handled by the existence check instead.
        if ("".equalsIgnoreCase(pn)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("MaterialHomePageWhereUsedPane.PartRequired"));
            ((PartNumberBrowsePane) getComponentOne()).requestFocus();
            return null;
        } else if (!PartActionManager.isPartExistent(pk)) {
            EngineeringUtil.showPartNotExist(this, pk);
            return null;
        }

        // Reached only for a non-empty number whose part exists; the where-used data is fetched by
        // the same key.
        MaterialWhereUsedUI ui = new MaterialWhereUsedUI();
        PartMaterialWhereUsedResult vo = EngServerActionManager.getInstance().getPartMaterialWhereUsedResult(pk);
        ui.setVO(vo);
        return ui;
    }
}
