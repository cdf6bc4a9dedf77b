// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Decides per element whether a view lets it be brought to the top.
 */
public interface SendToTopFilter {

	boolean isSendToToppable(Element element);
}
