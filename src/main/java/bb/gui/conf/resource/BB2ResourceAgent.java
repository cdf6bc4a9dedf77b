/*
 * Has only a private constructor, so the class cannot be instantiated.
 */
package bb.gui.conf.resource;

public class BB2ResourceAgent {

    private BB2ResourceAgent() {
    }
}
