package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Wizard step holding the asset's record table. On leave it stores the table rows back into the
 * VO.
 */
public class UWCustomAssetTablePane extends JPanel implements
		UpdateStep {
	public CustomAssetUITabPane tablePane = null;
	private CustomAssetVO vo = null;

	/**
	 * The tab pane is created, loaded with the asset's records and shown only when a VO is given.
	 */
	public UWCustomAssetTablePane(CustomAssetVO vo) {
		this.setLayout(new BorderLayout());
		if (vo != null) {
			tablePane = new CustomAssetUITabPane(true, vo );  
			this.vo = vo;
			tablePane.setUasge(vo.getAssetRecords(), vo.getAssetNumber());
			this.add(tablePane);
		}
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Replaces the VO's records with all rows currently in the table, which picks up edits
		// made on this step; without a VO there is no table.
		if (this.vo != null) {
			this.vo.setAssetRecords(tablePane.itemTable.getAllObject());
		}
		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

}
