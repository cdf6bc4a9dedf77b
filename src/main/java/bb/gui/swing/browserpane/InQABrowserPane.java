/*
 * Shows an in-QA quantity and, when clicked, opens the QA view for the part key or, failing that,
 * the part.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

/**
 * @Description -- InQA's browser pane
 * 
 */
public class InQABrowserPane extends BrowserPane {
	PartPK pk = null;
	BB2Part part = null;
	public InQABrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The part key wins when both are set; with neither set, the click does nothing.
				if(pk != null){
					MrpActionCenter.showInQA(pk, InQABrowserPane.this);
				}else if(part != null){
					MrpActionCenter.showInQA(part, InQABrowserPane.this);
				}
			}
		});
	}
	
	/**
	 * Stores the key and shows the quantity through the pane's numeric setText.
	 */
	public void setPartPK(PartPK pk, BigDecimal InQA) {
		this.pk = pk;
		this.setText(InQA);
	}

	public void setBB2Part(BB2Part part, BigDecimal InQA) {
		this.part = part;
		this.setText(InQA);
	}
}
