// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Decides per element whether a view lets it be sent to the bottom.
 */
public interface SendToBottomFilter {

	boolean isSendToBottomable(Element element);
}
