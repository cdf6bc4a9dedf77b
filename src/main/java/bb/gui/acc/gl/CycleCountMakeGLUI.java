/*
 * Turns a cycle-count worksheet's counted differences into a general-ledger voucher. setVO loads
 * the worksheet rows into the table and computes the total difference value, and the make-GL
 * button shows only when that total is non-zero. Clicking the button validates the GL category (in
 * CN style) and both accounts, then sends the total, rows, category and account values to the
 * server. If a GL number comes back, its detail view opens, and the dialog closes after any
 * successful call. retrieveVO queries the worksheet rows again with the same filters.
 */
package bb.gui.acc.gl;

import bb.common.CycleCountListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.CycleCountActionManager;
import bb.gui.ware.physicalInventory.CycleCountWorkSheetVO;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CycleCountMakeGLUI extends ClientUI implements DetailUI {

	/** 盘点表 **/
	private HyperElementTable table = CycleCountActionManager.initCycleCountWorkSheetTable(false,
	        true,
	        true,
	        true,
	        true);

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("refresh|close");

	/** 库存账户 **/
	private CompanyUnitAccountPickPane txtInventoryAccount = new CompanyUnitAccountPickPane();

	/** 资产损失账户 **/
	private CompanyUnitAccountPickPane txtAssetLossesAccount = new CompanyUnitAccountPickPane();

	/**
	 * The category combo is only laid out in CN GL style, but makeGL always passes its selected
	 * item to the server.
	 */
	private GLCategoryComboBox txtGLCategory = new GLCategoryComboBox(false, false);

	/** 盘点单vo **/
	private CycleCountWorkSheetVO vo;

	/**
	 * Written by showMakeGLButton and sent by makeGL, so it holds the total for the most recently
	 * set worksheet.
	 */
	private BigDecimal total = BigDecimal.ZERO;

	private NumberTextField txtTotal = new NumberDisplayTextField(10);

	private BB2UIButton btnMakeGL = new BB2UIButton(FreeIconStore.ADD_ICON);

	public CycleCountMakeGLUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		JPanel mainPane = new JPanel(new BorderLayout());

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		mainPane.add(new JScrollPane(table));

		JPanel accountPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		// Label and category field are added under the same condition under which checkAccount
		// requires a category.
		if (GLActionManager.isCNglStyle()) {
			accountPane.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory")));
			accountPane.add(txtGLCategory);
		}

		// 库存账户
		accountPane.add(new JLabel(WareHouseUtil
		        .getString("PhysicalInventoryFinalCommitWorkSheetUI.InventoryAccount")));
		accountPane.add(txtInventoryAccount);

		// 资产损失账户
		accountPane.add(new JLabel(WareHouseUtil
		        .getString("PhysicalInventoryFinalCommitWorkSheetUI.AssetLossesAccount")));
		accountPane.add(txtAssetLossesAccount);

		accountPane
		        .add(new JLabel(WareHouseUtil.getString("PhysicalInventoryMakeGLUI.Total")));
		accountPane.add(txtTotal);

		mainPane.add(accountPane, BorderLayout.SOUTH);
		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);

		// The button is added here, and setVO later decides whether it is visible.
		windowButtonPane.getRightLeftButtonPane().add(btnMakeGL);

		btnMakeGL.setText(AccountingUtil.getString("WOItemInWipListReportListUIInfoPane.CreateGL"));
		btnMakeGL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				makeGL();
			}
		});
	}

	/**
	 * Returns with nothing sent if validation fails, and requires setVO to have been called first
	 * because vo is dereferenced. A server exception is shown and the dialog stays open.
	 */
	private void makeGL() {
		try {
			if (!checkAccount()) {
				return;
			}

			// 盘点单生成总账凭证
			String glNumber = WarehouseServerActionManager.getInstance()
			        .makePhysicalInventoryGL(total,
			                vo.getVo(),
			                (String) txtGLCategory.getSelectedItem(),
			                (String[]) txtInventoryAccount.getValue(),
			                (String[]) txtAssetLossesAccount.getValue());
			// The GL detail opens only for a non-empty number, but the dialog is disposed either
			// way.
			if (glNumber != null && !"".equals(glNumber)) {
				GLActionManager.showGLDetailUI(this, glNumber);
			}
			dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Must be called before makeGL or retrieveVO. Each call retitles the dialog, reloads the table
	 * and recomputes the button's visibility.
	 */
	public void setVO(CycleCountWorkSheetVO vo) {
		this.vo = vo;
		setTitle(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.CountedPartsListforWorkSheet")
		        + " " + vo.getWorkSheetNumber());

		table.installTableData(vo.getVo());

		btnMakeGL.setVisible(showMakeGLButton());
	}

	/** 合计差异金额，金额不为0时才显示制作凭证按钮 **/
	private boolean showMakeGLButton() {
		// total is recalculated from zero on each call, so calling setVO again does not add the
		// sheet's differences twice. Each row adds diffcount times avgCost; for example, -3 ×
		// 12.50 plus 2 × 10 gives -17.50.
		total = BigDecimal.ZERO;
		if (vo != null) {
			for (CycleCountListResult result : (ArrayList<CycleCountListResult>) vo.getVo()) {
				total = total
				        .add(result.getDiffcount().multiply(result.getAvgCost()));
			}
			// compareTo ignores scale, so a total such as 0.00 counts as zero and hides the
			// button.
			if (total.compareTo(BigDecimal.ZERO) != 0) {
				txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
				return true;
			}
		}

		// Reached both when no worksheet is set and when the differences sum to zero.
		txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(BigDecimal.ZERO));
		return false;
	}

	/**
	 * Checks the category (CN style only), then the inventory account, then the asset-loss
	 * account. It stops at the first field ClientUtil.isNullString reports as empty and focuses
	 * that field.
	 */
	private boolean checkAccount() {
		if (GLActionManager.isCNglStyle()) {
			String glCategory = (String) txtGLCategory.getSelectedItem();
			if (glCategory == null || glCategory.isEmpty()) {
				CommonUI.showInputRequied(this, AccountingUtil
				        .getString("GLDetailUIGeneralPane.GLCategory"));
				txtGLCategory.requestFocus();
				return false;
			}
		}

		// 库存账户
		if (ClientUtil.isNullString(WareHouseUtil
		        .getString("PhysicalInventoryFinalCommitWorkSheetUI.InventoryAccount"),
		        txtInventoryAccount.getTextField(),
		        this)) {
			txtInventoryAccount.requestFocus();
			return false;
		}

		// 资产损失账户
		if (ClientUtil.isNullString(WareHouseUtil
		        .getString("PhysicalInventoryFinalCommitWorkSheetUI.AssetLossesAccount"),
		        txtAssetLossesAccount.getTextField(),
		        this)) {
			txtAssetLossesAccount.requestFocus();
			return false;
		}

		return true;
	}

	@Override
	public Object getLookUpPK(String columnName) {
		// Returns null for every column name.
		return null;
	}

	@Override
	public Object retrieveVO(Object pk) throws ServerActionException {
		// Ignores the pk argument and re-queries by the current worksheet's number, page, part,
		// part type and location, passing null and the full int range as the last three arguments.
		ArrayList list = (ArrayList) WarehouseServerActionManager.getInstance()
		        .findMakeGLCycleCountListResults(vo.getWorkSheetNumber(),
		                vo.getPageNumber(),
		                vo.getPartNumber(),
		                vo.getPartType(),
		                vo.getLocation(),
		                null,
		                Integer.MIN_VALUE,
		                Integer.MAX_VALUE);

		// A non-null result becomes a new worksheet VO carrying the same filters; a null list
		// makes the method return null.
		if (list != null) {
			CycleCountWorkSheetVO result = new CycleCountWorkSheetVO(list, vo.getWorkSheetNumber());
			result.setPageNumber(vo.getPageNumber());
			result.setPartNumber(vo.getPartNumber());
			result.setPartType(vo.getPartType());
			result.setLocation(vo.getLocation());
			return result;
		}

		return null;
	}
}
