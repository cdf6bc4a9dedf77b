/*
 * A wizard step panel that shows a goods breed's id, name, unit and comments in a labelled form,
 * filling the fields from the object passed to the constructor. When the step is left, beforeLeave
 * copies every field back into that same object. If the constructor gets null, the fields start
 * empty and nothing is written back.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCustomGoodsBreedPane extends JPanel implements UpdateStep{
	/**
	 * Set only when the constructor receives a non-null object; while it stays null, beforeLeave
	 * skips the write-back.
	 */
	CustomGoodsBreedVO customGoodsBreed = null;

	// UI Component
	private JTextField txtId = new DisplayTextField();
	private JTextField txtName = new JTextField();
	private JTextField txtUnit = new JTextField();
	private JTextArea txtComments = new JTextArea(3, 3);

	public UWCustomGoodsBreedPane(CustomGoodsBreedVO customGoodsBreed) {

		this.setLayout(new TableLayout(5, 5));

		this.add(new JLabel(HumanResourceUtil.getString("CustomGoodsBreedDetailUI.Id")));
		this.add(txtId);

		this.add(new JLabel(HumanResourceUtil.getString("CustomGoodsBreedDetailUI.Name")));
		this.add(txtName);

		this.add(new JLabel(HumanResourceUtil.getString("CustomGoodsBreedDetailUI.Unit")));
		this.add(txtUnit);

		this.add(new JLabel(HumanResourceUtil.getString("CustomGoodsBreedDetailUI.Comments")));
		this.add(new JScrollPane(txtComments));

		// Without a source object the fields keep their initial empty text.
		if (customGoodsBreed != null) {
			this.customGoodsBreed = customGoodsBreed;
			txtId.setText(customGoodsBreed.getId());
			txtName.setText(customGoodsBreed.getName());
			txtUnit.setText(customGoodsBreed.getUnit());
			txtComments.setText(customGoodsBreed.getComments());
		}
	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {
		
		// No validation happens on finish, so this pane never blocks finishing.
		return true;
	}

	@Override
	public boolean beforeLeave() {
		// All four values are copied as typed, the id included, with no blank check, so the step
		// always lets the user leave.
		if (customGoodsBreed != null) {
			customGoodsBreed.setId(txtId.getText());
			customGoodsBreed.setName(txtName.getText());
			customGoodsBreed.setUnit(txtUnit.getText());
			customGoodsBreed.setComments(txtComments.getText());
		}
		return true;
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

}
