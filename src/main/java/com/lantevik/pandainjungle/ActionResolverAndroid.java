/*
 * Android side of ActionResolver, which turns game requests into work on the main activity. Many
 * methods send an empty message to one of the Handlers passed to the constructor, with a what code
 * of 1, 0 or 3. An empty message carries no data, so methods that take arguments copy them into
 * public static fields before the send. The link, share and feedback methods instead build Intents
 * and start them through the static context. The remaining overrides have empty bodies, so those
 * calls do nothing on this platform.
 */
package com.lantevik.pandainjungle;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

public class ActionResolverAndroid implements ActionResolver {

  /**
   * Static, so every instance starts its Intents on the activity given to the most recently
   * constructed instance.
   */
  static RunPandaRunMainActivity context;
  Handler loginHandler;
  Handler logoutHandler;
  Handler showLeaderBoardHandler;
  Handler showScoreHandler;
  Handler submitScoreHandler;
  Handler showAchievmentHandler;
  Handler submitAchievmentHandler;
  /**
   * The public static fields in this class carry values alongside empty messages. Each is written
   * just before its message is sent, and a later call replaces the earlier value.
   */
  public static int achievementScore;
  public static String toastMsg;
  public static boolean enableGooglePlus = true;
  public static int levelNo;
  Handler globalScoreHandler;
  public static int totalScore;
  private String userName;
  private int userScore;
  /**
   * Sets the what code for RemoveAd and googlePlusRating: 1 when true, 0 when false. It starts
   * true and nothing in this class changes it.
   */
  Boolean Show = true;
  Handler toastHandler;
  Handler googlePlusHandler;
  public static int fbScore;
  Handler fbHandler;
  Handler bannerHandler;
  Handler showMobileCoreHandler, buyCoinHandler;
  Handler exitDialogHandler;
  public static boolean isLeft;
  Handler handlerBannerAddRight;
  Handler removeAddHandler;
  Handler interstitialOnExitHandler;
  Handler queryPurchase;
  Handler handlerInAppBilling;
  public static int buyStatus;
  public static String currentSkuName;
  Handler showStartAppInterstitial;

  public static String ScoreFb;
  public static boolean mainMenuExitBool;
  public static String adComingPos;
  /**
   * qihooLogin sends this code on loginHandler, while loginGooglePlay sends 1 on the same handler,
   * so the receiver can tell the two requests apart.
   */
  final private int QIHOO_LOGIN =3;
 

  /**
   * Every argument after the activity is a Handler matched by position, so two swapped arguments
   * still compile but send requests to the wrong handler. A handler passed as null makes the
   * method that uses it throw NullPointerException.
   */
  public ActionResolverAndroid(RunPandaRunMainActivity wr,
                               Handler signInHandler, Handler signOutHandler,
                               Handler showLeaderBoard, Handler showScore,
                               Handler submitScore, Handler showAchivment,
                               Handler sumbitAchievement, Handler bannerHandler,
                               Handler handlerBannerAddRight,
                               Handler showGlobalScore,
                               Handler interstitialOnExit,
                               Handler toastHandler, Handler removeAddHandler,
                               Handler googlePlusHandler,
                               Handler handlerInAppBilling,
                               Handler queryPurchase,
                               Handler fbHandler, Handler exitDialogHandler,
                               Handler showMobileCoreHandler,
                               Handler buyCoinHandler,
                               Handler showStartAppInterstitial) {
    context = wr;
    this.loginHandler = signInHandler;
    this.logoutHandler = signOutHandler;
    this.showLeaderBoardHandler = showLeaderBoard;
    this.showScoreHandler = showScore;
    this.submitScoreHandler = submitScore;
    this.showAchievmentHandler = showAchivment;
    this.submitAchievmentHandler = sumbitAchievement;
    this.bannerHandler = bannerHandler;
    this.handlerBannerAddRight = handlerBannerAddRight;
    this.globalScoreHandler = showGlobalScore;
    this.toastHandler = toastHandler;
    this.removeAddHandler = removeAddHandler;
    this.googlePlusHandler = googlePlusHandler;
    this.queryPurchase = queryPurchase;
    this.handlerInAppBilling = handlerInAppBilling;
    this.fbHandler = fbHandler;
    this.exitDialogHandler = exitDialogHandler;
    this.showMobileCoreHandler = showMobileCoreHandler;
    this.buyCoinHandler = buyCoinHandler;
    this.interstitialOnExitHandler = interstitialOnExit;
    this.showStartAppInterstitial = showStartAppInterstitial;
  }
  
  /**
   * Empty body, as with several overrides below; game code may call it, but nothing happens.
   */
  @Override
  public void showFullAds() {
	  
  }
  @Override
  public void loadFullAds() {
	  
  }
  @Override
  public void qihooLogin() {
  	  
  	  loginHandler.sendEmptyMessage(QIHOO_LOGIN);
    }
  
  
  @Override
  public void showStartAppInterstitial() {
    showStartAppInterstitial.sendEmptyMessage(1);
  }

  @Override
  public void setCoinBuyDialog() {

    buyCoinHandler.sendEmptyMessage(1);
  }

  @Override
  public void loginGooglePlay() {
    loginHandler.sendEmptyMessage(1);
  }

  @Override
  public void logoutGooglePlay() {
    logoutHandler.sendEmptyMessage(1);
  }

  @Override
  public void showLeaderBoardGooglePlay() {
    showLeaderBoardHandler.sendEmptyMessage(1);
  }

  @Override
  public void showScoreGooglePlay() {
    showScoreHandler.sendEmptyMessage(1);
  }

  @Override
  public void submitScoreGooglePlay(int score) {
    // The score travels in totalScore because the message holds only the code 1. A second call
    // made before the message is handled replaces the value.
    totalScore = score;
    submitScoreHandler.sendEmptyMessage(1);
  }

  @Override
  public void showAchievmentGooglePlay() {
    showAchievmentHandler.sendEmptyMessage(1);
  }

  @Override
  public void submitAchievmentGooglePlay(int score) {
    // Same pattern as the score: achievementScore is written first, then the message is sent.
    achievementScore = score;
    submitAchievmentHandler.sendEmptyMessage(1);
  }

  @Override
  public void showGlobalScore() {
  }

  @Override
  public void submitGlobalScore(int score, String name) {
  }

  @Override
  public void score() {

  }

  @Override
  public void showCheckin() {

  }

  @Override
  public void openGooglePlus() {

  }
  
  @Override
  public void showIndustrialAds() {
	  
  }
  
  @Override
  public void facebook(int score) {

    // fbScore is stored before the message is sent on fbHandler.
    fbScore = score;
    fbHandler.sendEmptyMessage(1);
  }

  @Override
  public void showExitDialog() {
    exitDialogHandler.sendEmptyMessage(1);
  }

  @Override
  public void showInapp(int priceCheck, String skuName) {
    // Both values are set before the send, because the message holds only the code 1.
    currentSkuName = skuName;
    buyStatus = priceCheck;
    handlerInAppBilling.sendEmptyMessage(1);
  }

  @Override
  public void Doquery() {
    queryPurchase.sendEmptyMessage(1);
  }

  @Override
  public void googlePlusRating(boolean value) {
    enableGooglePlus = value;
    // The argument is kept only in enableGooglePlus. The what code comes from Show (1 while it
    // stays true), not from value.
    googlePlusHandler.sendEmptyMessage(Show ? 1 : 0);
  }

  @Override
  public void showAds(boolean value) {
	  
  }

  @Override
  public void RemoveAd() {
    // Sends 1 while Show is true and 0 otherwise; this method takes no argument of its own.
    removeAddHandler.sendEmptyMessage(Show ? 1 : 0);
  }

  @Override
  public void adjustAddsRight(boolean value) {

  }

  @Override
  public void openWhatsAppSharing() {
    // If the messaging app is not installed, its store page opens instead of a share.
    if (!whatsappInstalledOrNot()) {
      Uri uri = Uri
          .parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en");
      context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } else {
      Intent waIntent = new Intent(Intent.ACTION_SEND);
      waIntent.setType("text/plain");
      String cameFromPackage = "com.example.pandarun";
      String shareBody = "lets check out friends !! Challenge me and score more to beat me. \nDownload this app for free at"
          + "https://play.google.com/store/apps/details?id=" + cameFromPackage;
      // setPackage limits the send to that one app, so the chooser offers only its targets.
      waIntent.setPackage("com.whatsapp");
      if (waIntent != null) {
        waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(waIntent, "Share with"));
      }
    }
  }

  /**
   * getApplicationInfo either returns normally, which means the package is installed, or throws
   * NameNotFoundException, which gives false.
   */
  private boolean whatsappInstalledOrNot() {
    PackageManager pm = context.getPackageManager();
    boolean app_installed;
    try {
      pm.getApplicationInfo("com.whatsapp", 0);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;

  }

  @Override
  public void openUri() {

    // Views a fixed web page with ACTION_VIEW. There is no chooser, so if no app can handle the
    // page, startActivity throws ActivityNotFoundException.
    context
        .startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://moregames.example/webmoreapp/games/latestGames.php?packagename=com.common.game")));
  }

  @Override
  public void openUriRate() {
    // Opens the store listing for the same package id held in ApplicationConstant.packageName.
    context
        .startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.pandarun")));

  }

  @Override
  public void sendFeedBack() {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("text/plain");
    // EXTRA_EMAIL takes an array of addresses, even for a single recipient.
    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                         new String[] { "feedback@studio.example" });
    emailIntent
        .putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Run Panda Run Game");
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");

    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
  }

  @Override
  public void share(String text) {

    // The body is a fixed message followed by the store address built from the package id. This
    // share also sets a subject, which the messaging-app share does not.
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    String cameFromPackage = "com.example.pandarun";
    String shareBody = "lets check out friends !! Challenge me and score more to beat me.\n"
        + "https://play.google.com/store/apps/details?id=" + cameFromPackage;
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Wow !! Cute Panda provided great fun");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

  }

  @Override
  public void versionSDK()
  {}
  @Override
  public void feedbackSDK()
  {}
  


  @Override
  public void flurry(String stringData) {
    // Only the exact tag "Share Button Clicked" has an effect, and it reuses fbHandler. Every
    // other tag is ignored, and a null tag throws NullPointerException.
    if (stringData.equals("Share Button Clicked")) {
      fbHandler.sendEmptyMessage(1);
    }

  }

  @Override
  public void showAdmobInterestialOnExit(boolean value, String label) {
    // Both values are written before the send, because the message carries only the code 1.
    mainMenuExitBool = value;
    adComingPos = label;
    interstitialOnExitHandler.sendEmptyMessage(1);
  }

  @Override
  public void submitScore(int score) {

  }

  @Override
  public void showBannerAds(boolean value) {
    // true sends 1 and false sends 0; the flag itself is not stored.
    bannerHandler.sendEmptyMessage(value ? 1 : 0);
  }

  @Override
  public void showMobileCoreAds(boolean value) {
    showMobileCoreHandler.sendEmptyMessage(value ? 1 : 0);
  }

  @Override
  public void adjustBannerPos(boolean value) {
    // Unlike showBannerAds, this keeps the flag in isLeft and also sends it as 1 or 0.
    isLeft = value;
    handlerBannerAddRight.sendEmptyMessage(value ? 1 : 0);

  }

  @Override
  public void UnlockAchievements(ArrayList<String> achList) {

  }

  @Override
  public void showLeaderBoard() {

  }

  @Override
  public void showAchivment() {

  }

@Override
public void facebookPost() {
	
}
@Override
public void facebookPostScore(String score) {
	
}

@Override
public void showStartappAds() {
	                    
}

}
