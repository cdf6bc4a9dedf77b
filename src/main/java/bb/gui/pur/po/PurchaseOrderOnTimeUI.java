/*
 * Shows a read-only window of purchase-order on-time figures: a grid with four metric rows and
 * five period columns (this month, last month, fiscal year, year to date, 12-month average). The
 * constructor builds the layout once through init(), and then the window is set up. The result
 * itself comes from retrieveVO, which asks the server manager for it, and setVO formats each value
 * to two decimals into its field. Money rows carry the company currency in their labels and are
 * wrapped in cost panels, while item-count rows are added as plain fields.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderOnTimeResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class PurchaseOrderOnTimeUI extends ClientUI implements DetailUI{
	// column header labels
	JLabel lbRight0 = new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeUI.ThisMonth"));
	JLabel lbRight1 = new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeUI.LastMonth"));
	JLabel lbRight2 = new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeUI.FiscalYear"));
	JLabel lbRight3 = new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeUI.YeartoDate"));
	JLabel lbRight4 = new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeUI.12MonthAvg"));
	
	// text field providing data
	private DisplayTextField TxtDuePOTotalofThisMonth = new DisplayTextField(4);
	/**
	 * Each metric has one field per period column, in the same order as the header labels; the
	 * name says which metric and which period the field shows.
	 */
	private DisplayTextField TxtOntimeReceiverItemsofThisMonth = new DisplayTextField(4);
	
	private DisplayTextField TxtDuePOTotalofLastMonth = new DisplayTextField(4);
	private DisplayTextField TxtDuePOTotalofFiscalYear = new DisplayTextField(4);
	private DisplayTextField TxtDuePOTotalofYtd = new DisplayTextField(4);
	private DisplayTextField TxtDuePOTotalof12MonthAvg = new DisplayTextField(4);
	
	private DisplayTextField TxtOntimeReceiverItemsofLastMonth = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverItemsofFiscalYear = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverItemsofYtd = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverItemsof12MonthAvg = new DisplayTextField(4);
	
	private DisplayTextField TxtDuePOItemOfThisMonth = new DisplayTextField(4);
	private DisplayTextField TxtDuePOItemOfLastMonth = new DisplayTextField(4);
	private DisplayTextField TxtDuePOItemOfFiscalYear = new DisplayTextField(4);
	private DisplayTextField TxtDuePOItemOfYtd = new DisplayTextField(4);
	private DisplayTextField TxtDuePOItemOf12MonthAvg = new DisplayTextField(4);
	
	private DisplayTextField TxtOntimeReceiverTotalOfThisMonth = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverTotalOfLastMonth = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverTotalOfFiscalYear = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverTotalOfYtd = new DisplayTextField(4);
	private DisplayTextField TxtOntimeReceiverTotalOf12MonthAvg = new DisplayTextField(4);
	// window button
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");

	/**
	 * Holds the last result passed to setVO; nothing else in this class reads it back.
	 */
	PurchaseOrderOnTimeResult vo = null;

	/**
	 * Field initializers run before the constructor body, so the currency is fetched once per
	 * window and is already set when init() appends it to the money row labels.
	 */
	private String currencyString = CompanySettingServerActionManager.getInstance().getCompanyCurrency();

	/**
	 * init() must run before setTitle and setupWindow so that the window is set up with its full
	 * content already added.
	 */
	public PurchaseOrderOnTimeUI() {
		init();
		this.setTitle(PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersOnTime"));
		ClientUtil.setupWindow(this);
	}
	
	/**
	 * display the UI with the specified data
	 */
	public void setVO(PurchaseOrderOnTimeResult vo) {
		// Every getter is called on vo, so vo must be non-null. Each call overwrites all twenty
		// fields, so a second call fully replaces the earlier figures rather than merging with
		// them.
		this.vo = vo;
		TxtDuePOTotalofThisMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOTotalofThisMonth()));
		TxtDuePOTotalofLastMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOTotalofLastMonth()));
		TxtDuePOTotalofFiscalYear.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOTotalofFiscalYear()));
		TxtDuePOTotalofYtd.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOTotalofYtd()));
		TxtDuePOTotalof12MonthAvg.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOTotalof12MonthAvg()));
		TxtDuePOItemOfThisMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOItemOfThisMonth()));
		TxtDuePOItemOfLastMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOItemOfLastMonth()));
		TxtDuePOItemOfFiscalYear.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOItemOfFiscalYear()));
		TxtDuePOItemOfYtd.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOItemOfYtd()));
		TxtDuePOItemOf12MonthAvg.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDuePOItemOf12MonthAvg()));
		TxtOntimeReceiverTotalOfThisMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverTotalOfThisMonth()));
		TxtOntimeReceiverTotalOfLastMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverTotalOfLastMonth()));
		TxtOntimeReceiverTotalOfFiscalYear.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverTotalOfFiscalYear()));
		TxtOntimeReceiverTotalOfYtd.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverTotalOfYtd()));
		TxtOntimeReceiverTotalOf12MonthAvg.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverTotalOf12MonthAvg()));
		TxtOntimeReceiverItemsofThisMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverItemsofThisMonth()));
		TxtOntimeReceiverItemsofLastMonth.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverItemsofLastMonth()));
		TxtOntimeReceiverItemsofFiscalYear.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverItemsofFiscalYear()));
		TxtOntimeReceiverItemsofYtd.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverItemsofYtd()));
		TxtOntimeReceiverItemsof12MonthAvg.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOntimeReceiverItemsof12MonthAvg()));
	}
	
	/**
	 * initialize UI
	 */
	void init() {
		// Row labels are local to init(). The two money rows (1 and 3) end with the currency
		// string, while the two item-count rows (2 and 4) do not.
		JLabel lbLeft1 = new JLabel(
				PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersDuebyRMB")+currencyString,
				JLabel.RIGHT);
		JLabel lbLeft2 = new JLabel(
				PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersNumberofItemsDue"),
				JLabel.RIGHT);
		JLabel lbLeft3 = new JLabel(
				PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersRECEIVEDONTIMEbyRMB")+currencyString,
				JLabel.RIGHT);
		JLabel lbLeft4 = new JLabel(
				PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersItemsRECEIVEDONTIME"),
				JLabel.RIGHT);
		
		JPanel topPane = new JPanel(new BorderLayout());
		// EmptyBorder takes top, left, bottom and right, so there are 10 pixels on three sides and
		// none at the bottom, next to the button pane added below it.
		topPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		add(topPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		// get data panel
		JPanel mainPane = new JPanel();
		topPane.add(mainPane);
		// first column preferred size, data columns fill; all rows preferred size
		mainPane.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -1.0, -1.0, -1.0, -1.0 }, new double[] { -2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 10));
		// The titled border reuses the window title string, with its own insets of 0, 5, 10 and 5.
		mainPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersOnTime"), new Insets(0, 5, 10, 5)));

		// right-align the column headers
		lbRight0.setHorizontalAlignment(SwingConstants.RIGHT);
		lbRight1.setHorizontalAlignment(SwingConstants.RIGHT);
		lbRight2.setHorizontalAlignment(SwingConstants.RIGHT);
		lbRight3.setHorizontalAlignment(SwingConstants.RIGHT);
		lbRight4.setHorizontalAlignment(SwingConstants.RIGHT);
		
		// Constraints read "column,row". The headers fill row 0 at columns 1 to 5, and cell 0,0 is
		// left empty above the row labels.
		mainPane.add(lbRight0, "1,0");
		mainPane.add(lbRight1, "2,0");
		mainPane.add(lbRight2, "3,0");
		mainPane.add(lbRight3, "4,0");
		mainPane.add(lbRight4, "5,0");
		
		mainPane.add(lbLeft1, "0,1");
		// Money values go through PermissionPanel.getCostPanel, while the count rows (2 and 4) add
		// their fields directly. A field moved between rows must keep the wrapping that matches
		// its row's kind.
		mainPane.add(PermissionPanel.getCostPanel(TxtDuePOTotalofThisMonth), "1,1");
		mainPane.add(PermissionPanel.getCostPanel(TxtDuePOTotalofLastMonth), "2,1");
		mainPane.add(PermissionPanel.getCostPanel(TxtDuePOTotalofFiscalYear), "3,1");
		mainPane.add(PermissionPanel.getCostPanel(TxtDuePOTotalofYtd), "4,1");
		mainPane.add(PermissionPanel.getCostPanel(TxtDuePOTotalof12MonthAvg), "5,1");
		
		mainPane.add(lbLeft2, "0,2");
		// Item-count fields are added bare, so no cost panel wraps them.
		mainPane.add(TxtDuePOItemOfThisMonth, "1,2");
		mainPane.add(TxtDuePOItemOfLastMonth, "2,2");
		mainPane.add(TxtDuePOItemOfFiscalYear, "3,2");
		mainPane.add(TxtDuePOItemOfYtd, "4,2");
		mainPane.add(TxtDuePOItemOf12MonthAvg, "5,2");
		
		mainPane.add(lbLeft3, "0,3");
		mainPane.add(PermissionPanel.getCostPanel(TxtOntimeReceiverTotalOfThisMonth), "1,3");
		mainPane.add(PermissionPanel.getCostPanel(TxtOntimeReceiverTotalOfLastMonth), "2,3");
		mainPane.add(PermissionPanel.getCostPanel(TxtOntimeReceiverTotalOfFiscalYear), "3,3");
		mainPane.add(PermissionPanel.getCostPanel(TxtOntimeReceiverTotalOfYtd), "4,3");
		mainPane.add(PermissionPanel.getCostPanel(TxtOntimeReceiverTotalOf12MonthAvg), "5,3");

		
		mainPane.add(lbLeft4, "0,4");
		mainPane.add(TxtOntimeReceiverItemsofThisMonth, "1,4");
		mainPane.add(TxtOntimeReceiverItemsofLastMonth, "2,4");
		mainPane.add(TxtOntimeReceiverItemsofFiscalYear, "3,4");
		mainPane.add(TxtOntimeReceiverItemsofYtd, "4,4");
		mainPane.add(TxtOntimeReceiverItemsof12MonthAvg, "5,4");

	}
	
	/**
	 * objPK is ignored, so every call makes the same server request and returns its result. A
	 * failure surfaces as ServerActionException to the caller.
	 */
	public Object retrieveVO(Object objPK) throws ServerActionException {
		return ManageServerActionManager.getInstance().getPurchaseOrderOnTimeResult();
	}

	/**
	 * Returns null for any lookup number.
	 */
	public Object getLookUpPK(String lookUpNumber) {
		return null;
	}

}
