// Stand-in for the Basic4Android runtime's LayoutValues: a screen or layout variant's size.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;

	public LayoutValues(int width, int height, float scale) {
		Width = width;
		Height = height;
		Scale = scale;
	}
}
