/*
 * Shows one goods record read-only: the employee through a browser pane, and the goods-breed id
 * and put date as display text. setVO fills the fields and keeps the record. The edit button opens
 * CustomGoodsRecordActionManager's update wizard for that record's ii, and the add button opens a
 * new add dialog. retrieveVO reloads the held record whatever key it is given, so setVO must run
 * first.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomGoodsRecordDetailUI extends ClientUI implements
		PrintableDetailUI, DetailUI {
	/**
	 * Set only by setVO with a non-null record; the edit listener, retrieveVO and the print data
	 * all depend on it.
	 */
	CustomGoodsRecordVO vo = null;
	JPanel mainPane = new JPanel();
	private CustomEmployeeBrowserPane txtEmployeeId = new CustomEmployeeBrowserPane();
	private JTextField txtGoodsId = new DisplayTextField();
	private JTextField txtPutDate = new DisplayTextField();
	/**
	 * Unlike the breed detail window, this button spec has no lookup entry.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add|close");

	public CustomGoodsRecordDetailUI() {
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);

		int row = 0;
		int column = 0;
		// A label column and a field column, filled top down as row is incremented after each
		// field.
		mainPane.setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0 }, new double[] { -2.0,
				-2.0, -2.0, -2.0 },
				5, 5));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsRecordDetailUI.EmployeeId")), column + ","
				+ row);
		mainPane.add(txtEmployeeId, (column + 1) + "," + row++);
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsRecordDetailUI.GoodsId")), column + ","
				+ row);
		mainPane.add(txtGoodsId, (column + 1) + "," + row++);
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomGoodsRecordDetailUI.PutDate")), column + ","
				+ row);
		mainPane.add(txtPutDate, (column + 1) + "," + row++);

		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// createUpdateUI reports its own errors and then returns null, so only a non-null
				// window is shown.
				ClientUI updateUI = CustomGoodsRecordActionManager.createUpdateUI(
						CustomGoodsRecordDetailUI.this, vo.getIi());
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}

		});
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AddUI.createAddDialog(new CustomGoodsRecordAddPane(),
						CustomGoodsRecordAddPane.getTitle()).setVisible();
			}
		});

		ClientUtil.setupWindow(this);
	}

	public void setVO(CustomGoodsRecordVO vo) {
		if (vo != null) {
			this.vo = vo;
			this.setTitle(HumanResourceUtil
					.getString("CustomGoodsRecordDetailUI.GoodsRecord"));

			txtEmployeeId.setText(vo.getEmployeeId());
			txtGoodsId.setText(vo.getGoodsId());
			// The date goes through ClientUtil's local-format helper before display.
			txtPutDate.setText(ClientUtil.getDateLocalString(vo.getPutDate()));
		}
	}

	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object getLookUpPK(String txt) {
		// Lookup text is passed through unchanged as the key.
		return txt;
	}

	public Object retrieveVO(Object pk) throws ServerActionException {
		// The pk argument is not used; the record is re-read by the held vo's ii.
		return HRServerActionManager.getInstance().getCustomGoodsRecordByPk(
				vo.getIi());
	}

	public Object[] getTemplatePrintData() {
		// Print data is only the held record, in a one-element array.
		return new Object[] { vo };
	}
}
