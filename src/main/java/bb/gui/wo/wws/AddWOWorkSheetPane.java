/*
 * Builds the form for adding a work-order worksheet: the next worksheet number for the current
 * user, private or public visibility, and for public sheets either everyone or one picked user,
 * plus a description. The constructor lays out the controls through init and then asks the server
 * for the number. add() checks the input, builds a WorkOrderWorkSheetVO, sends it to the server
 * and keeps the returned VO. getFollowingUI opens a detail screen on that VO, so it depends on
 * add() having run first.
 */
package bb.gui.wo.wws;

import bb.common.BizboxUserVO;
import bb.common.WorkOrderWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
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

public class AddWOWorkSheetPane extends AddActionPane {

	/**
	 * Filled once by the constructor from getWorkSheetNumber; add() builds the VO without reading
	 * it.
	 */
	private DisplayTextField txtWorkSheetNumber = new DisplayTextField();

	private JRadioButton jrbPrivate = new JRadioButton(PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.Private"));

	private JRadioButton jrbPublic = new JRadioButton(PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.Public"));

	private JRadioButton jrbPublicToEvery = new JRadioButton(PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.EveryOne"));

	private JRadioButton jrbPublicToSpecific = new JRadioButton(SecurityUtil.getString("UserPasswordEditDialog.UserName"));

	/**
	 * Its button is enabled only while the specific-user option is selected, and its receiver
	 * becomes the VO's public-to-user value.
	 */
	private ReceiverPickPane txtUser = new ReceiverPickPane(true);

	private JTextArea txtDescription = new JTextArea();

	/**
	 * Stays null until add() succeeds; it then holds the server's returned VO for getFollowingUI.
	 */
	private WorkOrderWorkSheetVO vo = null;

	private CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();

	private ButtonGroup group1 = new ButtonGroup();//Private and Public

	private ButtonGroup group2 = new ButtonGroup();//Every one and Specific user

	public AddWOWorkSheetPane() {
		init();

		try {
			// Runs after init so the field already exists; if the lookup fails the exception is
			// shown and the field keeps its initial content.
			txtWorkSheetNumber.setText(new Integer(getWorkSheetNumber()));
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		setLayout(new TableLayout());

		add(new JLabel(PurchasingUtil.getString("WorkSheetUI.Worksheet")));
		add(txtWorkSheetNumber);
		add(jrbPrivate);

		add(new JLabel("  "));
		add(jrbPublic);

		add(new JLabel(" "));
		JPanel publicPane = new JPanel(new GridLayout(2, 1));
		add(new JLabel(" "));
		add(publicPane);
		publicPane.add(jrbPublicToEvery);
		JPanel userPane = new JPanel(new BorderLayout());
		publicPane.add(userPane);
		userPane.add(jrbPublicToSpecific, BorderLayout.WEST);
		userPane.add(txtUser);

		add(new JLabel(PurchasingUtil.getString("WorkSheetUI.Description")));
		add(new JScrollPane(txtDescription));
		txtDescription.setRows(3);

		// Defaults are a private sheet with "everyone" preselected, but both public sub-options
		// stay disabled until public is chosen.
		jrbPrivate.setSelected(true);
		jrbPublicToEvery.setSelected(true);
		jrbPublicToEvery.setEnabled(false);
		jrbPublicToSpecific.setEnabled(false);
		txtUser.getButton().setEnabled(false);

		group1.add(jrbPrivate);
		group1.add(jrbPublic);

		group2.add(jrbPublicToEvery);
		group2.add(jrbPublicToSpecific);

		// Item events fire on deselection too, so choosing private again disables both
		// sub-options.
		jrbPublic.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				jrbPublicToEvery.setEnabled(jrbPublic.isSelected());
				jrbPublicToSpecific.setEnabled(jrbPublic.isSelected());
			}

		});

		// Ties the picker button to the specific-user option, so a user can be picked only for
		// that choice.
		jrbPublicToSpecific.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				txtUser.getButton().setEnabled(jrbPublicToSpecific.isSelected());
			}

		});
	}

	private int getWorkSheetNumber() throws Exception {
		// Descending order puts the user's highest cart_ws first, and only that first returned row
		// is read.
		String sql = "select cart_ws  as cart_ws from wo_carts" + " where employee_id = :EMPLOYEEID and cart_type = :CARTTYPE order by cart_ws desc";
		HashMap parameters = new HashMap();
		BizboxUserVO user = SecurityServerActionManager.getInstance().getUserBySelf();
		parameters.put("EMPLOYEEID", user.getRefId());
		parameters.put("CARTTYPE", "INVENTORY");

		Collection<Map> c = manager.findAppDataBySql(sql, parameters, 0, 1);
		Object obj = null;
		if (c != null && c.size() > 0) {
			Map map = c.iterator().next();
			obj = map.get("cart_ws");
		}

		// No row or a null value gives 1; otherwise the stored value plus one, e.g. a highest
		// cart_ws of 7 shows 8.
		if (obj == null) {
			return new Integer(1);
		} else {
			// Parsing through toString accepts any numeric type or numeric text; non-numeric text
			// throws NumberFormatException, which the constructor catches and shows.
			Integer inte = new Integer(obj.toString());
			int num = inte.intValue() + 1;
			return num;
		}

	}

	@Override
	public boolean add() throws Exception {
		// A user is required only when public and specific-user are both chosen; otherwise an
		// empty receiver is accepted.
		if (jrbPublicToSpecific.isEnabled() && jrbPublicToSpecific.isSelected() && txtUser.getReceiver().isEmpty()) {
			CommonUI.showInputRequied(txtUser.getRecieverTextField(), SecurityUtil.getString("UserPasswordEditDialog.UserName"));
			return false;
		}
		vo = new WorkOrderWorkSheetVO();
		vo.setPublicWorkSheet(jrbPublic.isSelected());
		// Stored as the button stands even for a private sheet, where "everyone" stays selected by
		// default.
		vo.setPublicToEvery(jrbPublicToEvery.isSelected());
		vo.setPublicToUser(txtUser.getReceiver());
		vo.setDescription(txtDescription.getText());
		// The server's returned VO replaces the local one, so getFollowingUI sees what was saved.
		vo = WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
		ui.setVO(vo);
		return ui;
	}
}
