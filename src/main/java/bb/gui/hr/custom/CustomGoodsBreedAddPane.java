/*
 * Form that creates a goods-breed record from an id and a name. add validates the id, checks it
 * against the server, saves the record and keeps the returned VO. getFollowingUI then uses that VO
 * to open the update wizard for the new record.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CustomGoodsBreedAddPane extends
			AddActionPane
	{
		/**
		 * Null until add succeeds; getFollowingUI relies on it to decide whether a follow-up
		 * window is opened.
		 */
		CustomGoodsBreedVO vo = null;

		private JTextField txtId = new JTextField();

		private JTextField txtName = new JTextField();

		public CustomGoodsBreedAddPane()
		{
			setLayout(new TableLayout(5, 5));
			add(new JLabel(ClientUtil
					.getRequisiteLabelString(HumanResourceUtil
							.getString("CustomGoodsBreedAddPane.Id")))); //$NON-NLS-1$
			add(txtId);
			
			add(new JLabel(HumanResourceUtil
					.getString("CustomGoodsBreedAddPane.Name"))); //$NON-NLS-1$
			add(txtName);
		}

		@Override
		public boolean add() throws Exception 
		{
			// A blank id stops the add before any length or server check.
			if (ClientUtil.isNullString(HumanResourceUtil
					.getString("CustomGoodsBreedAddPane.Id"), //$NON-NLS-1$
					txtId,this))
			{
				return false;
			}

			String id= txtId.getText();
			// Ids longer than 20 characters are rejected with a message and nothing is saved.
			if(id.length()> 20)
			{
				CommonUI.showMessage(this, HumanResourceUtil.getString("CustomGoodsBreedAddPane.InvalidId")); //$NON-NLS-1$
				return false;
			}
			//判断编号是否存在
			boolean exist= HRServerActionManager.getInstance().isCustomGoodsBreedExist(id.toUpperCase());
			if(exist)
			{
				CommonUI.showHasExist(this, HumanResourceUtil.getString("CustomGoodsBreedAddPane.Id")+"'"+id+"' "); //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
			
			vo = new CustomGoodsBreedVO();
			vo.setId(id.toUpperCase());
			vo.setName(txtName.getText());
			// The unit is always stored empty here.
			vo.setUnit("");
			// Keeps the VO returned by the server, not the one built above.
			vo= HRServerActionManager.getInstance().addCustomGoodsBreed(vo);
			return true;
		}

		@Override
		public ClientUI getFollowingUI() throws Exception
		{
			if(vo!=null)
			{
				return CustomGoodsBreedActionManager.createUpdateUI(this, vo.getId());
			}
			return null;
		}

		public static String getTitle()
		{
			return HumanResourceUtil
					.getString("CustomGoodsBreedAddPane.2AddCustomGoodsBreed"); //$NON-NLS-1$
		}
	}
