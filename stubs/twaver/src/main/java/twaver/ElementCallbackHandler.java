// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Visits the elements of a data box; returning false stops the walk.
 */
public interface ElementCallbackHandler {

	boolean processElement(Element element);
}
