package bb.gui;

public class ClientUtil {
}
