/*
 * Wizard step that shows a worksheet's general fields and lets the user edit its comments. The
 * constructor keeps the worksheet and fills both panes from it. beforeLeave copies the edited
 * comments back into that same object, so the caller sees the edits only once the step is left.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStepPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWChangeStdCostPane extends UpdateStepPane
{
	private ChangeStdCostGeneralPane generalPane = new ChangeStdCostGeneralPane();
	private JTextArea txtComments = new JTextArea();
	private ChangeStdCostWorkSheetVO vo = null;

	public UWChangeStdCostPane(ChangeStdCostWorkSheetVO vo)
	{
		init();
		this.vo = vo;
		generalPane.setVO(vo);
		txtComments.setText(vo.getComments());
	}

	private void init()
	{
		setLayout(new BorderLayout());
		add(generalPane);
		JPanel commentsPane = new JPanel(new BorderLayout());
		commentsPane.add(new JLabel(WareHouseUtil
				.getString("AddChangeStdCostPane.Comments")), BorderLayout.NORTH);
		commentsPane.add(new JScrollPane(txtComments));
		add(commentsPane, BorderLayout.SOUTH);

		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		// Eight rows give the comment area a fixed starting height below the general pane.
		txtComments.setRows(8);

	}

	/**
	 * Trims the window's text fields first, then stores the comments; it always returns true, so
	 * leaving is never blocked.
	 */
	public boolean beforeLeave()
	{
		ClientUtil.trimWindowTextFields(this);
		vo.setComments(txtComments.getText());
		return true;
	}
}
