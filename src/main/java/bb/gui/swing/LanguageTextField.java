/*
 * A display field that keeps a raw language code while showing that language's name for the
 * current client locale. getText returns the stored code, not the shown name, so callers read and
 * write codes.
 */
package bb.gui.swing;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;

import java.util.Locale;

/**
 * <p> Title: LanguageTextField </p>
 * <p> Description: LanguageTextField </p>
 */
public class LanguageTextField extends DisplayTextField {

	// 保存原始的语言 code，显示的是其对应的语言名称
	private String text = null;

	public LanguageTextField() {
		super();
	}
	public LanguageTextField(int align, int columns) {
		super(align, columns);
	}

	/**
	 * Same effect as setText, which also stores the code.
	 */
	public void setLangaugeCode(String code){
		this.text = code; 
		this.setText(code);
	}

	/**
	 * 保存 code，并根据当前语言环境显示对应的语言名称
	 */
	public void setText(String text) {
		// Stores the code before the lookup, so getText returns it even when the shown name is
		// empty.
		this.text = text;
		String code = text;
		
		Locale locale = ClientUtil.getLocaleByCode(code);
		
		String showText = "";
		
		if( locale != null ) {
			Locale displayLocale = ClientContext.getLocale();
			if( displayLocale != null ) {
				showText = ClientUtil.getLanguageDisplayName( locale, displayLocale, false );
			}
		} else {
			showText = ClientUtil.getLocaleDisplayNameByCode( code, false );
		}
		
		super.setText(showText);

	}
	/**
	 * Returns the code given to setText, not the displayed name.
	 */
	public String getText() {
		return text;
	}
}
