/*
 * A search button with an icon, the mnemonic L and translated text and tooltip.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

import free.FreeIconStore;

/**
 * <p>标题: LookUpButton</p>
 * <p>功能描述: 查询按钮 </p>
 */
public class LookUpButton extends BB2UIButton {

	public LookUpButton() {
		this.setIcon( IconStore.SEARCH_ICON );
		// This second call sets the icon that the button shows.
		this.setIcon( FreeIconStore.SEARCH_ICON );
		this.setMnemonic( 'L' );
		this.setText( BB2Translator.getString( "LookUpButton.2LookUp" ) );
		this.setToolTipText( BB2Translator.getString( "LookUpButton.2LookUp" ) );
	}

	/**
	 * Does nothing here; subclasses can override it.
	 */
	public void onClick() {

	}
}
