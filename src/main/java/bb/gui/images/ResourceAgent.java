/*
 * Eagerly created singleton with a private constructor and no other behaviour.
 */
package bb.gui.images;

public
class ResourceAgent {

  private static final ResourceAgent instance = new ResourceAgent();
  
  private ResourceAgent() {

  }

  public static ResourceAgent getInstance() {
    return instance;
  }
}
