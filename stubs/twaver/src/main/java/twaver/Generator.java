// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Derives a value, such as a label, icon or color, from an object.
 */
public interface Generator {

	Object generate(Object object);
}
