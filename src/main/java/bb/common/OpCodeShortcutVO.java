/*
 * Pairs a shortcut string with the key that names its user and operate code. Both are stored and
 * returned unchanged, and either may be null until set.
 */
package bb.common;

import java.io.Serializable;

public class OpCodeShortcutVO extends VO implements Serializable {

	private OpCodeShortcutPK opCodeShortcutPK;
	private String shortcut;

	public OpCodeShortcutPK getOpCodeShortcutPK() {
		return opCodeShortcutPK;
	}

	public void setOpCodeShortcutPK(OpCodeShortcutPK opCodeShortcutPK) {
		this.opCodeShortcutPK = opCodeShortcutPK;
	}

	public String getShortcut() {
		return shortcut;
	}

	public void setShortcut(String shortcut) {
		this.shortcut = shortcut;
	}
}
