/*
 * Wizard step that shows an AssetTypePane bound to the given asset type VO and allows leaving,
 * cancelling and finishing at any point. When the step is left, it trims the window's text fields
 * and copies the edited name back into the VO.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UWAssetTypeUI extends JPanel implements UpdateStep {
	AssetTypePane pane = new AssetTypePane(true, false);

	AssetTypeVO vo = null;

	public UWAssetTypeUI(AssetTypeVO vo) {
		this.vo = vo;
		pane.setVO(vo);
		this.setLayout(new BorderLayout());
		this.add(pane, BorderLayout.CENTER);
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return AccountingUtil.getString("UWPartFirstPane.Update");
	}

	public String getTitle() {
		return AccountingUtil.getString("UWPartFirstPane.Update");
	}

	@Override
	public void doHelp() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		// Runs before the name is read, so whatever trimming it applies is what the VO stores.
		ClientUtil.trimWindowTextFields(this);
		vo.setName(pane.txtName.getText());
		return true;
	}
}
