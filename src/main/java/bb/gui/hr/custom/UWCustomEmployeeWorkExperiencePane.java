/*
 * Keeps an employee's work experience as a wizard step. A work comments area sits on top, a table
 * of experience records in the centre and add, edit and delete buttons at the bottom. The
 * constructor fills the table and the comments from the given CustomEmployeeVO. Add and edit open
 * CustomEmployeeWorkExperienceAddUI, passing this pane and, for edit, the selected record. Delete
 * removes the selected elements through the table's data box. beforeLeave writes the table
 * contents and the comments back into the same VO, so the caller sees the changes only after
 * leaving the step.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWCustomEmployeeWorkExperiencePane extends JPanel implements UpdateStep
{
	// 工作经历表格
	CustomEmployeeWorkExperienceTable table = new CustomEmployeeWorkExperienceTable();

	// 按钮区
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	AddButton btnAdd = new AddButton();

	EditButton btnEdit = new EditButton();

	DeleteButton btnDelete = new DeleteButton();

	/**
	 * Stays null when no VO is given; beforeLeave then skips the write-back.
	 */
	CustomEmployeeVO vo = null;
	
	// 描述&评价
	JTextArea txtWorkExperience = new JTextArea(3, 3);

	/**
	 * Constructor
	 * 
	 */
	public UWCustomEmployeeWorkExperiencePane(CustomEmployeeVO vo)
	{
		this.setLayout(new BorderLayout());
		
		// 工作说明(上)、表格(中)
		JLabel lbTitle = new JLabel(HumanResourceUtil.getString("UWCustomEmployeeWorkExperiencePane.WorkExperience"),
				JLabel.CENTER);
		JPanel workExperiencePane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(lbTitle, BorderLayout.NORTH);
		tablePane.add(new JScrollPane(table));

		workExperiencePane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.WorkComments")), BorderLayout.WEST);
		workExperiencePane.add(new JScrollPane(txtWorkExperience));
		
		this.add(workExperiencePane, BorderLayout.NORTH);
		// Added without a region, so BorderLayout puts the table pane in CENTER, between the
		// comments strip and the buttons.
		this.add(tablePane);
		
		// 按钮(下)
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);

		// 事件添加
		btnAdd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addCustomEmployeeWorkExperience();
			}
		});
		btnEdit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				editCustomEmployeeWorkExperience();
			}
		});
		btnDelete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				deleteCustomEmployeeWorkExperience();
			}
		});

		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
		
		// With a null VO the table and the comments start empty.
		if (vo != null)
		{
			this.vo = vo;
			table.installTableData(vo.getEmployeeWorkExperience());
			txtWorkExperience.setText(vo.getWorkComments());
		}
	}

	// 增加工作经历
	private void addCustomEmployeeWorkExperience()
	{
		CustomEmployeeWorkExperienceAddUI ui = new CustomEmployeeWorkExperienceAddUI(this);
		ui.setVisible(true);
	}

	// 编辑工作经历
	private void editCustomEmployeeWorkExperience()
	{
		// Exactly one selected row is required; with none or several the edit click is ignored.
		// The record edited is the data box's last selected element.
		if (table.getSelectedRowCount() == 1)
		{
			BB2Node node = (BB2Node) table.getDataBox().getLastSelectedElement();
			CustomEmployeeWorkExperienceAddUI ui = new CustomEmployeeWorkExperienceAddUI(this, node);
			ui.setVisible(true);
		}
	}

	// 删除工作经历
	private void deleteCustomEmployeeWorkExperience()
	{
		// Unlike the training pane, deletion goes through the table's data box rather than a table
		// method, and this pane asks for no confirmation.
		table.getDataBox().removeSelectedElements();
	}

	public boolean isCancelable()
	{
		return true;
	}

	public boolean isFinishable()
	{
		return true;
	}

	public void afterActive()
	{
	}

	public boolean beforeFinish()
	{
		return true;
	}

	public void doHelp()
	{

	}

	/**
	 * Always allows leaving. The table's full object list replaces the VO's work experience list,
	 * and the text area replaces its work comments.
	 */
	public boolean beforeLeave()
	{
		if (vo != null)
		{
			vo.setEmployeeWorkExperience(table.getAllObject());
			vo.setWorkComments(txtWorkExperience.getText());
		}
		return true;
	}
}
