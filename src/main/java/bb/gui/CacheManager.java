/*
 * Keeps a registry from a class to the name of a method that clears its cache, and clear runs each
 * registered method by reflection. The calls are public, static and take no arguments, and a
 * failure in one is printed without stopping the rest.
 */
package bb.gui;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class CacheManager {
  private static Map systemCaches = new Hashtable();

  /**
   * Null arguments are ignored, and each class holds one method name, so registering a class again
   * replaces its earlier method.
   */
  public static void registerCache(Class cacheClass, String method) {
    if ((cacheClass == null) || (method == null)) {
      return;
    }
    synchronized (systemCaches) {
      systemCaches.put(cacheClass, method);
    }
  }

  private static void clearAllCaches() {
    synchronized (systemCaches) {
      Iterator it = systemCaches.keySet().iterator();
      while (it.hasNext()) {
        Class cacheClass = (Class)it.next();
        if (cacheClass != null) {
          String method = (String)systemCaches.get(cacheClass);
          try {
            // getMethod needs a public method with no parameters, and invoke with a null target
            // needs it to be static.
            Method m = cacheClass.getMethod(method, (Class[])null);
            if (m != null)
              m.invoke(null, (Object[])null);
          } catch (Exception ex) {
            // Only printed, so the loop goes on to the remaining caches.
            ex.printStackTrace();
          }
        }
      }
    }
  }

  public static void clear() {
    clearAllCaches();
  }
}
