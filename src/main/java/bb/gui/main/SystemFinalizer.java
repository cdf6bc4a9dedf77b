/*
 * Declares one cleanup callback for implementers to release their resources.
 */
package bb.gui.main;

public interface SystemFinalizer {

    void cleanup();

}
