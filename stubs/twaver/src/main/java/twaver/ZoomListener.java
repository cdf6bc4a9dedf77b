// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

public interface ZoomListener {
}
