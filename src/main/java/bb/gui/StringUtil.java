package bb.gui;

public class StringUtil {
}
