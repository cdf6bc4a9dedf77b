/*
 * Stores the raw code passed to setText but displays its translation, so getText returns the code,
 * e.g. "D", not the shown text.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

public class DebitCreditTextField extends DisplayTextField {
	private String value;
	@Override
	public void setText(String t){
		this.value = t;
		super.setText(getLabelText(t));
	}
	
	public String getText(){
		return value;
	}
	
	/**
	 * "d..." maps to Debit and "c..." to Credit after trim and lowercase; other strings come back
	 * unchanged, null returns null, and there is no equal case.
	 */
	public static String  getLabelText(String value){
		String debit = BB2Translator.getString("DebitCreditRenderer.Debit");
		String credit = BB2Translator.getString("DebitCreditRenderer.Credit");
		if( value instanceof String){
			String text = value.trim().toLowerCase();
			if(text.startsWith("d")){
				return debit;
			}
			if(text.startsWith("c")){
				return credit;
			}
		}
		return value;
	}
}
