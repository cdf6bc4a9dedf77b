/*
 * Shows an STO quantity and, when clicked, opens the STO view through the MRP action center. It
 * uses the part key if one was set, or else the part.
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
 * @Description -- InSTO's browser pane
 * 
 */
public class InSTOBrowserPane extends BrowserPane {
	PartPK pk = null;
	BB2Part part = null;
	public InSTOBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The part key takes precedence, and with neither key nor part set, clicks do
				// nothing.
				if(pk != null){
					MrpActionCenter.showInSTOUI(pk, InSTOBrowserPane.this);
				}else if(part != null){
					MrpActionCenter.showInSTOUI(part, InSTOBrowserPane.this);
				}
			}
		});
	}
	
	/**
	 * Stores the key for clicks and shows the quantity through the pane's numeric setText.
	 */
	public void setPartPK(PartPK pk, BigDecimal InSTO) {
		this.pk = pk;
		this.setText(InSTO);
	}

	public void setBB2Part(BB2Part part, BigDecimal InSTO) {
		this.part = part;
		this.setText(InSTO);
	}
}
