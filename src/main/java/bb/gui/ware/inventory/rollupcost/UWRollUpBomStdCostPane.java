/*
 * Wraps an editable worksheet general pane as an update step and loads the given worksheet into it
 * on construction.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWRollUpBomStdCostPane extends UpdateStepPane {

	private RollUpBomStdCostGeneralPane generalPane = new RollUpBomStdCostGeneralPane(true);
	
	public UWRollUpBomStdCostPane(RollUpBomStdCostWorkSheetVO vo) {
		super();
		init();
		generalPane.setVO(vo);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(generalPane);
	}
	
	/**
	 * Returns true in every case, so leaving this step is never blocked.
	 */
	public boolean beforeLeave() {
		generalPane.getVO();
		return true;
	}
}
