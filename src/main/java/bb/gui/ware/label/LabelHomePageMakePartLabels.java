/*
 * Home page search pane that collects a part number, a part type and a label count, checks on the
 * engineering server that the part exists, and opens a print dialog for that part's labels. The
 * same MakePartLabelsPrintSettingPane object goes to the dialog and to the generator, and the
 * generator reads the part data from that pane's agent.
 */
package bb.gui.ware.label;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * @did login homepage make part labels: one part, a number of labels, printed through the part
 *      label setting pane.
 */
public class LabelHomePageMakePartLabels extends HomePageMultiRowSearchPane {

	/**
	 * construction
	 */
	public LabelHomePageMakePartLabels() {
		// Labels and input components are matched by position: 0 is the part number, 1 the part
		// type, and 2 the quantity, which defaults to 1.
		super(
				new String[]{
					WareHouseUtil.getString("LabelHomePageMakePartLabels.PartNumber"),
					WareHouseUtil.getString("LabelHomePageMakePartLabels.PartType"),
					WareHouseUtil.getString("LabelHomePageMakePartLabels.Qty")
				},
				new JComponent[]{
					new PartNumberBrowsePane(),
					new PartTypeWithAllComboBox(),
					new JTextField("1")
				},
				WareHouseUtil.getString("LabelHomePageMakePartLabels.2MakePartLabel")
				);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartNumberBrowsePane txtPart = (PartNumberBrowsePane) getInputComponent(0);
		// The text is upper-cased before the empty check and the lookup, so the part is looked up
		// in capitals.
		String partNumber = txtPart.getText().toUpperCase();
		String partType = (String) ((PartTypeWithAllComboBox) getInputComponent(1)).getSelectedItem();
		JTextField txtQty = (JTextField) getInputComponent(2);
		if ("".equals(partNumber)) {
			CommonUI.showMessage(this, WareHouseUtil.getString("LabelHomePageMakePartLabels.Partrequired"));
			txtPart.requestFocus();
			return null;
		}
		// Stops on a count that is not a whole number; the parseInt further down relies on this
		// check having passed.
		if (!ClientUtil.isInteger(WareHouseUtil.getString("LabelHomePageMakePartLabels.Qty"), txtQty, this, false)) {
			return null;
		}
		PartVO partVo = EngServerActionManager.getInstance().findPart(new PartPK(partNumber, partType));
		if (partVo == null) {
			CommonUI.showMessage(this, WareHouseUtil.getString("LabelHomePageMakePartLabels.Part")
					+ partNumber + WareHouseUtil.getString("LabelHomePageMakePartLabels.doesnotexist"));
			txtPart.requestFocus();
			return null;
		}

		PrintPartAgent agent = new PrintPartAgent();
		agent.setPrintType(PrintPartAgent.PART);
		agent.setPart(new BB2Part(partVo.getPk(), "INVENTORY"));
		agent.setPartType(partType);
		agent.setDescription(partVo.getDescription());
		agent.setLabelQty(Integer.parseInt(txtQty.getText()));

		PrintDetailSettingUI ui = new PrintDetailSettingUI(this);
		MakePartLabelsPrintSettingPane settingPane = new MakePartLabelsPrintSettingPane(agent);
		ui.setPrintSettingPane(settingPane);
		ui.setGenerator(new MakePartLabelsPrintGenarator(settingPane));
		ui.setVisible(true);
		// Every path returns null, so no result window opens; the print dialog is the only thing
		// this pane shows.
		return null;
	}
}
