package taldanex.spacealiens3d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidspinnerwheelwrapper.androidHorizontalWheelWrapper;
import androidspinnerwheelwrapper.androidVerticalWheelWrapper;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webkit.ConsoleMessage;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem. Game state lives
 * either in static fields or in instance fields reached through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that every event handler works on. It is set in onCreate and onResume and
	 * cleared in onPause, so it is null while no instance is in the foreground, and each
	 * mostCurrent dereference in the handlers assumes a resumed instance.
	 */
	public static main mostCurrent;
	/**
	 * Static and shared by all instances. onCreate resets it to false so that WaitForLayout
	 * handles each new layout exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared right after the first call, so only the first creation
	 * in the process sees true.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals. Once set, it stays set even if the globals threw.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * The root view set as content. WaitForLayout reads its measured size, and every view added
	 * through _activity goes into it.
	 */
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. It raises every
	 * event and runs every hook in this class.
	 */
	public static BA processBA;
	/**
	 * A per-instance BA built in afterFirstLayout. It stays null until then, and onResume uses
	 * that to skip the posted resume message.
	 */
	BA activityBA;
    /**
     * Stays null until afterFirstLayout. onPause tests it to tell whether the first layout ever
     * completed.
     */
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem adds the first item.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate. When true, the window gets FLAG_FULLSCREEN before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. onCreate finishes that instance
     * if it is still alive and is not the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * The process-wide BA is created once per process. Later instances reuse it and finish any
     * instance kept in previousOne. The activity stays marked as paused until its first layout
     * completes.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call before the window and content are touched.
        super.onCreate(savedInstanceState);
        // Set before anything else, so WaitForLayout, afterFirstLayout and the pause logic can
        // tell whether this is still the newest instance.
        mostCurrent = this;
		// processBA is static, so this branch runs only for the first instance in the process.
		// loadHtSubs and the device scale are set only here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "taldanex.spacealiens3d", "taldanex.spacealiens3d.main");
            processBA.loadHtSubs(this.getClass());
            // The display density is read once and stored as the layout scale shared by all later
            // instances.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared by the garbage collector, in which case
			// get returns null and nothing is finished.
			Activity p = previousOne.get();
			// A previous instance that is still alive and is not this one is finished, so only one
			// instance keeps running.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // The oncreate hook receives the activity. Its return value is ignored here, unlike the
        // key and menu hooks, which can consume the call.
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to run before setContentView and throws if it comes
		// after content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Cleared here and set again in afterFirstLayout once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		// The BALayout becomes the single root view. Every AddView on _activity places its child
		// in it.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that a true value left by an earlier instance does not make WaitForLayout
		// return early for this one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true. wl is also
        // handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
	 * measured size and runs afterFirstLayout once. Polling stops when mostCurrent is null, as
	 * after a pause, or when the layout has already been handled.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the pixel size just measured, before afterFirstLayout
			// builds any views on the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any repost still queued returns at once instead of running
			// afterFirstLayout a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first measurement. It returns early if a newer instance has
	 * already become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Built with this activity, its layout and processBA. Every
		// Initialize(mostCurrent.activityBA, ...) in the handlers creates its view through this
		// BA.
		activityBA = new BA(this, layout, processBA, "taldanex.spacealiens3d", "taldanex.spacealiens3d.main");
        // Replaces the null stored in onCreate, so the shared process BA now points weakly at this
        // instance's BA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        // Until this line _activity is null, and onPause returns early.
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The SHELL and CREATE events and the wrapper reinitialization happen only in shell mode.
        // In a normal run this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "taldanex.spacealiens3d.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters. Process globals run first and only once per process, then _globals
        // creates the wrappers, such as _rewardedad, that _activity_create dereferences.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first activity_create in the process and is cleared right
        // after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance or finished this one, so the resume
		// steps run only while this is still the current instance.
		if (this != mostCurrent)
			return;
        // Clears the paused flag that onCreate set, just before the first activity_resume.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // For a new instance this is the only activity_resume on the first start. onResume posts
        // no ResumeMessage while activityBA is still null, and the first onResume normally runs
        // before the layout completes.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection, and any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. A null list means no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		// Items appear in the menu in the order they were added.
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// The item title is both the label shown in the menu and the sender passed with the
			// click event.
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // setShowAsAction exists only from API 11, hence the version check and the
                    // reflection. Items marked addToBar go into the action bar when there is room.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul to match the lowercase sub names. A click
			// raises <eventname>_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		// Returning true tells Android to display the menu that was just filled.
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home item raises activity_actionbarhomeclick and is consumed. Any other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // The hook can change the items, but returning true always keeps the menu displayable.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    // Only the hook runs for start. No activity event is raised.
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    // Only the hook runs for stop. No activity event is raised.
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Unlike the cached key-sub checks, subExists runs again on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each listener holds the lowercased event name of one menu item, taken in
	 * onCreateOptionsMenu.
	 */
	private class B4AMenuItemsClickListener implements
			MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Menu clicks are always reported as consumed.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			// Raises the stored name plus _click. For example, an item whose event name is
			// "Settings" raises settings_click with the item's title as sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object, so CallSubDelayed in _ime1_heightchanged can address this module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null until the first key-down event, then caches whether activity_keypress exists, so the
     * lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Null until the first key-up event, then caches whether activity_keyup exists.
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * The hook gets the key first. Whether activity_keypress exists is looked up once and cached.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled on a later handler pass and reported as
            // consumed at once. The result of activity_keypress therefore never falls through to
            // the default back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The key code is copied into the runnable because run takes no arguments.
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // Covers other keys, and the back key below API 18. activity_keypress runs inline,
                // and the key is consumed only when runDirectly returns true.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		// Reached when there is no activity_keypress sub, or when the sub declined a key other
		// than back.
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress either inline through runDirectly or later through run. In the
     * later case the boolean result is dropped.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result finishes the activity on the
            // back key and lets the default handling run for any other key.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // finish is called here because the key is reported as consumed, so the default
                // back handling that would close the activity does not run.
                finish();
                return true;
            }
            return false;
        }
    }
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            // The same hook-first rule as onKeyDown: a true result consumes the key-up.
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Unlike onKeyDown, key-up is always handled inline, including the back key, with
			// _activity as the sender.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			//if res can be interpreted as True, or it is null - then don't call default implementation
			if (res == null || res == true)
				return true;
		}
		// Reached when there is no activity_keyup sub or the sub returned false.
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent instead of the one that started
		// the activity.
		this.setIntent(intent);
        // The hook sees the new intent. No activity event is raised for it.
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A null _activity means the first layout never completed, so there is nothing to pause.
        if (_activity == null)
            return;
		// An instance that is no longer current must not report a pause on behalf of its
		// replacement.
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs, so the handler never sees
		// one still showing.
		Msgbox.dismiss(true);
        // isFinishing supplies the UserClosed value. It is true when the activity is closing for
        // good and false when it is only going to the background.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Marks the process paused again, the same state onCreate starts in.
        processBA.setActivityPaused(true);
        // From here until the next onResume, isAnyActivityVisible returns false.
        mostCurrent = null;
        // The reference is kept only when the activity is not finishing, so the next onCreate can
        // finish this instance if it is still around.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        // The pause hook runs last, after mostCurrent has been cleared.
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// With the reference gone, the next onCreate has no earlier instance to finish.
		previousOne = null;
        // The destroy hook runs after the reference is cleared. No activity event is raised for
        // destroy.
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        // Restores mostCurrent, so handlers and isAnyActivityVisible see this instance again
        // before any resume code runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //activityBA is only set once the first layout is done
        		// The resume is posted rather than raised now. When it runs, ResumeMessage checks
        		// again that this instance is still the current one.
        		ResumeMessage rm = new ResumeMessage(mostCurrent);
        		BA.handler.post(rm);
        }
        // The hook runs at once, before the posted resume message.
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and drops the message if another instance has become current, or
     * if the activity has paused, before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference, so a queued message does not keep a replaced activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Reads the static field once, so the null and identity checks see the same value.
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			// Clears the paused flag set by onPause before activity_resume is raised.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                    return;
		    // Raised with this instance's _activity as sender and no arguments.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The BA gets the result first. The hook then receives only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives the request and result codes boxed in an Object array.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles. It creates every view wrapper on
	 * mostCurrent before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs the process globals of this class and of starter only once per process. Any exception is
 * rethrown unchecked, and the flag stays set.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
            _process_globals();
            starter._process_globals();
        } catch (Exception e) {
			// Wrapping the exception in an unchecked one lets the method declare no throws clause.
			// Because processGlobalsRun is already true, a retry does not run the globals again.
			throw new RuntimeException(e);
		}
    }
}
/**
 * One activity_permissionresult event is raised per permission, with its name and whether it was
 * granted, and both arrays must have the same length.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // For example, two permissions with results {GRANTED, DENIED} raise two events, first
        // (name1, true) and then (name2, false).
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Each pair is raised through the different-thread path, with the permission name and the
        // granted flag as the event arguments.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
}

/**
 * True from onResume until the current instance's onPause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

public Common __c = null;
/**
 * The view for the game page. _startgame initializes it and adds it full screen, and the game-over
 * buttons remove it again.
 */
public WebViewWrapper _gamewebview = null;
/**
 * Wraps _gamewebview for the chrome client, the JavaScript interface, and the ExecuteJavascript
 * call in _rewardad_rewarded.
 */
public WebViewExtras _webviewextras = null;
public WebViewSettings _webviewsettings = null;
/**
 * Reports keyboard height changes as ime1_heightchanged once _startgame has initialized it.
 */
public IME _ime = null;
/**
 * Holds an empty JavaObject from _globals until _startgame stores the window parent in it.
 * _afterchange therefore depends on _startgame having run.
 */
public JavaObject _windowparent = null;
/**
 * The three game-over buttons are replaced with new wrappers each time
 * _start_rewardvideoandroidfunction builds the panel.
 */
public ButtonWrapper _backtomainbutton = null;
public ButtonWrapper _continuebutton = null;
public ButtonWrapper _playagainbutton = null;
/**
 * The game-over panel. It is initialized and added on each game over and hidden by the three
 * game-over buttons.
 */
public PanelWrapper _gameoverpanel = null;
/**
 * Filled by _showmainmenu from the device layout values, and reset to 0 by _globals.
 */
public static int _screenwidth = 0;
public static int _screenheight = 0;
/**
 * Truncated to int when stored, so a device scale of 2.75 is kept as 2.
 */
public static int _screenscale = 0;
public PanelWrapper _panel_mainmenu = null;
public PanelWrapper _panel_gameover = null;
public CanvasWrapper.BitmapWrapper _cogbitmap = null;
public CanvasWrapper.BitmapWrapper _helpbitmap = null;
public BitmapDrawable _invaders_marquee = null;
/**
 * One rewarded ad serves both the extra-life button and the continue button. _continueafterad
 * tells the reward handler which of the two showed it.
 */
public AdViewWrapper.RewardedVideoAdWrapper _rewardedad = null;
public CanvasWrapper _canvas = null;
public CanvasWrapper.RectWrapper _rect = null;
public ImageViewWrapper _imageview = null;
/**
 * The lives count handed to the game page in _startgame. It is 3 after _globals and 4 after an
 * extra-life reward.
 */
public static int _extralives = 0;
public PanelWrapper _highscorespanel = null;
/**
 * Reused by every overlay. Each panel handler reinitializes it and adds it full screen beneath its
 * own panel, and each close handler hides and disables it.
 */
public PanelWrapper _dimpanel = null;
public PanelWrapper _infopanel = null;
public PanelWrapper _settingspanel = null;
public static String _statustext = "";
public LabelWrapper _statuslabel = null;
public LabelWrapper _versionlabelview = null;
public LabelWrapper _version_label = null;
/**
 * Filled with 36 characters in _activity_create, and empty arrays from _globals until then.
 */
public static String[] _initialchars1 = null;
public static String[] _initialchars2 = null;
public static String[] _initialchars3 = null;
/**
 * Wheel selections, loaded from initials.txt and updated by the vsw1 to vsw3 _value_changed
 * handlers. Each one indexes its matching character array.
 */
public static int _initialindex1 = 0;
public static int _initialindex2 = 0;
public static int _initialindex3 = 0;
/**
 * Initialized with the vsw1 prefix each time the settings panel opens.
 */
public androidVerticalWheelWrapper _initialwheel1 = null;
public androidVerticalWheelWrapper _initialwheel2 = null;
public androidVerticalWheelWrapper _initialwheel3 = null;
public androidHorizontalWheelWrapper _horizontalwheel = null;
/**
 * True only between showing an ad from the continue button and the reward that follows it.
 */
public static boolean _continueafterad = false;
public starter _starter = null;

/**
 * A tap on the activity background shows the rewarded ad only when one is loaded. Otherwise the
 * tap does nothing.
 */
public static String _activity_click() throws Exception {
    if (mostCurrent._rewardedad.getReady()) {
        mostCurrent._rewardedad.Show();
    }
    return "";
}
/**
 * Called with isFirst from afterFirstLayout, after _globals has created every wrapper dereferenced
 * here.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    // The rewardAd prefix ties the ad's events to the _rewardad_* subs below.
    mostCurrent._rewardedad.Initialize(mostCurrent.activityBA, "rewardAd");
    // This load uses no request builder. _requestadwithconsent is the path that applies the
    // consent state to the request.
    mostCurrent._rewardedad.LoadAd("ca-app-pub-0000000000000000/0000000000");
    // Starting each creation with false means an earlier reward cannot continue a game in the new
    // instance.
    _continueafterad = false;
    // copy the default data files from the assets on first run
    if (!File.Exists(File.getDirInternal(), "high_scores.csv")) {
        File.Copy(File.getDirAssets(), "high_scores.csv", File.getDirInternal(), "high_scores.csv");
    }
    if (!File.Exists(File.getDirInternal(), "initials.txt")) {
        File.Copy(File.getDirAssets(), "initials.txt", File.getDirInternal(), "initials.txt");
    }
    if (!File.Exists(File.getDirInternal(), "sound.txt")) {
        File.Copy(File.getDirAssets(), "sound.txt", File.getDirInternal(), "sound.txt");
    }
    File.TextReaderWrapper _textreader = new File.TextReaderWrapper();
    // initials.txt holds three indexes, one per line, as written by _save_settings_button_click.
    _textreader.Initialize(File.OpenInput(File.getDirInternal(), "initials.txt").getObject());
    // initials.txt must hold at least three numeric lines, since parseDouble rejects a missing or
    // non-numeric line. A value such as "5.0" is accepted and truncated to 5.
    _initialindex1 = (int) Double.parseDouble(_textreader.ReadLine());
    _initialindex2 = (int) Double.parseDouble(_textreader.ReadLine());
    _initialindex3 = (int) Double.parseDouble(_textreader.ReadLine());
    _textreader.Close();
    // Each array holds 36 characters, 0-9 then A-Z, so the stored indexes must fall in 0 to 35.
    _initialchars1 = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    _initialchars2 = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    _initialchars3 = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    // The menu is built after the arrays are filled, so the settings panel opened from it has
    // characters for its wheels.
    _showmainmenu();
    return "";
}
/**
 * Nothing is saved on pause. Every setting is written to its file at the moment it changes.
 */
public static String _activity_pause(boolean _userclosed) throws Exception {
    return "";
}
/**
 * Requests a fresh ad each time the activity returns to the foreground, again without the consent
 * builder.
 */
public static String _activity_resume() throws Exception {
    mostCurrent._rewardedad.LoadAd("ca-app-pub-0000000000000000/0000000000");
    return "";
}
/**
 * Handles the extra-life button on the main menu. A reward granted here reaches the game only
 * through _extralives at the next _startgame.
 */
public static String _advert_button_click() throws Exception {
    // _extralives is 3 by default and becomes 4 only through a reward, so 4 means the bonus life
    // was already earned.
    if (_extralives == 4) {
        Common.ToastMessageShow(BA.ObjectToCharSequence("You've already got an extra life - go Play!"), false);
    } else if (mostCurrent._rewardedad.getReady()) {
        mostCurrent._rewardedad.Show();
        // The log line marks which button triggered the show.
        Common.Log("Show ad - button clicked");
    } else {
        // Starts a new load so a later tap can find an ad ready.
        mostCurrent._rewardedad.LoadAd("ca-app-pub-0000000000000000/0000000000");
        Common.ToastMessageShow(BA.ObjectToCharSequence("Ad not ready yet, please wait a few seconds before retrying"), false);
        Common.Log("Ad not ready yet - button clicked");
    }
    return "";
}
/**
 * Runs after a keyboard height change. A measured size of 0 means the parent has not been measured
 * yet, and then nothing is resized.
 */
public static String _afterchange() throws Exception {
    // Wraps the activity view as a panel, so its width and height can be set like any other view.
    PanelWrapper _p = new PanelWrapper();
    _p.setObject(mostCurrent._activity.getObject());
    // RunMethod returns an Object, and ObjectToNumber followed by the int cast gives the size in
    // whole pixels.
    int _w = (int) BA.ObjectToNumber(mostCurrent._windowparent.RunMethod("getMeasuredWidth", (Object[]) Common.Null));
    int _h = (int) BA.ObjectToNumber(mostCurrent._windowparent.RunMethod("getMeasuredHeight", (Object[]) Common.Null));
    if (_w != 0 && _h != 0) {
        _p.setWidth(_w);
        _p.setHeight(_h);
        // The web view takes the parent's full size too, and zoom is switched off again after each
        // resize.
        mostCurrent._gamewebview.setWidth(_w);
        mostCurrent._gamewebview.setHeight(_h);
        mostCurrent._gamewebview.setZoomEnabled(false);
    }
    return "";
}
/**
 * Closes the game-over overlay, builds the main menu again, and only then removes the game view.
 */
public static String _buttonbacktomain_click() throws Exception {
    mostCurrent._gameoverpanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._gameoverpanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    _showmainmenu();
    // RemoveView detaches the view from the activity. The wrapper is kept and reinitialized by the
    // next _startgame.
    mostCurrent._gamewebview.RemoveView();
    return "";
}
/**
 * Showing the ad sets _continueafterad, which makes the reward handler resume the game in the web
 * view instead of granting a life.
 */
public static String _buttoncontinue_click() throws Exception {
    if (mostCurrent._rewardedad.getReady()) {
        mostCurrent._gameoverpanel.setVisible(false);
        mostCurrent._dimpanel.setVisible(false);
        mostCurrent._gameoverpanel.setEnabled(false);
        mostCurrent._dimpanel.setEnabled(false);
        mostCurrent._rewardedad.Show();
        // The flag makes the next _rewardad_rewarded resume the game instead of adding a life.
        _continueafterad = true;
    } else {
        // Without a ready ad, the outcome matches the back-to-main button: the overlay closes, the
        // menu is rebuilt and the game view is removed.
        Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry adverts aren't available right now, for some reason"), false);
        mostCurrent._gameoverpanel.setVisible(false);
        mostCurrent._dimpanel.setVisible(false);
        mostCurrent._gameoverpanel.setEnabled(false);
        mostCurrent._dimpanel.setEnabled(false);
        _showmainmenu();
        mostCurrent._gamewebview.RemoveView();
    }
    return "";
}
/**
 * The old game view is removed before _startgame adds a fresh one, so only one game view is on
 * screen.
 */
public static String _buttonplayagain_click() throws Exception {
    mostCurrent._gameoverpanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._gameoverpanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    mostCurrent._gamewebview.RemoveView();
    _startgame();
    return "";
}
/**
 * Reads the internal ten-row table, places _newscore in it, rewrites the file, and shows one of
 * three toasts: new top score, another position, or no place.
 */
public static String _updatehighscores(String _newscore) throws Exception {
    // Two 10 by 3 grids whose cells all start as "". _array2d holds the old table and
    // _updatedarray the new one, as rank, score and initials.
    String[][] _array2d = new String[10][];
    for (int i0 = 0; i0 < _array2d.length; i0++) {
        _array2d[i0] = new String[3];
        Arrays.fill(_array2d[i0], "");
    }
    String[][] _updatedarray = new String[10][];
    for (int i0 = 0; i0 < _updatedarray.length; i0++) {
        _updatedarray[i0] = new String[3];
        Arrays.fill(_updatedarray[i0], "");
    }
    new List().Initialize();
    StringUtils.LoadCSV(File.getDirAssets(), "high_scores.csv", BA.ObjectToChar(","));
    // Rows come from the internal copy that _activity_create made from assets on first run.
    BA.IterableList _list = StringUtils.LoadCSV(File.getDirInternal(), "high_scores.csv", BA.ObjectToChar(","));
    int _rowindex = 0;
    final int groupLen = _list.getSize();
    // Each CSV row needs at least three fields, and the file must hold no more than ten rows, or
    // _rowindex runs past the ten-row array. With fewer than ten rows the unfilled slots stay "",
    // which the parseDouble below rejects.
    for (int index = 0; index < groupLen; index++) {
        String[] _fields = (String[]) _list.Get(index);
        _array2d[_rowindex][0] = _fields[0];
        _array2d[_rowindex][1] = _fields[1];
        _array2d[_rowindex][2] = _fields[2];
        _rowindex++;
    }
    // Scores are compared as numbers, not as strings, so the zero padding applied below does not
    // change the order. A score equal to the tenth entry does not get on the table.
    if (Double.parseDouble(_newscore) > Double.parseDouble(_array2d[9][1])) {
        if (Double.parseDouble(_newscore) < 10000) {
            // Pads to four digits so the stored score has a fixed width, e.g. "650" is written as
            // "0650". Scores of 10000 and up are stored as they are.
            _newscore = _padleft(_newscore, 4);
            Common.Log("newScore " + _newscore);
        }
        // When the score is strictly above the current top, every old row slides down one place
        // and the old tenth entry is dropped. Ranks are rewritten 1 to 10, so old row 0 becomes
        // rank 2.
        if (Double.parseDouble(_newscore) > Double.parseDouble(_array2d[0][1])) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Winner! New Top score!"), true);
            // The new top entry always gets rank "1", while the old rows are renumbered 2 to 10
            // below.
            _updatedarray[0][0] = BA.NumberToString(1);
            _updatedarray[0][1] = _newscore;
            // Initials come from the three wheel selections, and each index must lie in 0 to 35,
            // the length of the character arrays set in _activity_create.
            _updatedarray[0][2] = _initialchars1[_initialindex1] + _initialchars2[_initialindex2] + _initialchars3[_initialindex3];
            // Example: with old scores 1000, 900, ..., 100, a new 1200 gives the rows 1200, 1000,
            // ..., 200, and the old 100 is dropped.
            for (int _i = 1; _i <= 9; _i++) {
                _updatedarray[_i][0] = BA.NumberToString(_i + 1);
                _updatedarray[_i][1] = _array2d[_i - 1][1];
                _updatedarray[_i][2] = _array2d[_i - 1][2];
            }
        } else {
            // the new score goes right below the lowest entry it does not beat
            int _insertindex = 0;
            // Scanning up from the bottom, the first entry the new score does not exceed marks
            // where it goes, so a tie lands below the existing entry. The score beats row 9 and
            // does not beat row 0, so a match is found at some j from 0 to 8 and _insertindex is 1
            // to 9. Example: with scores 1000, 900, ..., 100 a new 650 stops at j = 3 (700),
            // giving _insertindex 4 and position 5.
            for (int _j = 9; _j >= 0; _j--) {
                if (Double.parseDouble(_newscore) <= Double.parseDouble(_array2d[_j][1])) {
                    _insertindex = _j + 1;
                    // The rank text is the index plus one, so _insertindex 4 writes rank "5".
                    _updatedarray[_insertindex][0] = BA.NumberToString(_insertindex + 1);
                    _updatedarray[_insertindex][1] = _newscore;
                    _updatedarray[_insertindex][2] = _initialchars1[_initialindex1] + _initialchars2[_initialindex2] + _initialchars3[_initialindex3];
                    break;
                }
            }
            // Rows above the insertion point are copied unchanged, rank included.
            for (int _i = _insertindex - 1; _i >= 0; _i--) {
                _updatedarray[_i][0] = _array2d[_i][0];
                _updatedarray[_i][1] = _array2d[_i][1];
                _updatedarray[_i][2] = _array2d[_i][2];
            }
            // Rows below the insertion point keep their own rank number but take the score and
            // initials of the row above, so the old tenth row drops out. With _insertindex 4, rows
            // 5 to 9 receive the entries of old rows 4 to 8.
            for (int _i = 9; _i >= _insertindex + 1; _i--) {
                _updatedarray[_i][0] = _array2d[_i][0];
                _updatedarray[_i][1] = _array2d[_i - 1][1];
                _updatedarray[_i][2] = _array2d[_i - 1][2];
            }
            // The position shown is _insertindex plus one, the same number as the rank written to
            // the row.
            Common.ToastMessageShow(BA.ObjectToCharSequence("Top job! You made the leaderboard! Position " + BA.NumberToString(_insertindex + 1)), true);
        }
        // Each of the ten rows becomes a three-field string array, the form SaveCSV writes as one
        // CSV line.
        List _lines2 = new List();
        _lines2.Initialize();
        for (int _i = 0; _i <= 9; _i++) {
            _lines2.Add(new String[]{_updatedarray[_i][0], _updatedarray[_i][1], _updatedarray[_i][2]});
            Common.Log(_updatedarray[_i][0] + "," + _updatedarray[_i][1] + "," + _updatedarray[_i][2]);
        }
        // Rewrites the whole file with exactly ten rows, which keeps the ten-row rule for the next
        // game.
        StringUtils.SaveCSV(File.getDirInternal(), "high_scores.csv", BA.ObjectToChar(","), _lines2);
    } else {
        // Reached when the score does not beat the tenth entry, including a tie with it. The file
        // is left unchanged.
        Common.ToastMessageShow(BA.ObjectToCharSequence("Try harder to get on the leaderboard!"), false);
    }
    return "";
}
/**
 * Hides and disables the high-score panel and the dim overlay. The views stay attached to the
 * activity and are not removed.
 */
public static String _close_hs_button_click() throws Exception {
    mostCurrent._highscorespanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._highscorespanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    return "";
}
/**
 * Hides and disables the info panel and the dim overlay. Like the other close handlers, it leaves
 * the views attached.
 */
public static String _close_info_button_click() throws Exception {
    mostCurrent._infopanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._infopanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    return "";
}
/**
 * Closes the settings panel without saving. Wheel moves have already changed the in-memory
 * indexes, but initials.txt keeps its old values.
 */
public static String _close_settings_button_click() throws Exception {
    mostCurrent._settingspanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._settingspanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    return "";
}
/**
 * Passes null as the parent. The state machine reads only static fields and the consent manager
 * held by starter.
 */
public static void _consentstateavailable() throws Exception {
    // A single call to resume enters the state machine. It runs synchronously until the consent
    // form's WaitFor or until it finishes.
    ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
    rsub.resume(processBA, null);
}
/**
 * Resumable state machine for the consent flow. Each case sets the next state before it acts, so a
 * later call to resume continues at the right step. State -1 ends it.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
    /**
     * The parent is stored but not read by resume.
     */
    public ResumableSub_ConsentStateAvailable(main parent) {
        this.parent = parent;
    }
    main parent;
    ConsentManager _consent = null;
    /**
     * Fields rather than locals, so the form's results survive between the resume call that shows
     * the form and the one that receives its result.
     */
    boolean _success = false;
    boolean _userprefersadfreeoption = false;

    // state machine: shows the consent form if needed, waits for its result, then requests the ad
    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            // Each loop pass runs one case. A break goes back to the loop with the new state, and
            // a return leaves resume until the next call.
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = 1;
                    // Reads the consent manager that starter keeps, so the state seen here matches
                    // the one _requestadwithconsent reads.
                    _consent = starter.consentManager;
                    break;
                case 1:
                    this.state = 10;
                    // The form is shown only while consent is still unknown and the request
                    // location is in the EEA or unknown. In every other case the flow skips
                    // straight to state 10 and requests the ad.
                    if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) {
                        this.state = 3;
                    }
                    break;
                case 3:
                    this.state = 4;
                    // Shows the consent form through processBA with a privacy-policy address and
                    // three flags.
                    _consent.ShowConsentForm(processBA, "https://www.mysite.example/privacy.html", true, true, false);
                    // WaitFor hands control back here. The sub resumes in state 11 when
                    // consent_formresult is raised, with that event's two booleans in result.
                    Common.WaitFor("consent_formresult", processBA, this, null);
                    this.state = 11;
                    return;
                case 11:
                    // State 4 picks the success or failure branch from the result that was just
                    // stored.
                    this.state = 4;
                    // result[0] is the form's success flag and result[1] is whether the user
                    // prefers the ad-free option, in the order of _consent_formresult's
                    // parameters.
                    _success = (Boolean) result[0];
                    _userprefersadfreeoption = (Boolean) result[1];
                    break;
                case 4:
                    this.state = 9;
                    // Success goes to 6 and failure to 8, and both then pass through 9 to 10.
                    if (_success) {
                        this.state = 6;
                    } else {
                        this.state = 8;
                    }
                    break;
                case 6:
                    this.state = 9;
                    // Logs the consent state after the form, together with the user's ad-free
                    // preference.
                    Common.Log("Consent form result: " + Common.SmartStringFormatter("", _consent.getConsentState()) + ", AdFree: " + Common.SmartStringFormatter("", _userprefersadfreeoption));
                    break;
                case 8:
                    this.state = 9;
                    // On the failure path the last exception recorded on the activity's BA is
                    // logged.
                    Common.Log("Error: " + Common.SmartStringFormatter("", Common.LastException(mostCurrent.activityBA).getObject()));
                    break;
                case 9:
                    // State 9 only joins the two branches before the ad request.
                    this.state = 10;
                    break;
                case 10:
                    this.state = -1;
                    // Every path ends by requesting the ad: success, failure, or no form at all.
                    // State -1 makes the next loop pass return.
                    _requestadwithconsent();
                    break;
            }
        }
    }
}
/**
 * The body is empty. Its arguments reach the consent state machine through the WaitFor on
 * consent_formresult.
 */
public static void _consent_formresult(boolean _success, boolean _userprefersadfreeoption) throws Exception {
}
/**
 * The first line of sound.txt is read as a boolean. The lives count and the sound state are handed
 * to the page as query parameters.
 */
public static String _startgame() throws Exception {
    // sound.txt holds one line, "true" or "false", written by _soundswitch_checkedchange or copied
    // from assets.
    File.TextReaderWrapper _textreader = new File.TextReaderWrapper();
    _textreader.Initialize(File.OpenInput(File.getDirInternal(), "sound.txt").getObject());
    // ObjectToBoolean turns the line's text into the flag, so a line reading "true" gives true.
    boolean _soundon = BA.ObjectToBoolean(_textreader.ReadLine());
    _textreader.Close();
    // The same wrapper is reinitialized for every game with the wv event prefix, and a new WebView
    // is created each time.
    mostCurrent._gamewebview.Initialize(mostCurrent.activityBA, "wv");
    mostCurrent._webviewextras.Initialize(mostCurrent._gamewebview.getObject());
    DefaultJavascriptInterface _js = new DefaultJavascriptInterface();
    _js.Initialize(mostCurrent.activityBA);
    DefaultWebChromeClient _wcc = new DefaultWebChromeClient();
    // The WebChromeClient1 prefix routes the page's console messages to
    // _webchromeclient1_consolemessage.
    _wcc.Initialize(mostCurrent.activityBA, "WebChromeClient1");
    mostCurrent._webviewextras.SetWebChromeClient(_wcc.getObject());
    // The page reaches the Java side through the name "Android".
    mostCurrent._webviewextras.AddJavascriptInterface(_js, "Android");
    // These settings let the asset page read local files, cache and use DOM storage, and they hide
    // the zoom buttons.
    WebViewSettings.setAllowFileAccess(mostCurrent._gamewebview.getObject(), true);
    WebViewSettings.setAppCacheEnabled(mostCurrent._gamewebview.getObject(), true);
    WebViewSettings.setDOMStorageEnabled(mostCurrent._gamewebview.getObject(), true);
    WebViewSettings.setDisplayZoomControls(mostCurrent._gamewebview.getObject(), false);
    // The game view covers the whole activity, 100 percent of the width and of the height.
    mostCurrent._activity.AddView(mostCurrent._gamewebview.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    Common.Log("soundState " + BA.ObjectToString(_soundon));
    // For example, with 3 lives and sound on, the page loads as
    // index.html?livesPlayer1=3&soundState=true.
    mostCurrent._gamewebview.LoadUrl("file:///android_asset/index.html?livesPlayer1=" + BA.NumberToString(_extralives) + "&soundState=" + BA.ObjectToString(_soundon));
    // The ime1 prefix routes keyboard height changes to _ime1_heightchanged.
    mostCurrent._ime.Initialize("ime1");
    mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
    JavaObject _jo = new JavaObject();
    _jo.setObject(mostCurrent._activity.getObject());
    // ADJUST_PAN makes the window pan to keep the focused field visible instead of resizing the
    // content when the keyboard opens.
    _jo.RunMethodJO("getContext", (Object[]) Common.Null).RunMethodJO("getWindow", (Object[]) Common.Null).RunMethod("setSoftInputMode", new Object[]{WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN});
    // The window's parent is kept for _afterchange, which resizes to its measured size.
    mostCurrent._windowparent = _jo.RunMethodJO("getParent", (Object[]) Common.Null);
    JavaObject _wv = new JavaObject();
    _wv.setObject(mostCurrent._gamewebview.getObject());
    JavaObject _websettings = new JavaObject();
    // getSettings is reached through JavaObject, and Reflection then calls a setter on the result.
    _websettings.setObject(_wv.RunMethod("getSettings", (Object[]) Common.Null));
    Reflection _r = new Reflection();
    _r.Target = _websettings.getObject();
    // Reflection passes the value as the string "true" with the type name java.lang.boolean.
    _r.RunMethod2("setAllowUniversalAccessFromFileURLs", BA.ObjectToString(true), "java.lang.boolean");
    return "";
}
/**
 * Runs for each new activity instance before activity_create. It resets _extralives to 3, and the
 * character arrays stay empty until activity_create fills them.
 */
public static String _globals() throws Exception {
    // Every wrapper is recreated, so no view wrapper from an earlier instance is reused by the new
    // one.
    mostCurrent._gamewebview = new WebViewWrapper();
    mostCurrent._webviewextras = new WebViewExtras();
    mostCurrent._webviewsettings = new WebViewSettings();
    mostCurrent._ime = new IME();
    mostCurrent._windowparent = new JavaObject();
    mostCurrent._backtomainbutton = new ButtonWrapper();
    mostCurrent._continuebutton = new ButtonWrapper();
    mostCurrent._playagainbutton = new ButtonWrapper();
    mostCurrent._gameoverpanel = new PanelWrapper();
    _screenwidth = 0;
    _screenheight = 0;
    _screenscale = 0;
    mostCurrent._panel_mainmenu = new PanelWrapper();
    mostCurrent._panel_gameover = new PanelWrapper();
    mostCurrent._cogbitmap = new CanvasWrapper.BitmapWrapper();
    mostCurrent._helpbitmap = new CanvasWrapper.BitmapWrapper();
    mostCurrent._invaders_marquee = new BitmapDrawable();
    mostCurrent._rewardedad = new AdViewWrapper.RewardedVideoAdWrapper();
    mostCurrent._canvas = new CanvasWrapper();
    mostCurrent._rect = new CanvasWrapper.RectWrapper();
    mostCurrent._imageview = new ImageViewWrapper();
    // Each new activity instance starts at 3 lives, which drops an extra life earned in an earlier
    // instance.
    _extralives = 3;
    mostCurrent._highscorespanel = new PanelWrapper();
    mostCurrent._dimpanel = new PanelWrapper();
    mostCurrent._infopanel = new PanelWrapper();
    mostCurrent._settingspanel = new PanelWrapper();
    _statustext = "";
    mostCurrent._statuslabel = new LabelWrapper();
    mostCurrent._versionlabelview = new LabelWrapper();
    mostCurrent._version_label = new LabelWrapper();
    mostCurrent._initialwheel1 = new androidVerticalWheelWrapper();
    mostCurrent._initialwheel2 = new androidVerticalWheelWrapper();
    mostCurrent._initialwheel3 = new androidVerticalWheelWrapper();
    mostCurrent._horizontalwheel = new androidHorizontalWheelWrapper();
    _initialchars1 = new String[0];
    Arrays.fill(_initialchars1, "");
    _initialchars2 = new String[0];
    Arrays.fill(_initialchars2, "");
    _initialchars3 = new String[0];
    Arrays.fill(_initialchars3, "");
    _initialindex1 = 0;
    _initialindex2 = 0;
    _initialindex3 = 0;
    // Cleared so that a pending continue from an earlier instance cannot resume a game in this
    // one.
    _continueafterad = false;
    return "";
}
/**
 * The table is read from the internal copy. Each row adds one line to each of three labels, which
 * hold rank, score and initials.
 */
public static String _highscores_button_click() throws Exception {
    // The panels are reinitialized on each click, so every opening adds a new set of views to the
    // activity.
    mostCurrent._highscorespanel.Initialize(mostCurrent.activityBA, "highScoresPanel");
    mostCurrent._dimpanel.Initialize(mostCurrent.activityBA, "transparentPanel");
    ButtonWrapper _close_hs_button = new ButtonWrapper();
    _close_hs_button.Initialize(mostCurrent.activityBA, "CLOSE_hs_button");
    _close_hs_button.setTextSize(22);
    _close_hs_button.setTextColor(Colors.Black);
    _close_hs_button.setColor(Colors.Red);
    BitmapDrawable _buttonimage1 = new BitmapDrawable();
    _buttonimage1.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/close_red_x.png").getObject());
    _close_hs_button.setBackground(_buttonimage1.getObject());
    // The dim overlay is added first and covers the whole screen. The high-score panel added next
    // sits above it, inset by 5 percent on each side.
    mostCurrent._activity.AddView(mostCurrent._dimpanel.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._dimpanel.setColor(Colors.ARGB(150, 0, 0, 0));
    mostCurrent._activity.AddView(mostCurrent._highscorespanel.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(90, mostCurrent.activityBA), Common.PerYToCurrent(90, mostCurrent.activityBA));
    mostCurrent._highscorespanel.setColor(Colors.DarkGray);
    // The close button is 48 dip square. Its left edge is 88 percent of the screen width minus 48
    // dip, so on a 1000 px wide screen at density 2 it starts at 880 - 96 = 784 px.
    mostCurrent._highscorespanel.AddView(_close_hs_button.getObject(), Common.PerXToCurrent(88, mostCurrent.activityBA) - Common.DipToCurrent(48), Common.PerYToCurrent(7, mostCurrent.activityBA), Common.DipToCurrent(48), Common.DipToCurrent(48));
    LabelWrapper _lbltop = new LabelWrapper();
    LabelWrapper _lbl2 = new LabelWrapper();
    LabelWrapper _lbl3 = new LabelWrapper();
    LabelWrapper _lbl4 = new LabelWrapper();
    _lbltop.Initialize(mostCurrent.activityBA, "lblTop");
    _lbl2.Initialize(mostCurrent.activityBA, "info");
    _lbl3.Initialize(mostCurrent.activityBA, "info2");
    _lbl4.Initialize(mostCurrent.activityBA, "info3");
    _lbltop.setTextSize(20);
    _lbltop.setTextColor(Colors.White);
    _lbltop.setGravity(Gravity.TOP);
    _lbl2.setTextSize(17);
    _lbl2.setTextColor(Colors.White);
    _lbl2.setGravity(Gravity.TOP);
    _lbl2.setGravity(Gravity.RIGHT);
    _lbl3.setTextSize(17);
    _lbl3.setTextColor(Colors.White);
    _lbl3.setGravity(Gravity.TOP);
    _lbl3.setGravity(Gravity.RIGHT);
    _lbl4.setTextSize(17);
    _lbl4.setTextColor(Colors.White);
    _lbl4.setGravity(Gravity.TOP);
    _lbltop.setText(BA.ObjectToCharSequence("HIGH SCORES"));
    new List().Initialize();
    StringUtils.LoadCSV(File.getDirAssets(), "high_scores.csv", BA.ObjectToChar(","));
    mostCurrent._highscorespanel.AddView(_lbltop.getObject(), Common.PerXToCurrent(16, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(65, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    // Rank, score and initials get three narrow columns starting at 13, 20 and 30 percent of the
    // screen width.
    mostCurrent._highscorespanel.AddView(_lbl2.getObject(), Common.PerXToCurrent(13, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(6, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    mostCurrent._highscorespanel.AddView(_lbl3.getObject(), Common.PerXToCurrent(20, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(8, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    mostCurrent._highscorespanel.AddView(_lbl4.getObject(), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(10, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    BA.IterableList _lines = StringUtils.LoadCSV(File.getDirInternal(), "high_scores.csv", BA.ObjectToChar(","));
    final int groupLen = _lines.getSize();
    for (int index = 0; index < groupLen; index++) {
        // Every row needs at least three fields.
        String[] _row = (String[]) _lines.Get(index);
        String _firstfield = _row[0];
        String _secondfield = _row[1];
        String _thirdfield = _row[2];
        // Each label's text grows by one line per row. After the rows ranked 1 and 2, _lbl2 holds
        // "1\n2\n".
        _lbl2.setText(BA.ObjectToCharSequence(_lbl2.getText() + _firstfield + "\n"));
        _lbl3.setText(BA.ObjectToCharSequence(_lbl3.getText() + _secondfield + "\n"));
        _lbl4.setText(BA.ObjectToCharSequence(_lbl4.getText() + _thirdfield + "\n"));
    }
    return "";
}
/**
 * Builds the settings overlay: three initial wheels, a sound toggle, and a save button that writes
 * initials.txt.
 */
public static String _i_main_button_click() throws Exception {
    mostCurrent._settingspanel.Initialize(mostCurrent.activityBA, "settingsPanel");
    mostCurrent._dimpanel.Initialize(mostCurrent.activityBA, "transparentPanel");
    ButtonWrapper _close_settings_button = new ButtonWrapper();
    ButtonWrapper _save_settings_button = new ButtonWrapper();
    _close_settings_button.Initialize(mostCurrent.activityBA, "CLOSE_settings_button");
    _close_settings_button.setTextSize(22);
    _close_settings_button.setTextColor(Colors.Black);
    _close_settings_button.setColor(Colors.Red);
    BitmapDrawable _buttonimage1 = new BitmapDrawable();
    _buttonimage1.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/close_red_x.png").getObject());
    _close_settings_button.setBackground(_buttonimage1.getObject());
    _save_settings_button.Initialize(mostCurrent.activityBA, "SAVE_settings_button");
    _save_settings_button.setTextSize(22);
    _save_settings_button.setTextColor(Colors.White);
    _save_settings_button.setColor(Colors.Green);
    BitmapDrawable _buttonimage2 = new BitmapDrawable();
    _buttonimage2.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/save_button.png").getObject());
    _save_settings_button.setBackground(_buttonimage2.getObject());
    mostCurrent._activity.AddView(mostCurrent._dimpanel.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._dimpanel.setColor(Colors.ARGB(150, 0, 0, 0));
    mostCurrent._activity.AddView(mostCurrent._settingspanel.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(90, mostCurrent.activityBA), Common.PerYToCurrent(90, mostCurrent.activityBA));
    mostCurrent._settingspanel.setColor(Colors.DarkGray);
    mostCurrent._settingspanel.AddView(_close_settings_button.getObject(), Common.PerXToCurrent(88, mostCurrent.activityBA) - Common.DipToCurrent(48), Common.PerYToCurrent(7, mostCurrent.activityBA), Common.DipToCurrent(48), Common.DipToCurrent(48));
    // The save button sits low on the panel, 30 percent of the width wide and 27 percent of the
    // height tall minus 30 dip.
    mostCurrent._settingspanel.AddView(_save_settings_button.getObject(), Common.PerXToCurrent(4, mostCurrent.activityBA), Common.PerYToCurrent(68, mostCurrent.activityBA), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(27, mostCurrent.activityBA) - Common.DipToCurrent(30));
    LabelWrapper _lbltop = new LabelWrapper();
    LabelWrapper _lbl2 = new LabelWrapper();
    LabelWrapper _lbl3 = new LabelWrapper();
    LabelWrapper _lbl4 = new LabelWrapper();
    LabelWrapper _lblsound = new LabelWrapper();
    LabelWrapper _lblsoundswitch = new LabelWrapper();
    _lbltop.Initialize(mostCurrent.activityBA, "lblTop");
    _lblsound.Initialize(mostCurrent.activityBA, "lblSound");
    _lbl2.Initialize(mostCurrent.activityBA, "info");
    _lbl3.Initialize(mostCurrent.activityBA, "info2");
    _lbl4.Initialize(mostCurrent.activityBA, "info3");
    _lbltop.setTextSize(20);
    _lbltop.setTextColor(Colors.White);
    _lbltop.setGravity(Gravity.TOP);
    _lblsound.setTextSize(20);
    _lblsound.setTextColor(Colors.White);
    _lblsound.setGravity(Gravity.TOP);
    _lblsound.setText(BA.ObjectToCharSequence("Sound"));
    _lbl2.setTextSize(15);
    _lbl2.setTextColor(Colors.White);
    _lbl2.setGravity(Gravity.TOP);
    _lbltop.setText(BA.ObjectToCharSequence("Initials"));
    // Wheel changes arrive as vsw1 to vsw3 _value_changed, which store the selection in the
    // indexes that the save button writes.
    mostCurrent._initialwheel1.Initialize(processBA, "vsw1");
    mostCurrent._initialwheel1.setItemDimmedAlpha(100);
    mostCurrent._initialwheel1.setSpinnerTextColor(Colors.White);
    mostCurrent._initialwheel1.setSpinnerTextSize(20);
    // For each wheel the items are set, the wheel is built, and then the stored index is selected.
    // The index must lie within the 36 items.
    mostCurrent._initialwheel1.setSpinnerItems(_initialchars1);
    mostCurrent._initialwheel1.setupSpinnerWheel();
    mostCurrent._initialwheel1.setSelectedIndex(_initialindex1);
    mostCurrent._initialwheel2.Initialize(processBA, "vsw2");
    mostCurrent._initialwheel2.setItemDimmedAlpha(100);
    mostCurrent._initialwheel2.setSpinnerTextColor(Colors.White);
    mostCurrent._initialwheel2.setSpinnerTextSize(20);
    mostCurrent._initialwheel2.setSpinnerItems(_initialchars2);
    mostCurrent._initialwheel2.setupSpinnerWheel();
    mostCurrent._initialwheel2.setSelectedIndex(_initialindex2);
    mostCurrent._initialwheel3.Initialize(processBA, "vsw3");
    mostCurrent._initialwheel3.setItemDimmedAlpha(100);
    mostCurrent._initialwheel3.setSpinnerTextColor(Colors.White);
    mostCurrent._initialwheel3.setSpinnerTextSize(20);
    mostCurrent._initialwheel3.setSpinnerItems(_initialchars3);
    mostCurrent._initialwheel3.setupSpinnerWheel();
    mostCurrent._initialwheel3.setSelectedIndex(_initialindex3);
    // Each wheel is 8 percent of the width wide, and they sit at 15, 23 and 31 percent, so the
    // three touch side by side.
    mostCurrent._settingspanel.AddView(mostCurrent._initialwheel1.getObject(), Common.PerXToCurrent(15, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(8, mostCurrent.activityBA), Common.PerYToCurrent(20, mostCurrent.activityBA));
    mostCurrent._settingspanel.AddView(mostCurrent._initialwheel2.getObject(), Common.PerXToCurrent(23, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(8, mostCurrent.activityBA), Common.PerYToCurrent(20, mostCurrent.activityBA));
    mostCurrent._settingspanel.AddView(mostCurrent._initialwheel3.getObject(), Common.PerXToCurrent(31, mostCurrent.activityBA), Common.PerYToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(8, mostCurrent.activityBA), Common.PerYToCurrent(20, mostCurrent.activityBA));
    mostCurrent._settingspanel.AddView(_lbltop.getObject(), Common.PerXToCurrent(20, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(65, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    mostCurrent._settingspanel.AddView(_lblsound.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(50, mostCurrent.activityBA), Common.PerXToCurrent(35, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    _lblsoundswitch.Initialize(mostCurrent.activityBA, "lblSoundSwitch");
    CompoundButtonWrapper.ToggleButtonWrapper _soundswitch = new CompoundButtonWrapper.ToggleButtonWrapper();
    // The SoundSwitch prefix routes checked changes to _soundswitch_checkedchange.
    _soundswitch.Initialize(mostCurrent.activityBA, "SoundSwitch");
    // The on and off texts are empty, so only the state images set below show on the toggle.
    _soundswitch.setTextOff(BA.ObjectToCharSequence(""));
    _soundswitch.setTextOn(BA.ObjectToCharSequence(""));
    _soundswitch.setColor(Colors.DarkGray);
    // The height comes from PerXToCurrent as well, so the toggle's size follows the screen width
    // only.
    mostCurrent._settingspanel.AddView(_soundswitch.getObject(), Common.PerXToCurrent(15, mostCurrent.activityBA), Common.PerYToCurrent(45, mostCurrent.activityBA), Common.PerXToCurrent(15, mostCurrent.activityBA), Common.PerXToCurrent(10, mostCurrent.activityBA));
    BitmapDrawable _on = new BitmapDrawable();
    BitmapDrawable _off = new BitmapDrawable();
    _on.Initialize(Common.LoadBitmap(File.getDirAssets(), "onbutton.png").getObject());
    _off.Initialize(Common.LoadBitmap(File.getDirAssets(), "offbutton.png").getObject());
    StateListDrawable _d = new StateListDrawable();
    _d.Initialize();
    // The negated attribute matches the unchecked state, so onbutton.png shows when checked and
    // offbutton.png otherwise.
    _d.AddState(android.R.attr.state_checked, _on.getObject());
    _d.AddState(-android.R.attr.state_checked, _off.getObject());
    _soundswitch.setBackground(_d.getObject());
    // The toggle reflects sound.txt. Changing it rewrites that file at once through
    // _soundswitch_checkedchange.
    File.TextReaderWrapper _textreader = new File.TextReaderWrapper();
    _textreader.Initialize(File.OpenInput(File.getDirInternal(), "sound.txt").getObject());
    boolean _soundon = BA.ObjectToBoolean(_textreader.ReadLine());
    _textreader.Close();
    _soundswitch.setChecked(_soundon);
    return "";
}
/**
 * CallSubDelayed runs AfterChange on a later message-loop pass, not inside this event.
 */
public static String _ime1_heightchanged(int _oldheight, int _newheight) throws Exception {
    // The sub name AfterChange is resolved on this module, and the call reaches _afterchange.
    Common.CallSubDelayed(processBA, getObject(), "AfterChange");
    return "";
}
/**
 * Builds an ad request from the consent state and loads the rewarded ad with it. It is the last
 * step of the consent state machine.
 */
public static String _requestadwithconsent() throws Exception {
    AdViewWrapper.AdRequestBuilderWrapper _builder = new AdViewWrapper.AdRequestBuilderWrapper();
    _builder.Initialize();
    // The same consent manager that starter holds and ResumableSub_ConsentStateAvailable reads.
    ConsentManager _consentmanager = starter.consentManager;
    // When the location is known to be outside the EEA, the ad loads with no consent check. Inside
    // it or when unknown, non-personalized consent marks the builder, and a consent that is still
    // unknown returns without loading anything.
    if (_consentmanager.getIsRequestLocationInEeaOrUnknown()) {
        if (_consentmanager.getConsentState().equals(_consentmanager.STATE_NON_PERSONALIZED)) {
            _builder.NonPersonalizedAds();
        } else if (_consentmanager.getConsentState().equals(_consentmanager.STATE_UNKNOWN)) {
            return "";
        }
    }
    // LoadAd2 takes the builder, so the non-personalized mark applies only to this load and not to
    // the plain LoadAd calls.
    mostCurrent._rewardedad.LoadAd2("ca-app-pub-0000000000000000/0000000000", _builder);
    return "";
}
/**
 * Builds the menu views again on each call. The background panel is added before the menu panel so
 * the buttons sit on top of it.
 */
public static String _showmainmenu() throws Exception {
    // Each value calls GetDeviceLayoutValues again. Width and height are in pixels.
    _screenwidth = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
    _screenheight = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
    _screenscale = (int) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
    // Both icons are loaded from assets on every call and kept in fields for the buttons below.
    mostCurrent._cogbitmap = Common.LoadBitmap(File.getDirAssets(), "cog.png");
    mostCurrent._helpbitmap = Common.LoadBitmap(File.getDirAssets(), "help.png");
    mostCurrent._invaders_marquee.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/starsgalaxy.jpg").getObject());
    ButtonWrapper _play_button = new ButtonWrapper();
    ButtonWrapper _highscores_button = new ButtonWrapper();
    ButtonWrapper _advert_button = new ButtonWrapper();
    ButtonWrapper _i_main_button = new ButtonWrapper();
    ButtonWrapper _qm_button = new ButtonWrapper();
    // _dimpanel is reused as the menu background. The starfield bitmap is set on it after it has
    // been added.
    mostCurrent._dimpanel.Initialize(mostCurrent.activityBA, "transparentPanel");
    mostCurrent._panel_mainmenu.Initialize(mostCurrent.activityBA, "panel_mainmenu");
    // Alpha 70 out of 255 gives a light dark tint over the starfield background.
    mostCurrent._panel_mainmenu.setColor(Colors.ARGB(70, 0, 0, 0));
    _play_button.Initialize(mostCurrent.activityBA, "PLAY_button");
    _play_button.setTextSize(22);
    _play_button.setTextColor(Colors.Black);
    _play_button.setColor(Colors.Red);
    BitmapDrawable _buttonimage4 = new BitmapDrawable();
    _buttonimage4.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/play_button.png").getObject());
    _play_button.setBackground(_buttonimage4.getObject());
    _highscores_button.Initialize(mostCurrent.activityBA, "HIGHSCORES_button");
    _highscores_button.setTextSize(22);
    _highscores_button.setTextColor(Colors.Black);
    _highscores_button.setColor(Colors.Blue);
    BitmapDrawable _imageviewimage1 = new BitmapDrawable();
    _imageviewimage1.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/high_score.png").getObject());
    _highscores_button.setBackground(_imageviewimage1.getObject());
    _advert_button.Initialize(mostCurrent.activityBA, "ADVERT_button");
    _advert_button.setTextSize(22);
    _advert_button.setTextColor(Colors.Black);
    _advert_button.setColor(Colors.Blue);
    BitmapDrawable _imageviewimage2 = new BitmapDrawable();
    _imageviewimage2.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/extra_life_button.png").getObject());
    _advert_button.setBackground(_imageviewimage2.getObject());
    _qm_button.Initialize(mostCurrent.activityBA, "qm_button");
    _qm_button.SetBackgroundImageNew(mostCurrent._helpbitmap.getObject());
    _i_main_button.Initialize(mostCurrent.activityBA, "i_main_button");
    _i_main_button.SetBackgroundImageNew(mostCurrent._cogbitmap.getObject());
    mostCurrent._activity.AddView(mostCurrent._dimpanel.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._activity.AddView(mostCurrent._panel_mainmenu.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._dimpanel.setBackground(mostCurrent._invaders_marquee.getObject());
    // The play button sits at 35 percent of the width and 60 percent of the height. Its height is
    // 33 percent of the screen height minus 30 dip, so on a 1000 px tall screen at density 2 it is
    // 330 - 60 = 270 px.
    mostCurrent._panel_mainmenu.AddView(_play_button.getObject(), Common.PerXToCurrent(35, mostCurrent.activityBA), Common.PerYToCurrent(60, mostCurrent.activityBA), Common.PerXToCurrent(36, mostCurrent.activityBA), Common.PerYToCurrent(33, mostCurrent.activityBA) - Common.DipToCurrent(30));
    // The high-score button sits at the top, at 64 percent of the width, with the same size as the
    // play button.
    mostCurrent._panel_mainmenu.AddView(_highscores_button.getObject(), Common.PerXToCurrent(64, mostCurrent.activityBA), 0, Common.PerXToCurrent(36, mostCurrent.activityBA), Common.PerYToCurrent(33, mostCurrent.activityBA) - Common.DipToCurrent(30));
    // The extra-life button sits in the top-left corner, 5 dip in from each edge.
    mostCurrent._panel_mainmenu.AddView(_advert_button.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(5), Common.PerXToCurrent(36, mostCurrent.activityBA), Common.PerYToCurrent(33, mostCurrent.activityBA) - Common.DipToCurrent(30));
    // The settings cog is 120 dip above the bottom edge, and the help button below it is 60 dip
    // above, both at 85 percent of the width.
    mostCurrent._panel_mainmenu.AddView(_i_main_button.getObject(), Common.PerXToCurrent(85, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(120), Common.DipToCurrent(48), Common.DipToCurrent(48));
    mostCurrent._panel_mainmenu.AddView(_qm_button.getObject(), Common.PerXToCurrent(85, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(60), Common.DipToCurrent(48), Common.DipToCurrent(48));
    mostCurrent._panel_mainmenu.setVisible(true);
    // BringToFront places the menu panel above any views added earlier, such as a removed game's
    // leftover panels.
    mostCurrent._panel_mainmenu.BringToFront();
    return "";
}
// left-pads with zeros and keeps the last Abs(newStringLength) characters
public static String _padleft(String _mystring, int _newstringlength) throws Exception {
    String _newstring = "";
    // Abs makes a negative length behave like its positive value.
    int _n = Common.Abs(_newstringlength);
    // The loop runs n + 1 times, one zero more than needed, and the substring then keeps only the
    // last n characters. Example: ("650", 4) builds "00000650" and returns "0650". A longer input
    // is cut to its last n characters, so ("12345", 4) gives "2345".
    for (int _i = 0; _i <= _n; _i++) {
        _newstring = _newstring + "0";
    }
    _newstring = _newstring + _mystring;
    return _newstring.substring(_newstring.length() - _n, _newstring.length());
}
/**
 * Starts a game from the main menu. The menu views stay attached underneath the full-screen game
 * view.
 */
public static String _play_button_click() throws Exception {
    _startgame();
    return "";
}
/**
 * Empty. It runs once per process through initializeProcessGlobals.
 */
public static String _process_globals() throws Exception {
    return "";
}
/**
 * Builds the info overlay showing the installed app's version name.
 */
public static String _qm_button_click() throws Exception {
    mostCurrent._infopanel.Initialize(mostCurrent.activityBA, "infoPanel");
    mostCurrent._dimpanel.Initialize(mostCurrent.activityBA, "transparentPanel");
    ButtonWrapper _close_info_button = new ButtonWrapper();
    _close_info_button.Initialize(mostCurrent.activityBA, "CLOSE_info_button");
    _close_info_button.setTextSize(22);
    _close_info_button.setTextColor(Colors.Black);
    _close_info_button.setColor(Colors.Red);
    BitmapDrawable _buttonimage3 = new BitmapDrawable();
    _buttonimage3.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/close_red_x.png").getObject());
    _close_info_button.setBackground(_buttonimage3.getObject());
    mostCurrent._activity.AddView(mostCurrent._dimpanel.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._dimpanel.setColor(Colors.ARGB(150, 0, 0, 0));
    mostCurrent._activity.AddView(mostCurrent._infopanel.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(90, mostCurrent.activityBA), Common.PerYToCurrent(90, mostCurrent.activityBA));
    mostCurrent._infopanel.setColor(Colors.DarkGray);
    mostCurrent._infopanel.AddView(_close_info_button.getObject(), Common.PerXToCurrent(88, mostCurrent.activityBA) - Common.DipToCurrent(48), Common.PerYToCurrent(7, mostCurrent.activityBA), Common.DipToCurrent(48), Common.DipToCurrent(48));
    LabelWrapper _lbltop = new LabelWrapper();
    LabelWrapper _lbl2 = new LabelWrapper();
    LabelWrapper _lbl3 = new LabelWrapper();
    LabelWrapper _lbl4 = new LabelWrapper();
    _lbltop.Initialize(mostCurrent.activityBA, "lblTop");
    _lbl2.Initialize(mostCurrent.activityBA, "info");
    _lbl3.Initialize(mostCurrent.activityBA, "info2");
    _lbl4.Initialize(mostCurrent.activityBA, "info3");
    _lbltop.setTextSize(20);
    _lbltop.setTextColor(Colors.White);
    _lbltop.setGravity(Gravity.TOP);
    _lbl2.setTextSize(20);
    _lbl2.setTextColor(Colors.White);
    _lbl2.setGravity(Gravity.TOP);
    _lbltop.setText(BA.ObjectToCharSequence("Version "));
    PackageManagerWrapper _piwrapper = new PackageManagerWrapper();
    mostCurrent._versionlabelview.Initialize(mostCurrent.activityBA, "VersionLabel");
    // Looks up the version name of this package through the package manager.
    mostCurrent._versionlabelview.setText(BA.ObjectToCharSequence(_piwrapper.GetVersionName("taldanex.spacealiens3d")));
    // The text is copied into _lbl2. _versionlabelview itself is not added to any panel, so only
    // _lbl2 shows it.
    _lbl2.setText(BA.ObjectToCharSequence(mostCurrent._versionlabelview.getText()));
    mostCurrent._infopanel.AddView(_lbltop.getObject(), Common.PerXToCurrent(16, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(65, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    mostCurrent._infopanel.AddView(_lbl2.getObject(), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(25, mostCurrent.activityBA), Common.PerYToCurrent(70, mostCurrent.activityBA));
    return "";
}
/**
 * Only logs. Nothing is reloaded here, and the next load comes from activity_resume or a button.
 */
public static String _rewardad_adclosed() throws Exception {
    Common.Log("Closed");
    return "";
}
/**
 * Only logs the opening of the ad.
 */
public static String _rewardad_adopened() throws Exception {
    Common.Log("Opened");
    return "";
}
/**
 * Only logs the error text. Callers find out through getReady returning false.
 */
public static String _rewardad_failedtoreceivead(String _errormessage) throws Exception {
    Common.Log("Failed: " + _errormessage);
    return "";
}
/**
 * Only logs. Readiness is checked through getReady at the moment an ad is to be shown.
 */
public static String _rewardad_receivead() throws Exception {
    Common.Log("Ad received. Now wait for the right moment to show the ad.");
    return "";
}
/**
 * _continueafterad decides the reward. Either the page continues the game through chicken(), or
 * the extra life is granted by setting _extralives to 4.
 */
public static String _rewardad_rewarded(Object _reward) throws Exception {
    if (_continueafterad) {
        _continueafterad = false;
        // Calls chicken() in the loaded game page. The flag was cleared just before, so a second
        // reward grants a life instead.
        mostCurrent._webviewextras.ExecuteJavascript("chicken()");
        // The game view is brought forward again above the game-over panel.
        mostCurrent._gamewebview.BringToFront();
    } else {
        // The extra life reaches the game only at the next _startgame, which puts _extralives in
        // the page address.
        _extralives = 4;
        Common.ToastMessageShow(BA.ObjectToCharSequence("You are rewarded, one extra life!!!"), true);
    }
    return "";
}
/**
 * Saves the three wheel indexes, one per line, in the format _activity_create reads back.
 */
public static String _save_settings_button_click() throws Exception {
    Common.Log("Initials " + _initialchars1[_initialindex1] + _initialchars2[_initialindex2] + _initialchars3[_initialindex3]);
    File.TextWriterWrapper _textwriter = new File.TextWriterWrapper();
    // The false argument opens the file without appending, so the three lines replace its old
    // content.
    _textwriter.Initialize(File.OpenOutput(File.getDirInternal(), "initials.txt", false).getObject());
    _textwriter.WriteLine(BA.NumberToString(_initialindex1));
    _textwriter.WriteLine(BA.NumberToString(_initialindex2));
    _textwriter.WriteLine(BA.NumberToString(_initialindex3));
    _textwriter.Close();
    // The panel is hidden and disabled after saving, the same way the close button does it.
    mostCurrent._settingspanel.setVisible(false);
    mostCurrent._dimpanel.setVisible(false);
    mostCurrent._settingspanel.setEnabled(false);
    mostCurrent._dimpanel.setEnabled(false);
    return "";
}
/**
 * Rewrites sound.txt on every toggle. The new value reaches the game at the next _startgame.
 */
public static String _soundswitch_checkedchange(boolean _checked) throws Exception {
    File.TextWriterWrapper _textwriter = new File.TextWriterWrapper();
    // Opened without appending, so the file always holds just the single latest value.
    _textwriter.Initialize(File.OpenOutput(File.getDirInternal(), "sound.txt", false).getObject());
    // Written as the boolean text that _startgame and the settings panel read back.
    _textwriter.WriteLine(BA.ObjectToString(_checked));
    _textwriter.Close();
    if (_checked) {
        Common.Log("SoundSwitch " + BA.ObjectToString(_checked));
    } else {
        Common.Log("SoundSwitch " + BA.ObjectToString(_checked));
    }
    return "";
}
/**
 * _message carries the final score and must parse as a number. It reaches _updatehighscores only
 * after the game-over panel is built.
 */
public static String _start_rewardvideoandroidfunction(String _message) throws Exception {
    Common.Log("*** Got back to Android !! " + _message);
    // Loads the GameOver layout file onto the activity before the panel is built in code.
    mostCurrent._activity.LoadLayout("GameOver", mostCurrent.activityBA);
    LabelWrapper _editszoveg = new LabelWrapper();
    // The EditTextGameOver label is added below to cover the panel from 5 percent in, at full
    // screen size.
    _editszoveg.Initialize(mostCurrent.activityBA, "EditTextGameOver");
    mostCurrent._dimpanel.Initialize(mostCurrent.activityBA, "transparentPanel");
    // Fresh wrappers are made each time, so the buttons from an earlier game over are not reused.
    mostCurrent._playagainbutton = new ButtonWrapper();
    mostCurrent._backtomainbutton = new ButtonWrapper();
    mostCurrent._continuebutton = new ButtonWrapper();
    mostCurrent._playagainbutton.Initialize(mostCurrent.activityBA, "BUTTONPlayAgain");
    mostCurrent._playagainbutton.setTextSize(22);
    mostCurrent._playagainbutton.setTextColor(Colors.Black);
    mostCurrent._playagainbutton.setColor(Colors.Red);
    BitmapDrawable _buttonimage1 = new BitmapDrawable();
    _buttonimage1.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/play_button.png").getObject());
    mostCurrent._playagainbutton.setBackground(_buttonimage1.getObject());
    mostCurrent._backtomainbutton.Initialize(mostCurrent.activityBA, "ButtonBackToMain");
    mostCurrent._backtomainbutton.setTextSize(22);
    mostCurrent._backtomainbutton.setTextColor(Colors.Black);
    mostCurrent._backtomainbutton.setColor(Colors.Red);
    BitmapDrawable _buttonimage2 = new BitmapDrawable();
    _buttonimage2.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/main_menu_button.png").getObject());
    mostCurrent._backtomainbutton.setBackground(_buttonimage2.getObject());
    mostCurrent._continuebutton.Initialize(mostCurrent.activityBA, "BUTTONContinue");
    mostCurrent._continuebutton.setTextSize(22);
    mostCurrent._continuebutton.setTextColor(Colors.Black);
    mostCurrent._continuebutton.setColor(Colors.Red);
    BitmapDrawable _buttonimage3 = new BitmapDrawable();
    _buttonimage3.Initialize(Common.LoadBitmap(File.getDirAssets(), "assets/continue_button.png").getObject());
    mostCurrent._continuebutton.setBackground(_buttonimage3.getObject());
    // The dim panel is added before the game-over panel so the panel is drawn above it.
    mostCurrent._activity.AddView(mostCurrent._dimpanel.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    mostCurrent._dimpanel.setColor(Colors.ARGB(150, 0, 0, 0));
    // Reinitialized on every game over, so each one adds a new panel above the new dim overlay.
    mostCurrent._gameoverpanel.Initialize(mostCurrent.activityBA, "PanelGameOver");
    mostCurrent._activity.AddView(mostCurrent._gameoverpanel.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(90, mostCurrent.activityBA), Common.PerYToCurrent(90, mostCurrent.activityBA));
    mostCurrent._activity.Invalidate();
    mostCurrent._gameoverpanel.setColor(Colors.DarkGray);
    mostCurrent._gameoverpanel.AddView(mostCurrent._playagainbutton.getObject(), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(26, mostCurrent.activityBA) - Common.DipToCurrent(30));
    mostCurrent._gameoverpanel.AddView(mostCurrent._backtomainbutton.getObject(), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(35, mostCurrent.activityBA), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(26, mostCurrent.activityBA) - Common.DipToCurrent(30));
    mostCurrent._gameoverpanel.AddView(mostCurrent._continuebutton.getObject(), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(65, mostCurrent.activityBA), Common.PerXToCurrent(30, mostCurrent.activityBA), Common.PerYToCurrent(26, mostCurrent.activityBA) - Common.DipToCurrent(30));
    mostCurrent._gameoverpanel.AddView(_editszoveg.getObject(), Common.PerXToCurrent(5, mostCurrent.activityBA), Common.PerYToCurrent(5, mostCurrent.activityBA), Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
    // Puts the panel above the game view, which is still attached underneath it.
    mostCurrent._gameoverpanel.BringToFront();
    // Score handling runs last, so its toasts appear over the finished game-over panel.
    _updatehighscores(_message);
    return "";
}
/**
 * Empty click target for every panel created with the transparentPanel prefix.
 */
public static String _transparentpanel_click() throws Exception {
    // Having a handler means taps on a transparentPanel-prefixed panel land here and do nothing
    // else.
    return "";
}
/**
 * The wheel reports the selected position, which becomes the index into _initialchars1.
 */
public static String _vsw1_value_changed(int _value) throws Exception {
    _initialindex1 = _value;
    return "";
}
/**
 * The wheel reports the selected position, which becomes the index into _initialchars2.
 */
public static String _vsw2_value_changed(int _value) throws Exception {
    _initialindex2 = _value;
    return "";
}
/**
 * The wheel reports the selected position, which becomes the index into _initialchars3.
 */
public static String _vsw3_value_changed(int _value) throws Exception {
    _initialindex3 = _value;
    return "";
}
public static boolean _webchromeclient1_consolemessage(ConsoleMessage _cm) throws Exception {
    StringBuilderWrapper _o = new StringBuilderWrapper();
    _o.Initialize();
    _o.Append("WebChromeClient1_ConsoleMessage: ");
    // switchObjectToInt returns the position of the matching level in the list. An unlisted level
    // appends nothing.
    switch (BA.switchObjectToInt(_cm.MessageLevel(), ConsoleMessage.DEBUG, ConsoleMessage.ERROR, ConsoleMessage.LOG, ConsoleMessage.TIP, ConsoleMessage.WARNING)) {
        case 0:
            _o.Append("DEBUG");
            break;
        case 1:
            _o.Append("ERROR");
            break;
        case 2:
            _o.Append("LOG");
            break;
        case 3:
            _o.Append("TIP");
            break;
        case 4:
            _o.Append("WARNING");
            break;
    }
    Common.Log(_o.ToString());
    // Initialize empties the builder, so the second log line starts fresh.
    _o.Initialize();
    _o.Append(_cm.Message());
    _o.Append(" in ");
    _o.Append(_cm.SourceId());
    _o.Append(" (Line: ");
    _o.Append(BA.NumberToString(_cm.LineNumber()));
    _o.Append(")");
    Common.Log(_o.ToString());
    // Returns true for every message, whatever its level.
    return true;
}
}
