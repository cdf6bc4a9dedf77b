// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.background;

public class ImageBackground extends AbstractBackground {
}
