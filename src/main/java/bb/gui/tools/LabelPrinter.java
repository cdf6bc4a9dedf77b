package bb.gui.tools;

public class LabelPrinter {
}
