/*
 * Starts setup of a clicked work-order item according to its part's bill. With no bill, the item
 * is set up at once with an empty list and the parent view is refreshed. Otherwise a setup screen
 * opens in a tab, either directly in engineering mode or, after the user picks a role, in the
 * chosen mode. Server failures are shown as an error against the parent.
 */
package bb.gui.swing.renderer;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.WorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.SetupWorkOrderItemUI;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class WorkOrderBomRenderer extends DefaultHyperRenderer implements  CustomRenderer{

	public void actionPerformed(Component parent, Object value){
        // The value must be a work-order item; its part number and type form the bill key used for
        // both server lookups.
        WorkOrderItemVO item=(WorkOrderItemVO)value;
        try {
			BillWithPartInfoResult bom=EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(new BillPK(item.getPartNumber(),item.getPartType()),ClientContext.getLanguageCode());

			if(bom==null){//没有bill信息，则不用经过engineer setup和manufacture setup，直接以空列表完成设置
				WorkOrderServerActionManager.getInstance().setupWorkOrderItem(item.getPk(), new ArrayList());
				ClientUtil.invokeRefresh((JComponent) parent, null);
				return;
			}
			String mfgBillSetupInfo=EngServerActionManager.getInstance().getMfgBillSetupInfo(new BillPK(item.getPartNumber(),item.getPartType()));

			// With no manufacturing setup info, the screen opens straight away in engineering mode
			// without asking the user.
			if(mfgBillSetupInfo==null || mfgBillSetupInfo.equals("")){
				SetupWorkOrderItemUI ui=new SetupWorkOrderItemUI((JComponent)parent,item,new Boolean(Boolean.FALSE),mfgBillSetupInfo);
				AbstractMainUI.getInstance().showTab(ui);
				return;
			}else{
				Object[] possibleValues = {WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Engineer"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture")};
				Object selectedValue = JOptionPane.showInputDialog(null,
				        WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"),
				        JOptionPane.INFORMATION_MESSAGE, null,
				        possibleValues, possibleValues[0]);

				if(selectedValue!=null){
					// Manufacturing mode is chosen only when the picked option equals the
					// localized Manufacture label; cancelling the dialog opens nothing.
					boolean isMfg=selectedValue.equals(WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture"));
					SetupWorkOrderItemUI ui=new SetupWorkOrderItemUI((JComponent)parent,item,isMfg,mfgBillSetupInfo);
					AbstractMainUI.getInstance().showTab(ui);
				}else{
					return;
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}
}
