/*
 * Timer task that holds input rules and answers whether a text component satisfies all of them.
 */
package bb.gui.swing.textfield;

import bb.gui.swing.textfield.rule.InputRule;

import javax.swing.text.JTextComponent;

public class BaseInputTimerTaskWithBorder extends AbstractInputTimerTask {

	private InputRule[] rules;

	public BaseInputTimerTaskWithBorder(JTextComponent text) {
		super(text);
	}

	@Override
	protected void doTask(JTextComponent text) {
	}

	/**
	 * Returns true when no rules are set or every rule accepts the text. It stops at the first
	 * rule that rejects.
	 */
	protected boolean isLegal(JTextComponent text){
		if(rules == null){
			return true;
		}
		for(int i = 0; i < rules.length; i++){
			if(!rules[i].isLegal(text)){
				return false;
			}
		}
		return true;
	}

	/**
	 * Stores the caller's array reference itself, replacing any earlier rules.
	 */
	public void addRules(InputRule[] rules) {
		this.rules = rules;
	}
	/**
	 * Replaces any earlier rules with a one-element array rather than adding to them.
	 */
	public void addRule(InputRule rule) {
		this.rules = new InputRule[1];
		this.rules[0] = rule;
	}
}
