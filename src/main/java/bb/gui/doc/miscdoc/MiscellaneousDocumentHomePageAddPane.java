/*
 * Home page add entry whose button and dialog share one localized title, and whose dialog content
 * is a new MiscDocumentSettingAddPane on each call.
 */
package bb.gui.doc.miscdoc;

import bb.gui.base.AddActionPane;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class MiscellaneousDocumentHomePageAddPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new MiscDocumentSettingAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return DocumentUtil.getString("DocumentHomePage.AddDoc");
	}

	@Override
	public String getButtonText() {
		return DocumentUtil.getString("DocumentHomePage.AddDoc");
	}

}
