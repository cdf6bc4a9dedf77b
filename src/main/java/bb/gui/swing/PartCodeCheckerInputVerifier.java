/*
 * Accepts a text field when its trimmed text fully matches a regular expression, with a flag for
 * whether empty text is allowed.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.server.ServerUtil;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * 商品编号、原料辅料编号检验器
 *
 */
public class PartCodeCheckerInputVerifier extends InputVerifier {
	private String regex  = ".*";
	private boolean canEmpty = true;
	/**
	 * 指定的正则表达式校验器
	 */
	public PartCodeCheckerInputVerifier(String regex) {
		// An empty pattern becomes .*, which accepts anything; a null pattern makes equals throw.
		this.regex = !regex.equals("")?regex:".*";
		this.canEmpty = true;
	}
	/**
	 * 指定的正则表达式校验器
	 */
	public PartCodeCheckerInputVerifier(String regex,boolean canEmpty) {
		this.regex = !regex.equals("")?regex:".*";
		this.canEmpty = canEmpty;
	}
	@Override
	public boolean verify(JComponent input) {
		// The component must be a JTextField, or the cast fails.
		JTextField field = (JTextField) input;
		String text = field.getText().trim();
		if (!canEmpty) {// 不能为空
			// Required text passes only when non-empty and matching; failing here returns false
			// without any message.
			if (!(text.equals("") || !text.matches(regex))) {
				return true;
			}
			return false;

		} else if (text.equals("") || text.matches(regex)) {
			return true;
		}
		// Reached only when empty text is allowed but non-empty text fails the pattern.
		ClientUtil.showMessage(field, ServerUtil.getString("ILLEGAL_CODE"));
		return false;
	}
}
