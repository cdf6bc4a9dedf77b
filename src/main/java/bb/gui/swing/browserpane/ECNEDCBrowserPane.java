/*
 * Opens one of three change screens chosen by the prefix of the pane's text, or a no-data message
 * when the text is empty.
 */
package bb.gui.swing.browserpane;

import bb.common.EngineeringChangeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.dc.DesignControlActionManager;
import bb.gui.eng.ecn.EcnActionManager;
import bb.gui.eng.ecn.EcnUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ECNEDCBrowserPane extends BrowserPane {
	
	public ECNEDCBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				String value = getText();
				if(value == null || value.isEmpty()){
					CommonUI.showNoData(ECNEDCBrowserPane.this);
				}else{
					// "EC" is tested first, but "MEC001" does not start with "EC", so it still
					// reaches the manufacturer branch; any other text, such as "DC12", is treated
					// as a design control id.
					if(value.startsWith("EC")){
						EcnActionManager.showEngineeringChange(ECNEDCBrowserPane.this, value);
					}else if (value.startsWith("MEC")){
						EngineeringChangeVO vo = null;
						try{
							vo = ManServerActionManager.getInstance().getManufacturerEngineeringChangeById(value);
						}catch(ServerActionException e1) {
				        	ClientUtil.showException(e1);
				        }
				        
				        if (vo == null) {
				            CommonUI.showNoData(ECNEDCBrowserPane.this);
				        } else {
				        	EcnUI ui = new EcnUI();
				        	ui.setVO(vo);
				        	ui.setVisible();
				        }
					}else{
						DesignControlActionManager.showDesignControl(ECNEDCBrowserPane.this, value);
					}
				}
			}
		});
	}
}
