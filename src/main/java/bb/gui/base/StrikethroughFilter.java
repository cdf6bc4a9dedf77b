/*
 * Decides, for a given user object, whether it should be drawn struck through.
 */
package bb.gui.base;

public interface StrikethroughFilter {
    public boolean needStrikethrough(Object userObject);
}
