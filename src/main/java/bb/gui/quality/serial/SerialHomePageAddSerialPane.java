/*
 * Home-page entry that opens an empty AddSerialNumberPane under the localized add-serial title.
 */
package bb.gui.quality.serial;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SerialHomePageAddSerialPane extends HomePageAddPane
{
	@Override
	public AddActionPane getAddActionPane() {
		return new AddSerialNumberPane();
	}

	@Override
	public String getAddUiTitle() {
		return QualityUtil.getString("SerialHomePage.AddSerialNumber");
	}

	@Override
	public String getButtonText() {
		// Swing renders the HTML wrapper, so the button caption shows in blue.
		return "<html><font color=blue>" + QualityUtil.getString("SerialHomePage.AddSerialNumber") + "</font></html>";
	}
}
