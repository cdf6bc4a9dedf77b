/*
 * Modal dialog that scraps one asset. It collects the asset GL account and a liquidation account,
 * the depreciation account when the asset has accumulated depreciation, and an optional summary.
 * Pressing OK runs scrap(), which checks the inputs in order, packs them into a ScrapAssetAgent
 * and sends it with the asset VO to the server. On success the dialog closes and the returned GL
 * number is opened in the GL detail view through the parent's refresh action. On a server error
 * the message is shown and the dialog stays open.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.common.ScrapAssetAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ScrapAssetDialog extends JDialog {
	/**
	 * Owning UI; it is the dialog's window parent and the target of the refresh that opens the new
	 * GL entry after a scrap.
	 */
	AssetUI parent = null;
	CompanyUnitAccountPickPane txtAssetAccount = new CompanyUnitAccountPickPane();
	CompanyUnitAccountPickPane txtAssetLiquidationAccount = new CompanyUnitAccountPickPane();
	CompanyUnitAccountPickPane txtDepricateAccount = new CompanyUnitAccountPickPane();
	JTextArea txtDescription = new JTextArea();

	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	AssetVO vo = null;
	ScrapAssetAgent agent = null;

	public ScrapAssetDialog(AssetUI parent, AssetVO vo) {
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.setModal(true);
		this.vo = vo;
		setSize(400, 250);
		setTitle(AccountingUtil.getString("AssetUI.Scrap"));
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new TableLayout(5, 5));
		add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("AssetUI.GLAccount"))));
		mainPane.add(txtAssetAccount);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ScrapAssetDialog.AssetLiquidationAccount"))));
		mainPane.add(txtAssetLiquidationAccount);
		txtDescription.setRows(2);
		
		// The depreciation row appears only for a positive accumulated amount: 1500.00 compares as
		// 1 and adds the row, 0.00 compares as 0 and leaves it out; scrap() applies the same test
		// before requiring the field.
		if (vo.getDepreciatedAccm().compareTo(BigDecimal.ZERO) > 0) {
			mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("AssetUI.accumulatedDeprAccount"))));
			mainPane.add(txtDepricateAccount);
		}
		// The summary field is shown only under this company setting, but scrap() sends its text
		// on every request, empty when the field is hidden.
		if (CompanySettingsUtil.isChinaAccount()) {
			mainPane.add(new JLabel(AccountingUtil.getString("AssetUI.Summary")));
			mainPane.add(new JScrollPane(txtDescription));
		}
		mainPane.setBorder(ClientUtil.createEmptyBorder());

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				scrap();
			}
		});
		
		// Prefills from the asset; the depreciation account is set even when its row is hidden,
		// and scrap() sends that value either way.
		if (vo != null) {
			txtAssetAccount.setText(vo.getGlAccountNumber());
			txtDepricateAccount.setText(vo.getAccumulatedDeprAccount());
		}

	}

	private void scrap() {
		String assetAccount = txtAssetAccount.getText();
		String assetLiquidationAccount = txtAssetLiquidationAccount.getText();
		String depricateAccount = txtDepricateAccount.getText();

		// Checks follow the on-screen order and stop at the first empty required field, reporting
		// it against that component.
		if (assetAccount == null || assetAccount.isEmpty()) {
			CommonUI.showInputRequied(txtAssetAccount, AccountingUtil.getString("AssetUI.GLAccount"));
			return;
		}
		
		if (assetLiquidationAccount == null || assetLiquidationAccount.isEmpty()) {
			CommonUI.showInputRequied(txtAssetLiquidationAccount, AccountingUtil.getString("ScrapAssetDialog.AssetLiquidationAccount"));
			return;
		}
		
		if (vo.getDepreciatedAccm().compareTo(BigDecimal.ZERO) > 0 && (depricateAccount == null || depricateAccount.isEmpty())) {
			CommonUI.showInputRequied(txtDepricateAccount, AccountingUtil.getString("AssetUI.accumulatedDeprAccount"));
			return;
		}

		agent = new ScrapAssetAgent();
		agent.setAssetAccount(assetAccount);
		agent.setAssetLiquidationAccount(assetLiquidationAccount);
		agent.setDepricateAccount(depricateAccount);
		agent.setDescription(txtDescription.getText());
		try {
			// The returned GL number is held in a final local so the refresh action below can open
			// it after this dialog is gone.
			final String glNumber = AccountingServerActionManager.getInstance().scrapAsset(vo, agent);
			this.dispose();
			RefreshAction action = new RefreshAction() {

				@Override
				public void actionPerformed() {
					GLActionManager.showGLDetailUI(parent, glNumber);

				}

			};
			ClientUtil.invokeRefresh(parent, action);
		} catch (ServerActionException e) {
			// dispose() was skipped on this path, so the dialog stays open with its entries for
			// another try.
			ClientUtil.showException(e);
		}

	}
}
