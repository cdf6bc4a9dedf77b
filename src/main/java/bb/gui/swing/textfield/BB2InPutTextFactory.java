/*
 * Static factory for input text fields. The first two methods build a BaseInPutTextField and
 * attach a one-element rule array. The last two return new instances of dedicated field classes.
 */
package bb.gui.swing.textfield;

import bb.gui.swing.textfield.rule.InputRule;
import bb.gui.swing.textfield.rule.NotEmptyRule;
import bb.gui.swing.textfield.rule.NumberNotEmptyRule;
import bb.gui.swing.textfield.textfield.BaseInPutTextField;
import bb.gui.swing.textfield.textfield.InPutNotEmptyAndNumberTextField;
import bb.gui.swing.textfield.textfield.InPutTermTextField;

import javax.swing.JTextField;

public class BB2InPutTextFactory {
	public final static JTextField getInPutMustTextField(){
		BaseInPutTextField inputText =  new BaseInPutTextField();
		// The field's only rule is the object returned by NotEmptyRule.getInstance().
		inputText.addRules(new InputRule[]{NotEmptyRule.getInstance()});
		return inputText;
	}
	
	public final static JTextField getInPutMustNumberTextField(){
		BaseInPutTextField inputText =  new BaseInPutTextField();
		// Numeric input is right-aligned, and its sole rule comes from
		// NumberNotEmptyRule.getInstance().
		inputText.setHorizontalAlignment(JTextField.RIGHT);
		inputText.addRules(new InputRule[]{NumberNotEmptyRule.getInstance()});
		return inputText;
	}
	
	public final static InPutNotEmptyAndNumberTextField getInPutNotEmptyAndNumberTextField(){
		return new InPutNotEmptyAndNumberTextField();
	}
	
	public final static InPutTermTextField getInPutTermTextField(){
		return new InPutTermTextField();
	}
}
