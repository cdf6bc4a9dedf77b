/*
 * Interface for anything that can supply a part number as a string.
 */
package bb.gui.swing;

public interface SearchPart {
	public String getPartNumber();
}
