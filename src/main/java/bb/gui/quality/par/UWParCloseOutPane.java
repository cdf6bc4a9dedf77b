/*
 * Wizard step for closing out a PAR. The constructor copies the close-out approver, date, comments
 * and private notes from a PreventiveActionRequestVO into editable fields. beforeLeave writes the
 * field values back into that same object, which the step keeps by reference, so the caller sees
 * the edits only after beforeLeave has run. Two columns sit side by side: approver and comments on
 * the left, date and private notes on the right. Cancelling asks for confirmation, while finishing
 * adds no check of its own.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.JDatePicker;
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

public class UWParCloseOutPane extends JPanel implements UpdateStep
{
	BorderLayout layout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtCloseOutBy = new JTextField();
	JLabel jLabel2 = new JLabel();
	JDatePicker txtCloseOutDate = new JDatePicker();
	JLabel jLabel3 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	JLabel jLabel4 = new JLabel();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextArea txtPrivateNotes = new JTextArea();

	/**
	 * Holds the caller's object; it is read in the constructor, getDescription and beforeLeave,
	 * and written in beforeLeave.
	 */
	PreventiveActionRequestVO vo = null;
	JPanel panel1 = new JPanel();
	TableLayout layout2 = new TableLayout(38, 0);
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	GridLayout layout1 = new GridLayout(1, 2);
	TableLayout layout3 = new TableLayout(20, 0);

	public UWParCloseOutPane(PreventiveActionRequestVO vo)
	{
		try
		{
			// init must run before the values are loaded, because it sets the approver and
			// comments to empty text and would wipe anything filled in earlier.
			this.init();
			this.vo = vo;
			// With a null vo the fields stay empty and beforeLeave writes nothing back.
			if (vo != null)
			{
				txtCloseOutBy.setText(vo.getClosedOutApproval());
				txtCloseOutDate.setSelectedDate(vo.getClosedOutDate());
				txtComments.setText(vo.getClosedOutComments());
				txtPrivateNotes.setText(vo.getClosedOutPrivateNotes());
			}
		}
		catch (Exception ex)
		{
			// If a getter fails part-way, the fields set before it keep their values and the rest
			// stay empty.
			ClientUtil.showException(ex);
		}
	}

	private void init()
	{
		panel1.setLayout(layout1);
		layout1.setHgap(10);
		panel2.setLayout(layout2);
		panel3.setLayout(layout3);
		jLabel1.setText(QualityUtil.getString("UWParCloseOutPane.CloseOutby"));
		this.setLayout(layout);
		jLabel2.setText(QualityUtil.getString("UWParCloseOutPane.CloseOutDate"));
		jLabel3.setText(QualityUtil.getString("UWParCloseOutPane.Comments"));
		txtComments.setText("");
		txtComments.setColumns(60);
		txtComments.setLineWrap(true);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		jLabel4.setText(QualityUtil.getString("UWParCloseOutPane.PrivateNotes"));
		// Like the comments, the notes keep the 60-column by 3-row sizing and grow with the text, so
		// long notes rely on the scroll pane.
		txtPrivateNotes.setColumns(60);
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(3);
		txtPrivateNotes.setWrapStyleWord(true);
		txtCloseOutBy.setText("");
		// Both scroll panes get the same 300 by 90 preferred size, so the two note areas line up
		// in their columns whatever their 60-column setting would ask for.
		jScrollPane1.setPreferredSize(new Dimension(300, 90));
		jScrollPane2.setPreferredSize(new Dimension(300, 90));
		this.add(panel1, BorderLayout.CENTER);
		// The left column is added before the right one, which places approver and comments on the
		// left and date and notes on the right.
		panel1.add(panel2);
		panel1.add(panel3);
		panel2.add(jLabel1, null);
		panel2.add(txtCloseOutBy, null);
		panel3.add(jLabel2, null);
		panel3.add(txtCloseOutDate, null);

		panel2.add(jLabel3, null);
		panel2.add(jScrollPane1, null);
		panel3.add(jLabel4, null);
		panel3.add(jScrollPane2, null);

		jScrollPane2.getViewport().add(txtPrivateNotes, null);
		jScrollPane1.getViewport().add(txtComments, null);
	}

	@Override
	public void afterActive()
	{
	}

	/**
	 * Only a YES answer lets the cancel go ahead; any other result of the warning dialog returns
	 * false and keeps the step open.
	 */
	public boolean beforeCancel()
	{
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
		return QualityUtil.getString("UWParCloseOutPane.HeaderDescription", vo.getParNumber());
	}

	public String getTitle()
	{
		return QualityUtil.getString("UWParCloseOutPane.ReturnText");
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
		// ClientUtil.trimWindowTextFields is called on this panel before the values are read, so
		// the object receives the field text as it stands after that call.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			vo.setClosedOutApproval(txtCloseOutBy.getText());
			vo.setClosedOutComments(txtComments.getText());
			vo.setClosedOutDate(txtCloseOutDate.getSelectedDate());
			vo.setClosedOutPrivateNotes(txtPrivateNotes.getText());
		}
		// Leaving always succeeds; nothing in this step can block navigation.
		return true;
	}
}
