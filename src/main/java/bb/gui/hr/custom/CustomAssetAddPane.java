package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Add form for an asset: the asset number is required and must not exist yet; the update wizard
 * of the new asset follows.
 */
public class CustomAssetAddPane extends AddActionPane
{
	CustomAssetVO vo = null;

	private JTextField txtId = new JTextField();

	private JTextField txtName = new JTextField();

	public CustomAssetAddPane()
	{
		setLayout(new TableLayout(5, 5));
		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("CustomAssetAddPane.AssetNumber"))));
		add(txtId);
		add(new JLabel(HumanResourceUtil.getString("CustomAssetAddPane.AssetName")));
		add(txtName);
	}

	@Override
	public boolean add() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(HumanResourceUtil.getString("CustomAssetAddPane.AssetNumber"), txtId, this))
		{
			return false;
		}
		String id = txtId.getText();
		if (HRServerActionManager.getInstance().isCustomAssetExist(id))
		{
			CommonUI.showHasExist(this, HumanResourceUtil.getString("CustomAssetAddPane.AssetNumber") + "'" + id + "' ");
			return false;
		}
		vo = new CustomAssetVO();
		vo.setAssetNumber(id);
		vo.setAssetName(txtName.getText());
		vo = HRServerActionManager.getInstance().addCustomAsset(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception
	{
		// vo stays null until add() succeeds, so no update wizard follows a failed add.
		if (vo != null)
		{
			return CustomAssetActionManager.createUpdateUI(this, vo.getAssetNumber());
		}
		return null;
	}
}
