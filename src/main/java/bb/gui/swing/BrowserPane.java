package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * <p>
 * 通用Browser组件，包括一个TxtField和一个Button.
 * </p>
 */
public class BrowserPane extends JPanel {

	/** 组件布局 */
	BorderLayout borderLayout = new BorderLayout();

	/** 显示文本框 */
	DisplayTextField txtTextField = new DisplayTextField();

	/** boolean 文本框 */
	BooleanTextField txtValue = null;

	/** 工具按钮 */
	BrowserButton btnButton;

	/** 添加按钮 */
	AddButton btnAdd = new AddButton();

	/** 工具按钮 */
	BrowserButton btnBrowser = new BrowserButton();

	/**
	 * 如果为true，则文本为空时工具按钮显示为添加状态（NEW_ICON）
	 */
	boolean makeNew = false;

	/**
	 * <p>
	 * 创建一个默认BrowserButton.
	 * </p>
	 */
	public BrowserPane() {
		this(null, false, null);
	}

	/**
	 * <p>
	 * 创建一个自定义ICON 的BrowserButton,不添加Browser和Add按钮.
	 * </p>
	 * 
	 * @param icon
	 */
	public BrowserPane(Icon icon) {
		this(icon, false, null);
	}

	/**
	 * <p>
	 * 创建一个默认BrowserButton.
	 * </p>
	 * 
	 * @param makeNew
	 *            是否显示添加按钮
	 */
	public BrowserPane(boolean makeNew) {
		this(null, makeNew, null);
	}

    /**
     * <p>
     * 创建一个默认BrowserButton.
     * </p>
     * 
     * @param makeNew
     *            是否显示添加按钮
     */
    public BrowserPane(boolean makeNew, boolean editable) {
        // Goes through the three-argument constructor so that init() has built the text field
        // before its editability is set.
        this(null, makeNew, null);
        setEnable(editable);

    }
	/**
	 * <p>
	 * 创建一个BrowserPane，包含自定义Button.
	 * </p>
	 * 
	 * @param button
	 */
	public BrowserPane(BrowserButton button) {
		this(null, false, button);
	}

	/**
	 * <p>
	 * 创建一个自定义ICON 的BrowserButton.
	 * </p>
	 * 
	 * @param icon
	 * @param makeNew
	 *            是否显示添加按钮
	 * @param button
	 *            自定义Button
	 */
	public BrowserPane(Icon icon, boolean makeNew, BrowserButton button) {
		// Store makeNew before init(), so the later setText/setValue calls see it when choosing
		// between the disabled state and the NEW_ICON state.
		this.makeNew = makeNew;
		if (button != null) {
			btnButton = button;
		} else {
			btnButton = icon == null ? new BrowserButton() : new BrowserButton(
					icon);
		}
		// The tool button starts disabled; it becomes enabled only after setText or setValue is
		// given non-empty content, or when makeNew is on.
		btnButton.setEnabled(false);
		init();
	}

	/**
	 * <p>
	 * 初始化界面.
	 * </p>
	 */
	private void init() {
		setLayout(borderLayout);
		add(txtTextField, BorderLayout.CENTER);
		btnAdd.setText("");
		// 处理Browser面板Button
		boolean needAdd = needAdd();
		int cols = 1;
		if (needAdd) {
			cols++;
		}
		if (needBrowser()) {
			cols++;
		}
		// The grid width equals the number of buttons added below. For example, with both hooks
		// true, cols is 3, and the buttons are laid out as browser, tool, add.
		JPanel buttonPane = new JPanel(new GridLayout(1, cols));
		if (needBrowser()) {
			buttonPane.add(btnBrowser);
		}
		buttonPane.add(btnButton);
		if (needAdd) {
			buttonPane.add(btnAdd);
		}

		add(buttonPane, BorderLayout.EAST);
		btnButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pick(txtTextField);
			}
		});

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add();
			}
		});

		btnBrowser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browser(txtTextField);
			}
		});

	}

	/**
	 * <p>
	 * 子类重载，区分是否进行添加
	 * </p>
	 * 
	 * @return 是否进行添加
	 */
	protected boolean needAdd() {
		return false;
	}

	/**
	 * <p>
	 * 子类重载，区分是否显示 Browser面板
	 * </p>
	 * 
	 * @return 是否显示 Browser面板
	 */
	protected boolean needBrowser() {
		return false;
	}

	/**
	 * <p>
	 * 子类重载实现Browser逻辑，同时需要判断needBrowser。
	 * </p>
	 * 
	 * @param txtField
	 */
	protected void browser(JTextField txtField) {

	}

	/**
	 * <p>
	 * 子类重载实现mul-选择逻辑.
	 * </p>
	 * 
	 * @param txtField
	 *            对应的Text
	 */
	protected void pick(JTextField txtField) {

	}

	/**
	 * <p>
	 * 子类重载实现添加逻辑.
	 * </p>
	 */
	protected void add() {

	}

	/**
	 * <p>
	 * 设置当前的文本.
	 * </p>
	 * 
	 * @param textFieldtext
	 *            文本
	 */
	public void setText(String textFieldtext) {
		setText(textFieldtext, null);
	}

	public void setText(BigDecimal value) {
		// Numeric values are always right-aligned, including zero and null.
		txtTextField.setHorizontalAlignment(JTextField.RIGHT);
		// compareTo is used because equals on BigDecimal treats 0 and 0.00 as different. Any zero
		// value, such as 0.00, therefore falls to the else branch.
		if (null != value && BigDecimal.ZERO.compareTo(value) != 0) {
			setText(ClientUtil.getNumberString(value), null);
		} else {
			setText(ClientUtil.getNumberString(BigDecimal.ZERO), null);
			// This disables the button even when makeNew is true. The nested setText call receives
			// a non-empty string, so it has just enabled the button, and this line overrides that.
			btnButton.setEnabled(false);
		}
	}

	/**
	 * <p>
	 * boolean 对照text fields code 赋值.
	 * </p>
	 * 
	 * @param text
	 */
	public void setValue(String text) {
		setValue(text, null);
	}

	/**
	 * @param b
	 */
	public void setValue(boolean b) {
		if (txtValue == null) {

			// The boolean field replaces the text field the first time it is needed. Later calls
			// reuse it, so the swap happens once per pane.
			this.remove(txtTextField);
			txtValue = new BooleanTextField();
			// This add(Component) call does not pass a BorderLayout constraint.
			this.add(txtValue);
		}
		txtValue.setValue(b);
		if (!makeNew) {
			btnButton.setEnabled(false);
		} else {
			btnButton.setEnabled(true);
			btnButton.setIcon(IconStore.NEW_ICON);
		}
	}

	/**
	 * <p>
	 * boolean 对照text fields code 赋值.
	 * </p>
	 * 
	 * @param text
	 * @param addTooltipText
	 */
	public void setValue(String text, String addTooltipText) {
		if (txtValue == null) {

			this.remove(txtTextField);
			txtValue = new BooleanTextField();
			this.add(txtValue);

		}
		if (ClientUtil.isNullObject(text)) {
			txtValue.setValue(false);
			txtTextField.setText("");
			if (!makeNew) {
				btnButton.setEnabled(false);
			} else {
				btnButton.setEnabled(true);
				btnButton.setIcon(IconStore.NEW_ICON);
				if (addTooltipText != null) {
					btnButton.setToolTipText(addTooltipText);
				}
			}
		} else {
			txtTextField.setText(text);
			txtValue.setValue(true);
			btnButton.setEnabled(true);
		}
	}

	/**
	 * <p>
	 * 设置当前的文本.
	 * </p>
	 * 
	 * @param textFieldtext
	 *            文本
	 * @param addTooltipText
	 *            当设置为“添加”（NEW_ICON状态）时,用户可以通过设置该参数，来设置"添加"按钮的Tootip.
	 */
	public void setText(String textFieldtext, String addTooltipText) {

		// For null or empty text, the text field and its tooltip are cleared, and the state of
		// the button changes.
		if (textFieldtext == null || "".equals(textFieldtext)) {
			txtTextField.setText("");
			txtTextField.setToolTipText(null);
			if (!makeNew) {
				btnButton.setEnabled(false);
			} else {
				btnButton.setEnabled(true);
				btnButton.setIcon(IconStore.NEW_ICON);
				if (addTooltipText != null) {
					btnButton.setToolTipText(addTooltipText);
				}
			}
		} else {
			txtTextField.setText(textFieldtext);
			// The tooltip repeats the full text, so a value that is too long for the field can
			// still be read.
			txtTextField.setToolTipText(textFieldtext);
			btnButton.setEnabled(true);
		}
	}

	/**
	 * <p>
	 * 获得当前的文本.
	 * </p>
	 * 
	 * @return
	 */
	public String getText() {
		return txtTextField.getText();
	}

	/**
	 * 设置按钮是否有效.
	 * 
	 * @param enable
	 */
	public void setButtonEnable(boolean enable) {
		btnButton.setEnabled(enable);
	}

	/**
	 * <p>
	 * 添加ActionListener,用于自定义的逻辑处理.
	 * </p>
	 * 
	 * @param browserAction
	 *            ActionListener
	 */
	public void addActionListener(ActionListener browserAction) {
		btnButton.addActionListener(browserAction);
	}

	/**
	 * <p>
	 * 添加ActionListener,用于自定义的逻辑处理.根据当前的按钮状态来判断执行哪一个逻辑.
	 * </p>
	 * 
	 * @param browserAction
	 *            浏览逻辑
	 * @param addAction
	 *            添加逻辑
	 */
	public void addActionListener(ActionListener browserAction,
			ActionListener addAction) {
		// The listener is chosen only once, at registration, according to the icon at that moment.
		// A later change to or from NEW_ICON does not re-route clicks.
		if (IconStore.NEW_ICON.equals(btnButton.getIcon()))
			btnButton.addActionListener(addAction);
		else
			btnButton.addActionListener(browserAction);
	}

	/**
	 * <p>
	 * 设置工具按钮icon.
	 * </p>
	 * 
	 * @param icon
	 */
	public void setIcon(Icon icon) {
		btnButton.setIcon(icon);
	}

	/**
	 * <p>
	 * 设置文本框显示对齐方式.
	 * </p>
	 * 
	 * @param mode
	 */
	public void setAlign(int mode) {
		txtTextField.setHorizontalAlignment(mode);
	}

	/**
	 * <p>
	 * 设置前景色.
	 * </p>
	 * 
	 * @param color
	 */
	public void setTextFieldForeground(Color color) {
		txtTextField.setForeground(color);
	}

	/**
	 * <p>
	 * 设置当前的背景色.
	 * </p>
	 * 
	 * @param color
	 */
	public void setTextFieldBackground(Color color) {
		txtTextField.setBackground(color);
	}

	/**
	 * <p>
	 * 设置是否可编辑.
	 * </p>
	 * 
	 * @param enable
	 */
	public void setEnable(boolean enable) {
		txtTextField.setEditable(enable);
		if (enable) {
			// Borrows the default look-and-feel border from a fresh JTextField. Setting enable to
			// false leaves the current border in place.
			txtTextField.setBorder(new JTextField().getBorder());
		}
	}

	/**
	 * <p>
	 * 移除listener.
	 * </p>
	 * 
	 * @param l
	 */
	public void removeActionListener(ActionListener l) {
		btnButton.removeActionListener(l);
	}

	/**
	 * <p>
	 * 返回文本显示框.
	 * </p>
	 * 
	 * @return 文本显示框
	 */
	public DisplayTextField getTextField() {
		return txtTextField;
	}

	/**
	 * <p>
	 * 返回Boolean 文本显示框.
	 * </p>
	 * 
	 * @return boolean Text
	 */
	public BooleanTextField getBooleanTextField() {
		return this.txtValue;
	}

	public boolean getBooleanValue() {
		// txtValue is null until one of the setValue methods has run.
		return this.txtValue.getValue();
	}

	/**
	 * <p>
	 * 返回工具按钮.
	 * </p>
	 * 
	 * @return 工具按钮
	 */
	public BrowserButton getButton() {
		return btnButton;
	}

	/**
	 * <p>
	 * 设置从Add(new)button的工具状态.
	 * </p>
	 * 
	 * @param makeNew
	 */
	public void setMakeNew(boolean makeNew) {
		this.makeNew = makeNew;
		// The button is enabled and given NEW_ICON regardless of the argument, so false still
		// shows the add state here.
		btnButton.setEnabled(true);
		btnButton.setIcon(IconStore.NEW_ICON);
	}

	/**
	 * <p>
	 * 如果当前状态是添加，则返回true.
	 * </p>
	 * 
	 * @return
	 */
	public boolean isMakeNew() {
		return makeNew;
	}
}
