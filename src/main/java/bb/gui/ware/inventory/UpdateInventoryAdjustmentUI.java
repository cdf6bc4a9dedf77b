package bb.gui.ware.inventory;

import bb.common.InventoryAdjustmentDetailResult;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Wizard step that adjusts one part's on-hand quantities and costs by location. The location
 * rows are edited in place in the detail's cost list; the comments typed here go with the
 * adjustment.
 */
public class UpdateInventoryAdjustmentUI extends JPanel implements UpdateStep {

	private InventoryAdjustmentDetailResult vo = null;

	private InventoryAdjustmentUIElementTable table = null;

	private JTextArea txtNewComments = new JTextArea(3, 40);

	public UpdateInventoryAdjustmentUI(InventoryAdjustmentDetailResult vo) {
		this.vo = vo;
		table = new InventoryAdjustmentUIElementTable("INVENTORY".equalsIgnoreCase(vo.getPartFrom()));
		setLayout(new BorderLayout(0, 5));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel commentPane = new JPanel(new BorderLayout(0, 2));
		commentPane.add(new JLabel(WareHouseUtil.getString("UpdateInventoryAdjustmentUI.Comments")), BorderLayout.NORTH);
		txtNewComments.setLineWrap(true);
		commentPane.add(new JScrollPane(txtNewComments), BorderLayout.CENTER);
		add(commentPane, BorderLayout.SOUTH);
		setPreferredSize(new Dimension(800, 400));
		table.installTableData(vo.getAverageCostResultList());
	}

	/**
	 * The comments of the adjustment, read by the finish action.
	 */
	public JTextArea getTxtNewComments() {
		return txtNewComments;
	}

	public String getTitle() {
		return WareHouseUtil.getString("UpdateInventoryAdjustmentUI.Title");
	}

	public String getDescription() {
		return WareHouseUtil.getString("UpdateInventoryAdjustmentUI.Description");
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	/**
	 * The rows are edited in place, so only the text fields are trimmed here.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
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
