/*
 * Runs a full-screen Android activity that, once per second, reads the last network location and
 * rebuilds a dashboard of Hebrew-calendar information and sun-based times, while a 10 ms timer
 * drives scrolling text. The first onCreate in a process builds a process-wide BA, then the layout
 * is polled every 5 ms until it has a width. After that, _process_globals (once per process),
 * _globals and _activity_create run before activity_resume is raised. The resume step asks for
 * coarse and then fine location permission, restarts both timers and the wake lock, and reloads
 * the Main or Main2 layout depending on orientation. _timer1_tick fills the labels from calen,
 * stringfunctions and Astro; the static _flag switches it to the next day's values once the
 * current minute passes the _sortiechabbat time, and switches back once the time is before
 * _alotmin. Mon.txt in the internal directory holds the scrolling text and Pos.txt the last place
 * name.
 */
package marc.saal;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.rootsoft.customtoast.CustomToast;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTimezone;

import derez.libs.Astro;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smith.ed.location2.FindLocation;

import uk.co.martinpearman.b4a.location.AddressWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

public class main extends Activity implements B4AActivity{
    /**
     * Allows the "location impossible" toast to be shown: _activity_create sets it true and
     * _timer1_tick clears it after one toast, so the warning appears once per create.
     */
    public static boolean _act;
    /**
     * Tick counter for reverse geocoding; _globals resets it to 0 on every create and the first
     * create sets it to 3598.
     */
    public static int _compt;
    public static GeocoderWrapper _endr;
    /**
     * True while the dashboard shows today's values; false after the current minute passes
     * _sortiechabbat, which makes _timer1_tick add one day to every date it computes.
     */
    public static boolean _flag;
    public static FindLocation _lieu;
    public static CustomToast _montoast;
    /**
     * Coordinate text built on each tick, used as the place name when geocoding returns no
     * address.
     */
    public static String _posi = "";
    public static RuntimePermissions _rp;
    /**
     * Scroll direction passed to _startscrolling: _activity_create sets it true on first start,
     * and the input dialog sets it true for "Ok" and false for "Gauche à droite".
     */
    public static boolean _sens;
    /**
     * Current scrolling text, read from Mon.txt on resume and written back by the input dialog.
     */
    public static String _tex = "";
    /**
     * One-second timer driving _timer1_tick; _timer2 ticks every 10 ms for the scrolling labels.
     */
    public static Timer _timer1;
    public static Timer _timer2;
	public static main mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width; afterwards it stops any
	 * further polling runs.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-level objects are built only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing; the next onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    /**
     * Caches whether activity_keypress exists (null means not yet looked up); onKeyUpSubExist does
     * the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label6 = null;
    public LabelWrapper _label7 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label10 = null;
    public LabelWrapper _label9 = null;
    public LabelWrapper _label11 = null;
    public LabelWrapper _lieux = null;
    public LabelWrapper _heure = null;
    public LabelWrapper _roch = null;
    public LabelWrapper _label12 = null;
    public Phone.PhoneWakeState _etat = null;
    public LabelWrapper _alot = null;
    public LabelWrapper _label13 = null;
    public LabelWrapper _tal = null;
    public LabelWrapper _tali = null;
    public LabelWrapper _finc = null;
    public LabelWrapper _finche = null;
    public LabelWrapper _finte = null;
    public LabelWrapper _funt = null;
    public LabelWrapper _hat = null;
    public LabelWrapper _hats = null;
    public LabelWrapper _ming = null;
    public LabelWrapper _minge = null;
    public LabelWrapper _net = null;
    public LabelWrapper _nets = null;
    public LabelWrapper _mink = null;
    public LabelWrapper _minke = null;
    public LabelWrapper _allu = null;
    public LabelWrapper _allum = null;
    public LabelWrapper _chab = null;
    public LabelWrapper _chabb = null;
    public LabelWrapper _chki = null;
    public LabelWrapper _chkia = null;
    public LabelWrapper _pla = null;
    public LabelWrapper _plag = null;
    public LabelWrapper _tset = null;
    public LabelWrapper _tsete = null;
    public LabelWrapper _proc = null;
    public BetterDialogs.InputParams _param = null;
    public BetterDialogs _dia = null;
    public List _listofscrollinglabels = null;
    public stringfunctions _st = null;
    public AHTimezone _tz = null;
    public AHLocale _lg = null;
    public Astro _ast = null;
    public LabelWrapper _eve = null;
    public JavaObject _jobj = null;
    public dateutils _dateutils = null;
    public calen _calen = null;
    public scrollinglabels _scrollinglabels = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The process BA is built only once per process, and the device density is registered with
        // it; later creates reuse it and instead finish any older instance still alive.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "marc.saal", "marc.saal.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run activity_create and clears
        // this.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Cleared here and set again in afterFirstLayout, once the activity BA exists for this
		// layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout poll for this instance is not skipped because an earlier
		// instance already finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when StarterHelper.startFromActivity returns true;
        // otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while the poll waited; a stale instance
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "marc.saal", "marc.saal.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "marc.saal.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity_create, which initializes the timers, toast,
        // location and geocoder created there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because onCreate and onResume reassign mostCurrent, so it can change while
		// activity_create runs; in that case no resume is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with the items
        // added during create; failures are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects items added during activity_create; onCreateOptionsMenu turns each into a real
	 * MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the program handles
            // activity_actionbarhomeclick; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the default menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            // Set through reflection so older APIs still load the class.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
            // The event name is lower-cased with BA.cul so the click raises "<name>_click" in the
            // lower-case form that sub lookup uses.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action-bar home button is handled here; menu items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the item's event with the title as sender and always consumes the click.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance and then reused for every key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On newer APIs the back key is handled later through the handler and always reported
			// as consumed now; the event's return value then only decides whether finish() runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false on the back key
		 * finishes the activity, and false on any other key lets the system handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: null or true consumes the key, false passes it to the system.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause can arrive before afterFirstLayout has built _activity; then nothing is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its argument, so the program exits only when the
        // activity is really closing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, activity_pause is raised but the activity is not marked paused and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume runs after the current message; the weak reference
     * avoids keeping a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Stops when another instance became current or the activity went away between posting
			// and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals event, which runs _globals and resets the per-activity fields before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
 public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
     // One activity_permissionresult event is raised per permission with its name and grant flag;
     // the resumable resume step waits on this event.
     for (int i = 0;i < permissions.length;i++) {
    	 Object[] o;
    	 // One event is raised per permission.
    	 if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
    		 o = new Object[] {permissions[i], true};
    	 else
    		 o = new Object[] {permissions[i], false};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
      
 }

/**
 * True only when this activity has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

    /**
     * Polls every 5 ms until the layout has a width, then fixes its layout params to the measured
     * size and runs afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Loads the Main layout, creates empty Mon.txt and Pos.txt when missing so later ReadString calls
 * find both files, and builds the first-start objects. On every create it starts both timers,
 * raises _flag and _act, and sets dd/MM/yyyy and HH:mm:ss formats, which the tick code depends on
 * when it cuts dates and times by position.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt","");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt","");
 };
if (_firsttime) { 
// The 10 ms timer drives the scrolling labels and the 1000 ms timer drives the dashboard, so one
// _timer1 tick is about one second.
_timer2.Initialize(processBA,"Timer2",10);
_timer1.Initialize(processBA,"Timer1",1000);
_sens = anywheresoftware.b4a.keywords.Common.True;
_montoast.Initialize(processBA);
mostCurrent._etat.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_lieu.Initialize(processBA,"Location");
mostCurrent._lg.Initialize();
// The geocoder raises events with prefix MaRoutine, handled by _maroutine_geocodedone, and uses
// the ISO code of the device locale.
_endr.Initialize2(processBA,"MaRoutine",mostCurrent._lg.getISOCode());
// Starts network location updates; _timer1_tick then reads the last fix from the same FindLocation
// object.
_lieu.requestNetworkLocation(10000,100);
// Close to 3600 so that the first reverse geocoding happens soon after start
_compt = 3598;
 };
// Each create starts an empty list; every resume and every dialog confirmation adds one entry.
mostCurrent._listofscrollinglabels.Initialize();
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_flag = anywheresoftware.b4a.keywords.Common.True;
_act = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._st._initialize(processBA);
mostCurrent._tz.Initialize();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
return "";
}
/**
 * A user close ends the whole application; any other pause only stops both timers and releases the
 * wake lock, which the resume step turns back on.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etat.ReleaseKeepAlive();
 };
return "";
}
/**
 * Runs the resume logic as a resumable sub so it can wait for permission results without blocking
 * the UI thread.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the resume logic: state 0 asks for coarse location and waits, 7 asks for fine
 * location and waits, and 8 restarts timers and the wake lock and clears all views. State 1 picks
 * 3 (Main2) when width is greater than height and otherwise 5 (Main); both end in 6, which sets -1
 * to stop.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(marc.saal.main parent) {
this.parent = parent;
}
marc.saal.main parent;
String _permission = "";
boolean _presult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Each CheckAndRequest is followed by WaitFor, so this step returns and is resumed with the
// permission name and grant flag as result[0] and result[1].
_rp.CheckAndRequest(main.processBA,"android.permission.ACCESS_COARSE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_permission = (String) result[0];
_presult = (Boolean) result[1];
_rp.CheckAndRequest(main.processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 8;
return;

case 8:
this.state = 1;
_permission = (String) result[0];
_presult = (Boolean) result[1];
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etat.KeepAlive(main.processBA,anywheresoftware.b4a.keywords.Common.True);
// Views loaded by activity_create are removed so that the layout chosen next is the only one
// shown.
mostCurrent._activity.RemoveAllViews();
break;

case 1:
this.state = 6;
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
mostCurrent._activity.LoadLayout("Main2",mostCurrent.activityBA);
// The text and place are read again after each layout load because the label objects are filled
// from the newly loaded layout.
_tex = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt");
mostCurrent._lieux.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt")));
// A new scrolling entry is added on each resume; the 10 ms timer passes the whole list to
// scrollinglabels._timertick.
mostCurrent._listofscrollinglabels.Add((Object)(mostCurrent._scrollinglabels._startscrolling(mostCurrent.activityBA,mostCurrent._eve,_tex,_sens)));
 break;

case 5:
this.state = 6;
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_tex = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt");
mostCurrent._lieux.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt")));
mostCurrent._listofscrollinglabels.Add((Object)(mostCurrent._scrollinglabels._startscrolling(mostCurrent.activityBA,mostCurrent._eve,_tex,_sens)));
 break;

case 6:
this.state = -1;
;
 break;

            }
        }
    
}
}
public static void  _activity_permissionresult(String _permission,boolean _presult) throws Exception{
}
/**
 * Recreates every label and helper object and resets _flag, _compt and _act. _activity_create then
 * raises _flag and _act again, and only on the first start sets _compt to 3598, so later creates
 * wait the full 3600 ticks before geocoding.
 */
public static String _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lieux = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._heure = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._roch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etat = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._alot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tali = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._finc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._finche = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._finte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._funt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hats = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ming = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._minge = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._net = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nets = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mink = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._minke = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._allu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._allum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chabb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chki = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pla = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._plag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tset = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tsete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._proc = new anywheresoftware.b4a.objects.LabelWrapper();
_tex = "";
mostCurrent._param = new flm.b4a.betterdialogs.BetterDialogs.InputParams();
mostCurrent._dia = new flm.b4a.betterdialogs.BetterDialogs();
mostCurrent._listofscrollinglabels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._st = new adr.stringfunctions.stringfunctions();
mostCurrent._tz = new de.amberhome.locale.AHTimezone();
mostCurrent._lg = new de.amberhome.locale.AHLocale();
_posi = "";
_flag = false;
_compt = 0;
mostCurrent._ast = new derez.libs.Astro();
mostCurrent._eve = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._jobj = new JavaObject();
_act = false;
return "";
}
/**
 * Opens a multiline input box prefilled with Mon.txt, saves the resulting text and starts one more
 * scrolling entry with it.
 */
public static String _label12_click() throws Exception{
mostCurrent._param.Initialize();
mostCurrent._param.setDefault(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt"));
mostCurrent._param.setMultiline(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._param.setHint("Tapez ici le texte défilant");
mostCurrent._param.HintColor = Colors.Gray;
// Preset to the old text so that Cancel, or any other result, writes back the unchanged text and
// keeps the current _sens.
_tex = mostCurrent._param.getDefault();
// -2 : "Gauche à droite" button, -1 : "Ok" button
switch (BA.switchObjectToInt(mostCurrent._dia.InputBox("Afficher",mostCurrent._param,"Ok","Annuler","Gauche à droite",anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA),-2,-1)) {
// Case 0 matches -2 and case 1 matches -1 in the switchObjectToInt list.
case 0: {
_sens = anywheresoftware.b4a.keywords.Common.False;
_tex = mostCurrent._param.getCompactAnswer();
 break; }
case 1: {
_sens = anywheresoftware.b4a.keywords.Common.True;
_tex = mostCurrent._param.getCompactAnswer();
 break; }
}
;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Mon.txt",_tex);
mostCurrent._listofscrollinglabels.Add((Object)(mostCurrent._scrollinglabels._startscrolling(mostCurrent.activityBA,mostCurrent._eve,_tex,_sens)));
return "";
}
/**
 * Shows "locality - country" from the first address and saves it to Pos.txt; with no addresses the
 * coordinate string _posi is shown and saved instead.
 */
public static String _maroutine_geocodedone(AddressWrapper[] _addresses,Object _object) throws Exception{
if (_addresses.length>0) { 
mostCurrent._lieux.setText(BA.ObjectToCharSequence(_addresses[0].getLocality()+" - "+_addresses[0].getCountryName()));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt",mostCurrent._lieux.getText());
 }else {
mostCurrent._lieux.setText(BA.ObjectToCharSequence(_posi));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Pos.txt",_posi);
 };
return "";
}
/**
 * Runs each module's process globals in a fixed order once per process, wrapping any failure in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
                b4a.example.dateutils._process_globals();
		marc.saal.main._process_globals();
		marc.saal.calen._process_globals();
		marc.saal.scrollinglabels._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_sens = false;
_montoast = new com.rootsoft.customtoast.CustomToast();
_lieu = new smith.ed.location2.FindLocation();
_endr = new uk.co.martinpearman.b4a.location.GeocoderWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
// Returns {azimuth, elevation} of the sun in degrees for the given position and time
public static double[] _sunposition(double _lat,double _lng,long _dt) throws Exception{
double _d2r = 0.017453292519943295;
double _twopi = 6.283185307179586;
long _mydate = 0L;
double _hr = 0;
double _moisterm = 0;
double _julianday = 0;
double _omega = 0;
double _g = 0;
double _eclip_longitude = 0;
double _eclip_oblquity = 0;
double _sinlong = 0;
double _right_ascension = 0;
double _declination = 0;
double _x = 0;
double _clat = 0;
double _slat = 0;
double _cx = 0;
double _altitude = 0;
double _azi = 0;
// getTimeZoneOffset is in hours, so this subtracts offset × 3,600,000 ms and the hour, minute and
// second read next are in UTC; an offset of 2 moves a 14:30 local time to 12:30.
_mydate = _dt-(long) (DateTime.getTimeZoneOffset()*3.6E06);
_hr = DateTime.GetHour(_mydate)+DateTime.GetMinute(_mydate)/60.0+DateTime.GetSecond(_mydate)/3600.0;
// Whole divisions, as the Julian day formula needs: -1 for January and February, 0 for the other months.
_moisterm = (DateTime.GetMonth(_dt)-14)/12;
_julianday = Common.Floor((DateTime.GetYear(_dt)+4800+_moisterm)*1461.0/4.0)+Common.Floor((DateTime.GetMonth(_dt)-2-_moisterm*12.0)*367.0/12.0)-Common.Floor(Common.Floor((DateTime.GetYear(_dt)+4900+_moisterm)/100.0)*3.0/4.0)+DateTime.GetDayOfMonth(_dt)-32075.0-0.5+_hr/24.0-2.451545E06;
_omega = 2.1429-0.0010394594*_julianday;
_g = 0.0172019699*_julianday+6.24006;
_eclip_longitude = 0.017202791698*_julianday+4.895063+Common.Sin(_g)*0.03341607+Common.Sin(2.0*_g)*0.00034894-0.0001134-Common.Sin(_omega)*2.03e-05;
_eclip_oblquity = 0.4090928-6.214e-09*_julianday+Common.Cos(_omega)*3.96e-05;
_sinlong = Common.Sin(_eclip_longitude);
_right_ascension = Common.ATan2(Common.Cos(_eclip_oblquity)*_sinlong,Common.Cos(_eclip_longitude));
if (_right_ascension<0) { 
_right_ascension = _right_ascension+_twopi;
 };
_declination = Common.ASin(Common.Sin(_eclip_oblquity)*_sinlong);
// Local hour angle in radians: the sidereal term in hours times 15 gives degrees, the longitude is
// added, and the right ascension is subtracted.
_x = ((_julianday*0.0657098283+6.6974243242+_hr)*15.0+_lng)*_d2r-_right_ascension;
_clat = Common.Cos(_lat*_d2r);
_slat = Common.Sin(_lat*_d2r);
_cx = Common.Cos(_x);
_altitude = Common.ACos(_clat*_cx*Common.Cos(_declination)+Common.Sin(_declination)*_slat);
_azi = Common.ATan2(-Common.Sin(_x),Common.Tan(_declination)*_clat-_slat*_cx);
if (_azi<0) { 
_azi = _azi+_twopi;
 };
_azi = _azi/_d2r;
// The second value is 90 minus the zenith angle in degrees, after a small correction term, so it
// is the elevation above the horizon.
return new double[]{_azi,90.0-(_altitude+4.2587565907513806e-05*Common.Sin(_altitude))/_d2r};
}
/**
 * Runs every second: reads the last network fix, then fills the date, weekly reading, sun-based
 * times and their highlight colours, holiday and reading texts, the counting label, and the
 * next-event countdown. All day-dependent values use tomorrow's date while _flag is false.
 */
public static String _timer1_tick() throws Exception{
List _coo = null;
double _lat = 0;
double _lo = 0;
long _now = 0L;
String _date = "";
int _jj = 0;
int _mm = 0;
int _aa = 0;
long _a = 0L;
String[] _tab = null;
int[] _n = null;
long _now1 = 0L;
int _birkat = 0;
long[] _mol = null;
long _num = 0L;
long _minutes = 0L;
long _heures = 0L;
long _jourlevana = 0L;
String _aujourdhui = "";
String _heure1 = "";
long _heuremin = 0L;
long _jour = 0L;
int _mois = 0;
int _annee = 0;
double _offset = 0;
double _offseth = 0;
String[] _pos = null;
String _slever = "";
long _alotmin = 0L;
long _tammin = 0L;
long _tam = 0L;
String _slua = "";
String _scou = "";
long _lev = 0L;
long _cou = 0L;
String _fin = "";
String _sortiechabbat = "";
long _ajour = 0L;
String[] _infos = null;
String[] _fetejour = null;
String _fete = "";
boolean _trochhodech = false;
int _i = 0;
String _textroch = "";
int _jouc = 0;
String _anneehebraique = "";
long _debutomer = 0L;
long _finomer = 0L;
String _jouromer = "";
String _elevation = "";
String _estfete = "";
_coo = new List();
_coo.Initialize();
// Without a fix the tick ends early and leaves all labels as they were.
_coo.AddAll(AbsObjectWrapper.ConvertToWrapper(new List(), _lieu.findLastLocation("network")));
if (_coo.getSize()==0) { 
if (_act) { 
_montoast.Show(BA.ObjectToCharSequence("Localisation impossible. Veuilez activer la localisation dans les Paramètres du système !"),6000,0,10,350);
_act = Common.False;
 };
return "";
 };
// Entries 2 and 3 of the location list are used as latitude and longitude.
_lat = BA.ObjectToNumber(_coo.Get(2));
_lo = BA.ObjectToNumber(_coo.Get(3));
_posi = "Latitude : "+Common.NumberFormat(_lat,2,5)+" - Longitude : "+Common.NumberFormat(_lo,2,5);
// From the first-start value of 3598 the count reaches 3600 on the second tick, so the first
// geocode runs about two seconds after start.
_compt = _compt+1;
// Reverse geocoding once every 3600 ticks
if (_compt==3600) { 
_endr.GetFromLocation(processBA,_lat,_lo,1,0);
_compt = 0;
 };
if (_flag) { 
_now = DateTime.getNow();
 }else {
_now = DateTime.Add(DateTime.getNow(),0,0,1);
 };
// _date follows the "dd/MM/yyyy" format set in _activity_create, so day, month and year are read
// from fixed positions; changing that format breaks the parsing.
_date = DateTime.Date(_now);
// With _date "05/11/2023", left 2 gives 5, mid from position 4 for 2 gives 11, and right 4 gives
// 2023.
_jj = (int) (mostCurrent._st._val(mostCurrent._st._left(_date,2)));
_mm = (int) (mostCurrent._st._val(mostCurrent._st._mid(_date,4,2)));
_aa = (int) (mostCurrent._st._val(mostCurrent._st._right(_date,4)));
_a = calen._absolutefromgregorian(mostCurrent.activityBA,_jj,_mm,_aa);
if (Common.Not(_flag)) { 
mostCurrent._label1.setColor(Colors.LightGray);
 }else {
mostCurrent._label1.setColor(Colors.ARGB(255,133,229,254));
 };
mostCurrent._label1.setText(BA.ObjectToCharSequence(calen._dayofweekfromabsolute(mostCurrent.activityBA,_a).toUpperCase()+" : "+calen._hebrewfromabsolute(mostCurrent.activityBA,_a)+"  =  "+_date));
_tab = calen._paracha(mostCurrent.activityBA,_a);
mostCurrent._label3.setText(BA.ObjectToCharSequence(_tab[0]+Common.CRLF+_tab[1]));
mostCurrent._label5.setText(BA.ObjectToCharSequence(_tab[2]+Common.CRLF+_tab[3]));
// Entry 4 of the paracha result set to "1" makes the Molad line appear; otherwise it is cleared,
// and the next-event search at the end of the tick fills it.
if ((_tab[4]).equals("1")) { 
_n = calen._hmoisanneefromabsolute(mostCurrent.activityBA,_a);
mostCurrent._label8.setText(BA.ObjectToCharSequence("Molad : "+calen._molad(mostCurrent.activityBA,_n[2],_n[1])));
 }else {
mostCurrent._label8.setText(BA.ObjectToCharSequence(""));
 };
if (_flag) { 
_now1 = DateTime.getNow();
 }else {
_now1 = DateTime.Add(DateTime.getNow(),0,0,1);
 };
_birkat = calen._isbirkat(mostCurrent.activityBA);
if (_birkat==0) { 
mostCurrent._roch.setText(BA.ObjectToCharSequence(""));
 }else if(_birkat<=9) { 
// For _birkat from 1 to 9 the text gives the start date and time from calen._parsemol; larger
// values give the end date and time, and 0 clears it.
_mol = calen._parsemol(mostCurrent.activityBA,calen._moladprec(mostCurrent.activityBA),7,Common.False);
_num = _mol[0];
_heures = _num-_num%60;
_jourlevana = (long) (Common.Floor((double) (_heures-_heures%24)/(double)1440));
mostCurrent._roch.setText(BA.ObjectToCharSequence("Birkat haLevana à partir du : "+calen._gregorianfromabsolute(mostCurrent.activityBA,_jourlevana)+" à "+Common.NumberFormat(_mol[1],2,0)+" h "+Common.NumberFormat(_mol[2],2,0)+" mn"));
 }else {
// The first entry is a minute count; for example 1500 gives _minutes 0 and (1500 / 60) % 24 = 1,
// so the label becomes "01 h 00 mn".
_num = calen._parsemol(mostCurrent.activityBA,calen._moladprec(mostCurrent.activityBA),14,Common.True)[0];
_minutes = _num%60;
mostCurrent._roch.setText(BA.ObjectToCharSequence(Common.NumberFormat(_minutes,2,0)+" mn"));
_heures = _num-_minutes;
mostCurrent._roch.setText(BA.ObjectToCharSequence(Common.NumberFormat((_heures/60)%24,2,0)+" h "+mostCurrent._roch.getText()));
_jourlevana = (long) (Common.Floor((double) (_heures-_heures%24)/(double)1440));
_aujourdhui = DateTime.Date(DateTime.getNow());
// On the last day, the text is cleared once the time has passed
if (calen._gregorianfromabsolute(mostCurrent.activityBA,_jourlevana).compareTo(_aujourdhui)==0 && calen._heureenmin(mostCurrent.activityBA,DateTime.Time(DateTime.getNow()).substring(0,5))>calen._heureenmin(mostCurrent.activityBA,mostCurrent._roch.getText().substring(0,2)+":"+mostCurrent._roch.getText().substring(5,7))) {
mostCurrent._roch.setText(BA.ObjectToCharSequence(""));
 }else if (_jourlevana>=calen._absolutefromgregorian(mostCurrent.activityBA,DateTime.GetDayOfMonth(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()))) { 
mostCurrent._roch.setText(BA.ObjectToCharSequence("Birkat haLevana jusqu'au : "+calen._gregorianfromabsolute(mostCurrent.activityBA,_jourlevana)+" à "+mostCurrent._roch.getText()));
 }else {
mostCurrent._roch.setText(BA.ObjectToCharSequence(""));
 };
 };
_heure1 = DateTime.Time(_now1);
mostCurrent._heure.setText(BA.ObjectToCharSequence(_heure1));
// Time of day as minutes via calen._heureenmin, taken from the first five characters "HH:mm" of
// the HH:mm:ss time; every highlight below compares against it.
_heuremin = calen._heureenmin(mostCurrent.activityBA,mostCurrent._st._left(_heure1,5));
_jour = DateTime.GetDayOfMonth(_now1);
_mois = DateTime.GetMonth(_now1);
_annee = DateTime.GetYear(_now1);
if (_flag) { 
_offset = mostCurrent._tz.GetOffset(DateTime.getNow());
 }else {
_offset = mostCurrent._tz.GetOffset(DateTime.Add(DateTime.getNow(),0,0,1));
 };
// The offset in hours, fractions kept: 19,800,000 ms gives 5.5.
_offseth = _offset/3.6E06;
// Each zenith setting is followed by its own Sun call; the returned entries 0 and 1 feed the
// separate displayed times.
mostCurrent._ast.setZenith(106.1);
_pos = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth);
_slever = _pos[0];
_alotmin = calen._heureenmin(mostCurrent.activityBA,_slever);
// Reaching _alotmin highlights it. Before that time _flag is set back to true, so after midnight
// the dashboard returns to today's values.
if (_heuremin>=_alotmin) { 
mostCurrent._alot.setColor(Colors.Yellow);
 }else {
mostCurrent._alot.setColor(Colors.White);
_flag = Common.True;
 };
mostCurrent._label13.setText(BA.ObjectToCharSequence(_pos[0]));
mostCurrent._ast.setZenith(106.3);
_tammin = calen._heureenmin(mostCurrent.activityBA,mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth)[1]);
mostCurrent._ast.setZenith(101.0);
_pos = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth);
_slua = _pos[0];
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_slua)) {
mostCurrent._tal.setColor(Colors.Yellow);
 }else {
mostCurrent._tal.setColor(Colors.White);
 };
mostCurrent._tali.setText(BA.ObjectToCharSequence(_pos[0]));
mostCurrent._ast.setZenith(90.83333333333333);
_pos = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth);
_scou = _pos[0];
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_scou)) {
mostCurrent._net.setColor(Colors.Yellow);
 }else {
mostCurrent._net.setColor(Colors.White);
 };
mostCurrent._nets.setText(BA.ObjectToCharSequence(_pos[0]));
mostCurrent._ast.setZenith(90.83333333333333);
_pos = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth);
_lev = calen._heureenmin(mostCurrent.activityBA,_pos[0]);
_cou = calen._heureenmin(mostCurrent.activityBA,_pos[1]);
// _lev and _cou are minute counts, and the displayed time is a quarter of the span from _lev; with
// 360 and 1080 this gives 540.
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_lev+(_cou-_lev)/(double)4));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._finc.setColor(Colors.Yellow);
 }else {
mostCurrent._finc.setColor(Colors.White);
 };
mostCurrent._finche.setText(BA.ObjectToCharSequence(_fin));
// When _tammin is below _alotmin, 1440 is added so the span wraps past midnight; with _alotmin 300
// and _tammin 10, _tam becomes 1450 and the quarter point is 300 + 1150 / 4 = 587.
if (_tammin<_alotmin) {
_tam = 1440+_tammin;
 }else {
_tam = _tammin;
 };
mostCurrent._label12.setText(BA.ObjectToCharSequence("Fin du Chémâ (Maguen Avraham) : "+calen._minenheure(mostCurrent.activityBA,(long) (_alotmin+(_tam-_alotmin)/(double)4))+"  -  Nuit de Rabbénou Tam : "+calen._minenheure(mostCurrent.activityBA,_tammin)));
// Same span as above, divided by 3; with 360 and 1080 this gives 600.
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_lev+(_cou-_lev)/(double)3));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._funt.setColor(Colors.Yellow);
 }else {
mostCurrent._funt.setColor(Colors.White);
 };
mostCurrent._finte.setText(BA.ObjectToCharSequence(_fin));
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_lev+(_cou-_lev)/(double)2));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._hat.setColor(Colors.Yellow);
 }else {
mostCurrent._hat.setColor(Colors.White);
 };
mostCurrent._hats.setText(BA.ObjectToCharSequence(_fin));
// Half the span plus half of one twelfth of the span, with at least 60 used for that twelfth. With
// a span of 720 both give 60, so 360 + 360 + 30 = 750; with a span of 600 the twelfth is 50, so 60
// is used.
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_lev+(_cou-_lev)/(double)2+Common.Max((_cou-_lev)/(double)12,60.0)/(double)2));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._ming.setColor(Colors.Yellow);
 }else {
mostCurrent._ming.setColor(Colors.White);
 };
mostCurrent._minge.setText(BA.ObjectToCharSequence(_fin));
// Half the span plus 3.5 twelfths; with 360 and 1080 this is 360 + 360 + 210 = 930.
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_lev+(_cou-_lev)/(double)2+(_cou-_lev)/(double)12*3.5));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._mink.setColor(Colors.Yellow);
 }else {
mostCurrent._mink.setColor(Colors.White);
 };
mostCurrent._minke.setText(BA.ObjectToCharSequence(_fin));
// Five forty-eighths of the span before _cou; with a span of 720 that is 75, giving 1005.
_fin = calen._minenheure(mostCurrent.activityBA,(long) (_cou-((_cou-_lev)*5)/(double)48));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._pla.setColor(Colors.Yellow);
 }else {
mostCurrent._pla.setColor(Colors.White);
 };
mostCurrent._plag.setText(BA.ObjectToCharSequence(_fin));
// Eighteen minutes before _cou.
_fin = calen._minenheure(mostCurrent.activityBA,_cou-18);
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._allu.setColor(Colors.Yellow);
 }else {
mostCurrent._allu.setColor(Colors.White);
 };
mostCurrent._allum.setText(BA.ObjectToCharSequence(_fin));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_pos[1])) {
mostCurrent._chki.setColor(Colors.Yellow);
 }else {
mostCurrent._chki.setColor(Colors.White);
 };
mostCurrent._chkia.setText(BA.ObjectToCharSequence(_pos[1]));
mostCurrent._ast.setZenith(97.08);
_pos = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth);
_fin = calen._minenheure(mostCurrent.activityBA,calen._heureenmin(mostCurrent.activityBA,_pos[1]));
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_fin)) {
mostCurrent._tset.setColor(Colors.Yellow);
 }else {
mostCurrent._tset.setColor(Colors.White);
 };
mostCurrent._tsete.setText(BA.ObjectToCharSequence(_fin));
mostCurrent._ast.setZenith(98.5);
// Once the current minute is strictly past this time, _flag turns false and the next tick computes
// tomorrow's values.
_sortiechabbat = mostCurrent._ast.Sun((int) (_jour),_mois,_annee,_lat,_lo,_offseth)[1];
if (_heuremin>=calen._heureenmin(mostCurrent.activityBA,_sortiechabbat)) {
mostCurrent._chab.setColor(Colors.Yellow);
if (_heuremin>calen._heureenmin(mostCurrent.activityBA,_sortiechabbat)) {
_flag = Common.False;
 };
 }else {
mostCurrent._chab.setColor(Colors.White);
 };
mostCurrent._chabb.setText(BA.ObjectToCharSequence(_sortiechabbat));
// In next-day mode every highlight is reset to white, so no time of the shown day is marked as
// passed.
if (Common.Not(_flag)) { 
mostCurrent._alot.setColor(Colors.White);
mostCurrent._tal.setColor(Colors.White);
mostCurrent._net.setColor(Colors.White);
mostCurrent._finc.setColor(Colors.White);
mostCurrent._funt.setColor(Colors.White);
mostCurrent._hat.setColor(Colors.White);
mostCurrent._ming.setColor(Colors.White);
mostCurrent._mink.setColor(Colors.White);
mostCurrent._pla.setColor(Colors.White);
mostCurrent._allu.setColor(Colors.White);
mostCurrent._chki.setColor(Colors.White);
mostCurrent._tset.setColor(Colors.White);
mostCurrent._chab.setColor(Colors.White);
 };
_ajour = calen._absolutefromgregorian(mostCurrent.activityBA,_jour,_mois,_annee);
_infos = calen._fetes(mostCurrent.activityBA,_ajour);
_fete = _infos[0];
// On the listed fast days the _tsete time is shown in cyan, and the _label13 time as well except
// on "Tich'â Be Av".
if ((_fete).equals("Jeûne du 10 Teveth") || (_fete).equals("Jeûne d'Esther") || (_fete).equals(" Jeûne du Dix-Sept Tammouz") || (_fete).equals("Tich'â Be Av") || (_fete).equals("Jeûne de Guédalia")) {
mostCurrent._tsete.setColor(Colors.Cyan);
if ((_fete).equals("Tich'â Be Av")==Common.False) { 
mostCurrent._label13.setColor(Colors.Cyan);
 };
 }else {
mostCurrent._tsete.setColor(Colors.Transparent);
mostCurrent._label13.setColor(Colors.Transparent);
 };
// Entry 3 set to "1" means the day has its own entry: the name goes to _label11 and entries 1 and
// 2 to _label10; otherwise the checks fall back to calen._istekoufa, then calen._sheela, then an
// empty name.
if ((_infos[3]).equals(BA.NumberToString(1))) {
mostCurrent._label11.setText(BA.ObjectToCharSequence(_infos[0]));
mostCurrent._label10.setText(BA.ObjectToCharSequence(_infos[1]+Common.CRLF+_infos[2]));
 }else {
if (calen._istekoufa(mostCurrent.activityBA,_ajour).equals("")==Common.False) { 
mostCurrent._label11.setText(BA.ObjectToCharSequence(calen._istekoufa(mostCurrent.activityBA,_ajour)));
mostCurrent._label10.setText(BA.ObjectToCharSequence("Pas de lecture spéciale"));
 }else {
if (_ajour==calen._sheela(mostCurrent.activityBA,_ajour)) {
mostCurrent._label11.setText(BA.ObjectToCharSequence("À Ârbith dire Barekh Âlénou"));
mostCurrent._label10.setText(BA.ObjectToCharSequence("Pas de lecture spéciale"));
 }else {
mostCurrent._label11.setText(BA.ObjectToCharSequence(""));
mostCurrent._label10.setText(BA.ObjectToCharSequence("Pas de lecture spéciale"));
 };
 };
 };
if (calen._isrochhodech(mostCurrent.activityBA,_ajour)) {
// " / " separates an existing holiday name from "Roch Hodech".
if (mostCurrent._label11.getText().equals("")==Common.False) { 
mostCurrent._label11.setText(BA.ObjectToCharSequence(mostCurrent._label11.getText()+" / "));
 };
mostCurrent._label11.setText(BA.ObjectToCharSequence(mostCurrent._label11.getText()+"Roch Hodech"));
if (mostCurrent._label10.getText().equals("Pas de lecture spéciale")==Common.False) { 
// Only a one-character text is replaced, which is what the earlier assignment leaves when entries
// 1 and 2 are both empty, since Common.CRLF is a single line feed.
if (mostCurrent._st._len(mostCurrent._label10.getText())==1) {
mostCurrent._label10.setText(BA.ObjectToCharSequence("Bemidbar 28, 1-15 : Tsav eth bené (Le Chabbat : 28, 9-15 : Ouvyom haChabbat)"));
 };
 }else {
mostCurrent._label10.setText(BA.ObjectToCharSequence("Bemidbar 28, 1-15 : Tsav eth bené (Le Chabbat : 28, 9-15 : Ouvyom haChabbat)"));
 };
 };
if (mostCurrent._label11.getText().equals("")==Common.False) { 
mostCurrent._label11.setColor(Colors.RGB(217,228,248));
 }else {
mostCurrent._label11.setColor(Colors.White);
 };
// Looks at the next 7 days for Roch Hodech before building the reminder text.
_trochhodech = Common.False;
{
final int step120 = 1;
final int limit120 = 7;
for (_i = 1 ; (step120 > 0 && _i <= limit120) || (step120 < 0 && _i >= limit120); _i = (0 + _i + step120) ) {
if (calen._isrochhodech(mostCurrent.activityBA,_i+_ajour)) {
_trochhodech = Common.True;
break;
 };
 }
};
if (_trochhodech) { 
_textroch = "";
{
final int step129 = 1;
final int limit129 = 8;
// The first match gives "Roch Hodech : X prochain". A second match cuts the last 9 characters ("
// prochain") and appends " et Y prochains", e.g. "Roch Hodech : LUNDI et MARDI prochains".
for (_jouc = 1 ; (step129 > 0 && _jouc <= limit129) || (step129 < 0 && _jouc >= limit129); _jouc = (0 + _jouc + step129) ) {
if (calen._isrochhodech(mostCurrent.activityBA,_jouc+_ajour)) {
if ((_textroch).equals("")) {
_textroch = "Roch Hodech : "+calen._dayofweekfromabsolute(mostCurrent.activityBA,_jouc+_ajour).toUpperCase()+" prochain";
 }else {
_textroch = mostCurrent._st._left(_textroch,mostCurrent._st._len(_textroch)-9)+" et "+calen._dayofweekfromabsolute(mostCurrent.activityBA,_jouc+_ajour).toUpperCase()+" prochains";
 };
 };
 }
};
mostCurrent._roch.setText(BA.ObjectToCharSequence(_textroch));
 };
// Set when the next day is either Roch Hachana day; the counting block below keeps this text
// outside its range.
if ((calen._fetes(mostCurrent.activityBA,_ajour+1)[0]).equals("Roch Hachana 1er jour") || (calen._fetes(mostCurrent.activityBA,_ajour+1)[0]).equals("Second jour de Roch Hachana")) {
mostCurrent._label7.setText(BA.ObjectToCharSequence("Êrev Roch Hachana"));
}else {
mostCurrent._label7.setText(BA.ObjectToCharSequence(""));
 };
// The last four characters of the Hebrew date are used as the year for calen._absolutefromhebrew.
_anneehebraique = mostCurrent._st._right(calen._hebrewfromabsolute(mostCurrent.activityBA,_ajour),4);
_debutomer = calen._absolutefromhebrew(mostCurrent.activityBA,16,1,(long) (mostCurrent._st._val(_anneehebraique)));
_finomer = calen._absolutefromhebrew(mostCurrent.activityBA,5,3,(long) (mostCurrent._st._val(_anneehebraique)));
// One-based day within the range; for day 10 the label becomes "Ômer 10 ème jour (1 + 3)", since
// 10 / 7 floors to 1 and 10 % 7 is 3.
_jouromer = Common.NumberFormat((double) (_ajour-_debutomer+1),1,0);
if ((_ajour>=_debutomer) && (_ajour<=_finomer)) { 
if ((_ajour-_debutomer)==0) { 
mostCurrent._label7.setText(BA.ObjectToCharSequence("Ômer "+_jouromer+" er jour"));
 }else {
mostCurrent._label7.setText(BA.ObjectToCharSequence("Ômer "+_jouromer+" ème jour ("+BA.NumberToString(Common.Floor(Double.parseDouble(_jouromer)/(double)7))+" + "+BA.NumberToString(Double.parseDouble(_jouromer)%7)+")"));
 };
 }else {
if (mostCurrent._label7.getText().equals("Êrev Roch Hachana")==Common.False) { 
mostCurrent._label7.setText(BA.ObjectToCharSequence(""));
 };
 };
if (mostCurrent._label7.getText().equals("")==Common.False) { 
mostCurrent._label7.setColor(Colors.RGB(217,228,248));
 }else {
mostCurrent._label7.setColor(Colors.White);
 };
// On days whose absolute number modulo 7 is 6, _proc shows the reading of the first of the next
// three weeks whose entry 1 is empty. A name starting with "HH" falls back to one week ahead, and
// on "Yom Kip" days the text is blanked. On other days _proc shows the current sun elevation.
if (_ajour%7==6) { 
_fetejour = calen._fetes(mostCurrent.activityBA,_ajour);
if ((calen._fetes(mostCurrent.activityBA,_ajour+7)[1]).equals("")) {
_infos = calen._paracha(mostCurrent.activityBA,_ajour+7);
 }else {
if ((calen._fetes(mostCurrent.activityBA,_ajour+14)[1]).equals("")) {
_infos = calen._paracha(mostCurrent.activityBA,_ajour+14);
 }else {
_infos = calen._paracha(mostCurrent.activityBA,21+_ajour);
 };
 };
if (mostCurrent._st._left(_infos[0],2).equals("HH")) {
_infos = calen._paracha(mostCurrent.activityBA,_ajour+7);
 };
if (mostCurrent._st._left(_fetejour[0],7).equals("Yom Kip")) {
_infos[0] = "";
 };
// The label's underlying view is wrapped so that its ellipsize mode and line count can be set: one
// line, cut at the end.
mostCurrent._jobj = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._proc.getObject());
mostCurrent._jobj.RunMethod("setEllipsize",new Object[]{(Object)("END")});
mostCurrent._jobj.RunMethod("setLines",new Object[]{(Object)(1)});
mostCurrent._proc.setText(BA.ObjectToCharSequence(_infos[0]));
 }else {
// The elevation is rounded to two decimals and formatted with at least one integer digit, exactly
// two decimals and no grouping; 23.456 shows as 23.46.
_elevation = Common.NumberFormat2(Common.Round2(_sunposition(_lat,_lo,DateTime.getNow())[1],2),1,2,2,Common.False);
mostCurrent._proc.setText(BA.ObjectToCharSequence(_elevation));
 };
if (mostCurrent._label8.getText().equals("")) { 
_estfete = "";
_i = 1;
// The search has no day limit; it stops at the first later day whose entry 3 is "1". _estfete
// starts empty, so at least one day is always checked.
while ((_estfete).equals("1")==Common.False) {
_infos = calen._fetes(mostCurrent.activityBA,_i+_ajour);
_estfete = _infos[3];
_i = _i+1;
 }
;
// _i is one past the matching day, so 2 means tomorrow ("Veille de"); a match four days ahead
// leaves _i at 5 and shows "dans 4 jours".
if (_i==2) { 
mostCurrent._label8.setText(BA.ObjectToCharSequence("Veille de : "+_infos[0]));
 }else {
mostCurrent._label8.setText(BA.ObjectToCharSequence(_infos[0]+" dans "+Common.NumberFormat(_i-1,0,0)+" jours"));
 };
 };
// The _chkia time is shown in cyan on the eve of "Tich'â Be Av".
if ((mostCurrent._label8.getText()).equals("Veille de : Tich'â Be Av")) {
mostCurrent._chkia.setColor(Colors.Cyan);
 }else {
mostCurrent._chkia.setColor(Colors.Transparent);
 };
return "";
}
/**
 * Every 10 ms, passes the list of scrolling entries to scrollinglabels._timertick, so each entry
 * added on resume or from the dialog is advanced here.
 */
public static String _timer2_tick() throws Exception{
mostCurrent._scrollinglabels._timertick(mostCurrent.activityBA,mostCurrent._listofscrollinglabels);
return "";
}
}
