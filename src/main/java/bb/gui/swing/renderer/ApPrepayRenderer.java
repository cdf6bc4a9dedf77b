/*
 * Opens the AP prepay page for a clicked cell value, passing its trimmed, upper-cased text cut at
 * the first dot; null values are ignored and any exception is shown through ClientUtil.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.acc.apprepay.APPrepayHomePage;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class ApPrepayRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (!ClientUtil.isNullObject(value)) {
			try {
				String result = value.toString().trim().toUpperCase();
				// The test is indexOf > 0, so "ap12.0" becomes "AP12" but ".5" is kept whole.
				if(result.indexOf(".")>0){
					result = result.substring(0,result.indexOf("."));
				}
				APPrepayHomePage.showAPPrepay(parent, result);
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
	}
}
