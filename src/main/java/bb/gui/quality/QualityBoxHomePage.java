/*
 * Home page for the quality box workflow network, with a translated title from the quality module.
 */
package bb.gui.quality;

import bb.gui.base.NetWorkHomePage;

public class QualityBoxHomePage extends NetWorkHomePage {
	
	protected String getNetWorkName() {
		return "Quanlity Box Work Flow";
	}
	
	public String getTitle() {
		return QualityUtil.getString("QualityBoxHomePage.QualityBoxGraphic");
	}
	
}
