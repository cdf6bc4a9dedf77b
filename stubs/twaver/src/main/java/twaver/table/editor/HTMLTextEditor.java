// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * An editor of HTML text, edited as plain text.
 */
public class HTMLTextEditor extends StringEditor {

	public HTMLTextEditor() {
		super("left");
	}
}
