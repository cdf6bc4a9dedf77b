package bb.gui;

public class OSXAdapter {
}
