/*
 * Defines clickable diagram text, drawn blue and underlined, that runs an operate code through the
 * main window's quick action field in the same way as WorkFlowNode.click.
 */
package bb.gui.company.workflow;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.Color;
import java.awt.Font;

import twaver.Text;

/**
 * 工作流程图中可点击的文字
 */
public class WorkFlowText extends Text {
	/**
	 * 构造一个工作流程文字
	 */
	public WorkFlowText() {
		Font font1 = new Font("YouYuan", Font.BOLD, 18);
		putLabelFont(font1);
		putLabelColor(Color.blue);
		putLabelUnderline(true);
		putLabelUnderlineColor(Color.blue);
		putLabelUnderlineStroke("solid.2");
		putLabelHighlightable(true);
	}

	/**
	 * 设置调用代码
	 * 
	 * @param operateCode
	 *            调用代码
	 */
	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}

	/**
	 * 得到调用代码
	 * 
	 * @return 调用代码
	 */
	public String getOperateCode() {
		return operateCode;
	}

	/**
	 * 点击后调用操作界面
	 */
	public void click() {
		// An empty code does nothing; otherwise the code is prefixed with a slash, and any
		// exception is shown to the user.
		if ("".equals(operateCode)) return;
		try {
			QuickActionTextField txt = AbstractMainUI.getInstance()
					.getMainTreePane().getQuickSearchBox().getTextField();
			txt.doAction("/" + operateCode);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	String operateCode = ""; // 自定义调用代码
}
