/*
 * Gives the form for creating a purchase worksheet from the home page. On construction it shows
 * the next worksheet number, found by querying the current user's inventory carts. Two radio
 * groups control visibility: private or public, and, when public, everyone or named users. add()
 * checks the choice, builds a PurchaseWorkSheetVO and sends it to the server, keeping the returned
 * VO for getFollowingUI to open.
 */
package bb.gui.pur.ws;

import bb.common.BizboxUserVO;
import bb.common.PurchaseWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AddPurchaseOrderWorkSheetPane extends AddActionPane {

	//工作表编号
	private DisplayTextField txtWorkSheetNumber = new DisplayTextField();

	// 是否开放
	private JRadioButton jrbPrivate = new JRadioButton(PurchasingUtil
			.getString("AddPurchaseOrderWorkSheetPane.Private"));

	private JRadioButton jrbPublic = new JRadioButton(PurchasingUtil
			.getString("AddPurchaseOrderWorkSheetPane.Public"));

	// 是否公开给所有人
	private JRadioButton jrbPublicToEvery = new JRadioButton(PurchasingUtil
			.getString("AddPurchaseOrderWorkSheetPane.EveryOne"));

	// 公开给指定人
	private JRadioButton jrbPublicToSpecific = new JRadioButton(SecurityUtil
			.getString("UserPasswordEditDialog.UserName"));

	// 输入人名
	private ReceiverPickPane txtUser = new ReceiverPickPane(true);

	// 备注
	private JTextArea txtDescription = new JTextArea();

	private PurchaseWorkSheetVO vo = null;

	private CompanySettingServerActionManager manager = CompanySettingServerActionManager
			.getInstance();

	/**
	 * Private versus public; exactly one of the pair is selected.
	 */
	private ButtonGroup group1 = new ButtonGroup();

	/**
	 * Everyone versus specific users; these are enabled only while public is selected.
	 */
	private ButtonGroup group2 = new ButtonGroup();

	public AddPurchaseOrderWorkSheetPane() {
		init();
		try {
			// The number is for display only; add() does not put it into the VO.
			txtWorkSheetNumber.setText(Integer.valueOf(getWorkSheetNumber()));
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		setLayout(new TableLayout());
		// 工作表编号
		this.add(new JLabel(PurchasingUtil.getString("WorkSheetUI.Worksheet")));
		this.add(txtWorkSheetNumber);

		// 是否开放
		this.add(jrbPrivate);
		this.add(new JLabel("  "));
		this.add(jrbPublic);
		this.add(new JLabel(" "));

		JPanel publicPane = new JPanel(new GridLayout(2, 1));
		this.add(new JLabel(" "));
		this.add(publicPane);
		publicPane.add(jrbPublicToEvery);
		JPanel userPane = new JPanel(new BorderLayout());
		publicPane.add(userPane);
		userPane.add(jrbPublicToSpecific, BorderLayout.WEST);
		userPane.add(txtUser);
		//备注
		this.add(new JLabel(PurchasingUtil.getString("WorkSheetUI.Description")));
		this.add(new JScrollPane(txtDescription));

		txtDescription.setRows(3);
		// 初始值
		jrbPrivate.setSelected(true);
		jrbPublicToEvery.setSelected(true);
		jrbPublicToEvery.setEnabled(false);
		jrbPublicToSpecific.setEnabled(false);
		txtUser.getButton().setEnabled(false);

		// 按钮分组
		group1.add(jrbPrivate);
		group1.add(jrbPublic);

		group2.add(jrbPublicToEvery);
		group2.add(jrbPublicToSpecific);

		// 监听事件
		jrbPublic.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jrbPublicToEvery.setEnabled(jrbPublic.isSelected());
				jrbPublicToSpecific.setEnabled(jrbPublic.isSelected());
			}
		});

		// The user picker button is enabled only while specific users is selected.
		jrbPublicToSpecific.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				txtUser.getButton().setEnabled(jrbPublicToSpecific.isSelected());
			}
		});

	}

	//工作表编号
	private int getWorkSheetNumber() throws Exception {
		String sql = "select cart_ws  as cart_ws from pur_carts where employee_id = :EMPLOYEEID and cart_type = :CARTTYPE order by cart_ws desc";
		HashMap parameters = new HashMap();
		//用户
		BizboxUserVO vo = SecurityServerActionManager.getInstance()
				.getUserBySelf();
		parameters.put("EMPLOYEEID", vo.getRefId());
		parameters.put("CARTTYPE", "INVENTORY");
		// The paging arguments (first index 0, at most 1 row) with the descending sort fetch only
		// the highest number.
		Collection<Map> c = manager.findAppDataBySql(sql, parameters, 0, 1);
		
		Object obj = null;
		if (c != null && c.size() > 0) {
			java.util.Map map = c.iterator().next();
			obj = map.get("cart_ws");
		}
		if (obj == null) {
			return new Integer(1);
		} else {
			Integer inte = new Integer(obj.toString());
			int num = inte.intValue() + 1;
			return num;
		}
	}

	@Override
	public boolean add() throws Exception {
		// A specific-user audience needs at least one receiver. The isEnabled check limits this to
		// the public case, since those options are disabled under private.
		if (jrbPublicToSpecific.isEnabled()
				&& jrbPublicToSpecific.isSelected()
				&& txtUser.getReceiver().isEmpty()) {
			CommonUI.showInputRequied(txtUser.getRecieverTextField(),
					SecurityUtil.getString("UserPasswordEditDialog.UserName"));
			return false;
		}
		// The audience flags and receivers are copied from the controls as they stand, whether the
		// worksheet is private or public.
		vo = new PurchaseWorkSheetVO();
		vo.setPublicWorkSheet(jrbPublic.isSelected());
		//是否公开给所有人
		vo.setPublicToEvery(jrbPublicToEvery.isSelected());
		//用户
		vo.setPublicToUser(txtUser.getReceiver());
		//备注
		vo.setDescription(txtDescription.getText());
		// The field is replaced by the server's returned VO, which getFollowingUI passes on.
		vo = PurchasingServerActionManager.getInstance().addPurchaseWorkSheet(
				vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
		ui.setVO(vo);
		return ui;
	}

}
