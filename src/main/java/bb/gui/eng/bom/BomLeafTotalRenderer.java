/*
 * Opens a leaf-path tab for a clicked bill usage value, taking the bill key from the window that
 * hosts the click. actionPerformed finds the client window that contains the clicked component and
 * reads the bill key from whichever known bill window type it is. It passes the value and that key
 * to a new BillLeafPathUI and shows it as a tab in the main window.
 */
package bb.gui.eng.bom;

import bb.app.lite2.eng.bom.BomDetailUI;
import bb.common.BillItemUsageResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class BomLeafTotalRenderer extends RightHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		// Only BillItemUsageResult values react; any other value, including null, leaves the click
		// with no effect.
		if( value instanceof BillItemUsageResult ){
			BillLeafPathUI ui = null;
			ClientUI parentWindow = ClientUtil.getClientUIForComponent( parent );
			// The paired BomOnhandUI and BomShortageUI checks name classes from two different
			// packages, and each reads the key through its own accessor.
			if( parentWindow instanceof BomUI ){
				ui = new BillLeafPathUI( (BillItemUsageResult) value, ((BomUI) parentWindow).vo.getBillPk() );
			}
			else if( parentWindow instanceof BomDetailUI ){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((BomDetailUI) parentWindow).getVo().getBillPk() );				
			}
			else if( parentWindow instanceof BomOnhandUI ){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((BomOnhandUI) parentWindow).vo.getBillPk()  ); 
			}
			else if( parentWindow instanceof bb.app.lite2.eng.bom.BomOnhandUI ){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((bb.app.lite2.eng.bom.BomOnhandUI) parentWindow).getBillOnHandVo().getBillPk()  ); 
			}
			else if( parentWindow instanceof BomCostUI ){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((BomCostUI)parentWindow).vo.getBillInfo().getBillPk() ); 				
			}
			else if( parentWindow instanceof BomShortageUI){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((BomShortageUI)parentWindow).vo.getBillPk() ); 				
			}
			else if( parentWindow instanceof bb.app.lite2.eng.bom.BomShortageUI){
				ui = new BillLeafPathUI( (BillItemUsageResult) value , ((bb.app.lite2.eng.bom.BomShortageUI)parentWindow).getBillOnHandVo().getBillPk() ); 				
			}
			else
				ui = new BillLeafPathUI( (BillItemUsageResult) value , null );
		
			
			AbstractMainUI.getInstance().showTab( ui );
		}
		
	}

}
