package bb.gui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Binds the application menu of Mac OS X to the program's own handlers. The Apple classes are
 * reached by reflection, so the program builds and runs on every system.
 * OSXAdapter
 *
 */
public class OSXAdapter implements InvocationHandler {

    private final Object target;
    private final Method handler;

    private OSXAdapter(Object target, Method handler) {
        this.target = target;
        this.handler = handler;
    }

    /**
     * Quitting from the application menu calls the method on the target instead, which decides
     * whether the program ends.
     */
    public static void setQuitHandler(Object target, Method quitHandler) throws Exception {
        Class<?> applicationClass = Class.forName("com.apple.eawt.Application");
        Object application = applicationClass.getMethod("getApplication").invoke(null);
        Class<?> handlerClass = Class.forName("com.apple.eawt.QuitHandler");
        Object proxy = Proxy.newProxyInstance(OSXAdapter.class.getClassLoader(), new Class<?>[] {handlerClass}, new OSXAdapter(target, quitHandler));
        applicationClass.getMethod("setQuitHandler", handlerClass).invoke(application, proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("handleQuitRequestWith".equals(method.getName())) {
            handler.invoke(target, (Object[]) null);
            // The program's handler has done the closing itself, so the system's quit is called off.
            if (args != null && args.length > 1 && args[1] != null) {
                args[1].getClass().getMethod("cancelQuit").invoke(args[1]);
            }
        }
        return null;
    }
}
