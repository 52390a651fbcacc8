package marc.saal;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class scrollinglabels {
 /**
  * One scrolling label: Direction True moves it to the left, False to the right.
  */
 public static class _scrollinglabel {
public boolean IsInitialized;
public LabelWrapper Label;
public boolean Direction;
public void Initialize() {
IsInitialized = true;
Label = new LabelWrapper();
Direction = false;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static _scrollinglabel  _startscrolling(BA ba,LabelWrapper _lbl,String _text,boolean _direction) throws Exception{
_scrollinglabel _sl = null;
_sl = new _scrollinglabel();
_sl.Initialize();
_sl.Label = _lbl;
_sl.Direction = _direction;
_lbl.setText(BA.ObjectToCharSequence(_text));
// One line as wide as the text, so the whole text passes across the screen.
_lbl.getObject().setSingleLine(true);
_lbl.setWidth((int) (_lbl.getObject().getPaint().measureText(_text)+_lbl.getObject().getTotalPaddingLeft()+_lbl.getObject().getTotalPaddingRight()));
// The label's tag is its newest record. An older record of the same label, or one whose label
// was replaced when the layout was loaded again, no longer moves it.
_lbl.getObject().setTag(_sl);
return _sl;
}
public static String  _timertick(BA ba,List _list) throws Exception{
int _i = 0;
_scrollinglabel _sl = null;
int _parentwidth = 0;
for (_i = _list.getSize()-1; _i >= 0; _i--) {
_sl = (_scrollinglabel) _list.Get(_i);
if (_sl.Label.getObject().getTag()!=_sl) { 
_list.RemoveAt(_i);
continue;
 };
_parentwidth = ((View) _sl.Label.getObject().getParent()).getWidth();
// One pixel a tick; once the label has left the screen it comes back in from the other side.
if (_sl.Direction) { 
_sl.Label.setLeft(_sl.Label.getLeft()-1);
if (_sl.Label.getLeft()+_sl.Label.getWidth()<0) { 
_sl.Label.setLeft(_parentwidth);};
 }else {
_sl.Label.setLeft(_sl.Label.getLeft()+1);
if (_sl.Label.getLeft()>_parentwidth) { 
_sl.Label.setLeft(-_sl.Label.getWidth());};
 };
 }
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
