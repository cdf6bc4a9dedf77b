/*
 * Implemented by components that supply the key used to find their help page.
 */
package bb.gui.help;

public interface HelpTarget {

    String getHelpKey();
}
