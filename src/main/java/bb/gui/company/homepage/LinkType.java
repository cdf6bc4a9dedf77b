/*
 * Kinds of link target a homepage document node can use.
 */
package bb.gui.company.homepage;

public enum LinkType {
	TYPE_WEB_LINK,
	TYPE_DOCUMENT,
	TYPE_DEFAULT,
	TYPE_MFGDWF,
}
