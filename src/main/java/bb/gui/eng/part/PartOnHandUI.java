/*
 * Builds a Swing detail window for one part's on-hand inventory. It shows a table of locations, an
 * optional tracking tab, and fields for min/max quantity, usage and weight, with the total on hand
 * at the bottom. The constructor runs init to build the layout once; retrieveVO then fetches a
 * PartWithOnhandsVO from EngServerActionManager and stores it in vo, and setVO copies it into the
 * widgets. The log button, update button, lookup and print methods all read the stored vo, so one
 * of those two calls must have set it before the user can act.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.PartPK;
import bb.common.PartWithOnhandsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class PartOnHandUI extends ClientUI implements DetailUI, PrintableDetailUI {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel mainPane = new JPanel();

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit,lookup|close");

	JTabbedPane tabPane = new JTabbedPane();

	BorderLayout mainPaneLayout = new BorderLayout();

	/**
	 * Part currently on display; null until setVO or a successful retrieveVO, and dereferenced
	 * without a check by the log, update, lookup and refresh paths.
	 */
	PartWithOnhandsVO vo = null;

	JPanel topPane = new JPanel();

	TableLayout topPaneLayout = new TableLayout(5, 0);

	PartPKPane txtPart = new PartPKPane();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel5 = new JLabel();

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	JPanel centerPane = new JPanel();

	BorderLayout centerPaneLayout = new BorderLayout();

	JTabbedPane tablePane = new JTabbedPane();

	PartOnhandUITable onHandTable = new PartOnhandUITable(false);

	PartTrackingTable trackingTable = new PartTrackingTable(false, false);

	JPanel totalPane = new JPanel();

	FlowLayout totalPaneLayout = new FlowLayout(FlowLayout.RIGHT, 0, 0);

	JLabel jLabel2 = new JLabel();

	DisplayTextField txtTotalOnHand = new DisplayTextField();

	DisplayTextField txtUnit = new DisplayTextField();

	JPanel otherPane = new JPanel();

	/**
	 * Given 2 rows in init, so GridLayout ignores the 7 columns and derives them from the
	 * component count: with usage shown, 5 labels plus 5 fields gives ceil(10 / 2) = 5 columns,
	 * labels on the first row and their fields under them.
	 */
	GridLayout otherPaneLayout = new GridLayout();

	JLabel lbWeight = new JLabel();

	JLabel jLabel6 = new JLabel();

	JLabel jLabel7 = new JLabel();

	JLabel jLabel8 = new JLabel();

	JLabel jLabel10 = new JLabel();

	DisplayTextField txtQuarterUsage = new DisplayTextField();

	DisplayTextField txtMaxQty = new DisplayTextField();

	DisplayTextField txtMinQty = new DisplayTextField();

	DisplayTextField txtWeight = new DisplayTextField();

	MRPButton btnMRP = new MRPButton();

	DisplayTextField txtYearUsage = new DisplayTextField();

	JPanel bottomPane = new JPanel();

	BorderLayout bottomPaneLayout = new BorderLayout();

	JSeparator jPanel13 = new javax.swing.JSeparator();

	JButton btnLog = new BB2UIButton();

	JPanel bottomtxtAndBtnPane = new JPanel(new BorderLayout(8, 0));

	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

	/**
	 * A 2x1 grid whose top cell gets an empty label, so the button row sits level with the value
	 * fields of otherPane rather than with its labels.
	 */
	JPanel btnAndTxtPane = new JPanel(new GridLayout(2, 1, 0, 0));

	/**
	 * init must run first so that setupWindow works on a fully built component tree.
	 */
	public PartOnHandUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Opens an inventory log search for the shown part, starting one month before the time from
	 * BB2TimeFactory and with no end date. Calendar.add clamps the day, so a time of 31 March
	 * gives a start of 28 or 29 February. Clicking the search button starts the search at once,
	 * without waiting for the user.
	 */
	private void btnLog_actionPerformed() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(BB2TimeFactory.getBB2Time());
		cal.add(Calendar.MONTH, -1);
		HomePageMultiRowSearchPane pane = getWarehouseHomePageSearchInventoryLogPane(
				cal.getTime(), null, vo.getPk().getPartNumber(), vo.getPk()
						.getPartType(), "INVENTORY");

		pane.getSearchButton().doClick();
	}

	/**
	 * Public and non-final so that a subclass can return its own search pane for the log button.
	 */
	public HomePageMultiRowSearchPane getWarehouseHomePageSearchInventoryLogPane(
			Date fromDate, Date toDate, String partNumber, String partType,
			String partFrom) {
		return new WarehouseHomePageSearchInventoryLogPane(fromDate, toDate,
				partNumber, partType, partFrom);
	}

	/**
	 * Component initialization.
	 */
	private void init() {

		this.setLayout(borderLayout1);
		mainPane.setLayout(mainPaneLayout);
		mainPaneLayout.setHgap(0);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		topPane.setLayout(topPaneLayout);
		jLabel3.setText(EngineeringUtil
				.getString("PartOnHandUI.Description"));
		jLabel5.setText(EngineeringUtil
				.getString("PartOnHandUI.PartNumber"));
		centerPane.setLayout(centerPaneLayout);
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		centerPaneLayout.setHgap(10);
		centerPaneLayout.setVgap(0);
		topPane.setBorder(null);
		btnLog.setText(EngineeringUtil.getString("PartOnHandUI.Log"));
		btnLog.setIcon(IconStore.BROWSE_ICON);
		btnLog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnLog_actionPerformed();
			}
		});
		totalPane.setLayout(totalPaneLayout);
		totalPaneLayout.setHgap(10);
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText(EngineeringUtil
				.getString("PartOnHandUI.Total_OnHand"));
		otherPane.setLayout(otherPaneLayout);
		otherPaneLayout.setColumns(7);
		otherPaneLayout.setHgap(10);
		otherPaneLayout.setRows(2);
		otherPaneLayout.setVgap(0);
		lbWeight.setHorizontalAlignment(SwingConstants.RIGHT);
		lbWeight.setHorizontalTextPosition(SwingConstants.CENTER);
		lbWeight.setText(EngineeringUtil
				.getString("PartOnHandUI.WT"));
		lbWeight.setVerticalAlignment(SwingConstants.BOTTOM);
		lbWeight.setVerticalTextPosition(SwingConstants.BOTTOM);
		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel6.setText(EngineeringUtil
				.getString("PartOnHandUI.YrUsage"));
		jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
		jLabel6.setVerticalTextPosition(SwingConstants.BOTTOM);
		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel7.setText(EngineeringUtil
				.getString("PartOnHandUI.Max_Qty"));
		jLabel7.setVerticalAlignment(SwingConstants.BOTTOM);
		jLabel7.setVerticalTextPosition(SwingConstants.BOTTOM);
		jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel8.setText(EngineeringUtil
				.getString("PartOnHandUI.Min_Qty"));
		jLabel8.setVerticalAlignment(SwingConstants.BOTTOM);
		jLabel8.setVerticalTextPosition(SwingConstants.BOTTOM);
		jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel10.setText(EngineeringUtil
				.getString("PartOnHandUI.QtrUsage"));
		jLabel10.setVerticalAlignment(SwingConstants.BOTTOM);
		jLabel10.setVerticalTextPosition(SwingConstants.BOTTOM);
		bottomPane.setLayout(bottomPaneLayout);
		bottomPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
		txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
		txtQuarterUsage.setHorizontalAlignment(SwingConstants.RIGHT);
		txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
		txtWeight.setHorizontalAlignment(SwingConstants.RIGHT);

		// The window button pane goes straight onto this component, below mainPane, while the part
		// details sit inside the single "General" tab.
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tabPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		topPane.add(jLabel5, null);
		topPane.add(txtPart, null);
		topPane.add(jLabel3, null);
		topPane.add(txtDescription, null);
		tabPane.add(centerPane, EngineeringUtil
				.getString("PartOnHandUI.General"));
		centerPane.add(topPane, BorderLayout.NORTH);
		centerPane.add(tablePane, BorderLayout.CENTER);

		// Tab titles reuse label resources, so the trailing colon is stripped first.
		tablePane
				.addTab(
						StringUtil
								.removeLastColon(EngineeringUtil
										.getString("PartOnHandUI.Part_Location")),
						new JScrollPane(onHandTable));

		// The tracking tab is always at index 1 when present; setVO relies on that index when it
		// removes the tab.
		if (isShowMRP()) {
			tablePane
					.addTab(
							StringUtil
									.removeLastColon(EngineeringUtil
											.getString("PartOnHandUI.PartTracking")),
							new JScrollPane(trackingTable));
		}

		bottomPane.add(totalPane, BorderLayout.SOUTH);
		totalPane.add(jLabel2, null);
		totalPane.add(txtTotalOnHand, null);
		totalPane.add(new JLabel(EngineeringUtil
				.getString("PartOnHandUI.Unit")), null);
		totalPane.add(txtUnit, null);
		txtTotalOnHand.setHorizontalAlignment(SwingConstants.RIGHT);
		otherPane.add(jLabel8, null);
		otherPane.add(jLabel7, null);
		// The same isShowUsage check guards the matching fields further down. Both checks must
		// agree, or the fields would shift under the wrong labels in the two-row grid.
		if (isShowUsage()) {
			otherPane.add(jLabel10, null);
			otherPane.add(jLabel6, null);
		}
		otherPane.add(lbWeight, null);
		otherPane.add(txtMinQty, null);
		otherPane.add(txtMaxQty, null);
		if (isShowUsage()) {
			otherPane.add(txtQuarterUsage, null);
			otherPane.add(txtYearUsage, null);
		}
		otherPane.add(txtWeight, null);
		bottomPane.add(jPanel13, BorderLayout.NORTH);

		centerPane.add(bottomPane, BorderLayout.SOUTH);
		bottomPane.add(bottomtxtAndBtnPane, BorderLayout.CENTER);
		bottomtxtAndBtnPane.add(otherPane);

		bottomtxtAndBtnPane.add(btnAndTxtPane, BorderLayout.EAST);

		btnAndTxtPane.add(new JLabel());
		btnAndTxtPane.add(btnPane);

		if (isShowMRP()) {
			btnPane.add(btnMRP);
		}
		btnPane.add(btnLog);

		// The listener reads vo when it is clicked, not when init runs, so it opens the update
		// view for whichever part is displayed at that moment.
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						getUpdateAction(vo.getPk());
					}
				});

	}

	/**
	 * A null key means refresh: the key of the part already shown is reused. Any other key is cast
	 * to PartPK. The fetched result replaces vo but is not pushed into the widgets here.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		PartPK pk = null;

		if (key == null) {
			pk = vo.getPk();
		} else {
			pk = (PartPK) key;
		}

		PartWithOnhandsVO tempvo = EngServerActionManager.getInstance()
				.getPartWithOnhands(pk);

		// A null answer from the server keeps the previous vo and returns null to the caller.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else
			return null;
	}

	/**
	 * Only the number comes from the lookup text; the part type stays that of the part now shown.
	 */
	public Object getLookUpPK(String text) {
		return new PartPK(text, vo.getPk().getPartType());
	}

	/**
	 * Loads the part's on-hand data into the GUI.
	 */
	public void setVO(PartWithOnhandsVO vo) {
		// Ignores a missing VO or part number, leaving the window and vo unchanged.
		if (vo == null || vo.getPk().getPartNumber() == null)
			return;

		this.vo = vo;
		windowButtonPane.getLookUpPane().setLookupText(vo.getPk().getPartNumber());
		// The title is the resource prefix, then number, comma, type and a closing bracket; part
		// A100 of type X gives prefix + "A100,X]".
		this.setTitle(EngineeringUtil
				.getString("PartOnHandUI.OnHandfor")
				+ vo.getPk().getPartNumber()
				+ ","
				+ vo.getPk().getPartType()
				+ "]");
		txtPart.setBB2Part(vo.getPk(), "INVENTORY");
		btnMRP.setBB2Part(new BB2Part(vo.getPk(), "INVENTORY"));
		txtDescription.setText(vo.getDescription());

		onHandTable.installTableData(vo);

		// Quantity, usage and weight are written only when inventory data exists; otherwise these
		// fields keep whatever they showed before.
		if (vo.getPartInventory() != null) {
			txtTotalOnHand.setText(vo.getPartInventory().getOnhand());
			if (vo.getPartUnit() != null)
				txtUnit.setText(vo.getPartUnit().trim());

			txtMinQty.setText(vo.getPartInventory().getMinQty());
			txtMaxQty.setText(vo.getPartInventory().getMaxQty());
			txtQuarterUsage.setText(vo.getPartInventory().getQuarterUsage());
			txtYearUsage.setText(vo.getPartInventory().getYearUsage());
			txtWeight.setText(vo.getShippingWeight());
		}
		// Tracking data loads only when the part has a traceable value and company tracking is
		// enabled. Otherwise the tab at index 1 is removed, and nothing in this class adds it back
		// for a later part.
		if (!ClientUtil.isNullObject(vo.getTraceable())
				&& CompanySettingServerActionManager.getInstance()
						.isEnableTracking()) {
			trackingTable.installTableData(vo.getPk());
		} else if (tablePane.getTabCount() > 1) {
			tablePane.remove(1);
		}
	}

	public TemplateGenerator getConcretGenerator() {
		return new PartOnHandUIPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new PartOnHandUIPrintSettingPane(this);
	}

	/**
	 * The current vo is the single print data element passed to the template generator.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	/**
	 * Read by init, which runs inside the constructor, so an override decides the layout when the
	 * window is built.
	 */
	public boolean isShowMRP() {
		return true;
	}

	public boolean isShowUsage() {
		return true;
	}

	/**
	 * Fetches a fresh copy by key instead of reusing vo. If the server call fails, the error is
	 * shown and the update tab still opens, with null passed to its setVO.
	 */
	public void getUpdateAction(PartPK pk) {
		UpdatePartOnHandUI ui = new UpdatePartOnHandUI();
		PartWithOnhandsVO result = null;
		try {
			result = EngServerActionManager.getInstance().getPartWithOnhands(pk);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.setVO(result);
		AbstractMainUI.getInstance().showTab(ui);
	}

}
