/*
 * Lays out a read-only summary of one work flow record as label and field pairs in a four-column,
 * three-row grid, and setVO copies the record's values into the fields.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 经营分析 - 基础设置 - 工作流 - 一般
 */
public class WorkFlowGeneralPane extends JPanel {

	public WorkFlowGeneralPane() {
		// The layout and text fields are instance fields declared below; their initializers run
		// before this constructor body, so they already exist here.
		setLayout(layout);

		add(new JLabel(CompanySettingsUtil
				.getString("WorkFlowGeneralPane.WorkFlowName")), "0,0");
		add(txtName, "1,0");

		add(new JLabel(CompanySettingsUtil
				.getString("WorkFlowGeneralPane.CreateBy")), "2,0");
		add(txtCreateBy, "3,0");

		add(new JLabel(CompanySettingsUtil
				.getString("WorkFlowGeneralPane.LastBy")), "0,1");
		add(txtLastBy, "1,1");

		add(new JLabel(CompanySettingsUtil
				.getString("WorkFlowGeneralPane.LastChangeDate")), "2,1");
		add(txtLastDate, "3,1");

		add(new JLabel(CompanySettingsUtil
				.getString("WorkFlowGeneralPane.Description")), "0,2");
		// The constraint 1,2,3,2 stretches the description field from column 1 to column 3 of the
		// third row.
		add(txtDescription, "1,2,3,2");
	}

	// 显示VO信息
	public void setVO(WorkFlowVO vo) {
		txtName.setText(vo.getWorkFlowName());
		txtLastBy.setText(vo.getLastBy());
		txtCreateBy.setText(vo.getCreateBy());
		txtDescription.setText(vo.getDescription());
		// The date goes through ClientUtil.getDateLocalString, so it shows as formatted text
		// rather than the raw value.
		txtLastDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
	}

	JTextField txtName = new DisplayTextField();
	JTextField txtCreateBy = new DisplayTextField();
	JTextField txtLastBy = new DisplayTextField();
	JTextField txtLastDate = new DisplayTextField();
	JTextField txtDescription = new JTextField();

	TableLayoutEx layout = new TableLayoutEx(
			new double[] { TableLayoutEx.PREFERRED, -1.0
					, TableLayoutEx.PREFERRED, -1.0
			}, new double[] { TableLayoutEx.PREFERRED
					, TableLayoutEx.PREFERRED
					, TableLayoutEx.PREFERRED
			}, 5, 5);
}
