package bb.gui;

public class ClientContext {
}
