/*
 * Read-only view of one engineering-sharing record. A header grid shows its fields, and two tabs
 * hold the parts shared manually and the parts shared under its rule. setVO fills the header,
 * hands the record to both list panes and refreshes them. It also adds the tabs. The edit button
 * opens the shared update wizard for the company id shown in the header. retrieveVO reloads by
 * that id.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class EngSharingDetailUI extends ClientUI implements DetailUI {
	DisplayTextField txtAddressId = new DisplayTextField();

	DisplayTextField txtAddressName = new DisplayTextField();

	DisplayTextField txtValidFromDate = new DisplayTextField();

	DisplayTextField txtValidToDate = new DisplayTextField();

	DisplayTextField txtContact = new DisplayTextField();

	DisplayTextField txtRule = new DisplayTextField();

	DisplayTextField txtComments = new DisplayTextField();

	EngineeringSharingVO vo = null;

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit|close");

	JTabbedPane tab = new JTabbedPane();

	/**
	 * Anonymous subclass that returns false from isEdit, turning the item list into a read-only
	 * view.
	 */
	EngSharingItemListUI itemUI = new EngSharingItemListUI() {
		public boolean isEdit() {
			return false;
		}
	};

	EngSharingRuleItemListUI ruleItemUI = new EngSharingRuleItemListUI();

	public EngSharingDetailUI() {
		init();
	}

	private void init() {
		// Four columns of label and value pairs; the comments field in the last row spans columns
		// 1 to 3 ("1,3,3,3").
		JPanel pane = new JPanel();
		// -2.0 = preferred size, -1.0 = fill
		pane.setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0, },
				10, 5));

		pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.ID")),
				"0,0");
		pane.add(txtAddressId, "1,0");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.Address")), "2,0");
		pane.add(txtAddressName, "3,0");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.FromDate")), "0,1");
		pane.add(txtValidFromDate, "1,1");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.ToDate")), "2,1");
		pane.add(txtValidToDate, "3,1");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.Contact")), "0,2");
		pane.add(txtContact, "1,2");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.SharingRule")), "2,2");
		pane.add(txtRule, "3,2");
		pane.add(new JLabel(EngineeringUtil
				.getString("EngSharingDetialUI.Comments")), "0,3");
		pane.add(txtComments, "1,3,3,3");
		add(pane, BorderLayout.NORTH);

		// Top padding separates the item list from the header grid once it sits in the tab.
		itemUI.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

		add(tab, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		// Reads the id back from the header field rather than from the stored object. If the
		// record is gone, createEditUI returns null and that null is what showTab receives.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(
						EngSharingActionManager.createEditUI(
								EngSharingDetailUI.this, txtAddressId.getText()));
			}
		});
		buttonPane.setBorder(null);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		setTitle(EngineeringUtil.getString("EngSharingDetailUI.Title"));
		ClientUtil.setupWindow(this);
	}

	public void setVO(EngineeringSharingVO vo) {
		this.vo = vo;
		txtAddressId.setText(vo.getCompanyId());
		txtAddressName.setText(vo.getCompanyName());
		txtValidFromDate.setText(vo.getValidFrom());
		txtValidToDate.setText(vo.getValidTo());
		txtContact.setText(vo.getContact());
		txtRule.setText(vo.getEngineeringSharingRule());
		txtComments.setText(vo.getComments());

		// Each list gets the object before it is refreshed, since its queries read it.
		itemUI.setVO(vo);
		itemUI.refresh();
		tab.add(itemUI, EngineeringUtil
				.getString("EngSharingDetialUI.SharingPartsManually"));
		tab.add(ruleItemUI, EngineeringUtil
				.getString("EngSharingDetialUI.SharingPartsunderRule"));
		ruleItemUI.setVO(vo);
		ruleItemUI.refresh();
	}

	/**
	 * The item list's search button serves as the window's default button.
	 */
	public JButton getDefaultButton() {
		return itemUI.getOperationPane().getSearchButton().getButton();
	}

	public Object getLookUpPK(String addressId) {
		return null;
	}

	/**
	 * The key argument is ignored; the company id comes from the object given to setVO, so setVO
	 * must have run first. Server errors are shown and turned into null here instead of being
	 * thrown.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		try {
			return EngServerActionManager.getInstance()
					.getEngineeringSharingsById(vo.getCompanyId());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}
}
