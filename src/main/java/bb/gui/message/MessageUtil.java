package bb.gui.message;

public class MessageUtil {
}
