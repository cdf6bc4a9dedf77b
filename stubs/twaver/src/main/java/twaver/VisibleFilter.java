// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Decides per element whether a view shows it.
 */
public interface VisibleFilter {

	boolean isVisible(Element element);
}
