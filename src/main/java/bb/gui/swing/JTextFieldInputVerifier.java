/*
 * An input verifier for JTextField that checks the trimmed text against a regular expression.
 * canEmpty decides whether blank text passes. showMessage shows a localized error only when
 * non-blank text fails in the canEmpty mode.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.server.ServerUtil;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class JTextFieldInputVerifier extends InputVerifier {

	/**
	 * An empty regex passed to a constructor is replaced by ".*", which matches any text.
	 */
	private String regex = ".*";

	private boolean canEmpty = true;

	private boolean showMessage = false;

	public JTextFieldInputVerifier( String regex ) {
		this.regex = !regex.equals( "" ) ? regex : ".*";
		canEmpty = true;
	}

	public JTextFieldInputVerifier( String regex, boolean canEmpty ) {
		this.regex = !regex.equals( "" ) ? regex : ".*";
		this.canEmpty = canEmpty;
	}

	public JTextFieldInputVerifier( String regex, boolean canEmpty, boolean showMessage ) {
		this.regex = !regex.equals( "" ) ? regex : ".*";
		this.canEmpty = canEmpty;
		this.showMessage = showMessage;
	}

	@Override
	public boolean verify( JComponent input ) {
		// The cast means the verifier may only be attached to JTextField components.
		JTextField field = ( JTextField )input;
		// Trimming means that "  12 " is tested as "12"; String.matches must match the whole
		// string.
		String text = field.getText().trim();
		// Optional field: blank passes, and otherwise the regex decides; e.g. with "[0-9]+", ""
		// and "42" pass and "4a" fails.
		if( canEmpty ) {
			if( "".equals( text ) || text.matches( regex ) ) {
				return true;
			} else {
				if( showMessage ) {
					ClientUtil.showMessage( field, ServerUtil.getString( "ILLEGAL_CODE" ) );
				}
				return false;
			}
		} else {
			// Required field: blank fails, and so does any text the regex rejects; no message is
			// shown in this branch.
			if( "".equals( text ) || !text.matches( regex ) ) {
				return false;
			} else {
				return true;
			}
		}
	}
}
