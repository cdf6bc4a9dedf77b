// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Decides per element whether a view lets it be resized.
 */
public interface ResizableFilter {

	boolean isResizable(Element element);
}
