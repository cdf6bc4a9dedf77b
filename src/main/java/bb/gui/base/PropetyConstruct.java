/*
 * Callback that turns one value into another object chosen by the implementer.
 */
package bb.gui.base;

public interface PropetyConstruct {
    Object construct(Object value);
}
