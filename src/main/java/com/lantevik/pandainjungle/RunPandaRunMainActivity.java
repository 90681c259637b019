/*
 * Hosts the libGDX game view inside an Android layout and gives the game thread a set of Handlers,
 * passed through ActionResolverAndroid, which it can message to run UI work on the main thread,
 * such as dialogs, toasts, container placement, sharing and payments. onCreate initialises
 * SuperSDK and Matrix, builds the game view, creates a screen wake lock and starts binding the
 * in-app billing service in the background. A payment goes through SuperSDK.pay; on success the
 * purchase is consumed through the bound billing service and coins are added through
 * MissionPrefrences.
 */
package com.lantevik.pandainjungle;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dataeye.supersdk.SuperPayListener;
import com.dataeye.supersdk.SuperSDK;
import com.martinstave.pandarun.R;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.Hashtable;

public class RunPandaRunMainActivity extends AndroidApplication {

	/**
	 * Activity-private preferences read in onCreate; login later reads the same store again
	 * through the preferences field.
	 */
	private SharedPreferences mPrefs;
	private SharedPreferences preferences;

	public static final String TAG = "RunPandaMission";
	private RelativeLayout _myRelativeLayout;
	public View gameView;
	private static final int PLUS_ONE_REQUEST_CODE = 1;
	/**
	 * Static, so it outlives any one activity instance; it is assigned on the binding thread and
	 * checked in onDestroy before unbinding.
	 */
	public static ServiceConnection mServiceConn;
	/**
	 * Null until onServiceConnected delivers the binder, and set back to null on disconnect;
	 * setItemConsumable skips consuming while it is null.
	 */
	public IInAppBillingService mService;
	Bundle buyIntentBundle;
	PendingIntent pendingIntent;
	RelativeLayout _myreladd;
	MissionPrefrences missionPref;
	public int scorePostFb;
	/**
	 * Shared by googlePlusHandler and handlerBannerAddRight; each builds fresh params before
	 * adding rules, so neither inherits the other's rules.
	 */
	RelativeLayout.LayoutParams adParams;
	private boolean checkSetup;
	private RelativeLayout googleRelative;
	/**
	 * Created in onCreate with FULL_WAKE_LOCK, so the screen stays bright while the activity holds
	 * it.
	 */
	private PowerManager.WakeLock wl;
	private boolean tabletSize;
	Hashtable<String, String> flags = new Hashtable<String, String>();
	String displayText = "";
	boolean earnedPoints = false;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
        SuperSDK.init(this);
        
         Matrix.init(RunPandaRunMainActivity.this);

		mPrefs = getPreferences(MODE_PRIVATE);

		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		checkSetup = false;

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		// false keeps the libGDX backend on OpenGL ES 1.x instead of requesting ES 2.0.
		cfg.useGL20 = false;

		// Full-screen is set and the forced non-full-screen flag cleared so the game covers the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.main);

		// Each Handler field is built by a field initialiser with the no-argument constructor
		// while the activity is being constructed on the main thread, so it is bound to the main
		// looper. The game thread can therefore post to them through the resolver and have the
		// work run on the UI thread. Field initialisers run before onCreate, so none of these
		// handlers is null here.
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(
				this, loginHandler, logoutHandler, showLeaderBoardHandler,
				showScoreHandler, submitScoreHandler, showAchievmentHandler,
				submitAchievmentHandler, BannerHandler,
				handlerBannerAddRight, globalScoreHandler,
				interstitialOnExitHandler, toastHandler, removeAddHandler,
				googlePlusHandler, handlerInAppBilling, queryPurchase,
				fbHandler, exitDialogHandler, showMobileCoreHandler,
				buyCoinHandler, showStartAppInterstitialHandler)), cfg);

		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		this.wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		// missionPref is used by the dialog, payment and tablet code below for coins, purchase
		// tokens and flags.
		missionPref = new MissionPrefrences();
		_myRelativeLayout = (RelativeLayout) findViewById(R.id.mygameview);

		googleRelative = (RelativeLayout) findViewById(R.id.google_relative);

		// The game view goes into the mygameview container; the other containers from the same
		// layout are looked up so the handlers can move or hide them later.
		_myRelativeLayout.addView(gameView);
		_myreladd = (RelativeLayout) findViewById(R.id.add_relative);

        Log.d("SuperSDK", "initializeInAppPurchase  start");
		initializeInAppPurchase();
        Log.d("SuperSDK", "initializeInAppPurchase end");

		// isTablet is a boolean resource, so its value depends on which resource qualifiers match
		// the device; it is passed on through setIsTab.
		tabletSize = getResources().getBoolean(R.bool.isTablet);
		if (tabletSize) {

			missionPref.setIsTab(true);

		} else {
			missionPref.setIsTab(false);

		}

	}

	

	@Override
	protected void onStart() {

		super.onStart();

	}

	/**
	 * Binding starts only when checkInternetConnection reports a network; otherwise mServiceConn
	 * and mService stay null, and setItemConsumable consumes nothing for the rest of the session.
	 * The bind is issued from a new thread, and the result arrives later through the
	 * ServiceConnection callbacks, so mService is not yet set when this method returns.
	 */
	private void initializeInAppPurchase() {

		// checking Internet connection

		if (checkInternetConnection()) {
            Log.d("SuperSDK", "checkInternetConnection is true");

			Thread loadCategoryThread = new Thread() {

				public void run() {
					mServiceConn = new ServiceConnection() {

						@Override
						public void onServiceDisconnected(ComponentName name) {
							mService = null;
                            Log.d("SuperSDK", "onServiceDisconnected");
						}

						@Override
						public void onServiceConnected(ComponentName name,
								IBinder service) {
                            Log.d("SuperSDK", "onServiceConnected mService  start: " + mService);
							mService = IInAppBillingService.Stub.asInterface(service);
                            Log.d("SuperSDK", "onServiceConnected mService end : " + mService);


						}
					};
                    Log.d("SuperSDK", "bindService is start");
					// setPackage makes the bind intent explicit, which bindService requires from
					// Android 5.0 on.
					bindService(
							new Intent(
									"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
							mServiceConn, Context.BIND_AUTO_CREATE);
                    Log.d("SuperSDK", "bindService is end");
				}

			};
			loadCategoryThread.start();

		}

	}

	/**
	 * Asks the player whether to buy coins and records the answer through setResponseDialogBox:
	 * true for Buy, false for NO. The dialog is cancelable and has no cancel listener, so
	 * dismissing it without a button leaves the stored response as it was.
	 */
	public void buyCoinBox() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Not Enough Coins!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Do you want more coins?")
				.setCancelable(true)
				.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						missionPref.setResponseDialogBox(true);

					}
				})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						missionPref.setResponseDialogBox(false);

					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();

	}

	/**
	 * Hands exit handling to SuperSDK.exit; no rating dialog is built here.
	 */
	public void rateDialogBox() {
		SuperSDK.exit(this);

	}

	protected Handler showStartAppInterstitialHandler = new Handler() {

		public void handleMessage(Message msg) {
		}

	};
	@SuppressLint("HandlerLeak")
	public Handler buyCoinHandler = new Handler() {

		// Runs on the main thread, where the dialog must be created, whenever the game sends any
		// message to this handler.
		public void handleMessage(Message msg) {
			buyCoinBox();
		}
	};

	@SuppressLint("HandlerLeak")
	public Handler exitDialogHandler = new Handler() {

		public void handleMessage(Message msg) {

			rateDialogBox();

		}
	};

	// Starts a payment for the selected coin pack; on success the purchase is
	// consumed and the coins are saved.

	@SuppressLint("HandlerLeak")
	public Handler handlerInAppBilling = new Handler() {

		// An unknown or null SKU name keeps payIndex at its default of 1, so it is paid as
		// stack_of_coins. The listener maps the returned index back to a SKU: pile_of_coins gives
		// payIndex 2, and a successful result with index 2 gives pile_of_coins again. A failed
		// result, or an index outside 1 to 4, changes nothing.
		public void handleMessage(Message msg) {

            // map the selected SKU to the SDK's pay index
            int payIndex = 1;
            String item = ActionResolverAndroid.currentSkuName;
            if ("stack_of_coins".equals(item)) {
                payIndex = 1;
            } else if("pile_of_coins".equals(item)){
                payIndex = 2;
            }else if("bucket_of_coins".equals(item)){
                payIndex = 3;
            }else if("basket_of_coins".equals(item)){
                payIndex = 4;
            }
            SuperSDK.pay(RunPandaRunMainActivity.this, payIndex, new SuperPayListener() {
                @Override
                public void payResult(boolean result, int index, String reason) {
                    Log.d("SuperSDK", "payResult  result = " + result + ",index = " + index + ",reason = " +reason);
                    if(result){
                        String sku = null;
                        if(index == 1){
                            sku = "stack_of_coins";
                        }else if(index == 2){
                            sku = "pile_of_coins";
                        }else if(index == 3){
                            sku = "bucket_of_coins";
                        }else if(index == 4){
                            sku = "basket_of_coins";
                        }
                        if(sku != null){
                            // The purchase is consumed before coins are added; the amount added
                            // afterwards is chosen in savingCoinIntoDatabase from
                            // ActionResolverAndroid.buyStatus.
                            setItemConsumable(sku);
                            savingCoinIntoDatabase(sku);
                        }
                    }

                }
            });

		}
	};

	@SuppressLint("HandlerLeak")
	public Handler queryPurchase = new Handler() {

		public void handleMessage(Message msg) {

		}
	};

	/**
	 * Clears the level-in-app flag, then adds coins according to ActionResolverAndroid.buyStatus:
	 * 2 adds 2000, 3 adds 7500, 4 adds 15000 and 5 adds 50000, while any other value adds nothing.
	 * With 1000 coins stored and buyStatus 3, the new total is 8500.
	 */
	private void savingCoinIntoDatabase(String sku) {
		missionPref.setLevelInApp(false);
		switch (ActionResolverAndroid.buyStatus) {

		case 2:
			missionPref.setTotalCoins(missionPref.getTotalCoin() + 2000);
			break;

		case 3:
			missionPref.setTotalCoins(missionPref.getTotalCoin() + 7500);
			break;
		case 4:
			missionPref.setTotalCoins(missionPref.getTotalCoin() + 15000);
			break;
		case 5:
			missionPref.setTotalCoins(missionPref.getTotalCoin() + 50000);
			break;

		default:

			break;
		}

	}

	/**
	 * Requests a buy intent with billing API version 3, item type inapp and no developer payload,
	 * then launches it with request code 1001 so the result reaches the activity's result callback
	 * under that code. Every exception is caught and printed, including one from a null mService
	 * or a missing BUY_INTENT, so the declared exceptions never reach the caller.
	 */
	void startPurchase(String checkSkuStatus) throws IntentSender.SendIntentException,
			RemoteException {

		try {
			buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
					checkSkuStatus, "inapp", null);

			pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
			startIntentSenderForResult(pendingIntent.getIntentSender(),
					1001, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			Log.getStackTraceString(e);
			e.printStackTrace();
			
		}

	}

	/**
	 * Returns true whenever the system reports an active network, whatever its connected state; a
	 * null from getActiveNetworkInfo means there is no network and gives false.
	 */
	public boolean checkInternetConnection() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		return nInfo != null;
	}

	@SuppressLint("HandlerLeak")
	protected Handler loginHandler = new Handler() {
		// Only message code 3 starts a SuperSDK login; every other code is ignored.
		public void handleMessage(Message msg) {
			int id = msg.what;
			switch (id) {
			case 3:
                System.out.println("----------------------------");
                SuperSDK.loginForUnity(RunPandaRunMainActivity.this, "Wechat", "");

				break;

			}

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler logoutHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler showLeaderBoardHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler showScoreHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler submitScoreHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler showAchievmentHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler submitAchievmentHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	protected Handler interstitialOnExitHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	// Terminates the process when triggered from the game.
	@SuppressLint("HandlerLeak")
	protected Handler showMobileCoreHandler = new Handler() {
		public void handleMessage(Message msg) {
			System.exit(0);
		}
	};

	protected Handler globalScoreHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	public void showShare() {
		SuperSDK.share(this);
	}

	/**
	 * Overriding without calling super keeps the back key from finishing the activity.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onBackPressed() {
		

	}

	@SuppressLint("HandlerLeak")
	public Handler fbHandler = new Handler() {
		public void handleMessage(Message msg) {

			showShare();

		}
	};

	@SuppressLint("HandlerLeak")
	public void onLocationChanged(Location userLocation) {
		Thread loadCategoryThread = new Thread() {

			public void run() {
				Looper.prepare();
				RunPandaRunMainActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

					}
				});
			}
		};
		loadCategoryThread.start();

	}

	public void login(String type) {

		preferences = getPreferences(MODE_PRIVATE);
		String accessToken = preferences.getString("facebook_access_token", null);

		long expires = preferences.getLong("access_expires", 0);

	}

	/**
	 * The billing service is unbound only if binding was started and onServiceConnected has set
	 * mService.
	 */
	public void onDestroy() {

		super.onDestroy();

		if (mServiceConn != null) {
			if (mService != null) {
				unbindService(mServiceConn);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	protected Handler googlePlusHandler = new Handler() {
		// Reads ActionResolverAndroid.enableGooglePlus when the message is handled. When the flag
		// is set, the container is shown at the top right with a 40 pixel right margin, since
		// LayoutParams margins are in pixels. Otherwise its children are removed and it is hidden.
		public void handleMessage(Message msg) {
			if (ActionResolverAndroid.enableGooglePlus) {
				googleRelative.setVisibility(View.VISIBLE);
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						RelativeLayout.TRUE);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.TRUE);

				adParams.rightMargin = 40;
				googleRelative.setLayoutParams(adParams);

			} else {
				googleRelative.removeAllViews();
				googleRelative.setVisibility(View.GONE);

			}

		}
	};

	// Toast

	@SuppressLint("HandlerLeak")
	protected Handler toastHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The text is read from the static toastMsg when the message is handled, not when it
			// was sent, so an assignment made in between changes what is shown.
			String buyText = ActionResolverAndroid.toastMsg;
			Toast.makeText(RunPandaRunMainActivity.this, buyText,
					Toast.LENGTH_SHORT).show();

		}
	};

	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {

		}
	};

	protected Handler handlerFB = new Handler() {

		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler removeAddHandler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler BannerHandler = new Handler() {
		public void handleMessage(Message msg) {
			int id = msg.what;
			switch (id) {
			default:
				return;
			}
		}
	};

	/**
	 * Positions the banner container at the bottom, left-aligned or centered.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler handlerBannerAddRight = new Handler() {
		public void handleMessage(Message msg) {

			// Children are removed for every message code, but only code 1 repositions the
			// container; other codes leave it empty where it was.
			_myreladd.removeAllViews();

			switch (msg.what) {
			case 1:
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						RelativeLayout.TRUE);
				if (ActionResolverAndroid.isLeft) {

					adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
							RelativeLayout.TRUE);
				} else {
					adParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
							RelativeLayout.TRUE);
				}
				_myreladd.setLayoutParams(adParams);

				break;
			default:

				break;
			}
		}
	};

	@Override
	protected void onResume() {

		super.onResume();
		// Paired with wl.release in onPause; a reference-counted wake lock released more often
		// than it was acquired throws, so the two calls must stay balanced.
		wl.acquire();

		// SuperSDK receives the resume and pause lifecycle calls alongside the activity's own.
		SuperSDK.onResume(RunPandaRunMainActivity.this);

		Thread loadCategoryThread = new Thread() {

			public void run() {
				Looper.prepare();
				RunPandaRunMainActivity.this.runOnUiThread(new Runnable() {
					public void run() {

					}
				});
			}
		};
		loadCategoryThread.start();

	}
	
	
	@Override
    protected void onPause() {
        super.onPause();
        wl.release();

        SuperSDK.onPause(RunPandaRunMainActivity.this);
    }

	@Override
	public void onStop() {
		super.onStop();
	}


	/**
	 * Consumes the stored purchase token for the sku through billing API version 3 so the item can
	 * be bought again. Nothing happens while mService is null, and a RemoteException is printed
	 * rather than rethrown.
	 */
	private void setItemConsumable(String sku) {
		try {
            Log.d("SuperSDK", "mService : " + mService  + " , missionPref  : " + missionPref);
			if (mService != null) {
				mService.consumePurchase(3, "com.example.pandarun",missionPref.getPurchaseToken(sku));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
