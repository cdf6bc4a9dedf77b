/*
 * Shows a read-only grid of sales-order on-time figures. Each row is a measure and each column is
 * a period: this month, last month, fiscal year, year to date and monthly average. The constructor
 * runs init, which places the labels and value fields into a TableLayoutEx grid inside mainPane.
 * setVO then attaches mainPane and writes every value of a SalesOrderOnTimeResult into its field.
 * Amounts get the company currency as a prefix, item counts get zero decimals, and percentages get
 * a trailing "%". retrieveVO supplies that result from the server whatever key it is given.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderOnTimeResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class SalesOrderOnTimeUI extends ClientUI implements DetailUI {

	//	 左侧列表窗口布局
	double[] rows = { -2, -2, -2, -2, -2, -2, -2 };
	/**
	 * The arrays give seven rows (a header row plus six measure rows) and six columns (a label
	 * column plus five period columns); the lengths must match the largest indices used in init,
	 * which are row 6 and column 5.
	 */
	double[] columns = { -2, -1, -1, -1, -1, -1 };
	TableLayoutEx tableLayout = new TableLayoutEx(columns, rows);
	/**
	 * The empty text fills the top-left corner cell, above the row labels and left of the period
	 * headers.
	 */
	JLabel lbLeft0 = new JLabel("");
	JLabel lbLeft2 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.sonu"),
			SwingConstants.RIGHT);
	JLabel lbLeft3 = new JLabel(
			SalesUtil
					.getString("SalesOrderOnTimeUI.GrossMarginbyCUSTOMERDESIREDby"),
			SwingConstants.RIGHT);
	JLabel lbLeft4 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.SOSHIPPEDONTIMEby"),
			SwingConstants.RIGHT);
	JLabel lbLeft5 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.SOItemsSHIPPEDONTIME"),
			SwingConstants.RIGHT);
	JLabel lbLeft6 = new JLabel(
			SalesUtil
					.getString("SalesOrderOnTimeUI.GrossMarginbySHIPPEDONTIMEby"),
			SwingConstants.RIGHT);
	JLabel lbRight0 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.ThisMonth"));
	JLabel lbRight1 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.LastMonth"));
	JLabel lbRight2 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.FiscalYear"));
	JLabel lbRight3 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.YeartoDate"));
	JLabel lbRight4 = new JLabel(
			SalesUtil.getString("SalesOrderOnTimeUI.MonthAvg"));

	/**
	 * This is read from the server once, when the instance is created. It prefixes every amount
	 * field and also appears in lbLeft1.
	 */
	String companyCurrency = CompanySettingServerActionManager.getInstance()
			.getCompanyCurrency();

	//	 右侧列表窗口布局
	private RightDisplayTextField txtSoDueTotalThisMonth = new RightDisplayTextField();
	/**
	 * Each group of six fields fills one period column in init, top to bottom in declaration
	 * order: due total, due items, margin %, shipped total, shipped items, shipped margin %. This
	 * first group, starting with the field above, is column 1 (this month).
	 */
	private RightDisplayTextField txtSoDueItemsThisMonth = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginPctThisMonth = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedTotalOntimeThisMonth = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedItemOntimeThisMonth = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginShippedOnTimeThisMonth = new RightDisplayTextField();
	//	 右侧列表窗口布局
	private RightDisplayTextField txtSoDueTotalLastMonth = new RightDisplayTextField();
	/**
	 * This group, starting with the field above, is column 2 (last month), in the same row order.
	 */
	private RightDisplayTextField txtSoDueItemsLastMonth = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginPctLastMonth = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedTotalOntimeLastMonth = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedItemOntimeLastMonth = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginShippedOnTimeLastMonth = new RightDisplayTextField();
	//	 右侧列表窗口布局
	private RightDisplayTextField txtSoDueTotalFysical = new RightDisplayTextField();
	/**
	 * This group, starting with the field above, is column 3 (fiscal year).
	 */
	private RightDisplayTextField txtSoDueItemsFysical = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginPctFysical = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedTotalOntimeFysical = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedItemOntimeFysical = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginShippedOnTimeFysical = new RightDisplayTextField();
	//	 右侧列表窗口布局
	private RightDisplayTextField txtSoDueTotalYtd = new RightDisplayTextField();
	/**
	 * This group, starting with the field above, is column 4 (year to date).
	 */
	private RightDisplayTextField txtSoDueItemsYtd = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginPctYtd = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedTotalOntimeYtd = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedItemOntimeYtd = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginShippedOnTimeYtd = new RightDisplayTextField();
	//	 右侧列表窗口布局
	private RightDisplayTextField txtSoDueTotal12MonthAvg = new RightDisplayTextField();
	/**
	 * This group, starting with the field above, is column 5 (monthly average).
	 */
	private RightDisplayTextField txtSoDueItems12MonthAvg = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginPct12MonthAvg = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedTotalOntime12MonthAvg = new RightDisplayTextField();
	private RightDisplayTextField txtSoShippedItemOntime12MonthAvg = new RightDisplayTextField();
	private RightDisplayTextField txtGrossMarginShippedOnTime12MonthAvg = new RightDisplayTextField();

	/**
	 * The titled border goes on mainPane in init and uses the same text as the window title.
	 */
	Border border = ClientUtil
			.createTitleBorder(
					SalesUtil.getString("SalesOrderOnTimeUI.SalesOrdersOnTime"),
					new Insets(0, 5, 10, 5));

	JPanel mainPane = new JPanel();
	JPanel upPane = new JPanel(new BorderLayout());
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh|close");

	/**
	 * This holds the result passed to the most recent setVO call.
	 */
	SalesOrderOnTimeResult vo = null;

	/**
	 * init must run first, so that setTitle and setupWindow act on a window whose layout and
	 * children already exist.
	 */
	public SalesOrderOnTimeUI() {
		init();
		setTitle(SalesUtil.getString("SalesOrderOnTimeUI.SalesOrdersOnTime"));
		ClientUtil.setupWindow(this);
	}

	/**
	 * vo must not be null, because its getters are called directly and a null would throw
	 * NullPointerException before any field is filled. mainPane is only attached to upPane here,
	 * so until the first call the center of the window shows the empty upPane.
	 */
	public void setVO(SalesOrderOnTimeResult vo) {
		this.vo = vo;

		// upPane has a BorderLayout, so adding without a constraint puts mainPane in the center.
		upPane.add(mainPane);
		// The padding is 10 pixels on the top, left and right, and none at the bottom, next to the
		// button pane.
		upPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		// Amounts become the currency text followed by the two-digit number string. For example,
		// with a currency text of "$", the value is appended right after "$" with no space.
		txtSoDueTotalThisMonth.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoDueTotalThisMonth()));
		// Item counts pass 0 as the digit argument, so they are shown without decimals.
		txtSoDueItemsThisMonth.setText(ClientUtil.getNumberString(vo
				.getSoDueItemsThisMonth(), 0));
		// Percentages use the one-argument getNumberString, so their digit count is whatever
		// ClientUtil defaults to, and "%" is appended.
		txtGrossMarginPctThisMonth.setText(ClientUtil.getNumberString(vo
				.getGrossMarginPctThisMonth())
				+ "%");
		txtSoShippedTotalOntimeThisMonth.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoShippedTotalOntimeThisMonth()));
		txtSoShippedItemOntimeThisMonth.setText(ClientUtil.getNumberString(vo
				.getSoShippedItemOntimeThisMonth(), 0));
		txtGrossMarginShippedOnTimeThisMonth.setText(ClientUtil
				.getNumberString(vo.getGrossMarginShippedOnTimeThisMonth())
				+ "%");
		// From here the same three formats repeat for column 2 (last month).
		txtSoDueTotalLastMonth.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoDueTotalLastMonth()));
		txtSoDueItemsLastMonth.setText(ClientUtil.getNumberString(vo
				.getSoDueItemsLastMonth(), 0));
		txtGrossMarginPctLastMonth.setText(ClientUtil.getNumberString(vo
				.getGrossMarginPctLastMonth())
				+ "%");
		txtSoShippedTotalOntimeLastMonth.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoShippedTotalOntimeLastMonth()));
		txtSoShippedItemOntimeLastMonth.setText(ClientUtil.getNumberString(vo
				.getSoShippedItemOntimeLastMonth(), 0));
		txtGrossMarginShippedOnTimeLastMonth.setText(ClientUtil
				.getNumberString(vo.getGrossMarginShippedOnTimeLastMonth())
				+ "%");
		// From here the same formats repeat for column 3 (fiscal year).
		txtSoDueTotalFysical.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoDueTotalFysical()));
		txtSoDueItemsFysical.setText(ClientUtil.getNumberString(vo
				.getSoDueItemsFysical(), 0));
		txtGrossMarginPctFysical.setText(ClientUtil.getNumberString(vo
				.getGrossMarginPctFysical())
				+ "%");
		txtSoShippedTotalOntimeFysical.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoShippedTotalOntimeFysical()));
		txtSoShippedItemOntimeFysical.setText(ClientUtil.getNumberString(vo
				.getSoShippedItemOntimeFysical(), 0));
		txtGrossMarginShippedOnTimeFysical.setText(ClientUtil.getNumberString(vo
				.getGrossMarginShippedOnTimeFysical())
				+ "%");
		// From here the same formats repeat for column 4 (year to date).
		txtSoDueTotalYtd.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoDueTotalYtd()));
		txtSoDueItemsYtd.setText(ClientUtil.getNumberString(vo
				.getSoDueItemsYtd(), 0));
		txtGrossMarginPctYtd.setText(ClientUtil
				.getNumberString(vo.getGrossMarginPctYtd())
				+ "%");
		txtSoShippedTotalOntimeYtd.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoShippedTotalOntimeYtd()));
		txtSoShippedItemOntimeYtd.setText(ClientUtil.getNumberString(vo
				.getSoShippedItemOntimeYtd(), 0));
		txtGrossMarginShippedOnTimeYtd.setText(ClientUtil.getNumberString(vo
				.getGrossMarginShippedOnTimeYtd())
				+ "%");
		// From here the same formats repeat for column 5 (monthly average).
		txtSoDueTotal12MonthAvg.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoDueTotal12MonthAvg()));
		txtSoDueItems12MonthAvg.setText(ClientUtil.getNumberString(vo
				.getSoDueItems12MonthAvg(), 0));
		txtGrossMarginPct12MonthAvg.setText(ClientUtil.getNumberString(vo
				.getGrossMarginPct12MonthAvg())
				+ "%");
		txtSoShippedTotalOntime12MonthAvg.setText(companyCurrency
				+ ClientUtil.getNumberStringWithTwoDigits(vo
						.getSoShippedTotalOntime12MonthAvg()));
		txtSoShippedItemOntime12MonthAvg.setText(ClientUtil.getNumberString(vo
				.getSoShippedItemOntime12MonthAvg(), 0));
		txtGrossMarginShippedOnTime12MonthAvg.setText(ClientUtil
				.getNumberString(vo.getGrossMarginShippedOnTime12MonthAvg())
				+ "%");
	}

	/**
	 * Field initializers run in textual order, so companyCurrency, declared higher up, is already
	 * set here. If this line were moved above that field, the label would read "null" in place of
	 * the currency.
	 */
	JLabel lbLeft1 = new JLabel(SalesUtil.getString("SalesOrderOnTimeUI.so")
			+ " " + companyCurrency + " :", SwingConstants.RIGHT);

	/**
	 * The window gets a BorderLayout, with upPane in the center and the buttons at the south.
	 * mainPane receives the border and the grid. Each constraint string starts with column, then
	 * row, which matches the six-column, seven-row arrays.
	 */
	void init() {

		// This sets a 5-pixel gap between grid cells, both horizontally and vertically.
		tableLayout.setHGap(5);
		tableLayout.setVGap(5);

		this.setLayout(new BorderLayout());

		this.add(upPane, BorderLayout.CENTER);
		mainPane.setBorder(border);

		this.add(windowButtonPane, BorderLayout.SOUTH);

		//		 左侧列表窗口布局
		mainPane.setLayout(tableLayout);
		// Column 0 holds the right-aligned row labels. Rows 1 to 6 line up with the six fields of
		// each period group.
		mainPane.add(lbLeft0, "0,0,r,c");
		mainPane.add(lbLeft1, "0,1,r,c");
		mainPane.add(lbLeft2, "0,2,r,c");
		mainPane.add(lbLeft3, "0,3,r,c");
		mainPane.add(lbLeft4, "0,4,r,c");
		mainPane.add(lbLeft5, "0,5,r,c");
		mainPane.add(lbLeft6, "0,6,r,c");

		//		 右侧列表窗口布局
		mainPane.add(lbRight0, "1,0,r,c");
		mainPane.add(lbRight1, "2,0,r,c");
		mainPane.add(lbRight2, "3,0,r,c");
		mainPane.add(lbRight3, "4,0,r,c");
		mainPane.add(lbRight4, "5,0,r,c");

		//	右侧列表窗口布局
		mainPane.add(PermissionPanel.getPricePanel(txtSoDueTotalThisMonth),
				"1,1,f,c");
		mainPane.add(txtSoDueItemsThisMonth, "1,2,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginPctThisMonth), "1,3,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtSoShippedTotalOntimeThisMonth), "1,4,f,c");
		mainPane.add(txtSoShippedItemOntimeThisMonth, "1,5,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginShippedOnTimeThisMonth),
				"1,6,f,c");
		// This starts column 2 (last month), using the same row order and wrapping as column 1.
		mainPane.add(PermissionPanel.getPricePanel(txtSoDueTotalLastMonth),
				"2,1,f,c");
		mainPane.add(txtSoDueItemsLastMonth, "2,2,f,c");
		mainPane.add(PermissionPanel.getPricePanel(txtGrossMarginPctLastMonth),
				"2,3,f,c");
		mainPane
				.add(
						PermissionPanel
								.getPricePanel(txtSoShippedTotalOntimeLastMonth),
						"2,4,f,c");
		mainPane.add(txtSoShippedItemOntimeLastMonth, "2,5,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginShippedOnTimeLastMonth),
				"2,6,f,c");
		// This starts column 3 (fiscal year).
		mainPane.add(PermissionPanel.getPricePanel(txtSoDueTotalFysical),
				"3,1,f,c");
		mainPane.add(txtSoDueItemsFysical, "3,2,f,c");
		mainPane
				.add(PermissionPanel.getPricePanel(txtGrossMarginPctFysical),
						"3,3,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtSoShippedTotalOntimeFysical), "3,4,f,c");
		mainPane.add(txtSoShippedItemOntimeFysical, "3,5,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginShippedOnTimeFysical), "3,6,f,c");
		// This starts column 4 (year to date).
		mainPane.add(PermissionPanel.getPricePanel(txtSoDueTotalYtd), "4,1,f,c");
		mainPane.add(txtSoDueItemsYtd, "4,2,f,c");
		mainPane.add(PermissionPanel.getPricePanel(txtGrossMarginPctYtd),
				"4,3,f,c");
		mainPane.add(PermissionPanel.getPricePanel(txtSoShippedTotalOntimeYtd),
				"4,4,f,c");
		mainPane.add(txtSoShippedItemOntimeYtd, "4,5,f,c");
		mainPane.add(
				PermissionPanel.getPricePanel(txtGrossMarginShippedOnTimeYtd),
				"4,6,f,c");

		// This starts column 5 (monthly average).
		mainPane
				.add(PermissionPanel.getPricePanel(txtSoDueTotal12MonthAvg),
						"5,1,f,c");
		mainPane.add(txtSoDueItems12MonthAvg, "5,2,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginPct12MonthAvg), "5,3,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtSoShippedTotalOntime12MonthAvg), "5,4,f,c");
		mainPane.add(txtSoShippedItemOntime12MonthAvg, "5,5,f,c");
		mainPane.add(PermissionPanel
				.getPricePanel(txtGrossMarginShippedOnTime12MonthAvg),
				"5,6,f,c");
	}

	/**
	 * The key is ignored, so every call makes the same server request. A ServerActionException
	 * from the server is passed on to the caller.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getSalesOrderOnTimeResult();
	}

	/**
	 * This always returns null, because the view has no lookup from display text to a key.
	 */
	public Object getLookUpPK(String lookUpDisplay) {
		return null;
	}
}
