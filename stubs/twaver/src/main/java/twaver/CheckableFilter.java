// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Decides per element whether a view shows it with a check box.
 */
public interface CheckableFilter {

	boolean isCheckable(Element element);
}
