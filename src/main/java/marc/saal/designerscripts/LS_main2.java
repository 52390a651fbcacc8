/*
 * Lays out a fixed set of named Android views inside a parent of the given width and height, using
 * the B4A LayoutBuilder. Both methods first apply library scaling to every view in the map;
 * LS_1280x800_1 then sets top, left, width and height explicitly. Those values are either
 * fractions of the parent size or offsets from views already placed, so the order of the
 * statements matters: a view must be placed before another reads its getTop, getLeft, getWidth or
 * getHeight. The only shared state is the views map and the view objects it holds.
 */
package marc.saal.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.Map;

/**
 * Holds no fields; each method works only on the arguments it receives.
 */
public class LS_main2 {
/**
 * Builds a two-column layout. The left column spans roughly 0 to 0.5 of the width and the right
 * starts at 0.51 of the width. Each column stacks its views top to bottom, each starting at the
 * previous view's bottom edge. Every key read here must be present in views; otherwise get returns
 * null and the .vw access throws a NullPointerException.
 */
public static void LS_1280x800_1 (BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map extras, Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the explicit setters below override whatever it produced, but only for
// the properties they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Example with width 1280 and height 800: top = 0 + 16 = 16, height = 56, width = 1280.
views.get("eve").vw.setTop((int)((0.0*height) + 0.02*height));
views.get("eve").vw.setWidth((int)((1.0*width)));
views.get("eve").vw.setHeight((int)((0.07*height)));
// Centers horizontally using the width set just above: 640 - 1280/2 = 0. Because the width is read
// back here, it must be set first.
views.get("eve").vw.setLeft((int)((0.5*width) - (views.get("eve").vw.getWidth() / 2)));
// Sits 1% of the height below eve: 16 + 56 + 8 = 80 for an 800-pixel height.
views.get("label1").vw.setTop((int)((views.get("eve").vw.getTop())+(views.get("eve").vw.getHeight()) + 0.01*height));
views.get("label1").vw.setHeight((int)((0.1*height)));
views.get("label1").vw.setWidth((int)((0.5*width)));
views.get("label1").vw.setLeft((int)((0.25*width) - (views.get("label1").vw.getWidth() / 2)));
// label2, heure and label4 share one row directly under label1. label2's left is never set in this
// method, so it keeps the value it had after scaling.
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())));
views.get("heure").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())));
views.get("label4").vw.setTop((int)((views.get("label1").vw.getTop())+(views.get("label1").vw.getHeight())));
views.get("label2").vw.setHeight((int)((0.1*height)));
views.get("heure").vw.setHeight((int)((0.1*height)));
views.get("label4").vw.setHeight((int)((0.1*height)));
views.get("label2").vw.setWidth((int)((0.15*width)));
views.get("heure").vw.setWidth((int)((0.25*width)));
views.get("label4").vw.setWidth((int)((0.09*width)));
// This left is provisional. label4 on the next line reads it before it is overwritten.
views.get("heure").vw.setLeft((int)((views.get("label2").vw.getLeft())+(views.get("label2").vw.getWidth())));
views.get("label4").vw.setLeft((int)((views.get("heure").vw.getLeft())+(views.get("heure").vw.getWidth())));
// Overrides the chained left by centering heure on the quarter-width line: with width 1280, heure
// is 320 wide and left = 320 - 160 = 160.
views.get("heure").vw.setLeft((int)((0.25*width) - (views.get("heure").vw.getWidth() / 2)));
// Chains from label2 rather than heure or label4; all three share the same top and height, so the
// result is the same.
views.get("label3").vw.setTop((int)((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight())));
views.get("label3").vw.setLeft((int)((0.0*width)));
views.get("label3").vw.setHeight((int)((0.21*height)));
views.get("label3").vw.setWidth((int)((0.5*width)));
// The left set above is replaced by centering on 0.25 of the width. A view half the parent's width
// lands at 320 - 320 = 0. The int division of the width can shift odd widths by one pixel.
views.get("label3").vw.setLeft((int)((0.25*width) - (views.get("label3").vw.getWidth() / 2)));
views.get("label7").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())));
views.get("label7").vw.setLeft((int)((0.0*width)));
views.get("label7").vw.setHeight((int)((0.1*height)));
views.get("label7").vw.setWidth((int)((0.4*width)));
views.get("label6").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())));
views.get("label6").vw.setLeft((int)((views.get("label7").vw.getLeft())+(views.get("label7").vw.getWidth())));
views.get("label6").vw.setHeight((int)((0.1*height)));
views.get("label6").vw.setWidth((int)((0.1*width)));
views.get("label5").vw.setTop((int)((views.get("label7").vw.getTop())+(views.get("label7").vw.getHeight())));
views.get("label5").vw.setLeft((int)((0.0*width)));
views.get("label5").vw.setHeight((int)((0.21*height)));
views.get("label5").vw.setWidth((int)((0.5*width)));
views.get("label5").vw.setLeft((int)((0.25*width) - (views.get("label5").vw.getWidth() / 2)));
// Adds a gap of 2 scaled units, so the spacing follows the scale argument rather than the parent
// height.
views.get("label8").vw.setTop((int)((views.get("label5").vw.getTop())+(views.get("label5").vw.getHeight()) + 2d*scale));
views.get("label8").vw.setLeft((int)((0.0*width)));
views.get("label8").vw.setHeight((int)((0.15*height)));
views.get("label8").vw.setWidth((int)((0.5*width)));
views.get("label8").vw.setLeft((int)((0.25*width) - (views.get("label8").vw.getWidth() / 2)));
// label9 starts the right column and is aligned with label1's top, since both take eve's bottom
// plus 1% of the height.
views.get("label9").vw.setTop((int)((views.get("eve").vw.getTop())+(views.get("eve").vw.getHeight()) + 0.01*height));
views.get("label9").vw.setLeft((int)((0.51*width)));
views.get("label9").vw.setHeight((int)((0.1*height)));
views.get("label9").vw.setWidth((int)((0.13*width)));
views.get("label11").vw.setTop((int)((views.get("eve").vw.getTop())+(views.get("eve").vw.getHeight()) + 0.01*height));
// label11 fills the rest of that row. 0.51 + 0.13 + 0.36 of the width reaches the right edge,
// before truncation.
views.get("label11").vw.setLeft((int)((views.get("label9").vw.getLeft())+(views.get("label9").vw.getWidth())));
views.get("label11").vw.setHeight((int)((0.1*height)));
views.get("label11").vw.setWidth((int)((0.36*width)));
views.get("label10").vw.setTop((int)((views.get("label9").vw.getTop())+(views.get("label9").vw.getHeight())));
views.get("label10").vw.setLeft((int)((0.52*width)));
views.get("label10").vw.setHeight((int)((0.21*height)));
views.get("label10").vw.setWidth((int)((0.47*width)));
// Centers on the three-quarter line: width (int)(601.6) = 601, left = 960 - 300 = 660 for a 1280
// parent.
views.get("label10").vw.setLeft((int)((0.75*width) - (views.get("label10").vw.getWidth() / 2)));
views.get("lieux").vw.setTop((int)((views.get("label10").vw.getTop())+(views.get("label10").vw.getHeight()) + 2d*scale));
views.get("lieux").vw.setLeft((int)((0.51*width)));
views.get("lieux").vw.setHeight((int)((0.1*height)));
views.get("lieux").vw.setWidth((int)((0.49*width)));
views.get("lieux").vw.setLeft((int)((0.75*width) - (views.get("lieux").vw.getWidth() / 2)));
// Starts a grid of rows, each holding four views: a wide cell of 0.17 of the width, then a narrow
// 0.065 cell, repeated. Each row's top is the previous row's bottom.
views.get("alot").vw.setTop((int)((views.get("lieux").vw.getTop())+(views.get("lieux").vw.getHeight())));
views.get("label13").vw.setTop((int)((views.get("lieux").vw.getTop())+(views.get("lieux").vw.getHeight())));
views.get("mink").vw.setTop((int)((views.get("lieux").vw.getTop())+(views.get("lieux").vw.getHeight())));
views.get("minke").vw.setTop((int)((views.get("lieux").vw.getTop())+(views.get("lieux").vw.getHeight())));
views.get("alot").vw.setLeft((int)((0.51*width)));
views.get("alot").vw.setWidth((int)((0.17*width)));
// Each narrow cell sits 1% of the width after its wide cell. With width 1280: alot left 652, width
// 217; label13 left = (int)(652 + 217 + 12.8) = 881, width 83; mink left 964; minke left 1193,
// ending at 1276.
views.get("label13").vw.setLeft((int)((views.get("alot").vw.getLeft())+(views.get("alot").vw.getWidth()) + 0.01*width));
views.get("label13").vw.setWidth((int)((0.065*width)));
views.get("mink").vw.setLeft((int)((views.get("label13").vw.getLeft())+(views.get("label13").vw.getWidth())));
views.get("mink").vw.setWidth((int)((0.17*width)));
views.get("minke").vw.setLeft((int)((views.get("mink").vw.getLeft())+(views.get("mink").vw.getWidth()) + 0.01*width));
views.get("minke").vw.setWidth((int)((0.065*width)));
// Row heights are 5% of the height, so each row in the grid is 40 pixels tall at 800.
views.get("alot").vw.setHeight((int)((0.05*height)));
views.get("label13").vw.setHeight((int)((0.05*height)));
views.get("mink").vw.setHeight((int)((0.05*height)));
views.get("minke").vw.setHeight((int)((0.05*height)));
views.get("tal").vw.setTop((int)((views.get("alot").vw.getTop())+(views.get("alot").vw.getHeight())));
views.get("tali").vw.setTop((int)((views.get("alot").vw.getTop())+(views.get("alot").vw.getHeight())));
views.get("pla").vw.setTop((int)((views.get("alot").vw.getTop())+(views.get("alot").vw.getHeight())));
views.get("plag").vw.setTop((int)((views.get("alot").vw.getTop())+(views.get("alot").vw.getHeight())));
views.get("tal").vw.setLeft((int)((0.51*width)));
views.get("tal").vw.setWidth((int)((0.17*width)));
views.get("tali").vw.setLeft((int)((views.get("tal").vw.getLeft())+(views.get("tal").vw.getWidth()) + 0.01*width));
views.get("tali").vw.setWidth((int)((0.065*width)));
views.get("pla").vw.setLeft((int)((views.get("tali").vw.getLeft())+(views.get("tali").vw.getWidth())));
views.get("pla").vw.setWidth((int)((0.17*width)));
// plag's left is derived from mink in the row above, not from pla. That yields the same x as
// minke, because mink's left and width match pla's.
views.get("plag").vw.setLeft((int)((views.get("mink").vw.getLeft())+(views.get("mink").vw.getWidth()) + 0.01*width));
views.get("plag").vw.setWidth((int)((0.065*width)));
views.get("tal").vw.setHeight((int)((0.05*height)));
views.get("tali").vw.setHeight((int)((0.05*height)));
views.get("pla").vw.setHeight((int)((0.05*height)));
views.get("plag").vw.setHeight((int)((0.05*height)));
// Every row below repeats the pattern. Its top depends on the first cell of the previous row, so
// that cell's top and height must already be set.
views.get("net").vw.setTop((int)((views.get("tal").vw.getTop())+(views.get("tal").vw.getHeight())));
views.get("nets").vw.setTop((int)((views.get("tal").vw.getTop())+(views.get("tal").vw.getHeight())));
views.get("allu").vw.setTop((int)((views.get("tal").vw.getTop())+(views.get("tal").vw.getHeight())));
views.get("allum").vw.setTop((int)((views.get("tal").vw.getTop())+(views.get("tal").vw.getHeight())));
views.get("net").vw.setLeft((int)((0.51*width)));
views.get("net").vw.setWidth((int)((0.17*width)));
views.get("nets").vw.setLeft((int)((views.get("net").vw.getLeft())+(views.get("net").vw.getWidth()) + 0.01*width));
views.get("nets").vw.setWidth((int)((0.065*width)));
views.get("allu").vw.setLeft((int)((views.get("nets").vw.getLeft())+(views.get("nets").vw.getWidth())));
views.get("allu").vw.setWidth((int)((0.17*width)));
views.get("allum").vw.setLeft((int)((views.get("allu").vw.getLeft())+(views.get("allu").vw.getWidth()) + 0.01*width));
views.get("allum").vw.setWidth((int)((0.065*width)));
views.get("net").vw.setHeight((int)((0.05*height)));
views.get("nets").vw.setHeight((int)((0.05*height)));
views.get("allu").vw.setHeight((int)((0.05*height)));
views.get("allum").vw.setHeight((int)((0.05*height)));
// The finc row reads net's final height, which is assigned just above; moving the height setters
// below this line would change the tops.
views.get("finc").vw.setTop((int)((views.get("net").vw.getTop())+(views.get("net").vw.getHeight())));
views.get("finche").vw.setTop((int)((views.get("net").vw.getTop())+(views.get("net").vw.getHeight())));
views.get("chki").vw.setTop((int)((views.get("net").vw.getTop())+(views.get("net").vw.getHeight())));
views.get("chkia").vw.setTop((int)((views.get("net").vw.getTop())+(views.get("net").vw.getHeight())));
views.get("finc").vw.setLeft((int)((0.51*width)));
views.get("finc").vw.setWidth((int)((0.17*width)));
views.get("finche").vw.setLeft((int)((views.get("finc").vw.getLeft())+(views.get("finc").vw.getWidth()) + 0.01*width));
views.get("finche").vw.setWidth((int)((0.065*width)));
views.get("chki").vw.setLeft((int)((views.get("finche").vw.getLeft())+(views.get("finche").vw.getWidth())));
views.get("chki").vw.setWidth((int)((0.17*width)));
views.get("chkia").vw.setLeft((int)((views.get("chki").vw.getLeft())+(views.get("chki").vw.getWidth()) + 0.01*width));
views.get("chkia").vw.setWidth((int)((0.065*width)));
views.get("finc").vw.setHeight((int)((0.05*height)));
views.get("finche").vw.setHeight((int)((0.05*height)));
views.get("chki").vw.setHeight((int)((0.05*height)));
views.get("chkia").vw.setHeight((int)((0.05*height)));
views.get("funt").vw.setTop((int)((views.get("finc").vw.getTop())+(views.get("finc").vw.getHeight())));
views.get("finte").vw.setTop((int)((views.get("finc").vw.getTop())+(views.get("finc").vw.getHeight())));
views.get("tset").vw.setTop((int)((views.get("finc").vw.getTop())+(views.get("finc").vw.getHeight())));
views.get("tsete").vw.setTop((int)((views.get("finc").vw.getTop())+(views.get("finc").vw.getHeight())));
views.get("funt").vw.setLeft((int)((0.51*width)));
views.get("funt").vw.setWidth((int)((0.17*width)));
views.get("finte").vw.setLeft((int)((views.get("funt").vw.getLeft())+(views.get("funt").vw.getWidth()) + 0.01*width));
views.get("finte").vw.setWidth((int)((0.065*width)));
views.get("tset").vw.setLeft((int)((views.get("finte").vw.getLeft())+(views.get("finte").vw.getWidth())));
views.get("tset").vw.setWidth((int)((0.17*width)));
views.get("tsete").vw.setLeft((int)((views.get("tset").vw.getLeft())+(views.get("tset").vw.getWidth()) + 0.01*width));
views.get("tsete").vw.setWidth((int)((0.065*width)));
views.get("funt").vw.setHeight((int)((0.05*height)));
views.get("finte").vw.setHeight((int)((0.05*height)));
views.get("tset").vw.setHeight((int)((0.05*height)));
views.get("tsete").vw.setHeight((int)((0.05*height)));
// The hat row chains from funt, the first cell of the preceding row.
views.get("hat").vw.setTop((int)((views.get("funt").vw.getTop())+(views.get("funt").vw.getHeight())));
views.get("hats").vw.setTop((int)((views.get("funt").vw.getTop())+(views.get("funt").vw.getHeight())));
views.get("chab").vw.setTop((int)((views.get("funt").vw.getTop())+(views.get("funt").vw.getHeight())));
views.get("chabb").vw.setTop((int)((views.get("funt").vw.getTop())+(views.get("funt").vw.getHeight())));
views.get("hat").vw.setLeft((int)((0.51*width)));
views.get("hat").vw.setWidth((int)((0.17*width)));
views.get("hats").vw.setLeft((int)((views.get("hat").vw.getLeft())+(views.get("hat").vw.getWidth()) + 0.01*width));
views.get("hats").vw.setWidth((int)((0.065*width)));
views.get("chab").vw.setLeft((int)((views.get("hats").vw.getLeft())+(views.get("hats").vw.getWidth())));
views.get("chab").vw.setWidth((int)((0.17*width)));
views.get("chabb").vw.setLeft((int)((views.get("chab").vw.getLeft())+(views.get("chab").vw.getWidth()) + 0.01*width));
views.get("chabb").vw.setWidth((int)((0.065*width)));
views.get("hat").vw.setHeight((int)((0.05*height)));
views.get("hats").vw.setHeight((int)((0.05*height)));
views.get("chab").vw.setHeight((int)((0.05*height)));
views.get("chabb").vw.setHeight((int)((0.05*height)));
// The last row has only three views; proc replaces the second wide-and-narrow pair.
views.get("ming").vw.setTop((int)((views.get("hat").vw.getTop())+(views.get("hat").vw.getHeight())));
views.get("minge").vw.setTop((int)((views.get("hat").vw.getTop())+(views.get("hat").vw.getHeight())));
views.get("proc").vw.setTop((int)((views.get("hat").vw.getTop())+(views.get("hat").vw.getHeight())));
views.get("ming").vw.setLeft((int)((0.51*width)));
views.get("ming").vw.setWidth((int)((0.17*width)));
views.get("minge").vw.setLeft((int)((views.get("ming").vw.getLeft())+(views.get("ming").vw.getWidth()) + 0.01*width));
views.get("minge").vw.setWidth((int)((0.065*width)));
// Provisional left for proc, overwritten by the centering at the end of this block.
views.get("proc").vw.setLeft((int)((views.get("minge").vw.getLeft())+(views.get("minge").vw.getWidth())));
views.get("proc").vw.setWidth((int)((0.24*width)));
views.get("ming").vw.setHeight((int)((0.05*height)));
views.get("minge").vw.setHeight((int)((0.05*height)));
// proc is taller than its row neighbours (7% against 5% of the height), so roch below is placed
// from proc's bottom rather than ming's.
views.get("proc").vw.setHeight((int)((0.07*height)));
// Centers proc at 0.85 of the width: width (int)(307.2) = 307, left = 1088 - 153 = 935 for a 1280
// parent.
views.get("proc").vw.setLeft((int)((0.85*width) - (views.get("proc").vw.getWidth() / 2)));
// roch spans the right column's 0.49 width and is then centered on the three-quarter line, giving
// left 960 - 313 = 647 at width 1280.
views.get("roch").vw.setTop((int)((views.get("proc").vw.getTop())+(views.get("proc").vw.getHeight())));
views.get("roch").vw.setLeft((int)((0.51*width)));
views.get("roch").vw.setHeight((int)((0.08*height)));
views.get("roch").vw.setWidth((int)((0.49*width)));
views.get("roch").vw.setLeft((int)((0.75*width) - (views.get("roch").vw.getWidth() / 2)));
// label12 closes the right column as a strip 3% of the height tall, directly under roch.
views.get("label12").vw.setTop((int)((views.get("roch").vw.getTop())+(views.get("roch").vw.getHeight())));
views.get("label12").vw.setLeft((int)((0.51*width)));
views.get("label12").vw.setHeight((int)((0.03*height)));
views.get("label12").vw.setWidth((int)((0.49*width)));
views.get("label12").vw.setLeft((int)((0.75*width) - (views.get("label12").vw.getWidth() / 2)));
}
/**
 * Applies only the scaling step; no view is given an explicit position, so every view keeps its
 * scaled size and place.
 */
public static void LS_general (BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map extras, Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Uses the same scale rate as LS_1280x800_1, so scaling behaves the same in both methods before
// any explicit placement.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
