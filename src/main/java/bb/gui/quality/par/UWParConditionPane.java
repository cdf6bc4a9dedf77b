/*
 * Wizard step for editing the condition of a PAR. The constructor copies "noted by", "acknowledged
 * by" and the condition description from a PreventiveActionRequestVO into editable fields.
 * beforeLeave writes them back into that same object, which the step keeps by reference. The two
 * name fields sit in the left column and the condition area in the right one. Cancelling asks for
 * confirmation, while finishing adds no check of its own.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWParConditionPane extends JPanel implements UpdateStep
{
	BorderLayout layout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtNotedBy = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtAcknowledgedBy = new JTextField();
	JLabel jLabel3 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtCondition = new JTextArea();

	PreventiveActionRequestVO vo = null;
	JPanel panel1 = new JPanel();
	GridLayout layout1 = new GridLayout(1, 2);
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	/**
	 * panel2 and panel3 are both given this same layout instance in init.
	 */
	TableLayout layout2 = new TableLayout();
	TableLayout layout3 = new TableLayout(50, 5);

	public UWParConditionPane(PreventiveActionRequestVO vo)
	{
		try
		{
			// init runs first because it sets both name fields to empty text; loading the values
			// before it would wipe them.
			this.init();
			this.vo = vo;
			// With a null vo the fields stay empty and beforeLeave writes nothing back.
			if (vo != null)
			{
				txtAcknowledgedBy.setText(vo.getAcknowledgedBy());
				txtCondition.setText(vo.getConditionDescription());
				txtNotedBy.setText(vo.getNotedBy());
			}
		}
		catch (Exception ex)
		{
			ClientUtil.showException(ex);
		}
	}

	private void init()
	{
		panel1.setLayout(layout1);
		layout1.setHgap(10);
		panel2.setLayout(layout2);
		panel3.setLayout(layout2);
		jLabel1.setText(QualityUtil.getString("UWParConditionPane.Notedby"));
		this.setLayout(layout);
		this.add(panel1, BorderLayout.CENTER);
		panel1.add(panel2);
		panel1.add(panel3);
		jLabel2.setText(QualityUtil.getString("UWParConditionPane.Acknowledgedby"));
		jLabel3.setText(QualityUtil.getString("UWParConditionPane.Condition"));
		txtNotedBy.setText("");
		txtAcknowledgedBy.setText("");
		// The caret is set while the area is still empty; the later setText call in the
		// constructor sets the text that is actually displayed.
		txtCondition.setCaretPosition(0);
		txtCondition.setColumns(60);
		txtCondition.setLineWrap(true);
		txtCondition.setRows(2);
		txtCondition.setWrapStyleWord(true);
		// A 300 by 75 preferred size fixes the visible area, so a condition longer than that
		// scrolls inside the pane.
		jScrollPane1.setPreferredSize(new Dimension(300, 75));
		panel2.add(jLabel1, null);
		panel2.add(txtNotedBy, null);
		panel2.add(jLabel2, null);
		panel2.add(txtAcknowledgedBy, null);
		panel3.add(jLabel3, null);
		panel3.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(txtCondition, null);
	}

	@Override
	public void afterActive()
	{
	}

	public boolean beforeCancel()
	{

		// Only a YES answer lets the cancel go ahead; any other result returns false and the step
		// stays open.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}

	@Override
	public boolean beforeFinish()
	{
		return true;
	}

	public String getDescription()
	{
		// The vo's PAR number is inserted into the localized header text, so this call needs a
		// non-null vo.
		return QualityUtil.getString("UWParConditionPane.HeaderDescription", vo.getParNumber());
	}

	public String getTitle()
	{
		return QualityUtil.getString("UWParConditionPane.ReturnText");
	}

	@Override
	public void doHelp()
	{
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}

	@Override
	public boolean isFinishable()
	{
		return true;
	}

	@Override
	public boolean beforeLeave()
	{
		// ClientUtil.trimWindowTextFields is called before the fields are read, so the object gets
		// their text as it stands after that call; leaving then always succeeds.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			vo.setAcknowledgedBy(txtAcknowledgedBy.getText());
			vo.setConditionDescription(txtCondition.getText());
			vo.setNotedBy(txtNotedBy.getText());
		}
		return true;
	}
}
