package bb.gui;

public class CommonUI {
}
