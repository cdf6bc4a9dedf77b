package bb.gui;

public class BBConfiguration {
}
