/*
 * Read-only detail tab for one ship list: a general-information panel above an Items tab with the
 * item table, and a standard button pane below. setVO fills every field from a ship list VO, and
 * retrieveVO reloads one from the server by number. Update opens the update screen for the current
 * ship list, and Add opens a new add tab. For printing, getConcretSettingPane must be called
 * before getConcretGenerator, because the generator is built from the pane stored by the first
 * call; without it the generator gets null.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ShipListUI extends ClientUI implements DetailUI, PrintableDetailUI {

	/**
	 * Items table whose Detail column gets a listener in init.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/ShipListItems.xml");

	ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(
			this);

	JTextField txtFromDate = new DisplayTextField();

	JTextField txtToDate = new DisplayTextField();

	JTextField txtShipListNumber = new DisplayTextField();

	StatusTextField txtStatus = new StatusTextField();

	TableLayout tableLayout = new TableLayout(10, 5);

	JTextField txtOwner = new DisplayTextField();

	DisplayTextField txtDescription = new DisplayTextField();

	JTextField txtDate = new DisplayTextField();

	JTabbedPane tabPane = new JTabbedPane();

	ShipListPrintSettingPane printSettingPane;

	/**
	 * The layout has ten columns, as label and field pairs, and two rows, with 5-pixel gaps.
	 */
	private TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1, -2,
			-1, -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2 }, 5, 5);

	private JPanel generalInfoPane = new JPanel(layout);

	private JPanel mainPane = new JPanel(new BorderLayout());

	/**
	 * Stays null until setVO or a successful retrieveVO sets it; updateAction and retrieveVO with
	 * a null key depend on it.
	 */
	ShipListVO vo = null;

	public ShipListUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(PlanningUtil.getString("ShipListUI.BaseTitle"));

		this.setLayout(new BorderLayout());

		this.add(mainPane);
		mainPane.add(generalInfoPane, BorderLayout.NORTH);

		mainPane.add(tabPane);
		// The empty border has no bottom inset, so the button pane below sits directly under the
		// tabs.
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		this.add(buttonPane, BorderLayout.SOUTH);

		generalInfoPane.setBorder(ClientUtil.createTitleBorder(PlanningUtil
				.getString("ShipListUI.GeneralInformation"), new Insets(3, 10,
				10, 10)));
		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.ShipList")), "0,0");
		generalInfoPane.add(txtShipListNumber, "1,0");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.Date")), "2,0");
		generalInfoPane.add(txtDate, "3,0");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.FromDate")), "4,0");
		generalInfoPane.add(txtFromDate, "5,0");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.ToDate")), "6,0");
		generalInfoPane.add(txtToDate, "7,0");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.Owner")), "8,0");
		generalInfoPane.add(txtOwner, "9,0");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.Status")), "0,1");
		generalInfoPane.add(txtStatus, "1,1");

		generalInfoPane.add(new JLabel(PlanningUtil
				.getString("ShipListUI.Description")), "2,1");
		// The description spans columns 3 to 9 of the second row, filling the rest of that line.
		generalInfoPane.add(txtDescription, "3,1,9,1");

		tabPane.add(PlanningUtil.getString("ShipListUI.Items"),
				new JScrollPane(table));

		// This caption is read through WareHouseUtil, unlike the other captions, which are read
		// through PlanningUtil.
		String text = WareHouseUtil.getString("ShipListUI.Detail");

		table.addInitDataBoxListener("Detail", text, false);

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateAction(e);
			}
		});

		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click opens a fresh add tab; it does not depend on the ship list shown.
				AbstractMainUI.getInstance().showTab(new AddShipListUI());
			}
		});
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null) {
			pk = vo.getShipList();
		} else {
			pk = (String) key;
		}

		ShipListVO tempvo = PlanningServerActionManager.getInstance()
				.getShipListByShipListNumber(pk);
		if (tempvo != null)
			vo = tempvo;
		else
			return null;

		return vo;
	}

	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	public void setVO(ShipListVO vo) {
		// A null VO is ignored, so the screen keeps its previous contents.
		if (vo == null)
			return;

		buttonPane.getLookUpPane().setLookupText(vo.getShipList());
		this.vo = vo;
		// The window title is formatted from a resource pattern with the ship list number and a
		// trailing space.
		this.setTitle(PlanningUtil.getString("ShipListUI.Title", vo
				.getShipList()
				+ " "));
		txtFromDate.setText(ClientUtil.getDateLocalString(vo.getDate1()));
		txtToDate.setText(ClientUtil.getDateLocalString(vo.getDate2()));
		txtDescription.setText(vo.getDescription());
		txtOwner.setText(vo.getOwnerName());
		txtStatus.setText(vo.getStatus());
		// The Date field shows the VO's last-change date.
		txtDate.setText(ClientUtil.getDateLocalString(vo.getLastCahgeDate()));
		txtShipListNumber.setText(vo.getShipList());
		table.installTableData(vo.getShipListItems());
	}

	public void updateAction(ActionEvent e) {
		// Does nothing before a ship list is loaded.
		if (vo != null) {
			ShipListActionManager.showUpdateUI(this, vo.getShipList());
		}
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Stores the new pane in a field as well as returning it, so getConcretGenerator can reach
		// it.
		return printSettingPane = new ShipListPrintSettingPane(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Uses the pane from the most recent getConcretSettingPane call.
		return new ShipListPrintGenerator(printSettingPane);
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

}
