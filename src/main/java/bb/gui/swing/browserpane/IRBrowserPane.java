/*
 * Opens either an inspection report item or the whole report, depending on whether the text splits
 * into two parts around a dot.
 */
package bb.gui.swing.browserpane;

import bb.common.InspectionConformanceReportItemPK;
import bb.gui.quality.ir.IcrActionManager;
import bb.gui.quality.ir.IcrItemActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IRBrowserPane extends BrowserPane {
	public IRBrowserPane(){
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				InspectionConformanceReportItemPK pk = new InspectionConformanceReportItemPK();
				String text = IRBrowserPane.this.getText();
				if(text!=null&&!"".equals(text)){
					// Splits on a literal dot: "ICR5.2" gives report "ICR5" and item "2",
					// "ICR5.2.9" ignores the "9", and "ICR5." yields a single part, because split
					// drops trailing empty strings.
					String[] s = text.split("\\.");
					if(s!=null&&s.length>=2){
						pk.setIcrNumber(s[0]);
						pk.setIcrItemNumber(s[1]);
					}
				}
				// Both parts must be non-empty to open an item; for example, ".2" has an empty
				// report number and falls back to the report view with the raw text.
				if(pk.getIcrItemNumber()==null||pk.getIcrNumber()==null
						||pk.getIcrItemNumber().equalsIgnoreCase("") || pk.getIcrNumber().equalsIgnoreCase("")){
					IcrActionManager.showDetailUI(IRBrowserPane.this, text);
				}else{
					IcrItemActionManager.showDetailUI(IRBrowserPane.this, pk);
				}
			}
		});
	}
}
