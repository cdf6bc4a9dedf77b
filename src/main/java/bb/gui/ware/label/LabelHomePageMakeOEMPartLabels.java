/*
 * Search pane that makes OEM part labels for one work-order item. It checks that both the
 * work-order and item numbers are typed, then loads the item from the work-order server. It fills
 * a PrintPartAgent with the OEM print type, the quantity checkbox, the item key, a label count and
 * the part details. A print-setting dialog built on that agent is then shown, and null is
 * returned.
 */
package bb.gui.ware.label;

import bb.common.BB2Part;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * @did login homepage make some labels
 */
public class LabelHomePageMakeOEMPartLabels extends HomePageMultiRowSearchPane {

	/**
	 * construction
	 */
	public LabelHomePageMakeOEMPartLabels() {
		super(
				new String[]{
					WareHouseUtil.getString("LabelHomePageMakePartLabels.WorkOrder"),
					WareHouseUtil.getString("LabelHomePageMakePartLabels.Item"),
					WareHouseUtil.getString("LabelHomePageMakePartLabels.Qty")
				},
				new JComponent[]{
					new JTextField(),
					new JTextField(),
					new JCheckBox(null, null, true)
				},
				WareHouseUtil.getString("LabelHomePageMakeOEMPartLabels.2MakeOEMPartLabel")
				);
		((JCheckBox)this.getInputComponent(2)).setOpaque(false);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PrintPartAgent agent = new PrintPartAgent();
		agent.setPrintType("OEM");
		
		JCheckBox box = (JCheckBox)getInputComponent(2);
		agent.setPrintQty(box.isSelected());

		JTextField txtWONumber = (JTextField)getInputComponent(0);
		JTextField txtWOItemNumber = (JTextField)getInputComponent(1);
		// The work-order number is upper-cased for the lookup; the item number is used as typed.
		WorkOrderItemPK pk = new WorkOrderItemPK(txtWONumber.getText().toUpperCase(),txtWOItemNumber.getText());

		if("".equalsIgnoreCase(txtWONumber.getText())) {	
			CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakePartLabels.WOrequired"));
			txtWONumber.requestFocus();
			return null;
		}

		if("".equalsIgnoreCase(txtWOItemNumber.getText())) {
			CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakePartLabels.WOItemrequired"));
			txtWOItemNumber.requestFocus();
			return null;
		}

		WorkOrderItemVO itemVo = WorkOrderServerActionManager.getInstance().getWorkOrderItemByIdForWOLabel(pk);
		// An unknown item gets a message, and focus returns to the work-order field.
		if(itemVo == null) {
			CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakePartLabels.WOItem") 
					+ pk.getWorkOrderNumber() + "." + pk.getWorkOrderItemNumber() 
					+ WareHouseUtil.getString("LabelHomePageMakePartLabels.doesnotexist"));
			txtWONumber.requestFocus();
			return null;
		}

		agent.setWoItemPk(pk);
		// label count: quantity rounded up, looking only at the first decimal place
		int value = ((int)(itemVo.getQuantity().doubleValue()*10));
		// For example 2.3 gives 23, so 2 with remainder 3, giving 3 labels. 2.0 gives 2 labels.
		// 2.05 gives 20, so 2 labels, because the second decimal is dropped.
		int result = value / 10;
		if(value%10 != 0){
			result ++;
		}
		agent.setLabelQty(result);
		
		agent.setPart(new BB2Part(itemVo.getMpn(),itemVo.getPartType(),itemVo.getPartFrom()));
		agent.setDescription(itemVo.getDescription());

		PrintDetailSettingUI ui = new PrintDetailSettingUI(this);
		
		MakePartLabelsPrintSettingPane settingPane = new MakePartLabelsPrintSettingPane(agent);

		ui.setPrintSettingPane(settingPane);
		ui.setGenerator(new MakePartLabelsPrintGenarator(settingPane));
		ui.setVisible(true);
		
		return null;
	}
}
