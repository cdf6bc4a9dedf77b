/*
 * Keeps an employee's training records as a wizard step. A training comments area sits on top, a
 * table of records in the centre and add, edit and delete buttons at the bottom. The constructor
 * loads the table and the comments from the given CustomEmployeeVO. Add and edit open
 * CustomEmployeeTrainAddUI, passing this pane and, for edit, the selected record, while delete
 * acts on the table directly. beforeLeave copies the table's objects and the comments text back
 * into the same VO.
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

public class UWCustomEmployeeTrainRecordPane extends JPanel implements UpdateStep
{
	// 培训记录表格
	CustomEmployeeTrainTable trainTable = new CustomEmployeeTrainTable();

	// 按钮区
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	AddButton btnAdd = new AddButton();

	EditButton btnEdit = new EditButton();

	DeleteButton btnDelete = new DeleteButton();

	/**
	 * Stays null when the constructor gets no VO, and then beforeLeave saves nothing.
	 */
	CustomEmployeeVO vo = null;
	
	// 描述&评价
	JTextArea txtTrain = new JTextArea(3, 3);

	/**
	 * Constructor
	 * 
	 */
	public UWCustomEmployeeTrainRecordPane(CustomEmployeeVO vo)
	{
		this.setLayout(new BorderLayout());
		
		// 培训说明(上)、表格(中)
		JLabel lbTitle = new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.TrainingRecord"), JLabel.CENTER);
		JPanel workTrainPane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(lbTitle, BorderLayout.NORTH);
		tablePane.add(new JScrollPane(trainTable));
		
		workTrainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.TrainComments")), BorderLayout.WEST);
		workTrainPane.add(new JScrollPane(txtTrain));
		
		this.add(workTrainPane, BorderLayout.NORTH);
		// Added without a region, so BorderLayout puts the table pane in CENTER, filling the space
		// between the comments strip and the buttons.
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
				addCustomEmployeeTrain();
			}
		});
		btnEdit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				editCustomEmployeeTrain();
			}
		});
		btnDelete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				deleteCustomEmployeeTrain();
			}
		});

		trainTable.setUpdateButton(btnEdit);
		trainTable.setDeleteButton(btnDelete);
		
		// With a null VO the table and comments start empty.
		if (vo != null)
		{
			this.vo = vo;
			trainTable.installTableData(vo.getEmployeeTrain());
			txtTrain.setText(vo.getTrainComments());
		}
	}

	// 增加培训记录
	private void addCustomEmployeeTrain()
	{
		CustomEmployeeTrainAddUI ui = new CustomEmployeeTrainAddUI(this);
		ui.setVisible(true);
	}

	// 编辑培训记录
	private void editCustomEmployeeTrain()
	{
		// Edit acts only when exactly one row is selected; with none or several selected the click
		// does nothing. The data box's last selected element is the record handed to the dialog.
		if (trainTable.getSelectedRowCount() == 1)
		{
			BB2Node node = (BB2Node) trainTable.getDataBox().getLastSelectedElement();
			CustomEmployeeTrainAddUI ui = new CustomEmployeeTrainAddUI(this, node);
			ui.setVisible(true);
		}
	}

	// 删除培训记录
	private void deleteCustomEmployeeTrain()
	{
		// Removes the selection through the table itself, with no confirmation in this pane.
		trainTable.deleteSelectedRow();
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
	 * Always allows leaving. The table's full object list replaces the VO's training list, and the
	 * text area replaces its train comments.
	 */
	public boolean beforeLeave()
	{
		if (vo != null)
		{
			vo.setEmployeeTrain(trainTable.getAllObject());
			vo.setTrainComments(txtTrain.getText());
		}
		return true;
	}
}
