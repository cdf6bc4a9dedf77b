/*
 * Empty interface; implementing it adds no methods or behavior itself.
 */
package bb.gui.swing;

public interface CustomBackground {
}
