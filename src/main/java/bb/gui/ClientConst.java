package bb.gui;

public class ClientConst {
}
