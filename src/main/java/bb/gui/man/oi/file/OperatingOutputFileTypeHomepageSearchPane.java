/*
 * A home-page search entry, labelled from the resource bundle. Its result is always a fresh
 * OperatingOutputFileTypeListUI, and no search input is passed to it.
 */
package bb.gui.man.oi.file;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperatingOutputFileTypeHomepageSearchPane extends HomePageBaseSearchPane {
	public OperatingOutputFileTypeHomepageSearchPane() {
		super(ManufacturingUtil.getString("OperatingOutputFileTypeHomepageSearchPane.Search")); //$NON-NLS-1$
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new OperatingOutputFileTypeListUI();
	}
}
