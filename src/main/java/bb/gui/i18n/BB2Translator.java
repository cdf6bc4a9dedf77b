package bb.gui.i18n;

public class BB2Translator {
}
