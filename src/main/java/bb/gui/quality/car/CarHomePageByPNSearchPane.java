/*
 * Builds a home-page search pane with a part number field and a part type combo box, and turns
 * what the user entered into a paged list of corrective action requests loaded from the server.
 * getSearchResultUI reads both inputs once and returns an anonymous CarListUI whose page and count
 * callbacks query by that part number and type, while its quick search keeps the type but uses the
 * quick search text instead.
 */
package bb.gui.quality.car;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class CarHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    public CarHomePageByPNSearchPane() {
        super(QualityUtil.getString("CarHomePageByPNSearchPane.Part"),
                QualityUtil.getString("CarHomePageByPNSearchPane.Type"),
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                QualityUtil.getString("CarHomePageByPNSearchPane.2SearchbyPN"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Read once and held in final locals, so every later page or count request uses these
        // values, not whatever the fields hold by then.
        final String pn = ((PartNumberBrowsePane)this.getComponentOne()).getText().trim();
        final String pa = ((PartTypeWithAllComboBox)this.getComponentTwo()).getSelectedItem().toString();
        CarListUI ui = new CarListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findCarsByPn(
                        pn, pa, firstIndex, length);
            }
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByPn(pn, pa);
            }
            
            // Quick search swaps the typed text in for the part number but keeps the part type
            // chosen on the home page.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findCarsByPn(
                        searchText, pa, firstIndex, length);
            }
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByPn(searchText, pa);
            }
            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("CarHomePageByPNSearchPane.SearchAllCARsthatpnstartwith") + searchText + "\".";
            }
        };
        ui.setTitle(QualityUtil.getString("CarHomePageByPNSearchPane.SearchCARsbyPN"));
        // The header shows the trimmed part number followed by a closing quote and period,
        // matching the quick search title format above.
        ui.setHeaderTitle(QualityUtil.getString("CarHomePageByPNSearchPane.SearchAllCARsthatpnstartwith") + pn + "\".");
        
        return ui;
    }

}
