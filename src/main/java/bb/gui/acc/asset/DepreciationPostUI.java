/*
 * Provides a window that filters, previews and posts asset depreciation. A top form holds the
 * month and text filters, a DepreciateTable holds the records, and a button pane holds refresh and
 * post. setVO loads a DepreciationVO into the form and table. doSearch copies the form back into
 * that same object and clicks refresh. retrieveVO queries the server with the object's filters and
 * stores the result in it. Posting validates the checked records, confirms with the user, and
 * submits them to the server. It then schedules opening the resulting voucher and clicks refresh
 * to reload.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;

/**
 * Runs as a DetailUI whose record is the DepreciationVO held in the vo field.
 */
public class DepreciationPostUI extends ClientUI implements DetailUI {

	// 按钮面板
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh|okWithoutClose,cancel");

	// 会计期间，币别，资产编号，资产类型，折旧类型，存放地点，部门，摊销费用帐号，使用状态
	private GLMonthComboBox txtMonth = new GLMonthComboBox();
	private JTextField txtCurrency = new DisplayTextField();
	private JTextField txtAssetNumber = new JTextField();
	private JTextField txtAssetType = new JTextField();
	private JTextField txtDepreciationType = new JTextField();
	private JTextField txtLocation = new JTextField();
	private JTextField txtDepartmentID = new JTextField();
	private JTextField txtAmortizationExpenseAccount = new JTextField();
	private JTextField txtUsingStatus = new JTextField();

	// 折旧表格
	private DepreciateTable table = new DepreciateTable();

	// 查询按钮
	private BB2UIButton btnSearch = new BB2UIButton();

	/**
	 * Shared filter-and-result holder; stays null until setVO is called, and doSearch and
	 * retrieveVO dereference it without a check.
	 */
	private DepreciationVO vo = null;

	public DepreciationPostUI() {
		// The components are built before the window is set up.
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.setUpdateBackground();

		double[] rows = new double[] { -2.0, -2.0 };
		// 偶数列为标签（首选宽度），奇数列为输入框（填充）
		double[] columns = new double[] { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0,
				-2.0, -1.0, -2.0 };
		TableLayoutEx layout = new TableLayoutEx(columns, rows, 10, 0);
		JPanel topPane = new JPanel(layout);

		topPane.setBorder(BorderFactory.createEmptyBorder(10, 2, 10, 2));
		// Constraints are "column,row": labels go in even columns, fields in odd ones, and the
		// search button in column 8 of the second row.
		topPane.add(new JLabel(AccountingUtil.getString("DepreciationUI.Month")), "0,0");
		topPane.add(txtMonth, "1,0");
		topPane.add(
				new JLabel(AccountingUtil.getString("DepreciationUI.AssetNumber")),
				"2,0");
		topPane.add(txtAssetNumber, "3,0");
		topPane.add(
				new JLabel(AccountingUtil.getString("DepreciationUI.AssetType")),
				"4,0");
		topPane.add(txtAssetType, "5,0");
		topPane.add(new JLabel(AccountingUtil
				.getString("DepreciationUI.DepreciationType")), "6,0");
		topPane.add(txtDepreciationType, "7,0");

		topPane.add(
				new JLabel(AccountingUtil.getString("DepreciationUI.Location")),
				"0,1");
		topPane.add(txtLocation, "1,1");
		topPane.add(new JLabel(AccountingUtil
				.getString("DepreciationUI.DepartmentID")), "2,1");
		topPane.add(txtDepartmentID, "3,1");
		topPane.add(new JLabel(AccountingUtil
				.getString("DepreciationUI.AmortizationExpenseAccount")), "4,1");
		topPane.add(txtAmortizationExpenseAccount, "5,1");
		topPane.add(new JLabel(AccountingUtil
				.getString("DepreciationUI.UsingStatus")), "6,1");
		topPane.add(txtUsingStatus, "7,1");
		topPane.add(btnSearch, "8,1");
		btnSearch.setText(AccountingUtil.getString("DepreciationUI.SearchButton"));
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});

		// 币别
		txtCurrency.setText(CompanySettingServerActionManager.getInstance()
				.getCompanyCurrency());

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(topPane, BorderLayout.NORTH);
		centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(centerPane, BorderLayout.CENTER);
		// The wrapper takes the form's background so the two panels look like one area.
		centerPane.setBackground(topPane.getBackground());

		buttonPane.getOkButton().setText(
				AccountingUtil.getString("DepreciationPreviewUI.PostButton"));
		buttonPane.getOkButton().setIcon(IconStore.NEW_ICON);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				postDepreciation();
			}

		});
	}

	/**
	 * The reference is kept even when null, but the fields are filled only for a non-null object.
	 * The table is reloaded only when it carries records, so a record list of null leaves the
	 * previous rows in place.
	 */
	public void setVO(DepreciationVO vo) {
		this.vo = vo;
		if (vo != null) {
			// The title uses the month formatted by getYearMonthString, while the combo box is
			// given the raw month value.
			String monthName = ClientUtil.getYearMonthString(vo.getMonth());
			txtMonth.setSelectedItem(vo.getMonth());
			txtAssetNumber.setText(vo.getAssetNumber());
			txtAssetType.setText(vo.getAssetType());
			txtDepreciationType.setText(vo.getDepreciationType());
			txtLocation.setText(vo.getLocation());
			txtDepartmentID.setText(vo.getDepartmentID());
			txtAmortizationExpenseAccount.setText(vo
					.getAmortizationExpenseAccount());
			txtUsingStatus.setText(vo.getUsingStatus());

			setTitle(AccountingUtil.getString("DepreciationPreviewUI.Title", monthName));
			if (vo.getAssetDepreciates() != null) {
				table.installTableData(vo.getAssetDepreciates());
			}
		}
	}

	/**
	 * The key is ignored; the filters come from the vo field. The passed filters are month, asset
	 * number, asset type, location, department, account and using status. The last three arguments
	 * are false, 0 and Integer.MAX_VALUE.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		Collection<AssetDepreciateVO> data = AccountingServerActionManager
				.getInstance().initAssetDepreciate(vo.getMonth(),
						vo.getAssetNumber(), vo.getAssetType(),
						vo.getLocation(), vo.getDepartmentID(),
						vo.getAmortizationExpenseAccount(), vo.getUsingStatus(),
						false, 0, Integer.MAX_VALUE);
		// The same shared object is filled in and returned, so setVO receiving it later sees the
		// new records.
		vo.setAssetDepreciates(data);
		return vo;
	}

	@Override
	public Object getLookUpPK(String text) {
		// No lookup by text is offered; it always returns null.
		return null;
	}

	/**
	 * Same flow as the list pane's post, but it acts on checked rows rather than selected ones and
	 * reloads by clicking refresh.
	 */
	private void postDepreciation() {
		Collection elements = table.getAllCheckedElements();
		if (elements != null && !elements.isEmpty()) {
			Iterator<Element> it = elements.iterator();
			while (it.hasNext()) {
				AssetDepreciateVO vo = (AssetDepreciateVO) it.next()
						.getUserObject();
				// Stops at the first record whose account is null or blank after trimming, and
				// shows its asset number; nothing is sent.
				if (vo.getAmortizationExpenseAccount() == null
						|| vo.getAmortizationExpenseAccount().trim().isEmpty()) {
					String message = AccountingUtil.getString(
							"DepreciationPreviewUI.AmorEmpty", vo.getPk()
									.getAssetNumber());
					CommonUI.showMessage(this, message);
					return;
				}
			}
			boolean yes = CommonUI.showYesNoConfirm(this, AccountingUtil
					.getString("DepreciationUI.GreateGlConfirm"));
			if (yes) {
				ArrayList<AssetDepreciateVO> submitVOs = new ArrayList<AssetDepreciateVO>();
				it = elements.iterator();
				while (it.hasNext()) {
					Element element = it.next();
					AssetDepreciateVO vo = (AssetDepreciateVO) element
							.getUserObject();
					submitVOs.add(vo);
				}
				try {
					// The summary is asked for only when the company setting calls for it; null
					// from the dialog becomes "".
					String summary = "";
					if (CompanySettingsUtil.setChinaAccountSummary()) {
						summary = CommonUI
								.getInputText(this, AccountingUtil
										.getString("SetupBalanceUI.InputSummary"), "");
					}
					final String transNumber = AccountingServerActionManager
							.getInstance().updateAssetDepreciate(submitVOs,
									summary == null ? "" : summary);
					WindowUtil.refreshLater(this, new RefreshAction() {

						@Override
						public void actionPerformed() {
							GLActionManager.showGLDetailUI(
									DepreciationPostUI.this, transNumber);
						}
					});
					// Reloads through the same refresh path as a search, so the posted records are
					// fetched again with the current filters.
					buttonPane.getRefreshButton().doClick();
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		} else {
			CommonUI.showMessage(this, AccountingUtil
					.getString("DepreciationUI.NothingChecked"));
		}
	}

	/**
	 * Copies every form field into vo, overwriting earlier filters, then triggers refresh. vo must
	 * already be set, and the month combo box must have a selection, or a NullPointerException
	 * follows.
	 */
	private void doSearch() {
		vo.setMonth(txtMonth.getSelectedItem().toString());
		vo.setAssetNumber(txtAssetNumber.getText());
		vo.setAssetType(txtAssetType.getText());
		vo.setDepreciationType(txtDepreciationType.getText());
		vo.setLocation(txtLocation.getText());
		vo.setDepartmentID(txtDepartmentID.getText());
		vo.setAmortizationExpenseAccount(txtAmortizationExpenseAccount.getText());
		vo.setUsingStatus(txtUsingStatus.getText());
		buttonPane.getRefreshButton().doClick();
	}

}
