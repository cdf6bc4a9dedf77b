// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base.A.G;

public class J {
}
