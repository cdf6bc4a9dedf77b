/*
 * Supplies the bottom button strip for a depreciation list window, working on that window's table.
 * The select-all button sets a "makeGL" client property to true on each row whose first cell is
 * editable. The cancel button clears that property on every element. The OK button is relabelled
 * to post. Posting takes the table's selected elements, stops at the first one with a blank
 * amortization expense account, asks for confirmation, and may ask for a summary. It then sends
 * the records to the server, schedules opening the returned voucher, and refreshes the list
 * window.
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
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RefreshAction;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

import twaver.Element;

/**
 * 折旧预览页面下方的按钮窗格，内容为子表筛选、生成凭证和取消
 */
public class DepreciationPostListUIInfoPane extends JPanel implements
		ListUIInfoPane {

	/**
	 * Taken from the list window in the constructor and shared by every button listener and by
	 * postDepreciation.
	 */
	private HyperElementTable table = null;
	private DepreciationPostListUI listUI = null;

	private BB2UIButton selectAll = new BB2UIButton(AccountingUtil
			.getString("DepreciationPostListUIInfoPane.selectAll"));
	private BB2UIButton cancleAll = new BB2UIButton(AccountingUtil
			.getString("DepreciationPostListUIInfoPane.cancleAll"));
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

	public DepreciationPostListUIInfoPane(DepreciationPostListUI listUI) {

		this.listUI = listUI;
		setLayout(new BorderLayout());
		// The list window's table must be a HyperElementTable, or this cast throws
		// ClassCastException.
		table = (HyperElementTable) listUI.getTable();

		add(buttonPane);

		// 去除按钮边框
		buttonPane.setBorder(null);

		// 添加按钮
		buttonPane.getRightLeftButtonPane().add(selectAll);
		buttonPane.getRightLeftButtonPane().add(cancleAll);
		buttonPane.getOkButton().setText(
				AccountingUtil.getString("DepreciationPreviewUI.PostButton"));
		buttonPane.getOkButton().setIcon(IconStore.NEW_ICON);
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				postDepreciation();
			}

		});

		

		// 筛选（点击全选按钮，筛选所有可以生成凭证的记录）
		selectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				int rows = table.getRowCount();
				for (int i = 0; i < rows; i++) {
					// Only rows whose first column is editable are marked; other rows keep
					// whatever makeGL value they had.
					if (table.isCellEditable(i, 0)) {
						BB2Node node = (BB2Node)table.getElementByRowIndex(i);
						node.putClientProperty("makeGL", true);
					}
				}
			}

		});

		// 取消筛选
		cancleAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Walks every element in the data box rather than table rows, so all elements are
				// set to false whether editable or not.
				Iterator iter = table.getDataBox().iterator();
				while (iter.hasNext()) {
					((Element) iter.next()).putClientProperty("makeGL", false);
				}
			}

		});

	}

	/**
	 * Validates every selected record before asking anything, so one bad record blocks the whole
	 * batch. With no selection, only the "nothing checked" message is shown.
	 */
	private void postDepreciation() {
		Collection elements = table.getSelectedElements();
		if (elements != null && !elements.isEmpty()) {
			Iterator<Element> it = elements.iterator();
			while (it.hasNext()) {
				AssetDepreciateVO vo = (AssetDepreciateVO) it.next()
						.getUserObject();
				// For example, an account of "  " trims to empty, so a message naming that
				// record's asset number is shown and nothing is submitted.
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
				// A fresh iterator is needed because the first one was used up by the validation
				// pass.
				it = elements.iterator();
				while (it.hasNext()) {
					Element element = it.next();
					AssetDepreciateVO vo = (AssetDepreciateVO) element
							.getUserObject();
					submitVOs.add(vo);
				}
				// 请求生成凭证
				try {
					// A summary is asked for only when the company setting calls for it; a null
					// answer from the dialog is sent as an empty string.
					String summary = "";
					if (CompanySettingsUtil.setChinaAccountSummary()) {
						summary = CommonUI
								.getInputText(this, AccountingUtil
										.getString("SetupBalanceUI.InputSummary"), "");
					}
					final String transNumber = AccountingServerActionManager
							.getInstance().updateAssetDepreciate(submitVOs,
									summary == null ? "" : summary);
					// The voucher detail for the returned transaction number is opened later
					// through refreshLater, not inline.
					WindowUtil.refreshLater(this, new RefreshAction() {

						@Override
						public void actionPerformed() {
							GLActionManager.showGLDetailUI(
									DepreciationPostListUIInfoPane.this,
									transNumber);
						}
					});
					// Runs only after the server call returns; a ServerActionException skips both
					// the voucher display and the refresh and is shown instead.
					listUI.refresh();
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		} else {
			CommonUI.showMessage(this, AccountingUtil
					.getString("DepreciationUI.NothingChecked"));
		}
	}

	@Override
	public String getLayoutLocation() {
		// Tells the hosting list window to place this pane at the bottom of its BorderLayout.
		return BorderLayout.SOUTH;
	}

	/**
	 * Ignores the data; the pane reads everything it needs from the list window's table.
	 */
	@Override
	public void setData(Object data) throws Exception {

	}

}
