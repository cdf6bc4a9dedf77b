package bb.gui.manage;

public class CountAndMony {
}
