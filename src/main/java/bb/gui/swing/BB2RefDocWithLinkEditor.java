/*
 * A BB2RefDocEditor whose showRefDoc ignores its ID and whose two link-icon getters both return
 * null.
 */
package bb.gui.swing;

import javax.swing.Icon;

public class BB2RefDocWithLinkEditor extends BB2RefDocEditor
{
	protected void showRefDoc(String refdocID) {}
	protected Icon getWestLinkIcon() {return null;}
	protected Icon getEastLinkIcon() {return null;}
}
