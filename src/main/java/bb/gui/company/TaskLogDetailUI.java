/*
 * A read-only window with one task log entry's ID, name, description, start and end times and
 * comments, plus help and close buttons. The constructor stores the log value, creates the fields,
 * lays them out in init, fills them through setVO, and finally calls ClientUtil.setupWindow. A
 * toggle button switches the comments pane between HTML and plain text rendering.
 */
package bb.gui.company;

import bb.common.LogTaskVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BB2UIToggleButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class TaskLogDetailUI extends ClientUI {
	private ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help|close");

	private DisplayTextField txtID;

	private DisplayTextField txtName;

	private DisplayTextField txtDescription;

	private DisplayTextField txtStartDate;

	private DisplayTextField txtEndDate;

	private JTextPane txtComments;

	private BB2UIToggleButton btnHtml = new BB2UIToggleButton(
			CompanySettingsUtil.getString("TaskLogDetailUI.HTML")); /* HTML */

	/**
	 * This is the log entry kept from the constructor; the HTML toggle reloads the comments from
	 * it.
	 */
	private LogTaskVO vo;

	public TaskLogDetailUI(LogTaskVO vo) {
		// The field is set before init because the toggle listener created in init reads it.
		this.vo = vo;
		txtID = new DisplayTextField();
		txtName = new DisplayTextField();
		txtDescription = new DisplayTextField();
		txtStartDate = new DisplayTextField();
		txtEndDate = new DisplayTextField();
		txtComments = new JTextPane();
		init();
		this.setVO(vo);
		ClientUtil.setupWindow(this);
	}

	public void init() {
		this.setTitle(CompanySettingsUtil.getString("TaskLogDetailUI.Title")); /* 任务日志详细信息 */
		// -2.0 = preferred size, -1.0 = fill remaining space
		double[] rows = { -2.0, -2.0,
				-2.0, -2.0,
				-2.0, -1.0 };
		double[] columns = { -2.0, -1.0 };
		JPanel centerPane = new JPanel(new TableLayoutEx(columns, rows, 10, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.setLayout(new BorderLayout());
		this.add(centerPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.ID")), "0,0"); /* ID */
		centerPane.add(txtID, "1,0");

		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.Name")), "0,1"); /* 名字 */
		centerPane.add(txtName, "1,1");

		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.Description")), "0,2"); /* 描述 */
		centerPane.add(txtDescription, "1,2");

		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.StartDate")), "0,3"); /* 开始时间 */
		centerPane.add(txtStartDate, "1,3");

		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.EndDate")), "0,4"); /* 结束时间 */
		centerPane.add(txtEndDate, "1,4");

		centerPane.add(new JLabel(CompanySettingsUtil
				.getString("TaskLogDetailUI.txtComments")), "0,5,l,t"); /* 内容 */
		txtComments.setEditable(false);
		centerPane.add(new JScrollPane(txtComments), "1,5");

		// setContentType installs a new document for the chosen type, which drops the current
		// text. That is why the comments are set again right after it.
		btnHtml.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtComments.setContentType(btnHtml.isSelected() ? "text/html"
						: "text/plain");
				txtComments.setText(vo.getComments());
			}
		});
		windowButtonPane.getLeftButtonPane().add(btnHtml);

	}

	/**
	 * This does not replace the stored vo, so the HTML toggle keeps reloading the comments of the
	 * entry passed to the constructor.
	 */
	public void setVO(LogTaskVO vo) {
		// Appending "" turns the ID value into its string form for display.
		txtID.setText(vo.getIi() + "");
		txtName.setText(vo.getName());
		txtDescription.setText(vo.getDescription());
		txtStartDate.setText(ClientUtil.getTimeLocalString(vo.getStartDate()));
		txtEndDate.setText(ClientUtil.getTimeLocalString(vo.getEndDate()));
		txtComments.setText(vo.getComments());
	}
}
