// Stand-in for the outside library twaver, written from the project's callers.
package twaver.web.svg.network;

public class SVGStruct {
}
