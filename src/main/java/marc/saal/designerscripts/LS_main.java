/*
 * Sizes and places the named views of a single-column screen layout. Each size and offset is a
 * fraction of the width and height passed in. The views form rows that stack from top to bottom.
 * Every view is looked up by name in specialRules, and its top comes from the bottom (top plus
 * height) of a view set earlier. The statements must therefore keep their order, because a row
 * reads the finished position of the row above it. Several full-width labels are centred with half
 * the width minus half the view's width, which works only after that view's width is set.
 */
package marc.saal.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds no fields, so each call to the static method below works only on the views in the map it
 * is given.
 */
public class LS_main {
 // Places the views of the main layout for the 800x1280 variant, relative to the given width and height.
 public static void LS_800x1280_1(BA ba, View view, LayoutValues lv, Map extras,
           Map<String, LayoutBuilder.ViewWrapperAndAnchor> specialRules, int width, int height, float scale)
           throws Exception { 
     // The rate is set before scaleAll runs so that the scaling uses it. Every top, left, width or
     // height assigned after this point replaces whatever value scaleAll gave that property.
     LayoutBuilder.setScaleRate(0.3d);
     LayoutBuilder.scaleAll(specialRules);
      // Starts the stack at the very top. At 800x1280, eve is 800 wide and (int)(0.07*1280) =
      // (int)89.6 = 89 high, so its bottom edge is at 89.
      specialRules.get("eve").vw.setTop((int ) (0d * height));
      specialRules.get("eve").vw.setWidth((int ) (1d * width));
      specialRules.get("eve").vw.setHeight((int ) (0.07d * height));
      // The scale adds a gap of one unit between eve and label1, while label8 further down uses
      // two units. The sum is a double and is truncated by the cast.
      specialRules.get("label1").vw.setTop((int ) ((specialRules.get("eve").vw.getTop() + specialRules.get("eve").vw.getHeight()) + 1d * scale));
      // The height is set after the top is taken from eve. With scale 1 at 1280 high, label1 has
      // top 90 and height 89, so its bottom edge is at 179.
      specialRules.get("label1").vw.setHeight((int ) (0.07d * height));
      specialRules.get("label1").vw.setWidth((int ) (1d * width));
      // getWidth()/2 is integer division, so an odd width loses half a pixel before the double
      // subtraction. At width 800, 0.5*800 - 400 = 0, so a full-width label ends up at left 0.
      specialRules.get("label1").vw.setLeft((int ) (0.5d * width - specialRules.get("label1").vw.getWidth() / 2));
      // label2, heure and label4 form one row. All three take the same top from label1's bottom
      // edge, which is 179 in the example above.
      specialRules.get("label2").vw.setTop((specialRules.get("label1").vw.getTop() + specialRules.get("label1").vw.getHeight()));
      specialRules.get("heure").vw.setTop((specialRules.get("label1").vw.getTop() + specialRules.get("label1").vw.getHeight()));
      specialRules.get("label4").vw.setTop((specialRules.get("label1").vw.getTop() + specialRules.get("label1").vw.getHeight()));
      specialRules.get("label2").vw.setHeight((int ) (0.05d * height));
      specialRules.get("heure").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label4").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label2").vw.setWidth((int ) (0.3d * width));
      specialRules.get("heure").vw.setWidth((int ) (0.5d * width));
      specialRules.get("label4").vw.setWidth((int ) (0.2d * width));
      // The row is laid out left to right, each view starting at the right edge of the one before
      // it. At width 800, label2 covers 0 to 240, heure starts at 240 and is 400 wide, and label4
      // starts at 640 and is 160 wide.
      specialRules.get("label2").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("heure").vw.setLeft((specialRules.get("label2").vw.getLeft() + specialRules.get("label2").vw.getWidth()));
      specialRules.get("label4").vw.setLeft((specialRules.get("heure").vw.getLeft() + specialRules.get("heure").vw.getWidth()));
      // Re-centres heure to 0.5*800 - 200 = 200. label4 already copied heure's earlier left and
      // width, so it stays at 640 and this line does not move it.
      specialRules.get("heure").vw.setLeft((int ) (0.5d * width - specialRules.get("heure").vw.getWidth() / 2));
      // The row's views share a top and a height of 5%, so label2's bottom is also the bottom of
      // heure and label4.
      specialRules.get("label3").vw.setTop((specialRules.get("label2").vw.getTop() + specialRules.get("label2").vw.getHeight()));
      // The left is written twice, first 0 and then the centred value at the end of this block.
      // For a full-width view at an even width, both give 0.
      specialRules.get("label3").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("label3").vw.setHeight((int ) (0.11d * height));
      specialRules.get("label3").vw.setWidth((int ) (1d * width));
      specialRules.get("label3").vw.setLeft((int ) (0.5d * width - specialRules.get("label3").vw.getWidth() / 2));
      // label7 and label6 share a row directly under label3. label7 takes 80% of the width from
      // the left edge, and label6 starts at label7's right edge, which is 640 at width 800.
      specialRules.get("label7").vw.setTop((specialRules.get("label3").vw.getTop() + specialRules.get("label3").vw.getHeight()));
      specialRules.get("label7").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("label7").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label7").vw.setWidth((int ) (0.8d * width));
      specialRules.get("label6").vw.setTop((specialRules.get("label3").vw.getTop() + specialRules.get("label3").vw.getHeight()));
      specialRules.get("label6").vw.setLeft((specialRules.get("label7").vw.getLeft() + specialRules.get("label7").vw.getWidth()));
      specialRules.get("label6").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label6").vw.setWidth((int ) (0.2d * width));
      // Only label7's bottom is used here. label6 has the same top and height, so using either one
      // gives the same result.
      specialRules.get("label5").vw.setTop((specialRules.get("label7").vw.getTop() + specialRules.get("label7").vw.getHeight()));
      specialRules.get("label5").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("label5").vw.setHeight((int ) (0.1d * height));
      specialRules.get("label5").vw.setWidth((int ) (1d * width));
      specialRules.get("label5").vw.setLeft((int ) (0.5d * width - specialRules.get("label5").vw.getWidth() / 2));
      // The gap here is two scale units, twice the gap above label1.
      specialRules.get("label8").vw.setTop((int ) (specialRules.get("label5").vw.getTop() + specialRules.get("label5").vw.getHeight() + 2d * scale));
      specialRules.get("label8").vw.setLeft((int ) (width * 0.0d));
      // At 1280 high this is 89 pixels, the same height as label1.
      specialRules.get("label8").vw.setHeight((int ) (0.07d * height));
      specialRules.get("label8").vw.setWidth((int ) (1d * width));
      specialRules.get("label8").vw.setLeft((int ) (0.5d * width - specialRules.get("label8").vw.getWidth() / 2));
      // label9 and label11 share a row. label11 starts at label9's right edge, which is
      // (int)(0.27*800) = 216 at width 800.
      specialRules.get("label9").vw.setTop((specialRules.get("label8").vw.getTop() + specialRules.get("label8").vw.getHeight()));
      specialRules.get("label9").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("label9").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label9").vw.setWidth((int ) (0.27d * width));
      specialRules.get("label11").vw.setTop((specialRules.get("label8").vw.getTop() + specialRules.get("label8").vw.getHeight()));
      specialRules.get("label11").vw.setLeft((specialRules.get("label9").vw.getLeft() + specialRules.get("label9").vw.getWidth()));
      specialRules.get("label11").vw.setHeight((int ) (0.05d * height));
      specialRules.get("label11").vw.setWidth((int ) (0.74d * width));
      // The next row hangs off label9. label11 has the same top and height, so its bottom edge is
      // the same.
      specialRules.get("label10").vw.setTop((specialRules.get("label9").vw.getTop() + specialRules.get("label9").vw.getHeight()));
      specialRules.get("label10").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("label10").vw.setHeight((int ) (0.1d * height));
      specialRules.get("label10").vw.setWidth((int ) (1d * width));
      specialRules.get("label10").vw.setLeft((int ) (0.5d * width - specialRules.get("label10").vw.getWidth() / 2));
      // lieux fills the width, 5% of the height, directly under label10.
      specialRules.get("lieux").vw.setTop((specialRules.get("label10").vw.getTop() + specialRules.get("label10").vw.getHeight()));
      specialRules.get("lieux").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("lieux").vw.setHeight((int ) (0.05d * height));
      specialRules.get("lieux").vw.setWidth((int ) (1d * width));
      specialRules.get("lieux").vw.setLeft((int ) (0.5d * width - specialRules.get("lieux").vw.getWidth() / 2));
      // This starts a block of four-column rows, each 3% of the height. A row's top is the bottom
      // of the first-column view of the row above. Every view in a row gets the same top and
      // height, so the first column stands for the whole row.
      specialRules.get("alot").vw.setTop((specialRules.get("lieux").vw.getTop() + specialRules.get("lieux").vw.getHeight()));
      specialRules.get("label13").vw.setTop((specialRules.get("lieux").vw.getTop() + specialRules.get("lieux").vw.getHeight()));
      specialRules.get("mink").vw.setTop((specialRules.get("lieux").vw.getTop() + specialRules.get("lieux").vw.getHeight()));
      specialRules.get("minke").vw.setTop((specialRules.get("lieux").vw.getTop() + specialRules.get("lieux").vw.getHeight()));
      // Column pattern used by each four-column row: 2% margin, first column 35%, 1% gap, second
      // column 13%, no gap, third column 36%, 1% gap, fourth column 13%. At width 800 this gives
      // lefts of 16, 304, 408 and 704.
      specialRules.get("alot").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("alot").vw.setWidth((int ) (width * 0.35d));
      // The sum is a double, and the cast truncates it. At width 800: 16 + 280 + 8.0 = 304.
      specialRules.get("label13").vw.setLeft((int ) (specialRules.get("alot").vw.getLeft() + specialRules.get("alot").vw.getWidth() + width * 0.01d));
      specialRules.get("label13").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("mink").vw.setLeft((specialRules.get("label13").vw.getLeft() + specialRules.get("label13").vw.getWidth()));
      specialRules.get("mink").vw.setWidth((int ) (width * 0.36d));
      // minke's left is mink's left plus mink's width plus the 1% gap: 408 + 288 + 8.0 = 704.
      specialRules.get("minke").vw.setLeft((int ) (specialRules.get("mink").vw.getLeft() + specialRules.get("mink").vw.getWidth() + width * 0.01d));
      specialRules.get("minke").vw.setWidth((int ) (width * 0.13d));
      // At 1280 high each of these cells is (int)38.4 = 38 pixels tall.
      specialRules.get("alot").vw.setHeight((int ) (0.03d * height));
      specialRules.get("label13").vw.setHeight((int ) (0.03d * height));
      specialRules.get("mink").vw.setHeight((int ) (0.03d * height));
      specialRules.get("minke").vw.setHeight((int ) (0.03d * height));
      // This row starts 38 pixels below the row of alot, mink and their neighbours.
      specialRules.get("tal").vw.setTop((specialRules.get("alot").vw.getTop() + specialRules.get("alot").vw.getHeight()));
      specialRules.get("tali").vw.setTop((specialRules.get("alot").vw.getTop() + specialRules.get("alot").vw.getHeight()));
      specialRules.get("pla").vw.setTop((specialRules.get("alot").vw.getTop() + specialRules.get("alot").vw.getHeight()));
      specialRules.get("plag").vw.setTop((specialRules.get("alot").vw.getTop() + specialRules.get("alot").vw.getHeight()));
      specialRules.get("tal").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("tal").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("tali").vw.setLeft((int ) (specialRules.get("tal").vw.getLeft() + specialRules.get("tal").vw.getWidth() + width * 0.01d));
      specialRules.get("tali").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("pla").vw.setLeft((specialRules.get("tali").vw.getLeft() + specialRules.get("tali").vw.getWidth()));
      specialRules.get("pla").vw.setWidth((int ) (width * 0.36d));
      // plag's left is computed from mink in the row above, not from pla. Both have left 408 and
      // width 288 at width 800, so plag lands at 704, in the same column as minke. A change to
      // pla's width would not move plag.
      specialRules.get("plag").vw.setLeft((int ) (specialRules.get("mink").vw.getLeft() + specialRules.get("mink").vw.getWidth() + width * 0.01d));
      specialRules.get("plag").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("tal").vw.setHeight((int ) (0.03d * height));
      specialRules.get("tali").vw.setHeight((int ) (0.03d * height));
      specialRules.get("pla").vw.setHeight((int ) (0.03d * height));
      specialRules.get("plag").vw.setHeight((int ) (0.03d * height));
      // Same four-column pattern, one row further down, anchored on tal's bottom edge.
      specialRules.get("net").vw.setTop((specialRules.get("tal").vw.getTop() + specialRules.get("tal").vw.getHeight()));
      specialRules.get("nets").vw.setTop((specialRules.get("tal").vw.getTop() + specialRules.get("tal").vw.getHeight()));
      specialRules.get("allu").vw.setTop((specialRules.get("tal").vw.getTop() + specialRules.get("tal").vw.getHeight()));
      specialRules.get("allum").vw.setTop((specialRules.get("tal").vw.getTop() + specialRules.get("tal").vw.getHeight()));
      specialRules.get("net").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("net").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("nets").vw.setLeft((int ) (specialRules.get("net").vw.getLeft() + specialRules.get("net").vw.getWidth() + width * 0.01d));
      specialRules.get("nets").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("allu").vw.setLeft((specialRules.get("nets").vw.getLeft() + specialRules.get("nets").vw.getWidth()));
      specialRules.get("allu").vw.setWidth((int ) (width * 0.36d));
      specialRules.get("allum").vw.setLeft((int ) (specialRules.get("allu").vw.getLeft() + specialRules.get("allu").vw.getWidth() + width * 0.01d));
      specialRules.get("allum").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("net").vw.setHeight((int ) (0.03d * height));
      specialRules.get("nets").vw.setHeight((int ) (0.03d * height));
      specialRules.get("allu").vw.setHeight((int ) (0.03d * height));
      specialRules.get("allum").vw.setHeight((int ) (0.03d * height));
      // Same four-column pattern, anchored on net's bottom edge.
      specialRules.get("finc").vw.setTop((specialRules.get("net").vw.getTop() + specialRules.get("net").vw.getHeight()));
      specialRules.get("finche").vw.setTop((specialRules.get("net").vw.getTop() + specialRules.get("net").vw.getHeight()));
      specialRules.get("chki").vw.setTop((specialRules.get("net").vw.getTop() + specialRules.get("net").vw.getHeight()));
      specialRules.get("chkia").vw.setTop((specialRules.get("net").vw.getTop() + specialRules.get("net").vw.getHeight()));
      specialRules.get("finc").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("finc").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("finche").vw.setLeft((int ) (specialRules.get("finc").vw.getLeft() + specialRules.get("finc").vw.getWidth() + width * 0.01d));
      specialRules.get("finche").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("chki").vw.setLeft((specialRules.get("finche").vw.getLeft() + specialRules.get("finche").vw.getWidth()));
      specialRules.get("chki").vw.setWidth((int ) (width * 0.36d));
      specialRules.get("chkia").vw.setLeft((int ) (specialRules.get("chki").vw.getLeft() + specialRules.get("chki").vw.getWidth() + width * 0.01d));
      specialRules.get("chkia").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("finc").vw.setHeight((int ) (0.03d * height));
      specialRules.get("finche").vw.setHeight((int ) (0.03d * height));
      specialRules.get("chki").vw.setHeight((int ) (0.03d * height));
      specialRules.get("chkia").vw.setHeight((int ) (0.03d * height));
      // Same four-column pattern, anchored on finc's bottom edge.
      specialRules.get("funt").vw.setTop((specialRules.get("finc").vw.getTop() + specialRules.get("finc").vw.getHeight()));
      specialRules.get("finte").vw.setTop((specialRules.get("finc").vw.getTop() + specialRules.get("finc").vw.getHeight()));
      specialRules.get("tset").vw.setTop((specialRules.get("finc").vw.getTop() + specialRules.get("finc").vw.getHeight()));
      specialRules.get("tsete").vw.setTop((specialRules.get("finc").vw.getTop() + specialRules.get("finc").vw.getHeight()));
      specialRules.get("funt").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("funt").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("finte").vw.setLeft((int ) (specialRules.get("funt").vw.getLeft() + specialRules.get("funt").vw.getWidth() + width * 0.01d));
      specialRules.get("finte").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("tset").vw.setLeft((specialRules.get("finte").vw.getLeft() + specialRules.get("finte").vw.getWidth()));
      specialRules.get("tset").vw.setWidth((int ) (width * 0.36d));
      specialRules.get("tsete").vw.setLeft((int ) (specialRules.get("tset").vw.getLeft() + specialRules.get("tset").vw.getWidth() + width * 0.01d));
      specialRules.get("tsete").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("funt").vw.setHeight((int ) (0.03d * height));
      specialRules.get("finte").vw.setHeight((int ) (0.03d * height));
      specialRules.get("tset").vw.setHeight((int ) (0.03d * height));
      specialRules.get("tsete").vw.setHeight((int ) (0.03d * height));
      // Same four-column pattern, anchored on funt's bottom edge.
      specialRules.get("hat").vw.setTop((specialRules.get("funt").vw.getTop() + specialRules.get("funt").vw.getHeight()));
      specialRules.get("hats").vw.setTop((specialRules.get("funt").vw.getTop() + specialRules.get("funt").vw.getHeight()));
      specialRules.get("chab").vw.setTop((specialRules.get("funt").vw.getTop() + specialRules.get("funt").vw.getHeight()));
      specialRules.get("chabb").vw.setTop((specialRules.get("funt").vw.getTop() + specialRules.get("funt").vw.getHeight()));
      specialRules.get("hat").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("hat").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("hats").vw.setLeft((int ) (specialRules.get("hat").vw.getLeft() + specialRules.get("hat").vw.getWidth() + width * 0.01d));
      specialRules.get("hats").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("chab").vw.setLeft((specialRules.get("hats").vw.getLeft() + specialRules.get("hats").vw.getWidth()));
      specialRules.get("chab").vw.setWidth((int ) (width * 0.36d));
      specialRules.get("chabb").vw.setLeft((int ) (specialRules.get("chab").vw.getLeft() + specialRules.get("chab").vw.getWidth() + width * 0.01d));
      specialRules.get("chabb").vw.setWidth((int ) (width * 0.13d));
      specialRules.get("hat").vw.setHeight((int ) (0.03d * height));
      specialRules.get("hats").vw.setHeight((int ) (0.03d * height));
      specialRules.get("chab").vw.setHeight((int ) (0.03d * height));
      specialRules.get("chabb").vw.setHeight((int ) (0.03d * height));
      // The last grid row has three views. proc takes the place of the third and fourth columns
      // together.
      specialRules.get("ming").vw.setTop((specialRules.get("hat").vw.getTop() + specialRules.get("hat").vw.getHeight()));
      specialRules.get("minge").vw.setTop((specialRules.get("hat").vw.getTop() + specialRules.get("hat").vw.getHeight()));
      specialRules.get("proc").vw.setTop((specialRules.get("hat").vw.getTop() + specialRules.get("hat").vw.getHeight()));
      specialRules.get("ming").vw.setLeft((int ) (width * 0.02d));
      specialRules.get("ming").vw.setWidth((int ) (width * 0.35d));
      specialRules.get("minge").vw.setLeft((int ) (specialRules.get("ming").vw.getLeft() + specialRules.get("ming").vw.getWidth() + width * 0.01d));
      specialRules.get("minge").vw.setWidth((int ) (width * 0.13d));
      // At width 800, proc starts at 16 + 280 + 8 + 104 = 408. With a width of (int)(0.49*800) =
      // 392, it ends at 800.
      specialRules.get("proc").vw.setLeft((specialRules.get("minge").vw.getLeft() + specialRules.get("minge").vw.getWidth()));
      specialRules.get("proc").vw.setWidth((int ) (width * 0.49d));
      specialRules.get("ming").vw.setHeight((int ) (0.03d * height));
      specialRules.get("minge").vw.setHeight((int ) (0.03d * height));
      // proc is 4% high, taller than the 3% of ming and minge. So this row's bottom edge is
      // proc's, not ming's.
      specialRules.get("proc").vw.setHeight((int ) (0.04d * height));
      // Anchored on proc, so roch clears the taller proc rather than just the 3% cells next to it.
      specialRules.get("roch").vw.setTop((specialRules.get("proc").vw.getTop() + specialRules.get("proc").vw.getHeight()));
      specialRules.get("roch").vw.setLeft((int ) (width * 0.0d));
      specialRules.get("roch").vw.setHeight((int ) (0.04d * height));
      specialRules.get("roch").vw.setWidth((int ) (1d * width));
      specialRules.get("roch").vw.setLeft((int ) (0.5d * width - specialRules.get("roch").vw.getWidth() / 2));
      // label12 is the last view in the stack and sits directly under roch.
      specialRules.get("label12").vw.setTop((specialRules.get("roch").vw.getTop() + specialRules.get("roch").vw.getHeight()));
      specialRules.get("label12").vw.setLeft((int ) (width * 0.0d));
      // 2% of 1280 is 25.6, which the cast truncates to 25 pixels.
      specialRules.get("label12").vw.setHeight((int ) (height * 0.02d));
      specialRules.get("label12").vw.setWidth((int ) (1d * width));
      // Centred with the same half-width rule as the other full-width labels. At width 800 it
      // gives left 0.
      specialRules.get("label12").vw.setLeft((int ) (0.5d * width - specialRules.get("label12").vw.getWidth() / 2));
 }
}
