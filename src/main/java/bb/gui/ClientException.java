package bb.gui;

/**
 * Non-checked exception of the client; the superclass of ServerActionException.
 * ClientException
 *
 */
public class ClientException extends RuntimeException {

    public ClientException() {
        super();
    }

    public ClientException(String s) {
        super(s);
    }

    public ClientException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
