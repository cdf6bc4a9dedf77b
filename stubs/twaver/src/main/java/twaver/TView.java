// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * A view of a data box.
 */
public interface TView {

	TDataBox getDataBox();
}
