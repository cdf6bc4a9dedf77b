/*
 * Search pane whose search opens the label template list: the title comes from a localized
 * resource key, and each call to getSearchResultUI builds a new LabelTemplateListUI.
 */
package bb.gui.ware.label;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.label.format.LabelTemplateListUI;

/**
 * @see LabelTemplateListUI
 *
 */
public class LabelTemplateSearchPane extends HomePageBaseSearchPane {

	public LabelTemplateSearchPane() {
		super(WareHouseUtil.getString("LabelTemplateSearchPane.Search"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new LabelTemplateListUI();
	}

}
