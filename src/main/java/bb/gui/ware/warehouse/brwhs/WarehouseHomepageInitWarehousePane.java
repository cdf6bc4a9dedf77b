/*
 * A home page search for initialising warehouses, driven by a single location text field. When a
 * location is entered, a dynamic filter is set on the server helper before the inherited query
 * runs. That filter restricts results to locations that start with the entered text. When the
 * field is null or empty, no filter is set.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ServerActionUtil;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.tools.importdata.AbstractImportDataFromFileUI;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WarehouseHomepageInitWarehousePane extends HomePageMultiRowSearchPane {
	public WarehouseHomepageInitWarehousePane() {
		super(new String[]{WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.Location")},
			new JComponent[]{new JTextField()}, WareHouseUtil.getString("WarehouseHomepageInitWarehousePane.InitWarehouse"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
	 	return new InitWarehouseListUI() {
    		private String getLocationPrefix(){
    			return (String)this.getValue(0);
    		}
        	// The filter is set again before every page fetch, so each page uses the same prefix
        	// match. For example, 'A1' matches 'A1-03'.
        	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        		if (getLocationPrefix() != null && !"".equals(getLocationPrefix()))
        			ServerActionUtil.setDynamicSearchFilter(" and locate like '"+AbstractImportDataFromFileUI.filtrateSQL(getLocationPrefix())+"%'");
        		return super.queryFromServer(firstIndex, maxLength);
        	}
		};
	}
}
